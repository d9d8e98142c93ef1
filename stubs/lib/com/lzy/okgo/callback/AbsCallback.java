// Stand-in for OkGo 2's AbsCallback: the hooks of one request. convertSuccess turns the response into T
// on the background thread; onBefore, then onSuccess or onError, then onAfter run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OkGo's cache and progress hooks, such as onCacheSuccess and upProgress, are not here and are
 * never called.
 */
public abstract class AbsCallback<T> {

    /** Runs before the request is built and sent, so it may still add params or headers. */
    public void onBefore(BaseRequest request) {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when the request got no answer. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Runs last, after onSuccess (e null) or onError (t null). */
    public void onAfter(T t, Exception e) {
    }
}
