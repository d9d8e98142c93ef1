/*
 * Holds the app's network endpoints as string constants, each built by joining a base prefix and a
 * path, plus server result codes and two message strings. The URL_ constants are built on API, and
 * the lowercase ones further down are built on HOST3. Constants that end in '=' or '/' are
 * prefixes the caller must complete: for example, bid + "7" gives HOST3 + "project/7". Several
 * login and registration URLs embed device_id, which is read from MyApplication when this class is
 * first initialized, so that instance must already exist before any field here is touched.
 */
package com.elretro.yfjr.utils;

import com.elretro.yfjr.base.MyApplication;

public class Urls {

    /**
     * Base for the URL_ constants that concatenate it, so changing it retargets all of them at
     * once.
     */
    public static final String API = "https://192.168.10.101:3000/api/p2p/";
    public static final String HOST = "https://192.168.10.101:3000/api/";

    public static final String API2 = "https://192.168.10.111:81/api/p2p/";
    public static final String HOST2 = "https://192.168.10.111:81/api/";

    /**
     * Base for the lowercase endpoint constants below; each appends its path directly, as in HOST3
     * + "loan/apply".
     */
    public static final String HOST3 = "https://www.lending.example/api/";

    /**
     * Because API is a literal, each of these folds into a single compile-time constant string:
     * URL_GET_CODE is API's text followed by send_valid_code.
     */
    public static final String
            URL_ACCOUNT_MONEY = API + "get_user_money",
            URL_ACCOUNT_SETTING = API + "info_settings",
            URL_RECOMMEND_TOTAL = API + "get_recommend_totals",
            URL_GET_CODE = API + "send_valid_code",
            URL_MODIFY_USER_INFO = API + "set_user_info",
            URL_RESET_DEAL_PWD = API + "reset_trans_code",
            URL_CHECK_PHONE_NUM = API + "check_phone";

    /**
     * Static fields initialize in textual order, so this runs before smsCode, login, register and
     * resignin read it. Those finals keep the value seen at that moment, and assigning device_id
     * later does not change them. A null from getInstance would throw during class initialization.
     */
    public static String device_id = MyApplication.getInstance().getImei();

    /**
     * URL_AQ_GPS, URL_CCTV, URL_HF_GPS and URL_VERSION_CONTROL are full literals rather than
     * API-based, so changing API leaves them as they are.
     */
    public static final String
            URL_BIND_NEWPHONE = API + "set_userphone",

    URL_HELP_OR_SERVICE_LIST = API + "article_list",
            URL_SERVICE_DETAIL = API + "article_info",
            URL_AQ_GPS = "https://www.lending.example/Special/GetYiJiaYiGps",
            URL_CCTV = "https://www.lending.example:8000/App/get_camera",
            URL_HF_GPS = "https://www.lending.example/Special/GetGps",
            URL_GESTURE = API + "gesture",
            URL_VERSION_CONTROL = "https://www.lending.example/api/sysdictionary/app/version?=" + "4.2.5" + "&client=ANDROID",
            URL_CT_RECORD = API + "get_recharge_record",
            URL_PROJECT_DETAIL = API + "get_apply_info",
            URL_FENGKONG_SHENHE = API + "get_image_by_apply",
            URL_RECOMMEND_RECORD = API + "get_recommend_list",
            URL_GET_ACCOUNT_HOME_DATA = API + "get_user",
            URL_KAIHU = API + "hx_open_acc";


    public static final String
            URL_INVITE_ID = API + "get_recommend_code";

    public static final String
            URL_MODIFY_LOGINPWD = API + "set_pass";

    public static final String
            URL_MODIFY_DEALPWD = API + "set_dealpwd";

    public static final String
            URL_INVEST_RECORD = API + "get_invest_list_by_apply";


    public static final String URL_RED_PACKAGE = API + "vouchers";

    public static final String URL_MESSAGE_LIST = API + "get_msg",
            URL_MESSAGE_READ = API + "set_msg_read";


    public static final String URL_HKRL = API + "repayment_calendar";


    public static final String HostImag = "http://www.lending.example/resource/";

    /**
     * 服务器返回结果代码
     */
    public static final int s0 = 0;
    public static final int s401 = 401;
    public static final int s9998 = 9998;
    public static final int s9999 = 9999;

    public static final String istoken = "您的账号已过期，请重新登录！";
    public static final String netMes = "网络状态不佳！";

/*******************************************************/


    public static final String system_summary = HOST3 + "system/summary";


    /**
     * The caller appends the loan type after loanType=; an empty suffix sends the parameter with
     * no value.
     */
    public static final String rates_list = HOST3 + "loan/rates/list?loanType=";
    /**
     * Client and version are fixed in the query, and only the accountId value is left for the
     * caller to append.
     */
    public static final String open = HOST3 + "account/open?client=ANDROID&version=1.3.6&accountId=";

    //查询用户余额接口
    public static final String refreshBalance = HOST3 + "account/refreshBalance";

    /**
     * 标的列表
     */
    public static final String list = HOST3 + "project/list";

