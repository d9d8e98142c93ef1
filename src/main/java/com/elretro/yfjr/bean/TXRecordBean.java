/*
 * A plain record of one recharge or withdrawal, with amount, time and description all kept as
 * strings exactly as the reply gives them.
 */
package com.elretro.yfjr.bean;

/**
 * 一条充值/提现记录：金额、时间、说明
 */
public class TXRecordBean {
    private String Jine;
    private String Time;
    private String Desc;

    public String getJine() {
        return Jine;
    }

    public void setJine(String Jine) {
        this.Jine = Jine;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }
}
