/*
 * Update prompt that matches UIAlertView in every way except the layout: the constructor passes
 * all its arguments through, and getLayoutId returns the update layout.
 */
package com.elretro.yfjr.weidget;

import android.content.Context;

import com.elretro.yfjr.R;
import com.elretro.yfjr.utils.UIAlertView;

/**
 * 版本更新提示：与 UIAlertView 相同，更新说明可滚动、左对齐
 */
public class UpdateAlertView extends UIAlertView {

    public UpdateAlertView(Context context, String title, String msg, String leftButtonText, String rightButtonText) {
        super(context, title, msg, leftButtonText, rightButtonText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.update_alert_view;
    }
}
