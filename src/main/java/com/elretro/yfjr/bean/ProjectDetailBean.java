/*
 * Holds a nested, mutable record: the outer object carries a boolean flag, a message string and
 * one ObjBean, and that ObjBean groups an EntityBean, a PersonBean, a CarBean and its own login
 * flag. Every class stores each value in a private field and exposes a public getter and setter
 * that read or write that field directly, with no validation, conversion or cross-field logic. All
 * five classes implement Serializable, so a filled instance can travel through Java serialization
 * along with everything it references. No call order is required: unset references stay null,
 * unset numbers stay 0 and unset flags stay false.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;

/**
 * Top of the graph and the only class not nested. No serialVersionUID is declared here or in the
 * nested classes, so Java serialization computes one from each class's structure. Adding, removing
 * or retyping a field therefore changes that id, and bytes written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class ProjectDetailBean implements Serializable {

    /**
     * A primitive boolean, so it reads false until set and cannot tell "never set" apart from "set
     * to false". Under the JavaBeans rules the accessor pair isStatus/setStatus names the property
     * "status", while the field itself is spelled "Status"; tools that read fields and tools that
     * read accessors see different names.
     */
    private boolean Status;
    /**
     * Null until setMessage is called; the getter hands back whatever reference was stored, null
     * included.
     */
    private String Message;
    /**
     * The only link from the outer object to the rest of the data, null until set. A chain such as
     * getObj().getCar().getMileage() throws NullPointerException if this or the car reference was
     * never filled in, so each level needs a null check.
     */
    private ObjBean obj;

    public boolean isStatus() {
        return Status;
    }

    /**
     * The parameter has exactly the field's name and hides it, so the this qualifier is what
     * reaches the field. Without it the line would assign the parameter to itself and the field
     * would keep its old value.
     */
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
        // Stores the reference itself, so the caller and this object then share one ObjBean and
        // later changes made through either are seen by both.
        this.obj = obj;
    }

    /**
     * Declared static, so an instance holds no hidden reference to an enclosing ProjectDetailBean.
     * It can be built on its own with new ProjectDetailBean.ObjBean() and serialized without
     * pulling an outer object along.
     */
    public static class ObjBean implements Serializable {

        /**
         * The three nested references below all start null and are set only through their setters;
         * ObjBean never creates them itself.
         */
        private EntityBean entity;
        private PersonBean person;
        private CarBean car;

        public EntityBean getEntity() {
            return entity;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
        }

        /**
         * Under the JavaBeans rules, dropping the "is" prefix from isIsLogin leaves "IsLogin",
         * which is decapitalized to the property name "isLogin". The backing field is declared at
         * the very end of this class, which Java permits because member order inside a class body
         * does not affect access from methods.
         */
        public boolean isIsLogin() {
            return isLogin;
        }

        /**
         * The parameter shares the field's name, so the this qualifier is needed for the
         * assignment to reach the field.
         */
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
         * A flat holder of typed values plus loosely typed Object slots. Nothing here links it to
         * the other nested classes; any relation between its LoanId and the other records is kept
         * only by whoever fills it.
         */
        public static class PersonBean implements Serializable {

            /**
             * An int, so it reads 0 until set, and 0 cannot be told apart from a value that was
             * never supplied.
             */
            private int LoanId;
            private String CardType;
            private String CardNo;
            /**
             * Kept as an int rather than a boolean, so the setter accepts any int value, negatives
             * included, not only two states.
             */
            private int IsMarry;
            private String ContractPerson;
            /**
             * This and the other Object-typed fields accept a reference of any type or null. Code
             * reading them must test the runtime type with instanceof before casting, or a
             * mismatch throws ClassCastException. For serialization to succeed, whatever is stored
             * must itself be serializable, or writing the graph throws NotSerializableException.
             */
            private Object ContractPhone;
            private Object MonthMoney;
            private Object WorkName;
            private Object WorkType;
            private Object WorkYear;
            private Object AreaId;
            private Object PersonAddress;
            /**
             * Any int is accepted without a range check, so 0 (the default), negative values and
             * values above any real age all pass through unchanged.
             */
            private int Age;
            private Object Duties;
            private Object LoanDate;
            /**
             * A primitive boolean paired with isIsCompany, which the JavaBeans rules expose as the
             * property "isCompany", while the field keeps the spelling "IsCompany".
             */
            private boolean IsCompany;
            /**
             * Plain Strings like this one and Native are stored exactly as given; no trimming,
             * case change or check against a fixed set of values is done.
             */
            private String Sex;
            private String Native;
            private Object RegisteredMoney;
            private Object RegisteredAddress;
            private Object FoundingDate;
            private Object BusinessEntity;
            private Object ReMark;
            private String FundUse;
            private String Payment;
            /**
             * Separate from LoanId; both are independent ints, and nothing in this class keeps
             * them distinct or consistent.
             */
            private int Id;

            public int getLoanId() {
                return LoanId;
            }

            /**
             * The parameter hides the field of the same name, so this.LoanId is required to write
             * the field; the same pattern holds for every setter in this class.
             */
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

            /**
             * Returns the stored reference as plain Object, so the caller decides how to interpret
             * it; with nothing stored it returns null.
             */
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

            /**
             * Returns the raw int; a value of 0 may mean either an explicit zero or a field that
             * was never set.
             */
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

            /**
             * The doubled "Is" comes from prefixing the field name with "is"; renaming this method
             * changes the JavaBeans property name that reflection-based tools see.
             */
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

            /**
             * Like the other Object-typed getters in this class, this one hands back the exact
             * reference stored by its setter, without conversion.
             */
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

            public void setId(int Id) {
                this.Id = Id;
            }
        }

        /**
         * Holds mostly primitive boolean flags plus a few Strings and ints. Every flag starts
         * false, so a freshly created instance reports all of them as false until each setter is
         * called.
         */
        public static class CarBean implements Serializable {

            private int LoanId;
            private String Models;
            /**
             * Kept as a String, so no date parsing or format check happens here; RegisterDate
             * below is handled the same way, and comparing two such values compares text, not
             * dates.
             */
            private String InspectionDate;
            private String Inspector;
            /**
             * This flag and the boolean fields that follow are primitives, so a value that was
             * never supplied reads as false and cannot be told apart from an explicit false.
             */
            private boolean Stringer;
            private boolean A_Column;
            private boolean B_Column;
            private boolean C_Column;
            private boolean TrunkFrame;
            /**
             * The only Object-typed slot among these flags, so it alone can hold null or a value
             * of any type, and readers must check its runtime type before use.
             */
            private Object Spare;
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
            private boolean FrontBumperDamage;
            private boolean BackBumperDamage;
            private boolean Roof;
            private boolean Chair;
            private boolean Wheel;
            /**
             * An int placed among boolean flags, so it can carry more than two states; any int,
             * negative included, is accepted.
             */
            private int SkyLight;
            private boolean MortgageStatus;
            private boolean MaintenanceRecords;
            private boolean StrongInsurance;
            private boolean CommercialInsurance;
            private String RegisterDate;
            /**
             * An int, so its largest value is 2147483647, and arithmetic on it wraps silently:
             * 2147483647 + 1 gives -2147483648.
             */
            private int Mileage;
            private String CarCondition;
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

            /**
             * The accessor uses the "is" prefix because the field is a primitive boolean; the
             * JavaBeans property name becomes "stringer".
             */
            public boolean isStringer() {
                return Stringer;
            }

            public void setStringer(boolean Stringer) {
                this.Stringer = Stringer;
            }

            /**
             * The JavaBeans rules lowercase the first letter unless the first two characters are
             * both uppercase. Here the second character is an underscore, so "A_Column" becomes
             * the property name "a_Column"; the same applies to the B and C variants.
             */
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

            /**
             * Returns the untyped reference unchanged, so a caller can receive null or any object
             * type.
             */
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

            /**
             * Returns the raw int with no mapping to named states.
             */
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

            /**
             * Returns the stored int as is; the class does no unit conversion and no range check.
             */
            public int getMileage() {
                return Mileage;
            }

            public void setMileage(int Mileage) {
                this.Mileage = Mileage;
            }

            /**
             * The String is returned exactly as stored; null if never set.
             */
            public String getCarCondition() {
                return CarCondition;
            }

            public void setCarCondition(String CarCondition) {
                this.CarCondition = CarCondition;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }
        }

        /**
         * The widest holder here, mixing Strings, ints, doubles, booleans and many Object slots.
         * Unlike the classes above, its setters take lowercase-led parameter names, and its
         * accessors appear in a different order from its fields; neither affects behaviour.
         */
        public static class EntityBean implements Serializable {

            /**
             * Under the JavaBeans rules the accessor getLoanNo names the property "loanNo",
             * because only the first letter is lowercased when the second letter is lowercase.
             */
            private String LoanNo;
            private int UserId;
            private int Templet;
            private int PeriodType;
            private String UserName;
            private int AddEmpId;
            private int AddEmp;
            private int AddEmpType;
            private int AddType;
            /**
             * From here on, the Object-typed fields accept null or any type, and each getter
             * returns the stored reference uncast.
             */
            private Object AddId;
            private String AddUserAcc;
            private Object LoanGov;
            private Object LoanGuarGov;
            /**
             * Because the first two letters are both uppercase, the JavaBeans rules keep the
             * property name as "VINNo" rather than lowercasing it; HXState below behaves the same
             * way.
             */
            private Object VINNo;
            private Object EngineNo;
            /**
             * Stored as a double, so arithmetic on this value and on LoanMoneyed, MinInvestMoney
             * and CreditMoney is binary floating point: 0.1 + 0.2 evaluates to
             * 0.30000000000000004, not 0.3, and exact equality checks on sums can fail.
             */
            private double LoanMoney;
            private double LoanMoneyed;
            private Object ActualMoney;
            private Object OverDueRate;
            private Object MaxOverDays;
            private Object OccupyMoney;
            /**
             * A double with no range check; negative values, NaN and infinity are all accepted by
             * its setter.
             */
            private double LoanRate;
            private Object LoanRatePlus;
            private int LoanInvestType;
            private double MinInvestMoney;
            /**
             * LoanPeriod, CurrPeriods and SumPeriods are independent ints; nothing here checks
             * that one is less than or equal to another, so CurrPeriods can exceed SumPeriods
             * without any error.
             */
            private int LoanPeriod;
            private int CurrPeriods;
            private double LoanSpeed;
            /**
             * An int with no fixed set of allowed values enforced in this class; any int passes
             * through the setter.
             */
            private int LoanState;
            private Object Phase;
            private Object ParentId;
            private Object ParentLoanId;
            private Object Remark;
            private String OldreqseqNo;
            private Object FullLoanOldreqseqNo;
            private Object HXState;
            private Object RepaymentForConmpnyOldreqseqNo;
            private Object ReserveStartTime;
            private Object ReserveEndTime;
            private Object ReserveMoney;
            private Object ReserveSpeed;
            /**
             * These date-like values are plain Strings, stored and returned as given with no
             * parsing, time zone handling or ordering check between StartDate and EndDate.
             */
            private String PublicDate;
            private int LoanType;
            private String AddDate;
            private String StartDate;
            private String EndDate;
            private Object FullDate;
            /**
             * A primitive boolean, false until set; its accessor is isDelsign, giving the
             * JavaBeans property "delsign".
             */
            private boolean Delsign;
            private boolean IsNeedPassWord;
            /**
             * Object-typed and held like any other field, so its value is included when the object
             * is serialized.
             */
            private Object PassWord;
            private String Introduction;
            private String Tariff;
            private Object Grantor;
            private Object Safety;
            private Object AssesOrgName;
            private String AssesPeopleName;
            private Object Reward;
            private Object RealPayDate;
            private Object CardMoney;
            private Object CardAssesMoney;
            private double CreditMoney;
            private int SumPeriods;
            private boolean IsRecommend;
            private Object Coefficient;
            private boolean ShowCarInfo;
            private int ShowCredit;
            private Object PeriodId;
            private boolean IsMortgageInfo;
            /**
             * Kept as an int even though named like a flag, so the setter accepts any int, not
             * only 0 and 1.
             */
            private int IsAotuLoan;
            private boolean IsNeedOprate;
            private Object Apointment;
            private Object LoanIntrol;
            private Object InvestAccs;
            private Object InvestEndTime;
            private Object PaymentAccs;
            private boolean IsNewPrivilege;
            private int PayType;
            private int ProductType;
            private int CollectType;
            private int ThirdHandler;
            private Object SiteAddress;
            private Object SiteName;

            /**
             * The accessor pairs start with the last two declared fields; order among members has
             * no effect on behaviour.
             */
            public Object getSiteAddress() {
                return SiteAddress;
            }

            /**
             * The parameter starts lowercase and so does not hide the field, which is why the
             * unqualified name on the left writes the field directly; this holds for every setter
             * in this class whose parameter is spelled differently from its field.
             */
            public void setSiteAddress(Object siteAddress) {
                SiteAddress = siteAddress;
            }

            public Object getSiteName() {
                return SiteName;
            }

            public void setSiteName(Object siteName) {
                SiteName = siteName;
            }

            public String getLoanNo() {
                return LoanNo;
            }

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

            /**
             * Returns the stored double as is; no rounding is applied.
             */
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

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int userId) {
                UserId = userId;
            }

            public int getThirdHandler() {
                return ThirdHandler;
            }

            public void setThirdHandler(int thirdHandler) {
                ThirdHandler = thirdHandler;
            }

            /**
             * getPublicDate and setPublicDate are separated by the LoanState pair; the pair still
             * works as one JavaBeans property because matching is by name, not position.
             */
            public String getPublicDate() {
                return PublicDate;
            }

            public int getLoanState() {
                return LoanState;
            }

            public void setLoanState(int loanState) {
                LoanState = loanState;
            }

            public void setPublicDate(String publicDate) {
                PublicDate = publicDate;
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

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String introduction) {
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

            public Object getSafety() {
                return Safety;
            }

            public void setSafety(Object safety) {
                Safety = safety;
            }

            public Object getAssesOrgName() {
                return AssesOrgName;
            }

            public void setAssesOrgName(Object assesOrgName) {
                AssesOrgName = assesOrgName;
            }

            public String getAssesPeopleName() {
                return AssesPeopleName;
            }

            public void setAssesPeopleName(String assesPeopleName) {
                AssesPeopleName = assesPeopleName;
            }

            public int getSumPeriods() {
                return SumPeriods;
            }

            public void setSumPeriods(int sumPeriods) {
                SumPeriods = sumPeriods;
            }

            public int getCurrPeriods() {
                return CurrPeriods;
            }

            public void setCurrPeriods(int currPeriods) {
                CurrPeriods = currPeriods;
            }


            public Object getLoanRatePlus() {
                return LoanRatePlus;
            }

            public void setLoanRatePlus(Object loanRatePlus) {
                LoanRatePlus = loanRatePlus;
            }

            public int getLoanInvestType() {
                return LoanInvestType;
            }

            public void setLoanInvestType(int loanInvestType) {
                LoanInvestType = loanInvestType;
            }

            /**
             * JavaBeans rules keep this property name as "VINNo", since the getter suffix starts
             * with two capitals.
             */
            public Object getVINNo() {
                return VINNo;
            }

            /**
             * Unlike its neighbours, this parameter has exactly the field's name, so the this
             * qualifier is required for the write to reach the field.
             */
            public void setVINNo(Object VINNo) {
                this.VINNo = VINNo;
            }

            public Object getEngineNo() {
                return EngineNo;
            }

            public void setEngineNo(Object engineNo) {
                EngineNo = engineNo;
            }

            public Object getActualMoney() {
                return ActualMoney;
            }

            public void setActualMoney(Object actualMoney) {
                ActualMoney = actualMoney;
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

            public Object getOccupyMoney() {
                return OccupyMoney;
            }

            public void setOccupyMoney(Object occupyMoney) {
                OccupyMoney = occupyMoney;
            }

            public Object getPhase() {
                return Phase;
            }

            public void setPhase(Object phase) {
                Phase = phase;
            }

            public Object getParentId() {
                return ParentId;
            }

            public void setParentId(Object parentId) {
                ParentId = parentId;
            }

            public Object getParentLoanId() {
                return ParentLoanId;
            }

            public void setParentLoanId(Object parentLoanId) {
                ParentLoanId = parentLoanId;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object remark) {
                Remark = remark;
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

            /**
             * Property name stays "HXState" under the JavaBeans rules, for the same two-capitals
             * reason as VINNo.
             */
            public Object getHXState() {
                return HXState;
            }

            /**
             * The parameter shares the field's name, so this.HXState is needed to assign the field
             * instead of the parameter.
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

            public Object getReserveStartTime() {
                return ReserveStartTime;
            }

            public void setReserveStartTime(Object reserveStartTime) {
                ReserveStartTime = reserveStartTime;
            }

            public Object getReserveEndTime() {
                return ReserveEndTime;
            }

            public void setReserveEndTime(Object reserveEndTime) {
                ReserveEndTime = reserveEndTime;
            }

            public Object getReserveMoney() {
                return ReserveMoney;
            }

            public void setReserveMoney(Object reserveMoney) {
                ReserveMoney = reserveMoney;
            }

            public Object getReserveSpeed() {
                return ReserveSpeed;
            }

            public void setReserveSpeed(Object reserveSpeed) {
                ReserveSpeed = reserveSpeed;
            }

            public Object getFullDate() {
                return FullDate;
            }

            public void setFullDate(Object fullDate) {
                FullDate = fullDate;
            }

            /**
             * Reads the primitive flag, which is false on a new instance.
             */
            public boolean isDelsign() {
                return Delsign;
            }

            public void setDelsign(boolean delsign) {
                Delsign = delsign;
            }

            /**
             * Stripping the "is" prefix gives "IsNeedPassWord", which is decapitalized to the
             * property name "isNeedPassWord".
             */
            public boolean isIsNeedPassWord() {
                return IsNeedPassWord;
            }

            public void setIsNeedPassWord(boolean isNeedPassWord) {
                IsNeedPassWord = isNeedPassWord;
            }

            /**
             * Returns whatever object was stored, unconverted and possibly null.
             */
            public Object getPassWord() {
                return PassWord;
            }

            public void setPassWord(Object passWord) {
                PassWord = passWord;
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

            public double getCreditMoney() {
                return CreditMoney;
            }

            public void setCreditMoney(double creditMoney) {
                CreditMoney = creditMoney;
            }

            /**
             * Another doubled-prefix accessor; its property name is "isRecommend".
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

            /**
             * Returns the raw int without mapping it to true or false.
             */
            public int getIsAotuLoan() {
                return IsAotuLoan;
            }

            public void setIsAotuLoan(int isAotuLoan) {
                IsAotuLoan = isAotuLoan;
            }

            public boolean isIsNeedOprate() {
                return IsNeedOprate;
            }

            public void setIsNeedOprate(boolean isNeedOprate) {
                IsNeedOprate = isNeedOprate;
            }

            public Object getApointment() {
                return Apointment;
            }

            public void setApointment(Object apointment) {
                Apointment = apointment;
            }

            public Object getLoanIntrol() {
                return LoanIntrol;
            }

            public void setLoanIntrol(Object loanIntrol) {
                LoanIntrol = loanIntrol;
            }

            public Object getInvestAccs() {
                return InvestAccs;
            }

            public void setInvestAccs(Object investAccs) {
                InvestAccs = investAccs;
            }

            public Object getInvestEndTime() {
                return InvestEndTime;
            }

            public void setInvestEndTime(Object investEndTime) {
                InvestEndTime = investEndTime;
            }

            public Object getPaymentAccs() {
                return PaymentAccs;
            }

            public void setPaymentAccs(Object paymentAccs) {
                PaymentAccs = paymentAccs;
            }

            public boolean isIsNewPrivilege() {
                return IsNewPrivilege;
            }

            public void setIsNewPrivilege(boolean isNewPrivilege) {
                IsNewPrivilege = isNewPrivilege;
            }

            /**
             * Reads the Id field declared just below; a field can appear after the methods that
             * use it because declaration order inside a class body does not matter.
             */
            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            /**
             * Declared after its accessors; like the other ints it reads 0 until setId is called.
             */
            private int Id;
        }

        /**
         * Backs isIsLogin and setIsLogin above; it is the only field in this graph whose name
         * starts lowercase, so its field name matches its JavaBeans property name "isLogin".
         */
        private boolean isLogin;
    }
}
