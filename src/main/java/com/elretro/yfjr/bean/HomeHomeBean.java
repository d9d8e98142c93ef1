/*
 * Models a home-screen response as a tree of serializable value holders: the outer object carries
 * a status flag and a message and wraps one ObjBean, which holds a list of banner entries and a
 * list of loan entries. Data moves only through paired getters and setters. Nothing is checked,
 * computed or copied, so a list or object passed to a setter is the same instance its getter later
 * returns. Fields typed Object accept any value, and primitive fields read zero or false until
 * set. No serialVersionUID is declared, so adding, removing or retyping a field changes the
 * computed one and stops older serialized instances from loading.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this envelope also serializes obj and both of its lists, so every object reachable
 * from it must be serializable. The List field type does not guarantee that; the list instance
 * passed in decides it.
 */
public class HomeHomeBean implements Serializable{

    /**
     * Primitive, so a flag that was never assigned reads false, the same as an explicit false. The
     * field name starts with a capital letter, but the accessors follow bean naming, so the bean
     * property is "status", not "Status".
     */
    private boolean Status;
    /**
     * Null until setMessage is called; no default text is supplied.
     */
    private String Message;
    /**
     * Null until setObj is called, so a chain such as getObj().getLoanList() throws
     * NullPointerException when no payload was set.
     */
    private ObjBean obj;

    /**
     * Returns the stored flag with no other logic. The is-prefix makes this the read method for
     * the boolean property "status".
     */
    public boolean isStatus() {
        return Status;
    }

    /**
     * Stores the value as given; nothing else in the envelope changes with it.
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

    /**
     * Returns the instance held in the field, so edits made through it are seen by anyone else
     * holding this envelope.
     */
    public ObjBean getObj() {
        return obj;
    }

    /**
     * Keeps the reference passed in, null included, without taking a copy.
     */
    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static nested, so it can be created on its own without an enclosing HomeHomeBean; it only
     * groups the two lists.
     */
    public static class ObjBean implements Serializable{
        /**
         * Either list may be null or empty. Nothing here replaces null with an empty list, so
         * callers must check before iterating.
         */
        private List<BannerListBean> bannerList;
        private List<LoanListBean> loanList;

        /**
         * Returns the held list itself, so adding or removing items through the result changes
         * this bean's contents.
         */
        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show through getBannerList.
         */
        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        /**
         * Same sharing rule as getBannerList: the live list is returned, not a copy.
         */
        public List<LoanListBean> getLoanList() {
            return loanList;
        }

        public void setLoanList(List<LoanListBean> loanList) {
            this.loanList = loanList;
        }

        /**
         * One banner record: a flat set of fields with matching accessors and no behaviour of its
         * own. The accessors appear in a different order from the fields, which has no effect on
         * what they return.
         */
        public static class BannerListBean implements Serializable{
            /**
             * Primitive int fields such as Id, ClassId, AddEmployee and ArticleType read 0 when
             * never set, so 0 cannot be told apart from a missing value.
             */
            private int Id;
            private int ClassId;
            private String ClassName;
            private String Name;
            /**
             * Object-typed fields take any value, including null. A reader must test the runtime
             * type with instanceof before casting; a String stored here comes back typed only as
             * Object.
             */
            private Object ArticleTitle;
            private Object ArticleContent;
            /**
             * With the is-prefix accessor isIsTop, bean introspection strips "is" and yields the
             * property name "isTop", not "top".
             */
            private boolean IsTop;
            private Object ArticleSource;
            private int AddEmployee;
            /**
             * Kept as text exactly as set; this class does no date parsing or format check.
             */
            private String AddDate;
            private int ArticleType;
            /**
             * Read through isArticleDel, which gives the bean property "articleDel"; an unset
             * value reads false.
             */
            private boolean ArticleDel;
            private Object ArticleUrl;
            private Object ArticleCount;
            /**
             * Stored as an opaque string; nothing here checks whether it is null or empty.
             */
            private String ArticlePhoto;
            private Object ArticleSum;
            private Object ArticleSort;
            private Object Tags;

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            /**
             * Returns Object, so callers get no compile-time type. A cast to the wrong type fails
             * at runtime with ClassCastException.
             */
            public Object getArticleTitle() {
                return ArticleTitle;
            }

