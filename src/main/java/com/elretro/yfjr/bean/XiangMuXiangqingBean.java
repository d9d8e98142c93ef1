/*
 * Holds one record as a tree of plain, changeable beans: a top-level status flag and message wrap
 * an ObjBean, which groups an EntityBean, a CarBean and a PersonBean with a login flag. Data moves
 * only by assignment: callers fill fields through setters and read them back through getters, with
 * no checks, conversions or derived values anywhere in the tree. Each nested bean is a static
 * class, so it can be created and passed on without an outer instance. Each level implements
 * Serializable, so a filled tree can be written with Java serialization as one object graph.
 * Fields never set keep Java defaults: null for references, false for booleans and zero for
 * numbers.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;

/**
 * Top-level wrapper that pairs the flag and message with the payload. Because obj starts as null,
 * a reader must check getObj before walking into the entity, car or person sections, or it gets a
 * NullPointerException. No serialVersionUID is declared, so the runtime derives one from the class
 * shape. Adding, removing or retyping a field therefore makes copies serialized earlier
 * unreadable.
 */
public class XiangMuXiangqingBean implements Serializable {

    /**
     * Payload reference that stays null until setObj is called. setObj stores the instance it is
     * given, not a copy, so later changes made through the caller's reference show up here too.
     */
    private ObjBean obj;
    /**
     * Primitive flag, so a wrapper that was never filled reads false, the same as an explicit
     * false; this field alone cannot tell the two cases apart.
     */
    private boolean Status;
    /**
     * Null until set; code that shows this text has to handle the null case itself.
     */
    private String Message;

    /**
     * The getter is named isStatus while the field is capitalized Status; only these accessor
     * bodies link the two, so renaming one side leaves the other unchanged.
     */
    public boolean isStatus() {
        return Status;
    }

    /**
     * Overwrites any earlier value with no check.
     */
    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    /**
     * Returns the stored reference as is, which may be null.
     */
    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the stored instance directly, so edits made through the returned object also change
     * this wrapper's payload.
     */
    public ObjBean getObj() {
        return obj;
    }

    /**
     * Accepts null, which detaches the whole payload tree from this wrapper.
     */
    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Groups three independent section references and a login flag. Any section may be null while
     * the others are set, and each one needs its own null check before use. For Java
     * serialization, each non-null section is written as part of the same graph.
     */
    public static class ObjBean implements Serializable {

        /**
         * Null until setEntity is called; nothing here creates a default instance.
         */
        private EntityBean entity;
        /**
         * Primitive, so it reads false both when it was never set and when it was set to false.
         */
        private boolean isLogin;
        /**
         * Independent of entity: nothing here requires the car section to be present when the
         * entity is, or the reverse.
         */
        private CarBean car;
        /**
         * Held in its own field beside entity and car, not inside either one, so replacing the
         * person section leaves the other two untouched.
         */
        private PersonBean person;

        public EntityBean getEntity() {
            return entity;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
        }

        /**
         * Accessor named isIsLogin for the field isLogin. Under JavaBeans naming, a boolean read
         * through isX is reported as property X, so tools that introspect this class see a
         * property called isLogin.
         */
        public boolean isIsLogin() {
            return isLogin;
        }

