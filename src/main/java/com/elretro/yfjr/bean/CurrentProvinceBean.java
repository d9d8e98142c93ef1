/*
 * Pairs a province name with its cities; the city list is kept as passed, so later changes to it
 * show through getCities.
 */
package com.elretro.yfjr.bean;

import java.util.List;

/**
 * 所在省份及其城市
 */
public class CurrentProvinceBean {
    private String name;
    private List<CurrentCityBean> cities;

    public CurrentProvinceBean(String name, List<CurrentCityBean> cities) {
        this.name = name;
        this.cities = cities;
    }

    public String getName() {
        return name;
    }

    public List<CurrentCityBean> getCities() {
        return cities;
    }
}
