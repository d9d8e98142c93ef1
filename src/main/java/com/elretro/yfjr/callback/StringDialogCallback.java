/*
 * Gives raw-string OkGo requests a loading dialog shown against a given Activity. onBefore checks
 * connectivity: when offline it shows only a toast, otherwise it shows the dialog. onAfter, which
 * receives the string result or the exception, then hides the dialog. One dialog field per
 * instance carries the state between the two callbacks.
 */
package com.elretro.yfjr.callback;

import android.app.Activity;
import android.app.Dialog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.elretro.yfjr.base.MyApplication;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.LoadingDialog;

/****************************************
 * 功能说明: OKGo扩展，添加网络验证和加载提示框
 ****************************************/
public abstract class StringDialogCallback extends StringCallback {
    Activity activity;

    public StringDialogCallback(Activity activity) {
        this.activity = activity;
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
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        dismissLogoLoading();
    }

    private Dialog loadingDialog;

    /**
     * The first call creates the dialog and blocks cancelling by back key or outside touch. After
     * that, a new dialog is created only when the held one is not currently showing.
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
     * Does nothing when no dialog exists, which is the case when the request started without
     * network.
     */
    public void dismissLogoLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
