/*
 * Models a reply that lists investment records: a status flag, a message and one ObjBean, which
 * holds a total count, two loosely typed extras and a list of RowsBean records. Each record
 * carries amounts, rates, a loan number, state codes and date strings. The accessors store and
 * return fields with no validation, rounding or type conversion. All three classes implement
 * Serializable, so the whole tree can be serialized. Read it in order: isStatus, then a null check
 * on getObj, then a null check on getRows.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我 的 投标管理bean
 */

public class TouBiaoGuanLiBean implements Serializable {


    /**
     * Status : true
     * Message : null
     */

    private boolean Status;
    /**
     * Message is null in the sample, so a null message on a successful reply is expected.
     */
    private String Message;
    /**
     * total : 6
     * footer : null
     * ext1 : null
     */

    private ObjBean obj;

    /**
     * Reads false both for a failed reply and for a field that was never set, since boolean fields
     * default to false.
     */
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

    /**
     * Unlike the splash reply, obj here is a single object and not a list. It is null until setObj
     * is called, so check it before calling getRows or getTotal.
     */
    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Wraps the record list together with a count. It must be Serializable for the outer bean to
     * serialize without NotSerializableException.
     */
    public static class ObjBean implements Serializable {
        /**
         * total is stored apart from rows, and nothing here keeps it equal to rows.size(). The
         * sample shows 6, and it reads 0 when the field is absent.
         */
        private int total;
        /**
         * footer and ext1 are null in the sample and typed Object, so check their type with
         * instanceof before casting.
         */
        private Object footer;
        private Object ext1;
        /**
         * FrozenState : false
         * TransferState : 0
         * TransferId : null
         * LoanId : 367
         * InvestEmp : 534
         * InvestMoney : 1000
         * CreditMoney : 0
         * InvestType : 0
         * AllowTransfer : false
         * Delsign : false
         * UserAcc : null
         * MoneyRate : 5.87
         * ParentId : null
         * LoanNo : NJ367
         * LoanRate : 3
         * LoanMoney : 1000
         * LoanPeriod : 50
         * IsClear : false
         * PeriodType : 0
         * LoanState : 3
         * PayTotal : 21.39
         * CollectRate : 0
         * CollectTotal : 0
         * CollectDate : null
         * EndDate : null
         * GetOrderNo : null
         * SourceDevice : 1
         * OrderDate : null
         * Ext1 : null
         * Ext2 : null
         * Ext3 : null
         * Ext4 : null
         * Ext5 : null
         * Ext6 : null
         * ActivityType : null
         * ActivityData : null
         * BusinessType : null
         * RedMoney : 0
         * IsAutoLoan : 0
         * MoneyRatePlus : 0
         * TransactMark : null
         * HXState : 1
         * SubseqNo : null
         * IstransferInvest : null
         * OldInvsetId : null
         * Id : 24
         */

        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getFooter() {
            return footer;
        }

        public void setFooter(Object footer) {
            this.footer = footer;
        }

        public Object getExt1() {
            return ext1;
        }

        public void setExt1(Object ext1) {
            this.ext1 = ext1;
        }

        /**
         * Returns the stored list itself or null, never an empty default, so guard against null
         * before iterating or asking for its size.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One investment record from the rows list. Like the other nested beans, it must implement
         * Serializable so the enclosing beans can be serialized.
         */
        public static class RowsBean implements Serializable {
            /**
             * Boolean flags such as FrozenState, AllowTransfer, Delsign and IsClear read false
             * when absent, which is the same as an explicit false.
             */
            private boolean FrozenState;
            /**
             * TransferState, InvestType, PeriodType, LoanState, SourceDevice, IsAutoLoan and
             * HXState are bare int codes with no enum or range check. Whatever int arrives is
             * kept, and an absent code reads 0.
             */
            private int TransferState;
            private Object TransferId;
            private int LoanId;
            private int InvestEmp;
            /**
             * InvestMoney, CreditMoney, LoanMoney and RedMoney are int and hold whole numbers
             * only, whereas PayTotal is double and holds fractions such as 21.39 in the sample.
             */
            private int InvestMoney;
            private int CreditMoney;
            /**
             * InvestDate, StartDate, UserName, OrderNo, nowTime and OldreqseqNo are Strings that
             * do not appear in the sample above. They stay null when the reply omits them, so
             * check them before calling string methods.
             */
            private String InvestDate;
            private int InvestType;
            private boolean AllowTransfer;
            private boolean Delsign;
            private Object UserAcc;
            /**
             * MoneyRate and LoanRate are double (5.87 and 3 in the sample). MoneyRatePlus is an
             * int, so it can hold only whole numbers.
             */
            private double MoneyRate;
            private Object ParentId;
            /**
             * LoanNo is text ("NJ367" in the sample) while LoanId is an int (367), so compare each
             * one using its own type.
             */
            private String LoanNo;
            private double LoanRate;
            private int LoanMoney;
            private int LoanPeriod;
            private boolean IsClear;
            private int PeriodType;
            private int LoanState;
            private String StartDate;
            private double PayTotal;
            private Object CollectRate;
            private Object CollectTotal;
            /**
             * EndDate, CollectDate and OrderDate are Object and null in the sample, unlike the
             * String date fields, so inspect their type before use.
             */
            private Object CollectDate;
            private String UserName;
            private Object EndDate;
            private String OrderNo;
            private Object GetOrderNo;
            private int SourceDevice;
            private Object OrderDate;
            private Object Ext1;
            private Object Ext2;
            private Object Ext3;
            private Object Ext4;
            private Object Ext5;
            private Object Ext6;
            private Object ActivityType;
            private Object ActivityData;
            private Object BusinessType;
            private int RedMoney;
            private int IsAutoLoan;
            private int MoneyRatePlus;
            /**
             * nowTime starts with a lowercase letter, unlike the other fields, and its accessors
             * follow that spelling.
             */
            private String nowTime;
            private Object TransactMark;
            private int HXState;
            private String OldreqseqNo;
            private Object SubseqNo;
            private Object IstransferInvest;
            private Object OldInvsetId;
            private int Id;

