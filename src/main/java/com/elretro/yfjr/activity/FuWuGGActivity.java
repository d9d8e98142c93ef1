/*
 * Shows the static service-announcement layout with no data loading. Its only behaviour is
 * reporting page start and end, and session resume and pause, to Umeng analytics under the name
 * FuWuGGActivity.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;

/**
 * 服务公告
 */

public class FuWuGGActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_wu_gg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each onPageStart here is matched by onPageEnd in onPause.
        MobclickAgent.onPageStart("FuWuGGActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FuWuGGActivity");
        MobclickAgent.onPause(this);
    }
}
