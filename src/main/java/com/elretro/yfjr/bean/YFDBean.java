/*
 * Defines a three-level serializable data holder. The top level is a result with a status flag and
 * a message. Its ObjBean carries a total count, two untyped extras and a list of rows, and each
 * RowsBean holds one record's fields. Every accessor only reads or writes one field, so values
 * stay exactly as the caller set them and nothing keeps them consistent with each other. Callers
 * walk the tree through getObj, then getRows, then a row's getters, and each step can yield null.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization covers the whole tree because both nested classes also implement
 * Serializable; with no serialVersionUID declared, the runtime derives one from the class shape,
 * so adding, removing or retyping a field here makes earlier serialized copies unreadable.
 */
public class YFDBean implements Serializable {
    /**
     * Starts false; the field name is capitalized but the isStatus/setStatus pair gives the
     * JavaBeans property name status, so tools that map by field see Status while tools that map
     * by accessor see status.
     */
    private boolean Status;
    /**
     * Null until setMessage is called; nothing checks it against Status, so a false status may
     * come with a null or empty message.
     */
    private String Message;
    /**
     * Null until set, so getObj().getRows() throws NullPointerException on a result whose obj was
     * never filled; check it first.
     */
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

    /**
     * Returns the same ObjBean instance that was stored, so changes made through the returned
     * object change this result too.
     */
    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static nested, so instances need no enclosing YFDBean and can be built, passed or serialized
     * on their own.
     */
    public static class ObjBean implements Serializable {
        /**
         * Kept separately from rows and never compared with rows.size(); a value of 5 with three
         * rows is allowed, so don't use it as a list length.
         */
        private int total;
        /**
         * Typed Object, so it accepts any value including null, and serializing the bean fails
         * with NotSerializableException if it holds a value whose class is not serializable; the
         * same holds for ext1 and every other Object field below.
         */
        private Object footer;
        private Object ext1;
        /**
         * Declared as the List interface, so serialization also needs the concrete list class to
         * be serializable; it may be null, which callers must tell apart from an empty list.
         */
        private List<RowsBean> rows;


        /**
         * Returns 0 both when the total was set to 0 and when it was never set.
         */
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
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the given reference as is; later changes to the caller's list show up here, and
         * null is accepted.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One record; no equals or hashCode are defined, so two rows with the same Id are still
         * unequal, and a HashSet or a contains check compares identity only.
         */
        public static class RowsBean implements Serializable {
            /**
             * Object-typed fields like this one start as null and take any value; read them with
             * an instanceof check or a cast that fits what the producer stored, since a wrong cast
             * throws ClassCastException at the point of reading.
             */
            private Object ActualMoney;
            private Object FullDate;
            /**
             * Primitive int and boolean fields start at 0 and false, so an unset value cannot be
             * told apart from a real 0 or false; only the Object-typed fields can show absence as
             * null.
             */
            private int AddEmp;
            private int LoanType;
            /**
             * Dates are mixed here: AddDate, StartDate, EndDate and PublicDate are Strings while
             * FullDate and RealPayDate are Object; nothing in this class parses or validates any
             * of them.
             */
            private String AddDate;
            private String StartDate;
            private String EndDate;
            private boolean Delsign;
            private boolean IsNeedPassWord;
            /**
             * Kept apart from IsNeedPassWord; nothing here sets one from the other, so callers
             * must keep the pair consistent themselves.
             */
            private Object PassWord;
            private Object Introduction;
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
             * A String, while FullLoanOldreqseqNo and RepaymentForConmpnyOldreqseqNo are Object;
             * equals between them returns false whenever the stored types differ, so a String "7"
             * and an Integer 7 never match.
             */
            private String OldreqseqNo;
            private Object FullLoanOldreqseqNo;
            private Object HXState;
            private Object RepaymentForConmpnyOldreqseqNo;
            private int ThirdHandler;
            private Object OccupyMoney;
            private Object UserId;
            /**
             * Starts at 0 until setId is called, and nothing here enforces uniqueness across rows.
             */
            private int Id;
            private int AddEmpId;
            private int AddEmpType;
            private int AddType;
            private String UserName;
            private Object AddId;
            private String AddUserAcc;
            private String LoanNo;
            private Object LoanGov;
            private Object LoanGuarGov;
            /**
             * Stored as double alongside LoanMoneyed and MinInvestMoney; nothing here checks one
             * against another, so any combination of values is accepted.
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
            private int LoanState;
            private String PublicDate;

            /**
             * None of the fields from here down is derived from the record data above, so each
             * must be set explicitly through its own setter.
             */
            private String nowTime;
            /**
             * A long, unlike the String time fields next to it; nothing recalculates it when
             * nowTime or time changes, so the three can disagree unless the caller updates them
             * together.
             */
            private long countTime;
            private String time;
            /**
             * Because the field itself starts with is, its accessors are
             * isSendNotification/setSendNotification, giving the JavaBeans property name
             * sendNotification rather than the field name.
             */
            private boolean isSendNotification;
            private boolean isOpenAlarm;

