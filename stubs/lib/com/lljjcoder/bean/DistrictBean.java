// Stand-in for the city picker's (com.lljjcoder) DistrictBean: a district by name.
package com.lljjcoder.bean;

public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
