/*
 * Binds StatusBean's obj to an ObjBean whose rows are TXRecordBean entries, so the records are
 * read through getObj().getRows().
 */
package com.elretro.yfjr.bean;

import java.util.List;

/**
 * 充值/提现记录（get_recharge_record）的返回，每行是一条 TXRecordBean
 */
public class RechargeRecordBean extends StatusBean<RechargeRecordBean.ObjBean> {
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