        public void setIsLogin(boolean isLogin) {
            this.isLogin = isLogin;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        public PersonBean getPerson() {
            return person;
        }

        public void setPerson(PersonBean person) {
            this.person = person;
        }

        /**
         * Flat record of numeric, text, flag and Object-typed fields, each with a plain getter and
         * setter. No field depends on another, so values that sit side by side, such as LoanMoney
         * and LoanMoneyed or SumPeriods and CurrPeriods, are never reconciled here.
         */
        public static class EntityBean implements Serializable {

            /**
             * Text fields like this one stay null until set; nothing here trims, parses or formats
             * them.
             */
            private String LoanNo;
            /**
             * Declared as Object, so it holds whatever instance a caller assigns, and readers must
             * check or cast its runtime type before using it. For Java serialization, the instance
             * stored in any Object field must itself be serializable, or writing the graph throws
             * NotSerializableException.
             */
            private Object LoanGov;
            private Object LoanGuarGov;
            /**
             * The int fields from here on default to 0 when never set. A reader cannot tell that
             * default apart from a stored 0.
             */
            private int AddEmpId;
            private int AddEmp;
            private int AddEmpType;
            private int AddType;
            private String UserName;
            /**
             * Object-typed, unlike the int AddEmpId above it, so code that compares the two has to
             * convert AddId first.
             */
            private Object AddId;
            private String AddUserAcc;
            /**
             * Binary double. Most decimal fractions are not exact in a double; for example, 0.1 +
             * 0.2 stored here reads back as 0.30000000000000004. Money sums built from these
             * fields should be rounded before they are displayed or compared.
             */
            private double LoanMoney;
            /**
             * Kept apart from LoanMoney, with no code linking the two. A caller that changes one
             * must update the other itself.
             */
            private double LoanMoneyed;
            /**
             * Stored as a plain double with no unit or scale applied here, so whatever scale the
             * producer uses passes through unchanged.
             */
            private double LoanRate;
            /**
             * LoanPeriod and PeriodType are stored separately; nothing here combines them into a
             * duration or checks that they agree.
             */
            private int LoanPeriod;
            private int PeriodType;
            /**
             * Another double, so the same decimal rounding applies when it is shown or compared.
             */
            private double LoanSpeed;
            /**
             * Not checked against LoanMoney; a value larger than LoanMoney is stored as given.
             */
            private double MinInvestMoney;
            private int PayType;
            private int ProductType;
            private int CollectType;
            private Object LoanIntrol;
            /**
             * Raw int code. The set of valid codes is not enforced here, so any int, including
             * negative values, is accepted and returned unchanged.
             */
            private int LoanState;
            /**
             * PublicDate, FullDate, AddDate, StartDate, EndDate and RealPayDate are kept as
             * unparsed strings. Sorting them by String comparison matches time order only if every
             * value uses the same fixed-width format; 2 before 10 sorts wrongly as text without
             * zero-padding.
             */
            private String PublicDate;
            /**
             * Object here while LoanMoney and CreditMoney are double, so arithmetic that mixes
             * them needs a runtime type check first.
             */
            private Object ActualMoney;
            private String FullDate;
            private int LoanType;
            private String AddDate;
            private String StartDate;
            private String EndDate;
            /**
             * The boolean fields from here on default to false when unset.
             */
            private boolean Delsign;
            /**
             * IsNeedPassWord and PassWord are not tied together, so a true flag with a null
             * PassWord, or the reverse, can be stored.
             */
            private boolean IsNeedPassWord;
            /**
             * Object-typed and returned exactly as assigned; no conversion to text happens here.
             */
            private Object PassWord;
            private Object Introduction;
            private String Tariff;
            private Object Grantor;
            private Object Safety;
            private Object AssesOrgName;
            private String AssesPeopleName;
            private Object Reward;
            private String RealPayDate;
            private Object CardMoney;
            private Object CardAssesMoney;
            /**
             * Another double amount, with the same rounding caveats as LoanMoney.
             */
            private double CreditMoney;
            /**
             * SumPeriods and CurrPeriods are independent ints; nothing keeps CurrPeriods within 0
             * to SumPeriods.
             */
            private int SumPeriods;
            private int CurrPeriods;
            private boolean IsRecommend;
            private Object Coefficient;
            private Object ParentId;
            private boolean ShowCarInfo;
            /**
             * Stored as int while the ShowCarInfo flag above it is a boolean, so callers test it
             * against int values, not true or false.
             */
            private int ShowCredit;
            private Object PeriodId;
            private Object SiteName;
            private Object SiteAddress;
            private boolean IsMortgageInfo;
            private int Templet;
            /**
             * An int, not a boolean, unlike most fields with an Is prefix, so its accessor is
             * getIsAotuLoan and callers compare it against int values.
             */
            private int IsAotuLoan;
            private boolean IsNeedOprate;
            private Object Phase;
            private Object ParentLoanId;
            private Object Apointment;
            private Object LoanRatePlus;
            private int LoanInvestType;
            private Object InvestAccs;
            private Object PaymentAccs;
            private Object OverDueRate;
            private Object MaxOverDays;
            private Object Remark;
            /**
             * String here, while FullLoanOldreqseqNo and RepaymentForConmpnyOldreqseqNo are
             * Object. Code that handles them alike must cast the Object ones.
             */
            private String OldreqseqNo;
            private Object FullLoanOldreqseqNo;
            private Object HXState;
            private Object OccupyMoney;
            private Object RepaymentForConmpnyOldreqseqNo;
            private Object VINNo;
            private Object EngineNo;
            /**
             * UserId is an int while AddId is Object, so the two cannot be compared directly.
             */
            private int UserId;
            private int ThirdHandler;
            private Object ReserveStartTime;
            private Object ReserveEndTime;
            private Object ReserveMoney;
            private Object ReserveSpeed;
            /**
             * Defaults to false like the other flags; nothing here sets it from the Reserve fields
             * above.
             */
            private boolean IsNewPrivilege;
            private Object InvestEndTime;
            /**
             * Defaults to 0, which looks the same as a stored 0. The car and person sections each
             * declare their own separate Id field.
             */
            private int Id;

            /**
             * Each accessor only reads or writes its one field, with no side effects, so the order
             * of calls between them does not matter.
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

            public String getFullDate() {
                return FullDate;
            }

            public void setFullDate(String FullDate) {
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
             * Named isIsNeedPassWord because the field itself starts with Is, and the boolean
             * getter prefix is added in front of that.
             */
            public boolean isIsNeedPassWord() {
                return IsNeedPassWord;
            }

            public void setIsNeedPassWord(boolean IsNeedPassWord) {
                this.IsNeedPassWord = IsNeedPassWord;
            }

            /**
             * Returns the stored Object unchanged; callers must check its runtime type before
             * treating it as text.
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

            public Object getSafety() {
                return Safety;
            }

            public void setSafety(Object Safety) {
                this.Safety = Safety;
            }

            public Object getAssesOrgName() {
                return AssesOrgName;
            }

            public void setAssesOrgName(Object AssesOrgName) {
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

            public String getRealPayDate() {
                return RealPayDate;
            }

            public void setRealPayDate(String RealPayDate) {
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

            public double getCreditMoney() {
                return CreditMoney;
            }

            public void setCreditMoney(double CreditMoney) {
                this.CreditMoney = CreditMoney;
            }

            /**
             * Returns the stored count as is; no relation to CurrPeriods is checked on read.
             */
            public int getSumPeriods() {
                return SumPeriods;
            }

            public void setSumPeriods(int SumPeriods) {
                this.SumPeriods = SumPeriods;
            }

            public int getCurrPeriods() {
                return CurrPeriods;
            }

            public void setCurrPeriods(int CurrPeriods) {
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

            /**
             * Uses get, not is, because the field is an int; a JavaBeans tool reports it as an int
             * property.
             */
            public int getIsAotuLoan() {
                return IsAotuLoan;
            }

            public void setIsAotuLoan(int IsAotuLoan) {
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

            public Object getLoanRatePlus() {
                return LoanRatePlus;
            }

            public void setLoanRatePlus(Object LoanRatePlus) {
                this.LoanRatePlus = LoanRatePlus;
            }

            public int getLoanInvestType() {
                return LoanInvestType;
            }

            public void setLoanInvestType(int LoanInvestType) {
                this.LoanInvestType = LoanInvestType;
            }

            public Object getInvestAccs() {
                return InvestAccs;
            }

            public void setInvestAccs(Object InvestAccs) {
                this.InvestAccs = InvestAccs;
            }

            public Object getPaymentAccs() {
                return PaymentAccs;
            }

            public void setPaymentAccs(Object PaymentAccs) {
                this.PaymentAccs = PaymentAccs;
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

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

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
             * JavaBeans decapitalization leaves a name whose first two letters are capitals
             * unchanged, so introspection reports this property as HXState, and VINNo below stays
             * VINNo.
             */
            public Object getHXState() {
                return HXState;
            }

            public void setHXState(Object HXState) {
                this.HXState = HXState;
            }

            public Object getOccupyMoney() {
                return OccupyMoney;
            }

            public void setOccupyMoney(Object OccupyMoney) {
                this.OccupyMoney = OccupyMoney;
            }

            public Object getRepaymentForConmpnyOldreqseqNo() {
                return RepaymentForConmpnyOldreqseqNo;
            }

            public void setRepaymentForConmpnyOldreqseqNo(Object RepaymentForConmpnyOldreqseqNo) {
                this.RepaymentForConmpnyOldreqseqNo = RepaymentForConmpnyOldreqseqNo;
            }

            public Object getVINNo() {
                return VINNo;
            }

            public void setVINNo(Object VINNo) {
                this.VINNo = VINNo;
            }

            public Object getEngineNo() {
                return EngineNo;
            }

            public void setEngineNo(Object EngineNo) {
                this.EngineNo = EngineNo;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getThirdHandler() {
                return ThirdHandler;
            }

            public void setThirdHandler(int ThirdHandler) {
                this.ThirdHandler = ThirdHandler;
            }

            public Object getReserveStartTime() {
                return ReserveStartTime;
            }

            public void setReserveStartTime(Object ReserveStartTime) {
                this.ReserveStartTime = ReserveStartTime;
            }

            public Object getReserveEndTime() {
                return ReserveEndTime;
            }

            public void setReserveEndTime(Object ReserveEndTime) {
                this.ReserveEndTime = ReserveEndTime;
            }

            public Object getReserveMoney() {
                return ReserveMoney;
            }

            public void setReserveMoney(Object ReserveMoney) {
                this.ReserveMoney = ReserveMoney;
            }

            public Object getReserveSpeed() {
                return ReserveSpeed;
            }

            public void setReserveSpeed(Object ReserveSpeed) {
                this.ReserveSpeed = ReserveSpeed;
            }

            public boolean isIsNewPrivilege() {
                return IsNewPrivilege;
            }

            public void setIsNewPrivilege(boolean IsNewPrivilege) {
                this.IsNewPrivilege = IsNewPrivilege;
            }

            public Object getInvestEndTime() {
                return InvestEndTime;
            }

            public void setInvestEndTime(Object InvestEndTime) {
                this.InvestEndTime = InvestEndTime;
            }

            /**
             * Returns 0 for an entity that was never given an id.
             */
            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }
        }

        /**
         * Vehicle-inspection section. Most of its fields are independent booleans that default to
         * false when unset, so an unset flag reads the same as a stored false. No serialVersionUID
         * is declared here either, so its serialized form also follows its field list.
         */
        public static class CarBean implements Serializable {

            /**
             * Stored as given; nothing here checks it against the Id of the entity section.
             */
            private int LoanId;
            /**
             * Text fields in this section stay null until set and are returned unchanged.
             */
            private String Models;
            /**
             * Date kept as an unparsed string, under the same text-ordering rule as the entity
             * dates.
             */
            private String InspectionDate;
            private String Inspector;
            private boolean Stringer;
            private boolean A_Column;
            private boolean B_Column;
            private boolean C_Column;
            private boolean TrunkFrame;
            /**
             * Object-typed, unlike the boolean flags around it, so its runtime type is whatever
             * the caller assigned.
             */
            private Object Spare;
            /**
             * Each of the flags from here to Wheel is stored and read on its own; no flag is
             * derived from another.
             */
            private boolean Headlight;
            private boolean Water;
            private boolean FrontBumper;
            private boolean RearBumper;
            private boolean OilSpill;
            private boolean WaterSpill;
            private boolean LeftFrontDoor;
            private boolean RightFrontDoor;
            private boolean LeftBackDoor;
            private boolean RightBackDoor;
            private boolean LeftFrontFender;
            private boolean RightFrontFender;
            private boolean LeftBackFender;
            private boolean RightBackFender;
            /**
             * FrontBumperDamage and BackBumperDamage are kept apart from FrontBumper and
             * RearBumper; setting one pair does not change the other.
             */
            private boolean FrontBumperDamage;
            private boolean BackBumperDamage;
            private boolean Roof;
            private boolean Chair;
            private boolean Wheel;
            /**
             * An int among booleans, so its getter is getSkyLight and any int value is accepted.
             */
            private int SkyLight;
            private boolean MortgageStatus;
            private boolean MaintenanceRecords;
            private boolean StrongInsurance;
            private boolean CommercialInsurance;
            /**
             * Registration date as unparsed text; nothing checks that it comes before
             * InspectionDate.
             */
            private String RegisterDate;
            /**
             * Plain int with no unit applied and no range check. Negative values are stored, and
             * the maximum is 2,147,483,647.
             */
            private int Mileage;
            private String CarCondition;
            /**
             * Separate from the Id fields of the entity and person sections; the three are never
             * compared here.
             */
            private int Id;

            public int getLoanId() {
                return LoanId;
            }

            public void setLoanId(int LoanId) {
                this.LoanId = LoanId;
            }

            public String getModels() {
                return Models;
            }

            public void setModels(String Models) {
                this.Models = Models;
            }

            public String getInspectionDate() {
                return InspectionDate;
            }

            public void setInspectionDate(String InspectionDate) {
                this.InspectionDate = InspectionDate;
            }

            public String getInspector() {
                return Inspector;
            }

            public void setInspector(String Inspector) {
                this.Inspector = Inspector;
            }

            public boolean isStringer() {
                return Stringer;
            }

            public void setStringer(boolean Stringer) {
                this.Stringer = Stringer;
            }

            public boolean isA_Column() {
                return A_Column;
            }

            public void setA_Column(boolean A_Column) {
                this.A_Column = A_Column;
            }

            public boolean isB_Column() {
                return B_Column;
            }

            public void setB_Column(boolean B_Column) {
                this.B_Column = B_Column;
            }

            public boolean isC_Column() {
                return C_Column;
            }

            public void setC_Column(boolean C_Column) {
                this.C_Column = C_Column;
            }

            public boolean isTrunkFrame() {
                return TrunkFrame;
            }

            public void setTrunkFrame(boolean TrunkFrame) {
                this.TrunkFrame = TrunkFrame;
            }

            public Object getSpare() {
                return Spare;
            }

            public void setSpare(Object Spare) {
                this.Spare = Spare;
            }

            public boolean isHeadlight() {
                return Headlight;
            }

            public void setHeadlight(boolean Headlight) {
                this.Headlight = Headlight;
            }

            public boolean isWater() {
                return Water;
            }

            public void setWater(boolean Water) {
                this.Water = Water;
            }

            public boolean isFrontBumper() {
                return FrontBumper;
            }

            public void setFrontBumper(boolean FrontBumper) {
                this.FrontBumper = FrontBumper;
            }

            public boolean isRearBumper() {
                return RearBumper;
            }

            public void setRearBumper(boolean RearBumper) {
                this.RearBumper = RearBumper;
            }

            public boolean isOilSpill() {
                return OilSpill;
            }

            public void setOilSpill(boolean OilSpill) {
                this.OilSpill = OilSpill;
            }

            public boolean isWaterSpill() {
                return WaterSpill;
            }

            public void setWaterSpill(boolean WaterSpill) {
                this.WaterSpill = WaterSpill;
            }

            public boolean isLeftFrontDoor() {
                return LeftFrontDoor;
            }

            public void setLeftFrontDoor(boolean LeftFrontDoor) {
                this.LeftFrontDoor = LeftFrontDoor;
            }

            public boolean isRightFrontDoor() {
                return RightFrontDoor;
            }

            public void setRightFrontDoor(boolean RightFrontDoor) {
                this.RightFrontDoor = RightFrontDoor;
            }

            public boolean isLeftBackDoor() {
                return LeftBackDoor;
            }

            public void setLeftBackDoor(boolean LeftBackDoor) {
                this.LeftBackDoor = LeftBackDoor;
            }

            public boolean isRightBackDoor() {
                return RightBackDoor;
            }

            public void setRightBackDoor(boolean RightBackDoor) {
                this.RightBackDoor = RightBackDoor;
            }

            public boolean isLeftFrontFender() {
                return LeftFrontFender;
            }

            public void setLeftFrontFender(boolean LeftFrontFender) {
                this.LeftFrontFender = LeftFrontFender;
            }

            public boolean isRightFrontFender() {
                return RightFrontFender;
            }

            public void setRightFrontFender(boolean RightFrontFender) {
                this.RightFrontFender = RightFrontFender;
            }

            public boolean isLeftBackFender() {
                return LeftBackFender;
            }

            public void setLeftBackFender(boolean LeftBackFender) {
                this.LeftBackFender = LeftBackFender;
            }

            public boolean isRightBackFender() {
                return RightBackFender;
            }

            public void setRightBackFender(boolean RightBackFender) {
                this.RightBackFender = RightBackFender;
            }

            public boolean isFrontBumperDamage() {
                return FrontBumperDamage;
            }

            public void setFrontBumperDamage(boolean FrontBumperDamage) {
                this.FrontBumperDamage = FrontBumperDamage;
            }

            public boolean isBackBumperDamage() {
                return BackBumperDamage;
            }

            public void setBackBumperDamage(boolean BackBumperDamage) {
                this.BackBumperDamage = BackBumperDamage;
            }

            public boolean isRoof() {
                return Roof;
            }

            public void setRoof(boolean Roof) {
                this.Roof = Roof;
            }

            public boolean isChair() {
                return Chair;
            }

            public void setChair(boolean Chair) {
                this.Chair = Chair;
            }

            public boolean isWheel() {
                return Wheel;
            }

            public void setWheel(boolean Wheel) {
                this.Wheel = Wheel;
            }

            public int getSkyLight() {
                return SkyLight;
            }

            public void setSkyLight(int SkyLight) {
                this.SkyLight = SkyLight;
            }

            public boolean isMortgageStatus() {
                return MortgageStatus;
            }

            public void setMortgageStatus(boolean MortgageStatus) {
                this.MortgageStatus = MortgageStatus;
            }

            public boolean isMaintenanceRecords() {
                return MaintenanceRecords;
            }

            public void setMaintenanceRecords(boolean MaintenanceRecords) {
                this.MaintenanceRecords = MaintenanceRecords;
            }

            public boolean isStrongInsurance() {
                return StrongInsurance;
            }

            public void setStrongInsurance(boolean StrongInsurance) {
                this.StrongInsurance = StrongInsurance;
            }

            public boolean isCommercialInsurance() {
                return CommercialInsurance;
            }

            public void setCommercialInsurance(boolean CommercialInsurance) {
                this.CommercialInsurance = CommercialInsurance;
            }

            public String getRegisterDate() {
                return RegisterDate;
            }

            public void setRegisterDate(String RegisterDate) {
                this.RegisterDate = RegisterDate;
            }

            public int getMileage() {
                return Mileage;
            }

            public void setMileage(int Mileage) {
                this.Mileage = Mileage;
            }

            public String getCarCondition() {
                return CarCondition;
            }

            public void setCarCondition(String CarCondition) {
                this.CarCondition = CarCondition;
            }

            /**
             * Returns 0 for a car section whose id was never set.
             */
            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }
        }

        /**
         * Applicant section mixing String, int, boolean and Object fields. Each is stored and
         * returned exactly as assigned, with no format checks on the identity, phone or address
         * values.
         */
        public static class PersonBean implements Serializable {

            /**
             * Independent copy of a LoanId value; nothing keeps it equal to CarBean's LoanId.
             */
            private int LoanId;
            private String CardType;
            /**
             * Kept as a String, which preserves leading zeros and letters that a numeric type
             * would lose.
             */
            private String CardNo;
            /**
             * Stored as an int code, not a boolean, so callers compare it against int values.
             */
            private int IsMarry;
            private String ContractPerson;
            /**
             * Object-typed, so the phone value may arrive as any type; readers must check it
             * before use.
             */
            private Object ContractPhone;
            private Object MonthMoney;
            private Object WorkName;
            private Object WorkType;
            private Object WorkYear;
            private Object AreaId;
            private Object PersonAddress;
            /**
             * No range check is made; negative or very large ages are stored as given, and an
             * unset age reads as 0.
             */
            private int Age;
            private Object Duties;
            private Object LoanDate;
            /**
             * Defaults to false, so a person section never filled reads as not a company.
             */
            private boolean IsCompany;
            private String Sex;
            private String Native;
            /**
             * RegisteredMoney, RegisteredAddress, FoundingDate and BusinessEntity are Object-typed
             * and set independently of IsCompany; nothing requires them when the flag is true.
             */
            private Object RegisteredMoney;
            private Object RegisteredAddress;
            private Object FoundingDate;
            private Object BusinessEntity;
            /**
             * ReMark here and Remark in EntityBean differ only in case. They are unrelated fields
             * in different classes, and setting one leaves the other untouched.
             */
            private Object ReMark;
            /**
             * FundUse and Payment are kept as free text with no allowed set of values enforced.
             */
            private String FundUse;
            private String Payment;
            /**
             * Defaults to 0; it is the person section's own id, separate from LoanId.
             */
            private int Id;

            public int getLoanId() {
                return LoanId;
            }

            public void setLoanId(int LoanId) {
                this.LoanId = LoanId;
            }

            public String getCardType() {
                return CardType;
            }

            public void setCardType(String CardType) {
                this.CardType = CardType;
            }

            public String getCardNo() {
                return CardNo;
            }

            public void setCardNo(String CardNo) {
                this.CardNo = CardNo;
            }

            public int getIsMarry() {
                return IsMarry;
            }

            public void setIsMarry(int IsMarry) {
                this.IsMarry = IsMarry;
            }

            public String getContractPerson() {
                return ContractPerson;
            }

            public void setContractPerson(String ContractPerson) {
                this.ContractPerson = ContractPerson;
            }

            public Object getContractPhone() {
                return ContractPhone;
            }

            public void setContractPhone(Object ContractPhone) {
                this.ContractPhone = ContractPhone;
            }

            public Object getMonthMoney() {
                return MonthMoney;
            }

            public void setMonthMoney(Object MonthMoney) {
                this.MonthMoney = MonthMoney;
            }

            public Object getWorkName() {
                return WorkName;
            }

            public void setWorkName(Object WorkName) {
                this.WorkName = WorkName;
            }

            public Object getWorkType() {
                return WorkType;
            }

            public void setWorkType(Object WorkType) {
                this.WorkType = WorkType;
            }

            public Object getWorkYear() {
                return WorkYear;
            }

            public void setWorkYear(Object WorkYear) {
                this.WorkYear = WorkYear;
            }

            public Object getAreaId() {
                return AreaId;
            }

            public void setAreaId(Object AreaId) {
                this.AreaId = AreaId;
            }

            public Object getPersonAddress() {
                return PersonAddress;
            }

            public void setPersonAddress(Object PersonAddress) {
                this.PersonAddress = PersonAddress;
            }

            public int getAge() {
                return Age;
            }

            public void setAge(int Age) {
                this.Age = Age;
            }

            public Object getDuties() {
                return Duties;
            }

            public void setDuties(Object Duties) {
                this.Duties = Duties;
            }

            public Object getLoanDate() {
                return LoanDate;
            }

            public void setLoanDate(Object LoanDate) {
                this.LoanDate = LoanDate;
            }

            public boolean isIsCompany() {
                return IsCompany;
            }

            public void setIsCompany(boolean IsCompany) {
                this.IsCompany = IsCompany;
            }

            public String getSex() {
                return Sex;
            }

            public void setSex(String Sex) {
                this.Sex = Sex;
            }

            public String getNative() {
                return Native;
            }

            public void setNative(String Native) {
                this.Native = Native;
            }

            public Object getRegisteredMoney() {
                return RegisteredMoney;
            }

            public void setRegisteredMoney(Object RegisteredMoney) {
                this.RegisteredMoney = RegisteredMoney;
            }

            public Object getRegisteredAddress() {
                return RegisteredAddress;
            }

            public void setRegisteredAddress(Object RegisteredAddress) {
                this.RegisteredAddress = RegisteredAddress;
            }

            public Object getFoundingDate() {
                return FoundingDate;
            }

            public void setFoundingDate(Object FoundingDate) {
                this.FoundingDate = FoundingDate;
            }

            public Object getBusinessEntity() {
                return BusinessEntity;
            }

            public void setBusinessEntity(Object BusinessEntity) {
                this.BusinessEntity = BusinessEntity;
            }

            public Object getReMark() {
                return ReMark;
            }

            public void setReMark(Object ReMark) {
                this.ReMark = ReMark;
            }

            public String getFundUse() {
                return FundUse;
            }

            public void setFundUse(String FundUse) {
                this.FundUse = FundUse;
            }

            public String getPayment() {
                return Payment;
            }

            public void setPayment(String Payment) {
                this.Payment = Payment;
            }

            public int getId() {
                return Id;
            }

            /**
             * Overwrites the id with no check, so duplicates or 0 are accepted.
             */
            public void setId(int Id) {
                this.Id = Id;
            }
        }
    }
}
