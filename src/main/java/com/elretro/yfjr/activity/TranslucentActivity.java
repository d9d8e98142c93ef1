/*
 * Translucent overlay page whose mode comes from intent extras: "istip" shows the content panel,
 * otherwise "update" shows a version dialog with the "msg" text, and otherwise a not-logged-in
 * dialog appears. The dialogs can't be cancelled and the back key is swallowed, so the page closes
 * only through a dialog button. The not-logged-in dialog either clears local settings and restarts
 * at MainActivity, or opens LoginActivity with extras chosen by the "state" extra.
 */
package com.elretro.yfjr.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.UIAlertView;
import com.elretro.yfjr.weidget.UpdateAlertView;

public class TranslucentActivity extends AppCompatActivity {

    @ViewInject(R.id.content_ll)
    LinearLayout content_ll;
    /**
     * Set from the "state" extra only in not-logged-in mode. A value of 1 opens LoginActivity with
     * no extras; any other value, including the default 0, adds flag 10.
     */
    int state;
    String url = "http://download.example/files/apk/android.apk";
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translucent);
        ViewUtils.inject(this);
        StatusBarUtil.setTransparent(this);
        boolean istip = getIntent().getBooleanExtra("istip", false);
        boolean isUpdate = getIntent().getBooleanExtra("update", false);
        /** 弹出其他业务 */
        if (istip) {
            content_ll.setVisibility(View.VISIBLE);
        } else {
            /** 弹出升级提示 */
            if (isUpdate) {
                content_ll.setVisibility(View.GONE);
                /** 从上个页面接收到的有关更新信息的提示 */
                String msg = getIntent().getStringExtra("msg");
                showUpdateDialog(msg);
            } else {
                content_ll.setVisibility(View.GONE);
                state = getIntent().getIntExtra("state", 0);
                showTokenInvalidDialog();
            }
        }
    }

    /** 显示版本更新提示 */
    private void showUpdateDialog(String msg) {
        final UpdateAlertView dialog = new UpdateAlertView(this, "发现新版本", msg, "以后再说", "立即更新");
        // Cancel and outside-touch are both off, and onKeyDown consumes back, so the buttons are
        // the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(null);
        dialog.show();
        dialog.setClicklistener(new UpdateAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }

            // Shows a toast, then closes exactly like the left button. The toast call is wrapped
            // so that a failure there can't stop the dismiss and finish.
            @Override
            public void doRight() {
                try {
                    ToastUtil.showShortToast("新版本正在后台下载，请稍后");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });
    }


    /** 重新登录的dialog */
    public void showTokenInvalidDialog() {
        final UIAlertView dialog = new UIAlertView(this, "下线通知", "您还没有登录", "退出", "重新登录");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(null);
        dialog.show();
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                // finish() only schedules the close, so logout still runs after it within this
                // same call.
                logout();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                Log.e("tag_dev", "state===" + state);
                // Both branches start LoginActivity and close this page; they differ only in the
                // "flag" extra.
                if (state == 1) {
                    Intent intent = new Intent(TranslucentActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                } else {
                    Intent intent = new Intent(TranslucentActivity.this, LoginActivity.class);
                    intent.putExtra("flag", 10);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            }
        });
    }

    /** 退出登录 */
    private void logout() {
        // Clears every key in the "config" preferences with a blocking commit, so the data is gone
        // before the broadcasts go out.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().clear().commit();
        sendBroadcast(new Intent("logout_success"));
        // Sent both globally and through LocalBroadcastManager, under different actions. A
        // receiver hears each one only if it registered the matching way.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("gesture_logout_success"));
        ToastUtil.showShortToast("退出登录成功");
        Intent intent = new Intent(TranslucentActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities, which leaves
        // MainActivity as the new root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /** 点击返回键之后不销毁activity */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back consumes the key, so the page stays open. Other keys return
        // false without the default handling from super.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TranslucentActivity");
        MobclickAgent.onResume(TranslucentActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TranslucentActivity");
        MobclickAgent.onPause(TranslucentActivity.this);
    }
}