            public void setArticleTitle(Object ArticleTitle) {
                this.ArticleTitle = ArticleTitle;
            }

            public Object getArticleContent() {
                return ArticleContent;
            }

            public void setArticleContent(Object ArticleContent) {
                this.ArticleContent = ArticleContent;
            }

            /**
             * isIsTop maps to the property "isTop", and setIsTop maps to the same name, so
             * introspection sees the two as one read/write pair.
             */
            public boolean isIsTop() {
                return IsTop;
            }

            public void setIsTop(boolean IsTop) {
                this.IsTop = IsTop;
            }

            public Object getArticleSource() {
                return ArticleSource;
            }

            public void setArticleSource(Object ArticleSource) {
                this.ArticleSource = ArticleSource;
            }

            public int getAddEmployee() {
                return AddEmployee;
            }

            public void setAddEmployee(int AddEmployee) {
                this.AddEmployee = AddEmployee;
            }

            /**
             * Returns the stored text unchanged, so sorting by this value compares strings, not
             * dates.
             */
            public String getAddDate() {
                return AddDate;
            }

            public void setAddDate(String AddDate) {
                this.AddDate = AddDate;
            }

            public int getArticleType() {
                return ArticleType;
            }

            public void setArticleType(int ArticleType) {
                this.ArticleType = ArticleType;
            }

            /**
             * Reports only the stored flag. An unset value reads false, which cannot be told apart
             * from an explicit false.
             */
            public boolean isArticleDel() {
                return ArticleDel;
            }

            public void setArticleDel(boolean ArticleDel) {
                this.ArticleDel = ArticleDel;
            }

            public Object getArticleUrl() {
                return ArticleUrl;
            }

            public void setArticleUrl(Object ArticleUrl) {
                this.ArticleUrl = ArticleUrl;
            }

            public Object getArticleCount() {
                return ArticleCount;
            }

            public void setArticleCount(Object ArticleCount) {
                this.ArticleCount = ArticleCount;
            }

            public String getArticlePhoto() {
                return ArticlePhoto;
            }

            public void setArticlePhoto(String ArticlePhoto) {
                this.ArticlePhoto = ArticlePhoto;
            }

            public Object getArticleSum() {
                return ArticleSum;
            }

            public void setArticleSum(Object ArticleSum) {
                this.ArticleSum = ArticleSum;
            }

            public Object getArticleSort() {
                return ArticleSort;
            }

            public void setArticleSort(Object ArticleSort) {
                this.ArticleSort = ArticleSort;
            }

            public Object getTags() {
                return Tags;
            }

            public void setTags(Object Tags) {
                this.Tags = Tags;
            }

            /**
             * These accessors sit last in the class but read and write the int field declared
             * first; an unset Id returns 0.
             */
            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }
        }

