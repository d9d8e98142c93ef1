/*
 * Holds three text values, title, shouyilv and qixian, as a serializable bean; either create it
 * empty and fill it through the setters, or pass all three to the constructor at once.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;

public class HomeBean implements Serializable {
    private String title;
    private String shouyilv;
    private String qixian;

    /**
     * Leaves all three fields null until they are set.
     */
    public HomeBean() {
    }

    public HomeBean(String title, String shouyilv, String qixian) {
        this.title = title;
        this.shouyilv = shouyilv;
        this.qixian = qixian;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShouyilv() {
        return shouyilv;
    }

    public void setShouyilv(String shouyilv) {
        this.shouyilv = shouyilv;
    }

    public String getQixian() {
        return qixian;
    }

    public void setQixian(String qixian) {
        this.qixian = qixian;
    }
}
