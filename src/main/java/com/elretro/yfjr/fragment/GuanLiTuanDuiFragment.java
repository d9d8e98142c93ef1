/*
 * Shows a fixed layout with no data binding and reports page start and end to Umeng analytics
 * under the fragment's own name.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;

public class GuanLiTuanDuiFragment extends BaseFragment {

    /**
     * Nothing to bind, because everything shown comes from the inflated layout.
     */
    @Override
    public void init() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guan_li_tuan_dui, container, false);
    }

    /**
     * The page name must match the one passed to onPageEnd for the visit to be counted as one.
     */
    @Override
    public void onResume() {
        super.onResume();
        /**
         * 页面统计分析
         */
        MobclickAgent.onPageStart("GuanLiTuanDuiFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuanLiTuanDuiFragment");
    }
}
