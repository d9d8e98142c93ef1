/*
 * Shows the withdrawal form: the user picks a bank card on TXSelectCardActivity, and the chosen
 * name comes back through onActivityResult and is displayed. Submitting opens
 * AccountSuccessActivity with a withdrawal title. The title bar's right button opens the
 * withdrawal history, and the forgotten-password link opens FindDealPasswordActivity.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.weidget.BaseTitle;

public class AccountTXActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.id_band_card_ll)
    private LinearLayout card_ll;
    @ViewInject(R.id.id_submit)
    private TextView submit;
    @ViewInject(R.id.id_band_name)
    private TextView band_name;
    @ViewInject(R.id.title)
    private BaseTitle title;
    @ViewInject(R.id.id_forget_password)
    private TextView forget_deal_password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_tx);
        ViewUtils.inject(this);
        setListeners();
    }

    private void setListeners() {
        forget_deal_password.setOnClickListener(this);
        submit.setOnClickListener(this);
        card_ll.setOnClickListener(this);
        // The right action of the title bar opens the withdrawal record list through its own
        // callback, not through onClick.
        title.setRightOnClickLinstner(new BaseTitle.RightOnClick() {
            @Override
            public void click() {
               startActivity(TXRecordActivity.class);
            }
        });
    }

    /**
     * Independent if checks, not else-if; each id matches only one view, so at most one branch
     * runs.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_band_card_ll){
            startActivityForResult(new Intent(this,TXSelectCardActivity.class),100);
        }
        if (v.getId() == R.id.id_submit){
            // Only navigates to the success page; no amount or card is sent from here.
            Intent intent = new Intent(this,AccountSuccessActivity.class);
            intent.putExtra("title","账户提现");
            startActivity(intent);
        }
        if (v.getId() == R.id.id_forget_password){
            startActivity(FindDealPasswordActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is read as a card choice, whatever its request code; 100 is the only
        // request started here. The result Intent must carry "name", otherwise the label is set to
        // null.
        switch (resultCode){
            case RESULT_OK:
                String name = data.getStringExtra("name");
                band_name.setText(name);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking: these calls pair with onPageEnd and onPause below under the same
        // page name.
        MobclickAgent.onPageStart("AccountTXActivity");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AccountTXActivity");
        MobclickAgent.onPause(this);
    }
}
