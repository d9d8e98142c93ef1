/*
 * Runs the splash screen and then moves to the next screen. A zero-length alpha animation on the
 * splash image triggers startMain when it ends. startMain starts a countdown on the skip label,
 * schedules a runble to navigate after 2000 ms, and wires the skip label to cancel that runble and
 * navigate at once. Both paths pick the same target: GestureVerifyActivity when
 * MyApplication.IsFristStart() is true and the stored "isGesturePwd" flag is set, MainActivity
 * when it is true without the flag, and NewNewLeadActivity otherwise. The handler, the runble
 * field, TIME and the two preference flags are state shared by these pieces.
 */
package com.elretro.yfjr.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.MyApplication;

import java.io.IOException;

public class NewSplashActivity extends AppCompatActivity {

    /**
     * Log tag used by the debug output in startMain and the skip click handler.
     */
    private static final String TAG = "SplashActivity";
    private ImageView image;
    @ViewInject(R.id.ad_rl)
    private RelativeLayout ad_rl;
    @ViewInject(R.id.ad_image)
    private ImageView    ad_img;
    @ViewInject(R.id.id_jump_over)
    private TextView jump_over;
    /**
     * Never assigned or read in this class; the first-start decision comes from
     * MyApplication.IsFristStart().
     */
    private boolean firstStart;
    /**
     * Loaded from the "isGesturePwd" preference in onCreate; it decides between
     * GestureVerifyActivity and MainActivity.
     */
    boolean isGesture;
    /**
     * Loaded from the "isHomeBack" preference; in this class it is only written to the log.
     */
    boolean isHomeBack;
    SharedPreferences sp;
    /**
     * Holds the pending delayed navigation so the skip handler and onBackPressed can remove it
     * with removeCallbacks.
     */
    private runble runble;
    /**
     * Countdown value for the skip label; message 1 decrements it before showing it, so the first
     * text shown is "跳过3S".
     */
    private int TIME = 4;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the countdown tick; any other message only reaches super.handleMessage.
            switch (msg.what) {
                case 1:
                    if (TIME > 0) {
                        TIME--;
                    }
                    // Trace from TIME 4: it shows 3S, 2S and 1S one second apart, and on the
                    // fourth tick it hits 0, resets to 4 and schedules no further tick.
                    if (TIME > 0) {
                        jump_over.setText("跳过" + TIME + "S");
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        TIME = 4;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // xUtils fills the @ViewInject fields here, so jump_over and the ad views are usable only
        // after this call.
        ViewUtils.inject(this);
        image = (ImageView) findViewById(R.id.imageview);
        StatusBarUtil.setTranslucentForImageView(this, 0, image);
        // An alpha of 1 to 1 over 0 ms changes nothing on screen; it exists only so that the
        // listener's onAnimationEnd runs startMain once the image is drawn.
        AlphaAnimation anima = new AlphaAnimation(1f, 1f);
        anima.setDuration(0);
        image.startAnimation(anima);
        // The listener is attached after startAnimation, which works because the animation only
        // runs when the view is drawn after onCreate returns; by then sp, isGesture and isHomeBack
        // are loaded.
        anima.setAnimationListener(new AnimationImpl());
        // "config" is the private preferences file that holds the gesture flag and the home-back
        // flag.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        isGesture = sp.getBoolean("isGesturePwd", false);
        isHomeBack=sp.getBoolean("isHomeBack",false);
    }



    /**
     * 跳转到主界面
     */
    private void startMain() throws IOException {
        Log.e(TAG, "startMain: 启动页获得的isGesture==="+isGesture );
        // All three branches start the countdown and schedule runble after 2000 ms; they differ
        // only in which activity the skip click opens, and this must match the target chosen in
        // runble.run.
        if (MyApplication.IsFristStart()) {
            if (isGesture) {
                handler.sendEmptyMessage(1);
                runble = new runble();
                handler.postDelayed(runble, 2000);
                jump_over.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the pending runble stops a second navigation when the 2000 ms
                        // delay later expires.
                        handler.removeCallbacks(runble);

                        Log.e(TAG, "onClick: isHomeBack===="+isHomeBack );
                        Intent intent = new Intent(NewSplashActivity.this, GestureVerifyActivity.class);
                        startActivity(intent);
                        finish();

                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                });
            } else {
                handler.sendEmptyMessage(1);
                runble = new runble();
                handler.postDelayed(runble, 2000);
                jump_over.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.removeCallbacks(runble);
                        Intent intent = new Intent(NewSplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                });
            }
        } else {
            handler.sendEmptyMessage(1);
            runble = new runble();
            handler.postDelayed(runble, 2000);
            jump_over.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.removeCallbacks(runble);
                    Intent intent = new Intent(NewSplashActivity.this, NewNewLeadActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
        }
    }

    /**
     * 设置一个AnimationListener接口
     *
     */
    private class AnimationImpl implements Animation.AnimationListener {

        // 动画开始
        @Override
        public void onAnimationStart(Animation animation) {
        }

        // 动画结束
        @Override
        public void onAnimationEnd(Animation animation) {
            // startMain declares IOException, so the listener must catch it; the error is only
            // printed.
            try {
                startMain();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 动画重复
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the scheduled navigation so it does not open another screen after the user has
        // backed out.
        handler.removeCallbacks(runble);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewSplashActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewSplashActivity"); //保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    /**
     * Delayed navigation posted by startMain; its branch logic mirrors the skip click handlers, so
     * a change of destination must be made in both places.
     */
    class runble implements Runnable {
        @Override
        public void run() {
            if (MyApplication.IsFristStart()) {
                if (isGesture) {
                    Intent intent = new Intent(NewSplashActivity.this, GestureVerifyActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_right_in,
                            R.anim.slide_left_out);
                } else {
                    Intent intent = new Intent(NewSplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_right_in,
                            R.anim.slide_left_out);
                }
            } else {
                Intent intent = new Intent(NewSplashActivity.this, NewNewLeadActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);
            }
        }
    }
}
