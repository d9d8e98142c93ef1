/*
 * Shows the operational report layout as a static page; content_ll is injected but is not filled
 * in by this class.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;

public class OperationalReportActivity extends BaseActivity {


    @ViewInject(R.id.content_ll)
    LinearLayout content_ll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operational_report);
        ViewUtils.inject(this);
    }
}
