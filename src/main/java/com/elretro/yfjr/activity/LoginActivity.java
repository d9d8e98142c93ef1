/*
 * Signs the user in with a phone number and password and remembers accounts so they can be picked
 * again from a popup. Two preference files are used: "config" receives the session token and
 * ticket, and "user" holds each remembered account's password under its phone key plus a
 * "useraccount" string set listing those accounts. A login with code 0 stores the session, sets a
 * shared auth header on OkGo and records the account, then moves to MainActivity. The arrow popup
 * reads the remembered accounts into list; picking a row fills both fields, and a row's delete
 * view removes that account from both stores.
 */
package com.elretro.yfjr.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.cache.MD5FileNameGenerator;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.base.MyApplication;
import com.elretro.yfjr.bean.LoginBean;
import com.elretro.yfjr.pop.LoginPopup;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BaseActivity";

    @ViewInject(R.id.id_close_rl)//关闭界面
    private RelativeLayout close_rl;
    @ViewInject(R.id.id_arrow_down_rl)//箭头选择账号控件点击区域
    private RelativeLayout arrow_down_rl;
    @ViewInject(R.id.id_delete_password)//删除密码
    private RelativeLayout delete_password_rl;
    @ViewInject(R.id.id_forget_password)//忘记密码
    private TextView tv_forget_password;
    @ViewInject(R.id.id_et_username)//输入账号
    private EditText et_username;
    @ViewInject(R.id.id_et_password)//输入密码
    private EditText et_password;
    @ViewInject(R.id.id_login)
    private TextView tv_login;//登录按钮
    @ViewInject(R.id.id_fast_regist)
    private TextView tv_fast_regist;//快速注册
    @ViewInject(R.id.btn)
    private TextView btn;
    @ViewInject(R.id.id_arrow)
    private ImageView arrow;//箭头图标 --- 选择历史登录账号动画控件
    @ViewInject(R.id.line)//---line view用于选择历史选择账号 popup window 锚定的位置 ---可调整
    private View line;
    @ViewInject(R.id.linearLayout)
    private LinearLayout linear;
    /**
     * editor writes the "config" file (token, ticket, gesture flag), while editor2 writes the
     * "user" file (per-account passwords and the "useraccount" set).
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;
    SharedPreferences.Editor editor2;
    SharedPreferences preferences;

    private LoginPopup mLoginPopup;

    /**
     * Rows of the account popup; getAccountSetData reloads it from "useraccount", and the popup's
     * item positions index into it.
     */
    private List<String> list = new ArrayList<>();
    private RotateAnimation showArrowAnima, dismissArrowAnima;
    /**
     * Value 8 means the launching intent carries "mobile" and "password" extras to prefill the
     * form.
     */
    int flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        buildShowArrowAnima();
        buildDismissArrowAnima();
        // Must run before the flag switch and setListeners, which both use injected views. The
        // animations built above do not touch views, so they can come first.
        ViewUtils.inject(this);//xutil

        sp = getSharedPreferences("config", MODE_PRIVATE);
        editor = sp.edit();
        preferences = getSharedPreferences("user",
                Context.MODE_PRIVATE);
        editor2 = preferences.edit();

        flag = getIntent().getIntExtra("flag", 0);
        switch (flag) {
            case 8:
                // Prefilling happens before setListeners adds the username watcher, so setting an
                // 11-digit number here cannot trigger the watcher and clear the password just set.
                et_password.setText(getIntent().getStringExtra("password"));
                et_username.setText(getIntent().getStringExtra("mobile"));
                break;

        }

        setListeners();
    }

    /**
     * 监听各个控件的各种点击事件
     */
    private void setListeners() {
        close_rl.setOnClickListener(this);
        arrow_down_rl.setOnClickListener(this);
        delete_password_rl.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_fast_regist.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Any username shorter than 11 characters wipes the password field. For
                    // example, deleting one digit of a recalled 11-digit number gives length 10,
                    // which clears the password filled in for that account.
                    if (s.length() < 11) {
                        et_password.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 点击事件回调
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_forget_password://忘记密码
                startActivity(FindPasswordActivity.class);
                finish();
                this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);// 左右切换
                break;
            case R.id.id_close_rl://关闭界面
                finish();
                break;
            case R.id.id_arrow_down_rl:
                //箭头动画转换并按钮触发popup window显示操作账号历史
                getAccountSetData();
                break;
            case R.id.id_delete_password://删除密码框
                et_password.setText("");
                break;
            case R.id.id_login://登录
                onLogin();
                break;
            case R.id.id_fast_regist://快速注册
                startActivity(RegisterActivity.class);
                finish();
                this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);// 左右切换
                break;
            case R.id.id_delete_rl:
                // The popup's delete view carries the account string as its tag. The account's
                // password key is removed, the account is dropped from list, and "useraccount" is
                // rewritten from what remains before the popup is refreshed with the shorter list.
                String str = (String) v.getTag();
                editor2.remove(str);
                editor2.commit();
                et_password.setText("");
                list.remove(str);
                Set<String> listSet = new HashSet<>(list);
                Set<String> set = preferences.getStringSet("useraccount", null);
                set.clear();
                editor2.commit();
                editor2.putStringSet("useraccount", listSet);
                editor2.commit();
                mLoginPopup.notifiData(list);
                break;

        }
    }

    /**
     * 给选择账号popupwindow设置数据源
     */
    private void getAccountSetData() {
        Set<String> set = new HashSet<>();
        // When nothing was ever saved the set is null and list keeps its earlier contents, which
        // start out empty, so the toast is shown instead of the popup.
        set = preferences.getStringSet("useraccount", null);//取出所有key使用账号跟上账号，去除数据准备
        if (set != null) {//没有保存过账号时set为null
            list = new ArrayList<>(set);
        }
        if (list.size() == 0) {
            ToastUtil.showShortToast("没有账户信息");
        } else {
            showPop();
        }

    }

    /**
     * click the listener to do something after item was been checked
     */
    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The popup was built from this same list, so position maps straight to an account.
            // Its password is looked up under that account key, with "" when none is stored.
            String item_str = list.get(position);
            et_username.setText(item_str);//设置账号
            et_username.setSelection(item_str.length());//将光标变换到末尾，利于输入
            String pwd_str = preferences.getString(item_str, "");
            et_password.setText(pwd_str);//设置密码
            mLoginPopup.dismiss();
        }
    };
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            startDismissArrowAnima();
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {

        }
    };

    /**
     * 加载pop mLoginPopup
     */
    private void showPop() {
        // A fresh popup is built on every open from the current list, with this activity passed as
        // the click listener for its row views.
        mLoginPopup = new LoginPopup(this, listener, list, this);//初始化
        mLoginPopup.setOnDismissListener(onDismissListener);
        mLoginPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                boolean result = false;
                if (anchorView != null) {
                    mLoginPopup.setOffsetY(anchorView.getHeight());
                    result = true;
                }
                return result;
            }
        });
        if (!mLoginPopup.isShowing()) {
            startShowArrowAnima();
        }
        /**
         * pop down from line-- the line is a view for the menu's location,the location can be changed by changing line location.
         */
        mLoginPopup.showPopupWindow(line);


    }


    private void startShowArrowAnima() {
        if (arrow != null) {
            arrow.clearAnimation();
            arrow.startAnimation(showArrowAnima);
        }
    }

    private void startDismissArrowAnima() {
        if (arrow != null) {
            arrow.clearAnimation();
            arrow.startAnimation(dismissArrowAnima);
        }
    }

    private void buildShowArrowAnima() {
        if (showArrowAnima == null) {
            // Rotates about the arrow's centre from 0 to 180 degrees over 400 ms, and fillAfter
            // keeps it flipped after the animation ends. The dismiss animation below runs the
            // reverse, 180 to 0.
            showArrowAnima = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            showArrowAnima.setDuration(400);
            showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
            showArrowAnima.setFillAfter(true);
        }
    }

    private void buildDismissArrowAnima() {
        if (dismissArrowAnima == null) {
            dismissArrowAnima = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            dismissArrowAnima.setDuration(400);
            dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
            dismissArrowAnima.setFillAfter(true);
        }
    }

    boolean isShow = false;

    // 登录操作
    private void onLogin() {
        // Checks run in order (network, username, password), and the first failure shows a toast
        // and returns before any request is sent.
        boolean isNewWork = SystemUtil.isConnected(LoginActivity.this);
        if (!isNewWork) {
            ToastUtil.showShortToast("请连接网络~");
            return;
        }
        final String phone_str = et_username.getText().toString();
        if (TextUtils.isEmpty(phone_str)) {
            ToastUtil.showShortToast("请您输入账号");
            return;
        }
        final String password_str = et_password.getText().toString();
        if (TextUtils.isEmpty(password_str)) {
            ToastUtil.showShortToast("请您输入密码");
            return;
        }
        MyApplication.getInstance().getImei();
        //请求接口，并保存
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone_str);
        // The server receives the password passed through MD5FileNameGenerator. The remembered
        // password saved on success is the typed text, so a recalled account is hashed again at
        // its next login.
        params.put("password", new MD5FileNameGenerator().generate(password_str));
        showLogoLoading();
        OkGoReq.getInstance().Post(Urls.login,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa", "---------------登录onSuccess0");
                        dismissLogoLoading();
                        LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                        switch (loginBean.code) {
                            //0操作成功
                            case 0:
                                // Saves the session and resets isGesturePwd to false. The token is
                                // then added as a common x-auth-token header, so later OkGo
                                // requests carry it.
                                editor.putString("token", loginBean.data.token);
                                editor.putString("ticket", loginBean.data.ticket);
                                editor.putBoolean("isGesturePwd", false);
                                editor.commit();
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("x-auth-token", loginBean.data.token);
                                headers.put("Content-Type", "application/json; charset=UTF-8");
                                OkGo.getInstance().addCommonHeaders(headers);

                                Set<String> listSet = null;
                                // Stores the typed password under the phone key and adds the phone
                                // to the "useraccount" set. Because it is a set, logging in again
                                // with the same number adds no duplicate. The old entry is removed
                                // before the updated set is put back.
                                listSet = preferences.getStringSet("useraccount", null);
                                editor2.putString(phone_str, password_str);
                                editor2.commit();
                                if (listSet != null) {
                                    listSet.add(phone_str);
                                    editor2.remove("useraccount");
                                    editor2.commit();
                                    editor2.putStringSet("useraccount", listSet);
                                    editor2.commit();

                                } else {
                                    listSet = new HashSet<>();
                                    listSet.add(phone_str);
                                    editor2.putStringSet("useraccount", listSet);
                                    editor2.commit();
                                }


                                // Marks the app as logged in, broadcasts "login_success", opens
                                // MainActivity and closes this screen.
                                AppSetting.getInstance().setIsLogin(true);
                                //广播登录成功
                                sendBroadcast(new Intent("login_success"));
                                startActivity(MainActivity.class);
                                finish();

                                break;
                            // Code 9999 shows the server's message; any other non-zero code only
                            // hides the loading view and shows nothing.
                            case 9999:
                                ToastUtil.showShortToast(loginBean.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network or HTTP failure the loading view is hidden and a generic
                        // poor-network toast is shown.
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa", "---------------登录onError0:" + e.getMessage());
                        dismissLogoLoading();
                        ToastUtil.showShortToast("网络状态不佳~");
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "LoginActivity" page name here must match the onPageEnd call in onPause so the
        // analytics page span is closed.
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }
}
