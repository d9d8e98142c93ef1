/*
 * Builds a tabbed ViewPager. onCreate injects the views, calls addPages to fill titles and
 * fragments, gives both lists to a FragmentAdapter, and links the tab strip to the pager.
 * Subclasses override addPages to change the tabs and may set the title there. Both lists are read
 * by index together, so they must be the same length.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.FragmentAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.fragment.ChongZhiFragment2;
import com.elretro.yfjr.fragment.HuikuanFragment;
import com.elretro.yfjr.fragment.JiangLiFragment;
import com.elretro.yfjr.fragment.TiXianFragment;
import com.elretro.yfjr.fragment.TouZiFragment;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The investor's transaction records, one tab per order type. DealRecord2Activity and LoanmgRecordActivity are
 * the same tab screen with other pages.
 */
public class DealRecordActivity extends BaseActivity {
    /**
     * Protected so subclasses can set the title inside addPages.
     */
    @ViewInject(R.id.title)
    protected BaseTitle baseTitle;
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    /**
     * Package-private so subclasses in this package can append to them. Both lists must be
     * complete before onCreate builds the adapter.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record);
        ViewUtils.inject(this);
        // Must come after ViewUtils.inject, because the subclass versions of addPages write to
        // baseTitle.
        addPages();

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Every page stays alive: some pages load again in setUserVisibleHint, which needs their views.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((XTabLayout) findViewById(R.id.xTablayout)).setupWithViewPager(viewPager);
    }

    /** The tabs' titles and pages, in order. */
    protected void addPages() {
        titles.add("全部");
        titles.add("充值");
        titles.add("提现");
        titles.add("出借");
        titles.add("回款");
        fragments.add(new JiangLiFragment());
        fragments.add(new ChongZhiFragment2());
        fragments.add(new TiXianFragment());
        fragments.add(new TouZiFragment());
        fragments.add(new HuikuanFragment());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
