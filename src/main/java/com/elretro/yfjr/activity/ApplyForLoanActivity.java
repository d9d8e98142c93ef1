/*
 * Collects a loan application form (name, city, amount, phone and verification code) and checks
 * each field when the user submits. Tapping the city row or the position text opens
 * CurrentProvinceActivity for a result, and onActivityResult writes the chosen province and city
 * back into that text. The code button checks the phone number before it starts a
 * CountDownButtonHelper on itself. Page views are reported to the analytics agent, opened in
 * onResume and closed in onPause.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.utils.RegexUtil;
import com.elretro.yfjr.utils.ToastUtil;

public class ApplyForLoanActivity extends BaseActivity implements View.OnClickListener {


    @ViewInject(R.id.id_city_ll)
    private LinearLayout city_ll;

    /**
     * city_position and positon are both injected from R.id.id_position, so they are the same
     * TextView: the click listener is set through one, and the picked city is read and written
     * through the other.
     */
    @ViewInject(R.id.id_position)
    private TextView city_position;
    @ViewInject(R.id.id_position)
    private TextView positon;
    @ViewInject(R.id.id_et_money)
    private EditText et_money;
    @ViewInject(R.id.id_confirm)
    private TextView submit_apply;

    @ViewInject(R.id.id_get_code)
    private Button btn_getCode;
    // 手机号
    @ViewInject(R.id.id_et_getphone)
    private EditText et_phone;
    // 验证码
    @ViewInject(R.id.id_et_code)
    private EditText code_et;
    // 真实姓名
    @ViewInject(R.id.id_et_name)
    private EditText et_name;

    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_loan);
        // Injection must run after setContentView so the annotated fields find their views in this
        // layout; setListeners would otherwise work on null fields.
        ViewUtils.inject(this);
        setListeners();
    }

    private void setListeners() {
        city_ll.setOnClickListener(this);
        positon.setOnClickListener(this);
        btn_getCode.setOnClickListener(this);
        submit_apply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The picker check sits outside the switch so that either view opens it; request code 99
        // must match the case in onActivityResult.
        if (v.getId() == R.id.id_city_ll || v.getId() == R.id.id_position) {
            Intent intent = new Intent(this,CurrentProvinceActivity.class);
            startActivityForResult(intent,99);
        }
        switch (v.getId()) {
            case R.id.id_confirm:
                onSubmitApply();
                break;
            case R.id.id_get_code:
                getCode();
                break;
        }
    }

    /**
     * 提交申请
     */
    private void onSubmitApply() {
        // Fields are checked in form order and only the first empty one is reported, so a user
        // with several blanks sees one toast at a time. Whitespace-only text counts as filled,
        // because TextUtils.isEmpty tests only for null or zero length.
        String name_str = et_name.getText().toString();
        if (TextUtils.isEmpty(name_str)) {
            ToastUtil.showShortToast("请填写真是姓名");
        }else {
            String city_str = city_position.getText().toString();
            if (TextUtils.isEmpty(city_str)) {
                ToastUtil.showShortToast("请填写所在城市");
            }else {
                String money_str = et_money.getText().toString();
                if (TextUtils.isEmpty(money_str)) {
                    ToastUtil.showShortToast("请填写借款金额");
                }else {
                    String phone_str = et_phone.getText().toString();
                    if (TextUtils.isEmpty(phone_str)) {
                        ToastUtil.showShortToast("请填写手机号码");
                    }else {
                        String code_str = code_et.getText().toString();
                        if (TextUtils.isEmpty(code_str)) {
                            ToastUtil.showShortToast("请填写验证码");
                        }
                    }
                }
            }
        }

    }

    private void getCode() {
        // An empty number gets its own message; otherwise RegexUtil.isMobileNumber decides whether
        // the countdown starts, so a rejected number leaves the button untouched.
        String phone_str = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone_str)) {
            ToastUtil.showShortToast("手机号码不能为空");
        } else {
            if (!RegexUtil.isMobileNumber(phone_str)) {
                ToastUtil.showShortToast("请输入正确的手机号码");
            } else {

                // A new helper is built on every accepted tap and is given btn_getCode and the
                // 获取验证码 text.
                final CountDownButtonHelper helper = new CountDownButtonHelper(btn_getCode, "获取验证码", 60, 1);
                helper.start();
                helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                    @Override
                    public void finish() {
                        // 倒计时结束触发事件
                    }
                });
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as the user backing out of the picker, leave the city
        // text unchanged and skip the super call.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 99:
                    String city = data.getStringExtra("city");
                    String province = data.getStringExtra("province");
                    // The province comes first: extras province "P" and city "C" show as "P-C". A
                    // missing extra appears as "null" in the concatenated text.
                    city_position.setText(province+"-"+city);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name given to onPageStart must match the one given to onPageEnd in onPause so
        // the analytics agent can pair the two.
        MobclickAgent.onPageStart("ApplyForLoanActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ApplyForLoanActivity");
        MobclickAgent.onPause(this);
    }
}
