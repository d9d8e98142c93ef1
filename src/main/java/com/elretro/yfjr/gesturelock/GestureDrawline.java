/*
 * Turns touches into a gesture code. onTouchEvent records each dot the finger enters, in order and
 * without repeats, onDraw paints the chosen path over the nine dots, and lifting the finger
 * converts the path to a digit string and reports it. After a report the view ignores touches
 * until clearDrawlineState resets it, so the caller must call that before another attempt.
 */
package com.elretro.yfjr.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的绘制层：画出九个点和连线，手指抬起时按连接顺序把点的编号（1-9）交给回调。
 * 校验模式下与给定密码比较，回调 checkedSuccess / checkedFail。
 */
public class GestureDrawline extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#44B4F3");
    private static final int COLOR_ERROR = Color.RED;

    /** 九个点的圆心，下标 0-8 对应编号 1-9 */
    private final List<Point> points;
    private final int radius;
    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;

    /**
     * Holds point indexes 0-8 in touch order; the digits in the code are these indexes plus one.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fingerX, fingerY;
    private boolean isDrawing;
    /** 一笔画完后，清除前不再接受输入 */
    private boolean isDrawEnable = true;
    private boolean isError;

    public GestureDrawline(Context context, List<Point> points, int radius, boolean isVerify, String passWord,
                           GestureCallBack callBack) {
        super(context);
        this.points = points;
        this.radius = radius;
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        // With a radius of 90, the line is 15 pixels wide.
        paint.setStrokeWidth(radius / 6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Red is used only between a clearDrawlineState call with a positive delay and the reset
        // it schedules.
        int lineColor = isError ? COLOR_ERROR : COLOR_SELECTED;
        paint.setColor(lineColor);
        // Segments join consecutive selected dots and are drawn first, so the circles drawn after
        // them sit on top of the lines.
        for (int i = 1; i < selected.size(); i++) {
            Point from = points.get(selected.get(i - 1));
            Point to = points.get(selected.get(i));
            canvas.drawLine(from.x, from.y, to.x, to.y, paint);
        }
        // While the finger is down, one more segment trails from the last selected dot to the
        // finger.
        if (isDrawing && !selected.isEmpty()) {
            Point last = points.get(selected.get(selected.size() - 1));
            canvas.drawLine(last.x, last.y, fingerX, fingerY, paint);
        }
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            boolean isSelected = selected.contains(i);
            paint.setColor(isSelected ? lineColor : COLOR_NORMAL);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(p.x, p.y, radius, paint);
            paint.setStyle(Paint.Style.FILL);
            // Selected dots get a filled centre of a third of the radius; other dots get a sixth.
            canvas.drawCircle(p.x, p.y, isSelected ? radius / 3f : radius / 6f, paint);
        }
    }

    /** 手指下的点的下标，没有为 -1 */
    private int pointAt(float x, float y) {
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            // The radius is a quarter of the spacing between centres, so at most one dot can match
            // a position.
            if (Math.hypot(p.x - x, p.y - y) <= radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the event, so touches during the locked period are
        // swallowed rather than passed on.
        if (!isDrawEnable) {
            return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isDrawing = true;
                int index = pointAt(fingerX, fingerY);
                // Entering an already chosen dot again adds nothing, so each digit appears at most
                // once.
                if (index >= 0 && !selected.contains(index)) {
                    selected.add(index);
                }
                break;
            case MotionEvent.ACTION_UP:
                isDrawing = false;
                // A touch that never reached a dot reports nothing and leaves input enabled.
                if (!selected.isEmpty()) {
                    isDrawEnable = false;
                    StringBuilder code = new StringBuilder();
                    // Indexes 0, 4 and 8 (top-left, centre, bottom-right) give the code "159".
                    for (int i : selected) {
                        code.append(i + 1);
                    }
                    if (isVerify) {
                        // passWord is compared as a plain string, so it must hold the digits 1-9
                        // in the drawn order.
                        if (code.toString().equals(passWord)) {
                            callBack.checkedSuccess();
                        } else {
                            callBack.checkedFail();
                        }
                    } else {
                        callBack.onGestureCodeInput(code.toString());
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 清除连线；延时大于 0 时，先以错误颜色显示这段时间
     */
    public void clearDrawlineState(long delayTime) {
        // A delay of 0 skips the red phase and clears the view on the next pass of the message
        // loop.
        if (delayTime > 0) {
            isError = true;
            invalidate();
        }
        // Each call posts its own reset and none is cancelled, so repeated calls each clear the
        // view when their own delay ends.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                selected.clear();
                isError = false;
                isDrawEnable = true;
                invalidate();
            }
        }, delayTime);
    }

    public interface GestureCallBack {
        /** 非校验模式：一笔画完，传入按顺序连接的点编号 */
        void onGestureCodeInput(String inputCode);

        /** 校验模式：与密码一致 */
        void checkedSuccess();

        /** 校验模式：与密码不一致 */
        void checkedFail();
    }
}
