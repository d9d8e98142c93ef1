/*
 * Models a response envelope in three layers: a top-level Status flag and Message text, an ObjBean
 * holding a total count, two untyped extras and a list of rows, and a RowsBean per row with a flat
 * set of fields, many named Loan*. No method computes, checks or converts anything. Each getter
 * returns whatever its setter, or a reflective writer, last stored, and unset fields keep Java
 * defaults (0, false, null). The outer bean, ObjBean and RowsBean all implement Serializable, so a
 * whole envelope, rows included, can be written through Java serialization as one object graph.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding, removing or renaming a field or public method makes streams written
 * before the change fail to read back with InvalidClassException.
 */
public class QuanBuListBean implements Serializable{

    /**
     * Primitive boolean, so an envelope whose Status was never set reads as false, the same as an
     * explicit false.
     */
    private boolean Status;
    /**
     * Null when never set; nothing here supplies a default text.
     */
    private String Message;
    /**
     * Null when the payload carries no object part; a chain such as getObj().getRows().size()
     * throws NullPointerException if either link is missing.
     */
    private ObjBean obj;

    /**
     * Under JavaBeans introspection this getter names the property "status", while field-based
     * reflection sees "Status"; tools that bind by property and tools that bind by field therefore
     * use different spellings.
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
     * Returns the held reference itself, so edits made through it change this envelope.
     */
    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static nested class, so it holds no hidden reference to a QuanBuListBean. It can be built on
     * its own, and serializing it does not pull an outer instance into the stream. A non-static
     * inner class would.
     */
    public static class ObjBean implements Serializable{

        /**
         * Stored independently of rows. Nothing ties it to rows.size(), so a value of 25 with only
         * 10 rows present is accepted as is.
         */
        private int total;
        /**
         * Typed Object, so the runtime type is whatever was stored and callers must check it with
         * instanceof before casting. Java serialization of the envelope throws
         * NotSerializableException if the stored value is not itself serializable. The same
         * applies to ext1.
         */
        private Object footer;
        private Object ext1;
        /**
         * Null and an empty list are both possible and mean different things to a caller: null
         * means never set, while empty means set with no rows.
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
         * Returns the live list, not a copy. Adding or removing items through the result changes
         * this bean's rows.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes the caller makes to
         * that list show up here.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One record of the list. Field names keep their leading capitals exactly as declared, so
         * reflection that binds by field name depends on that spelling. The setter parameters are
         * lower-cased, so most setters can assign without "this.".
         */
        public static class RowsBean implements Serializable{

            /**
             * The int fields in this class are plain numbers with no range check. An unset one
             * reads 0, so a 0 cannot be told apart from a value that was never provided.
             */
            private int LoanState;
            private int AddEmpId;
            private int AddEmp;
            private int AddEmpType;
            private int AddType;
            /**
             * String fields are null when unset. Calling methods on them, for example
             * UserName.length(), needs a null check first.
             */
            private String UserName;
            /**
             * This and the other Object-typed fields accept any value. Callers must inspect the
             * runtime type before use, and the value must be serializable for the envelope to
             * serialize.
             */
            private Object AddId;
            private String AddUserAcc;
            private Object LoanGov;
            private Object LoanGuarGov;
            /**
             * The money and rate fields are binary floating point. Sums and comparisons show
             * rounding: 0.1 + 0.2 gives 0.30000000000000004, so exact equality tests on computed
             * amounts can fail.
             */
            private double LoanMoney;
            private double LoanMoneyed;
            private double LoanRate;
            private int LoanPeriod;
            private int PeriodType;
            private double LoanSpeed;
            private double MinInvestMoney;
            private int PayType;
            private int ProductType;
            private int CollectType;
            private Object LoanIntrol;
            /**
             * Dates are kept as raw text with no parsing. String comparison goes character by
             * character, so "9:00" sorts after "10:00" unless the text has a fixed width.
             */
            private String PublicDate;
            private Object ActualMoney;
            private Object FullDate;
            private int LoanType;
            private String AddDate;
            private String StartDate;
            private String EndDate;
            /**
             * Boolean flags default to false when unset, which is the same value as an explicit
             * false.
             */
            private boolean Delsign;
            private boolean IsNeedPassWord;
            private Object PassWord;
            private Object Introduction;
            /**
             * Tariff, Safety and the two Asses* names are held as text, unlike neighbours such as
             * Grantor, which are Object.
             */
            private String Tariff;
            private Object Grantor;
            private String Safety;
            private String AssesOrgName;
            private String AssesPeopleName;
            private Object Reward;
            private Object RealPayDate;
            private Object CardMoney;
            private Object CardAssesMoney;
            private Object CreditMoney;
            private Object SumPeriods;
            private Object CurrPeriods;
            private boolean IsRecommend;
            private Object Coefficient;
            private Object ParentId;
            private boolean ShowCarInfo;
            private int ShowCredit;
            private Object PeriodId;
            private Object SiteName;
            private Object SiteAddress;
            private boolean IsMortgageInfo;
            private int Templet;
            private boolean IsAotuLoan;
            private boolean IsNeedOprate;
            private Object Phase;
            private Object ParentLoanId;
            private Object Apointment;
            private Object OverDueRate;
            private Object MaxOverDays;
            private Object LoanRatePlus;
            /**
             * OldreqseqNo is typed String, while FullLoanOldreqseqNo and
             * RepaymentForConmpnyOldreqseqNo below are Object, so the three need different
             * handling even though their names share a suffix.
             */
            private String OldreqseqNo;
            private Object FullLoanOldreqseqNo;
            private Object HXState;
            private Object RepaymentForConmpnyOldreqseqNo;
            private int ThirdHandler;
            private Object OccupyMoney;
            private Object UserId;
            /**
             * Id is a primitive int and defaults to 0 when unset. LoanNo is a String and defaults
             * to null.
             */
            private int Id;
            private String LoanNo;
            /**
             * The last five fields use lower-case names, unlike the capitalised ones above, and
             * have no counterpart in the envelope's other layers.
             */
            private String time;
            /**
             * A long, so values above 2,147,483,647 fit without the overflow an int would have.
             */
            private long countTime;
            /**
             * The field name starts with "is" and so does its getter. The JavaBeans property
             * therefore becomes "sendNotification", and isOpenAlarm likewise becomes "openAlarm".
             */
            private boolean isSendNotification;
            private boolean isOpenAlarm;
            private String nowTime;

