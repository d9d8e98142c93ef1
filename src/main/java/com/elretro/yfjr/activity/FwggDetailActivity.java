/*
 * Shows the detail of one announcement or message. onCreate reads an article id, a date string and
 * a title code from the launching Intent and sets the header, then initData posts the id to the
 * server. On a successful status, showView fills in the title, source and date and shows the
 * content. The title code also picks how the content is rendered: as plain text for 2, or as HTML
 * in the WebView for 1. A loading indicator is shown before the request and hidden on a failed
 * status, on a network error, or after the content is shown.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.FwggDetailBean;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.BaseTitle;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：	服务公告详情页
 */


public class FwggDetailActivity extends BaseActivity {
    @ViewInject(R.id.webview) private WebView webView;
    @ViewInject(R.id.title_tv)private BaseTitle title_tv;
    @ViewInject(R.id.id_title) private TextView title;
    @ViewInject(R.id.id_content) private TextView content;
    @ViewInject(R.id.id_date) private TextView date;
    @ViewInject(R.id.id_iv) private ImageView iv;
    @ViewInject(R.id.id_source) private TextView source;
    /**
     * Article id from the "id" extra, 0 when absent; sent as the "Id" request parameter.
     */
    private int id;
    /**
     * Date text supplied by the caller and shown as is; no date from the response is used.
     */
    private String date_str;
    /**
     * Title code from the "title" extra, defaulting to 1; it selects both the header text and the
     * rendering of the content.
     */
    private int title_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fwgg_detail);
        // Binds the @ViewInject fields, so it must run after setContentView and before any of
        // those views are touched.
        ViewUtils.inject(this);

        id = getIntent().getIntExtra("id",0);
        date_str = getIntent().getStringExtra("date");
        title_id = getIntent().getIntExtra("title",1);
        // A code other than 1 or 2 leaves the header text from the layout unchanged.
        if(title_id == 1) title_tv.setTitleStr("平台公告");
        if(title_id == 2) title_tv.setTitleStr("消息中心");

        initData();
    }

    private void initData() {

        showLogoLoading();



        OkGo.post("https://192.168.10.101:3000/api/p2p/article_info")
                .params("Id",id)
                .execute(new StringCallback() {
                    @Override public void onSuccess(String s, Call call, Response response) {

                        // fastjson maps the body onto the bean; only the status flag decides
                        // between showing the article and toasting the server's message.
                        FwggDetailBean fwggDetailBean = JSON.parseObject(s,FwggDetailBean.class);
                        if (fwggDetailBean.isStatus()){
                            FwggDetailBean.ObjBean objBean = fwggDetailBean.getObj();
                            showView(objBean);
                        }else {
                            dismissLogoLoading();
                            ToastUtil.showShortToast(fwggDetailBean.getMessage());
                        }
                    }


                    @Override public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLogoLoading();
                    }


                });




    }

    private void showView(FwggDetailBean.ObjBean objBean) {
        String htmlData = objBean.getArticleContent();
        title.setText(objBean.getArticleTitle());
        String str_source = objBean.getArticleSource();
        // When the response has no source, a fixed default name is shown instead.
        if(str_source != null){
            source.setText(str_source);
        }else {
            source.setText("亿丰金融");
        }
        date.setText(date_str);


        // Code 2 shows the content as plain text, so any markup appears literally; code 1 renders
        // it as HTML. Any other code shows nothing and leaves the loading indicator up.
        if(title_id==2){
            webView.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            content.setText(objBean.getArticleContent());

            dismissLogoLoading();
        }else if(title_id==1){
            webView.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);


            // With a null base URL, relative links in the HTML have nothing to resolve against.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);


            // 延时关闭加载框
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // loadDataWithBaseURL returns before the page is drawn, so the 800 ms delay
                    // gives the WebView time to render before the indicator goes away.
                    dismissLogoLoading();
                }
            },800);
        }




    }



    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are started here and ended in onPause, so each visible period is counted
        // once.
        MobclickAgent.onPageStart("FwggDetailActivity");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FwggDetailActivity");
        MobclickAgent.onPause(this);
    }



}
