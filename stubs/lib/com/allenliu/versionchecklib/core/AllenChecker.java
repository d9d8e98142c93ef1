// Stand-in for the version checker's (com.allenliu.versionchecklib) AllenChecker: starts the version
// check service named in the params. Also holds the checker's okhttp3 client, and sends its requests
// to the replacement server when the system property yfjr.server is set (as the OkGo stand-in does):
// the URL's scheme, host and port become the server's, its path and query stay.
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class AllenChecker {

    static final OkHttpClient client = new OkHttpClient();

    public static void startVersionCheck(Context context, VersionParams params) {
        Intent intent = new Intent(context, params.getService());
        intent.putExtra(AVersionService.VERSION_PARAMS_KEY, params);
        context.startService(intent);
    }

    static HttpUrl serverUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("yfjr.server");
        if (server == null || server.isEmpty()) {
            return httpUrl;
        }
        HttpUrl serverUrl = HttpUrl.get(server);
        return httpUrl.newBuilder().scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port()).build();
    }
}
