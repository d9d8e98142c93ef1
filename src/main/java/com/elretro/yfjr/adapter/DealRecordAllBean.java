/*
 * Response model for the transaction record list. It is a StatusBean typed with ObjBean, whose
 * rows hold one RowsBean per entry with its text, amount and time. The fields keep their
 * capitalised names, and each field has a getter and setter pair.
 */
package com.elretro.yfjr.adapter;

import com.elretro.yfjr.bean.StatusBean;

import java.util.List;

/**
 * 交易记录列表：每行是一笔资金流水（说明、金额、时间）
 */
public class DealRecordAllBean extends StatusBean<DealRecordAllBean.ObjBean> {
    public static class ObjBean {
        /**
         * Starts as null, not as an empty list, so callers should check it before iterating.
         */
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
