/*
 * Base fragment with the same helpers as the activity base: status layout wrapper, shorthand
 * navigation, two reusable loading dialogs, network toast and foreground check, plus a login
 * prompt. onCreateView sets things up in a fixed order: it gets the subclass view, injects
 * annotated fields, captures the host activity as mContext, then calls initToolBar and init. The
 * home-press handlers write the same config keys as BaseActivity, so what they record feeds its
 * gesture check. Most helpers depend on mContext, which stays null until onCreateView has run.
 */
package com.elretro.yfjr.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.LoginActivity;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.status.StatusLayout;
import com.elretro.yfjr.utils.HomeWatcher;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.UIAlertView;
import com.elretro.yfjr.weidget.CustomProgress;
import com.elretro.yfjr.weidget.LoadingDialog;

import java.util.List;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment implements HomeWatcher.OnHomePressedListener {
    private static final String TAG = "BaseFragment";

    /**
     * Separate from BaseActivity.isActive: each class has its own static field, so changing one
     * leaves the other alone.
     */
    static boolean isActive = true;
    boolean isGesture, isHomeBack, onstage;

    protected Context mContext;

    // 状态切换
    protected StatusLayout statusLayout;
    protected MyStatusView statusView;


    /**
     * 加载dialog
     */
    private Dialog customProgress;
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned root view is what ViewUtils.inject binds this fragment's annotated fields
        // against, before init runs.
        View view = createView(inflater,container,savedInstanceState);
        ViewUtils.inject(this,view);
        // Set before initToolBar and init, so both, and the helpers they call, have a context.
        mContext = getActivity();
        initToolBar();
        init();

        return view;
    }

    /**
     * Subclasses inflate and return their layout here; it runs once per onCreateView.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    /**
     * Runs last in onCreateView, after injection and after mContext is set, so subclasses can use
     * their bound views here.
     */
    public abstract void init();

    /**
     * Built on getActivity(), so the fragment must be attached when this is called.
     */
    public void initStatusView(String emptyStr, View view, MyStatusView.onRetryClickLister retryClickListener){
        statusView = MyStatusView.getInstance(getActivity(), emptyStr, retryClickListener);
        statusLayout = new StatusLayout.Builder()
                .setContentView(view)
                .setStatusView(statusView)
                .build();
    }
    // 如果需要，每个fragment可以重写此方法。来完成各自的toolbar相关设置
    public void initToolBar() {

    }

    /**
     * 简洁的跳转方法
     *
     * @param clazz
     *            ，需要跳转的Activity.class
     */
    public void startActivity(Class<?> clazz) {
        // Uses mContext, so call it only after onCreateView. The intent goes to
        // Fragment.startActivity(Intent).
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
    }

    /**
     * 简洁的跳转方法
     *
     * @param clazz
     *            ，需要跳转的Activity.class
     * @param bundle，需要跳转的Activity传递的值
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * 网络加载loading
     */
    public void showLoading(String message) {
        // Mirrors BaseActivity.showLoading with mContext as the dialog context. The cancel
        // settings apply only when the field is first created.
        if (customProgress == null) {
            customProgress = CustomProgress.show(mContext, message, true, null);
            customProgress.setCancelable(false);
            customProgress.setCanceledOnTouchOutside(false);
        }
        if (!customProgress.isShowing()) {
            customProgress = CustomProgress.show(mContext, message, true, null);
        }
    }

    /**
     * 网络加载loading
     */
    protected void showLoading() {
        showLoading("正在加载...");
    }

    public void dismissLoading() {
        if (customProgress != null && customProgress.isShowing()) {
            customProgress.dismiss();
        }
    }

    /**
     * 自定义logo Loading
     */
    public void showLogoLoading(String message) {
        // Same pattern as showLoading: create once, replace when hidden, kept in a separate field.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(mContext, message, true, null);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog = LoadingDialog.show(mContext, message, true, null);
        }
    }

    /**
     * Defaults to 正在加载..., whereas BaseActivity.showLogoLoading defaults to 加载中....
     */
    protected void showLogoLoading() {
        showLogoLoading("正在加载...");
    }

    public void dismissLogoLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Goes through getActivity(), so it needs an attached fragment. Otherwise it does the same
     * process scan as BaseActivity.isAppOnFreground.
     */
    public boolean isAppOnFreground()
    {
        boolean isOnFreground = false;
        ActivityManager am = (ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        String curPackageName = getActivity().getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> app = am.getRunningAppProcesses();
        if(app == null)
        {
            return isOnFreground;
        }

        for(ActivityManager.RunningAppProcessInfo a:app)
        {
            if(a.processName.equals(curPackageName) && a.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            {
                isOnFreground = true;
                break;
            }
        }
        return isOnFreground;
    }

    @Override
    public void onHomePressed() {
        Context mContext = this.mContext;
        // Writes the same keys in the same config file as BaseActivity.onHomePressed, so
        // BaseActivity.onResume reads them back.
        SharedPreferences sp = mContext.getSharedPreferences("config",mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        //记录当前返回前台处于后台的时间
        long time = System.currentTimeMillis();
        //有用户退回到后台
        editor.putBoolean("isHomeBack",true);
        editor.putLong("homeTime",time) ;
        editor.putBoolean("onstage",false);
        editor.commit();
    }

    @Override
    public void onHomeLongPressed() {
        Context mContext = this.mContext;
        // Marks onstage true, which BaseActivity.onResume treats as no gesture check. homeTime
        // stays unchanged.
        SharedPreferences sp = mContext.getSharedPreferences("config",mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isHomeBack",true);
        editor.putBoolean("onstage",true);
        editor.commit();
    }

    /**
     * 网络连接判断
     */
    public void isNetConnected() {
        if (!SystemUtil.isConnected(mContext)) {
            ToastUtil.showShortToast("当前网络不佳~");
        }
    }

    /**
     * 弹出对话框
     */
    public void showLogTipDialog() {
        // Builds a non-cancelable two-button prompt. The listener is attached after show(), and
        // each button dismisses the dialog first.
        final UIAlertView dialog = new UIAlertView(mContext, "提示", "登录账号，享受更多功能", "再想想", "马上登录");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(null);
        dialog.show();
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {

            @Override
            public void doRight() {
                dialog.dismiss();
                Intent intent = new Intent(mContext, LoginActivity.class);
                // LoginActivity receives flag=10 as an int extra.
                intent.putExtra("flag", 10);
                startActivity(intent);
                // getActivity() is read when the button is tapped, so the fragment must still be
                // attached then.
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }

            @Override
            public void doLeft() {
                dialog.dismiss();
            }
        });
    }
}
