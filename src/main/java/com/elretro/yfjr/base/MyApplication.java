/*
 * Process-wide Application that, on creation, publishes itself through static fields and sets up
 * shared libraries. These are the project's utility and settings helpers, Baidu Maps, JPush and
 * the OkGo HTTP client with common headers. It also exposes helpers for the device IMEI and a
 * first-start flag kept in preferences.
 */
package com.elretro.yfjr.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SPUtil;
import com.elretro.yfjr.utils.Utils;

import java.util.logging.Level;

/**
 * 功能:全局Application，进行全局工具的初始化
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);

        // Assigned before the library setup below, so getInstance and applicationContext are
        // non-null for code that runs afterwards.
        applicationContext = this;
        instance = this;

        // 初始化AppUtils
        Utils.init(this);
        // 初始化AppConfig
        AppSetting.getInstance().init(this);
        // 初始化百度地图
        SDKInitializer.initialize(this);
        // 初始化极光推送
        JPushInterface.init(this);
        // 申请极光推送相关权限
        JPushInterface.requestPermission(this);
        // 让app在指定时间段内不接受通知
        JPushInterface.setSilenceTime(this, 1, 1, 23, 59);

        //OkGo
        HttpHeaders headers  = new HttpHeaders();
        // The token is read once here, so this header holds the value present at startup.
        headers.put("x-auth-token", AppSetting.getInstance().getToken());
        headers.put("Content-Type", "application/json; charset=UTF-8");
        OkGo.init(this);
        // A failure in this configuration chain is only printed, and startup goes on.
        try {
            OkGo.getInstance().debug("OkGo", Level.INFO, true)//打开调试日志
                    .setCacheMode(CacheMode.DEFAULT)//传CacheMode
                    .setCacheTime(-1)//设置缓存
                    .setRetryCount(3)//设置重试次数
                    .addCommonHeaders(headers);//设置全局公共头
        } catch (Exception e) {
            e.printStackTrace();
        }


        MobclickAgent.openActivityDurationTrack(false);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public String getImei() {
        String imei = "";
        // Any failure, such as a missing phone permission, leaves the empty string as the result.
        try {
            imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
        }
        return imei;
    }

    public static boolean IsFristStart() {
        // Reads KEY_FRIST_START with default false. It needs getInstance to be non-null, which
        // holds once onCreate has run.
        return (Boolean) SPUtil.get(MyApplication.getInstance(), "KEY_FRIST_START", false);
    }

    public static void setFristStart(boolean frist) {
        // Stores the flag under the same key that IsFristStart reads.
        SPUtil.putAndApply(MyApplication.getInstance(), "KEY_FRIST_START", frist);
    }

}
