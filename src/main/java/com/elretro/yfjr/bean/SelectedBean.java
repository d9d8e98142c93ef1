/*
 * Holds one mutable selection flag, false until setSelected(true) is called.
 */
package com.elretro.yfjr.bean;

/**
 * 选中类
 */

public class SelectedBean {
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
