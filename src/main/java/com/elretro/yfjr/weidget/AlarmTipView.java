/*
 * Shows the alarm_tip layout in a dialog themed with UIAlertViewStyle, with no buttons wired up.
 * The layout is installed in onCreate, so it only appears once the dialog is shown.
 */
package com.elretro.yfjr.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elretro.yfjr.R;

public class AlarmTipView extends Dialog
{
	private ClickListenerInterface clickListenerInterface;
	private Context context;

	public AlarmTipView(Context context)
	{
		super(context, R.style.UIAlertViewStyle);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inite();
	}

	public void inite()
	{
		// With no parent passed, the size attributes on the root of alarm_tip are not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.alarm_tip, null);
		setContentView(view);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

		dialogWindow.setAttributes(lp);
	}

	public interface ClickListenerInterface
	{
		public void doRight();

		public void confirm();
	}
}
