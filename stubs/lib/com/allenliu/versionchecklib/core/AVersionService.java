// Stand-in for the version checker's (com.allenliu.versionchecklib) AVersionService: the service that
// AllenChecker starts. It requests the check URL with okhttp3, by the params' method (a POST sends an
// empty form), and hands a successful answer's body to onResponses on the main thread; it then stops.
// showVersionDialog opens the params' dialog activity with the download URL, title and message.
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AVersionService extends Service {

    public static final String VERSION_PARAMS_KEY = "VERSION_PARAMS_KEY";
    private static final String TAG = "AVersionService";

    protected VersionParams versionParams;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getSerializableExtra(VERSION_PARAMS_KEY) != null) {
            versionParams = (VersionParams) intent.getSerializableExtra(VERSION_PARAMS_KEY);
            requestVersion();
        } else {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void requestVersion() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request.Builder request = new Request.Builder().url(OkGo.serverUrl(versionParams.getRequestUrl()));
        if (versionParams.getRequestMethod() == HttpRequestMethod.POST) {
            // A POST here sends an empty form, and no request headers are set, unlike the library,
            // which sends the request parameters and headers taken from VersionParams.
            request.post(new FormBody.Builder().build());
        }
        AllenChecker.client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "version check failed", e);
                stopSelf();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.w(TAG, "version check answered " + response.code());
                    response.close();
                    stopSelf();
                    return;
                }
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResponses(AVersionService.this, body);
                        stopSelf();
                    }
                });
            }
        });
    }

    public abstract void onResponses(AVersionService service, String response);

    public void showVersionDialog(String downloadUrl, String title, String updateMsg) {
        Intent intent = new Intent(this, versionParams.getCustomDownloadActivityClass());
        intent.putExtra(VersionDialogActivity.EXTRA_DOWNLOAD_URL, downloadUrl);
        intent.putExtra(VersionDialogActivity.EXTRA_TITLE, title);
        intent.putExtra(VersionDialogActivity.EXTRA_UPDATE_MSG, updateMsg);
        intent.putExtra(VERSION_PARAMS_KEY, versionParams);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