            public String getNowTime() {
                return nowTime;
            }

            public void setNowTime(String nowTime) {
                this.nowTime = nowTime;
            }

            public int getLoanId() {
                return LoanId;
            }

            public void setLoanId(int LoanId) {
                this.LoanId = LoanId;
            }

            public Object getTransferId() {
                return TransferId;
            }

            public void setTransferId(Object TransferId) {
                this.TransferId = TransferId;
            }

            public int getInvestEmp() {
                return InvestEmp;
            }

            public void setInvestEmp(int InvestEmp) {
                this.InvestEmp = InvestEmp;
            }

            public int getInvestMoney() {
                return InvestMoney;
            }

            /**
             * Stores any int, including zero or a negative value, because no range check is made
             * here.
             */
            public void setInvestMoney(int InvestMoney) {
                this.InvestMoney = InvestMoney;
            }

            public int getCreditMoney() {
                return CreditMoney;
            }

            public void setCreditMoney(int CreditMoney) {
                this.CreditMoney = CreditMoney;
            }

            public String getInvestDate() {
                return InvestDate;
            }

            public void setInvestDate(String InvestDate) {
                this.InvestDate = InvestDate;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }

            public Object getOrderDate() {
                return OrderDate;
            }

            public void setOrderDate(Object OrderDate) {
                this.OrderDate = OrderDate;
            }

            public Object getTransactMark() {
                return TransactMark;
            }

            public void setTransactMark(Object TransactMark) {
                this.TransactMark = TransactMark;
            }

            public boolean isFrozenState() {
                return FrozenState;
            }

            public void setFrozenState(boolean FrozenState) {
                this.FrozenState = FrozenState;
            }

            public int getTransferState() {
                return TransferState;
            }

            public void setTransferState(int TransferState) {
                this.TransferState = TransferState;
            }

            public int getInvestType() {
                return InvestType;
            }

            public void setInvestType(int InvestType) {
                this.InvestType = InvestType;
            }

            public boolean isAllowTransfer() {
                return AllowTransfer;
            }

            public void setAllowTransfer(boolean AllowTransfer) {
                this.AllowTransfer = AllowTransfer;
            }

            public boolean isDelsign() {
                return Delsign;
            }

            public void setDelsign(boolean Delsign) {
                this.Delsign = Delsign;
            }

            public Object getUserAcc() {
                return UserAcc;
            }

            public void setUserAcc(Object UserAcc) {
                this.UserAcc = UserAcc;
            }

            /**
             * Returns the rate as a binary double, so a value like 5.87 is not exact; format it
             * with fixed decimals when displaying it.
             */
            public double getMoneyRate() {
                return MoneyRate;
            }

            public void setMoneyRate(double MoneyRate) {
                this.MoneyRate = MoneyRate;
            }

            public Object getParentId() {
                return ParentId;
            }

            public void setParentId(Object ParentId) {
                this.ParentId = ParentId;
            }

            public String getLoanNo() {
                return LoanNo;
            }

            public void setLoanNo(String LoanNo) {
                this.LoanNo = LoanNo;
            }

            public double getLoanRate() {
                return LoanRate;
            }

            public void setLoanRate(double LoanRate) {
                this.LoanRate = LoanRate;
            }

            public int getLoanMoney() {
                return LoanMoney;
            }

            public void setLoanMoney(int LoanMoney) {
                this.LoanMoney = LoanMoney;
            }

