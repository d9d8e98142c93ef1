/*
 * Displays a single platform notice passed in through the intent. The extra "content" is an HTML
 * string rendered in a WebView, and the extras "title" and "date" fill the header labels.
 */
package com.elretro.yfjr.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;

public class PingtaiActivity extends BaseActivity {

    @ViewInject(R.id.title_pingtai)
    private TextView title_pingtai;    //标题
    @ViewInject(R.id.date_pingtai)
    private TextView date_pingtai;
    @ViewInject(R.id.content_pingtai)
    private WebView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingtai);
        ViewUtils.inject(this);

        // Mixed content mode exists only from API 21, so older devices skip this call and keep
        // their default handling.
        if (Build.VERSION.SDK_INT >= 21) {
            content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //安卓5.0+ 允许加载Https+http下资源
        }

        // Sets a small default text size for HTML that does not set its own font size.
        content.getSettings().setDefaultFontSize(10);
        // With a null base URL, relative links in the HTML have no origin to resolve against; the
        // string is decoded as UTF-8 HTML.
        content.loadDataWithBaseURL(null,getIntent().getStringExtra("content"),"text/html","utf-8",null);


        title_pingtai.setText(getIntent().getStringExtra("title"));
        date_pingtai.setText("时间："+getIntent().getStringExtra("date"));
        Log.i("aaaaaaaa", "---------------getIntent().getStringExtra(content)  :" + getIntent().getStringExtra("content"));
    }
}
