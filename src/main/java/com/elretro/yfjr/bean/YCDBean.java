/*
 * Holds one server response as a tree of plain serializable beans: an outer status flag and
 * message, an ObjBean with a count, two loosely typed extras and a list of RowsBean records, one
 * per loan. No class here has any behaviour beyond getters and setters, so data goes in only
 * through setters and comes out only through getters, and nothing is checked or converted on the
 * way. Both nested classes are static, so an ObjBean or RowsBean can be built and kept without an
 * outer YCDBean. Each RowsBean pairs the fields mirrored from the server with a few locally kept
 * fields for alarm, notification and countdown state, which the caller must fill in.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This class and both nested classes implement Serializable, which Java serialization needs for
 * every object in the graph. No serialVersionUID is declared, so Java computes the id from each
 * class's structure. Adding, removing or retyping a field in a class therefore makes earlier
 * serialized copies of that class fail to load with InvalidClassException.
 */
public class YCDBean implements Serializable{

    /**
     * The field names are capitalised, but bean introspection takes property names from the
     * accessors. isStatus gives the property "status", not "Status". A flag that was never set
     * reads false, the same as an explicit false.
     */
    private boolean Status;
    /**
     * Stays null until setMessage is called; nothing here supplies an empty default.
     */
    private String Message;

    /**
     * Is null until set, so a caller chaining getObj().getRows() must check both levels for null.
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

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Wraps the page of results: a count, two untyped extras and the row list, each stored exactly
     * as given.
     */
    public static class ObjBean implements Serializable{
        /**
         * Nothing ties total to rows.size(), so the two can differ; total could be 25 while the
         * list holds 10 rows. A total that was never set reads 0, the same as an explicit zero.
         */
        private int total;
        /**
         * footer and ext1 are typed Object, so readers must check the real type with instanceof
         * before casting. Any value stored here must itself be serializable, or writing the bean
         * throws NotSerializableException.
         */
        private Object footer;
        private Object ext1;

        /**
         * For the bean to serialize, both the List implementation and every RowsBean in it must be
         * serializable; an ArrayList of RowsBean qualifies.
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
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean. Returns null if setRows was never called.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's reference, so later changes the caller makes to that list show up
         * through getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One loan record. Primitive fields fall back to 0, 0.0 or false when never set. The
         * Object fields hold whatever was assigned, or null, and have no fixed type.
         */
        public static class RowsBean implements Serializable{
            /**
             * Id is declared first, but its accessors sit at the end of the class.
             */
            private int Id;
            private String LoanNo;
            private int AddEmpId;
            private int AddEmp;
            private int AddEmpType;
            private int AddType;
            private String UserName;
            private Object AddId;
            private String AddUserAcc;
            private Object LoanGov;
            private Object LoanGuarGov;
            private double LoanMoney; //协议
            /**
             * Nothing here keeps LoanMoneyed at or below LoanMoney; any two doubles are accepted.
             */
            private double LoanMoneyed; //可用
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
            /**
             * PublicDate, AddDate, StartDate and EndDate are kept as raw text and are never parsed
             * here. Any ordering or countdown based on them needs the caller to parse them first.
             */
            private String PublicDate;
            private Object ActualMoney;
            /**
             * Unlike the String date fields around it, FullDate is typed Object, so its value can
             * be of any type or null.
             */
            private Object FullDate;
            private int LoanType;
            private String AddDate;
            private String StartDate;
            private String EndDate;
            private boolean Delsign;
            private boolean IsNeedPassWord;
            /**
             * PassWord is an Object and is kept separate from the IsNeedPassWord flag above.
             * Nothing links the two, so the flag can be true while this field is null.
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
            private String OldreqseqNo;
            private Object FullLoanOldreqseqNo;
            private Object HXState;
            private Object RepaymentForConmpnyOldreqseqNo;
            private int ThirdHandler;
            private Object OccupyMoney;
            private Object UserId;

            //下面是手动添加的几个属性,在服务器返回的数据中不存在
            private boolean isSendNotification; //是否已经发布消息
            /**
             * The field is called isOpenAlarm, but its accessors are isOpenAlarm and setOpenAlarm.
             * Introspection therefore sees a property named "openAlarm", while anything that reads
             * fields directly sees "isOpenAlarm". isSendNotification above works the same way.
             */
            private boolean isOpenAlarm; //是否已经开启提醒
            /**
             * nowTime is text and countTime is a long, and this class never converts one into the
             * other. The caller has to keep the two consistent.
             */
            private String nowTime; //现在时间
            private long countTime;//倒计时

