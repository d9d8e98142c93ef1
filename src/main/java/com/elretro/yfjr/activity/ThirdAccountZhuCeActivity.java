/*
 * Shows the account registration form. Tapping register swaps the scrolling form for a success
 * panel in place, and that panel's confirm button then opens AccountAuthorizationActivity.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;

public class ThirdAccountZhuCeActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.id_zhuce)
    private TextView zhuce;
    @ViewInject(R.id.id_confirm)
    private TextView confirm;
    @ViewInject(R.id.id_scrollview)
    private ScrollView scrollView;
    @ViewInject(R.id.id_success_ll)
    private LinearLayout success_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_account_zhu_ce);
        ViewUtils.inject(this);
        setListeners();
    }

    private void setListeners() {
        zhuce.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two ids are checked by separate ifs. Tapping register only toggles visibility, with
        // no request sent and no input read, so the success panel appears at once.
        if (v.getId() == R.id.id_zhuce) {
            scrollView.setVisibility(View.GONE);
            success_ll.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.id_confirm) {
            startActivity(AccountAuthorizationActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here pairs with the page end in onPause under the same name.
        MobclickAgent.onPageStart("ThirdAccountZhuCeActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ThirdAccountZhuCeActivity");
        MobclickAgent.onPause(this);
    }
}
