// Stand-in for the version checker's (com.allenliu.versionchecklib) VersionDialogActivity: the base of
// the app's custom update dialog, which AVersionService.showVersionDialog opens. It reads the download
// URL, title and message from its extras and has the subclass ask whether to update. On yes it downloads the apk with okhttp3 into the download path, showing the progress (an apk already there is
// used unless the params force a new download), then offers it to the package installer.
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class VersionDialogActivity extends Activity {

    public static final String EXTRA_DOWNLOAD_URL = "downloadUrl";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_UPDATE_MSG = "text";
    private static final String TAG = "VersionDialogActivity";

    protected String downloadUrl;
    protected String versionTitle;
    protected String updateMsg;
    protected VersionParams versionParams;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        versionTitle = intent.getStringExtra(EXTRA_TITLE);
        updateMsg = intent.getStringExtra(EXTRA_UPDATE_MSG);
        versionParams = (VersionParams) intent.getSerializableExtra(AVersionService.VERSION_PARAMS_KEY);
        if (versionParams == null) {
            versionParams = new VersionParams();
        }
        showVersionDialog();
    }

    /** Asks whether to update; yes calls downloadApk. */
    protected abstract void showVersionDialog();

    /** Where the apk is saved: AllenVersionPath/<package>.apk in the app's external (else internal) files. */
    protected File getDownloadFile() {
        File base = getExternalFilesDir(null);
        return new File(new File(base != null ? base : getFilesDir(), "AllenVersionPath"), getPackageName() + ".apk");
    }

    protected void downloadApk() {
        final File apk = getDownloadFile();
        if (apk.exists() && !versionParams.isForceRedownload()) {
            onDownloadSuccess(apk);
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(OkGo.serverUrl(downloadUrl)).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.w(TAG, "bad download url " + downloadUrl, e);
            onDownloadFail();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        AllenChecker.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "download failed", e);
                finishDownload(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("download answered " + response.code());
                    }
                    File part = new File(apk.getPath() + ".part");
                    apk.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    if (!part.renameTo(apk) && !(apk.delete() && part.renameTo(apk))) {
                        throw new IOException("cannot write " + apk);
                    }
                    finishDownload(apk);
                } catch (IOException e) {
                    Log.w(TAG, "download failed", e);
                    finishDownload(null);
                }
            }
        });
    }

    private void onDownloading(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.setProgress(progress);
                }
            }
        });
    }

    private void finishDownload(final File apk) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (apk != null) {
                    onDownloadSuccess(apk);
                } else {
                    onDownloadFail();
                }
            }
        });
    }

    /** Offers the apk to the package installer and closes. */
    protected void onDownloadSuccess(File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(install);
        } catch (RuntimeException e) {
            // No installer, or a file URI that the platform refuses to hand on: the apk stays saved.
            Log.w(TAG, "cannot open installer", e);
            Toast.makeText(this, "安装包已下载到 " + apk.getPath(), Toast.LENGTH_LONG).show();
        }
        finish();
    }

    protected void onDownloadFail() {
        Toast.makeText(this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        finish();
    }
}
