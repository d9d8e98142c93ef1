/*
 * Entry screen for opening a third-party fund account: the user picks a bank from a popup and must
 * tick the agreement box before moving on to ThirdAccountZhuCeActivity. One onClick serves the
 * layout's bank row and next button and also the popup's cancel and confirm ids. Picking a bank
 * only stores the name in select_band_name. The popup's confirm then posts a message whose handler
 * copies that name into the card type text.
 */
package com.elretro.yfjr.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.pop.BandCardPop;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.UIAlertView;
import com.elretro.yfjr.weidget.BandPickerView;

import java.util.ArrayList;
import java.util.List;

public class ThirdAccountKaiHuActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @ViewInject(R.id.id_card_type_txt)
    private TextView card_type_text;
    @ViewInject(R.id.id_card_type_ll)
    private LinearLayout card_type_ll;
    @ViewInject(R.id.id_btn_next)
    private TextView next_tv;
    @ViewInject(R.id.id_xieyi)
    private TextView xieyi_tv;
    @ViewInject(R.id.id_checkbox)
    private CheckBox checkBox;
    @ViewInject(R.id.id_realname)
    private EditText realName_et;
    @ViewInject(R.id.id_idcard_num)
    private EditText IDCard_et;
    @ViewInject(R.id.id_et_card_num)
    private EditText card_num_et;
    BandCardPop bandCardPop;
    UIAlertView dialog;

    private String select_band_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_third_account);
        ViewUtils.inject(this);
        // showRealNameDialog has to run first, since it is what creates dialog; cancelling that
        // dialog then finishes the activity, as its left button does.
        if (!isRealName()) {
            showRealNameDialog();
            setListeners();
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        } else {
            setListeners();
        }
    }

    /**
     * 显示实名认证对话框
     */
    private void showRealNameDialog() {
        dialog = new UIAlertView(this, "提示", "为了您的账户安全，请先完善资料", "取消", "确定");
        dialog.show();
        // Left button leaves the screen; right button opens RealNameCertificateActivity without
        // finishing this one.
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                startActivity(RealNameCertificateActivity.class);
            }
        });
    }

    /**
     * 是否已经实名认证，是就返回true，否则返回false
     *
     * @return
     */
    private boolean isRealName() {
        // Fixed true, so onCreate only sets listeners.
        return true;
    }

    private void setListeners() {
        card_type_ll.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
        next_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_card_type_ll:
                showBankPop();
                break;
            // These two ids are not registered in setListeners; they reach here through the popup,
            // to which showBankPop passes this activity, and bandCardPop is set only once
            // showBankPop has run.
            case R.id.id_cancle:
                bandCardPop.dismiss();
                break;
            case R.id.id_confirm:
                // The name goes through the handler, so the text changes on a later pass of the
                // main message loop rather than inside this click.
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
                bandCardPop.dismiss();
                break;
            case R.id.id_btn_next:
                // Only the agreement checkbox gates moving on; the name, ID and card fields are
                // not read here.
                if (checkBox.isChecked()) {
                    startActivity(ThirdAccountZhuCeActivity.class);
                } else {
                    ToastUtil.showShortToast("请先阅读资金管理服务协议");
                }
                break;
        }
    }


    private void showBankPop() {
        // Each tap builds a fresh five-bank list and a new popup, replacing bandCardPop.
        List<String> bandCardData = new ArrayList<>();
        bandCardData.add("建设银行");
        bandCardData.add("农业银行");
        bandCardData.add("交通银行");
        bandCardData.add("徽商银行");
        bandCardData.add("招商银行");

        bandCardPop = new BandCardPop(this, selectListener, bandCardData, this);
        bandCardPop.showPopupWindow();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Only what 1 is handled: it writes the stored bank name into the card type text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    card_type_text.setText(select_band_name);
                    break;
            }
        }
    };

    BandPickerView.onSelectListener selectListener = new BandPickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            // Only remembers the choice; the view changes when the popup's confirm is pressed.
            select_band_name = text;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page start here pairs with the page end in onPause under the same name.
        MobclickAgent.onPageStart("ThirdAccountKaiHuActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ThirdAccountKaiHuActivity");
        MobclickAgent.onPause(this);
    }
}
