/*
 * Builds the gesture area. The constructor computes the nine dot centres from the screen width and
 * hands them to a single GestureDrawline child, onMeasure and onLayout give that child the full
 * square, and setParentView adds the square to a container. Clearing is passed straight through to
 * the drawing layer.
 */
package com.elretro.yfjr.gesturelock;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码区域：屏幕宽度的正方形，3x3 九个点，放入 setParentView 给出的容器。
 */
public class GestureContentView extends ViewGroup {

    private final int size;
    private final GestureDrawline gestureDrawline;

    /**
     * @param isVerify 是否校验模式（与 passWord 比较）
     * @param passWord 校验模式下的密码
     */
    public GestureContentView(Context context, boolean isVerify, String passWord,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        size = context.getResources().getDisplayMetrics().widthPixels;
        // On a 1080-pixel-wide screen, block is 360, centres fall at 180, 540 and 900 on each
        // axis, and the dot radius block / 4 is 90. Points are added row by row, so index 0 is
        // top-left and index 8 is bottom-right.
        int block = size / 3;
        List<Point> points = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                points.add(new Point(col * block + block / 2, row * block + block / 2));
            }
        }
        gestureDrawline = new GestureDrawline(context, points, block / 4, isVerify, passWord, callBack);
        addView(gestureDrawline);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        gestureDrawline.measure(spec, spec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        gestureDrawline.layout(0, 0, size, size);
    }

    /**
     * 把手势区域加入容器
     */
    public void setParentView(ViewGroup parent) {
        parent.addView(this, new LayoutParams(size, size));
    }

    /**
     * 延时后清除已画的连线
     */
    public void clearDrawlineState(long delayTime) {
        gestureDrawline.clearDrawlineState(delayTime);
    }
}
