/*
 * Account settings screen: injected views route taps through one click handler to password, phone,
 * gesture, cache, version, about and logout actions. On create and on each resume it posts the
 * token to load account info and shows a masked phone number, or opens a translucent screen when
 * the reply reports the user is not logged in. Gesture state is kept under "isGesturePwd" in the
 * "config" preferences and is synced by a receiver for "gesture_login_success" and by the result
 * of the close-gesture screen (request 101). Cache clearing runs on a worker thread and reports
 * back through the handler with message 0.
 */
package com.elretro.yfjr.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.HttpRequestMethod;
import com.allenliu.versionchecklib.core.VersionParams;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.base.MyApplication;
import com.elretro.yfjr.beans.ComResult;
import com.elretro.yfjr.update.CustomVersionDialogActivity;
import com.elretro.yfjr.update.UpdateService;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.ClearCacheUtil;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.UIAlertView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账户设置
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "AccountSettingActivity";
    @ViewInject(R.id.id_login_password_ll)
    private LinearLayout login_password_ll;
    @ViewInject(R.id.id_deal_password_ll)
    private LinearLayout deal_password_ll;
    @ViewInject(R.id.id_phone_account_ll)
    private LinearLayout phone_account_ll;
    @ViewInject(R.id.id_gesture_password_ll)
    private LinearLayout gestrue_password_ll;
    @ViewInject(R.id.id_push_message_ll)
    private LinearLayout push_message_ll;
    @ViewInject(R.id.id_clear_cache_ll)
    private LinearLayout clear_cache_ll;
    @ViewInject(R.id.id_check_version_ll)
    private LinearLayout check_version_ll;
    @ViewInject(R.id.id_logout)
    private TextView logout;
    @ViewInject(R.id.id_gesture_password_togglebtn)
    private ToggleButton gesture_toggleButton;
    @ViewInject(R.id.id_clear_cache_text)
    private TextView cache_text;
    @ViewInject(R.id.id_phone_account_text)
    private TextView phone_num;
    @ViewInject(R.id.id_gesture_btn)
    private Button gesture_btn;
    @ViewInject(R.id.about_aty)
    private LinearLayout about_aty;
    @ViewInject(R.id.id_version)
    private TextView version_name;
    /**
     * Built in onCreate to match only the "gesture_login_success" action for the receiver below.
     */
    private IntentFilter intentFilter;
    /**
     * Registered in onCreate and unregistered in onDestroy; it is set to null after unregistering
     * so that step runs at most once.
     */
    private MyReceiver myReceiver;
    /**
     * The "config" preferences, opened in onCreate; the logout success callback reassigns it
     * before clearing the file.
     */
    SharedPreferences sp;
    /**
     * Editor taken once in onCreate and used only in onActivityResult to switch the gesture flag
     * off.
     */
    SharedPreferences.Editor editor;
    /**
     * Filled by getAccountData and handed to the phone change screen; it stays null until a
     * successful reply arrives.
     */
    String userPhone;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * message 0 sent from the cache thread is handled on that thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by clearCache once clearing ends; it hides the loading view and re-reads
                // the size, so the label shows what is left after clearing.
                case 0:
                    try {
                        dismissLoading();
                        ToastUtil.showShortToast("清理完成");
                        cache_text.setText(ClearCacheUtil.getTotalCacheSize(AccountSettingActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        // Injection must come before setListeners and setCache, which dereference the annotated
        // fields.
        ViewUtils.inject(this);
        setListeners();
        setCache();
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        intentFilter = new IntentFilter();
        intentFilter.addAction("gesture_login_success");
        myReceiver = new MyReceiver();
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(myReceiver, intentFilter);
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
        // The default is false, so a missing key, as after logout clears the file, shows gesture
        // lock as off.
        boolean isGesture = sp.getBoolean("isGesturePwd", false);
        // The button's selected state stands for "gesture lock on"; onClick reads it to choose
        // between the close and edit screens.
        if (isGesture) {
            gesture_btn.setSelected(true);
        } else {
            gesture_btn.setSelected(false);
        }
        String version_str = SystemUtil.getVersion(this);
        // A version string "1.2.0" is shown as "v 1.2.0".
        version_name.setText("v " + version_str);
        // onResume also calls this, so on first launch the request goes out twice.
        getAccountData();
    }

    /**
     * Posts the stored token and handles the JSON reply asynchronously: on "Status" true it shows
     * the masked phone, otherwise it either opens the login screen or shows the server's
     * "Message".
     */
    private void getAccountData() {
        isNetConnected();
        OkGo.post("https://192.168.10.101:3000/api/p2p/info_settings").params("token", AppSetting.getInstance().getToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getBoolean("Status")){
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    userPhone = obj.getString("userphone");
                    if (userPhone!=null && userPhone.length()>0){
                        StringBuilder sb = new StringBuilder();
                        // Keeps the first three characters, puts four stars, and keeps everything
                        // from index 7 on, e.g. "13812345678" becomes "138****5678"; the string
                        // needs at least seven characters for substring(7).
                        sb.append(userPhone.substring(0,3)).append("****").append(userPhone.substring(7,userPhone.length()));
                        if (sb.length()>0){
                            phone_num.setText(sb.toString());
                        }
                    }
                }else {//退出登录
                    // Only an explicit "isLogin" false opens the login screen; a missing key or
                    // true shows the server message instead.
                    if (jsonObject.containsKey("isLogin")){
                        boolean isLogin = jsonObject.getBoolean("isLogin");
                        if (!isLogin){
                            startActivity(TranslucentActivity.class);
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }else {
                            ToastUtil.showShortToast(jsonObject.getString("Message"));
                        }
                    }else {
                        ToastUtil.showShortToast(jsonObject.getString("Message"));
                    }
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the base callback runs, so the phone label keeps whatever it showed before.
                super.onError(call, response, e);

            }
        });
    }

    /**
     * Shows the current cache size at startup; a failure is printed and the label keeps its layout
     * text.
     */
    private void setCache() {
        try {
            String cache_txt = ClearCacheUtil.getTotalCacheSize(AccountSettingActivity.this);
            cache_text.setText(cache_txt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each clickable row is bound to this activity, and onClick dispatches by view id.
     */
    private void setListeners() {
        login_password_ll.setOnClickListener(this);
        deal_password_ll.setOnClickListener(this);
        phone_account_ll.setOnClickListener(this);
        gestrue_password_ll.setOnClickListener(this);
        push_message_ll.setOnClickListener(this);
        clear_cache_ll.setOnClickListener(this);
        logout.setOnClickListener(this);
        check_version_ll.setOnClickListener(this);
        gesture_btn.setOnClickListener(this);
        about_aty.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_login_password_ll:
                Intent Find = new Intent(this,FindPasswordActivity.class);
                // Sends "sel" = 1 to FindPasswordActivity; how it is read is decided there.
                Find.putExtra("sel",1);
                startActivity(Find);
                break;
            case R.id.id_deal_password_ll:
                startActivity(ModifyDealPasswordActivity.class);
                break;
            case R.id.id_phone_account_ll:
                Intent intent = new Intent(this,ModifyPhoneNumActivity.class);
                // Passes userPhone as last loaded, which may still be null if account data has not
                // arrived.
                intent.putExtra("phoneNum",userPhone);
                startActivity(intent);
                break;
            case R.id.id_gesture_btn:
                // When on, the close screen is started for request 101 and its RESULT_OK clears
                // the flag in onActivityResult; when off, the edit screen gets openGesture true
                // and flag 2, and no result is awaited, since the button is selected by the
                // "gesture_login_success" broadcast.
                if (gesture_btn.isSelected()){
                    startActivityForResult(new Intent(this, CloseGestureActivty.class), 101);
                }else {
                    Intent i = new Intent(this, GestureEditActivity.class);
                    i.putExtra("openGesture",true);
                    i.putExtra("flag",2);
                    startActivity(i);
                }
                break;

            case R.id.id_gesture_password_ll:
                // The row itself only toasts; switching gesture lock goes through gesture_btn.
                ToastUtil.showShortToast("正在开发中...");
                break;
            case R.id.id_clear_cache_ll:
                startDialog();
                break;
            case R.id.id_check_version_ll:
                isUpdate();
                break;
            case R.id.about_aty:
                Intent intentss = new Intent(this, GuanYuWoMenActivity.class);
                startActivity(intentss);
                break;
            //弹出对话框
            case R.id.id_logout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the server version, reduces both it and the installed version to ints with
     * SystemUtil.GetDeleteShort and compares them; only a newer server version hands over to
     * AllenChecker, which requests the same URL again by POST and shows
     * CustomVersionDialogActivity with UpdateService doing the download.
     */
    private void isUpdate() {
        OkGo.post("https://www.finance.example/api/sysdictionary/app/version?=4.2.5&client=ANDROID").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa","---------------更新" + s);
                JSONObject json = JSON.parseObject(s);
                String current_ver = SystemUtil.getVersion(AccountSettingActivity.this);
                String version = json.getString("version");
                int current_num = SystemUtil.GetDeleteShort(current_ver);
                int ver_num = SystemUtil.GetDeleteShort(version);
                // A negative difference means the installed build is older, e.g. 120 minus 130
                // gives -10 and starts the check, while equal values give 0 and show the
                // up-to-date toast.
                if (current_num - ver_num < 0) {
                    VersionParams.Builder builder = new VersionParams.Builder()
                            .setRequestUrl("https://www.finance.example/api/sysdictionary/app/version?=4.2.5&client=ANDROID")
                            .setRequestMethod(HttpRequestMethod.POST)
                            .setService(UpdateService.class)
                            .setForceRedownload(true)
                            .setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
                    AllenChecker.startVersionCheck(AccountSettingActivity.this, builder.build());
                }else {
                    ToastUtil.showShortToast("已是最新版本哦");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("aaaaaaaa","---------------更新" + e.getMessage());
            }
        });

    }

    /**
     * The left button only dismisses; the right one starts the asynchronous logout and dismisses
     * at once, before the reply arrives.
     */
    private void showLogoutDialog() {
        final UIAlertView isLogout = new UIAlertView(this, "提示", "您确定要退出当前账号?", "取消", "确定");
        isLogout.show();
        isLogout.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                isLogout.dismiss();
            }

            @Override
            public void doRight() {
                logout();
                isLogout.dismiss();
            }
        });
    }

    private void startDialog() {
        // Uses the size already on the label, so the dialog shows the last computed value, not a
        // fresh one.
        String cache_str = cache_text.getText().toString();
        final UIAlertView isClearDialog;
        isClearDialog = new UIAlertView(AccountSettingActivity.this, "清除缓存", "您的缓存大小为" + cache_str + ",是否确定清除?", "取消", "确定");
        isClearDialog.show();
        isClearDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                isClearDialog.dismiss();
            }

            @Override
            public void doRight() {
                isClearDialog.dismiss();
                // This loading view is hidden by handler message 0, posted by the runnable started
                // next.
                showLoading("正在清理...");
                new Thread(new clearCache()).start();

            }
        });
    }

    /**
     * Clears the cache off the main thread, then sleeps two seconds so the loading view stays up
     * at least that long; the finally block posts message 0 whether or not the sleep is
     * interrupted.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            ClearCacheUtil.clearAllCache(AccountSettingActivity.this);
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.sendEmptyMessage(0);
            }
        }
    }

    private void logout() {
        // Sends device id, ticket and client as query parameters; tagging the request with this
        // activity lets OkGo cancel it by that tag.
        OkGo.get("https://www.finance.example/api/account/auth/logout?deviceId=" + MyApplication.getInstance().getImei() + "&ticket=" + AppSetting.getInstance().getTicket() + "&client=android").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------退出登录：" + s);
                ComResult result = JSON.parseObject(s, ComResult.class);
                sp = getSharedPreferences("config", MODE_PRIVATE);
                // Wipes the whole "config" file, including "isGesturePwd", so the next start reads
                // gesture lock as off.
                sp.edit().clear().commit();
                // Lets other registered screens react to the logout.
                sendBroadcast(new Intent("logout_success"));
                logout.setVisibility(View.GONE);
                Intent intent = new Intent(AccountSettingActivity.this, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK removes the current task's activities, so back
                // does not return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                logout.setVisibility(View.GONE);
                //退出登录时清除所有的消息
                JPushInterface.clearAllNotifications(AccountSettingActivity.this);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure nothing is cleared and the user stays on this screen, still logged
                // in.
                super.onError(call, response, e);
                ToastUtil.showShortToast("网络状态不佳~");
                Log.i("aaaaaaaa", "---------------Exception" + e.getMessage());
            }
        });
    }

    private void onLogout() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against unregistering twice if onDestroy ran again with the same instance.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }
    /**
     * Reacts only to "gesture_login_success" and just selects the button; it writes no preference.
     */
    class MyReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("gesture_login_success".equals(intent.getAction())){
                gesture_btn.setSelected(true);
            }
        }
    }
    /**
     * Acts only on RESULT_OK for request 101, switching the button off and committing
     * "isGesturePwd" false synchronously; every other result leaves state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode) {
                    case 101: {
                        gesture_btn.setSelected(false);
                        editor.putBoolean("isGesturePwd",false);
                        editor.commit();
                    }
                    break;
                    default:
                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads account data each time the screen returns, e.g. after the phone number was
        // changed elsewhere.
        getAccountData();
        // Page name here must match the one passed to onPageEnd in onPause so the analytics
        // session pairs up.
        MobclickAgent.onPageStart("AccountSettingActivity");
        MobclickAgent.onResume(this);
    }
    /**
     * Its public void (View) signature is the form an XML onClick attribute requires; it toasts
     * and records the analytics event "test".
     */
    public void buttonClick(View view) {
        ToastUtil.showShortToast("点击");
        MobclickAgent.onEvent(this, "test");
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page session opened in onResume, keeping start and end calls paired.
        MobclickAgent.onPageEnd("AccountSettingActivity");
        MobclickAgent.onPause(this);
    }
}