        /**
         * One loan record holding many independent fields. No accessor derives one value from
         * another, so related amounts and dates stay consistent only if whoever fills the bean
         * keeps them so.
         */
        public static class LoanListBean implements Serializable{
            /**
             * The first three fields use lowercase names, unlike the rest. Their bean properties
             * are "nowTime", "countTime" and "time", while a field such as LoanNo maps to the
             * property "loanNo".
             */
            private String nowTime;
            /**
             * A primitive long, so it reads 0 when never set. Nothing here compares it with
             * nowTime or time.
             */
            private long countTime;
            private String time;
            /**
             * Declared here, but its accessors sit at the end of the class; an unset value reads
             * 0.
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
            /**
             * Amounts and rates are doubles, so arithmetic on them follows binary floating point:
             * 0.1 + 0.2 gives 0.30000000000000004. Round results before comparing or displaying
             * them.
             */
            private double LoanMoney;
            /**
             * No rule ties LoanMoneyed to LoanMoney, so a value above LoanMoney is stored as
             * given.
             */
            private double LoanMoneyed;
            private double LoanRate;
            /**
             * LoanPeriod and PeriodType are stored separately; nothing in this class combines them
             * into a duration.
             */
            private int LoanPeriod;
            private int PeriodType;
            private double LoanSpeed;
            private double MinInvestMoney;
            private int PayType;
            private int ProductType;
            private int CollectType;
            private Object LoanIntrol;
            /**
             * Any int is accepted, since the class defines no set of allowed states.
             */
            private int LoanState;
            private String PublicDate;
            private Object ActualMoney;
            private Object FullDate;
            private int LoanType;
            private String AddDate;
            private String StartDate;
            private String EndDate;
            /**
             * Read through isDelsign, which gives the property "delsign".
             */
            private boolean Delsign;
            /**
             * IsNeedPassWord and PassWord are independent: the flag can be true while PassWord
             * stays null, and nothing here checks one against the other.
             */
            private boolean IsNeedPassWord;
            private Object PassWord;
            private Object Introduction;
            private String Tariff;
            private Object Grantor;
            private String Safety;
            private String AssesOrgName;
            private String AssesPeopleName;
            private int Reward;
            private Object RealPayDate;
            private Object CardMoney;
            private Object CardAssesMoney;
            private Object CreditMoney;
            private Object SumPeriods;
            private Object CurrPeriods;
            /**
             * Read through isIsRecommend, which bean introspection maps to the property
             * "isRecommend".
             */
            private boolean IsRecommend;
            private Object Coefficient;
            private Object ParentId;
            private boolean ShowCarInfo;
            /**
             * ShowCredit is an int while ShowCarInfo beside it is a boolean, so the two cannot be
             * read or tested the same way.
             */
            private int ShowCredit;
            private Object PeriodId;
            private Object SiteName;
            private Object SiteAddress;
            private boolean IsMortgageInfo;
            private int Templet;
            /**
             * isIsAotuLoan and setIsAotuLoan share the property name "isAotuLoan". The spelling
             * must match exactly for any name-based binding.
             */
            private boolean IsAotuLoan;
            private boolean IsNeedOprate;
            private Object Phase;
            private Object ParentLoanId;
            private Object Apointment;
            private Object OverDueRate;
            private Object MaxOverDays;
            private Object LoanRatePlus;
            /**
             * OldreqseqNo is a String, but FullLoanOldreqseqNo and RepaymentForConmpnyOldreqseqNo
             * are Object, so only the first can be used as text without a cast.
             */
            private String OldreqseqNo;
            private Object FullLoanOldreqseqNo;
            private Object HXState;
            private Object RepaymentForConmpnyOldreqseqNo;
            private int ThirdHandler;
            private Object OccupyMoney;
            /**
             * Typed Object, unlike the int Id, so an unset value reads null rather than 0.
             */
            private Object UserId;

            /**
             * Returns the stored text; no current time is computed here.
             */
            public String getNowTime() {
                return nowTime;
            }

            public void setNowTime(String nowTime) {
                this.nowTime = nowTime;
            }

            /**
             * Returns the primitive long, so callers receive 0 rather than null when nothing was
             * set.
             */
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
             * Returns a primitive double, so an unset amount reads 0.0.
             */
            public double getLoanMoney() {
                return LoanMoney;
            }

            public void setLoanMoney(double LoanMoney) {
                this.LoanMoney = LoanMoney;
            }

            /**
             * Returns the stored value only. Nothing subtracts it from getLoanMoney to give a
             * remaining amount.
             */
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
             * Returns whatever int was last set; callers must handle values they do not recognise.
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
             * Reports only the flag and does not look at PassWord.
             */
            public boolean isIsNeedPassWord() {
                return IsNeedPassWord;
            }

            public void setIsNeedPassWord(boolean IsNeedPassWord) {
                this.IsNeedPassWord = IsNeedPassWord;
            }

            /**
             * Returns Object, so a caller expecting text must check the runtime type first.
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

            public int getReward() {
                return Reward;
            }

            public void setReward(int Reward) {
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

            /**
             * Unset, this returns 0, the same as an explicit 0.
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

            public Object getUserId() {
                return UserId;
            }

            public void setUserId(Object UserId) {
                this.UserId = UserId;
            }

            /**
             * These accessors read and write the int Id declared near the top; it is 0 when unset.
             */
            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }
        }
    }
}
