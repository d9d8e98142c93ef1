/*
 * Holds one page of investment records: a total, two untyped extras and a rows list of RowsBean.
 * RowsBean is a flat set of loan and investment fields with paired getters and setters and no
 * logic, so each value is exactly what was last set. total is stored apart from rows, and nothing
 * here keeps it equal to rows.size(). A page can therefore hold fewer rows than total, for example
 * 10 rows with a total of 57.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;
import java.util.List;

public class DetailInvestRecordBean implements Serializable{

    /**
     * Defaults to 0, the same value an empty result would carry.
     */
    private int total;
    /**
     * footer and ext1 are typed Object, so any value fits, and callers must check its type before
     * casting.
     */
    private Object footer;
    private Object ext1;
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
     * Returns the stored list itself, not a copy. It is null until setRows runs, so check for null
     * before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Fields are declared in alphabetical order of name; the accessors below follow a
         * different order.
         */
        private boolean AllowTransfer;
        private int BusinessType;
        /**
         * The three Collect fields are Object, unlike the double amounts around them, so a numeric
         * value must be cast or converted before any arithmetic.
         */
        private Object CollectDate;
        private Object CollectRate;
        private Object CollectTotal;
        /**
         * Amounts are double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
         * Round when formatting for display.
         */
        private double CreditMoney;
        private boolean Delsign;
        private String EndDate;
        private Object Ext4;
        /**
         * Booleans here default to false, so a row whose setter was never called reads as not
         * frozen, not cleared and not transferable.
         */
        private boolean FrozenState;
        private Object GetOrderNo;
        private int HXState;
        private int Id;
        private String InvestDate;
        private int InvestEmp;
        private double InvestMoney;
        private double InvestMoneyTotal;
        private int InvestType;
        /**
         * IsAutoLoan is int, not boolean like IsClear beside it, so callers compare it against a
         * number rather than true.
         */
        private int IsAutoLoan;
        private boolean IsClear;
        /**
         * LoanId is int here, while CameraBean.ObjBean keeps its LoanId as Object.
         */
        private int LoanId;
        private double LoanMoney;
        private String LoanNo;//借款编号
        private int LoanPeriod;//借款周期
        private double LoanRate;//借款利率
        private int LoanState;
        private String LoanStateName;//投资状态
        private double MoneyRate;
        /**
         * Like the other Object fields, this accepts any value and needs a type check before use.
         */
        private Object OldInvsetId;
        private Object OrderDate;
        private String OrderNo;
        private Object ParentId;
        private double PayTotal;//已还本金
        private int PeriodType;
        private String RealName;
        private double RedMoney;
        private int SourceDevice;
        private String StartDate;
        private Object TransactMark;
        private Object TransferId;
        private int TransferState;
        private Object UserAcc;
        private String UserName;
        private Object UserRecommendCount;
        private int UserRecommendLevel;

        /**
         * Accessors are grouped in their own order, not in field order, so search by name when
         * adding one.
         */
        public int getLoanId() {
            return LoanId;
        }

        /**
         * Setters take lower-case parameters and assign the capitalised field without this. That
         * works only because the two names differ in case.
         */
        public void setLoanId(int loanId) {
            LoanId = loanId;
        }

        public Object getTransferId() {
            return TransferId;
        }

        public void setTransferId(Object transferId) {
            TransferId = transferId;
        }

        public int getInvestEmp() {
            return InvestEmp;
        }

        public void setInvestEmp(int investEmp) {
            InvestEmp = investEmp;
        }

        public double getInvestMoney() {
            return InvestMoney;
        }

        public void setInvestMoney(double investMoney) {
            InvestMoney = investMoney;
        }

        public double getCreditMoney() {
            return CreditMoney;
        }

        public void setCreditMoney(double creditMoney) {
            CreditMoney = creditMoney;
        }

        public String getInvestDate() {
            return InvestDate;
        }

        public void setInvestDate(String investDate) {
            InvestDate = investDate;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        /**
         * OrderDate is Object while InvestDate, StartDate and EndDate are String, so only the
         * latter can be shown without a cast.
         */
        public Object getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(Object orderDate) {
            OrderDate = orderDate;
        }

        public Object getTransactMark() {
            return TransactMark;
        }

        public void setTransactMark(Object transactMark) {
            TransactMark = transactMark;
        }

        public boolean isFrozenState() {
            return FrozenState;
        }

        public void setFrozenState(boolean frozenState) {
            FrozenState = frozenState;
        }

        public int getTransferState() {
            return TransferState;
        }

        public void setTransferState(int transferState) {
            TransferState = transferState;
        }

        public int getInvestType() {
            return InvestType;
        }

        public void setInvestType(int investType) {
            InvestType = investType;
        }

        public boolean isAllowTransfer() {
            return AllowTransfer;
        }

        public void setAllowTransfer(boolean allowTransfer) {
            AllowTransfer = allowTransfer;
        }

        public boolean isDelsign() {
            return Delsign;
        }

        public void setDelsign(boolean delsign) {
            Delsign = delsign;
        }

        public Object getUserAcc() {
            return UserAcc;
        }

        public void setUserAcc(Object userAcc) {
            UserAcc = userAcc;
        }

        public double getMoneyRate() {
            return MoneyRate;
        }

        public void setMoneyRate(double moneyRate) {
            MoneyRate = moneyRate;
        }

        public Object getParentId() {
            return ParentId;
        }

        public void setParentId(Object parentId) {
            ParentId = parentId;
        }

        public String getLoanNo() {
            return LoanNo;
        }

        public void setLoanNo(String loanNo) {
            LoanNo = loanNo;
        }

        public double getLoanRate() {
            return LoanRate;
        }

        public void setLoanRate(double loanRate) {
            LoanRate = loanRate;
        }

        public double getLoanMoney() {
            return LoanMoney;
        }

        public void setLoanMoney(double loanMoney) {
            LoanMoney = loanMoney;
        }

        public int getLoanPeriod() {
            return LoanPeriod;
        }

        public void setLoanPeriod(int loanPeriod) {
            LoanPeriod = loanPeriod;
        }

        /**
         * The doubled prefix comes from the field being named IsClear.
         */
        public boolean isIsClear() {
            return IsClear;
        }

        public void setIsClear(boolean isClear) {
            IsClear = isClear;
        }

        public int getPeriodType() {
            return PeriodType;
        }

        public void setPeriodType(int periodType) {
            PeriodType = periodType;
        }

        public int getLoanState() {
            return LoanState;
        }

        public void setLoanState(int loanState) {
            LoanState = loanState;
        }

        /**
         * Dates are raw strings, and nothing here parses them. Convert them before comparing or
         * sorting by time.
         */
        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public double getPayTotal() {
            return PayTotal;
        }

        public void setPayTotal(double payTotal) {
            PayTotal = payTotal;
        }

        public Object getCollectRate() {
            return CollectRate;
        }

        public void setCollectRate(Object collectRate) {
            CollectRate = collectRate;
        }

        public Object getCollectTotal() {
            return CollectTotal;
        }

        public void setCollectTotal(Object collectTotal) {
            CollectTotal = collectTotal;
        }

        public Object getCollectDate() {
            return CollectDate;
        }

        public void setCollectDate(Object collectDate) {
            CollectDate = collectDate;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        /**
         * The field name itself begins with Get, which is why its getter reads getGetOrderNo.
         */
        public Object getGetOrderNo() {
            return GetOrderNo;
        }

        public void setGetOrderNo(Object getOrderNo) {
            GetOrderNo = getOrderNo;
        }

        public String getLoanStateName() {
            return LoanStateName;
        }

        public void setLoanStateName(String loanStateName) {
            LoanStateName = loanStateName;
        }

        public Object getExt4() {
            return Ext4;
        }

        public void setExt4(Object ext4) {
            Ext4 = ext4;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        /**
         * Stored separately from InvestMoney; nothing here derives one from the other, so both
         * must be set.
         */
        public double getInvestMoneyTotal() {
            return InvestMoneyTotal;
        }

        public void setInvestMoneyTotal(double investMoneyTotal) {
            InvestMoneyTotal = investMoneyTotal;
        }

        public Object getUserRecommendCount() {
            return UserRecommendCount;
        }

        public void setUserRecommendCount(Object userRecommendCount) {
            UserRecommendCount = userRecommendCount;
        }

        public int getUserRecommendLevel() {
            return UserRecommendLevel;
        }

        public void setUserRecommendLevel(int userRecommendLevel) {
            UserRecommendLevel = userRecommendLevel;
        }

        public int getBusinessType() {
            return BusinessType;
        }

        public void setBusinessType(int businessType) {
            BusinessType = businessType;
        }

        public double getRedMoney() {
            return RedMoney;
        }

        public void setRedMoney(double redMoney) {
            RedMoney = redMoney;
        }

        public int getIsAutoLoan() {
            return IsAutoLoan;
        }

        public void setIsAutoLoan(int isAutoLoan) {
            IsAutoLoan = isAutoLoan;
        }

        public int getSourceDevice() {
            return SourceDevice;
        }

        public void setSourceDevice(int sourceDevice) {
            SourceDevice = sourceDevice;
        }

        public int getHXState() {
            return HXState;
        }

        /**
         * Unlike the other setters in RowsBean, this one needs this because its parameter keeps
         * the field's exact name.
         */
        public void setHXState(int HXState) {
            this.HXState = HXState;
        }

        public Object getOldInvsetId() {
            return OldInvsetId;
        }

        public void setOldInvsetId(Object oldInvsetId) {
            OldInvsetId = oldInvsetId;
        }

        /**
         * Defaults to 0 when never set, the same as a real zero id.
         */
        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }
}
