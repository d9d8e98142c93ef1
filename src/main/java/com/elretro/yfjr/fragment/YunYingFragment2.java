/*
 * Inflates a fixed layout for the report text; nothing is loaded or bound, so init is empty and
 * all content lives in fragment_yun_ying2.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;

/**
 * 运营报告下半部分：报告正文
 */
public class YunYingFragment2 extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yun_ying2, container, false);
    }

    @Override
    public void init() {
    }
}
