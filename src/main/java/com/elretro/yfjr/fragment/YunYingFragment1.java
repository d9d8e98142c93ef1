/*
 * Fetches the platform summary figures once, in init, and writes them into four text views. The
 * reply is parsed with fastjson into SystemMoney. Code 0 fills the views, code 9999 shows the
 * server message as a toast, and any other code leaves the views as laid out.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.SystemMoney;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.Urls;
import com.elretro.yfjr.utils.YFJRUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 运营报告上半部分：平台运营数据（system/summary，金额以千分之一元计）
 */
public class YunYingFragment1 extends BaseFragment {
    @ViewInject(R.id.yunying_days)
    private TextView days;
    @ViewInject(R.id.yunying_trade)
    private TextView trade;
    @ViewInject(R.id.yunying_income)
    private TextView income;
    @ViewInject(R.id.yunying_accounts)
    private TextView accounts;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yun_ying1, container, false);
    }

    @Override
    public void init() {
        // Tagging the request with the fragment lets OkGo cancel it by that tag when the fragment
        // goes away.
        OkGo.get(Urls.system_summary).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SystemMoney summary = JSON.parseObject(s, SystemMoney.class);
                switch (summary.code) {
                    case 0:
                        // The cast to long drops any decimal part, so 365.8 days would print as
                        // 365.
                        days.setText("安全运营" + (long) summary.data.operatingTime + "天");
                        // The amount arrives as a string in thousandths; for example "1234567000"
                        // becomes 1234567.0 before YFJRUtil.change formats it.
                        trade.setText("累计交易金额\n" + YFJRUtil.change(Double.parseDouble(summary.data.totalTradeAmount) / 1000) + "元");
                        income.setText("累计为用户赚取\n" + YFJRUtil.change(Double.parseDouble(summary.data.totalImcome) / 1000) + "元");
                        accounts.setText("注册用户\n" + (long) summary.data.totalAccountCount + "人");
                        break;
                    case 9999:
                        ToastUtil.showShortToast(summary.message);
                        break;
                }
            }
        });
    }
}
