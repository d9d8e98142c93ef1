/*
 * Lets a logged-in user change the transaction password. onCreate binds the layout fields and
 * routes both buttons to onClick, which either runs onModifyDealPwd or opens the password-recovery
 * screen. onModifyDealPwd checks the three fields in order and posts the old and new passwords
 * with the stored token. It then reads the JSON reply's Status, Message and optional isLogin keys
 * to finish, show a toast, or send the user to login. onResume and onPause report page and session
 * timing to the analytics agent in matched pairs.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改交易密码
 */

public class ModifyDealPasswordActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.id_et_old_password)
    private EditText oldPassword;

    @ViewInject(R.id.id_et_new_password)
    private EditText newPassword;

    @ViewInject(R.id.id_et_confirm_new_password)
    private EditText confirmNewPassword;

    @ViewInject(R.id.id_confirm)
    private TextView confirm;

    @ViewInject(R.id.id_forget_deal_password)
    private TextView forget_deal_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_deal_password);

        // Injection fills the annotated view fields from the layout set just above. It must come
        // after setContentView and before any listener is attached, or the fields are still null.
        ViewUtils.inject(this);
        confirm.setOnClickListener(this);
        forget_deal_pwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_confirm:
                onModifyDealPwd();
                break;
            case R.id.id_forget_deal_password:
                startActivity(FindDealPasswordActivity.class);
                break;
        }
    }

    /**
     * 修改交易密码
     */
    private void onModifyDealPwd(){
        // Checks stop at the first failure and show one toast. The order is: old password, new
        // password, confirmation, then equality of new and confirmation.
        String old_str=oldPassword.getText().toString();
        if(TextUtils.isEmpty(old_str)){
            ToastUtil.showShortToast("请填写原密码");
        }else {
            String new_str=newPassword.getText().toString();
            if(TextUtils.isEmpty(new_str)){
                ToastUtil.showShortToast("请填写新密码");
            }else {
                String confirm_str=confirmNewPassword.getText().toString();
                if(TextUtils.isEmpty(confirm_str)){
                    ToastUtil.showShortToast(("请确认您的新密码"));
                }else {
                    if(!new_str.equals(confirm_str)){
                        ToastUtil.showShortToast(("两次填写的密码不一致"));
                    }else {
                        // The token from AppSetting identifies the session; opwd and npwd carry
                        // the old and new passwords as form parameters.
                        OkGo.post("https://192.168.10.101:3000/api/p2p/set_dealpwd").params("token",AppSetting.getInstance().getToken())
                                .params("opwd",old_str).params("npwd",new_str)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        JSONObject jObject=JSON.parseObject(s);
                                        // Status decides the branch; on true the server's Message
                                        // is shown and the screen closes.
                                        boolean isSuccess=jObject.getBoolean("Status");
                                        if(isSuccess){
                                            ToastUtil.showShortToast(jObject.getString("Message"));
                                            finish();
                                        }else {
                                            JSONObject jsonObject2= JSON.parseObject(s);
                                            String message=jsonObject2.getString("Message");
                                            // A reply carrying isLogin=false sends the user to the
                                            // login screen instead of showing the message; any
                                            // other failure just shows Message.
                                            if(jsonObject2.containsKey("isLogin")){
                                                boolean login=jsonObject2.getBoolean("isLogin");
                                                if(!login){
                                                    startActivity(LoginActivity.class);
                                                }else
                                                    ToastUtil.showShortToast(message);
                                            }else
                                                ToastUtil.showShortToast(message);
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /***
     * 校验密码格式，长度在6-20位之间
     */
    public static boolean isPassword(String password) {
        // The match must cover the whole string at 6 to 20 characters, and the first lookahead
        // rejects input made only of ASCII letters and digits. So "abc123" fails, while "abc12!"
        // passes all three lookaheads and returns true.
        String regEx = "^(?![a-zA-Z0-9]+$)(?![^a-zA-Z/D]+$)(?![^0-9/D]+$).{6,20}$";
        return Pattern.matches(regEx, password);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and session resume here pair with page end and session pause in onPause under
        // the same page name, so the two must stay in step.
        MobclickAgent.onPageStart("ModifyDealPasswordActivity");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyDealPasswordActivity");
        MobclickAgent.onPause(this);
    }
}
