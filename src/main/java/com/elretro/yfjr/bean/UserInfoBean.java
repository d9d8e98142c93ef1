/*
 * Holds an id, a real name and two money figures kept as strings, filled field by field through a
 * public no-argument constructor and plain setters.
 */
package com.elretro.yfjr.bean;

/**
 * 用户信息bean
 */
public class UserInfoBean {
    public UserInfoBean() {
    }

    private int Id;
    /**
     * The money figures are String, so they must be parsed before any arithmetic, and parsing
     * fails on null or non-numeric text. Id reads 0 until it is set.
     */
    private String InvestMoneyTotal;
    private String SettMoney;
    private String RealName;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getInvestMoneyTotal() {
        return InvestMoneyTotal;
    }

    public void setInvestMoneyTotal(String investMoneyTotal) {
        InvestMoneyTotal = investMoneyTotal;
    }

    public String getSettMoney() {
        return SettMoney;
    }

    public void setSettMoney(String settMoney) {
        SettMoney = settMoney;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }
}