    /**
     * 投资
     */
    public static final String invest = HOST3 + "project/invest?client=ANDROID";


    /**
     * 借款
     */
    public static final String apply = HOST3 + "loan/apply";


    /**
     * 借款
     */
    public static final String loan = HOST3 + "loan/";

    /**
     * 获取验证码
     */
    public static final String smsCode = HOST3 + "account/auth/register/smsCode?client=ANDROID&deviceId=" + device_id;

    /**
     * 获取提前还款信息
     */
    public static final String aheadRepay = HOST3 + "loan/aheadRepay?loanId=";
    /**
     * Like aheadRepay, this ends at loanId= and needs the loan id appended; it differs from
     * aheadRepay_amount only in the path segment.
     */
    public static final String amount = HOST3 + "loan/repay/amount?loanId=";
    public static final String aheadRepay_amount = HOST3 + "loan/aheadRepay/amount?loanId=";

    /**
     * 还款
     */
    public static final String repay = HOST3 + "loan/repay?loanId=";

    /**
     * 还款计划
     */
    public static final String repayplan = HOST3 + "loan/repayplan";


    /**
     * 借款人  //  还款明细
     */
    public static final String repayPlanDetail = HOST3 + "repayPlanDetail/list/";

    /**
     * 借款人  //  还款明细
     */
    public static final String withPlans = HOST3 + "loan/withPlans/";


    /**
     * 提现
     */
    public static final String withdraw = HOST3 + "withdraw?accountId=";

    /**
     * 提交风险评估
     */
    public static final String riskAssessment = HOST3 + "account/riskAssessment";


    /**
     * 获取公告信息
     */
    public static final String news_list = HOST3 + "news/list";


    /**
     * 用户登陆Url
     */
    public static final String login = HOST3 + "account/auth/login?client=ANDROID&deviceId=" + device_id;


    /**
     * 退出登录用户Url
     */
    public static final String logout = HOST3 + "account/auth/logout";


    /**
     * 用户注册Url
     */
    public static final String register = HOST3 + "account/auth/register?client=ANDROID&deviceId=" + device_id;


    /**
     * 忘记密码
     */
    public static final String findPassword = HOST3 + "account/auth/findPassword?client=ANDROID";

    /**
     * 充值
     */
    public static final String topup = HOST3 + "topup?accountId=";

    /**
     * 我的摘要
     */
    public static final String summary = HOST3 + "account/summary";


    /**
     * 查询投资记录 projectId=
     */
    public static final String records = HOST3 + "project/invest/records?projectId=";

    public static final String validatePwd = HOST3 + "project/validatePwd";


    /**
     * 查询用户开户、充值等订单
     */

    public static final String accountOrders = HOST3 + "account/orders";


    /**
     * The query already carries client=ANDROID, so a caller adding parameters must join them with
     * '&' rather than '?'.
     */
    public static final String auth = HOST3 + "account/auth?client=ANDROID";

    /**
     * 借款人帐列表
     */
    public static final String loan_account_borrowing = HOST3 + "loan/account/borrowing";
    public static final String loan_account_apply = HOST3 + "loan/account/apply";
    public static final String loan_account_repayable = HOST3 + "loan/account/repayable";
    public static final String repayable_amount = HOST3 + "loan/account/repayable/amount";

    /**
     * Same string as loan_account_repayable, so either field reaches the same endpoint.
     */
    public static final String loan_repayable = HOST3 + "loan/account/repayable";


    /**
     * 获取标的
     */
    public static final String bid = HOST3 + "project/";

    /**
     * Takes no query prefix, so whatever request data it needs is not appended to this string.
     */
    public static final String rna = HOST3 + "account/rna";


    /**
     * 投资还款计划
     */
    public static final String calendar = HOST3 + "account/return/records";

    /**
     * 用户已投借款
     */
    public static final String accountalready = HOST3 + "account/already";
    /**
     * Same string as system_summary above.
     */
    public static final String systemsummary = HOST3 + "system/summary";
    public static final String goriskAssessment = HOST3 + "account/goriskAssessment";


    public static final String evaluation = HOST3 + "info/evaluation.html";


    /**
     * Like impower, this fixes client=ANDROID and leaves accountId last for the caller to fill in.
     */
    public static final String bindCard = HOST3 + "account/bindCard?client=ANDROID&accountId=";

    public static final String impower = HOST3 + "account/impower?client=ANDROID&accountId=";

    /**
     *找回密码的获取验证码
     */
    public static final String findPasswordsmsCode = HOST3 + "account/auth/findPassword/smsCode?mobile=";

    /**
     * Points at account/invest/records, while records uses project/invest/records and expects a
     * projectId appended.
     */
    public static final String search = HOST3 + "account/invest/records";

    /**
     * device_id sits in the middle of the query, so only the ticket value remains to append, as in
     * resignin + ticket.
     */
    public static final String resignin = HOST3 + "account/auth/resignin?deviceId=" + device_id + "&client=ANDROID&ticket=";
}
