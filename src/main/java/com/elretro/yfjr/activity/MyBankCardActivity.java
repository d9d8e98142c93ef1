/*
 * Lets the user pick a bank from a popup list, then opens the card-binding web page. The activity
 * is the click listener for its own views and for the popup's confirm and cancel buttons, so one
 * switch handles both. The picker reports each selection into select_band_name, and confirm posts
 * a message to the handler, which copies that name into the label.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.pop.BandCardPop;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.Urls;
import com.elretro.yfjr.weidget.BandPickerView;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.id_band_name)
    private TextView bandName;
    @ViewInject(R.id.id_next)
    private TextView next;
    @ViewInject(R.id.id_band_name_ll)
    private LinearLayout choose_band_ll;
    @ViewInject(R.id.root)
    private LinearLayout root;
    /**
     * Last name reported by the picker; it stays null until the picker first reports a selection.
     */
    private String select_band_name;
    /**
     * Created only by showBandPopup. Confirm and cancel clicks come from it, so it exists whenever
     * they arrive.
     */
    BandCardPop bandCardPop;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    bandName.setText(select_band_name);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_band_card);
        ViewUtils.inject(this);
        setListeners();
    }

    private void setListeners() {
        next.setOnClickListener(this);
        choose_band_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Sent from the popup's confirm button.
            case R.id.id_confirm:
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
                bandCardPop.dismiss();
                break;
            case R.id.id_next:
                // The loading dialog is dismissed by a 5000 ms timer, not by any result from the
                // web page.
                showLoading("正在绑定银行卡，请稍等...");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                }, 5000);
                // The account id is appended to the bind URL, and 7 is passed through to
                // MyWebViewActivity as given.
                MyWebViewActivity.startWebView(this, "绑卡", Urls.bindCard + AppSetting.getInstance().getAccountId(), 7);
                break;
            case R.id.id_band_name_ll:
                showBandPopup();
                break;
            case R.id.id_cancle:
                bandCardPop.dismiss();
                break;
        }


    }

    /**
     * 银行选择
     */
    private void showBandPopup() {
        List<String> bandCardData = new ArrayList<>();
        bandCardData.add("建设银行");
        bandCardData.add("农业银行");
        bandCardData.add("交通银行");
        bandCardData.add("徽商银行");
        bandCardData.add("招商银行");
        // A new popup with the fixed list is built on each tap, replacing the previous reference.
        bandCardPop = new BandCardPop(this, selectListener, bandCardData, this);
        bandCardPop.showPopupWindow();
    }
    BandPickerView.onSelectListener selectListener = new BandPickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            select_band_name = text;
        }
    };
}
