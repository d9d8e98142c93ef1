/*
 * Registers a new account from a phone number, password, SMS code and optional referral code.
 * getCode checks the number, starts a countdown on the code button and requests a code. onRegist
 * runs the same checks plus password and code checks, and it posts the form through OkGoReq only
 * when the agreement box is ticked. A successful reply logs the user in at once: the token becomes
 * a common OkGo header, the token and ticket are saved to the config preferences, the login flag
 * is set and a login_success broadcast is sent before the success screen opens. The two radio
 * buttons choose the userAuth type sent with the form.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.elretro.yfjr.bean.GetCodeBean;
import com.elretro.yfjr.bean.LoginBean;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.RegexUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.Urls;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "RegisterActivity";
    @ViewInject(R.id.id_get_code)
    private Button btn_getCode;
    @ViewInject(R.id.id_back_rl)
    private RelativeLayout back_rl;
    @ViewInject(R.id.id_et_password)
    private EditText password_et;
    @ViewInject(R.id.id_et_phone_num)
    private EditText phone_num_et;
    @ViewInject(R.id.id_et_code)
    private EditText code_et;
    @ViewInject(R.id.id_et_tuijian_id)
    private EditText et_tuijian;
    @ViewInject(R.id.id_service_agreement)
    private TextView service_agreement;
    @ViewInject(R.id.id_service2_agreement)
    private TextView id_service2;
    @ViewInject(R.id.id_regist)
    private TextView zhuce;

    @ViewInject(R.id.check_register)
    private CheckBox check;
    @ViewInject(R.id.id_login_now)
    private TextView login_now;
    @ViewInject(R.id.check1_register)
    private RadioButton check1;
    @ViewInject(R.id.check2_register)
    private RadioButton check2;

    /**
     * Opened on the config file in onCreate; the editor is kept for writing the token and ticket
     * after registration.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * userAuth value sent on registration: 1 for check1 and 2 for check2, starting at 1.
     */
    private int type = 1;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        sp = getSharedPreferences("config", MODE_PRIVATE);
        editor = sp.edit();
        // Injection needs the inflated layout and must finish before setListeners uses the fields.
        ViewUtils.inject(this);
        setListeners();
    }

    private void setListeners() {
        btn_getCode.setOnClickListener(this);
        back_rl.setOnClickListener(this);
        login_now.setOnClickListener(this);
        service_agreement.setOnClickListener(this);
        id_service2.setOnClickListener(this);
        zhuce.setOnClickListener(this);
        // The agreement box shows its state with background images instead of the default button
        // look.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    check.setBackgroundResource(R.mipmap.login_select);
                } else {
                    check.setBackgroundResource(R.mipmap.login_unselect);
                }
            }
        });

        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    type = 1;
                    check1.setBackgroundResource(R.mipmap.inv_lc3);
                    check2.setBackgroundResource(R.mipmap.inv_lc4);
                } else {
                    type = 2;
                    check1.setBackgroundResource(R.mipmap.inv_lc4);
                    check2.setBackgroundResource(R.mipmap.inv_lc3);
                }
            }
        });
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    type = 2;
                    check1.setBackgroundResource(R.mipmap.inv_lc4);
                    check2.setBackgroundResource(R.mipmap.inv_lc3);
                } else {
                    type = 1;
                    check1.setBackgroundResource(R.mipmap.inv_lc3);
                    check2.setBackgroundResource(R.mipmap.inv_lc4);
                }
            }
        });
        // Runs after the listener is attached, so a box that starts checked gets the unselected
        // background. If the box is already unchecked, no callback fires and the layout's
        // background stays.
        check.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_get_code:
                getCode();
                break;
            case R.id.id_back_rl:
                finish();
                break;
            case R.id.id_regist:
                // Registration is sent only when the agreement is ticked; the field checks follow
                // in onRegist.
                if (check.isChecked()) {
                    onRegist();
                } else {
                    ToastUtil.showShortToast("请选择同意用户协议！");
                }
                break;
            case R.id.id_service_agreement:
                Intent intent = new Intent(RegisterActivity.this, EmptyActivity.class);
                intent.putExtra("state", 3);
                startActivity(intent);
                break;
            case R.id.id_service2_agreement:
                MyWebViewActivity.startWebView(RegisterActivity.this, "银行存管业务协议", "http://static.lender.example/info/wljdxy.html");
                break;
            case R.id.id_login_now:
                // Opens login and closes this screen, so pressing back does not return to
                // registration.
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty phone, bad
     * phone format, password shorter than 6 characters (a 5-character password is rejected), empty
     * code. The referral code is not checked and may be empty.
     */
    private void onRegist() {
        String phone_str = phone_num_et.getText().toString();
        if (TextUtils.isEmpty(phone_str)) {
            ToastUtil.showShortToast("手机号码不能为空");
        } else {
            if (!RegexUtil.isMobileNumber(phone_str)) {
                ToastUtil.showShortToast("请输入正确的手机号码");
            } else {
                String psd = password_et.getText().toString();
                if (password_et.getText().length() < 6) {
                    ToastUtil.showShortToast("密码位数至少6位");
                } else {
                    String code_str = code_et.getText().toString();
                    if (TextUtils.isEmpty(code_str)) {
                        ToastUtil.showShortToast("请输入验证码");
                    } else {
                        String tuijian_str = et_tuijian.getText().toString();
                        HashMap params = new HashMap();
                        params.put("mobile", phone_str);
                        // The password is sent as the MD5 digest made by xUtils'
                        // MD5FileNameGenerator, not as the typed text.
                        params.put("password", (new MD5FileNameGenerator()).generate(psd));
                        params.put("autoLogin", true);
                        params.put("userAuth", type);
                        params.put("smsCode", code_str);
                        params.put("recommendCode", tuijian_str);
                        params.put("client", "ANDROID");
                        // The device is identified by the IMEI that MyApplication holds.
                        params.put("deviceId", MyApplication.getInstance().getImei());


                        OkGoReq.getInstance().Post(Urls.register, params, new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("aaaaaaaa", "---------------注册onSuccess");
                                LoginBean loginBean = JSON.parseObject(s, LoginBean.class);

                                // Only codes 0 and 9999 are handled; any other code leaves the
                                // screen as it is.
                                switch (loginBean.code) {
                                    case 0:
                                        HttpHeaders headers = new HttpHeaders();
                                        // Set as a common header so that every later OkGo request
                                        // carries the new token without passing it again.
                                        headers.put("x-auth-token", loginBean.data.token);
                                        headers.put("Content-Type", "application/json; charset=UTF-8");
                                        OkGo.getInstance().addCommonHeaders(headers);

                                        editor.putString("token", loginBean.data.token);
                                        editor.putString("ticket", loginBean.data.ticket);
                                        // commit writes synchronously, so the token is stored
                                        // before the broadcast and the screen change.
                                        editor.commit();
                                        AppSetting.getInstance().setIsLogin(true);
                                        // Receivers registered for the login_success action learn
                                        // of the new session.
                                        sendBroadcast(new Intent("login_success"));

                                        startActivity(RegisteredsuccessfullyActivity.class);
                                        finish();
                                        break;
                                    case 9999:
                                        // The server's message is shown exactly as received.
                                        ToastUtil.showShortToast(loginBean.message);
                                        break;
                                }

                            }


                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // A transport failure only shows a toast; the fields stay filled
                                // so the form can be sent again.
                                ToastUtil.showShortToast("网络状态不佳！");
                                Log.i("aaaaaaaa", "---------------注册onError0:" + e.getMessage());
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Checks the phone number the same way onRegist does before asking for a code.
     */
    private void getCode() {
        final String phone_str = phone_num_et.getText().toString();
        if (TextUtils.isEmpty(phone_str)) {
            ToastUtil.showShortToast("手机号码不能为空");
        } else {
            if (!RegexUtil.isMobileNumber(phone_str)) {
                ToastUtil.showShortToast("请输入正确的手机号码");
            } else {
                //获取验证码
                final CountDownButtonHelper helper = new CountDownButtonHelper(btn_getCode, "获取验证码", 60, 1);
                // The countdown starts before the request is sent and is stopped in both failure
                // paths below, so it keeps running only when the server answers with code 0.
                helper.start();


                // The number is joined with an ampersand, so Urls.smsCode must already contain a
                // query string.
                OkGo.get(Urls.smsCode + "&mobile=" + phone_str)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                GetCodeBean getCodeBean = JSON.parseObject(s, GetCodeBean.class);
                                if (getCodeBean.code == 0) {
                                    ToastUtil.showShortToast("验证码已发送~");
                                } else {
                                    ToastUtil.showShortToast(getCodeBean.message);
                                    helper.stop();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtil.showShortToast("请连接网络！");
                                helper.stop();
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking under TAG is paired: it starts in onResume and ends in onPause, so every
        // start is closed by an end.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
