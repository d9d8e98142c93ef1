/*
 * Shows a JavaScript-enabled web page in an activity whose behavior is driven by the Intent extras
 * that the startWebView overloads set. The "state" extra decides which page function runs after
 * each load and whether project data is fetched for the page. A one-second Timer started in
 * onPageStarted counts ticks through sendTask. If 60 ticks pass without onPageFinished or
 * onReceivedError stopping it through cleanTimer, the page is hidden and the refresh view is
 * shown. Page scripts call back through the JSInterface registered as "Android", and file
 * downloads report their result to the handler field on the main thread.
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
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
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
import com.elretro.yfjr.beans.Ristdata;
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

public class MyWebViewActivity extends BaseActivity {
    private static final String TAG = "MyWebViewActivity";
    private ProgressWebView webView;
    private BaseTitle title_tv;
    String tokenS;
    /**
     * Copied from the "state" extra, or -1 when the extra is absent; -1 matches no branch in
     * onCreate or onPageFinished, so such a page just loads and shows its title.
     */
    int state;
    /**
     * Target file for the most recent downloadFile call; it is reassigned on every call and read
     * later by that call's worker thread.
     */
    private File file1;
    private ProgressDialog mProgressDialog;

    /**
     * Estimated end date in "yyyy-MM-dd" form, computed by getData as the publish date plus the
     * loan period in months, minus one day; it stays null if that parsing throws.
     */
    private String yuji_shijian;
    private Timer timer;
    /**
     * Number of one-second ticks allowed before a load is treated as timed out; recLen is compared
     * against it, so a page gets about 60 seconds.
     */
    private long timeout = 60L;
    private TimerTask task;
    /**
     * Ticks counted since the timer was last started; only sendTask increments it, and cleanTimer
     * resets it to 0.
     */
    private int recLen = 0;
    private RelativeLayout refresh;

    /**
     * Runs on the Timer's background thread once per second, and hands its work to runOnUiThread
     * so that recLen and the views are only touched on the UI thread. When the count reaches
     * timeout (60), it stops the load, hides the page and shows the refresh view.
     */
    public void sendTask() {
        runOnUiThread(new Runnable() { // UI thread
            @Override
            public void run() {
                recLen++;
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
     * Cancels and nulls both the task and the timer so that a fresh pair can be created. Both
     * places that schedule a timer call this first, so those paths never leave two timers counting
     * into recLen.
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
     * Each overload only puts extras and starts the activity. onCreate reads every extra anyway: a
     * missing "state" becomes -1, missing "id", "count" and "userrisk" become 0, and missing
     * strings become null.
     */
    public static void startWebView(Context context, String title, String linkItem) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        context.startActivity(intent);
    }

    public static void startWebView(Context context, String title, String linkItem, int state) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    /**
     * str is pasted unquoted into setNewUsers(...) for state 1 and into kaiHu(...) for states 3–7
     * and 9, so it must already be valid JavaScript, such as a JSON object text.
     */
    public static void startWebView(Context context, String title, String linkItem, int state, String str) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        intent.putExtra("state", state);
        intent.putExtra("str", str);
        context.startActivity(intent);
    }

    /**
     * Used by states 13 and 14, whose pages receive resoultC(userrisk, count) in that order.
     */
    public static void startWebView(Context context, String title, String linkItem, int state, int count,int userrisk) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        intent.putExtra("state", state);
        intent.putExtra("count", count);
        intent.putExtra("userrisk", userrisk);

        context.startActivity(intent);
    }

    /**
     * Used by state 8. The six strings are joined unquoted into showView(...), so each must be a
     * JavaScript literal such as a number; a null string becomes the literal null.
     */
    public static void startWebView(Context context, String title, String linkItem, int state, String total,String paycar,String payhouse, String yue,  String frozbl,String T) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        intent.putExtra("state", state);
        intent.putExtra("totals", total);
        intent.putExtra("paycar", paycar);
        intent.putExtra("payhouse", payhouse);
        intent.putExtra("yue", yue);
        intent.putExtra("frozbl", frozbl);
        intent.putExtra("T", T);

        context.startActivity(intent);
    }

    /**
     * Used by state 2: id selects the project that getData fetches, and nowtime is later converted
     * with SystemUtil.changeToLong and passed to the page.
     */
    public static void startWebView(Context context, String title, String linkItem, int state, String str,int id,String nowtime) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("linkItem", linkItem);
        intent.putExtra("state", state);
        intent.putExtra("str", str);
        intent.putExtra("id",id);
        intent.putExtra("nowtime",nowtime);
        context.startActivity(intent);
    }

    /**
     * Raw response bodies of the three state-2 requests; getInvestRecordData pastes them unquoted
     * into setProjectDetail, so each must be valid JSON.
     */
    String recordJson;
    String detailJson;
    String fengkongJson;

    String nowTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);

        title_tv = (BaseTitle) findViewById(R.id.title);
        webView = (ProgressWebView) this.findViewById(R.id.id_my_webview);
        refresh = (RelativeLayout) this.findViewById(R.id.refresh);
        WebSettings ws = webView.getSettings();
        // JavaScript must be on, because every state callback and every JSInterface call runs as
        // page script.
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(false);
        ws.setDomStorageEnabled(true);

        String strItem = getIntent().getStringExtra("linkItem");
        String title = getIntent().getStringExtra("title");
        // Downloads that the page starts are not saved here; MyWebDownLoadListener passes their
        // URLs to an external viewer.
        webView.setDownloadListener(new MyWebDownLoadListener());
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        nowTime = getIntent().getStringExtra("nowtime");

        state = getIntent().getIntExtra("state", -1);
        String str = getIntent().getStringExtra("str");
        int id = getIntent().getIntExtra("id", 0);

        int count = getIntent().getIntExtra("count", 0);
        int userrisk = getIntent().getIntExtra("userrisk", 0);

        // State 101 hides the title bar; setTitleStr below still sets the text on the hidden view.
        switch (state) {
            case 101:
                title_tv.setVisibility(View.GONE);
                break;
        }

        title_tv.setTitleStr(title);
        String totals = getIntent().getStringExtra("totals");
        String paycar = getIntent().getStringExtra("paycar");
        String payhouse = getIntent().getStringExtra("payhouse");
        String yue = getIntent().getStringExtra("yue");
        String frozbl = getIntent().getStringExtra("frozbl");
        String T = getIntent().getStringExtra("T");
        // The load is started here, before the WebViewClient and the JavaScript interface further
        // down are installed.
        webView.loadUrl(strItem);

        // State 2 recolors the status bar and title and starts the getData → getFKData →
        // getInvestRecordData chain.
        if (2 == state) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.login_button_blue), 0);
            title_tv.setBgColor(getResources().getColor(R.color.login_button_blue));
            getData(id);
        }

        // When online, a tap reloads the page and restarts the same 60-tick timeout that
        // onPageStarted uses; when offline, the page stays hidden and the refresh view stays
        // visible.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemUtil.isConnected(MyWebViewActivity.this)) {
                    webView.reload();
                    showLoading();
                    refresh.setVisibility(View.GONE);
                    cleanTimer();
                    timer = new Timer();
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            sendTask();
                        }
                    };
                    // The first tick fires after 1000 ms and then every 1000 ms, so recLen roughly
                    // counts seconds.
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
                if (url.contains("http://www.lending-app.example/api/")) {
                    finish();
                } else if (url.contains("assessmentLevel")) {
                    // The URL is expected to split on "&" into at least ten pieces, and fewer
                    // throws ArrayIndexOutOfBoundsException. "sel" is the last character of piece
                    // 0, and pieces 1–9 each give the text between their first and second "=". For
                    // example, "...assessmentLevel=3&realNameAuthentication=1&..." yields sel "3"
                    // and realNameAuthentication "1".
                    String[] strings = url.split("&");
                    Intent intent = new Intent(MyWebViewActivity.this, Fxpg.class);
                    intent.putExtra("sel", strings[0].substring(strings[0].length() - 1, strings[0].length()));
                    intent.putExtra("realNameAuthentication", strings[1].split("=")[1]);
                    intent.putExtra("eighteen", strings[2].split("=")[1]);
                    intent.putExtra("eighty", strings[3].split("=")[1]);
                    intent.putExtra("sourceOfFunds", strings[4].split("=")[1]);
                    intent.putExtra("financialSituation", strings[5].split("=")[1]);
                    intent.putExtra("lendToLoan", strings[6].split("=")[1]);
                    intent.putExtra("healthOfFunds", strings[7].split("=")[1]);
                    intent.putExtra("antiMoneyLaundering", strings[8].split("=")[1]);
                    intent.putExtra("pass", strings[9].split("=")[1]);
                    startActivity(intent);
                    finish();

                } else if (url.contains("aboutus")) {
                    startActivity(new Intent(MyWebViewActivity.this, GuanYuWoMenActivity.class));
                }
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                cleanTimer();
                webView.setVisibility(View.GONE);
                dismissLoading();
                refresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("aaaaaaaa", "--------------2:" + url);
                if (1 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:setNewUsers(" + str + ")");
                        }
                    });
                }
                // States 3 through 7 and state 9 all make the same kaiHu(str) call.
                if (3 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + str + ")");
                        }
                    });
                }
                if (4 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + str + ")");
                        }
                    });
                }
                if (5 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + str + ")");
                        }
                    });
                }
                if (6 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + str + ")");
                        }
                    });
                }
                if (7 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + str + ")");
                        }
                    });
                }
                if (8 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:showView(" + totals + "," + paycar + "," + payhouse + "," + yue + "," + frozbl + "," + T + ")");
                        }
                    });
                }
                if (9 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:kaiHu(" + str + ")");
                        }
                    });
                }
                if (14 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:resoultC(" + userrisk + "," + count  + ")");
                        }
                    });
                }
                if (13 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:resoultC(" + userrisk + "," + count  + ")");
                        }
                    });
                }
                if (100 == state) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            // State 100 stores the current token in tokenS before it asks the page
                            // to run AndroidRequest().
                            tokenS = AppSetting.getInstance().getToken();//获取token
                            webView.loadUrl("javascript:AndroidRequest()");
                        }
                    });
                }
                Log.i("aaaaaaaa", "---------------风险提示数据：");
                // The risk request is made for every state, state -1 included, each time a page
                // finishes.
                getRisk();
                webView.setVisibility(View.VISIBLE);
                dismissLoading();
                cleanTimer();
            }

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
            public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error){
                handler.cancel();
            }

        });

        // Page scripts reach the JSInterface methods marked @JavascriptInterface through the
        // global name "Android", for example Android.backApp().
        webView.addJavascriptInterface(new JSInterface(), "Android");
    }

    /**
     * Requests the risk assessment and passes its result to the page's riskEvalute only when the
     * returned code is 0; any other code is ignored. Each flag becomes the quoted string '1' or
     * '0'. For example, a non-null data object with only eighteen true and auditer null produces
     * '0','1','0','0','0','0','0','0','0','1'.
     */
    private void getRisk() {
        OkGo.get("https://www.lending-app.example/api/account/goriskAssessment")
                .tag(this)
                .execute(new StringCallback() {
                    // evaluateJavascript needs API 19, hence the KITKAT requirement on this
                    // callback.
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa", "---------------风险提示数据：" + s);
                        Ristdata ristdata = JSON.parseObject(s, Ristdata.class);
                        switch (ristdata.code) {
                            case 0:

                                String realNameAuthentication = "0";//认证
                                String eighteen = "0";
                                String eighty = "0";
                                String sourceOfFunds = "0";
                                String lendToLoan = "0";//借款
                                String healthOfFunds = "0";
                                String antiMoneyLaundering = "0";//反洗钱
                                String auditer = "0";
                                String data = "0";
                                String financialSituation = "0";
                                if (ristdata.data != null && ristdata.data.realNameAuthentication) {
                                    realNameAuthentication = "1";
                                }
                                if (ristdata.data != null && ristdata.data.eighteen) {
                                    eighteen = "1";
                                }
                                if (ristdata.data != null && ristdata.data.eighty) {
                                    eighty = "1";
                                }
                                if (ristdata.data != null && ristdata.data.sourceOfFunds) {
                                    sourceOfFunds = "1";
                                }
                                if (ristdata.data != null && ristdata.data.financialSituation) {
                                    financialSituation = "1";
                                }
                                if (ristdata.data != null && ristdata.data.lendToLoan) {
                                    lendToLoan = "1";
                                }
                                if (ristdata.data != null && ristdata.data.healthOfFunds) {
                                    healthOfFunds = "1";
                                }
                                if (ristdata.data != null && ristdata.data.antiMoneyLaundering) {
                                    antiMoneyLaundering = "1";
                                }
                                if (ristdata.data != null && ristdata.data.auditer != null) {
                                    auditer = "1";
                                }
                                // The last argument is '1' whenever a data object is present, even
                                // when every flag in it is false.
                                if (ristdata.data != null) {
                                    data = "1";
                                }
                                String args = "'" + realNameAuthentication + "','" + eighteen + "','" + eighty + "','" + sourceOfFunds + "','" +
                                        financialSituation + "','" + lendToLoan + "','" + healthOfFunds + "','" + antiMoneyLaundering + "','" + auditer + "','" + data + "'";
                                Log.i("aaaaaaaa", "---------------风险提示数据 setJavaScriptEnabled：" + args);
                                webView.evaluateJavascript("javascript:riskEvalute(" + args + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        Log.i("aaaaaaaa", "---------------风险提示数据 value：" + value);
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa", "---------------刷新余额" + e.getMessage());
                    }

                });
    }

    /**
     * 下载成功
     */
    public static final int DOWNLOAD_SUCCESS = 1;

    /**
     * 下载失败
     */
    public static final int DOWNLOAD_ERROR = 2;

    /**
     * This handler is created while the activity is being constructed, so it is bound to the main
     * looper and lets the download worker thread touch views. On success it calls the page's
     * success(index), writes two false flags to the "config" preferences, and opens a chooser for
     * the file as a PDF. On error it only shows a toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS://1下载完成

                    File file = (File) msg.obj;
                    final int index = msg.arg1;
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:success(" + index + ")");
                        }
                    });

                    Intent intent = getPdfFileIntent(file.getPath());
                    // commit() writes synchronously, so both flags are already stored when the
                    // chooser starts.
                    SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isHomeBack", false);
                    editor.putBoolean("onstage", false);
                    editor.commit();
                    startActivity(Intent.createChooser(intent, ""));
                    break;
                case DOWNLOAD_ERROR://2下载失败
                    ToastUtil.showShortToast("文件加载失败");
                    break;
            }
        }
    };

    /**
     * Methods that page scripts call through the "Android" name; WebView runs them on its own
     * background thread rather than the UI thread.
     */
    class JSInterface {
        @JavascriptInterface
        public void openFile(String index){
        }


        @JavascriptInterface
        public void downloadFile(String url, final int index) {
            final String DOWNLOAD_URL = "http://203.0.113.10:8096/App/get_files?u=" + url;

            mProgressDialog = new ProgressDialog(MyWebViewActivity.this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);//无法再进度条以外取消
            mProgressDialog.show();
            String s = DOWNLOAD_URL.substring(DOWNLOAD_URL.length() - 14);
            file1 = new File(Environment.getExternalStorageDirectory(), getFileName(s));
            new Thread() {
                @Override
                public void run() {
                    File cached = new File(file1.getAbsolutePath());
                    // An existing file at that path is reused without downloading again. downLoad
                    // only creates the final name after a complete download, so a partial file is
                    // never reused here.
                    if (cached.exists()) {
                        Message msg = Message.obtain();
                        msg.obj = cached;
                        msg.what = DOWNLOAD_SUCCESS;
                        msg.arg1 = index;
                        handler.sendMessage(msg);
                        mProgressDialog.dismiss();
                    } else {
                        // Blocks this worker thread until the transfer finishes; a null result
                        // means any failure and leads to DOWNLOAD_ERROR, which carries no index.
                        File downloadfile = downLoad(DOWNLOAD_URL, file1.getAbsolutePath(), mProgressDialog);
                        Message msg = Message.obtain();
                        if (downloadfile != null) {
                            msg.obj = downloadfile;
                            msg.arg1 = index;
                            msg.what = DOWNLOAD_SUCCESS;
                            handler.sendMessage(msg);
                        } else {//下载失败
                            msg.what = DOWNLOAD_ERROR;
                            handler.sendMessage(msg);
                        }

                        mProgressDialog.dismiss();
                    }
                }
            }.start();
        }

        @JavascriptInterface
        public void openRealTime() {
            startActivity(CCTVActivity.class);
            finish();
        }

        @JavascriptInterface
        public void toast(String msg) {
            Toast toast = Toast.makeText(MyWebViewActivity.this, msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        @JavascriptInterface
        public void backApp() {
            finish();
        }

        @JavascriptInterface
        public void joinNow() {
            startActivity(RegisterActivity.class);
            finish();
        }

        /**
         * Counts above 2 are refused with a toast. Otherwise this activity closes and a new one
         * opens the evaluation page with state 12, which has no onPageFinished branch. The count
         * and token go in the fragment: count 1 gives "evaluation.html#1#" followed by the token.
         */
        @JavascriptInterface
        public void ceping(int count) {
            if (count > 2) {
                ToastUtil.showShortToast("超过三次，不能测评了哦");
            } else {
                finish();
                startWebView(MyWebViewActivity.this, "风险测评", "file:///android_asset/evaluation/evaluation.html#" + count + "#" + AppSetting.getInstance().getToken(), 12);
            }
        }

        /**
         * The new activity gets state 14, so its page receives resoultC(type, count), because type
         * is passed in the userrisk position.
         */
        @JavascriptInterface
        public void cepingResult(int type, int count) {
            finish();
            startWebView(MyWebViewActivity.this, "风险测评", "file:///android_asset/evaluation/evaluationResult.html", 14, count, type);
        }

        @JavascriptInterface
        public void HXKH() {
            getKaiHuData();
        }

        @JavascriptInterface
        public void cepingtouzi() {
            Intent intent = new Intent(MyWebViewActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }

        @JavascriptInterface
        public void touzi(String no, String rate, String Loanperiod, String keyong, int PayType, boolean PayPwd, int Id, String minMoneyInfo) {
            Intent intent = new Intent(MyWebViewActivity.this, TouZiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            bundle.putString("LoanNo", no);
            bundle.putString("MinInvestMoney", minMoneyInfo);
            bundle.putString("HLoanRate", rate);
            bundle.putString("HLoanPeriod", Loanperiod);
            bundle.putString("ketou", keyong);
            bundle.putInt("Id", Id);
            bundle.putInt("PayType", PayType);
            bundle.putBoolean("IsNeedPassWord", PayPwd);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void dismissLoading() {
            dismissLogoLoading();
        }
    }

    /**
     * Hands the download URL to whichever app handles ACTION_VIEW for it; the user agent, content
     * disposition, MIME type and length are ignored.
     */
    private class MyWebDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * 开户
     */
    private void getKaiHuData() {
        // Without a login, a toast is shown and LoginActivity is opened with flag 8. With a login,
        // the token is posted with device 4. When "Status" is true, a new instance opens
        // account.html with state 3, passing the whole response body as str, which its page
        // receives as kaiHu(body). When "Status" is false, a present false "isLogin" opens
        // LoginActivity, and any other case shows "Message".
        if (!AppSetting.getInstance().isLogin()) {
            ToastUtil.showShortToast("您还没有登录哦");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("flag", 8);
            startActivity(intent);
        } else {
            OkGo.post("https://192.168.10.101:3000/api/p2p/hx_open_acc")
                    .params("token", AppSetting.getInstance().getToken())
                    .params("device", 4)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            String msg = jsonObject.getString("Message");
                            boolean isSuccess = jsonObject.getBoolean("Status");
                            if (isSuccess) {
                                startWebView(MyWebViewActivity.this, "开户", "file:///android_asset/account.html", 3, s);
                                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            } else {
                                JSONObject jObject = JSON.parseObject(s);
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
     * @param id 标ID
     */
    private void getData(int id) {
        // First step of the state-2 chain. It computes yuji_shijian, stores the detail body, and
        // then starts getFKData. On error it removes the loading view and shows a toast, so the
        // later requests never start.
        showLogoLoading();
        OkGo.post("https://192.168.10.101:3000/api/p2p/get_apply_info")
                .params("Id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ProjectDetailBean bean = JSON.parseObject(s, ProjectDetailBean.class);
                        ProjectDetailBean.ObjBean.EntityBean entityBean = bean.getObj().getEntity();
                        int qixian = entityBean.getLoanPeriod();
                        String date = entityBean.getPublicDate();
                        String date_str = SystemUtil.stampToDate2(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                        try {
                            Date d = sdf.parse(date_str);
                            Calendar cld = Calendar.getInstance();
                            cld.setTime(d);
                            //得到加数个月后的时间
                            cld.add(Calendar.MONTH, qixian);
                            Date d2 = cld.getTime();
                            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
                            Calendar c = Calendar.getInstance();
                            c.setTime(d2);
                            // On the 1st of a month this sets the day to 0, which a lenient
                            // Calendar rolls back to the last day of the previous month.
                            c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);
                            // Formatting and parsing again drops the time of day, leaving midnight
                            // of the end date.
                            Date endDate = dft.parse(dft.format(c.getTime()));
                            yuji_shijian = sdf.format(endDate);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The response's Date header is passed to SystemUtil.GMTChange.
                        Headers responseHeadersString = response.headers();
                        String head_date = responseHeadersString.get("Date");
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

    private void getInvestRecordData(final int id) {
        // Last step of the chain, so all three bodies are stored by the time it succeeds. The two
        // dates are sent to the page as longs: nowTime through changeToLong and yuji_shijian
        // through changeToLong2. The loading view is removed 500 ms after the script is posted.
        OkGo.post("https://192.168.10.101:3000/api/p2p/get_invest_list_by_apply")
                .params("Id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        recordJson = s;
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                long l = SystemUtil.changeToLong(nowTime);
                                long l2 = SystemUtil.changeToLong2(yuji_shijian);
                                webView.loadUrl("javascript:setProjectDetail(" + detailJson + "," + fengkongJson + "," + recordJson + "," + l + "," + l2 + ")");
                            }
                        });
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
     * @param id 标ID
     */
    private void getFKData(final int id) {
        // Middle step of the chain: it stores the body in fengkongJson and only then requests the
        // invest records for the same id.
        OkGo.post("https://192.168.10.101:3000/api/p2p/get_image_by_apply")
                .params("Id", id)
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
     * Wraps the file in a content URI from the FileProvider whose authority is the package name
     * plus ".fileprovider", and grants read permission to the receiving app. The MIME type is
     * always application/pdf, whatever the file holds.
     */
    public Intent getPdfFileIntent(String path) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        i.setDataAndType(uri, "application/pdf");
        return i;
    }


    /**
     * Blocking download that runs only on the caller's thread. It writes to savedfilepath plus
     * ".tmp" and renames the result to the final path only after the stream ends, so the final
     * path exists only after a full transfer. It returns null on a non-200 response, any
     * exception, or a failed rename; only the connect timeout of 5 s is set.
     */
    public static File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
        try {
            URL url = new URL(serverpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // getContentLength returns -1 when the server sends no length, and that value
                // becomes the dialog's maximum.
                int max = conn.getContentLength();
                pd.setMax(max);
                InputStream is = conn.getInputStream();
                File file = new File(savedfilepath);
                File tmp = new File(savedfilepath + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmp);
                byte[] buffer = new byte[1024];
                int len = -1;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    // Progress is reported in bytes, in the same unit as the maximum set from the
                    // content length.
                    pd.setProgress(total);
                }
                fos.flush();
                fos.close();
                is.close();
                if (tmp.renameTo(file)) {
                    return file;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取文件名
     *
     * @param serverurl
     * @return
     */
    public static String getFileName(String serverurl) {
        // Without a "/" in the string, lastIndexOf returns -1 and the whole string is returned.
        int lastIndexOf = serverurl.lastIndexOf("/");
        return serverurl.substring(lastIndexOf + 1);

    }


    /**
     * 按返回键，加载上一个网页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when none is left does it close the
        // activity, and the key is then still passed to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
