/*
 * A selectable bank name whose selected flag is set through the inherited setSelected.
 */
package com.elretro.yfjr.bean;

/**
 * 充值选卡列表的一项：银行名与是否选中
 */
public class CZSelecteCardBean extends SelectedBean {
    private String name;

    public CZSelecteCardBean(String name, boolean selected) {
        this.name = name;
        setSelected(selected);
    }

    public String getName() {
        return name;
    }
}
