/*
 * Card selection popup that shows CZSelecteCardBean items in a vertical RecyclerView through
 * CZSelectCardAdapter. It also has a back row handled by the caller's click listener. The full
 * constructor passes the handler and a popup reference straight on to the adapter. Back press does
 * not dismiss it, but a touch outside does.
 */
package com.elretro.yfjr.pop;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.CZSelectCardAdapter;
import com.elretro.yfjr.bean.CZSelecteCardBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RechargePop extends BasePopupWindow {
    private View popupView;
    private View.OnClickListener listener;

    /**
     * Only builds the base popup; no listener, adapter or dismiss settings are applied.
     */
    public RechargePop(Activity context) {
        super(context);
    }

    public RechargePop(Activity context, List<CZSelecteCardBean> list, Handler handler, RechargePop popup, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        // This lookup and the one in bindEvent require the layout from onCreatePopupView to exist
        // already.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CZSelectCardAdapter(context, list, handler, popup));
        bindEvent();
    }

    /**
     * 初始化事件相关
     */
    private void bindEvent() {
        popupView.findViewById(R.id.id_back_rl).setOnClickListener(listener);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_card, null);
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
