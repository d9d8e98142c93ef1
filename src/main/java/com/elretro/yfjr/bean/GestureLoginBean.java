/*
 * Keeps a status flag, a message and one nested ObjBean record of many user fields as plain
 * serializable data. Every property is a private field reached through one getter and one setter
 * that read or write it directly, with no checking, conversion or copying, so whatever a caller
 * sets is exactly what later callers get back. Values enter only through the setters and leave
 * only through the getters, and nothing is derived from them. The outer object and ObjBean share
 * nothing except the obj reference the outer one holds, and no order of calls is required.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the runtime derives one from the class
 * structure; adding, removing or retyping a field changes it, and data serialized before such a
 * change will fail to deserialize afterwards.
 */
public class GestureLoginBean implements Serializable {

    /**
     * A primitive boolean, so it reads false until setStatus is called and cannot tell an unset
     * status from an explicit false.
     */
    private boolean Status;
    private String Message;
    /**
     * Null until setObj is called, so getObj can return null and callers must check it before
     * reading any user field.
     */
    private ObjBean obj;

    /**
     * Boolean getters use the is prefix plus the field name, so this one is isStatus rather than
     * getStatus.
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

    /**
     * Accepts null or any text, including an empty string, and stores it unchanged; getMessage
     * returns exactly that value.
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Stores the reference it is given without copying, so a change made to that ObjBean through
     * any other reference shows here too; passing null clears the nested record.
     */
    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static, so an ObjBean can be created and used without any GestureLoginBean; it must itself
     * implement Serializable, since serializing a GestureLoginBean whose obj is non-null would
     * otherwise throw NotSerializableException.
     */
    public static class ObjBean implements Serializable {

        /**
         * Field names begin with a capital letter, and each accessor appends that exact name to
         * get, set or is; keep a field and its accessors named in step when renaming either.
         */
        private String UserName;
        /**
         * Declared as Object, so it accepts any value and the class imposes no type; a reader must
         * check or cast what getRealName returns, and the same holds for every other Object-typed
         * field here.
         */
        private Object RealName;
        private String UserPwd;
        private Object DealPwd;
        /**
         * Primitive int fields such as this one read 0 until set, so an unset value cannot be told
         * apart from a real 0.
         */
        private int UserType;
        private Object CardType;
        private Object CardNo;
        /**
         * Primitive boolean, read as false until setUserSex is called; like the other boolean
         * fields here it has no unset state.
         */
        private boolean UserSex;
        private Object UserBirth;
        private String UserNation;
        private Object UserNative;
        private Object UserSheng;
        private String UserPhone;
        private Object UserEmail;
        private int UserMarry;
        private Object MonthIncome;
        /**
         * LoginCount is a plain int set only through setLoginCount, which stores any value,
         * negatives included; the class never increments it itself.
         */
        private int LoginCount;
        private Object UserPic;
        /**
         * This field, LoanCredit and CreditSett hold binary floating-point doubles, so a decimal
         * such as 0.1 is stored only approximately and sums of them can drift in the last digits.
         */
        private double UserScore;
        private Object ScoreEditDate;
        private int UserState;
        private boolean AutomaticInvest;
        private Object UserRecommend;
        private Object UserRecommendedName;
        private int UserRecommendType;
        private double LoanCredit;
        private double CreditSett;
        /**
         * Kept as a String and never parsed here, so any check of the date format falls to the
         * code that reads it; LastTime is handled the same way.
         */
        private String AddDate;
        private boolean RealnameProve;
        private boolean BindingMobile;
        private boolean BindingEmail;
        private boolean BindingBankcard;
        private Object VerifyCode;
        private Object VerifyDate;
        private Object MobileDate;
        private Object ManagerID;
        private Object ManagerName;
        private boolean VIP;
        private String LastTime;
        private boolean IsOnline;
        private String PWDLevel;
        private Object ParentId;
        private boolean IsFinancial;
        private Object VIPLevel;
        private Object VIPName;
        private Object Education;
        private Object RegisteredResidence;
        private Object Address;
        /**
         * ClientSource is an int whose values carry no meaning inside this class; it is stored and
         * returned unchanged.
         */
        private int ClientSource;
        private Object Weixin;
        private Object SettMoney;
        private Object Mark;
        private Object QQ;
        private Object MarkDate;
        private Object InvestMoneyTotal;
        private Object UserRecommendCount;
        private Object UserRecommendLevel;
        /**
         * Ext1 to Ext6 are six Object slots that nothing in this class gives a meaning to; each is
         * stored and returned as is.
         */
        private Object Ext1;
        private Object Ext2;
        private Object Ext3;
        private Object Ext4;
        private Object Ext5;
        private Object Ext6;
        /**
         * Token, GesturePwd and UserPwd are ordinary String fields, so they are written out with
         * the rest of the object like any other non-transient field when it is serialized.
         */
        private String Token;
        private String GesturePwd;
        /**
         * Primitive int, so it is 0 until setId is called.
         */
        private int Id;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public Object getRealName() {
            return RealName;
        }

