/*
 * Holds one title string behind a getter and a setter, and the title stays null until setTitle is
 * called.
 */
package com.elretro.yfjr.bean;

public class StringBean {
    String title;

    public StringBean() {
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
