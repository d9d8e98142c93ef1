/*
 * Shows a web page inside the app under a title bar. startWebView packs the title and URL into the
 * intent under keys that onCreate reads back, so both must change together. The back key walks the
 * page history first and leaves only when none is left, while the title bar's back view closes the
 * screen at once.
 */
package com.elretro.yfjr.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.weidget.BaseTitle;

public class MyWebViewActivity2 extends BaseActivity {

    /**
     * Looked up by id in onCreate rather than injected like the other views.
     */
    private WebView webView;
    @ViewInject(R.id.id_base_title_back)
    private RelativeLayout back_rl;
    @ViewInject(R.id.title)
    BaseTitle title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view2);
        ViewUtils.inject(this);
        webView = (WebView) findViewById(R.id.webview2);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置此项可使其支持JavaScript脚本
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // A wide viewport together with overview mode fits the page width to the screen on first
        // load.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        String strItem = getIntent().getStringExtra("linkItem");
        String title_str = getIntent().getStringExtra("title");
        title.setTitleStr(title_str);
        webView.loadUrl(strItem);
        back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public static void startWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, MyWebViewActivity2.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", url);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否是返回键，并且能否返回
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            //向后返回
            webView.goBack();
            // Consuming the key stops the activity from finishing while page history remains.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
