/*
 * Reuses the recharge card item unchanged, passing the name and selection straight up.
 */
package com.elretro.yfjr.bean;

/**
 * 提现选卡列表的一项，与充值选卡相同
 */
public class TXSelecteCardBean extends CZSelecteCardBean {

    public TXSelecteCardBean(String name, boolean selected) {
        super(name, selected);
    }
}
