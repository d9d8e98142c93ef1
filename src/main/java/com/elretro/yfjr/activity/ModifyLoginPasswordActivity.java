/*
 * Lets a logged-in user change the login password, with an eye toggle beside each of the three
 * input fields. onCreate binds the views and sends clicks from the confirm button and the three
 * toggle areas to onClick. onClick either submits through onModifyLoginPwd or flips one field
 * between masked and plain text. onModifyLoginPwd validates the fields in order, posts old and new
 * passwords with the stored token, and acts on the JSON reply's Status, Message and isLogin keys.
 * Two static helpers test or strip text against an 8 to 14 character pattern, and onResume/onPause
 * pair analytics calls.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改登录密码
 */

public class ModifyLoginPasswordActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.id_et_old_password)
    private EditText oldPassword;

    @ViewInject(R.id.id_et_new_password)
    private EditText newPassword;

    @ViewInject(R.id.id_et_confirm_new_password)
    private EditText confirmNewPassword;

    @ViewInject(R.id.id_confirm)
    private TextView confirm;

    @ViewInject(R.id.id_eye_rl1)
    private RelativeLayout eye_rl1;
    @ViewInject(R.id.id_eye_rl2)
    private RelativeLayout eye_rl2;
    @ViewInject(R.id.id_eye_rl3)
    private RelativeLayout eye_rl3;

    @ViewInject(R.id.btn1)
    private TextView btn1;
    @ViewInject(R.id.btn2)
    private TextView btn2;
    @ViewInject(R.id.btn3)
    private TextView btn3;


    /**
     * One flag per eye toggle records whether that field currently shows plain text. All start
     * false, so the first tap on a toggle reveals its field.
     */
    private boolean isShow1=false;
    private boolean isShow2=false;
    private boolean isShow3=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_password);

        // Must run after setContentView so the annotated fields are filled before listeners are
        // set on them.
        ViewUtils.inject(this);

        confirm.setOnClickListener(this);
        eye_rl1.setOnClickListener(this);
        eye_rl2.setOnClickListener(this);
        eye_rl3.setOnClickListener(this);

    }

    public static String stringFilter(String str)throws PatternSyntaxException {
        // 整个字符串符合密码规则时返回空串，否则返回去掉首尾空白的原串
        String regEx = "^(?![a-zA-Z0-9]+$)(?![^a-zA-Z/D]+$)(?![^0-9/D]+$).{8,14}$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Because the pattern is anchored at both ends, replaceAll removes either the whole string
        // or nothing. For example "Abc12345!" (9 characters, with letters, digits and a symbol)
        // becomes "", while "  abc  " does not match and comes back as "abc".
        return m.replaceAll("").trim();
    }


    public static boolean isPassword(String password) {
        // Uses the same lookahead rules as stringFilter over the whole string via Pattern.matches,
        // with an 8 to 14 character range. "abc1234!" returns true; "abcd1234" returns false
        // because it is only letters and digits.
        String regEx = "^(?![a-zA-Z0-9]+$)(?![^a-zA-Z/D]+$)(?![^0-9/D]+$).{8,14}$";
        return Pattern.matches(regEx, password);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_confirm:
                onModifyLoginPwd();
                break;
            case R.id.id_eye_rl1: 
                // Each toggle swaps the field's transformation method and its icon together. It
                // then moves the cursor back to the end of the text, so typing continues where it
                // left off after the display changes.
                if (!isShow1) {
                    btn1.setBackground(getResources().getDrawable(R.mipmap.gray_open));
                    oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    oldPassword.setSelection(oldPassword.getText().toString().length());
                    isShow1 = true;
                } else if (isShow1) { 
                    btn1.setBackground(getResources().getDrawable(R.mipmap.gray_close));
                    oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    oldPassword.setSelection(oldPassword.getText().toString().length());
                    isShow1 = false;
                }
                break;
            // Same toggle as above for the new-password field, driven by isShow2 and btn2.
            case R.id.id_eye_rl2: 
                if (!isShow2) {
                    btn2.setBackground(getResources().getDrawable(R.mipmap.gray_open));
                    newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPassword.setSelection(newPassword.getText().toString().length());
                    isShow2 = true;
                } else if (isShow2) { 
                    btn2.setBackground(getResources().getDrawable(R.mipmap.gray_close));
                    newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPassword.setSelection(newPassword.getText().toString().length());
                    isShow2 = false;
                }
                break;
            // Same toggle for the confirmation field, driven by isShow3 and btn3.
            case R.id.id_eye_rl3: 
                if (!isShow3) {
                    btn3.setBackground(getResources().getDrawable(R.mipmap.gray_open));
                    confirmNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmNewPassword.setSelection(confirmNewPassword.getText().toString().length());
                    isShow3 = true;
                } else if (isShow3) { 
                    btn3.setBackground(getResources().getDrawable(R.mipmap.gray_close));
                    confirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmNewPassword.setSelection(confirmNewPassword.getText().toString().length());
                    isShow3 = false;
                }
                break;
        }
    }

    /**
     * 修改登录密码
     */
    private void onModifyLoginPwd() {
        // Validation stops at the first failed check with a single toast. The order is: empty old
        // password, empty new password, a new password shorter than 6 characters, empty
        // confirmation, then a mismatch between new and confirmation. A new password of exactly 6
        // characters passes the length check.
        String old_str = oldPassword.getText().toString();
        if (TextUtils.isEmpty(old_str)) {
            ToastUtil.showShortToast("请输入原登录密码");
        } else {
            String new_str = newPassword.getText().toString();
            if (TextUtils.isEmpty(new_str)) {
                ToastUtil.showShortToast("请输入新登录密码");
            } else {
                if (new_str.length() < 6) {
                    ToastUtil.showShortToast("密码位数要大于6位");
                } else {
                    String confirm_str = confirmNewPassword.getText().toString();
                    if (TextUtils.isEmpty(confirm_str)) {
                        ToastUtil.showShortToast(("请确认您的新登录密码"));
                    } else {
                        if (!new_str.equals(confirm_str)) {
                            ToastUtil.showShortToast(("两次填写的密码不一致"));
                        } else {
                            // Sends the session token with the old and new passwords as form
                            // parameters; the reply is JSON with a boolean Status and a Message.
                            OkGo.post("https://192.168.10.101:3000/api/p2p/set_pass").params("token", AppSetting.getInstance().getToken())
                                    .params("opwd", old_str).params("npwd", new_str)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            JSONObject jObject = JSON.parseObject(s);
                                            boolean isSuccess = jObject.getBoolean("Status");
                                            // On success the server's message is shown and the
                                            // activity closes, returning to the previous screen.
                                            if (isSuccess) {
                                                ToastUtil.showShortToast(jObject.getString("Message"));
                                                finish();
                                            } else {
                                                //判断是否已登录
                                                JSONObject jsonObject2 = JSON.parseObject(s);
                                                String message = jsonObject2.getString("Message");
                                                // When isLogin is present and false,
                                                // TranslucentActivity opens with a slide animation
                                                // instead of a toast. When isLogin is absent, the
                                                // message gets an appended hint to check the
                                                // original password.
                                                if (jsonObject2.containsKey("isLogin")){
                                                    boolean login=jsonObject2.getBoolean("isLogin");
                                                    if (!login) {
                                                        startActivity(TranslucentActivity.class);
                                                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                                    } else
                                                        ToastUtil.showShortToast(message);
                                                }else
                                                    ToastUtil.showShortToast(message+",建议您检查原密码是否正确");
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name and session calls mirror those in onPause; keeping the names identical
        // lets page start and end pair up.
        MobclickAgent.onPageStart("ModifyLoginPasswordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyLoginPasswordActivity");
        MobclickAgent.onPause(this);
    }
}
