/*
 * Turns off the gesture lock after the user re-enters the login password. Tapping confirm runs
 * onClearGesture, which posts the password with type 0 and the session token. On success it blanks
 * the stored password in the config preferences and returns RESULT_OK to the caller. A reply whose
 * Status is false shows the server message, and if it also carries isLogin false it sends the user
 * to LoginActivity. onResume and onPause report this page to the analytics agent.
 */
package com.elretro.yfjr.activity;

import android.content.Context;
import android.content.SharedPreferences;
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName: CloseGestureActivty
 * @Description: 关闭手势 页面
 */
public class CloseGestureActivty extends BaseActivity {

    // 登录密码
    @ViewInject(R.id.id_login_psd)
    private EditText login_psd_et;
    @ViewInject(R.id.id_confirm)
    private TextView confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_gesture_activty);
        ViewUtils.inject(this);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClearGesture();
            }
        });
    }

    private void onClearGesture() {
        String pwd = login_psd_et.getText().toString();
        // An empty field stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(pwd)){
            ToastUtil.showShortToast("请输入登录密码");
        }else {

            // The editor is prepared before the request but committed only in the success branch,
            // so a failed reply leaves the stored password unchanged.
            final SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sp.edit();

            OkGo.post("https://192.168.10.101:3000/api/p2p/gesture")
                    .params("pwd",pwd)
                    .params("type","0")
                    .params("token", AppSetting.getInstance().getToken())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            boolean isStatus = jsonObject.getBoolean("Status");
                            if (isStatus){
                                // Writes an empty string instead of removing the key. commit
                                // writes synchronously before the result is set.
                                editor.putString("password", "");
                                editor.commit();
                                setResult(RESULT_OK);
                                finish();
                            }else {
                                // isLogin is optional in the reply. Only an explicit false
                                // redirects, and the message toast below still shows after the
                                // redirect.
                                if (jsonObject.containsKey("isLogin")){
                                    boolean isLogin = jsonObject.getBoolean("isLogin");
                                    if (!isLogin){
                                        startActivity(LoginActivity.class);
                                        finish();
                                    }
                                }
                                ToastUtil.showShortToast(jsonObject.getString("Message"));
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause, so the time on this page is measured
        // between the two.
        MobclickAgent.onPageStart("CloseGestureActivty");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CloseGestureActivty");
        MobclickAgent.onPause(this);
    }
}
