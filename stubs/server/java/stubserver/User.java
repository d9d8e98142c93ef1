// Part of the replacement server for the app's backend (stubs/server): a user and the one account it holds.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

/** The fields that are serialized are the ones the app reads as account/auth's {@code data}. */
public class User {
    public String id, mobile, realname, idNo, gender, age, birth;
    public String accountNo, bindCardNo, bindCardBankName, assessmentLevel, readOrNot;
    public Long registerTime, lastLoginTime, openAccountTime, bindCardTime, readTime, assessmentTime;
    public boolean autoInvest;
    public int userAuth = 1;
    public double availableBalance, frozenBalance, wayBalance;

    /** The plain password, as the seed file gives it; replaced by {@link #passwordMd5} at load. */
    @JSONField(serialize = false)
    public String password;
    /** Lowercase hex MD5 of the login password, the form in which login, register and findPassword send it. */
    @JSONField(serialize = false)
    public String passwordMd5;
    /** The trade (deal) password in plain text, as set_dealpwd and reset_trans_code send it. */
    @JSONField(serialize = false)
    public String dealPassword;
    @JSONField(serialize = false)
    public String recommendCode, referrerId, deviceId, avatar;
    @JSONField(serialize = false)
    public boolean gesture;
    /** The last risk-assessment audit record (account/riskAssessment), or null. */
    @JSONField(serialize = false)
    public JSONObject audit;

    public double getBalance() {
        return Store.round(availableBalance + frozenBalance);
    }

    public String getAccountType() {
        return String.valueOf(userAuth);
    }
}
