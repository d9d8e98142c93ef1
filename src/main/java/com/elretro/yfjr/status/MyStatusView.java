/*
 * Builds a self-contained status view holding three overlaid pages (empty with custom text, retry,
 * network settings) and shows exactly one of them at a time. StatusLayout owns the instance: it
 * sets the back-reference and decides when the whole view is visible. The retry button first
 * restores the content through that StatusLayout and then calls the caller's listener. The
 * settings button opens the system wireless or Wi-Fi settings screen.
 */
package com.elretro.yfjr.status;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;

/**
 * 状态页：暂无数据、加载失败（重试）、无网络（去设置）三页，由 StatusLayout 切换。
 */
public class MyStatusView extends FrameLayout {

    private View emptyPage;
    private View retryPage;
    private View settingPage;
    /** 所在的 StatusLayout，重试时先回到内容页 */
    StatusLayout statusLayout;

    /**
     * Inflates status_view directly into this FrameLayout, so the layout must contain all five ids
     * looked up below.
     */
    private MyStatusView(final Context context, String emptyText, final onRetryClickLister retryClickLister) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.status_view, this, true);
        emptyPage = findViewById(R.id.id_status_empty);
        retryPage = findViewById(R.id.id_status_retry);
        settingPage = findViewById(R.id.id_status_setting);
        ((TextView) findViewById(R.id.id_status_empty_text)).setText(emptyText);

        findViewById(R.id.id_status_retry_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content is restored before the listener runs, so a listener that reloads data
                // and then calls showEmpty or showRetry again leaves the status page correctly on
                // top.
                if (statusLayout != null) {
                    statusLayout.showContent();
                }
                if (retryClickLister != null) {
                    retryClickLister.onRetryClick();
                }
            }
        });
        findViewById(R.id.id_status_setting_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去设置网络，返回时不弹手势密码
                context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                        .putBoolean("onstage", true).commit();
                Intent intent;
                // On devices whose manufacturer string is exactly "Meizu" (case-sensitive), opens
                // Wi-Fi settings by its raw action string; all other devices get the general
                // wireless settings.
                if (android.os.Build.MANUFACTURER.equals("Meizu")) {
                    intent = new Intent("android.settings.WIFI_SETTINGS");
                } else {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * 每次调用都新建一个状态页（一个 View 只能放在一个界面里）
     */
    public static MyStatusView getInstance(Context context, String emptyText, onRetryClickLister retryClickLister) {
        return new MyStatusView(context, emptyText, retryClickLister);
    }

    /**
     * Picks the visible page by reference equality, so passing any other view hides all three.
     */
    private void showPage(View page) {
        emptyPage.setVisibility(page == emptyPage ? VISIBLE : GONE);
        retryPage.setVisibility(page == retryPage ? VISIBLE : GONE);
        settingPage.setVisibility(page == settingPage ? VISIBLE : GONE);
    }

    void showEmpty() {
        showPage(emptyPage);
    }

    void showRetry() {
        showPage(retryPage);
    }

    void showSetting() {
        showPage(settingPage);
    }

    public interface onRetryClickLister {
        void onRetryClick();
    }
}
