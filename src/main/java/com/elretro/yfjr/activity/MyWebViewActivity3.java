/*
 * Hosts a web page in a WebView and bridges it to native screens. The static startWebView
 * overloads pack a URL, a title and a mode number (state) with extra values into an Intent;
 * onCreate reads them back, loads the page and, after each page finishes, pushes mode-specific
 * data into it through javascript: URLs. A one-second Timer, restarted on every page start, counts
 * toward a timeout that swaps the WebView for a refresh panel; page finish, load errors and the
 * refresh button reset it. In mode 2, three chained POST requests collect detail, image and record
 * JSON, and the last callback hands all three to the page with two computed timestamps. Page
 * scripts call back through the JSInterface object registered as "Android", which opens other
 * screens, starts file downloads finished by the Handler, or requests account data.
 */
package com.elretro.yfjr.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.ProjectDetailBean;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.BaseTitle;
import com.elretro.yfjr.weidget.ProgressWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

public class MyWebViewActivity3 extends BaseActivity {


    private static final String TAG = "MyWebViewActivity";
    private BaseTitle title_tv;
    private ProgressWebView webView;
    /**
     * Target file of the latest downloadFile call, under the external storage root; the worker
     * thread started there reads it to check for a cached copy and to choose the save path.
     */
    private File file1;
    /**
     * Created anew by each downloadFile call; downLoad sets its maximum and progress, and the
     * worker thread dismisses it when done.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Message codes for handler: SUCCESS carries the File in obj and the page's index in arg1,
     * while ERROR carries nothing.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    private RelativeLayout refresh;
    /**
     * Number of one-second ticks sendTask counts before abandoning a load; with the first tick
     * after one second, 60 gives up about a minute after the timer starts.
     */
    private long timeout = 60;
    /**
     * Ticks counted since the current timer started; cleanTimer and the timeout branch both put it
     * back to 0.
     */
    private int recLen = 0;
    /**
     * Projected end date as yyyy-MM-dd, computed in getData; it stays null if the date parsing
     * there throws.
     */
    private String yuji_shijian;

    String tokenS;
    String detailJson;//详情数据
    String recordJson;//投资记录数据
    String fengkongJson;  //风控数据
    /**
     * Mode read from the "state" extra, -1 when absent; it picks title styling, the JavaScript
     * call made after each page load, and how the back key behaves.
     */
    int state;
    /**
     * Time string from the "nowtime" extra; getInvestRecordData converts it with
     * SystemUtil.changeToLong before passing it to the page.
     */
    String nowTime;
    /**
     * At most one timer and task pair is live: every place that schedules a new one calls
     * cleanTimer first, so two timers never increment recLen together.
     */
    private Timer timer;
    private TimerTask task;

