/*
 * Grid that always asks for all the height its rows need, so it lays out every item and the
 * enclosing scrolling view does the scrolling.
 */
package com.elretro.yfjr.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动、高度展开全部内容的 GridView，用于放在可滚动的列表里
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 高度测量规格：不限高度，展开全部内容 */
    static int expandHeightSpec() {
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size it can carry; with AT_MOST the grid measures to its full content height.
        return MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, expandHeightSpec());
    }
}
