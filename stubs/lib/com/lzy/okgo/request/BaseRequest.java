// Stand-in for OkGo 2's BaseRequest: the URL, tag and params of one request, and execute, which
// sends it with OkHttp on a background thread and hands each callback hook to the main thread.
// The request goes where OkGo.serverUrl points it, keeping the URL's path and query.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    /** Text params in order; a name given again gets the new value (the app never asks to add one). */
    protected final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    protected final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        if (key != null && file != null) {
            fileParamsMap.put(key, file);
        }
        return (R) this;
    }

    /** The URL as it is sent: the yfjr.server setting, when present, replaces scheme, host and port. */
    protected HttpUrl targetUrl() {
        return OkGo.serverUrl(url);
    }

    /** Builds the OkHttp request for the given URL, with the params in the query or the body. */
    protected abstract Request.Builder generateRequest(HttpUrl url);

    private Request buildRequest() {
        Request.Builder builder = generateRequest(targetUrl()).tag(tag);
        for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().getHeadersMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    public <T> void execute(final AbsCallback<T> callback) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(BaseRequest.this);
                Call call;
                try {
                    call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
                } catch (RuntimeException e) {
                    // A URL that can't be parsed fails like a request that got no answer.
                    callback.onError(null, null, e);
                    callback.onAfter(null, e);
                    return;
                }
                log("--> " + call.request().method() + " " + call.request().url());
                send(call, callback, 0);
            }
        });
    }

    private <T> void send(Call call, final AbsCallback<T> callback, final int retried) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && retried < OkGo.getInstance().getRetryCount()) {
                    log("retry " + (retried + 1) + " of " + call.request().url() + ": " + e);
                    send(call.clone(), callback, retried + 1);
                } else {
                    deliverError(callback, call, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                log("<-- " + response.code() + " " + call.request().url());
                // Every code outside 200 to 299 is an error in this stub. OkGo 2 sends only 404
                // and codes from 500 up to onError, and hands the rest to convertSuccess.
                if (!response.isSuccessful()) {
                    deliverError(callback, call, response,
                            new IllegalStateException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                T data;
                try {
                    data = callback.convertSuccess(response);
                } catch (Exception e) {
                    deliverError(callback, call, response, e);
                    return;
                }
                deliverSuccess(callback, call, response, data);
            }
        });
    }

    private static <T> void deliverSuccess(final AbsCallback<T> callback, final Call call, final Response response,
                                           final T data) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(data, call, response);
                    callback.onAfter(data, null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response,
                                         final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(call, response, e);
                    callback.onAfter(null, e);
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void log(String message) {
        String tag = OkGo.getInstance().getDebugTag();
        if (tag != null) {
            Log.i(tag, message);
        }
    }
}
