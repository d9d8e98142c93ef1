/*
 * Watches for the Home key through the system broadcast sent when system dialogs close. It maps
 * the broadcast's reason extra to a short press ("homekey") or a long press or recent-apps
 * ("recentapps"). The receiver is registered on the given context between startWatch and
 * stopWatch, and the mRegistered flag makes both calls safe to repeat.
 */
package com.elretro.yfjr.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听 Home 键：系统关闭对话框的广播里，reason 为 homekey 是短按，recentapps 是长按（最近任务）。
 */
public class HomeWatcher {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context mContext;
    private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    /**
     * Tracks registration, because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private boolean mRegistered;

    /**
     * Broadcasts with no reason, other reasons, or no listener set are dropped.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            if (reason == null || mListener == null) {
                return;
            }
            if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                mListener.onHomePressed();
            } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                mListener.onHomeLongPressed();
            }
        }
    };

    public HomeWatcher(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    /**
     * Must be balanced by stopWatch on the same context before that context is destroyed, or the
     * receiver stays registered to it.
     */
    public void startWatch() {
        if (!mRegistered) {
            mContext.registerReceiver(mReceiver, mFilter);
            mRegistered = true;
        }
    }

    public void stopWatch() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }
}
