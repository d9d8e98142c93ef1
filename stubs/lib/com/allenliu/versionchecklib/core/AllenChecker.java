// Stand-in for the version checker's (com.allenliu.versionchecklib) AllenChecker: starts the version
// check service named in the params. Also holds the checker's okhttp3 client, whose requests go where
// the OkGo stand-in's serverUrl points them.
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

import okhttp3.OkHttpClient;

public class AllenChecker {

    static final OkHttpClient client = new OkHttpClient();

    public static void startVersionCheck(Context context, VersionParams params) {
        Intent intent = new Intent(context, params.getService());
        intent.putExtra(AVersionService.VERSION_PARAMS_KEY, params);
        context.startService(intent);
    }
}
