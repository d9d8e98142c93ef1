/*
 * First step of password recovery. It checks a mobile number, can request an SMS code for it, and
 * forwards the phone and the typed code to ResetPasswordActivity. When the screen is started with
 * the extra sel equal to 1, the heading reads as changing the password instead of finding it. The
 * code request starts a countdown on its button and stops it when the server answers 9999 or the
 * request fails.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.ComResult;
import com.elretro.yfjr.utils.RegexUtil;
import com.elretro.yfjr.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 找回密码
 */

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.id_get_code)
    private Button getCode;
    @ViewInject(R.id.findpwd_find_pwd)
    private TextView findpwd_find_pwd;
    @ViewInject(R.id.id_et_code)
    private EditText code_et;
    @ViewInject(R.id.id_et_phone_num)
    private EditText phone_et;
    @ViewInject(R.id.id_back_rl)
    private RelativeLayout back_rl;
    @ViewInject(R.id.id_find_password_next)
    private TextView tv_next;
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ViewUtils.inject(FindPasswordActivity.this);
        setListeners();

    }

    private void setListeners() {
        tv_next.setOnClickListener(this);
        back_rl.setOnClickListener(this);
        getCode.setOnClickListener(this);
        // sel defaults to 0, which keeps the layout's own heading.
        if (getIntent().getIntExtra("sel",0)==1){
            findpwd_find_pwd.setText("修改密码");
        }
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
            case R.id.id_find_password_next:
                onNext();
                break;
        }
    }

    /**
     * The code is only checked for being non-empty here. It is passed with the phone to the next
     * screen, and this screen finishes so that Back does not return to it.
     */
    private void onNext() {
        String phone_str = phone_et.getText().toString();
        if (TextUtils.isEmpty(phone_str)) {
            ToastUtil.showShortToast("手机号码不能为空");
            return;
        }
        // After the empty check, rejects numbers that fail RegexUtil.isMobileNumber.
        if (!RegexUtil.isMobileNumber(phone_str)) {
            ToastUtil.showShortToast("请输入正确的手机号码");
            return;
        }

        String code_str = code_et.getText().toString();
        if (TextUtils.isEmpty(code_str)) {
            ToastUtil.showShortToast("请输入正确的验证码");
            return;
        }
        Intent intent = new Intent(FindPasswordActivity.this, ResetPasswordActivity.class);
        intent.putExtra("phone", phone_str);
        intent.putExtra("code", code_et.getText().toString());
        startActivity(intent);
        finish();
    }

    private void getCode() {
        String phone_str = phone_et.getText().toString();
        if (TextUtils.isEmpty(phone_str)) {
            ToastUtil.showShortToast("手机号码不能为空");
            return;
        }
        if (!RegexUtil.isMobileNumber(phone_str)) {
            ToastUtil.showShortToast("请输入正确的手机号码");
            return;
        }
        // Declared as a final local, so each request's callbacks stop their own countdown.
        final CountDownButtonHelper helper = new CountDownButtonHelper(getCode, "获取验证码", 60, 1);
        helper.start();
        // The phone is read again from the field and appended as the mobile query parameter.
        OkGo.<String>get("https://www.lender.example/api/account/auth/findPassword/smsCode?mobile="+phone_et.getText().toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------找回密码验证码:"+s);
                ComResult comResult = JSON.parseObject(s, ComResult.class);
                // Code 0 confirms the SMS was sent. Code 9999 stops the countdown and shows the
                // server message. Any other code shows nothing and leaves the countdown running.
                switch (comResult.code){
                    case 0:
                        ToastUtil.showShortToast("验证码已发送~");
                        break;
                    case 9999:
                        helper.stop();
                        ToastUtil.showShortToast(comResult.message);
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a failed request, shows a generic toast and stops the countdown right away.
                ToastUtil.showShortToast("获取失败！");
                helper.stop();
                Log.i("aaaaaaaa", "---------------找回密码验证码:"+e.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking pairs onPageStart and onResume here with onPageEnd and onPause below.
        MobclickAgent.onPageStart("FindPasswordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FindPasswordActivity");
        MobclickAgent.onPause(this);
    }

}