            public int getLoanPeriod() {
                return LoanPeriod;
            }

            public void setLoanPeriod(int LoanPeriod) {
                this.LoanPeriod = LoanPeriod;
            }

            public boolean isIsClear() {
                return IsClear;
            }

            public void setIsClear(boolean IsClear) {
                this.IsClear = IsClear;
            }

            public int getPeriodType() {
                return PeriodType;
            }

            public void setPeriodType(int PeriodType) {
                this.PeriodType = PeriodType;
            }

            public int getLoanState() {
                return LoanState;
            }

            public void setLoanState(int LoanState) {
                this.LoanState = LoanState;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            /**
             * 21.39 cannot be represented exactly as a double, so round or format to two decimals
             * before showing this total, and avoid comparing it with ==.
             */
            public double getPayTotal() {
                return PayTotal;
            }

            public void setPayTotal(double PayTotal) {
                this.PayTotal = PayTotal;
            }

            public Object getCollectRate() {
                return CollectRate;
            }

            public void setCollectRate(Object CollectRate) {
                this.CollectRate = CollectRate;
            }

            public Object getCollectTotal() {
                return CollectTotal;
            }

            public void setCollectTotal(Object CollectTotal) {
                this.CollectTotal = CollectTotal;
            }

            public Object getCollectDate() {
                return CollectDate;
            }

            public void setCollectDate(Object CollectDate) {
                this.CollectDate = CollectDate;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public Object getEndDate() {
                return EndDate;
            }

            public void setEndDate(Object EndDate) {
                this.EndDate = EndDate;
            }

            public Object getGetOrderNo() {
                return GetOrderNo;
            }

            public void setGetOrderNo(Object GetOrderNo) {
                this.GetOrderNo = GetOrderNo;
            }

            public int getSourceDevice() {
                return SourceDevice;
            }

            public void setSourceDevice(int SourceDevice) {
                this.SourceDevice = SourceDevice;
            }

            public Object getExt1() {
                return Ext1;
            }

            public void setExt1(Object Ext1) {
                this.Ext1 = Ext1;
            }

            public Object getExt2() {
                return Ext2;
            }

            public void setExt2(Object Ext2) {
                this.Ext2 = Ext2;
            }

            public Object getExt3() {
                return Ext3;
            }

            public void setExt3(Object Ext3) {
                this.Ext3 = Ext3;
            }

            public Object getExt4() {
                return Ext4;
            }

            public void setExt4(Object Ext4) {
                this.Ext4 = Ext4;
            }

            public Object getExt5() {
                return Ext5;
            }

            public void setExt5(Object Ext5) {
                this.Ext5 = Ext5;
            }

            public Object getExt6() {
                return Ext6;
            }

            public void setExt6(Object Ext6) {
                this.Ext6 = Ext6;
            }

            public Object getActivityType() {
                return ActivityType;
            }

            public void setActivityType(Object ActivityType) {
                this.ActivityType = ActivityType;
            }

            public Object getActivityData() {
                return ActivityData;
            }

            public void setActivityData(Object ActivityData) {
                this.ActivityData = ActivityData;
            }

            public Object getBusinessType() {
                return BusinessType;
            }

            public void setBusinessType(Object BusinessType) {
                this.BusinessType = BusinessType;
            }

            public int getRedMoney() {
                return RedMoney;
            }

            public void setRedMoney(int RedMoney) {
                this.RedMoney = RedMoney;
            }

            public int getIsAutoLoan() {
                return IsAutoLoan;
            }

            public void setIsAutoLoan(int IsAutoLoan) {
                this.IsAutoLoan = IsAutoLoan;
            }

            public int getMoneyRatePlus() {
                return MoneyRatePlus;
            }

            public void setMoneyRatePlus(int MoneyRatePlus) {
                this.MoneyRatePlus = MoneyRatePlus;
            }

            public int getHXState() {
                return HXState;
            }

            public void setHXState(int HXState) {
                this.HXState = HXState;
            }

            public String getOldreqseqNo() {
                return OldreqseqNo;
            }

            public void setOldreqseqNo(String OldreqseqNo) {
                this.OldreqseqNo = OldreqseqNo;
            }

            public Object getSubseqNo() {
                return SubseqNo;
            }

            public void setSubseqNo(Object SubseqNo) {
                this.SubseqNo = SubseqNo;
            }

            public Object getIstransferInvest() {
                return IstransferInvest;
            }

            public void setIstransferInvest(Object IstransferInvest) {
                this.IstransferInvest = IstransferInvest;
            }

            public Object getOldInvsetId() {
                return OldInvsetId;
            }

            public void setOldInvsetId(Object OldInvsetId) {
                this.OldInvsetId = OldInvsetId;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }
        }
    }
}
