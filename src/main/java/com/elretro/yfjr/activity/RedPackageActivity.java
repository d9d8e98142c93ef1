/*
 * Hosts three red-packet lists (unused, used and expired) as pages of a ViewPager under a tab
 * strip. titles and fragments are filled in the same order, so inside FragmentAdapter entry n of
 * one labels entry n of the other.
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
import com.elretro.yfjr.fragment.RedPackageOverdueFragment;
import com.elretro.yfjr.fragment.RedPackageUsedFragment;
import com.elretro.yfjr.fragment.RedPackageunUsedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包
 */
public class RedPackageActivity extends BaseActivity {

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_package);
        ViewUtils.inject(this);
        initViewPager();
    }

    private void initViewPager() {
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        fragments.add(new RedPackageunUsedFragment());
        fragments.add(new RedPackageUsedFragment());
        fragments.add(new RedPackageOverdueFragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // ViewPager raises any limit below 1 to 1, so the neighbouring pages are still created and
        // kept.
        viewPager.setOffscreenPageLimit(0);
        XTabLayout tabLayout = (XTabLayout) findViewById(R.id.xTablayout);
        // The tabs take their labels from the adapter's page titles, so the adapter has to be set
        // first.
        tabLayout.setupWithViewPager(viewPager);
    }
}
