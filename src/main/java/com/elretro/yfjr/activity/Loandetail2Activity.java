/*
 * Inflates the loan detail layout and binds its number, date and term text views, leaving their
 * text as the layout sets it.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;

public class Loandetail2Activity extends BaseActivity {
    @ViewInject(R.id.loanumber_loan_detail2)
    private TextView tv1;
    @ViewInject(R.id.date_loan_detail2)
    private TextView tv2;
    @ViewInject(R.id.term_loan_detail2)
    private TextView tv3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loandetail2);
        // Must follow setContentView so that the three injected ids resolve inside this layout.
        ViewUtils.inject(this);
    }

}
