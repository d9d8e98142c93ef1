/*
 * Shows a single text block whose content comes from the jianjie2 string resource, and reports
 * page start and end to Umeng analytics under the fragment's own name.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;

public class GongSiJianJieFragment extends BaseFragment {
    @ViewInject(R.id.tv1)
    private TextView tv1;

    @Override
    public void init() {
       // The text is set from code, so whatever the layout defines for tv1 is replaced.
       String s2 = getResources().getString(R.string.jianjie2);
       tv1.setText(s2);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gong_si_jian_jie, container, false);
    }

    /**
     * onPageStart and onPageEnd use the same page name so Umeng can pair them into one visit.
     */
    @Override
    public void onResume() {
        super.onResume();
        /**
         * 页面统计分析
         */
        MobclickAgent.onPageStart("GongSiJianJieFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GongSiJianJieFragment");
    }
}
