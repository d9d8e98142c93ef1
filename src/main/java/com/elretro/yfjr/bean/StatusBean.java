/*
 * The shared reply envelope. Each subclass fixes T to its own ObjBean, which lets a parser
 * targeting that subclass resolve obj's concrete type.
 */
package com.elretro.yfjr.bean;

/**
 * 旧接口（/api/p2p/...）返回的外层：Status、Message 和 obj。
 * MessageBean、FwggBean、HkBean、RechargeRecordBean 和 DealRecordAllBean 各自给出 obj 的类型。
 */
public class StatusBean<T> {
    /**
     * As a primitive boolean, Status reads false when the reply omits it.
     */
    private boolean Status;
    private String Message;
    private T obj;

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }
}
