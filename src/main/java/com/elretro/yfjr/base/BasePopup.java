/*
 * Base popup whose subclasses supply the content view through initView. Construction turns that
 * view into a wrap-content, focusable popup with a fully transparent background, which outside
 * touches can dismiss.
 */
package com.elretro.yfjr.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup基类
 */

public abstract class BasePopup extends PopupWindow {

	protected Context mContext;
	protected View mView;

	/**
	 * init, and so initView, runs inside this constructor, before any subclass constructor body.
	 * Subclass fields assigned there are still unset when initView runs, but mContext is already
	 * set.
	 */
	public BasePopup(Context context) {
		this.mContext = context;
		init();
	}

	private void init() {
		mView = initView();
		// A null view makes construction fail with a RuntimeException instead of producing an
		// empty popup.
		if (mView == null) {
			throw new RuntimeException("must init mView");
		}

		// 设置mView为弹窗内容
		setContentView(mView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置获得焦点
		setFocusable(true);
		setOutsideTouchable(true);
		update();

		// The color value has a zero alpha byte, so the background is fully transparent.
		ColorDrawable dw = new ColorDrawable(0x000000);
		setBackgroundDrawable(dw);
	}

	// 子类必须覆写的方法
	protected abstract View initView();
}
