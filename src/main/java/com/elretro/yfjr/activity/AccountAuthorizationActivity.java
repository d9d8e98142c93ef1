/*
 * Shows one button that opens the authorisation web page for the stored account and then closes
 * this screen. It also reports each resume and pause to analytics.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.Urls;

/**
 * The step after ThirdAccountZhuCeActivity: the lending authorisation, done on the bank's page.
 */
public class AccountAuthorizationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_authorization);
        findViewById(R.id.id_shouquan_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is Urls.impower with the account id from AppSetting appended.
                // finish() right after removes this screen from the back stack, so back from the
                // web page does not return here.
                MyWebViewActivity.startWebView(AccountAuthorizationActivity.this, "授权", Urls.impower + AppSetting.getInstance().getAccountId(), 4);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This analytics call pairs with the one in onPause, so each visit is timed from resume to
        // pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
