/*
 * Shows a result screen whose message, optional title and optional second line come from the
 * launching intent. On confirm or back it logs an analytics event, broadcasts "touzi_success" and
 * closes.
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

public class LoanSuccessAty extends BaseActivity {
    RelativeLayout back_rl;
    BaseTitle title;
    private TextView confirm, desc, desc2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_zi_success);
        // 设置为debug模式
        MobclickAgent.setDebugMode(true);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);


        confirm = (TextView) findViewById(R.id.id_confirm);
        desc = (TextView) findViewById(R.id.id_desc);
        desc2 = (TextView) findViewById(R.id.id_money);

        title = (BaseTitle) findViewById(R.id.title);
        back_rl = (RelativeLayout) findViewById(R.id.id_base_title_back);

        // The "msg" extra always goes into desc. A non-null "title" extra both retitles the page
        // and reveals desc2 with "msg2", so msg2 is shown only when a title is sent. Any exception
        // is printed and the screen keeps what was already set.
        try {
            String message = getIntent().getStringExtra("msg");
            desc.setText(message);
            String tiltlena =getIntent().getStringExtra("title");
            String msg2 = getIntent().getStringExtra("msg2");
            if (tiltlena!=null){
                desc2.setVisibility(View.VISIBLE);
                desc2.setText(msg2);
                title.setTitleStr(tiltlena);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the onPageEnd call in onPause so that the analytics page span
        // is closed.
        MobclickAgent.onPageStart("TouZiSuccessActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * The confirm view and the title's back area take the same path: log the "success" event, send
     * the "touzi_success" broadcast, then finish. Any other view id does nothing.
     */
    public void investComplete(View v) {
        int vId = v.getId();

        switch (vId) {
            case R.id.id_confirm:
                MobclickAgent.onEvent(this, "success");
                Intent intent = new Intent("touzi_success");
                sendBroadcast(intent);
                finish();
                break;
            case R.id.id_base_title_back:
                MobclickAgent.onEvent(this, "success");
                Intent intent1 = new Intent("touzi_success");
                sendBroadcast(intent1);
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TouZiSuccessActivity");
        MobclickAgent.onPause(this);
    }
}
