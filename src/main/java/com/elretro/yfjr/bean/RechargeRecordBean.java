package com.elretro.yfjr.bean;

import java.util.List;

/**
 * 充值/提现记录（get_recharge_record）的返回，每行是一条 TXRecordBean
 */
public class RechargeRecordBean {
    private boolean Status;
    private String Message;
    private ObjBean obj;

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

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        private List<TXRecordBean> rows;

        public List<TXRecordBean> getRows() {
            return rows;
        }

        public void setRows(List<TXRecordBean> rows) {
            this.rows = rows;
        }
    }
}
