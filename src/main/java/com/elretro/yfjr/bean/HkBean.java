/*
 * Maps the repayment calendar reply. StatusBean's obj carries one month summary and a list of
 * days, and each day reuses the summary's three amount fields and adds its own Date. Because
 * ListDaysBean extends CalendarMonthBean, code that reads amounts can take either a month or a
 * single day.
 */
package com.elretro.yfjr.bean;

import java.util.List;

/**
 * 回款日历（repayment_calendar）的返回：当月汇总与有回款的各天
 */
public class HkBean extends StatusBean<HkBean.ObjBean> {
    public static class ObjBean {
        private CalendarMonthBean CalendarMonth;
        private List<ListDaysBean> ListDays;

        public CalendarMonthBean getCalendarMonth() {
            return CalendarMonth;
        }

        public void setCalendarMonth(CalendarMonthBean CalendarMonth) {
            this.CalendarMonth = CalendarMonth;
        }

        public List<ListDaysBean> getListDays() {
            return ListDays;
        }

        public void setListDays(List<ListDaysBean> ListDays) {
            this.ListDays = ListDays;
        }

        /**
         * 本息、收益，与有数据的天数（"0" 为没有数据）
         */
        public static class CalendarMonthBean {
            /**
             * Amounts stay strings as received, so any arithmetic needs parsing first.
             */
            private String CreditMoney;
            private String MoneyRate;
            private String Totals;

            public String getCreditMoney() {
                return CreditMoney;
            }

            public void setCreditMoney(String CreditMoney) {
                this.CreditMoney = CreditMoney;
            }

            public String getMoneyRate() {
                return MoneyRate;
            }

            public void setMoneyRate(String MoneyRate) {
                this.MoneyRate = MoneyRate;
            }

            public String getTotals() {
                return Totals;
            }

            public void setTotals(String Totals) {
                this.Totals = Totals;
            }
        }

        /**
         * 一天的数据，Date 为毫秒时间戳
         */
        public static class ListDaysBean extends CalendarMonthBean {
            /**
             * Being milliseconds, the value needs no multiplying by 1000 before it is used as a
             * time, but it must first be parsed from a string to a long.
             */
            private String Date;

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }
        }
    }
}
