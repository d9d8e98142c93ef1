// Stand-in for the city picker's (com.lljjcoder) ProvinceBean: a province by name, with its cities.
package com.lljjcoder.bean;

import java.util.List;

public class ProvinceBean {

    private final String name;
    private final List<CityBean> cities;

    public ProvinceBean(String name, List<CityBean> cities) {
        this.name = name;
        this.cities = cities;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }
}
