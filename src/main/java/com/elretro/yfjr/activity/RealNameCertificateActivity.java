/*
 * Handles real-name verification. When the intent carries a "realname" extra, the screen goes
 * straight to the verified view and shows the masked "cardNo" extra. Otherwise it shows the form:
 * onSubmit checks both fields, runs IDCard.IDCardValidate, and posts the name and ID number with
 * the intent's accountId. A result code of 0 switches the screen to the verified view.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.ComResult;
import com.elretro.yfjr.utils.IDCard;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.ToastUtil;

import java.text.ParseException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class RealNameCertificateActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "RealNameCertificateActi";
    @ViewInject(R.id.id_realname_certificate_ll)
    private LinearLayout shiming_ll;

    @ViewInject(R.id.id_et_real_name)
    private EditText et_realname;
    @ViewInject(R.id.id_et_idcard_num)
    private EditText et_idcard_num;

    @ViewInject(R.id.id_certificate_success_ll)
    private LinearLayout shiming_success_ll;
    @ViewInject(R.id.id_real_name)
    private TextView    tv_realname;
    @ViewInject(R.id.id_card_num)
    private TextView    tv_card_num;

    @ViewInject(R.id.id_submit_certificate)
    private TextView submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_certificate);
        ViewUtils.inject(this);
        String realname=getIntent().getStringExtra("realname");
        String cardNo=getIntent().getStringExtra("cardNo");
        // The "realname" extra alone decides which panel is visible; cardNo is then expected to be
        // present as well.
        if (TextUtils.isEmpty(realname)){
            shiming_ll.setVisibility(View.VISIBLE);
            shiming_success_ll.setVisibility(View.GONE);
        }else{
            shiming_ll.setVisibility(View.GONE);
            shiming_success_ll.setVisibility(View.VISIBLE);

            StringBuilder stringBuilder=new StringBuilder();
            // Masking keeps characters 0 to 5 and everything from index 14, with eight stars
            // between them. For example, "110101199001011234" becomes "110101********1234". A card
            // number shorter than 14 characters would make substring throw.
            stringBuilder.append(cardNo.substring(0,6))
                    .append("********")
                    .append(cardNo.substring(14,cardNo.length()));
            tv_card_num.setText(stringBuilder.toString());

            StringBuilder stringBuilder2=new StringBuilder();
            stringBuilder2.append(realname.substring(0,1))
                    .append("**");
            tv_realname.setText(realname);
        }

        setListeners();
    }

    private void setListeners() {
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_submit_certificate:
                onSubmit();
                break;
        }
    }

    private void onSubmit() {
        isNetConnected();
        // Both fields are read as they are, without trimming, so a value made only of spaces
        // passes the empty check.
        final String realname_str=et_realname.getText().toString();
        final String idcard_str=et_idcard_num.getText().toString();
        if (TextUtils.isEmpty(realname_str)){
            ToastUtil.showShortToast("请输入真实姓名");
        }else if (TextUtils.isEmpty(idcard_str)){
            ToastUtil.showShortToast("请输入身份证号码");
        }else{

            try {
                if (!IDCard.IDCardValidate(idcard_str)){
                    ToastUtil.showShortToast("请输入正确的身份证号码");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            HashMap<String,Object> params=new HashMap<>();
            // The account id comes from the launching intent, not from AppSetting, so the caller
            // must supply the "accountId" extra.
            params.put("accountId",getIntent().getStringExtra("accountId"));
            params.put("realname",realname_str);
            params.put("idNo",idcard_str);

            OkGoReq.getInstance().Post("https://www.lender.example/api/account/rna", params, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------实名认证"+s);
                    ComResult comResult= JSON.parseObject(s,ComResult.class);
                    // Code 0 means verified, 401 opens TranslucentActivity with a slide
                    // transition, and 9999 shows the server message; any other code leaves the
                    // screen unchanged.
                    switch (comResult.code){
                        case 0:

                            StringBuilder stringBuilder=new StringBuilder();
                            // Uses the same masking as onCreate, applied to the number the user
                            // typed, which IDCard.IDCardValidate has already checked.
                            stringBuilder.append(idcard_str.substring(0,6))
                                    .append("********")
                                    .append(idcard_str.substring(14,idcard_str.length()));

                            StringBuilder stringBuilder2=new StringBuilder();
                            stringBuilder2.append(realname_str.substring(0,1))
                                    .append("**");


                            // The full typed name is shown, and the form is swapped for the
                            // verified panel without leaving this screen.
                            tv_realname.setText(realname_str);
                            tv_card_num.setText(stringBuilder.toString());
                            shiming_ll.setVisibility(View.GONE);
                            shiming_success_ll.setVisibility(View.VISIBLE);
                            break;
                        case 401:
                            startActivity(TranslucentActivity.class);
                            overridePendingTransition(R.anim.slide_right_in,
                                    R.anim.slide_left_out);
                            break;
                        case 9999:
                            ToastUtil.showShortToast(comResult.message);
                            break;
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Log.i("aaaaaaaa", "---------------Exception"+e.getMessage());
                    // Any transport or parse error on the request ends with a generic "poor
                    // network" toast and keeps the form visible.
                    ToastUtil.showShortToast("网络状态不佳~");
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RealNameCertificateActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RealNameCertificateActivity"); //保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
}
