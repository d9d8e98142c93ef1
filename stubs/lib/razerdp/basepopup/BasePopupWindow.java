// Stand-in for BasePopup 1.x's BasePopupWindow (razerdp): the base of the app's popups. The subclass gives
// the popup view, the part of it that animates, its show (and exit) animation and the view whose click
// dismisses it. The popup view is shown in an android.widget.PopupWindow over the whole activity, or over
// the part below an anchor view; the show animation plays on the animated view.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Activity mContext;
    private final PopupWindow mPopupWindow;
    private final View mPopupView;
    private final View mAnimaView;
    private final Animation mShowAnimation;
    private final Animation mExitAnimation;
    private OnDismissListener mOnDismissListener;
    private OnBeforeShowCallback mOnBeforeShowCallback;
    private boolean dismissWhenTouchOutside = true;
    private boolean dismissing;
    private int offsetY;

    /** Asked before the popup is dismissed (false keeps it), and told when it is gone. */
    public abstract static class OnDismissListener {
        public boolean onBeforeDismiss() {
            return true;
        }

        public abstract void onDismiss();
    }

    /** Asked before the popup is shown; false keeps it hidden. */
    public interface OnBeforeShowCallback {
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima);
    }

    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_OUTSIDE) {
                    return false;
                }
                if (dismissWhenTouchOutside) {
                    dismiss();
                }
                return true;
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The back key closes the PopupWindow itself, without asking first.
                boolean asked = dismissing;
                dismissing = false;
                if (mOnDismissListener != null) {
                    if (!asked) {
                        mOnDismissListener.onBeforeDismiss();
                    }
                    mOnDismissListener.onDismiss();
                }
            }
        });
        mAnimaView = initAnimaView();
        if (mAnimaView != null && mAnimaView != mPopupView) {
            // Taps on the panel itself must not reach a dismiss view behind it.
            mAnimaView.setClickable(true);
        }
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        mShowAnimation = initShowAnimation();
        mExitAnimation = initExitAnimation();
    }

    /** The popup's whole view. */
    public abstract View onCreatePopupView();

    /** The part of the popup view that the show and exit animations move. */
    public abstract View initAnimaView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    /** The view whose click dismisses the popup. */
    public abstract View getClickToDismissView();

    public View getPopupWindowView() {
        return mPopupView;
    }

    public Context getContext() {
        return mContext;
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public View createPopupById(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    /** A vertical move from start to end pixels over durationMillis. */
    protected Animation getTranslateAnimation(int start, int end, int durationMillis) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(durationMillis);
        return animation;
    }

    /** false leaves the back key to the activity. */
    public void setBackPressEnable(boolean enable) {
        mPopupWindow.setFocusable(enable);
    }

    public void setDismissWhenTouchOuside(boolean dismiss) {
        dismissWhenTouchOutside = dismiss;
    }

    /** With an anchor: how far below the anchor's bottom the popup starts. */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setOnBeforeShowCallback(OnBeforeShowCallback callback) {
        mOnBeforeShowCallback = callback;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Shows the popup over the whole activity. */
    public void showPopupWindow() {
        showPopupWindow(null);
    }

    /** Shows the popup from below the anchor (plus the Y offset) to the bottom of the activity. */
    public void showPopupWindow(View anchorView) {
        if (isShowing()) {
            return;
        }
        boolean hasShowAnima = mShowAnimation != null && mAnimaView != null;
        if (mOnBeforeShowCallback != null
                && !mOnBeforeShowCallback.onBeforeShow(mPopupView, anchorView, hasShowAnima)) {
            return;
        }
        View decor = mContext.getWindow().getDecorView();
        if (anchorView == null) {
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            int top = location[1] + anchorView.getHeight() + offsetY;
            mPopupWindow.setHeight(decor.getHeight() > top ? decor.getHeight() - top
                    : ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.showAtLocation(decor, Gravity.TOP | Gravity.START, 0, top);
        }
        if (hasShowAnima) {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    /** Asks the dismiss listener, plays the exit animation if there is one, then closes the popup. */
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        if (mOnDismissListener != null && !mOnDismissListener.onBeforeDismiss()) {
            return;
        }
        dismissing = true;
        if (mExitAnimation == null || mAnimaView == null) {
            mPopupWindow.dismiss();
            return;
        }
        mAnimaView.clearAnimation();
        mAnimaView.startAnimation(mExitAnimation);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        }, mExitAnimation.getDuration());
    }
}
