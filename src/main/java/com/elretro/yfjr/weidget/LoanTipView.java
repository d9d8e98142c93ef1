/*
 * Shows four amounts in a confirmation dialog and, on confirm, reports the choice to the caller's
 * Handler as an empty message. The caller supplies the handler, the amounts and a type code when
 * constructing it. inite builds the view from them in onCreate.
 */
package com.elretro.yfjr.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elretro.yfjr.R;

public class LoanTipView extends Dialog
{
	private ClickListenerInterface clickListenerInterface;
	private Context context;
	private Handler handler;
	/**
	 * type arrives as an int and is stored as a double, then cast back for the message. That round
	 * trip is exact for every int.
	 */
	private double amount1,amount2,amount3,amount4,type;
	public LoanTipView(Context context,Handler handler,double amount1,double amount2,double amount3,double amount4,int type)
	{
		super(context, R.style.UIAlertViewStyle);
		this.context = context;
		this.handler=handler;
		this.amount1=amount1;
		this.amount2=amount2;
		this.amount3=amount3;
		this.amount4=amount4;
		this.type=type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inite();
	}

	public void inite()
	{
		View viewStart = LayoutInflater.from(context).inflate(R.layout.loanpicker, null);
		TextView tv1 = (TextView) viewStart.findViewById(R.id.tv1_loanpicker);
		TextView tv2 = (TextView) viewStart.findViewById(R.id.tv2_loanpicker);
		TextView tv3 = (TextView) viewStart.findViewById(R.id.tv3_loanpicker);
		TextView tv4 = (TextView) viewStart.findViewById(R.id.tv4_loanpicker);
		// Concatenating a double uses Double.toString, so 1500 shows as "￥1500.0" and 10000000 as
		// "￥1.0E7".
		tv1.setText("￥"+amount1);
		tv2.setText("￥"+amount2);
		tv3.setText("￥"+amount3);
		tv4.setText("￥"+amount4);
		
		viewStart.findViewById(R.id.no_loanpicker).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		viewStart.findViewById(R.id.ok_loanpicker).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The message's what field is type, so the receiving Handler tells dialogs apart
				// by the code it passed in. handler must not be null here.
				handler.sendEmptyMessage((int) type);
				dismiss();
			}
		});
		setContentView(viewStart);
		
		Window dialogWindow = getWindow();

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		context.getResources().getDisplayMetrics();

		dialogWindow.setAttributes(lp);

	}

	public interface ClickListenerInterface
	{
		public void doRight();

		public void confirm();
	}
}
