/*
 * Lets the user draw a gesture password twice, checks that both drawings match, then stores it and
 * moves on. Drawings arrive through the GestureCallBack given to GestureContentView, and
 * mIsFirstInput together with state decides whether a drawing is the first entry or the
 * confirmation. A confirmed code goes to setGesture, which writes it to the "config" preferences
 * and, depending on login state and the "flag", "forget" and "openGesture" extras, opens the main
 * screen, the verify screen or a translucent screen. The reset text puts the flow back to first
 * entry.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.gesturelock.GestureContentView;
import com.elretro.yfjr.gesturelock.GestureDrawline;
import com.elretro.yfjr.utils.AppSetting;

public class GestureEditActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * From the "forget" extra; when no user is logged in, a nonzero value sends a confirmed
	 * gesture to TranslucentActivity without saving it.
	 */
	int forget;
	/**
	 * Stored as isGesturePwd and passed on to GestureVerifyActivity on every path except flag 1.
	 */
	boolean openGesture;
	private TextView mTextTitle;
	private TextView mTextCancel;
	private TextView mTextReset;
	private TextView mTextTip;
	private FrameLayout mGestureContainer;
	private GestureContentView mGestureContentView;
	private TextView mTextPhoneNumber;
	private int mParamIntentCode;
	private String mParamSetUpcode = null;
	private String mParamPhoneNumber;// 电话号码实例值
	/**
	 * True while the next drawing is the first entry, false while it is the confirmation.
	 */
	private boolean mIsFirstInput = true;
	private String mFirstPassword = null;
	private String mConfirmPassword = null;
	/**
	 * Outcome of the last valid drawing: 0 means the flow goes on (first entry held, or a match),
	 * 1 means a mismatch that restarts from first entry.
	 */
	int  state=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_edit);
		setUpViews();
		setUpListeners();
		forget= getIntent().getIntExtra("forget", 0);
		openGesture=getIntent().getBooleanExtra("openGesture", false);
		String userPhone = AppSetting.getInstance().getUserPhone();
		// Masks the middle of the phone number: for "12345678901" it keeps "123", adds four
		// asterisks and appends from index 7 on, giving "123****8901".
		if(userPhone!=null&&userPhone.length()>0) {

			StringBuilder sb = new StringBuilder();
			sb.append(userPhone.substring(0,3)).append("****").append(userPhone.substring(7,userPhone.length()));

			mTextPhoneNumber.setText("欢迎您，"+sb.toString());
		}else{
			mTextPhoneNumber.setText("欢迎您");
		}
	}

	private void setUpListeners() {
		mTextCancel.setOnClickListener(this);
		mTextReset.setOnClickListener(this);
	}

	private void setUpViews() {

		mTextPhoneNumber = (TextView) findViewById(R.id.text_phone_number);
		mTextTitle = (TextView) findViewById(R.id.text_title);
		mTextCancel = (TextView) findViewById(R.id.text_cancel);
		mTextReset = (TextView) findViewById(R.id.text_reset);
		mTextReset.setClickable(false);
		mTextTip = (TextView) findViewById(R.id.text_tip);
		mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);

		// 初始化一个显示各点的GestureContentView
		mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {

			@Override
			public void onGestureCodeInput(String inputCode) {
				// Too-short codes return early, so neither mFirstPassword nor mIsFirstInput
				// changes and the user redraws the same step.
				if (!isInputPassValidate(inputCode)) {
					mTextTip.setText("最少连接4个点，请重新绘制");
					mTextTip.setTextColor(Color.parseColor("#44B4F3"));
					mGestureContentView.clearDrawlineState(0L);

					return;
				}
				// The first drawing is only held in memory; nothing is saved until the
				// confirmation matches.
				if (mIsFirstInput) {
					mFirstPassword = inputCode;
					updateCodeList(inputCode);
					mGestureContentView.clearDrawlineState(0L);
					mTextReset.setClickable(true);
					mTextReset.setText("重新设置手势密码");

					mTextTip.setText("请确认您刚才绘制的密码");
					mTextTip.setTextColor(Color.parseColor("#44B4F3"));

					state=0;
				} else {
					if (inputCode.equals(mFirstPassword)) {
						Log.e("Gesture","当前的绘制密码是：");
						state=0;
						mGestureContentView.clearDrawlineState(0L);
						setGesture(inputCode);
					} else {
						mTextTip.setText("与上次绘制不一致，请重新绘制");
						mTextTip.setTextColor(Color.parseColor("#44B4F3"));
						Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this,
								R.anim.shake);
						mTextTip.startAnimation(shakeAnimation);
						// The 1000 ms delay keeps the wrong pattern visible while the tip shakes.
						mGestureContentView.clearDrawlineState(1000L);


						state=1;

					}
				}
				// Runs after both branches: state 0 moves on to confirmation, state 1 makes the
				// next drawing a new first entry. Example: draw A, then B, which mismatches and
				// sets state 1, so the next drawing C is stored as the new first code.
				if(state==0){

					mIsFirstInput = false;
				}else if(state==1){
					mIsFirstInput = true;
				}
			}
			
			@Override
			public void checkedSuccess() {
				Log.e("Gesture", "checkedSuccess");
				
			}

			@Override
			public void checkedFail() {
				Log.e("Gesture", "checkedFail");

			}
		});
		// 设置手势解锁显示到相应的布局
		mGestureContentView.setParentView(mGestureContainer);

		updateCodeList("");

	}

	private void setGesture(String inputCode) {
		// Every saving path uses commit(), which writes synchronously, so the stored password is
		// in place before the next activity starts and this one finishes.
		if(AppSetting.getInstance().isLogin()){
			// Flag 1 always turns the gesture on and goes straight to MainActivity, whatever
			// openGesture holds.
			if(getIntent().getIntExtra("flag",0)==1){
				SharedPreferences sp=getSharedPreferences("config", MODE_PRIVATE);
				SharedPreferences.Editor editor=sp.edit();
				editor.putString("password", inputCode);
				editor.putBoolean("isGesturePwd", true);
				editor.commit();
				Intent intent=new Intent(GestureEditActivity.this,MainActivity.class);
				startActivity(intent);
				finish();
			}else{
				SharedPreferences sp=getSharedPreferences("config", MODE_PRIVATE);
				SharedPreferences.Editor editor=sp.edit();
				editor.putString("password", inputCode);
				editor.putBoolean("isGesturePwd", openGesture);
				editor.commit();
				Intent intent = new Intent(GestureEditActivity.this,
						GestureVerifyActivity.class);
				intent.putExtra("password", inputCode);
				intent.putExtra("openGesture", openGesture);
				startActivity(intent);
				this.overridePendingTransition(R.anim.slide_right_in,
						R.anim.slide_left_out);
				finish();
			}

		}else{
			if(forget==0){
				SharedPreferences sp=getSharedPreferences("config", MODE_PRIVATE);
				SharedPreferences.Editor editor=sp.edit();
				editor.putString("password", inputCode);
				editor.putBoolean("isGesturePwd", openGesture);
				editor.commit();
				Intent intent = new Intent(GestureEditActivity.this,
						GestureVerifyActivity.class);
				intent.putExtra("password", inputCode);
				intent.putExtra("openGesture", openGesture);
				intent.putExtra("forget", forget);
				startActivity(intent);
				this.overridePendingTransition(R.anim.slide_right_in,
						R.anim.slide_left_out);
				finish();
			}else{
				// This branch saves nothing and does not finish, so the user comes back to this
				// screen; the drawing clears after 1300 ms.
				mGestureContentView.clearDrawlineState(1300L);
				Intent intent = new Intent(GestureEditActivity.this,
						TranslucentActivity.class);
				intent.putExtra("state", 1);
				startActivity(intent);
				this.overridePendingTransition(R.anim.slide_right_in,
						R.anim.slide_left_out);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_cancel:
			finish();
			break;
		case R.id.text_reset:
            // Reset only returns to first entry; mFirstPassword keeps the old code until the next
            // valid drawing overwrites it.
            mIsFirstInput = true;
			updateCodeList("");
			mTextTip.setText("绘制解锁图案");
			Log.e("Gesture","当前的isFirstInput=="+mIsFirstInput);
			break;

		default:
			break;
		}

	}

	/**
	 * 更新状态
	 */
	private void updateCodeList(String inputCode) {

	}

	/**
	 * 检查输入的密码是否可用
	 */
	private boolean isInputPassValidate(String inputPassword) {
		// A null, empty or shorter-than-4 code is rejected; the tip shown for this case speaks of
		// connecting at least four points.
		if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
			return false;
		}
		return true;
	}




	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking is paired with onPageEnd and onPause in onPause under the same page name.
		MobclickAgent.onPageStart("GesturEditActivity");
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GesturEditActivity");
		MobclickAgent.onPause(this);
	}
}
