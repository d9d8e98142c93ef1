/*
 * List that measures to its full content height using MyGridView's spec, so all of its rows are
 * laid out inside an outer scrolling view.
 */
package com.elretro.yfjr.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动、高度展开全部内容的 ListView（同 MyGridView）
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MyGridView.expandHeightSpec());
    }
}
