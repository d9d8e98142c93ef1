/*
 * Draws a vertical wheel of strings and turns drags into a selected index. onSizeChanged derives
 * both text sizes from the view height. onDraw places each item by its distance from the centre
 * plus the drag offset. onTouchEvent moves that offset and steps the index. mCurrentSelected and
 * mMoveLen are the state shared by drawing and touch.
 */
package com.elretro.yfjr.weidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下滑动选择，中间一项为选中项，松手时回调 onSelect。setData 选中中间一项，但不回调。
 */
public class PickerView extends View {

    /** 相邻两项的间距与最小字号之比 */
    private static final float SPACING_SCALE = 2.8f;

    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private int mViewHeight;
    private int mViewWidth;
    private float mLastDownY;
    /** 滑动的偏移，超过半个间距就换一项 */
    private float mMoveLen;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        mDataList = datas;
        // Example: five items select index 2, four items select index 2, and one item selects 0;
        // an empty list gives 0, which the draw loop and the touch guards never read from.
        mCurrentSelected = datas.size() / 2;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewHeight = h;
        mViewWidth = w;
        // The centre item is one sixth of the height and the smallest item is half that; a 600px
        // view gives 100 and 50, and so a spacing of 140px between items.
        mMaxTextSize = mViewHeight / 6f;
        mMinTextSize = mMaxTextSize / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mDataList.size(); i++) {
            drawText(canvas, i);
        }
    }

    private void drawText(Canvas canvas, int index) {
        // d is the item's offset from the centre. Example with the 600px view: the item just below
        // the selection sits at d = 140, scale = 1 - (140/300)^2 ≈ 0.78, so it is drawn at about
        // 89px with an alpha of about 211.
        float d = mMoveLen + (index - mCurrentSelected) * SPACING_SCALE * mMinTextSize;
        float scale = parabola(mViewHeight / 2f, d);
        // Items half the view height or more from the centre get a scale of zero or less and are
        // skipped.
        if (scale <= 0) {
            return;
        }
        mPaint.setTextSize((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
        mPaint.setAlpha((int) (200 * scale + 55));
        Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
        // Subtracting the average of the font's top and bottom centres the glyphs vertically on
        // centre + d, instead of resting them on that line.
        float baseline = mViewHeight / 2f + d - (fm.bottom / 2f + fm.top / 2f);
        canvas.drawText(mDataList.get(index), mViewWidth / 2f, baseline, mPaint);
    }

    /** 离中心越远越小：1 - (x/zero)^2 */
    private float parabola(float zero, float x) {
        return (float) (1 - Math.pow(x / zero, 2));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float spacing = SPACING_SCALE * mMinTextSize;
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Dragging down moves the items down, so the item above becomes centred. With a
                // 140px spacing, an offset of 80 passes 70, the index drops by one and the offset
                // becomes -60. The loops allow several steps in one fast move.
                while (mMoveLen > spacing / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= spacing;
                }
                while (mMoveLen < -spacing / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += spacing;
                }
                // 到头后不再拖动
                mMoveLen = Math.max(-spacing / 2, Math.min(spacing / 2, mMoveLen));
                invalidate();
                break;
            // Release snaps back to the centred item and reports it even when nothing moved, so a
            // plain tap also calls onSelect.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null && !mDataList.isEmpty()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        // Returning true for ACTION_DOWN is what makes the view receive the moves and the release
        // that follow.
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
