/*
 * Unlocks the app with a drawn gesture: the gesture view's callback hands each drawn code to
 * onGestureLogin, which needs a network connection and then compares the code with the password
 * held in AppSetting. A match broadcasts gesture_login_success and records isGesturePwd in the
 * config preferences. It then either just closes the screen or opens MainActivity, depending on
 * the openGesture and flag extras. Mismatches and the view's own failure callback share one
 * attempt counter, which drives the red warning and, once used up, a popup offering a password
 * login. A local receiver closes the screen on gesture_logout_success, and the back key is
 * ignored.
 */
package com.elretro.yfjr.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.gesturelock.GestureContentView;
import com.elretro.yfjr.gesturelock.GestureDrawline;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;

/**
 * 手势解锁界面
 */
public class GestureVerifyActivity extends BaseActivity implements View.OnClickListener {
    private GestureContentView mGestureContentView;
    private int mParamIntentCode;
    private String mParamPhoneNumber;
    private FrameLayout mGestureContainer;
    private TextView mTextForget;
    private TextView mTextOther;
    private RelativeLayout mTopLayout;
    private ImageView mImgUserLogo;
    private TextView mTextPhoneNumber;
    private TextView mTextTip;
    private TextView mTextCancel;
    private long mExitTime = 0;
    private LinearLayout root;
    private TextView mTextTitle;
    /**
     * Attempts left before the login popup. It starts at 5 and both checkedFail and a mismatch in
     * onGestureLogin decrement it, so values 4 down to 1 show the warning and any value of 0 or
     * below shows the popup.
     */
    private int count = 5;
    private PopupWindow mPop;
  private  String  inputCode;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private MyReceiver myReceiver;
    private IntentFilter intentFilter;
    int flag=0;//判断是由设置界面还是其他界面跳转过来的，目的是识别是不是直接进入主界面
int forget=0;
    /**
     * Set from the openGesture extra; when true, a successful match simply closes this screen
     * instead of opening MainActivity.
     */
    boolean openGesture=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_verify);
        intentFilter = new IntentFilter();
        intentFilter.addAction("gesture_logout_success");
        myReceiver = new MyReceiver();
        // Registered with the local broadcast manager, so only local broadcasts reach it;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, intentFilter);
        inputCode=getIntent().getStringExtra("password");
     forget=getIntent().getIntExtra("forget",0);
      openGesture=getIntent().getBooleanExtra("openGesture",false);
        sp=this.getSharedPreferences("config",MODE_PRIVATE);
        editor=sp.edit();//获取编辑器
        setUpViews();
        setUpListeners();
        try{
            Intent intent=getIntent();
            // A flag of 10 makes a successful match just finish; any other value, including the
            // default 0, leads to MainActivity unless openGesture is set.
            flag=intent.getIntExtra("flag",0);
        }catch (Exception e){
            e.printStackTrace();
        }
        String userPhone =AppSetting.getInstance().getUserPhone();
        Log.e("devuser", "userPhone==" + userPhone);
        if (userPhone != null && userPhone.length() > 0) {
            StringBuilder sb = new StringBuilder();
            // Masks the middle of the number by keeping the first three characters and everything
            // from index 7, e.g. 13812345678 becomes 138****5678; both substring calls need at
            // least seven characters.
            sb.append(userPhone.substring(0, 3)).append("****").append(userPhone.substring(7, userPhone.length()));
            mTextPhoneNumber.setText("欢迎您，"+sb.toString());
        } else {
            mTextPhoneNumber.setText("欢迎您");
        }
    }

    //设置监听
    private void setUpListeners() {
        mTextForget.setOnClickListener(this);
       mTextOther.setOnClickListener(this);
    }

    //初始化控件
    private void setUpViews() {
        mTopLayout = (RelativeLayout) findViewById(R.id.top_layout);
        mImgUserLogo = (ImageView) findViewById(R.id.user_logo);
        mTextPhoneNumber = (TextView) findViewById(R.id.text_phone_number);
        mTextTip = (TextView) findViewById(R.id.text_tip);
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);

        mTextForget = (TextView) findViewById(R.id.text_forget_gesture);
       mTextOther = (TextView) findViewById(R.id.text_other_account);
        root= (LinearLayout) findViewById(R.id.root);

        // Each finished drawing arrives in onGestureCodeInput and is verified in onGestureLogin,
        // while checkedSuccess is left empty.
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
                code=inputCode;
                onGestureLogin(code);
            }
            @Override
            public void checkedSuccess() {
            }
            @Override
            public void checkedFail() {
                // This shares the counter with the mismatch branch of onGestureLogin; e.g. from 5,
                // one failure gives 4 and the tip says four more drawings are allowed.
                count--;
                if (count <5&&count>0) {
                    mGestureContentView.clearDrawlineState(1300L);
                    mTextTip.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append("绘制手势密码错误，还可以绘制"+count+"次");
                    mTextTip.setTextColor(Color.RED);
                    mTextTip.setText(sb.toString());
                    //使用AnimationUtils加载XML中定义好的动画
                    Animation anim = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
                    //给tv注册动画效果
                    mTextTip.startAnimation(anim);

                } else {
                    // Reached when count is 0 or lower: the tip goes back to its neutral grey
                    // prompt and the forgot-password popup is toggled.
                    mTextTip.setText("请绘制手势密码");

                    mGestureContentView.clearDrawlineState(0L);

                    mTextTip.setTextColor(Color.parseColor("#666666"));
                    showPop();
                }

            }
        });
        //设置手势解锁视图的父容器
        mGestureContentView.setParentView(mGestureContainer);
    }
    /**
     * Last drawn gesture code, set by the callback just before onGestureLogin runs.
     */
    String code;
    //校验手势密码，成功后跳转
    private void onGestureLogin(String code) {

        // Every branch below dismisses this loading indicator, so any new branch must also call
        // dismissLogoLoading.
        showLogoLoading();
        // Without a connection no comparison is made and the attempt counter is left unchanged.
        if (!SystemUtil.isConnected(this)){
            mGestureContentView.clearDrawlineState(0L);
            ToastUtil.showShortToast("请连接网络~");
            dismissLogoLoading();
        }else {
            // equals is called on the value from getPassword, so that value must be non-null here.
            if (AppSetting.getInstance().getPassword().equals(code)) {
                //  登录成功后发送广播 //更新个人中心界面
                Intent intent = new Intent("gesture_login_success");
                // Sent as a global broadcast through the context rather than
                // LocalBroadcastManager, so receivers registered only with the local manager do
                // not get it.
                sendBroadcast(intent);//发送标准广播
                mGestureContentView.clearDrawlineState(0L);
                // Records in the config preferences that gesture login is in use; commit writes
                // synchronously before the screen moves on.
                editor.putBoolean("isGesturePwd",true);
                //提交
                editor.commit();
                // openGesture is checked before flag, and both lead to finishing without opening
                // MainActivity.
                if (openGesture){
                    dismissLogoLoading();
                    finish();
                    overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
                }else if (flag==10){
                    dismissLogoLoading();
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }else {
                    dismissLogoLoading();
                    // Any other entry opens MainActivity before this screen finishes.
                    Intent intent2 = new Intent(GestureVerifyActivity.this, MainActivity.class);
                    startActivity(intent2);
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            }else if (!AppSetting.getInstance().isLogin()) {
                dismissLogoLoading();
                mGestureContentView.clearDrawlineState(1300L);
                Intent intent1 = new Intent(GestureVerifyActivity.this, TranslucentActivity.class);
                intent1.putExtra("state",1);
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

            }else{
                dismissLogoLoading();
                // Same counting as checkedFail: 4 down to 1 shows the red warning with a shake,
                // and 0 or below shows the popup.
                count--;
                if (count <5&&count>0) {
                    mGestureContentView.clearDrawlineState(1300L);
                    mTextTip.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append("绘制手势密码错误，还可以绘制"+count+"次");
                    mTextTip.setTextColor(Color.RED);
                    mTextTip.setText(sb.toString());
                    //使用AnimationUtils加载XML中定义好的动画
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake);
                    //给tv注册动画效果
                    mTextTip.startAnimation(anim);

                } else {
                    mTextTip.setText("请绘制手势密码");
                    mGestureContentView.clearDrawlineState(0L);
                    mTextTip.setTextColor(Color.parseColor("#666666"));
                    showPop();
                }

            }
            AppSetting.getInstance().getToken();
        }

    }
    /**
     * Creates the popup on first use, then toggles it: if it is already showing, the call
     * dismisses it instead of showing it again.
     */
    private void showPop() {
        if (mPop == null) {
            initPopup();
        }
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            mPop.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

    private void initPopup( ) {
        View view = getLayoutInflater().inflate(R.layout.pop_forgetpassword, null);
        TextView cancle = (TextView) view.findViewById(R.id.id_cancle);
        TextView login = (TextView) view.findViewById(R.id.id_login);
        // Full-screen and focusable, so it covers the window and takes input while shown; the
        // 0xb0000000 background dims the screen behind it.
        mPop = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        mPop.setFocusable(true);

        mPop.setContentView(view);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPop.setBackgroundDrawable(dw);
        // A touch that reaches the content view itself dismisses the popup; returning false leaves
        // the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePop(mPop);
                return false;
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mPop.dismiss();

            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses flag 7, the same value as the forgot-gesture link, and finishes this
                // screen.
                Intent intent = new Intent(GestureVerifyActivity.this,LoginActivity.class);
                intent.putExtra("flag",7);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * Acts only when the popup exists and is showing, and also sets the window alpha back to 1.0
     * so the activity is drawn fully opaque.
     */
    private void closePop(PopupWindow pop) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1.0f;
            getWindow().setAttributes(params);
        }
    }
    private void ObtainExtraData() {

    }
    //收到退出广播后关闭界面
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered only for gesture_logout_success, so any broadcast it
            // receives closes this screen.
            finish();

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播接收者
        if (myReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
            // Nulling the field keeps a second call from unregistering again.
            myReceiver = null;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Forgot gesture and other account both open LoginActivity and finish this screen;
            // they differ only in the flag extra, 7 versus 8.
            case R.id.text_forget_gesture://忘记手势密码
                Intent intent1 = new Intent(this, LoginActivity.class);
                intent1.putExtra("flag", 7);
                startActivity(intent1);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                break;
            case R.id.text_other_account://其他登录
                Intent intent2 = new Intent(this, LoginActivity.class);
                intent2.putExtra("flag", 8);
                startActivity(intent2);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.text_cancel://取消
                finish();
                break;
        }
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for the back key without calling super keeps the activity's default back
        // handling from starting, so back cannot leave this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    protected void onResume() {
        super.onResume();
        // Paired with the page-end call in onPause, so the analytics page time covers the span
        // this screen is in the foreground.
        MobclickAgent.onPageStart("GestureVerifyActivity");
        MobclickAgent.onResume(this);
    }
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GestureVerifyActivity");
        MobclickAgent.onPause(this);
    }
}
