/*
 * A menu screen with two rows, each opening another activity through BaseActivity's
 * startActivity(Class) helper. The activity itself is the click listener and routes by view id.
 * Resume and pause are reported to analytics.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;

/**
 * 客户服务: opens the help center and the service announcements.
 */
public class CustomServiceActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_service);
        findViewById(R.id.id_help_center_ll).setOnClickListener(this);
        findViewById(R.id.id_fwgg_ll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in onCreate use this listener, so any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.id_help_center_ll:
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.id_fwgg_ll:
                startActivity(FWGGActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call, so analytics counts the time this screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
