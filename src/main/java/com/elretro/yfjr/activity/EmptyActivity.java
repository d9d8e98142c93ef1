/*
 * Shows one of three static text pages, chosen by the integer "state" intent extra: 1 is the
 * recharge notice, 2 the withdrawal notice and 3 the registration agreement. Views are injected by
 * xUtils before the title and body text are set, and page visits are reported to Umeng analytics
 * between onResume and onPause.
 */
package com.elretro.yfjr.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.weidget.BaseTitle;

/**
 * 充值须知 / 提现须知 / 注册协议
 */

public class EmptyActivity extends AppCompatActivity {
    @ViewInject(R.id.title)
    private BaseTitle title;
    @ViewInject(R.id.content)
    private TextView content;
    @ViewInject(R.id.ll)
    private LinearLayout ll;
    @ViewInject(R.id.zhuce_empty)
    private TextView zhuce_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        // Injection has to follow setContentView, because the annotated ids are looked up in the
        // inflated layout, and the fields stay null without it.
        ViewUtils.inject(EmptyActivity.this);
        // The default of 1 means an intent without the extra shows the recharge notice. Any value
        // other than 1 to 3 leaves the layout's own title and text.
        int state = getIntent().getIntExtra("state", 1);
        if (1 == state) {
            title.setTitleStr("充值须知");
            content.setText(R.string.chongzhi_xuzhi);
        }
        if (2 == state) {
            title.setTitleStr("提现须知");
            content.setText(R.string.tixian_xuzhi);
        }
        // Only the agreement page shows zhuce_empty and turns the background white; the other
        // states keep whatever the layout sets.
        if (3 == state) {
            zhuce_empty.setVisibility(View.VISIBLE);
            title.setTitleStr("示例公司注册与使用协议");
            content.setText(R.string.xieyi);
            ll.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the onPageEnd call in onPause so Umeng pairs the two.
        MobclickAgent.onPageStart("EmptyActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EmptyActivity");
        MobclickAgent.onPause(this);
    }
}