        public void setRealName(Object RealName) {
            this.RealName = RealName;
        }

        public String getUserPwd() {
            return UserPwd;
        }

        public void setUserPwd(String UserPwd) {
            this.UserPwd = UserPwd;
        }

        public Object getDealPwd() {
            return DealPwd;
        }

        public void setDealPwd(Object DealPwd) {
            this.DealPwd = DealPwd;
        }

        /**
         * Returns the stored int directly, giving 0 both before any set and after setUserType(0).
         */
        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public Object getCardType() {
            return CardType;
        }

        public void setCardType(Object CardType) {
            this.CardType = CardType;
        }

        public Object getCardNo() {
            return CardNo;
        }

        public void setCardNo(Object CardNo) {
            this.CardNo = CardNo;
        }

        public boolean isUserSex() {
            return UserSex;
        }

        public void setUserSex(boolean UserSex) {
            this.UserSex = UserSex;
        }

        public Object getUserBirth() {
            return UserBirth;
        }

        public void setUserBirth(Object UserBirth) {
            this.UserBirth = UserBirth;
        }

        public String getUserNation() {
            return UserNation;
        }

        public void setUserNation(String UserNation) {
            this.UserNation = UserNation;
        }

        public Object getUserNative() {
            return UserNative;
        }

        public void setUserNative(Object UserNative) {
            this.UserNative = UserNative;
        }

        public Object getUserSheng() {
            return UserSheng;
        }

        public void setUserSheng(Object UserSheng) {
            this.UserSheng = UserSheng;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String UserPhone) {
            this.UserPhone = UserPhone;
        }

        public Object getUserEmail() {
            return UserEmail;
        }

        public void setUserEmail(Object UserEmail) {
            this.UserEmail = UserEmail;
        }

        public int getUserMarry() {
            return UserMarry;
        }

        public void setUserMarry(int UserMarry) {
            this.UserMarry = UserMarry;
        }

        public Object getMonthIncome() {
            return MonthIncome;
        }

        public void setMonthIncome(Object MonthIncome) {
            this.MonthIncome = MonthIncome;
        }

        public int getLoginCount() {
            return LoginCount;
        }

        public void setLoginCount(int LoginCount) {
            this.LoginCount = LoginCount;
        }

        public Object getUserPic() {
            return UserPic;
        }

        public void setUserPic(Object UserPic) {
            this.UserPic = UserPic;
        }

        public double getUserScore() {
            return UserScore;
        }

        public void setUserScore(double UserScore) {
            this.UserScore = UserScore;
        }

        public Object getScoreEditDate() {
            return ScoreEditDate;
        }

        public void setScoreEditDate(Object ScoreEditDate) {
            this.ScoreEditDate = ScoreEditDate;
        }

        public int getUserState() {
            return UserState;
        }

        public void setUserState(int UserState) {
            this.UserState = UserState;
        }

        public boolean isAutomaticInvest() {
            return AutomaticInvest;
        }

        public void setAutomaticInvest(boolean AutomaticInvest) {
            this.AutomaticInvest = AutomaticInvest;
        }

        public Object getUserRecommend() {
            return UserRecommend;
        }

        public void setUserRecommend(Object UserRecommend) {
            this.UserRecommend = UserRecommend;
        }

        public Object getUserRecommendedName() {
            return UserRecommendedName;
        }

        public void setUserRecommendedName(Object UserRecommendedName) {
            this.UserRecommendedName = UserRecommendedName;
        }

        public int getUserRecommendType() {
            return UserRecommendType;
        }

        public void setUserRecommendType(int UserRecommendType) {
            this.UserRecommendType = UserRecommendType;
        }

        /**
         * Returns the double exactly as stored, with no rounding; after setLoanCredit(1.005) it
         * returns the nearest binary value, which lies slightly below 1.005.
         */
        public double getLoanCredit() {
            return LoanCredit;
        }

        public void setLoanCredit(double LoanCredit) {
            this.LoanCredit = LoanCredit;
        }

        public double getCreditSett() {
            return CreditSett;
        }

        public void setCreditSett(double CreditSett) {
            this.CreditSett = CreditSett;
        }

        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String AddDate) {
            this.AddDate = AddDate;
        }

        public boolean isRealnameProve() {
            return RealnameProve;
        }

        public void setRealnameProve(boolean RealnameProve) {
            this.RealnameProve = RealnameProve;
        }

        public boolean isBindingMobile() {
            return BindingMobile;
        }

        public void setBindingMobile(boolean BindingMobile) {
            this.BindingMobile = BindingMobile;
        }

        public boolean isBindingEmail() {
            return BindingEmail;
        }

        public void setBindingEmail(boolean BindingEmail) {
            this.BindingEmail = BindingEmail;
        }

        public boolean isBindingBankcard() {
            return BindingBankcard;
        }

        public void setBindingBankcard(boolean BindingBankcard) {
            this.BindingBankcard = BindingBankcard;
        }

