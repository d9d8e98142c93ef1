/*
 * One grid cell's data: imgId holds a Drawable object, not a resource id, and desc holds the
 * caption shown under it.
 */
package com.elretro.yfjr.bean;

import android.graphics.drawable.Drawable;

/**
 * “更多”九宫格的一格：图标与说明
 */
public class MoreGridBean {
    private Drawable imgId;
    private String desc;

    public MoreGridBean(Drawable imgId, String desc) {
        this.imgId = imgId;
        this.desc = desc;
    }

    public Drawable getImgId() {
        return imgId;
    }

    public String getDesc() {
        return desc;
    }
}
