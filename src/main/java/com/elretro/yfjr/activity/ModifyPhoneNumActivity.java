/*
 * Runs a two-step phone number change: the first step verifies a code sent to the current number,
 * and the second submits a new number with its own code. onCreate shows a masked copy of the
 * current number and only the first-step panel. A successful check in onNext swaps to the second
 * panel, and onBindNewPhone closes the screen once the server accepts the new number. getCodeNum
 * serves both steps, picking the target number and countdown button from its argument. Server
 * replies carry Status and Message, plus an optional isLogin flag that sends the user to login
 * when false.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.GetCodeBean;
import com.elretro.yfjr.callback.DialogCallback;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class ModifyPhoneNumActivity extends BaseActivity {
    @ViewInject(R.id.id_phone_num)
    private TextView phone_num;
    @ViewInject(R.id.id_et_code)
    private EditText code;
    @ViewInject(R.id.id_get_code)
    private Button getCode;
    @ViewInject(R.id.id_next)
    private TextView next;
    @ViewInject(R.id.id_et_code2)
    private EditText code2;
    @ViewInject(R.id.id_get_code2)
    private Button getCode2;
    @ViewInject(R.id.id_confirm)
    private TextView confirm;
    @ViewInject(R.id.id_et_new_phone_num)
    private EditText newPhone;
    @ViewInject(R.id.id_first_step_ll)
    private LinearLayout first_step_ll;
    @ViewInject(R.id.id_second_step_ll)
    private LinearLayout second_step_ll;
    private String code_str;
    /**
     * Countdown for whichever code button was pressed last. Each getCodeNum call replaces it, and
     * that call's callbacks read this field when they run to stop the countdown early.
     */
    CountDownButtonHelper helper;
    /**
     * Number the last code request went to, set only by getCodeNum; onNext and onBindNewPhone
     * declare locals of the same name instead of using this field.
     */
    String phone_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_num);
        ViewUtils.inject(this);
        // The current number arrives as the phoneNum intent extra and is used here only for
        // display.
        String userPhone = getIntent().getStringExtra("phoneNum");
        if (userPhone != null && userPhone.length() > 0) {
            StringBuilder sb = new StringBuilder();
            // Keeps the first three and the characters from index 7 on, hiding the middle. For
            // example, 13812345678 gives 138 + **** + 5678 = 138****5678.
            sb.append(userPhone.substring(0, 3)).append("****").append(userPhone.substring(7, userPhone.length()));
            if (sb.length() > 0) {
                phone_num.setText(sb.toString());
            }
        }
        // Sets up the base class status view with the second-step panel before the panels'
        // visibility is set; bind failures later call statusLayout.showRetry.
        initStatusView("", second_step_ll, null);
        // The screen always opens on step one; only a successful check in onNext reveals step two.
        first_step_ll.setVisibility(View.VISIBLE);
        second_step_ll.setVisibility(View.GONE);
        setListeners();
    }

    /**
     * Both code buttons go to getCodeNum, and the argument (1 or 2) tells it which step's number
     * and button to use.
     */
    private void setListeners() {
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNext();
            }
        });
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeNum(1);
            }
        });
        getCode2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeNum(2);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBindNewPhone();
            }
        });
    }

    /**
     * 绑定新手机号
     */
    private void onBindNewPhone() {
        // Second step: the new number typed by the user, which must be non-empty before the code
        // field is checked.
        String phone_str = newPhone.getText().toString();
        if (TextUtils.isEmpty(phone_str)) {
            ToastUtil.showShortToast("手机号不能为空");
        } else {
            String code_str = code2.getText().toString();
            if (TextUtils.isEmpty(code_str)) {
                ToastUtil.showShortToast("验证码不能为空");
            } else {
                // The session token identifies the user, vcode is the code from the second-step
                // field, and nphone is the new number.
                PostRequest postRequest = (PostRequest) OkGo.post("https://192.168.10.101:3000/api/p2p/set_userphone")
                        .params("token", AppSetting.getInstance().getToken())
                        .params("vcode", code_str)
                        .params("nphone", phone_str);
                postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject jo = JSON.parseObject(s);
                        boolean isStatus = jo.getBoolean("Status");
                        if (isStatus) {
                            // On success the screen closes and the server's Message is shown.
                            finish();
                            ToastUtil.showShortToast(jo.getString("Message"));
                        } else {
                            JSONObject jObject = JSON.parseObject(s);
                            String message = jObject.getString("Message");
                            // A reply with isLogin false sends the user to login; any other
                            // failure shows the message and puts the status view into its retry
                            // state.
                            if (jObject.containsKey("isLogin")) {
                                boolean isLogin = jObject.getBoolean("isLogin");
                                if (!isLogin) {
                                    startActivity(LoginActivity.class);
                                } else {
                                    ToastUtil.showShortToast(message);
                                    statusLayout.showRetry();
                                }
                            } else {
                                ToastUtil.showShortToast(message);
                                statusLayout.showRetry();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getCodeNum(int state) {
        // Step one sends the code to the stored account number, and no stored number means the
        // user is sent to login instead.
        if (state == 1) {
            phone_str = AppSetting.getInstance().getUserPhone();
            if (TextUtils.isEmpty(phone_str)) {
                startActivity(LoginActivity.class);
                return;
            }
            // Countdown runs on the first-step button.
            helper = new CountDownButtonHelper(getCode, "获取验证码", 60, 1);
        }
        if (state == 2) {
            // Step two sends the code to the number typed as the new phone, so it must be entered
            // before requesting a code.
            phone_str = newPhone.getText().toString();
            if (TextUtils.isEmpty(phone_str)) {
                ToastUtil.showShortToast("手机号不能为空");
                return;
            }
            helper = new CountDownButtonHelper(getCode2, "获取验证码", 60, 1);
        }
        // The countdown starts before the request goes out, so the button is locked while the
        // request is pending.
        helper.start();
        // Both steps send the same codetype value; only the phone number differs.
        PostRequest postRequest = (PostRequest) OkGo.post("https://192.168.10.101:3000/api/p2p/send_valid_code")
                .params("phone", phone_str)
                .params("codetype", 4);
        postRequest.execute(new DialogCallback<GetCodeBean>(this) {
            @Override
            public void onSuccess(GetCodeBean getCodeBean, Call call, Response response) {
                // A code of 0 means the server sent the code. Any other value shows the server
                // message and stops the countdown so the user can ask again.
                if (getCodeBean.code == 0) {
                    ToastUtil.showShortToast("验证码已发送~");
                } else {
                    ToastUtil.showShortToast(getCodeBean.message);
                    ModifyPhoneNumActivity.this.helper.stop();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtil.showShortToast("获取失败！");
                // On a network or parse error the countdown is also stopped, re-enabling the
                // button.
                ModifyPhoneNumActivity.this.helper.stop();
            }
        });
    }

    private void onNext() {
        // Reads the masked number shown on screen. It is only checked for being non-empty and is
        // not sent; the server identifies the user by the token.
        String phone_str = phone_num.getText().toString();
        if (TextUtils.isEmpty(phone_str)) {
            ToastUtil.showShortToast("手机号不能为空");
        } else {
            String code_str = code.getText().toString();
            if (TextUtils.isEmpty(code_str)) {
                ToastUtil.showShortToast("验证码不能为空");
            } else {
                PostRequest postRequest = (PostRequest) OkGo.post("https://192.168.10.101:3000/api/p2p/check_phone")
                        .params("token", AppSetting.getInstance().getToken())
                        .params("vcode", code_str);
                postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Status true means the first-step code matched, so the flow moves to the
                        // second panel.
                        boolean isStatus = JSON.parseObject(s).getBoolean("Status");
                        if (isStatus) {
                            first_step_ll.setVisibility(View.GONE);
                            second_step_ll.setVisibility(View.VISIBLE);
                        } else {
                            JSONObject jObject = JSON.parseObject(s);
                            String message = jObject.getString("Message");
                            // Same isLogin handling as in onBindNewPhone, except that failures
                            // only show a toast and do not touch the status view.
                            if (jObject.containsKey("isLogin")) {
                                boolean isLogin = jObject.getBoolean("isLogin");
                                if (!isLogin) {
                                    startActivity(LoginActivity.class);
                                } else {
                                    ToastUtil.showShortToast(message);
                                }
                            } else {
                                ToastUtil.showShortToast(message);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors are left entirely to the default callback handling.
                        super.onError(call, response, e);
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the analytics start
        // and end calls pair up.
        MobclickAgent.onPageStart("ModifyPhoneNumActvity");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page view opened in onResume, keeping each resume and pause pair balanced.
        MobclickAgent.onPageEnd("ModifyPhoneNumActvity");
        MobclickAgent.onPause(this);
    }
}
