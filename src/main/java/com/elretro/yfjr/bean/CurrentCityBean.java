/*
 * An immutable holder for a city name, set once in the constructor.
 */
package com.elretro.yfjr.bean;

/**
 * 所在城市
 */
public class CurrentCityBean {
    private String name;

    public CurrentCityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
