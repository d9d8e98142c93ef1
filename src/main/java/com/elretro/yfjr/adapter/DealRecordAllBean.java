package com.elretro.yfjr.adapter;

import java.util.List;

/**
 * 交易记录列表：每行是一笔资金流水（说明、金额、时间）
 */
public class DealRecordAllBean {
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
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private String BusinessMark;
            private double BusinessMoney;
            /**
             * 毫秒时间戳
             */
            private String BusinessDate;

            public String getBusinessMark() {
                return BusinessMark;
            }

            public void setBusinessMark(String BusinessMark) {
                this.BusinessMark = BusinessMark;
            }

            public double getBusinessMoney() {
                return BusinessMoney;
            }

            public void setBusinessMoney(double BusinessMoney) {
                this.BusinessMoney = BusinessMoney;
            }

            public String getBusinessDate() {
                return BusinessDate;
            }

            public void setBusinessDate(String BusinessDate) {
                this.BusinessDate = BusinessDate;
            }
        }
    }
}
