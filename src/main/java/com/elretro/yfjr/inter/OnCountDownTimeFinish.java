/*
 * Callback that is notified when a countdown finishes.
 */
package com.elretro.yfjr.inter;

/**
 * 倒计时结束接口
 */

public interface OnCountDownTimeFinish {

    void onCountDownFinish();
}
