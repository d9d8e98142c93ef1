/*
 * Shows a beginner guide made of a web page in a ProgressWebView and two summary figures,
 * operating time and total amount lent. The figures are fetched from a JSON endpoint with OkGo and
 * parsed with fastjson. xUtils injects the three views, so ViewUtils.inject must run after
 * setContentView and before any of them is used.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.GuideResult;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.YFJRUtil;
import com.elretro.yfjr.weidget.ProgressWebView;

import okhttp3.Call;
import okhttp3.Response;

public class GuideActivity extends BaseActivity {
    
    @ViewInject(R.id.webview_guide_new)
    private ProgressWebView webview;

    @ViewInject(R.id.day_guide_new)
    private TextView day;

    @ViewInject(R.id.money_guide_new)
    private TextView money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewUtils.inject(this);
        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);//设置webview支持javascript脚本
        ws.setSupportZoom(false);
        ws.setDomStorageEnabled(true);
        // A state extra of exactly 10000 shrinks the page text to 40 percent; any other value,
        // including the default 0, keeps the normal size.
        int i = getIntent().getIntExtra("state", 0);

        if(i==10000){
            ws.setTextZoom(40);
        }
        webview.loadUrl("http://static.lender.example/info/xszy.html");
        //加载需要显示的网页

        String url_guide = "https://www.lender.example/api/system/summary";
        // Tagged with this activity, so requests can be cancelled by that tag through OkGo.
        GetRequest request = OkGo.get(url_guide).tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa","---------------新手指引  :"+s);
                GuideResult guideResult = JSON.parseObject(s, GuideResult.class);
                // Only codes 0 and 9999 are handled; any other code leaves both text views
                // unchanged.
                switch (guideResult.code) {
                    case 0:
                      // operatingTime is split into whole 365-day years plus the remaining days,
                      // e.g. 800 gives 2 years and 70 days.
                      day.setText("安全运营"+guideResult.data.operatingTime/365+"\n年"+guideResult.data.operatingTime%365+"天");
                        money.setText("累计出借金额\n"+YFJRUtil.splitUnits(guideResult.data.totalTradeAmount));

                    break;
                    case 9999:
                        ToastUtil.showShortToast(guideResult.message);
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Failures are only logged, and the summary views keep whatever text they had.
                Log.i("aaaaaaaa","---------------账户Exception"+e.getMessage());
            }
        });




    }
}
