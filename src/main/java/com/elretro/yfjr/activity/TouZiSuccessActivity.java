/*
 * Shows a confirmation page after an investment and fills its description text from the "msg"
 * intent extra. It reports page views and a click event to the analytics agent. Leaving through
 * the confirm view or through the title back view sends the global "touzi_success" broadcast and
 * then finishes, so receivers elsewhere learn the flow ended either way.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.weidget.BaseTitle;

/**
 * 投资成功页面
 */
public class TouZiSuccessActivity extends BaseActivity {

    private TextView confirm;
    private TextView desc;
    BaseTitle title;
    RelativeLayout back_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_zi_success);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        confirm = (TextView) findViewById(R.id.id_confirm);
        desc = (TextView) findViewById(R.id.id_desc);
        title = (BaseTitle) findViewById(R.id.title);
        back_rl = (RelativeLayout) findViewById(R.id.id_base_title_back);
        // A missing "msg" extra gives null. Any exception raised here is only printed, so the page
        // still opens.
        try {
            String message = getIntent().getStringExtra("msg");
            desc.setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TouZiSuccessActivity");
        MobclickAgent.onResume(TouZiSuccessActivity.this);
    }

    /**
     * Click handler for both exit views. The two switches test different ids, so one click runs at
     * most one branch, and both branches do the same work.
     */
    public void investComplete(View view) {
        switch (view.getId()) {
            case R.id.id_confirm:
                MobclickAgent.onEvent(TouZiSuccessActivity.this, "success");
                Intent intent = new Intent("touzi_success");
                sendBroadcast(intent);
                finish();
                break;
        }
        switch (view.getId()) {
            case R.id.id_base_title_back:
                MobclickAgent.onEvent(TouZiSuccessActivity.this, "success");
                Intent intent = new Intent("touzi_success");
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TouZiSuccessActivity");
        MobclickAgent.onPause(TouZiSuccessActivity.this);
    }
}
