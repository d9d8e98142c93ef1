/*
 * Shows a generic success page whose heading comes from the caller through the "title" extra, for
 * example "账户提现" from AccountTXActivity's submit button. It also reports page start and end to
 * Umeng analytics.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.weidget.BaseTitle;

public class AccountSuccessActivity extends BaseActivity {
    @ViewInject(R.id.id_title)
    private TextView name;
    @ViewInject(R.id.id_desc)
    private TextView desc;
    @ViewInject(R.id.title)
    private BaseTitle title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_success);
        ViewUtils.inject(this);
        String title_str = getIntent().getStringExtra("title");
        // If the extra is missing, title_str is null and is passed to setTitleStr unchanged.
        title.setTitleStr(title_str);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AccountSuccessActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AccountSuccessActivity");
        MobclickAgent.onPause(this);
    }
}
