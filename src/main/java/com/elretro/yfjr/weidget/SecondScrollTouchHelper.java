/*
 * Decides, for each touch event of a nested vertical scroller, whether the scroller or its parent
 * gets the gesture. The host forwards every dispatchTouchEvent here and supplies its super
 * implementation and an at-top test. The helper records the down point, settles a direction, and
 * toggles the parent's permission to intercept before it calls or skips super. One helper belongs
 * to one host, and its fields carry state from ACTION_DOWN through the rest of that gesture.
 */
package com.elretro.yfjr.weidget;

import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * 嵌套滑动冲突的触摸处理，SecondVerticalScrollView 与 VericalSecondRecyclerView 共用：
 * 在顶部向下拉时把手势交给父 View，其余竖直滑动由自身处理。
 */
class SecondScrollTouchHelper {

    /** 使用本类的 View */
    interface Host {
        ViewParent getParent();

        /** 是否已滚到顶部 */
        boolean isAtTop();

        /** 调用 View 自身（super）的 dispatchTouchEvent */
        boolean superDispatchTouchEvent(MotionEvent ev);
    }

    /**
     * The direction is fixed once per gesture, after the first move past 4px on the dominant axis,
     * and stays until the next ACTION_DOWN.
     */
    private static final int MODE_VERTICAL = 2;
    private static final int MODE_HORIZONTAL = 1;
    private static final int MODE_IDLE = 0;

    private int scrollMode;
    private float downX;
    private float downY;

    /**
     * True from ACTION_DOWN until the gesture is handed to the parent.
     */
    private boolean needConsumeTouch = false;
    /**
     * The at-top answer taken at ACTION_DOWN; its initial true matters only before the first down.
     */
    boolean isAtTop=true;

    private final Host host;

    SecondScrollTouchHelper(Host host) {
        this.host = host;
    }

    boolean dispatchTouchEvent(MotionEvent ev) {

        // A new gesture resets all state. isAtTop is sampled only here, so scrolling during the
        // gesture does not change which branch applies.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            // Raw screen coordinates, so the distances stay correct even if the parent moves this
            // view during the gesture.
            downX = ev.getRawX();
            downY = ev.getRawY();

            needConsumeTouch = true;
            isAtTop = host.isAtTop();
            scrollMode = MODE_IDLE;
        }else if(ev.getAction() == MotionEvent.ACTION_MOVE) {

            /**
             * 按下时不在顶部且为竖直滑动：由自身处理
             */
            if( !isAtTop && scrollMode == MODE_VERTICAL) {
                // Not at top and moving vertically: this view keeps the whole gesture and the
                // parent may not intercept.
                host.getParent().requestDisallowInterceptTouchEvent(true);
                return host.superDispatchTouchEvent(ev);
            }


            /**
             * 不需要处理事件：
             * 1. 事件已交给父View，或为水平滑动
             */
            if(!needConsumeTouch || scrollMode == MODE_HORIZONTAL){
                host.getParent().requestDisallowInterceptTouchEvent(false);
                // Skipping super means this view does not scroll for this move, and the parent may
                // intercept from here on.
                return false;
            }

            /**
             * 1. 当ScrollView在顶部，即ScrollView内进行2px以上的向下滑动，此时需要将事件交给父
             * View处理
             */
            if(isAtTop && (ev.getRawY() - downY) > 2){
                // Example: down at rawY 500, move to 503, 3 > 2, so a downward pull at the top
                // hands the gesture to the parent. needConsumeTouch stays false until the next
                // down.
                needConsumeTouch = false;
                host.getParent().requestDisallowInterceptTouchEvent(false);
                return host.superDispatchTouchEvent(ev);
            }else if(scrollMode == MODE_IDLE){

                final float xDistance = Math.abs(downX - ev.getRawX());
                final float yDistance = Math.abs(downY - ev.getRawY());
                // One axis must exceed the other and be over 4px. Equal distances leave the mode
                // idle, and the check repeats on the next move.
                if (xDistance > yDistance && xDistance > 4) {
                    scrollMode = MODE_HORIZONTAL;
                } else if (yDistance > xDistance && yDistance > 4) {
                    scrollMode = MODE_VERTICAL;
                }
            }
        }

        /**
         * 禁止父View拦截，交给自身处理
         */
        host.getParent().requestDisallowInterceptTouchEvent(true);
        return host.superDispatchTouchEvent(ev);

    }
}
