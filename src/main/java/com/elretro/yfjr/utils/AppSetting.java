/*
 * Singleton reader for the "config" preferences: login state, token, ticket, account id, balance,
 * phone, gesture password and per-project timestamps. init must run once, typically from the
 * Application, before any getter, since every getter opens preferences through the stored context.
 * Each getter returns "" or false or 0 when the key is absent.
 */
package com.elretro.yfjr.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户配置：读取 "config" 里登录、注册、账户页和手势密码写下的值。
 * 每次都重新读取，因为其他代码也直接写这些键；退出登录时 clear() 会清空全部。
 */
public class AppSetting {

    private static final String CONFIG = "config";
    private static final AppSetting instance = new AppSetting();

    private Context context;

    private AppSetting() {
    }

    public static AppSetting getInstance() {
        return instance;
    }

    /**
     * Keeps only the application context, so the singleton never pins an Activity.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A NullPointerException here means init was never called.
     */
    private SharedPreferences config() {
        return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return config().getString("token", "");
    }

    public String getTicket() {
        return config().getString("ticket", "");
    }

    public String getAccountId() {
        return config().getString("accountId", "");
    }

    public String getavailableBalance() {
        return config().getString("availableBalance", "");
    }

    /** 账户页保存的手机号 */
    public String getUserPhone() {
        return config().getString("mobile", "");
    }

    /** 手势密码 */
    public String getPassword() {
        return config().getString("password", "");
    }

    public boolean isLogin() {
        return config().getBoolean("isLogin", false);
    }

    public void setIsLogin(boolean isLogin) {
        // Uses commit(), so the flag is on disk before the call returns.
        config().edit().putBoolean("isLogin", isLogin).commit();
    }

    /** 标的密码验证通过的时间，以标的id为键 */
    public long getcurrentTimeMillis(String projectId) {
        // The project id itself is the key. A project never verified yields 0, which is earlier
        // than any real time.
        return config().getLong(projectId, 0);
    }
}
