/*
 * Popup with three choices for changing the head photo: take a photo, pick one from the album, or
 * cancel. All three buttons share one click listener from the caller, which must tell them apart
 * by view id.
 */
package com.elretro.yfjr.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.elretro.yfjr.R;

import razerdp.basepopup.BasePopupWindow;

public class ModifyHeadPopup extends BasePopupWindow {
    private View popupView;
    private View.OnClickListener listener;

    public ModifyHeadPopup(Activity context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        bindEvent();
    }


    /**
     * 初始化事件相关
     */
    private void bindEvent() {
        // Binds nothing while popupView is still null, so in that case no button responds.
        if (popupView != null) {
            popupView.findViewById(R.id.id_take_photo).setOnClickListener(listener);
            popupView.findViewById(R.id.id_photo_album).setOnClickListener(listener);
            popupView.findViewById(R.id.id_cancle).setOnClickListener(listener);
        }
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_modify_head_photo, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }
}
