/*
 * Before each request is sent, and after the parent's own setup, adds three fixed parameters
 * (appid, client and version) to every request that uses this string callback.
 */
package com.elretro.yfjr.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

public abstract class JavaStringCallBack extends StringCallback {

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        request.params("appid", "110", new boolean[0])
                .params("client", "ANDROID", new boolean[0])
                .params("version", "1.0", new boolean[0])
        ;
    }
}
