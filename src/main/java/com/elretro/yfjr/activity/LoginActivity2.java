/*
 * Signs a user in by phone number and password and remembers accounts that have signed in, so they
 * can be picked again from a drop-down popup. onCreate builds the arrow animations, injects the
 * views and opens two preference files: "config" takes the token and ticket after login, and
 * "user" keeps each account's password under the account string plus the "useraccount" set that
 * feeds the popup. The arrow button loads that set into list and shows LoginPopup below line.
 * onLogin validates the input, posts a hashed password, and on code 0 saves the session and
 * account, then opens MainActivity.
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

public class LoginActivity2 extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BaseActivity";
    @ViewInject(R.id.id_close_rl)
    private RelativeLayout close_rl;
    @ViewInject(R.id.id_arrow_down_rl)
    private RelativeLayout arrow_down_rl;
    @ViewInject(R.id.id_delete_password)
    private RelativeLayout delete_password_rl;
    @ViewInject(R.id.id_et_username)
    private EditText et_username;
    @ViewInject(R.id.id_et_password)
    private EditText et_password;
    @ViewInject(R.id.btn)
    private TextView btn;
    @ViewInject(R.id.id_login)
    private TextView tv_login;
    @ViewInject(R.id.id_fast_regist)
    private TextView tv_fast_regist;
    @ViewInject(R.id.id_forget_password)
    private TextView tv_forget_password;
    @ViewInject(R.id.id_arrow)
    private ImageView arrow;
    @ViewInject(R.id.line)
    private View line;
    @ViewInject(R.id.linearLayout)
    private LinearLayout linear;
    /**
     * Built again each time the drop-down opens; the row-pick and row-delete handlers act on the
     * latest instance, so they rely on showPop having run first.
     */
    private LoginPopup mLoginPopup;
    private RotateAnimation showArrowAnima;
    private RotateAnimation dismissArrowAnima;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    SharedPreferences preferences;
    SharedPreferences.Editor editor2;
    /**
     * Accounts shown in the popup, replaced by a copy of the "useraccount" set on each arrow tap;
     * popup rows index into it by position, so row order is the set's iteration order.
     */
    private List<String> list = new ArrayList<>();
    int flag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The rotations are built before ViewUtils.inject because they need no views, and they
        // exist before any click can start them.
        buildShowArrowAnima();
        buildDismissArrowAnima();
        ViewUtils.inject(this);
        // "config" receives session data after a successful login; "user" holds the remembered
        // accounts and their passwords.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
        preferences=getSharedPreferences("user", Context.MODE_PRIVATE);
        editor2=preferences.edit();
        flag=getIntent().getIntExtra("flag",0);
        setListeners();
    }

    private void setListeners() {
        close_rl.setOnClickListener(this);
        arrow_down_rl.setOnClickListener(this);
        delete_password_rl.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_fast_regist.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        // Whenever the account text is shorter than 11 characters the password is cleared, so a
        // partly typed or edited number never keeps another account's password; e.g. deleting one
        // digit from a picked 11-digit number empties the password, and typing it back does not
        // restore it.
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence!=null) {
                    if (charSequence.length() < 11) {
                        et_password.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One listener serves the screen's buttons and also the delete control in each popup row,
        // because LoginPopup is given this activity as its click listener.
        switch (v.getId()) {
            case R.id.id_forget_password:
                // Forget-password and register replace this screen rather than stacking on it,
                // sliding in from the right.
                startActivity(FindPasswordActivity.class);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.id_close_rl:
                finish();
                break;
            case R.id.id_arrow_down_rl:
                // The account set is re-read on every tap, so accounts added by a recent login
                // appear.
                getAccountSetData();
                break;
            case R.id.id_delete_password:
                et_password.setText("");
                break;
            case R.id.id_login:
                onLogin();
                break;
            case R.id.id_fast_regist:
                startActivity(RegisterActivity.class);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            // Row delete control; its tag holds the account string to forget.
            case R.id.id_delete_rl:
                String str= (String) v.getTag();
                // The saved password is removed first, keyed by the account string.
                editor2.remove(str);
                editor2.commit();
                et_password.setText("");
                list.remove(str);
                // The stored set is rebuilt from list, which no longer holds the removed account,
                // and the popup is refreshed from that same list so the rows and storage agree.
                Set<String> listSet=new HashSet<>(list);
                Set<String> set=preferences.getStringSet("useraccount", null);
                set.clear();
                editor2.commit();
                editor2.putStringSet("useraccount",listSet);
                editor2.commit();
                mLoginPopup.notifiData(list);
                break;
        }
    }

    boolean isShow = false;

    /**
     * When the "useraccount" key is missing, list keeps whatever it held before; only an empty
     * list yields the toast instead of the popup.
     */
    private void getAccountSetData() {
        Set<String> st=new HashSet<>();
        Set<String> set=preferences.getStringSet("useraccount", null);
        if(set!=null){
            list=new ArrayList<>(set);
        }
        if(list.size()==0){
            ToastUtil.showShortToast("没有账户信息");
        }else {
            showPop();
        }
    }

    /**
     * Each open builds a new popup from the row-pick listener, list and this activity; the
     * before-show callback pushes it down by the anchor's height so it opens below line, returning
     * true only when an anchor is given.
     */
    private void showPop() {
        mLoginPopup = new LoginPopup(this, listener, list,this);
        mLoginPopup.setOnDismissListener(onDismissListener);
        mLoginPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                if (anchorView != null) {
                    //按锚点高度修改Y轴偏移
                    mLoginPopup.setOffsetY(anchorView.getHeight());
                    return true;
                }
                return false;
            }
        });
        // The popup was just created here, so this check normally passes and the arrow starts
        // turning as the popup appears.
        if (!mLoginPopup.isShowing()) {
            startShowArrowAnima();
        }
        mLoginPopup.showPopupWindow(line);
    }

    /**
     * Picking a row fills the username (cursor at its end) and then the password saved under that
     * account, empty if none. The order matters: setting the username fires the watcher, which may
     * clear the password, so the password must be set after it.
     */
    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String item_str = list.get(position);
            et_username.setText(item_str);
            et_username.setSelection(item_str.length());
            String pwd_str=preferences.getString(item_str,"");
            et_password.setText(pwd_str);
            mLoginPopup.dismiss();
        }
    };
    /**
     * The arrow is turned back as soon as the popup begins to close, before it is gone.
     */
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
     * clearAnimation stops a half-finished turn, so quick repeated taps restart the rotation
     * instead of running two at once.
     */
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

    /**
     * Turns the arrow 180 degrees about its centre over 400 ms and keeps the end pose through
     * setFillAfter, so it stays flipped while the popup is open; the null check makes repeat calls
     * do nothing.
     */
    private void buildShowArrowAnima() {
        if (showArrowAnima == null) {
            showArrowAnima = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            showArrowAnima.setDuration(400);
            showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
            showArrowAnima.setFillAfter(true);
        }
    }

    /**
     * Mirror of the show turn, from 180 back to 0, leaving the arrow at rest.
     */
    private void buildDismissArrowAnima() {
        if (dismissArrowAnima == null) {
            dismissArrowAnima = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            dismissArrowAnima.setDuration(400);
            dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
            dismissArrowAnima.setFillAfter(true);
        }
    }

    /**
     * Checks run in order (network, then account, then password); the first failure shows one
     * toast and no request is sent.
     */
    private void onLogin() {
        if (!SystemUtil.isConnected(this)) {
            ToastUtil.showShortToast("请连接网络~");
        } else {
            final String phone_str = et_username.getText().toString();
            if (TextUtils.isEmpty(phone_str)) {
                ToastUtil.showShortToast("请您输入账号");
            } else {
                final String password_str = et_password.getText().toString();
                if (TextUtils.isEmpty(password_str)) {
                    ToastUtil.showShortToast("请您输入密码");
                } else {

                    String imei = MyApplication.getInstance().getImei();

                    HashMap<String, Object> objectHashMap = new HashMap<>();
                    objectHashMap.put("mobile", phone_str);
                    // The request body carries the hex digest from xUtils' MD5FileNameGenerator in
                    // place of the typed password.
                    String password = new MD5FileNameGenerator().generate(password_str);
                    objectHashMap.put("password", password);

                    // phone_str and password_str are final so this callback, which runs after the
                    // request completes, can use them.
                    OkGoReq.getInstance().Post(Urls.login, objectHashMap, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("aaaaaaaa", "---------------登录onSuccess0");
                            LoginBean userInfo = JSON.parseObject(s, LoginBean.class);
                            // Only codes 0 and 9999 get handling; any other code produces no
                            // visible result.
                            switch (userInfo.code) {
                                case 0://登陆成功
                                    // isGesturePwd is reset to false on every successful login.
                                    editor.putString("token", userInfo.data.token);
                                    editor.putString("ticket", userInfo.data.ticket);
                                    editor.putBoolean("isGesturePwd", false);
                                    editor.commit();

                                    // The token as reported by AppSetting becomes a common
                                    // x-auth-token header with a JSON content type, so later OkGo
                                    // requests carry it.
                                    HttpHeaders headers = new HttpHeaders();
                                    headers.put("x-auth-token", AppSetting.getInstance().getToken());
                                    headers.put("Content-Type", "application/json; charset=UTF-8");
                                    OkGo.getInstance().addCommonHeaders(headers);


                                    //登陆成功
                                    Set<String> set=preferences.getStringSet("useraccount", null);
                                    // The password is stored under the account string so picking
                                    // that account later refills it; the account then joins the
                                    // "useraccount" set, which is created on the first login. A
                                    // repeated account leaves the set's size unchanged.
                                    editor2.putString(phone_str,password_str);
                                    editor2.commit();
                                    if(set!=null){
                                        set.add(phone_str);
                                        editor2.remove("useraccount");
                                        editor2.commit();
                                        editor2.putStringSet("useraccount",set);
                                        editor2.commit();
                                    }else{
                                        Set<String> st=new HashSet<>();
                                        st.add(phone_str);
                                        editor2.putStringSet("useraccount",st);
                                        editor2.commit();
                                    }
                                    // The logged-in flag and the "login_success" broadcast come
                                    // before this screen is replaced by MainActivity.
                                    AppSetting.getInstance().setIsLogin(true);
                                    sendBroadcast(new Intent("login_success"));
                                    startActivity(MainActivity.class);
                                    finish();
                                    break;
                                case 9999:
                                    // The server's own message is shown as is.
                                    ToastUtil.showShortToast(userInfo.message);
                                    break;

                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Errors only reach the log; the user sees no toast.
                            super.onError(call, response, e);
                            Log.i("aaaaaaaa", "---------------登录onError0:" + e.getMessage());
                        }
                    });

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is tracked under the name "LoginActivity", not this class's name.
        MobclickAgent.onPageStart("LoginActivity"); //手动统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }
}
