// Stand-in for OkGo 2's OkGo: the global settings (common headers, retry count, debug log) and the entry
// points get(url) and post(url), on one shared OkHttpClient. When the system property yfjr.server is set
// (e.g. http://127.0.0.1:8080), requests go to that scheme, host and port instead (serverUrl).
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.logging.Level;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private int retryCount;
    private String debugTag;

    public static void init(Application app) {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** The URL as it is sent: the yfjr.server setting, when present, replaces scheme, host and port. */
    public static HttpUrl serverUrl(String url) {
        // OkGo has no such redirect. HttpUrl.get throws IllegalArgumentException on a url or
        // setting it can't parse.
        HttpUrl parsed = HttpUrl.get(url);
        String server = System.getProperty("yfjr.server");
        if (server == null || server.isEmpty()) {
            return parsed;
        }
        HttpUrl to = HttpUrl.get(server);
        return parsed.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    /** Logs each request and its outcome with android.util.Log under tag when isDebug is set. */
    public OkGo debug(String tag, Level level, boolean isDebug) {
        // level is not used in this stub, unlike OkGo, which hands it to its logging interceptor.
        debugTag = isDebug ? tag : null;
        return this;
    }

    /**
     * Ignored in this stub, as is setCacheTime below. OkGo keeps both as the defaults of every
     * request.
     */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** How often a request that failed on the network is sent again. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Adds headers sent with every request; a name already there gets the new value. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** The log tag, or null when debug logging is off. */
    public String getDebugTag() {
        return debugTag;
    }
}
