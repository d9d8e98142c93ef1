/*
 * Swaps a content view for a wrapper FrameLayout that holds the content and a MyStatusView stacked
 * full size, then switches visibility between them. Construction does the swap once, so it must
 * happen after the content has been attached to its parent. Each showEmpty, showRetry or
 * showSetting call first picks the page inside the status view, then hides the content.
 * showContent reverses this.
 */
package com.elretro.yfjr.status;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 在内容与状态页之间切换。build() 时把内容在父布局中换成一个 FrameLayout（同样的位置和 LayoutParams），
 * 里面放内容和状态页，所以内容此时须已有父布局。
 */
public class StatusLayout {

    private final View contentView;
    private final MyStatusView statusView;

    private StatusLayout(View contentView, MyStatusView statusView) {
        this.contentView = contentView;
        this.statusView = statusView;
        // Gives the status view its back-reference, so its retry button can call showContent.
        statusView.statusLayout = this;

        // A content view with no parent, or a Builder missing either view, fails here with a
        // NullPointerException.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The content is detached before the wrapper is created, because a view can have only one
        // parent. The saved index and LayoutParams then put the wrapper exactly where the content
        // was.
        parent.removeViewAt(index);

        FrameLayout wrapper = new FrameLayout(contentView.getContext());
        wrapper.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wrapper.addView(statusView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The wrapper inherits the original LayoutParams, so parent-specific rules such as weights
        // or RelativeLayout rules still apply to it.
        parent.addView(wrapper, index, params);
        // Starts in the content state, so the status view stays GONE until a show call.
        showContent();
    }

    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    private void showStatus() {
        contentView.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * The page is chosen before the status view becomes visible, so the previous page never
     * flashes.
     */
    public void showEmpty() {
        statusView.showEmpty();
        showStatus();
    }

    public void showRetry() {
        statusView.showRetry();
        showStatus();
    }

    public void showSetting() {
        statusView.showSetting();
        showStatus();
    }

    public static class Builder {
        private View contentView;
        private MyStatusView statusView;

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setStatusView(MyStatusView statusView) {
            this.statusView = statusView;
            return this;
        }

        public StatusLayout build() {
            return new StatusLayout(contentView, statusView);
        }
    }
}
