/*
 * Wraps a button and a CountDownTimer. start() disables the button and begins counting, each tick
 * rewrites its text with the seconds left, and the button is re-enabled with its default text when
 * time runs out or stop() is called. The optional listener hears only the natural finish, not
 * stop().
 */
package com.elretro.yfjr.activity;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束或停止后恢复原文字。
 */
public class CountDownButtonHelper {

    private final Button button;
    private final String defaultText;
    private final CountDownTimer countDownTimer;
    private OnFinishListener listener;

    /**
     * @param max      倒计时总秒数
     * @param interval 刷新间隔秒数
     */
    public CountDownButtonHelper(final Button button, final String defaultText, int max, int interval) {
        this.button = button;
        this.defaultText = defaultText;
        // Seconds are turned into milliseconds. For max 60 and interval 1, the timer ticks about
        // once a second for a minute.
        countDownTimer = new CountDownTimer(max * 1000, interval * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,800 ms left shows as 59.
                button.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
                // The listener stays null until setOnFinishListener is called, so it is checked
                // before use.
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    /** 停止倒计时（如发送失败），按钮恢复可点 */
    public void stop() {
        countDownTimer.cancel();
        reset();
    }

    private void reset() {
        button.setEnabled(true);
        button.setText(defaultText);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
