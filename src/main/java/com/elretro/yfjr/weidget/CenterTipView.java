/*
 * Shows the centeralarm layout in a dialog whose three buttons each copy a fixed piece of text to
 * the system clipboard and confirm with a short toast. The clipboard manager is fetched in inite,
 * which onCreate calls, so the buttons depend on the dialog having been created.
 */
package com.elretro.yfjr.weidget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elretro.yfjr.R;
import com.elretro.yfjr.utils.ToastUtil;

public class CenterTipView extends Dialog
{
	private ClickListenerInterface clickListenerInterface;
	private Context context;

	public CenterTipView(Context context)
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
	/**
	 * Shared by all three listeners; mClipData holds whichever text was copied last.
	 */
	ClipboardManager mClipboardManager;
	ClipData mClipData;
	public void inite()
	{
		View view = LayoutInflater.from(context).inflate(R.layout.centeralarm, null);
		setContentView(view);
        mClipboardManager=(ClipboardManager)context.getSystemService(context.CLIPBOARD_SERVICE);
        view.findViewById(R.id.fuzhi1_centeralarm).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each copy uses the label "Simple test" and replaces whatever the clipboard held
				// before.
				mClipData = ClipData.newPlainText("Simple test", "示例公司");  
                // 将ClipData内容放到系统剪贴板里。  
                mClipboardManager.setPrimaryClip(mClipData);  
				ToastUtil.showShortToast("复制成功!");
			}
		});
        // Same steps as the first button; only the copied text differs.
        view.findViewById(R.id.fuzhi2_centeralarm).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mClipData = ClipData.newPlainText("Simple test", "000000000000000");  
                // 将ClipData内容放到系统剪贴板里。  
                mClipboardManager.setPrimaryClip(mClipData);  
				ToastUtil.showShortToast("复制成功!");
			}
		});
        view.findViewById(R.id.fuzhi3_centeralarm).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mClipData = ClipData.newPlainText("Simple test", "广东华兴银行广州天河路支行");  
                // 将ClipData内容放到系统剪贴板里。  
                mClipboardManager.setPrimaryClip(mClipData);  
				ToastUtil.showShortToast("复制成功!");
			}
		});
        

		// The attributes are read and set back unchanged, so the window keeps the settings that
		// came from its theme.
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
