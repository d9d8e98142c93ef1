/*
 * Shows a risk notice dialog: onCreate inflates the risthint layout, loads a hosted page into its
 * WebView and wires two buttons. Cancel just dismisses. Confirm requires the checkbox to be
 * ticked, then sends a GET request through OkGo and closes the dialog once that request finishes,
 * whether it succeeded or failed. The response is only logged, so what the server returns never
 * changes what the dialog does.
 */
package com.elretro.yfjr.weidget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class RistTipView extends Dialog {
    private Context context;
    private ClickListenerInterface clickListenerInterface;
    ClipboardManager mClipboardManager;
    ClipData mClipData;
    public RistTipView(Context context) {
        super(context, R.style.UIAlertViewStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    public void inite() {
        View view = LayoutInflater.from(context).inflate(R.layout.risthint, null);
        setContentView(view);
        // Declared final so that the anonymous click listener below can read its checked state.
        final CheckBox cb = (CheckBox) view.findViewById(R.id.cb_risthint);
        WebView webview = (WebView)view.findViewById(R.id.webview_risthint);
        // The default font size is raised to 25 for the notice page, and the page is loaded when
        // the dialog is first created.
        webview.getSettings().setDefaultFontSize(25);//设置字体大小
        webview.loadUrl("http://static.company.example/info/fxts.html");
        view.findViewById(R.id.no_risthint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });


        view.findViewById(R.id.ok_risthint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb.isChecked()){
                    // Inside the listener, this refers to the OnClickListener, so that object
                    // becomes the request tag. The request is asynchronous, so the dialog stays
                    // open until one of the callbacks below runs.
                    OkGo.get("https://www.company.example/api/account/already")
                            .tag(this)
                            .execute(new StringCallback(){
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    dismiss();
                                    Log.i("aaaaaaaa","---------------账户Exception"+s);
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    dismiss();
                                    Log.i("aaaaaaaa","---------------账户Exception"+e.getMessage());
                                }
                            });
                }else {
                    // When the box is unticked, a toast asks the user to confirm reading, no
                    // request is sent and the dialog stays open.
                    ToastUtil.showShortToast("请选中是否阅读");
                }

            }
        });



        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        context.getResources().getDisplayMetrics();
        dialogWindow.setAttributes(lp);
    }
    public interface ClickListenerInterface {



        public void doRight();

        public void confirm();
    }
}
