/*
 * Adds a card type and card number to the selectable bank name; both are stored exactly as passed
 * to the constructor.
 */
package com.elretro.yfjr.bean;

/**
 * 我的银行卡：银行名、卡类型、掩码卡号，选中即默认卡
 */
public class MyBankCardBean extends CZSelecteCardBean {
    private String cardType;
    private String cardNo;

    public MyBankCardBean(String name, String cardType, String cardNo, boolean selected) {
        super(name, selected);
        this.cardType = cardType;
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }
}
