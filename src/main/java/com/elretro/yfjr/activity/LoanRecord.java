/*
 * Shows how much is left to repay on the user's loans and lists the repayable loans. Two
 * independent GET requests fill the total and the list, and either may finish first. The parsed
 * list response is kept in a field, so tapping a row can open LoanDetailAty with that row's loan
 * id. The header buttons close the screen or open RepayRcord. onResume and onPause report the
 * screen's session to Umeng analytics.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.Loan1Adapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.LoanAmount;
import com.elretro.yfjr.beans.LoanList;
import com.elretro.yfjr.utils.YFJRUtil;

import okhttp3.Call;
import okhttp3.Response;

public class LoanRecord extends BaseActivity {
    /**
     * This field and money are filled by ViewUtils.inject in onCreate and are null until that
     * call.
     */
    @ViewInject(R.id.listview_loanrecored)
    private ListView listView;
    @ViewInject(R.id.money_loan_recored)
    private TextView money;

    private Loan1Adapter adapter;
    /**
     * Holds the last parsed list response, which the item-click handler reads. It stays null until
     * the list request succeeds.
     */
    private LoanList list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_record);
        // Must run before initViewPager and setListeners, because both use the injected views.
        ViewUtils.inject(this);
        initViewPager();
        setListeners();
        getData();
    }

    private void setListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(LoanRecord.this, LoanDetailAty.class);
                // Row position i indexes list.data directly, since that same list is what the
                // adapter is given when the response has code 0.
                intent.putExtra("id", list.data.get(i).loanId);
                startActivity(intent);
            }
        });
        findViewById(R.id.id_close_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoanRecord.this.finish();
            }
        });
        findViewById(R.id.record_loanrecordaty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(LoanRecord.this, RepayRcord.class);
                startActivity(intent);

            }
        });
    }



    private void initViewPager() {
        // Shows zero until the amount response arrives; it stays zero if that request fails or
        // returns a code other than 0.
        money.setText("0.00");
        adapter = new Loan1Adapter(this);
        listView.setAdapter(adapter);
    }

    private void getData() {
        // Tagging both requests with this activity groups them under one tag, so OkGo can cancel
        // them together.
        OkGo.get("https://www.lender.example/api/loan/account/repayable/amount")     // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa", "---------------查询账户统计数据" + s);
                        LoanAmount amount = JSON.parseObject(s, LoanAmount.class);
                        // Only code 0 is handled; any other code leaves the label unchanged.
                        switch (amount.code) {
                             case 0:
                                // The raw amount passes through YFJRUtil.change before display.
                                money.setText(YFJRUtil.change(amount.data.amount));

                                break;
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa", "---------------刷新余额" + e.getMessage());
                    }
                });
        OkGo.get("https://www.lender.example/api/loan/account/repayable")     // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa", "---------------账户待还列表" + s);
                        // The field is replaced before the code is checked, so a response with a
                        // nonzero code still becomes what the click handler reads.
                        list = JSON.parseObject(s, LoanList.class);
                        switch (list.code) {
                            case 0:
                                adapter.setData(list.data);
                                // Re-attaching the adapter makes the ListView rebuild its rows
                                // from the new data.
                                listView.setAdapter(adapter);

                                break;
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa", "---------------刷新余额" + e.getMessage());
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent needs onResume and onPause paired in every activity to measure its session
        // time.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