    /**
     * Runs on the Timer's background thread, so it posts to the UI thread and recLen and the views
     * are only touched there. Ticks 1 to 59 just count; tick 60 stops the load, hides the WebView
     * and loading indicator, and shows the refresh panel.
     */
    public void sendTask() {
        runOnUiThread(new Runnable() { // UI thread  
            @Override
            public void run() {
                recLen++;
                // Equality is enough because the count resets to 0 here and in cleanTimer, so it
                // never runs past 60.
                if (recLen == timeout) {
                    recLen = 0;
                    cleanTimer();
                    webView.stopLoading();
                    webView.setVisibility(View.GONE);
                    dismissLoading();
                    refresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Resets the tick count and cancels the task and timer if they exist; the fields are nulled
     * because a cancelled Timer throws IllegalStateException on any later schedule call, so a
     * fresh Timer is needed each time.
     */
    private void cleanTimer() {
        recLen = 0;
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * No "state" extra is written, so onCreate reads -1 and no mode-specific behavior applies.
     */
    public static void startWebView(Context context, String title, String linkItem) {
        Intent intent = new Intent(context, MyWebViewActivity3.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        context.startActivity(intent);
    }

    public static void startWebView(Context context, String title, String linkItem, int state) {
        Intent intent = new Intent(context, MyWebViewActivity3.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    /**
     * The str extra is spliced as-is into the JavaScript call for modes 1, 3 to 7 and 9, so it
     * must already be a valid JavaScript expression such as JSON text.
     */
    public static void startWebView(Context context, String title, String linkItem, int state, String str) {
        Intent intent = new Intent(context, MyWebViewActivity3.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        intent.putExtra("state", state);
        intent.putExtra("str", str);

        context.startActivity(intent);
    }

    /**
     * For modes 13 and 14: onPageFinished passes userrisk first and count second to resoultC.
     */
    public static void startWebView(Context context, String title, String linkItem, int state, int count, int userrisk) {
        Intent intent = new Intent(context, MyWebViewActivity3.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        intent.putExtra("state", state);
        intent.putExtra("count", count);
        intent.putExtra("userrisk", userrisk);
        context.startActivity(intent);
    }

    /**
     * For mode 8: the five strings are joined with commas into the showView call as raw JavaScript
     * arguments; a null string becomes the word null in the script.
     */
    public static void startWebView(Context context, String title, String linkItem, int state, String totals, String paycar, String payhouse, String yue, String frozbl) {
        Intent intent = new Intent(context, MyWebViewActivity3.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        intent.putExtra("state", state);
        intent.putExtra("totals", totals);
        intent.putExtra("paycar", paycar);
        intent.putExtra("payhouse", payhouse);
        intent.putExtra("yue", yue);
        intent.putExtra("frozbl", frozbl);
        context.startActivity(intent);
    }

    /**
     * For mode 2: id selects the record fetched by getData, and nowtime is later converted into
     * the fourth setProjectDetail argument.
     */
    public static void startWebView(Context context, String title, String linkItem, int state, String str, int id, String nowtime) {
        Intent intent = new Intent(context, MyWebViewActivity3.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        intent.putExtra("state", state);
        intent.putExtra("str", str);
        intent.putExtra("id", id);
        intent.putExtra("nowtime", nowtime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);

        title_tv = (BaseTitle) findViewById(R.id.title);
        webView = (ProgressWebView) findViewById(R.id.id_my_webview);
        refresh = (RelativeLayout) findViewById(R.id.refresh);

        WebSettings ws = webView.getSettings();
        // JavaScript must be on for both the javascript: URLs sent after page loads and the
        // "Android" bridge registered at the end of this method.
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(false);

        String strItem = getIntent().getStringExtra("linkItem");
        final String title = getIntent().getStringExtra("title");
        webView.setDownloadListener(new MyWebDownLoadListener());
        // setMixedContentMode exists only from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        nowTime = getIntent().getStringExtra("nowtime");
        // A default of -1 matches no branch below, so a plain startWebView call gets just the page
        // with a visible title.
        state = getIntent().getIntExtra("state", -1);
        final String extra = getIntent().getStringExtra("str");
        final int id = getIntent().getIntExtra("id", 0);
        final int count = getIntent().getIntExtra("count", 0);
        final int userrisk = getIntent().getIntExtra("userrisk", 0);

        // Only mode 101 hides the title bar; the title text is still set on the next line.
        switch (state) {
            case 101:
                title_tv.setVisibility(View.GONE);
                break;
        }
        title_tv.setTitleStr(title);
        final String totals = getIntent().getStringExtra("totals");
        final String paycar = getIntent().getStringExtra("paycar");
        final String payhouse = getIntent().getStringExtra("payhouse");
        final String yue = getIntent().getStringExtra("yue");
        final String frozbl = getIntent().getStringExtra("frozbl");

        webView.loadUrl(strItem);
        // Mode 2 recolors the status bar and title and starts the getData request chain, whose
        // result reaches the page through setProjectDetail, not through onPageFinished.
        if (2 == state) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.login_button_blue), 0);
            title_tv.setBgColor(getResources().getColor(R.color.login_button_blue));
            getData(id);
        }

        // Retry is attempted only with a network connection; offline, the refresh panel simply
        // stays up.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemUtil.isConnected(MyWebViewActivity3.this)) {
                    webView.reload();
                    showLoading();
                    refresh.setVisibility(View.GONE);
                    // The old timer is cancelled before a new one starts, so the restarted count
                    // begins again at zero.
                    cleanTimer();
                    timer = new Timer();
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            sendTask();
                        }
                    };
                    // First tick after 1000 ms, then one every 1000 ms until cleanTimer or the
                    // timeout stops it.
                    timer.schedule(task, 1000, 1000);
                } else {
                    webView.setVisibility(View.GONE);
                    dismissLoading();
                    refresh.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("aaaaaaaa", "--------------shouldOverrideUrlLoading:" + url);
                webView.loadUrl(url);
                if (url.contains("http://192.168.10.101:3000/api/")) {
                    finish();
                }
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // A failed load stops the timeout timer and shows the refresh panel at once, without
            // waiting for the 60 ticks.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                cleanTimer();
                webView.setVisibility(View.GONE);
                dismissLoading();
                refresh.setVisibility(View.VISIBLE);
            }

            // Called for each finished page, including reloads, so the mode's JavaScript call is
            // repeated every time; posting to the WebView runs the call after this callback
            // returns.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("aaaaaaaa", "--------------2:" + url);

                // Mode 1 hands the str extra to setNewUsers.
                if (1 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:setNewUsers(" + extra + ")");
                        }
                    });
                }

                // Modes 3 to 7 and 9 all hand the str extra to kaiHu; getKaiHuData, for example,
                // starts mode 3 with the whole account response as str, so the page receives
                // kaiHu({...response...}).
                if (3 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + extra + ")");
                        }
                    });
                }

                if (4 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + extra + ")");
                        }
                    });
                }

                if (5 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + extra + ")");
                        }
                    });
                }

                if (6 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + extra + ")");
                        }
                    });
                }

                if (7 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + extra + ")");
                        }
                    });
                }

                // Mode 8 calls showView with totals, paycar, payhouse, yue and frozbl in that
                // order.
                if (8 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:showView(" + totals + "," + paycar + "," + payhouse + "," + yue + "," + frozbl + ")");
                        }
                    });
                }
                if (9 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + extra + ")");
                        }
                    });
                }
                // Modes 14 and 13 send userrisk then count; cepingResult starts mode 14 with its
                // type stored as userrisk, so cepingResult(2, 1) leads to resoultC(2,1).
                if (14 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:resoultC(" + userrisk + "," + count + ")");
                        }
                    });
                }
                if (13 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:resoultC(" + userrisk + "," + count + ")");
                        }
                    });
                }

                // Mode 100 stores the current token in tokenS before calling AndroidRequest on the
                // page.
                if (100 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            tokenS = AppSetting.getInstance().getToken();
                            webView.loadUrl("javascript:AndroidRequest()");
                        }
                    });
                }
                // Reveals the WebView hidden by a timeout or error, removes the loading indicator
                // and stops the timeout count.
                webView.setVisibility(View.VISIBLE);
                dismissLoading();
                cleanTimer();
            }


            // Every navigation, including redirects and reloads, restarts the 60-tick count from
            // zero.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                cleanTimer();
                timer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        sendTask();
                    }
                };
                timer.schedule(task, 1000, 1000);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Each SSL error cancels the request, so pages with certificate errors do not
                // load.
                handler.cancel();
            }
        });
        // Exposes JSInterface to page scripts as window.Android.
        webView.addJavascriptInterface(new JSInterface(), "Android");

    }

    /**
     * First of three chained requests: on success it stores detailJson and computes yuji_shijian,
     * then calls getFKData, which calls getInvestRecordData. A failure at any link hides the logo
     * loading shown here, shows a toast and ends the chain.
     */
    private void getData(final int id) {
        showLogoLoading();
        OkGo.post("https://192.168.10.101:3000/api/p2p/get_apply_info")//
                .params("Id", id)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ProjectDetailBean bean = JSON.parseObject(s, ProjectDetailBean.class);
                        ProjectDetailBean.ObjBean.EntityBean entityBean = bean.getObj().getEntity();
                        int qixian = entityBean.getLoanPeriod();
                        String date = entityBean.getPublicDate();
                        final String date_str = SystemUtil.stampToDate2(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date d = sdf.parse(date_str);
                            Calendar cld = Calendar.getInstance();
                            cld.setTime(d);
                            // Projected end is publish date plus qixian months minus one day:
                            // publish day 15 with qixian 3 gives day 14 three months later.
                            cld.add(Calendar.MONTH, qixian);
                            Date d2 = cld.getTime();

                            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
                            Calendar date2 = Calendar.getInstance();
                            date2.setTime(d2);
                            // Calendar is lenient, so day 1 minus one becomes day 0, which rolls
                            // back to the last day of the previous month.
                            date2.set(Calendar.DATE, date2.get(Calendar.DATE) - 1);
                            // Formatting then parsing drops the time of day, leaving midnight of
                            // the end date.
                            Date endDate = dft.parse(dft.format(date2.getTime()));

                            yuji_shijian = sdf.format(endDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        Headers responseHeadersString = response.headers();
                        String head_date = responseHeadersString.get("Date");
                        // The response's Date header is passed to SystemUtil.GMTChange.
                        SystemUtil.GMTChange(head_date);
                        detailJson = s;
                        getFKData(id);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLogoLoading();
                        ToastUtil.showShortToast("请求错误，请重试");
                    }
                });
    }

    /**
     * Last link in the chain; it relies on detailJson and fengkongJson having been filled by the
     * two earlier callbacks, which is why the requests run one after another and not in parallel.
     */
    private void getInvestRecordData(int id) {
        OkGo.post("https://192.168.10.101:3000/api/p2p/get_invest_list_by_apply")//
                .params("Id", id)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        recordJson = s;
                        webView.post(new Runnable() {
                            @Override
                            public void run() {

                                long l = SystemUtil.changeToLong(nowTime);
                                long l2 = SystemUtil.changeToLong2(yuji_shijian);

                                // Three raw JSON response bodies and two numbers become the five
                                // setProjectDetail arguments, so each body must itself be valid
                                // JavaScript.
                                webView.loadUrl("javascript:setProjectDetail(" + detailJson + "," + fengkongJson + "," + recordJson + "," + l + "," + l2 + ")");
                            }
                        });
                        // The logo loading stays up for 500 ms after the JavaScript call is posted
                        // before it is dismissed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLogoLoading();
                            }
                        }, 500);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLogoLoading();
                        ToastUtil.showShortToast("请求错误，请重试");
                    }
                });
    }

    /**
     * Middle link: stores the image response as fengkongJson, then requests the record list for
     * the same id.
     */
    private void getFKData(final int id) {
        OkGo.post("https://192.168.10.101:3000/api/p2p/get_image_by_apply")//
                .params("Id", id)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        fengkongJson = s;
                        getInvestRecordData(id);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLogoLoading();
                        ToastUtil.showShortToast("请求错误，请重试");
                    }
                });
    }

    /**
     * Builds a VIEW intent for a PDF with a content URI from the FileProvider whose authority is
     * the package name plus ".fileprovider"; the read-permission flag lets the receiving app open
     * it, and getUriForFile throws IllegalArgumentException if the path lies outside the
     * provider's configured roots.
     */
    public Intent getPdfFileIntent(String path) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        i.setDataAndType(uri, "application/pdf");
        return i;
    }

    /**
     * Downloads the page triggers are handed to whatever app handles a VIEW intent for the URL;
     * user agent, disposition, MIME type and length are ignored.
     */
    private class MyWebDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs on the UI
     * thread and can touch views and start activities for the download worker.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Tells the page which item finished via success(index), writes false for
                // isHomeBack and onstage synchronously with commit, then opens a chooser for the
                // PDF.
                case DOWNLOAD_SUCCESS:
                    File file = (File) msg.obj;
                    final int index = msg.arg1;
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:success(" + index + ")");
                        }
                    });

                    Intent intent = getPdfFileIntent(file.getPath());
                    SharedPreferences sp = getSharedPreferences("config",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isHomeBack", false);
                    editor.putBoolean("onstage", false);
                    editor.commit();
                    startActivity(Intent.createChooser(intent, ""));
                    break;
                // The error message carries no index, so the page is not told which download
                // failed.
                case DOWNLOAD_ERROR:
                    ToastUtil.showShortToast("文件加载失败");
                    break;
            }
        }
    };

    /**
     * Writes to savedfilepath plus ".part" and renames only after the whole body is read, so a
     * partly downloaded file never sits under the final name, which downloadFile's existence check
     * would treat as complete. Returns null for a non-200 response, a failed rename or any
     * exception; only connecting has a 5-second timeout.
     */
    public static File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
        File file = null;
        try {
            URL url = new URL(serverpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                int max = conn.getContentLength();//根据响应获取文件大小  
                // getContentLength returns -1 when the server sends no length, which becomes the
                // dialog's maximum.
                pd.setMax(max);
                InputStream is = conn.getInputStream();
                file = new File(savedfilepath);
                File part = new File(savedfilepath + ".part");
                FileOutputStream fos = new FileOutputStream(part);
                byte[] buffer = new byte[1024];
                int len = 0;
                int total = 0;//记录当前下载的总大小  
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    // Running byte count fed to the dialog after each chunk of up to 1024 bytes.
                    total += len;
                    pd.setProgress(total);
                }
                fos.flush();
                fos.close();
                is.close();
                // If the rename fails, the part file is removed and null is returned, so handler
                // gets DOWNLOAD_ERROR.
                if (!part.renameTo(file)) {
                    part.delete();
                    file = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception removes the partial file so the next attempt starts from scratch.
            new File(savedfilepath + ".part").delete();
            file = null;
        }
        return file;
    }

    /**
     * Returns the text after the last slash; without a slash lastIndexOf gives -1, so the whole
     * string comes back, e.g. "docs/a.pdf" gives "a.pdf" and "a.pdf" gives "a.pdf".
     */
    public static String getFileName(String serverurl) {
        return serverurl.substring(serverurl.lastIndexOf("/") + 1);
    }

    /**
     * Methods called by page scripts through window.Android; WebView runs them on its own
     * background thread, not the UI thread.
     */
    class JSInterface {

        /**
         * Opens CCTVActivity and closes this screen.
         */
        @JavascriptInterface
        public void openRealTime() {
            startActivity(CCTVActivity.class);
            finish();
        }

        @JavascriptInterface
        public void toast(String msg) {
            Toast toast = Toast.makeText(MyWebViewActivity3.this, msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        @JavascriptInterface
        public void backApp() {
            finish();
        }

        /**
         * The page's url is appended unencoded after the fixed download address's query parameter.
         * The local name comes from the last 14 characters of the full URL: a url ending in
         * "/report_01.pdf" yields "report_01.pdf" under the external storage root.
         */
        @JavascriptInterface
        public void downloadFile(String url, final int index) {
            final String DOWNLOAD_URL = "http://203.0.113.72:8096/App/get_files?u=" + url;
            mProgressDialog = new ProgressDialog(MyWebViewActivity3.this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be dismissed by the user; only the worker thread closes it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            //截取字符串最后14位，从而从中获得文件名
            String s = DOWNLOAD_URL.substring(DOWNLOAD_URL.length() - 14);
            file1 = new File(Environment.getExternalStorageDirectory(), getFileName(s));
            new Thread() {
                @Override
                public void run() {
                    // A file under the final name is taken as complete and reused without
                    // downloading, since downLoad gives it that name only after finishing.
                    File cached = new File(file1.getAbsolutePath());
                    if (cached.exists()) {
                        Message msg = Message.obtain();
                        msg.obj = cached;
                        msg.what = DOWNLOAD_SUCCESS;
                        msg.arg1 = index;
                        handler.sendMessage(msg);
                        mProgressDialog.dismiss();
                    } else {
                        File downloadfile = downLoad(DOWNLOAD_URL, file1.getAbsolutePath(), mProgressDialog);
                        Message msg = Message.obtain();
                        if (downloadfile != null) {
                            msg.obj = downloadfile;
                            msg.arg1 = index;
                            msg.what = DOWNLOAD_SUCCESS;
                            handler.sendMessage(msg);
                        } else {
                            msg.what = DOWNLOAD_ERROR;
                            handler.sendMessage(msg);
                        }
                        mProgressDialog.dismiss();
                    }
                }
            }.start();
        }

        @JavascriptInterface
        public void openFile(String index) {

        }

        /**
         * Opens RegisterActivity and closes this screen.
         */
        @JavascriptInterface
        public void joinNow() {
            startActivity(RegisterActivity.class);
            finish();
        }

        /**
         * Counts 0, 1 and 2 are allowed and 3 or more are refused. Otherwise this screen closes
         * and reopens in mode 12, which has no onPageFinished call, so the page gets its data from
         * the URL fragment: count 1 gives "evaluation.html#1#" plus the token.
         */
        @JavascriptInterface
        public void ceping(int count) {
            if (count > 2) {
                ToastUtil.showShortToast("超过三次，不能测评了哦");
            } else {
                finish();
                startWebView(MyWebViewActivity3.this, "风险测评", "file:///android_asset/evaluation/evaluation.html#" + count + "#" + AppSetting.getInstance().getToken(), 12);
            }
        }

        /**
         * Reopens in mode 14 with count and type, where type travels as userrisk and arrives first
         * in resoultC.
         */
        @JavascriptInterface
        public void cepingResult(int type, int count) {
            finish();
            startWebView(MyWebViewActivity3.this, "风险测评", "file:///android_asset/evaluation/evaluationResult.html", 14, count, type);
        }

        @JavascriptInterface
        public void HXKH() {
            getKaiHuData();
        }

        /**
         * CLEAR_TASK with NEW_TASK leaves MainActivity as the only activity in a fresh task.
         */
        @JavascriptInterface
        public void cepingtouzi() {
            Intent intent = new Intent(MyWebViewActivity3.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        /**
         * Copies the page's values into the bundle keys TouZiActivity reads, with flag 2; rate
         * becomes HLoanRate, period HLoanPeriod and paystyle ketou. This screen then closes.
         */
        @JavascriptInterface
        public void touzi(String LoanNo, String rate, String period, String paystyle, int PayType, boolean isNeedPassWord, int id, String MinInvestMoney) {
            Intent intent = new Intent(MyWebViewActivity3.this, TouZiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            bundle.putString("LoanNo", LoanNo);
            bundle.putString("MinInvestMoney", MinInvestMoney);
            bundle.putString("HLoanRate", rate);
            bundle.putString("HLoanPeriod", period);
            bundle.putString("ketou", paystyle);
            bundle.putInt("Id", id);
            bundle.putInt("PayType", PayType);
            bundle.putBoolean("IsNeedPassWord", isNeedPassWord);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }

        /**
         * Lets the page hide the logo loading shown by getData.
         */
        @JavascriptInterface
        public void dismissLoading(){
            dismissLogoLoading();
        }
    }


    /**
     * Without a login, shows a toast and opens LoginActivity with flag 8. Otherwise posts the
     * token with device 4; a true Status opens a new instance in mode 3 carrying the whole
     * response as str, so that page's kaiHu call receives it.
     */
    private void getKaiHuData() {
        if (!AppSetting.getInstance().isLogin()) {
            ToastUtil.showShortToast("您还没有登录哦");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("flag", 8);
            startActivity(intent);
        } else {

            OkGo.post("https://192.168.10.101:3000/api/p2p/hx_open_acc")//
                    .params("token", AppSetting.getInstance().getToken())//
                    .params("device", 4)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            String msg = jsonObject.getString("Message");
                            if (jsonObject.getBoolean("Status")) {
                                MyWebViewActivity3.startWebView(MyWebViewActivity3.this, "开户", "file:///android_asset/account.html", 3, s);
                                MyWebViewActivity3.this.overridePendingTransition(R.anim.slide_right_in,
                                        R.anim.slide_left_out);
                            } else {
                                JSONObject jObject = JSON.parseObject(s);
                                // A false Status with isLogin false sends the user to log in; any
                                // other false Status only shows the server's Message text.
                                if (jObject.containsKey("isLogin")) {
                                    boolean isLogin = jObject.getBoolean("isLogin");
                                    if (!isLogin) {
                                        startActivity(LoginActivity.class);
                                    } else {
                                        ToastUtil.showShortToast(msg);
                                    }
                                } else {
                                    ToastUtil.showShortToast(msg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Modes 3 to 7 return false for every key without calling super, so this method neither
     * navigates back nor finishes. In other modes back steps through WebView history first and
     * closes the screen once no history is left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (3 == state || 4 == state || 5 == state || 6 == state
                || 7 == state) {
            return false;
        } else {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack(); //goBack()表示返回webView的上一页面
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            return super.onKeyDown(keyCode, event);
        }
    }
}