            /**
             * The setter drops the is prefix (setOpenAlarm), unlike setIsNeedPassWord for the
             * capitalized flags, so renaming the field means renaming both accessors together.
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

            /**
             * Returns the String exactly as set; no formatting or parsing happens here.
             */
            public String getNowTime() {
                return nowTime;
            }

            public void setNowTime(String nowTime) {
                this.nowTime = nowTime;
            }

            /**
             * Returns the raw long with no unit conversion; whatever the setter received is what
             * comes back.
             */
            public long getCountTime() {
                return countTime;
            }

            public void setCountTime(long countTime) {
                this.countTime = countTime;
            }

            /**
             * Independent of nowTime; the two Strings are never compared or synchronized in this
             * class.
             */
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getLoanNo() {
                return LoanNo;
            }

            public void setLoanNo(String LoanNo) {
                this.LoanNo = LoanNo;
            }

            public int getAddEmpId() {
                return AddEmpId;
            }

            public void setAddEmpId(int AddEmpId) {
                this.AddEmpId = AddEmpId;
            }

            public int getAddEmp() {
                return AddEmp;
            }

            public void setAddEmp(int AddEmp) {
                this.AddEmp = AddEmp;
            }

            public int getAddEmpType() {
                return AddEmpType;
            }

            public void setAddEmpType(int AddEmpType) {
                this.AddEmpType = AddEmpType;
            }

            public int getAddType() {
                return AddType;
            }

