/*
 * Investment screen for one loan: onCreate reads the loan's details from intent extras in one of
 * two formats, chosen by the "flag" extra, and fills the summary views. As the user types an
 * amount, a text watcher recomputes expected earnings from LoanRate and LoanPeriod. The
 * full-invest button fills in the smaller of account balance and remaining amount. Confirm runs
 * onInvest, which validates in a fixed order, posts the investment, and on a zero result code
 * opens TouZiSuccessActivity. LoanRate, LoanPeriod and min_invest are set once in onCreate and
 * read by the watcher and onInvest.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.ComResult;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.YFJRUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 投资界面
 */
public class TouZiActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.id_title)
    private TextView tv_title;
    @ViewInject(R.id.id_shouyilv)
    private TextView tv_shouyilv;
    @ViewInject(R.id.id_qixian)
    private TextView tv_qixian;
    @ViewInject(R.id.id_ketou)
    private TextView tv_ketou;
    @ViewInject(R.id.id_youhuiquan_info)
    private TextView tv_youhuiquan;
    @ViewInject(R.id.id_youhuiquan_ll)
    private LinearLayout youhuiquan_ll;
    @ViewInject(R.id.id_daoqi_shouyi)
    private TextView tv_daoqi_shouyi;
    @ViewInject(R.id.id_quantou)
    private TextView tv_quantou;
    @ViewInject(R.id.id_zhanghu_yue)
    private TextView tv_zhanghu_yue;
    @ViewInject(R.id.et_invest)
    private EditText et_invest;
    @ViewInject(R.id.id_et_touzi_password)
    private EditText et_touzimima;
    @ViewInject(R.id.id_confirm)
    private TextView confirm;
    @ViewInject(R.id.id_delete_rl)
    private RelativeLayout delete_rl;
    @ViewInject(R.id.id_touzimima_ll)
    private LinearLayout touzimima_ll;
    @ViewInject(R.id.min_invest_num)
    private TextView min_invest_num;

    /**
     * LoanMoney minus LoanMoneyed as text; set only for flag 1.
     */
    private String ketou_jine;//可投金额
    private double LoanRate;
    private int LoanPeriod;
    private double min_invest;
    String shouyi;
    /**
     * Time of the previous isSingle call in milliseconds; it starts at 0, so the first call
     * compares against the epoch.
     */
    private long lastTime;

    /**
     * Window for isSingle: calls 3000 ms or less apart count as repeats.
     */
    private final int DEFAULT_TIME = 3000;
    int PayType;
    int LoanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_zi);
        ViewUtils.inject(this);

        Bundle bundle = this.getIntent().getExtras();
        // Without extras nothing is filled in and the rate, period and minimum stay 0, but
        // listeners are still set below.
        if (bundle != null) {
            int flag = bundle.getInt("flag");
            // Flag 1 carries numbers as double and int extras; flag 2 carries rate, period and
            // minimum as strings plus a ready-made remaining amount. Any other flag leaves the
            // views as laid out.
            if (1 == flag) {
                String LoanNo = bundle.getString("LoanNo");
                LoanRate = bundle.getDouble("LoanRate");
                LoanPeriod = bundle.getInt("LoanPeriod");
                min_invest = bundle.getDouble("MinInvestMoney");
                min_invest_num.setText(YFJRUtil.change2(min_invest));
                Double LoanMoney = bundle.getDouble("LoanMoney");
                Double LoanMoneyed = bundle.getDouble("LoanMoneyed");
                LoanId = bundle.getInt("Id");
                PayType = bundle.getInt("PayType");
                bundle.getBoolean("IsNeedPassWord");
                // E.g. 50000.0 - 20000.0 becomes "30000.0", which the check below trims at the
                // first "." to display "30000".
                ketou_jine = String.valueOf(LoanMoney - LoanMoneyed);

                tv_title.setText(LoanNo);
                tv_shouyilv.setText(String.valueOf(LoanRate));
                tv_qixian.setText(LoanPeriod + "");
                if (ketou_jine != null && ketou_jine.contains(".")) {
                    tv_ketou.setText(ketou_jine.substring(0, ketou_jine.indexOf(".")));
                } else {
                    tv_ketou.setText(ketou_jine);
                }
                tv_zhanghu_yue.setText(AppSetting.getInstance().getavailableBalance());
            } else if (2 == flag) {
                String loanNo = bundle.getString("LoanNo");
                String loanRate = bundle.getString("HLoanRate");//预期年化
                // These extras must be numeric strings: the parsing here is not guarded, so a
                // missing or malformed value throws during onCreate.
                LoanRate = Double.valueOf(loanRate);
                String loanPeriod = bundle.getString("HLoanPeriod");
                LoanPeriod = Integer.valueOf(loanPeriod);
                String str = bundle.getString("MinInvestMoney");
                min_invest = Double.parseDouble(str);
                min_invest_num.setText(YFJRUtil.change(min_invest));
                String ketou = bundle.getString("ketou");
                LoanId = bundle.getInt("Id");
                PayType = bundle.getInt("PayType");
                boolean isNeedPwd = bundle.getBoolean("IsNeedPassWord");
                tv_title.setText(loanNo);
                tv_shouyilv.setText(loanRate);
                tv_qixian.setText(loanPeriod);
                tv_ketou.setText(ketou);
                tv_zhanghu_yue.setText(AppSetting.getInstance().getavailableBalance());
                // Only flag 2 sets the password row's visibility; onInvest asks for a password,
                // and sends the typed one, only while this row is visible.
                if (isNeedPwd) {
                    touzimima_ll.setVisibility(View.VISIBLE);
                } else {
                    touzimima_ll.setVisibility(View.GONE);
                }
            }
        }
        setListeners();
    }


    /**
     * 只能输正整数
     *
     * @param str
     * @return
     */
    public static boolean isZS(String str) {
        // Anchored to a non-zero first digit: "500" passes, while "0", "0500" and "" fail.
        String regEx = "^[1-9]\\d*$";
        return Pattern.matches(regEx, str);
    }

    private void setListeners() {
        tv_quantou.setOnClickListener(this);
        confirm.setOnClickListener(this);
        youhuiquan_ll.setOnClickListener(this);
        delete_rl.setOnClickListener(this);

        et_invest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String invest_str = s.toString();
                // isNumeric also accepts the empty string, so clearing the field shows 0; text
                // with any non-digit leaves the previous earnings shown.
                if (!isNumeric(invest_str)) {
                    return;
                }
                if (TextUtils.isEmpty(invest_str)) {
                    tv_daoqi_shouyi.setText("0");
                } else {
                    // E.g. typing "1000" computes earnings4(1000.0, LoanRate, LoanPeriod); shouyi
                    // keeps the last computed value.
                    shouyi = YFJRUtil.earnings4(Double.parseDouble(invest_str), LoanRate, LoanPeriod);
                    tv_daoqi_shouyi.setText(String.valueOf(shouyi));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 判断是否是数字
     *
     * @param str
     * @return
     */
    public boolean isNumeric(String str) {
        // Whole-string match of ASCII digits only: "120" passes, while "12.5", "-3" and " 1" fail.
        // The empty string passes because * allows zero digits.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_youhuiquan_ll:
                ToastUtil.showShortToast(R.string.no_youhuiquan);
                break;
            case R.id.id_confirm:
                onInvest();
                break;
            case R.id.id_delete_rl:
                et_invest.setText("");
                break;
            case R.id.id_quantou:
                // Full-invest fills the amount with the integer part of whichever is smaller, the
                // balance or the remaining amount. E.g. balance "1500.75" against remaining
                // "20000" gives "1500", and on a tie the remaining amount is used. The cursor is
                // then moved to the end of the new text.
                if (AppSetting.getInstance().isLogin()) {
                    try {
                        String yue = tv_zhanghu_yue.getText().toString();
                        String ketou_str = tv_ketou.getText().toString();
                        if (Double.valueOf(yue) - Double.valueOf(ketou_str) < 0) {
                            if (yue != null && yue.contains(".")) {
                                et_invest.setText(yue.substring(0, yue.indexOf(".")));
                                et_invest.setSelection(et_invest.getText().toString().length());
                            } else {
                                et_invest.setText(yue);
                                et_invest.setSelection(et_invest.getText().toString().length());
                            }
                        } else {
                            //如果可投金额包含小数点
                            if (ketou_str != null && ketou_str.contains(".")) {
                                et_invest.setText(ketou_str.substring(0, ketou_str.indexOf(".")));
                                et_invest.setSelection(et_invest.getText().toString().length());
                            } else {
                                et_invest.setText(ketou_str);
                                et_invest.setSelection(et_invest.getText().toString().length());
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Either text failing to parse as a number, such as an empty balance,
                        // lands here and leaves the amount field unchanged.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showShortToast("您还没有登录哦");
                }
                break;

        }
    }


    /**
     * 距上次单击是否在DEFAULT_TIME以内
     * 防止重复单击
     *
     * @return
     */
    public boolean isSingle() {
        long currentTime = System.currentTimeMillis();
        // True when this call is within DEFAULT_TIME of the previous one; lastTime is updated on
        // every call, so each tap restarts the window.
        boolean isSingle = ((currentTime - lastTime) <= DEFAULT_TIME);
        lastTime = currentTime;
        return isSingle;
    }

    private void onInvest() {
        try {
            String yue_str = tv_zhanghu_yue.getText().toString();
            String invest_str = et_invest.getText().toString();
            // Checks run in this order and stop at the first failure: digits only, not empty, at
            // least min_invest, no leading zero, not above the balance, and password filled while
            // its row shows. E.g. with min_invest 100, "50" fails the minimum, while "0100" passes
            // it but fails isZS.
            if (!isNumeric(invest_str)) {
                ToastUtil.showShortToast("请填写正确的出借金额");
                dismissLogoLoading();
                return;
            }
            if (TextUtils.isEmpty(invest_str)) {
                ToastUtil.showShortToast("请填写出借金额");
                dismissLogoLoading();
            } else if (!TextUtils.isEmpty(invest_str) && Double.parseDouble(invest_str) - min_invest < 0) {
                ToastUtil.showShortToast("出借金额不能小于最低出借额");
                dismissLogoLoading();
            } else if (!isZS(invest_str)) {
                ToastUtil.showShortToast("出借金额必须是整数");
                dismissLogoLoading();
            } else if (!TextUtils.isEmpty(invest_str) && !TextUtils.isEmpty(yue_str) && (Double.parseDouble(invest_str) - Double.parseDouble(yue_str) > 0)) {
                ToastUtil.showShortToast("出借金额不能大于可用余额");
                dismissLogoLoading();
            } else if (touzimima_ll.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_touzimima.getText().toString())) {
                ToastUtil.showShortToast("请填写出借密码");
                dismissLogoLoading();
            } else {
                // Loading is shown only once every check has passed; the callbacks below hide it.
                showLogoLoading();
                HashMap<String, String> params = new HashMap<>();
                // projectId is read from the raw "Id" extra rather than the LoanId field, and
                // amount is the digit string exactly as typed.
                params.put("projectId", String.valueOf(getIntent().getExtras().get("Id")));
                params.put("amount", et_invest.getText().toString());
                // createPassword is the typed password when its row shows, else the intent's when it
                // carries one.
                if (touzimima_ll.getVisibility() == View.VISIBLE) {
                    params.put("createPassword", et_touzimima.getText().toString());
                } else if (getIntent().getStringExtra("createPassword") != null) {
                    params.put("createPassword", getIntent().getStringExtra("createPassword"));
                }
                OkGoReq.getInstance().Post("https://www.lender.example/api/project/invest?client=ANDROID", params, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa", "---------------出借onSuccess:" + s);
                        dismissLogoLoading();
                        ComResult result = JSON.parseObject(s, ComResult.class);
                        // Code 0 is success: the server's message is passed to
                        // TouZiSuccessActivity and this screen finishes, so back does not return
                        // to the filled form. Any other code shows the server message and keeps
                        // the form.
                        if (result.code == 0) {
                            Intent intent = new Intent(TouZiActivity.this, TouZiSuccessActivity.class);
                            intent.putExtra("msg", result.message);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showLongToast(result.message);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network or server error only the loading indicator is hidden and
                        // the error logged; the user gets no message.
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa", "---------------出借onError:" + e.getMessage());
                        dismissLogoLoading();
                    }
                });
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page start and end use the same name in onResume and onPause.
        MobclickAgent.onPageStart("TouZiActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TouZiActivity");
        MobclickAgent.onPause(this);
    }
}
