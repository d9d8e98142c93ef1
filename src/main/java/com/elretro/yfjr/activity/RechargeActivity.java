/*
 * Drives a recharge screen in steps: tapping next hides the first step and shows the second, and
 * confirming opens AccountSuccessActivity with a title extra. Tapping the card row fills
 * CZCardLists with a fixed set of banks and opens a RechargePop built from that list, the handler
 * and this activity. A card choice comes back through the handler as message 1. That message
 * writes the bank name into card_name and closes the popup, so cardPopup must already be set when
 * a message arrives.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.CZSelecteCardBean;
import com.elretro.yfjr.pop.RechargePop;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值界面
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.title)
    private BaseTitle title;
    @ViewInject(R.id.id_forget_deal_password)
    private TextView forget_deal_password;
    @ViewInject(R.id.id_next)
    private TextView next;
    @ViewInject(R.id.root)
    private LinearLayout root;
    @ViewInject(R.id.id_first_step_ll)
    private LinearLayout first_step_ll;
    @ViewInject(R.id.id_second_step_ll)
    private LinearLayout second_step_ll;
    @ViewInject(R.id.id_confirm_recharge)
    private TextView confirm_recharge;
    @ViewInject(R.id.id_third_step_ll)
    private LinearLayout third_step_ll;

    @ViewInject(R.id.id_card_ll)
    private LinearLayout card_ll;
    @ViewInject(R.id.id_card_name)
    private TextView card_name;


    //充值银行卡
    RechargePop cardPopup;
    /**
     * Shared with the popup by reference and refilled by initRecycle every time the popup opens.
     */
    List<CZSelecteCardBean> CZCardLists = new ArrayList<>();
    /**
     * Created while the activity is built on the main thread, so a selection handed back by the
     * popup updates the text view on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 carries the chosen CZSelecteCardBean in obj; any other code is ignored.
                case 1:
                    CZSelecteCardBean bean = (CZSelecteCardBean) msg.obj;
                    Log.e("handlehandler", "获取到name" + bean.getName());
                    card_name.setText(bean.getName());
                    cardPopup.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the layout when the keyboard appears and keeps the keyboard hidden when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentView(R.layout.activity_recharge);
        // Fills the @ViewInject fields, so it must follow setContentView and come before
        // setListeners, which uses them.
        ViewUtils.inject(this);


        setListeners();
    }


    private void setListeners() {
        forget_deal_password.setOnClickListener(this);
        next.setOnClickListener(this);
        confirm_recharge.setOnClickListener(this);
        card_ll.setOnClickListener(this);
        // The title's right-hand action opens the recharge history list.
        title.setRightOnClickLinstner(new BaseTitle.RightOnClick() {
            @Override
            public void click() {
                startActivity(RechargeRecordActivity.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No view in setListeners registers this id. The activity is handed to RechargePop as
            // its click listener, and this case closes the current popup.
            case R.id.id_back_rl:
                cardPopup.dismiss();
                break;
            case R.id.id_forget_deal_password:
                startActivity(FindDealPasswordActivity.class);
                break;
            // Moves from the first step to the second by visibility only; no input is checked
            // here.
            case R.id.id_next:
                first_step_ll.setVisibility(View.GONE);
                second_step_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.id_card_ll:
                showRechargePopup();
                break;
            case R.id.id_confirm_recharge:
                Intent intent = new Intent(RechargeActivity.this, AccountSuccessActivity.class);
                intent.putExtra("title", "账户充值");
                startActivity(intent);
                break;
        }
    }


    /**
     * 选择银行卡弹窗
     */
    private void showRechargePopup() {
        // The list is filled first so the popup sees all six entries when it is built.
        initRecycle();
        cardPopup = new RechargePop(this);
        // Only this second instance is kept and shown. It receives the list, the handler, the
        // first instance and this activity as click listener.
        cardPopup = new RechargePop(this, CZCardLists, handler, cardPopup, this);
        cardPopup.showPopupWindow();
    }

    private void initRecycle() {
        // Clearing first keeps every opening at six entries rather than 12, 18 and so on; only the
        // first entry starts out selected.
        CZCardLists.clear();
        CZSelecteCardBean bean1 = new CZSelecteCardBean("建设银行", true);
        CZSelecteCardBean bean2 = new CZSelecteCardBean("工商银行", false);
        CZSelecteCardBean bean3 = new CZSelecteCardBean("招商银行", false);
        CZSelecteCardBean bean4 = new CZSelecteCardBean("中国银行", false);
        CZSelecteCardBean bean5 = new CZSelecteCardBean("中国邮政", false);
        CZSelecteCardBean bean6 = new CZSelecteCardBean("建设银行", false);
        CZCardLists.add(bean1);
        CZCardLists.add(bean2);
        CZCardLists.add(bean3);
        CZCardLists.add(bean4);
        CZCardLists.add(bean5);
        CZCardLists.add(bean6);
    }
}