            /**
             * Like the other locally kept fields, time is null until the caller sets it.
             */
            private String time;//秒杀表结束时间

            /**
             * This getter returns the stored flag, which is false on a freshly built or freshly
             * deserialized record until setOpenAlarm(true) is called.
             */
            public boolean isOpenAlarm() {
                return isOpenAlarm;
            }

            /**
             * The parameter name differs from the field name, so the field can be assigned without
             * "this.". Renaming the parameter to isOpenAlarm without adding "this." would silently
             * assign the parameter to itself.
             */
            public void setOpenAlarm(boolean openAlarm) {
                isOpenAlarm = openAlarm;
            }

            public boolean isSendNotification() {
                return isSendNotification;
            }

            /**
             * Follows the same pattern as setOpenAlarm: the bean property is "sendNotification"
             * and the field is isSendNotification.
             */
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

            /**
             * Stores any long, including negative values or zero. Nothing here counts it down; the
             * caller has to write each new value back.
             */
            public void setCountTime(long countTime) {
                this.countTime = countTime;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Introspection turns getLoanNo into the property "loanNo", which differs in case from
             * the field LoanNo. Every other capitalised field here shows the same gap between
             * property name and field name.
             */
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

            /**
             * AddId is typed Object, so callers must check its runtime type before using it as a
             * number or text.
             */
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

            public double getLoanMoney() {
                return LoanMoney;
            }

            /**
             * There is no validation, so negative values, NaN or infinity are all stored as given.
             */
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

            /**
             * LoanPeriod and PeriodType are separate ints, and neither setter checks the other.
             * Both read 0 when unset.
             */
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
             * LoanState reads 0 for a record it was never assigned to, which looks the same as an
             * explicit state 0.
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
             * The doubled "is" comes from the field being named IsNeedPassWord. Introspection
             * strips one "is" and lower-cases the next letter, giving the property
             * "isNeedPassWord". isIsRecommend, isIsMortgageInfo, isIsAotuLoan and isIsNeedOprate
             * follow the same rule.
             */
            public boolean isIsNeedPassWord() {
                return IsNeedPassWord;
            }

            public void setIsNeedPassWord(boolean IsNeedPassWord) {
                this.IsNeedPassWord = IsNeedPassWord;
            }

            /**
             * Returns the stored reference as is, which may be null.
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

            /**
             * SumPeriods and CurrPeriods are both typed Object. Any arithmetic on them, such as
             * remaining periods, needs the caller to cast or convert each one first.
             */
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
             * ShowCredit is an int, while the nearby ShowCarInfo is a boolean. Code testing either
             * one must use the right type.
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
             * Follows the same doubled-prefix pattern as isIsNeedPassWord; the property seen by
             * introspection is "isMortgageInfo".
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

            /**
             * OldreqseqNo is a String, while the related FullLoanOldreqseqNo and
             * RepaymentForConmpnyOldreqseqNo are typed Object.
             */
            public String getOldreqseqNo() {
                return OldreqseqNo;
            }

            public void setOldreqseqNo(String OldreqseqNo) {
                this.OldreqseqNo = OldreqseqNo;
            }

            public Object getFullLoanOldreqseqNo() {
                return FullLoanOldreqseqNo;
            }

            public void setFullLoanOldreqseqNo(Object FullLoanOldreqseqNo) {
                this.FullLoanOldreqseqNo = FullLoanOldreqseqNo;
            }

            /**
             * Because the first two letters of "HXState" are both upper case, introspection keeps
             * the name as is. The property is "HXState", not "hXState".
             */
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

            /**
             * ThirdHandler reads 0 when unset, which cannot be told apart from an explicit 0.
             */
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
             * UserId is typed Object, unlike the int Id and AddEmpId, so its runtime type must be
             * checked before use.
             */
            public Object getUserId() {
                return UserId;
            }

            public void setUserId(Object UserId) {
                this.UserId = UserId;
            }

            /**
             * Returns 0 for a record whose Id was never set. Callers that use Id as a key should
             * not treat 0 as a real record.
             */
            public int getId() {
                return Id;
            }

            /**
             * Accepts any int, and nothing checks for uniqueness across the rows in ObjBean's
             * list.
             */
            public void setId(int Id) {
                this.Id = Id;
            }
        }
    }
}