            /**
             * Property name under introspection is "openAlarm", not "isOpenAlarm". A binder keyed
             * on the field name uses the longer spelling.
             */
            public boolean isOpenAlarm() {
                return isOpenAlarm;
            }

            public void setOpenAlarm(boolean openAlarm) {
                isOpenAlarm = openAlarm;
            }

            public boolean isSendNotification() {
                return isSendNotification;
            }

            public void setSendNotification(boolean sendNotification) {
                isSendNotification = sendNotification;
            }

            public String getNowTime() {
                return nowTime;
            }

            public void setNowTime(String nowTime) {
                this.nowTime = nowTime;
            }

            public long getCountTime() {
                return countTime;
            }

            public void setCountTime(long countTime) {
                this.countTime = countTime;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getLoanNo() {
                return LoanNo;
            }

            /**
             * Takes a lower-case parameter, so the plain assignment below writes the capitalised
             * field without needing "this.".
             */
            public void setLoanNo(String loanNo) {

                LoanNo = loanNo;
            }

            public int getAddEmpId() {
                return AddEmpId;
            }

            public void setAddEmpId(int addEmpId) {
                AddEmpId = addEmpId;
            }

            public int getAddEmp() {
                return AddEmp;
            }

            public void setAddEmp(int addEmp) {
                AddEmp = addEmp;
            }

            public int getAddEmpType() {
                return AddEmpType;
            }

            public void setAddEmpType(int addEmpType) {
                AddEmpType = addEmpType;
            }

            public int getAddType() {
                return AddType;
            }

            public void setAddType(int addType) {
                AddType = addType;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public Object getAddId() {
                return AddId;
            }

            public void setAddId(Object addId) {
                AddId = addId;
            }

            public String getAddUserAcc() {
                return AddUserAcc;
            }

            public void setAddUserAcc(String addUserAcc) {
                AddUserAcc = addUserAcc;
            }

            public Object getLoanGov() {
                return LoanGov;
            }

            public void setLoanGov(Object loanGov) {
                LoanGov = loanGov;
            }

            public Object getLoanGuarGov() {
                return LoanGuarGov;
            }

            public void setLoanGuarGov(Object loanGuarGov) {
                LoanGuarGov = loanGuarGov;
            }

            public double getLoanMoney() {
                return LoanMoney;
            }

            public void setLoanMoney(double loanMoney) {
                LoanMoney = loanMoney;
            }

            public double getLoanMoneyed() {
                return LoanMoneyed;
            }

            public void setLoanMoneyed(double loanMoneyed) {
                LoanMoneyed = loanMoneyed;
            }

            public double getLoanRate() {
                return LoanRate;
            }

            public void setLoanRate(double loanRate) {
                LoanRate = loanRate;
            }

            public int getLoanPeriod() {
                return LoanPeriod;
            }

            public void setLoanPeriod(int loanPeriod) {
                LoanPeriod = loanPeriod;
            }

            public int getPeriodType() {
                return PeriodType;
            }

            public void setPeriodType(int periodType) {
                PeriodType = periodType;
            }

            public double getLoanSpeed() {
                return LoanSpeed;
            }

            public void setLoanSpeed(double loanSpeed) {
                LoanSpeed = loanSpeed;
            }

            public double getMinInvestMoney() {
                return MinInvestMoney;
            }

            public void setMinInvestMoney(double minInvestMoney) {
                MinInvestMoney = minInvestMoney;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int payType) {
                PayType = payType;
            }

            public int getProductType() {
                return ProductType;
            }

            public void setProductType(int productType) {
                ProductType = productType;
            }

            public int getCollectType() {
                return CollectType;
            }

            public void setCollectType(int collectType) {
                CollectType = collectType;
            }

            public Object getLoanIntrol() {
                return LoanIntrol;
            }

            public void setLoanIntrol(Object loanIntrol) {
                LoanIntrol = loanIntrol;
            }

            public int getLoanState() {
                return LoanState;
            }

            public void setLoanState(int loanState) {
                LoanState = loanState;
            }

            public String getPublicDate() {
                return PublicDate;
            }

            public void setPublicDate(String publicDate) {
                PublicDate = publicDate;
            }

            public Object getActualMoney() {
                return ActualMoney;
            }

            public void setActualMoney(Object actualMoney) {
                ActualMoney = actualMoney;
            }

            public Object getFullDate() {
                return FullDate;
            }

            public void setFullDate(Object fullDate) {
                FullDate = fullDate;
            }

            public int getLoanType() {
                return LoanType;
            }

            public void setLoanType(int loanType) {
                LoanType = loanType;
            }

            public String getAddDate() {
                return AddDate;
            }

            public void setAddDate(String addDate) {
                AddDate = addDate;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String startDate) {
                StartDate = startDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public boolean isDelsign() {
                return Delsign;
            }

            public void setDelsign(boolean delsign) {
                Delsign = delsign;
            }

            /**
             * The doubled "is" is kept: introspection reports the property as "isNeedPassWord",
             * matching the setter setIsNeedPassWord.
             */
            public boolean isIsNeedPassWord() {
                return IsNeedPassWord;
            }

            public void setIsNeedPassWord(boolean isNeedPassWord) {
                IsNeedPassWord = isNeedPassWord;
            }

            /**
             * Typed Object, so the stored value may be any type. Callers must check it before
             * treating it as text.
             */
            public Object getPassWord() {
                return PassWord;
            }

            public void setPassWord(Object passWord) {
                PassWord = passWord;
            }

            public Object getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(Object introduction) {
                Introduction = introduction;
            }

            public String getTariff() {
                return Tariff;
            }

            public void setTariff(String tariff) {
                Tariff = tariff;
            }

            public Object getGrantor() {
                return Grantor;
            }

            public void setGrantor(Object grantor) {
                Grantor = grantor;
            }

            public String getSafety() {
                return Safety;
            }

            public void setSafety(String safety) {
                Safety = safety;
            }

            public String getAssesOrgName() {
                return AssesOrgName;
            }

            public void setAssesOrgName(String assesOrgName) {
                AssesOrgName = assesOrgName;
            }

            public String getAssesPeopleName() {
                return AssesPeopleName;
            }

            public void setAssesPeopleName(String assesPeopleName) {
                AssesPeopleName = assesPeopleName;
            }

            public Object getReward() {
                return Reward;
            }

            public void setReward(Object reward) {
                Reward = reward;
            }

            public Object getRealPayDate() {
                return RealPayDate;
            }

            public void setRealPayDate(Object realPayDate) {
                RealPayDate = realPayDate;
            }

            public Object getCardMoney() {
                return CardMoney;
            }

            public void setCardMoney(Object cardMoney) {
                CardMoney = cardMoney;
            }

            public Object getCardAssesMoney() {
                return CardAssesMoney;
            }

            public void setCardAssesMoney(Object cardAssesMoney) {
                CardAssesMoney = cardAssesMoney;
            }

            public Object getCreditMoney() {
                return CreditMoney;
            }

            public void setCreditMoney(Object creditMoney) {
                CreditMoney = creditMoney;
            }

            public Object getSumPeriods() {
                return SumPeriods;
            }

            public void setSumPeriods(Object sumPeriods) {
                SumPeriods = sumPeriods;
            }

            public Object getCurrPeriods() {
                return CurrPeriods;
            }

            public void setCurrPeriods(Object currPeriods) {
                CurrPeriods = currPeriods;
            }

            /**
             * As with isIsNeedPassWord, the property exposed to introspection is "isRecommend".
             */
            public boolean isIsRecommend() {
                return IsRecommend;
            }

            public void setIsRecommend(boolean isRecommend) {
                IsRecommend = isRecommend;
            }

            public Object getCoefficient() {
                return Coefficient;
            }

            public void setCoefficient(Object coefficient) {
                Coefficient = coefficient;
            }

            public Object getParentId() {
                return ParentId;
            }

            public void setParentId(Object parentId) {
                ParentId = parentId;
            }

            public boolean isShowCarInfo() {
                return ShowCarInfo;
            }

            public void setShowCarInfo(boolean showCarInfo) {
                ShowCarInfo = showCarInfo;
            }

            public int getShowCredit() {
                return ShowCredit;
            }

            public void setShowCredit(int showCredit) {
                ShowCredit = showCredit;
            }

            public Object getPeriodId() {
                return PeriodId;
            }

            public void setPeriodId(Object periodId) {
                PeriodId = periodId;
            }

            public Object getSiteName() {
                return SiteName;
            }

            public void setSiteName(Object siteName) {
                SiteName = siteName;
            }

            public Object getSiteAddress() {
                return SiteAddress;
            }

            public void setSiteAddress(Object siteAddress) {
                SiteAddress = siteAddress;
            }

            public boolean isIsMortgageInfo() {
                return IsMortgageInfo;
            }

            public void setIsMortgageInfo(boolean isMortgageInfo) {
                IsMortgageInfo = isMortgageInfo;
            }

            public int getTemplet() {
                return Templet;
            }

            public void setTemplet(int templet) {
                Templet = templet;
            }

            public boolean isIsAotuLoan() {
                return IsAotuLoan;
            }

            public void setIsAotuLoan(boolean isAotuLoan) {
                IsAotuLoan = isAotuLoan;
            }

            public boolean isIsNeedOprate() {
                return IsNeedOprate;
            }

            public void setIsNeedOprate(boolean isNeedOprate) {
                IsNeedOprate = isNeedOprate;
            }

            public Object getPhase() {
                return Phase;
            }

            public void setPhase(Object phase) {
                Phase = phase;
            }

            public Object getParentLoanId() {
                return ParentLoanId;
            }

            public void setParentLoanId(Object parentLoanId) {
                ParentLoanId = parentLoanId;
            }

            public Object getApointment() {
                return Apointment;
            }

            public void setApointment(Object apointment) {
                Apointment = apointment;
            }

            public Object getOverDueRate() {
                return OverDueRate;
            }

            public void setOverDueRate(Object overDueRate) {
                OverDueRate = overDueRate;
            }

            public Object getMaxOverDays() {
                return MaxOverDays;
            }

            public void setMaxOverDays(Object maxOverDays) {
                MaxOverDays = maxOverDays;
            }

            public Object getLoanRatePlus() {
                return LoanRatePlus;
            }

            public void setLoanRatePlus(Object loanRatePlus) {
                LoanRatePlus = loanRatePlus;
            }

            public String getOldreqseqNo() {
                return OldreqseqNo;
            }

            public void setOldreqseqNo(String oldreqseqNo) {
                OldreqseqNo = oldreqseqNo;
            }

            public Object getFullLoanOldreqseqNo() {
                return FullLoanOldreqseqNo;
            }

            public void setFullLoanOldreqseqNo(Object fullLoanOldreqseqNo) {
                FullLoanOldreqseqNo = fullLoanOldreqseqNo;
            }

            public Object getHXState() {
                return HXState;
            }

            /**
             * The parameter has the same name as the field. Without "this." the assignment would
             * write the parameter to itself and leave the field unchanged.
             */
            public void setHXState(Object HXState) {
                this.HXState = HXState;
            }

            public Object getRepaymentForConmpnyOldreqseqNo() {
                return RepaymentForConmpnyOldreqseqNo;
            }

            public void setRepaymentForConmpnyOldreqseqNo(Object repaymentForConmpnyOldreqseqNo) {
                RepaymentForConmpnyOldreqseqNo = repaymentForConmpnyOldreqseqNo;
            }

            public int getThirdHandler() {
                return ThirdHandler;
            }

            public void setThirdHandler(int thirdHandler) {
                ThirdHandler = thirdHandler;
            }

            public Object getOccupyMoney() {
                return OccupyMoney;
            }

            public void setOccupyMoney(Object occupyMoney) {
                OccupyMoney = occupyMoney;
            }

            /**
             * UserId is Object here, while the red-package rows in this package declare UserId as
             * int, so values cannot be moved between the two without a type check.
             */
            public Object getUserId() {
                return UserId;
            }

            public void setUserId(Object userId) {
                UserId = userId;
            }

            /**
             * Primitive int, so an unset Id reads 0.
             */
            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }
        }
    }
}
