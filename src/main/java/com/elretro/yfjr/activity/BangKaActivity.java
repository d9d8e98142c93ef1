/*
 * Shows the card-binding layout with no logic of its own. It reports page start in onResume and
 * page end in onPause to the analytics agent under the same page name, so the two calls pair up.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;

/**
 * @ClassName: BangKaActivity
 * @Description: 绑卡
 */
public class BangKaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bing_ka);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BangKaActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BangKaActivity");
        MobclickAgent.onPause(this);
    }
}