            public void setAddType(int AddType) {
                this.AddType = AddType;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public Object getAddId() {
                return AddId;
            }

            public void setAddId(Object AddId) {
                this.AddId = AddId;
            }

            public String getAddUserAcc() {
                return AddUserAcc;
            }

            public void setAddUserAcc(String AddUserAcc) {
                this.AddUserAcc = AddUserAcc;
            }

            public Object getLoanGov() {
                return LoanGov;
            }

            public void setLoanGov(Object LoanGov) {
                this.LoanGov = LoanGov;
            }

            public Object getLoanGuarGov() {
                return LoanGuarGov;
            }

            public void setLoanGuarGov(Object LoanGuarGov) {
                this.LoanGuarGov = LoanGuarGov;
            }

            /**
             * Returns the stored double unchanged; no rounding happens on read or write.
             */
            public double getLoanMoney() {
                return LoanMoney;
            }

            public void setLoanMoney(double LoanMoney) {
                this.LoanMoney = LoanMoney;
            }

            public double getLoanMoneyed() {
                return LoanMoneyed;
            }

            public void setLoanMoneyed(double LoanMoneyed) {
                this.LoanMoneyed = LoanMoneyed;
            }

            public double getLoanRate() {
                return LoanRate;
            }

            public void setLoanRate(double LoanRate) {
                this.LoanRate = LoanRate;
            }

            public int getLoanPeriod() {
                return LoanPeriod;
            }

            public void setLoanPeriod(int LoanPeriod) {
                this.LoanPeriod = LoanPeriod;
            }

            public int getPeriodType() {
                return PeriodType;
            }

            public void setPeriodType(int PeriodType) {
                this.PeriodType = PeriodType;
            }

            public double getLoanSpeed() {
                return LoanSpeed;
            }

            public void setLoanSpeed(double LoanSpeed) {
                this.LoanSpeed = LoanSpeed;
            }

            public double getMinInvestMoney() {
                return MinInvestMoney;
            }

            public void setMinInvestMoney(double MinInvestMoney) {
                this.MinInvestMoney = MinInvestMoney;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public int getProductType() {
                return ProductType;
            }

            public void setProductType(int ProductType) {
                this.ProductType = ProductType;
            }

            public int getCollectType() {
                return CollectType;
            }

            public void setCollectType(int CollectType) {
                this.CollectType = CollectType;
            }

            public Object getLoanIntrol() {
                return LoanIntrol;
            }

            public void setLoanIntrol(Object LoanIntrol) {
                this.LoanIntrol = LoanIntrol;
            }

            /**
             * Returns the raw int; this class has no mapping from it to named states, so the
             * meaning of each code lies with whoever sets it.
             */
            public int getLoanState() {
                return LoanState;
            }

            public void setLoanState(int LoanState) {
                this.LoanState = LoanState;
            }

            public String getPublicDate() {
                return PublicDate;
            }

            public void setPublicDate(String PublicDate) {
                this.PublicDate = PublicDate;
            }

            public Object getActualMoney() {
                return ActualMoney;
            }

            public void setActualMoney(Object ActualMoney) {
                this.ActualMoney = ActualMoney;
            }

            public Object getFullDate() {
                return FullDate;
            }

            public void setFullDate(Object FullDate) {
                this.FullDate = FullDate;
            }

            public int getLoanType() {
                return LoanType;
            }

            public void setLoanType(int LoanType) {
                this.LoanType = LoanType;
            }

            public String getAddDate() {
                return AddDate;
            }

            public void setAddDate(String AddDate) {
                this.AddDate = AddDate;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public boolean isDelsign() {
                return Delsign;
            }

            public void setDelsign(boolean Delsign) {
                this.Delsign = Delsign;
            }

            /**
             * The doubled Is prefix comes from the field IsNeedPassWord; JavaBeans introspection
             * maps this pair to the property isNeedPassWord.
             */
            public boolean isIsNeedPassWord() {
                return IsNeedPassWord;
            }

            public void setIsNeedPassWord(boolean IsNeedPassWord) {
                this.IsNeedPassWord = IsNeedPassWord;
            }

            /**
             * Returns whatever Object was stored, possibly null even when isIsNeedPassWord is
             * true.
             */
            public Object getPassWord() {
                return PassWord;
            }

            public void setPassWord(Object PassWord) {
                this.PassWord = PassWord;
            }

            public Object getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(Object Introduction) {
                this.Introduction = Introduction;
            }

            public String getTariff() {
                return Tariff;
            }

            public void setTariff(String Tariff) {
                this.Tariff = Tariff;
            }

            public Object getGrantor() {
                return Grantor;
            }

            public void setGrantor(Object Grantor) {
                this.Grantor = Grantor;
            }

            public String getSafety() {
                return Safety;
            }

            public void setSafety(String Safety) {
                this.Safety = Safety;
            }

            public String getAssesOrgName() {
                return AssesOrgName;
            }

            public void setAssesOrgName(String AssesOrgName) {
                this.AssesOrgName = AssesOrgName;
            }

            public String getAssesPeopleName() {
                return AssesPeopleName;
            }

            public void setAssesPeopleName(String AssesPeopleName) {
                this.AssesPeopleName = AssesPeopleName;
            }

            public Object getReward() {
                return Reward;
            }

            public void setReward(Object Reward) {
                this.Reward = Reward;
            }

            public Object getRealPayDate() {
                return RealPayDate;
            }

            public void setRealPayDate(Object RealPayDate) {
                this.RealPayDate = RealPayDate;
            }

            public Object getCardMoney() {
                return CardMoney;
            }

            public void setCardMoney(Object CardMoney) {
                this.CardMoney = CardMoney;
            }

            public Object getCardAssesMoney() {
                return CardAssesMoney;
            }

            public void setCardAssesMoney(Object CardAssesMoney) {
                this.CardAssesMoney = CardAssesMoney;
            }

            public Object getCreditMoney() {
                return CreditMoney;
            }

            public void setCreditMoney(Object CreditMoney) {
                this.CreditMoney = CreditMoney;
            }

            public Object getSumPeriods() {
                return SumPeriods;
            }

            public void setSumPeriods(Object SumPeriods) {
                this.SumPeriods = SumPeriods;
            }

            public Object getCurrPeriods() {
                return CurrPeriods;
            }

            public void setCurrPeriods(Object CurrPeriods) {
                this.CurrPeriods = CurrPeriods;
            }

            /**
             * Same pattern as isIsNeedPassWord: isIsRecommend/setIsRecommend give the JavaBeans
             * property isRecommend.
             */
            public boolean isIsRecommend() {
                return IsRecommend;
            }

            public void setIsRecommend(boolean IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public Object getCoefficient() {
                return Coefficient;
            }

            public void setCoefficient(Object Coefficient) {
                this.Coefficient = Coefficient;
            }

            public Object getParentId() {
                return ParentId;
            }

            public void setParentId(Object ParentId) {
                this.ParentId = ParentId;
            }

            public boolean isShowCarInfo() {
                return ShowCarInfo;
            }

            public void setShowCarInfo(boolean ShowCarInfo) {
                this.ShowCarInfo = ShowCarInfo;
            }

            /**
             * An int, unlike the boolean ShowCarInfo, so it can hold values other than 0 and 1;
             * nothing here limits the range.
             */
            public int getShowCredit() {
                return ShowCredit;
            }

            public void setShowCredit(int ShowCredit) {
                this.ShowCredit = ShowCredit;
            }

            public Object getPeriodId() {
                return PeriodId;
            }

            public void setPeriodId(Object PeriodId) {
                this.PeriodId = PeriodId;
            }

            public Object getSiteName() {
                return SiteName;
            }

            public void setSiteName(Object SiteName) {
                this.SiteName = SiteName;
            }

            public Object getSiteAddress() {
                return SiteAddress;
            }

            public void setSiteAddress(Object SiteAddress) {
                this.SiteAddress = SiteAddress;
            }

            /**
             * Same doubled-prefix pattern; the JavaBeans property is isMortgageInfo.
             */
            public boolean isIsMortgageInfo() {
                return IsMortgageInfo;
            }

            public void setIsMortgageInfo(boolean IsMortgageInfo) {
                this.IsMortgageInfo = IsMortgageInfo;
            }

            public int getTemplet() {
                return Templet;
            }

            public void setTemplet(int Templet) {
                this.Templet = Templet;
            }

            public boolean isIsAotuLoan() {
                return IsAotuLoan;
            }

            public void setIsAotuLoan(boolean IsAotuLoan) {
                this.IsAotuLoan = IsAotuLoan;
            }

            public boolean isIsNeedOprate() {
                return IsNeedOprate;
            }

            public void setIsNeedOprate(boolean IsNeedOprate) {
                this.IsNeedOprate = IsNeedOprate;
            }

            public Object getPhase() {
                return Phase;
            }

            public void setPhase(Object Phase) {
                this.Phase = Phase;
            }

            public Object getParentLoanId() {
                return ParentLoanId;
            }

            public void setParentLoanId(Object ParentLoanId) {
                this.ParentLoanId = ParentLoanId;
            }

            public Object getApointment() {
                return Apointment;
            }

            public void setApointment(Object Apointment) {
                this.Apointment = Apointment;
            }

            public Object getOverDueRate() {
                return OverDueRate;
            }

            public void setOverDueRate(Object OverDueRate) {
                this.OverDueRate = OverDueRate;
            }

            public Object getMaxOverDays() {
                return MaxOverDays;
            }

            public void setMaxOverDays(Object MaxOverDays) {
                this.MaxOverDays = MaxOverDays;
            }

            public Object getLoanRatePlus() {
                return LoanRatePlus;
            }

            public void setLoanRatePlus(Object LoanRatePlus) {
                this.LoanRatePlus = LoanRatePlus;
            }

            public String getOldreqseqNo() {
                return OldreqseqNo;
            }

            public void setOldreqseqNo(String OldreqseqNo) {
                this.OldreqseqNo = OldreqseqNo;
            }

            /**
             * Object-typed, so it may be null or a non-String value, unlike the String
             * OldreqseqNo.
             */
            public Object getFullLoanOldreqseqNo() {
                return FullLoanOldreqseqNo;
            }

            public void setFullLoanOldreqseqNo(Object FullLoanOldreqseqNo) {
                this.FullLoanOldreqseqNo = FullLoanOldreqseqNo;
            }

            public Object getHXState() {
                return HXState;
            }

            public void setHXState(Object HXState) {
                this.HXState = HXState;
            }

            public Object getRepaymentForConmpnyOldreqseqNo() {
                return RepaymentForConmpnyOldreqseqNo;
            }

            public void setRepaymentForConmpnyOldreqseqNo(Object RepaymentForConmpnyOldreqseqNo) {
                this.RepaymentForConmpnyOldreqseqNo = RepaymentForConmpnyOldreqseqNo;
            }

            public int getThirdHandler() {
                return ThirdHandler;
            }

            public void setThirdHandler(int ThirdHandler) {
                this.ThirdHandler = ThirdHandler;
            }

            public Object getOccupyMoney() {
                return OccupyMoney;
            }

            public void setOccupyMoney(Object OccupyMoney) {
                this.OccupyMoney = OccupyMoney;
            }

            /**
             * UserId is Object while the row's own Id and AddEmpId are int, so this one can read
             * null where those ids would read 0.
             */
            public Object getUserId() {
                return UserId;
            }

            public void setUserId(Object UserId) {
                this.UserId = UserId;
            }

            /**
             * A row whose id was never set reads 0 here, so a lookup by 0 can match such rows.
             */
            public int getId() {
                return Id;
            }

            /**
             * Accepts any int, including negatives and values already used by other rows.
             */
            public void setId(int Id) {
                this.Id = Id;
            }
        }
    }
}
