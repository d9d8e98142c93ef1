/*
 * Lets the user top up their account. init shows the stored available balance and wires the
 * recharge and guide views to onClick. onClick either opens a guide screen or runs onRecharge,
 * which checks the typed amount and, when it passes, opens a web view page built from the account
 * id and that amount.
 */
package com.elretro.yfjr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.EmptyActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.Utils;
import com.elretro.yfjr.weidget.BaseTitle;

public class ChongZh2 extends BaseFragment implements View.OnClickListener {
    @ViewInject(R.id.title)
    private BaseTitle baseTitle;

    @ViewInject(R.id.id_tv_yue)
    private TextView tv_yue;

    @ViewInject(R.id.id_chongzhi)
    private TextView chongzhi;

    @ViewInject(R.id.id_guide)
    private TextView tv_guide;


    @ViewInject(R.id.id_et_jine)
    private EditText et_jine;

    @Override
    public void init() {
        // Concatenating with "" turns the returned balance into a String, so setText gets text and
        // not a resource id, whatever numeric type the getter returns.
        tv_yue.setText("" + AppSetting.getInstance().getavailableBalance());
        setListener();
    }

    private void setListener() {
        chongzhi.setOnClickListener(this);
        tv_guide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_chongzhi:
                onRecharge();
                break;
            case R.id.id_guide:
                Intent intent = new Intent(getActivity(), EmptyActivity.class);
                intent.putExtra("state", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in order: empty, then not numeric, then below 1. Each failure shows a toast and
     * stops, so "50" reaches the web view with amount=50 while a value that parses to 0.5 is
     * stopped by the below-1 check.
     */
    private void onRecharge() {
        String money = et_jine.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShortToast("请输入充值金额");
        } else {
            try {
                if (!Utils.isNumber(money)) {
                    ToastUtil.showShortToast("请输入正确的充值金额");
                    return;
                }
                if(Double.valueOf(money)<1){
                    ToastUtil.showShortToast("每笔充值金额至少1元");
                    return;
                };
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The amount goes into the query exactly as typed, not as the parsed double, so
            // "50.00" is sent as 50.00.
            MyWebViewActivity.startWebView(getActivity(), "充值", "https://www.lending-app.example/api/topup?accountId=" + AppSetting.getInstance().getAccountId() + "&amount=" + money + "&client=ANDROID", 3);
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chongzhi2, container, false);
    }
}
