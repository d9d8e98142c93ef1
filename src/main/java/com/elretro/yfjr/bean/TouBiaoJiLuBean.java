/*
 * Wraps one string that is set at construction and can be replaced later. There is no no-argument
 * constructor, so every instance must be built with a value.
 */
package com.elretro.yfjr.bean;

//投标记录bean
public class TouBiaoJiLuBean {

    private String shouyilv;


    public TouBiaoJiLuBean(String shouyilv) {
        this.shouyilv = shouyilv;
    }

    public String getShouyilv() {
        return shouyilv;
    }

    public void setShouyilv(String shouyilv) {
        this.shouyilv = shouyilv;
    }
}
