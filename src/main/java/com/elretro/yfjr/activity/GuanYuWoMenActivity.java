/*
 * Shows the about-us section as seven swipeable pages under a scrollable tab strip. onCreate
 * injects the annotated ViewPager, then initViewPager fills the parallel titles and fragments
 * lists and hands both to FragmentAdapter. The two lists must keep the same length and order,
 * because position i pairs title i with fragment i.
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
import com.elretro.yfjr.fragment.GongSiJianJieFragment;
import com.elretro.yfjr.fragment.GuanLiTuanDuiFragment;
import com.elretro.yfjr.fragment.PingtaiFragment;
import com.elretro.yfjr.fragment.WebFrag;
import com.elretro.yfjr.fragment.YhcgFrag;
import com.elretro.yfjr.fragment.ZiZhiRongYuFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIPTION:关于我们界面
 */

public class GuanYuWoMenActivity extends BaseActivity {
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_yu_wo_men);
        // Must run after setContentView so the annotated viewPager field is filled before
        // initViewPager uses it.
        ViewUtils.inject(this);
        initViewPager();
    }

    private void initViewPager() {
        titles.add("公司简介");
        titles.add("管理团队");
        titles.add("资质证书");
        titles.add("银行存管");
        titles.add("平台公告");
        titles.add("合作伙伴");
        titles.add("联系我们");
        fragments.add(new GongSiJianJieFragment());
        fragments.add(new GuanLiTuanDuiFragment());
        fragments.add(new ZiZhiRongYuFragment());
        fragments.add(new YhcgFrag());
        fragments.add(new PingtaiFragment());
        fragments.add(new WebFrag());
        // The seventh entry, matching the "联系我们" title, is added to the fragments list like the
        // others.
        fragments.add(new ContactUsActivity());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        XTabLayout tabLayout = (XTabLayout) findViewById(R.id.xTablayout);
        // Scrollable mode lets seven tabs run past the screen width; setupWithViewPager ties tab
        // selection to page swiping.
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
    }

    protected void onResume() {
        super.onResume();
        // Reports resume here and pause in onPause to the analytics agent for session tracking.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
