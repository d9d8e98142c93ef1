/*
 * Three-tab screen for automatic bidding. A pager holds the auto-bid, settings and record
 * fragments, and a tab layout follows it. The first fragment calls back through onOpenClick to
 * move the pager to the settings tab.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.FragmentAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.fragment.TouBiaoJiLuFragment;
import com.elretro.yfjr.fragment.TouBiaoSheZhiFragment;
import com.elretro.yfjr.fragment.ZiDongTouBiaoFragment;
import com.elretro.yfjr.inter.MyOnClickCallback;

import java.util.ArrayList;
import java.util.List;

public class ZiDongTouBiaoActivity extends BaseActivity implements MyOnClickCallback{
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    ZiDongTouBiaoFragment mZiDongTouBiaoFragment;
    /**
     * Kept parallel to titles: fragments.get(i) is the page labelled titles.get(i), so both lists
     * must be filled in the same order.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_dong_tou_biao);
        ViewUtils.inject(this);
        initViewPager();
    }

    private void initViewPager() {
        titles.add("自动投标");
        titles.add("投标设置");
        titles.add("投标记录");
       mZiDongTouBiaoFragment = new ZiDongTouBiaoFragment();
        fragments.add(mZiDongTouBiaoFragment);
        fragments.add(new TouBiaoSheZhiFragment());
        fragments.add(new TouBiaoJiLuFragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        XTabLayout tabLayout= (XTabLayout) findViewById(R.id.xTablayout);
        // Called after setAdapter, so the tab layout can build its tabs from pages that are
        // already set.
        tabLayout.setupWithViewPager(viewPager);

        mZiDongTouBiaoFragment.setMyOnClickCallback(this);


    }

    @Override
    public void onOpenClick() {
        // Index 1 is the second page added, the settings fragment.
        viewPager.setCurrentItem(1);
    }
}
