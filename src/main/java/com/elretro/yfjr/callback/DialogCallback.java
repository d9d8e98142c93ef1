/*
 * Wraps a JSON-parsing OkGo callback with a modal loading dialog tied to one Activity. Before a
 * request, onBefore checks connectivity: with no network it only shows a short toast and builds no
 * dialog, otherwise it shows the loading dialog. onAfter runs when the request ends and dismisses
 * it. The dialog is held in a single field, so one callback instance manages one dialog.
 */
package com.elretro.yfjr.callback;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.Nullable;

import com.lzy.okgo.request.BaseRequest;
import com.elretro.yfjr.base.MyApplication;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.LoadingDialog;

/****************************************
 * 功能说明: OKGo扩展，添加网络验证和加载提示框
 ****************************************/
public abstract class DialogCallback<T> extends JsonCallback<T> {
    Activity activity;

    public DialogCallback(Activity activity) {
        this.activity = activity;
    }

    private void initDialog(Activity activity) {
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        boolean isnet = SystemUtil.isConnected(MyApplication.getInstance());
        if (!isnet) {
            ToastUtil.showShortToast("网络不可连,请稍后重试");
        } else {
            showLogoLoading(activity);
        }
    }

    @Override
    public void onAfter(@Nullable T t, @Nullable Exception e) {
        super.onAfter(t, e);
        dismissLogoLoading();
    }

    private Dialog loadingDialog;

    /**
     * The first call builds the dialog and makes it non-cancellable by the back key or an outside
     * touch. A later call builds a fresh one only when the held dialog is not showing, so calls
     * made while it is visible change nothing.
     */
    public void showLogoLoading(String s, Activity activity) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, s, true, null);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog = LoadingDialog.show(activity, s, true, null);
        }
    }

    protected void showLogoLoading(Activity activity) {
        showLogoLoading("加载中...", activity);
    }

    /**
     * The null check matters because onAfter also runs after onBefore found no network and never
     * built a dialog.
     */
    public void dismissLogoLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
