/*
 * Single callback that is invoked when something is opened.
 */
package com.elretro.yfjr.inter;

public interface MyOnClickCallback {
    /**
     * 打开
     */
    void onOpenClick();

}
