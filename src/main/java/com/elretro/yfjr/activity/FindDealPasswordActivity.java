/*
 * Resets the trade password. The user enters a phone number, an SMS code and the new password
 * twice, and can request a code, which starts a countdown on the code button. Confirming sends
 * everything together with the saved login token. Each form check stops at the first failure with
 * a toast, so only a fully filled form with matching passwords reaches the server. A success
 * response closes the screen; a failure carrying isLogin false opens the login screen, and any
 * other failure shows the server message.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.GetCodeBean;
import com.elretro.yfjr.callback.DialogCallback;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 找回交易密码
 */

public class FindDealPasswordActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.id_et_phone_num)
    private EditText et_num;
    @ViewInject(R.id.id_et_code)
    private EditText et_code;
    @ViewInject(R.id.id_set_new_password)
    private EditText et_new_deal_pwd;
    @ViewInject(R.id.id_confirm_new_password)
    private EditText et_confirm_deal_pwd;
    @ViewInject(R.id.id_confirm)
    private TextView confirm;
    @ViewInject(R.id.id_getcode)
    private Button btnCode;
    private String code_str;
    /**
     * Countdown on the code button. It is kept as a field so the request callbacks can stop it,
     * and each new code request replaces it, so the callbacks stop whichever helper is current
     * when they run.
     */
    CountDownButtonHelper helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_deal_password);
        ViewUtils.inject(FindDealPasswordActivity.this);
        setListener();
    }

    private void setListener() {
        btnCode.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * Routes the two clickable views by id; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_confirm:
                onConfirm();
                break;
            case R.id.id_getcode:
                getCodeNum();
                break;
        }
    }

    /**
     * Checks the fields in order: phone, code, new password, confirmation, then equality. For
     * example, entering 123456 and then 123465 stops with the mismatch toast, and no request is
     * sent.
     */
    private void onConfirm() {
        String phone_str = et_num.getText().toString();
        if (TextUtils.isEmpty(phone_str)){
            ToastUtil.showShortToast("请填写手机号~");
            return;
        }
        String code_str = et_code.getText().toString();
        if (TextUtils.isEmpty(code_str)){
            ToastUtil.showShortToast("请填写验证码~");
            return;
        }
        String new_pwd = et_new_deal_pwd.getText().toString();
        if (TextUtils.isEmpty(new_pwd)){
            ToastUtil.showShortToast("请填写交易密码~");
            return;
        }
        String confirm_pwd = et_confirm_deal_pwd.getText().toString();
        if (TextUtils.isEmpty(confirm_pwd)){
            ToastUtil.showShortToast("请确认交易密码~");
            return;
        }
        if (!new_pwd.equals(confirm_pwd)){
            ToastUtil.showShortToast("两次密码填写不一致~");
            return;
        }
        // tcode takes the confirmation, which equals the new password at this point. The token
        // comes from the saved app settings.
        OkGo.<String>post("https://192.168.10.101:3000/api/p2p/reset_trans_code")
                .params("token", AppSetting.getInstance().getToken())
                .params("userphone",phone_str)
                .params("tcode",confirm_pwd)
                .params("vcode",code_str)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Reads Message and Status straight from the raw JSON rather than from a
                        // bean.
                        JSONObject jsonObject = JSON.parseObject(s);
                        String msg = jsonObject.getString("Message");
                        if (jsonObject.getBoolean("Status")) {
                            ToastUtil.showShortToast(jsonObject.getString("Message"));
                            // On success, shows the server's message and closes the screen.
                            finish();
                        } else {
                            JSONObject jObject = JSON.parseObject(s);
                            // Only an explicit isLogin false sends the user to login. isLogin
                            // true, or a missing isLogin key, falls back to showing the message.
                            if (jObject.containsKey("isLogin")) {
                                boolean isLogin = jObject.getBoolean("isLogin");
                                if (!isLogin) {
                                    startActivity(LoginActivity.class);
                                } else {
                                    ToastUtil.showShortToast(msg);
                                }
                            } else {
                                ToastUtil.showShortToast(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Any request failure shows a generic system-error toast, and the form
                        // keeps its input for another try.
                        ToastUtil.showShortToast("系统错误");
                    }
                });
    }

    /**
     * Only the phone is required here; its format is not checked.
     */
    private void getCodeNum() {
        String phone_str = et_num.getText().toString();
        if (TextUtils.isEmpty(phone_str)){
            ToastUtil.showShortToast("手机号不能为空~");
            return;
        }
        // The countdown is started before the request is sent, with the button label, 60 and 1 as
        // arguments. The failure paths below stop it.
        helper = new CountDownButtonHelper(btnCode, "获取验证码", 60, 1);
        helper.start();
        // Sends the phone with codetype 3, and the typed callback delivers the parsed GetCodeBean.
        OkGo.<String>post("https://192.168.10.101:3000/api/p2p/send_valid_code")
                .params("phone",phone_str)
                .params("codetype",3)
                .execute(new DialogCallback<GetCodeBean>(this) {
                    @Override
                    public void onSuccess(GetCodeBean getCodeBean, Call call, Response response) {
                        // Code 0 means the SMS was sent, and the countdown keeps running. Any
                        // other code shows the server message and stops the countdown.
                        if (getCodeBean.code==0){
                            ToastUtil.showShortToast("验证码已发送~");
                        }else {
                            ToastUtil.showShortToast(getCodeBean.message);
                            helper.stop();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtil.showShortToast("获取失败！");
                        helper.stop();
                    }
                });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking pairs onPageStart and onResume here with onPageEnd and onPause below.
        MobclickAgent.onPageStart("FindDealPasswordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FindDealPasswordActivity");
        MobclickAgent.onPause(this);
    }
}