        public Object getVerifyCode() {
            return VerifyCode;
        }

        public void setVerifyCode(Object VerifyCode) {
            this.VerifyCode = VerifyCode;
        }

        public Object getVerifyDate() {
            return VerifyDate;
        }

        public void setVerifyDate(Object VerifyDate) {
            this.VerifyDate = VerifyDate;
        }

        public Object getMobileDate() {
            return MobileDate;
        }

        public void setMobileDate(Object MobileDate) {
            this.MobileDate = MobileDate;
        }

        public Object getManagerID() {
            return ManagerID;
        }

        public void setManagerID(Object ManagerID) {
            this.ManagerID = ManagerID;
        }

        public Object getManagerName() {
            return ManagerName;
        }

        public void setManagerName(Object ManagerName) {
            this.ManagerName = ManagerName;
        }

        /**
         * Returns false for any ObjBean whose setVIP was never called, as with every boolean flag
         * here.
         */
        public boolean isVIP() {
            return VIP;
        }

        public void setVIP(boolean VIP) {
            this.VIP = VIP;
        }

        public String getLastTime() {
            return LastTime;
        }

        public void setLastTime(String LastTime) {
            this.LastTime = LastTime;
        }

        /**
         * Built from the field name IsOnline with the is prefix, which gives the doubled name
         * isIsOnline; isIsFinancial follows the same pattern.
         */
        public boolean isIsOnline() {
            return IsOnline;
        }

        public void setIsOnline(boolean IsOnline) {
            this.IsOnline = IsOnline;
        }

        /**
         * PWDLevel is kept as a String rather than a number, so any numeric use needs the caller
         * to parse it.
         */
        public String getPWDLevel() {
            return PWDLevel;
        }

        public void setPWDLevel(String PWDLevel) {
            this.PWDLevel = PWDLevel;
        }

        public Object getParentId() {
            return ParentId;
        }

        public void setParentId(Object ParentId) {
            this.ParentId = ParentId;
        }

        public boolean isIsFinancial() {
            return IsFinancial;
        }

        public void setIsFinancial(boolean IsFinancial) {
            this.IsFinancial = IsFinancial;
        }

        public Object getVIPLevel() {
            return VIPLevel;
        }

        public void setVIPLevel(Object VIPLevel) {
            this.VIPLevel = VIPLevel;
        }

        public Object getVIPName() {
            return VIPName;
        }

        public void setVIPName(Object VIPName) {
            this.VIPName = VIPName;
        }

        public Object getEducation() {
            return Education;
        }

        public void setEducation(Object Education) {
            this.Education = Education;
        }

        public Object getRegisteredResidence() {
            return RegisteredResidence;
        }

        public void setRegisteredResidence(Object RegisteredResidence) {
            this.RegisteredResidence = RegisteredResidence;
        }

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public int getClientSource() {
            return ClientSource;
        }

        public void setClientSource(int ClientSource) {
            this.ClientSource = ClientSource;
        }

        public Object getWeixin() {
            return Weixin;
        }

        public void setWeixin(Object Weixin) {
            this.Weixin = Weixin;
        }

        public Object getSettMoney() {
            return SettMoney;
        }

        public void setSettMoney(Object SettMoney) {
            this.SettMoney = SettMoney;
        }

        public Object getMark() {
            return Mark;
        }

        public void setMark(Object Mark) {
            this.Mark = Mark;
        }

        public Object getQQ() {
            return QQ;
        }

        public void setQQ(Object QQ) {
            this.QQ = QQ;
        }

        public Object getMarkDate() {
            return MarkDate;
        }

        public void setMarkDate(Object MarkDate) {
            this.MarkDate = MarkDate;
        }

        public Object getInvestMoneyTotal() {
            return InvestMoneyTotal;
        }

        public void setInvestMoneyTotal(Object InvestMoneyTotal) {
            this.InvestMoneyTotal = InvestMoneyTotal;
        }

        public Object getUserRecommendCount() {
            return UserRecommendCount;
        }

        public void setUserRecommendCount(Object UserRecommendCount) {
            this.UserRecommendCount = UserRecommendCount;
        }

        public Object getUserRecommendLevel() {
            return UserRecommendLevel;
        }

        public void setUserRecommendLevel(Object UserRecommendLevel) {
            this.UserRecommendLevel = UserRecommendLevel;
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

        /**
         * Returns null until setToken stores a value.
         */
        public String getToken() {
            return Token;
        }

        /**
         * Stores the token string as given; null is accepted and then returned by getToken.
         */
        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getGesturePwd() {
            return GesturePwd;
        }

        /**
         * Replaces any earlier gesture value with no check on its form or length; null is
         * accepted.
         */
        public void setGesturePwd(String GesturePwd) {
            this.GesturePwd = GesturePwd;
        }

        public int getId() {
            return Id;
        }

        /**
         * Setting Id changes only this ObjBean; the outer GestureLoginBean keeps no copy of it,
         * since it holds only the reference.
         */
        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
