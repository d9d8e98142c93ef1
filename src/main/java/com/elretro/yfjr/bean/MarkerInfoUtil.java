/*
 * An immutable map marker value: a position plus the text shown on tap, all fixed by the
 * constructor, with no setters.
 */
package com.elretro.yfjr.bean;

/**
 * 地图标注：经纬度与点击时显示的说明
 */
public class MarkerInfoUtil {
    private double latitude;
    private double longitude;
    private String desc;

    public MarkerInfoUtil(double latitude, double longitude, String desc) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.desc = desc;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDesc() {
        return desc;
    }
}
