/*
 * Loads one page into an injected WebView when init runs, taking the address from url(), which
 * subclasses override to show other bundled pages.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;

/**
 * 关于我们 - 合作伙伴：显示合作伙伴页面
 */
public class WebFrag extends BaseFragment {
    @ViewInject(R.id.webview)
    private WebView webView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void init() {
        // webView is filled by the @ViewInject annotation, so init depends on injection having
        // happened before it is called.
        webView.loadUrl(url());
    }

    /** The page that this tab shows. */
    protected String url() {
        return "file:///android_asset/partner.html";
    }
}
