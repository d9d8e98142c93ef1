/*
 * Tip dialog built on CenterTipView: inite() inflates its layout, sets it as the content, and
 * wires the confirm button to the listener. The listener is read at click time. With no listener
 * set, the click does nothing, and the click handler here does not dismiss the dialog.
 */
package com.elretro.yfjr.weidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elretro.yfjr.R;

/**
 * 账户页资产说明的提示框，"我知道了" 回调 confirm()。监听可在 show() 之后设置。
 */
public class TipAlertView extends CenterTipView {
    private Context context;
    private ClickListenerInterface clickListenerInterface;

    public TipAlertView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void inite() {
        View view = LayoutInflater.from(context).inflate(R.layout.tip_alert_view, null);
        setContentView(view);
        view.findViewById(R.id.id_tip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.confirm();
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
