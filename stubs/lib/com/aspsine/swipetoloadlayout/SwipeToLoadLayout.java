// Stand-in for SwipeToLoadLayout (com.aspsine): a ViewGroup around a scrolling child with id swipe_target,
// and optionally a header (swipe_refresh_header) above it and a footer (swipe_load_more_footer) below it.
// Pulling down while the target is at its top starts a refresh; pulling up while it is at its bottom starts
// loading more. setRefreshing(true) and setLoadingMore(true) start them too and call the listener.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    /** The content follows the finger at half its distance. */
    private static final float DRAG_RATE = 0.5f;

    /**
     * These views are only moved here; the library also calls the SwipeTrigger callbacks on a
     * header or footer that implements them, which this stub never does.
     */
    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    /** Pull distance that starts a refresh or load when there is no header or footer to measure. */
    private final int defaultTriggerOffset;
    private float downY;
    private int dragMode = NONE;
    private float offset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTriggerOffset = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = childNamed("swipe_refresh_header");
        target = childNamed("swipe_target");
        footer = childNamed("swipe_load_more_footer");
        for (int i = 0; target == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                target = child;
            }
        }
    }

    private View childNamed(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        for (int i = 0; id != 0 && i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        if (target != null) {
            target.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        for (View edge : new View[]{header, footer}) {
            if (edge != null) {
                measureChild(edge, childWidthSpec, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
        if (dragMode == NONE && refreshing && header != null) {
            offset = header.getMeasuredHeight();
        } else if (dragMode == NONE && loadingMore && footer != null) {
            offset = -footer.getMeasuredHeight();
        }
        setOffset(offset);
    }

    /** Moves the header, target and footer by the pull distance: positive down, negative up. */
    private void setOffset(float newOffset) {
        // The views jump to the new offset at once, where the library scrolls them there, and back
        // to zero, with an animation.
        offset = newOffset;
        for (View child : new View[]{header, target, footer}) {
            if (child != null) {
                child.setTranslationY(offset);
            }
        }
    }

    private int refreshTriggerOffset() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : defaultTriggerOffset;
    }

    private int loadMoreTriggerOffset() {
        return footer != null && footer.getMeasuredHeight() > 0 ? footer.getMeasuredHeight() : defaultTriggerOffset;
    }

    private void startDrag(float dy) {
        if (refreshing || loadingMore || target == null) {
            return;
        }
        if (dy > touchSlop && !target.canScrollVertically(-1)) {
            dragMode = PULL_DOWN;
        } else if (dy < -touchSlop && loadMoreEnabled && !target.canScrollVertically(1)) {
            dragMode = PULL_UP;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    startDrag(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return dragMode != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragMode == NONE) {
                    startDrag(dy);
                }
                if (dragMode == PULL_DOWN) {
                    setOffset(Math.max(0, dy * DRAG_RATE));
                } else if (dragMode == PULL_UP) {
                    setOffset(Math.min(0, dy * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = dragMode;
                dragMode = NONE;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && mode == PULL_DOWN && offset >= refreshTriggerOffset()) {
                    setRefreshing(true);
                } else if (released && mode == PULL_UP && -offset >= loadMoreTriggerOffset()) {
                    setLoadingMore(true);
                } else if (mode != NONE) {
                    setOffset(0);
                }
                return true;
            default:
                return true;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** true shows the header and calls the refresh listener, unless a refresh is already running; false ends it. */
    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) {
            return;
        }
        refreshing = refresh;
        if (refresh) {
            setOffset(header != null ? header.getMeasuredHeight() : 0);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else if (!loadingMore) {
            setOffset(0);
        }
    }

    /** true shows the footer and calls the load-more listener, unless loading is already running; false ends it. */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore == loadingMore || loadMore && !loadMoreEnabled) {
            return;
        }
        loadingMore = loadMore;
        if (loadMore) {
            setOffset(footer != null ? -footer.getMeasuredHeight() : 0);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else if (!refreshing) {
            setOffset(0);
        }
    }
}
