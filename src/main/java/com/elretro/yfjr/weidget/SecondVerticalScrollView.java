package com.elretro.yfjr.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义ScrollView，解决嵌套滑动冲突
 */
public class SecondVerticalScrollView extends ScrollView {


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

    private boolean needConsumeTouch = false;
    boolean isAtTop=true;

    public SecondVerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SecondVerticalScrollView(Context context) {
        this(context, null);
    }

    public SecondVerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // A new gesture resets all state. isAtTop is sampled only here, so scrolling during the
        // gesture does not change which branch applies.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            downX = ev.getRawX();
            downY = ev.getRawY();

            needConsumeTouch = true;
            isAtTop = isAtTop();
            scrollMode = MODE_IDLE;
        }else if(ev.getAction() == MotionEvent.ACTION_MOVE) {

            /**
             * 按下时不在顶部且为竖直滑动：由自身处理
             */
            if( !isAtTop && scrollMode == MODE_VERTICAL) {
                // Not at top and moving vertically: this view keeps the whole gesture and the
                // parent may not intercept.
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(ev);
            }


            /**
             * 不需要处理事件：
             * 1. 事件已交给父View，或为水平滑动
             */
            if(!needConsumeTouch || scrollMode == MODE_HORIZONTAL){
                getParent().requestDisallowInterceptTouchEvent(false);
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
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.dispatchTouchEvent(ev);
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
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);

    }



    private boolean isAtTop() {
        // Only an exact offset of 0 counts as the top.
        if (getScrollY() == 0) {
            return true;
        }
        return false;
    }
}
