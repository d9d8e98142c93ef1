/*
 * Bottom popup that lets the user pick one string from a BandPickerView, with cancel and confirm
 * buttons. The caller supplies the choices, a selection listener, and one click listener. That
 * listener is shared by both buttons, so it must tell them apart by view id. onCreatePopupView
 * keeps the inflated layout in popupView, and bindEvent reads it from the constructor.
 */
package com.elretro.yfjr.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.weidget.BandPickerView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BandCardPop extends BasePopupWindow {
    /**
     * Has no initializer, so a value stored here while the base constructor runs is kept.
     */
    private View popupView;
    private BandPickerView.onSelectListener selectListener;
    private List<String> list;
    private View.OnClickListener listener;

    public BandCardPop(Activity context, BandPickerView.onSelectListener selectListener, List<String> list, View.OnClickListener listener) {
        super(context);
        this.selectListener = selectListener;
        this.list = list;
        this.listener = listener;
        bindEvent();
    }


    /**
     * 初始化事件相关
     */
    private void bindEvent() {
        // Requires popupView to be inflated already; otherwise these lookups throw
        // NullPointerException.
        BandPickerView pickerView = (BandPickerView) popupView.findViewById(R.id.id_pickerview);
        TextView cancle = (TextView) popupView.findViewById(R.id.id_cancle);
        TextView confirm = (TextView) popupView.findViewById(R.id.id_confirm);
        pickerView.setOnSelectListener(selectListener);
        cancle.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
        pickerView.setData(list);
    }


    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_choose_band, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        // Uses the same show animation parameters as ModifyHeadPopup and RechargePop.
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }
}
