/*
 * RecyclerView that routes every touch through SecondScrollTouchHelper as its Host, so it gives a
 * downward pull at the top to its parent and keeps other vertical drags for itself.
 */
package com.elretro.yfjr.weidget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义RecyclerView，解决嵌套滑动冲突（与 SecondVerticalScrollView 相同的处理）
 */
public class VericalSecondRecyclerView extends RecyclerView implements SecondScrollTouchHelper.Host {

    private final SecondScrollTouchHelper touchHelper = new SecondScrollTouchHelper(this);

    public VericalSecondRecyclerView(Context context) {
        super(context);
    }

    public VericalSecondRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VericalSecondRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return touchHelper.dispatchTouchEvent(ev);
    }

    /**
     * The helper's route to RecyclerView's own dispatch; calling dispatchTouchEvent here instead
     * would loop back into the helper.
     */
    @Override
    public boolean superDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isAtTop() {
        // canScrollVertically(-1) asks whether the list can scroll up; false means it is already
        // scrolled to the top.
        return !canScrollVertically(-1);
    }
}
