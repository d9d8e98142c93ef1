/*
 * Vertical ScrollView that routes every touch event through a SecondScrollTouchHelper and acts as
 * its Host. The helper receives each event, can reach ScrollView's default dispatch through
 * superDispatchTouchEvent, and can ask isAtTop whether the content is scrolled to the very top.
 */
package com.elretro.yfjr.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义ScrollView，解决嵌套滑动冲突
 */
public class SecondVerticalScrollView extends ScrollView implements SecondScrollTouchHelper.Host {


    private final SecondScrollTouchHelper touchHelper = new SecondScrollTouchHelper(this);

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
        return touchHelper.dispatchTouchEvent(ev);
    }

    @Override
    public boolean superDispatchTouchEvent(MotionEvent ev) {
        // Gives the helper ScrollView's own dispatch; calling dispatchTouchEvent here instead
        // would loop back into the helper.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isAtTop() {
        if (getScrollY() == 0) {
            return true;
        }
        return false;
    }
}
