/*
 * An immutable question-and-answer pair, both set in the constructor with no setters.
 */
package com.elretro.yfjr.bean;

/**
 * 特权说明的一问一答
 */
public class TeQuanShuoMingBean {
    private String question;
    private String detail;

    public TeQuanShuoMingBean(String question, String detail) {
        this.question = question;
        this.detail = detail;
    }

    public String getQuestion() {
        return question;
    }

    public String getDetail() {
        return detail;
    }
}
