/*
 * Runs the withdrawal screen. It shows the available balance stored in AppSetting and asks the
 * orders endpoint for orders of type 2 to decide whether to show the first-withdrawal entry. The
 * withdraw button checks the typed amount and then opens the withdrawal page in MyWebViewActivity,
 * with the account id and amount passed as query parameters. Other taps open the record list, the
 * guide page or the first-withdrawal explanation screen.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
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
import com.elretro.yfjr.beans.TransRecord;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.Utils;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class NewTiXianActiviy extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.title)
    private BaseTitle baseTitle;
    @ViewInject(R.id.id_guide)
    private TextView  tv_guide;
    @ViewInject(R.id.id_et_jine)
    private EditText  et_jine;
    @ViewInject(R.id.quanbu_tixian)
    private TextView  quanbu_tixian;
    @ViewInject(R.id.id_tixian)
    private TextView  tixian;
    @ViewInject(R.id.first_tixian)
    private LinearLayout first_tixian;
    /**
     * Shows the cached available balance, not a value fetched by this screen.
     */
    @ViewInject(R.id.id_tv_yue)
    private TextView  tv_yue;    //提现界面可提现额度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ti_xian_activiy);
        ViewUtils.inject(this);
        setListener();

        // The balance is read once here; a change in AppSetting later does not refresh this label.
        tv_yue.setText(AppSetting.getInstance().getavailableBalance() + "");

        getData();
    }

    /**
     * Posts one request for orders of type 2, starting at page 0. The result only toggles
     * first_tixian: it is hidden when the list holds at least one order and shown when the list is
     * null or empty.
     */
    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("accountId", AppSetting.getInstance().getAccountId());
        hashMap.put("orderType", 2);
        hashMap.put("currentPage", 0);
        // A page size of 10000 is meant to return every matching order in a single page.
        hashMap.put("pageSize", 1000*10);

        OkGoReq.getInstance().Post("https://www.lender.example/api/account/orders", hashMap, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                Log.i("aaaaaaaa", "---------------------交易记录onSuccess1:" + s);
                TransRecord transRecord = JSON.parseObject(s, TransRecord.class);
                if (transRecord.list!=null&&transRecord.list.size()>0){
                    first_tixian.setVisibility(View.GONE);
                }else{
                    first_tixian.setVisibility(View.VISIBLE);
                }
            }

            // Failures are only logged, so first_tixian keeps whatever visibility the layout gave
            // it.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("aaaaaaaa", "---------------------交易记录onError:" + e.getMessage());
            }
        });



    }

    private void setListener() {
        tixian.setOnClickListener(this);
        tv_guide.setOnClickListener(this);
        first_tixian.setOnClickListener(this);
        quanbu_tixian.setOnClickListener(this);
        // The title's right action opens CztxRecordActivity with state 2, the same extra value the
        // guide click passes to EmptyActivity.
        baseTitle.setRightOnClickLinstner(new BaseTitle.RightOnClick() {
            @Override
            public void click() {
                Intent intent = new Intent(NewTiXianActiviy.this, CztxRecordActivity.class);
                intent.putExtra("state", 2);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quanbu_tixian:
                // "Withdraw all" copies the cached balance into the amount field as text; it does
                // not submit.
                et_jine.setText(AppSetting.getInstance().getavailableBalance() + "");
                break;
            case R.id.id_tixian:
                onTiXian();
                break;
            case R.id.first_tixian:
                Intent intent = new Intent(this, TixianZYActivity.class);
                startActivity(intent);
                break;
            case R.id.id_guide:
                Intent guide = new Intent(this, EmptyActivity.class);
                guide.putExtra("state", 2);
                startActivity(guide);
                break;
        }
    }

    //提现
    private void onTiXian() {
        // Amounts are checked in this order: empty, then not numeric by Utils.isNumber, then below
        // 1. For example, "0.5" passes the numeric check but gets the "至少1元" toast.
        String money = et_jine.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShortToast("请输入提现金额");
        } else {
            try {
                if (!Utils.isNumber(money)) {
                    ToastUtil.showShortToast("请输入正确的提现金额");
                    return;
                }
                if (Double.valueOf(money) < 1) {
                    ToastUtil.showShortToast("每笔提现金额至少1元");
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The amount goes into the URL exactly as typed, so "100.50" is sent as amount=100.50,
            // with client fixed to ANDROID.
            String url = "https://www.lender.example/api/withdraw"
                    + "?accountId=" + AppSetting.getInstance().getAccountId()
                    + "&amount=" + money
                    + "&client=ANDROID";

            MyWebViewActivity.startWebView(this, "提现", url, 6);



        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewTiXianActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewTiXianActivity"); //保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
}
