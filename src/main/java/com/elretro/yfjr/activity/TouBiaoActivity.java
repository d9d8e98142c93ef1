/*
 * Shows the user's bids on four swipeable tabs, one fragment per stage, from bidding through
 * repaid. initViewPager fills titles and fragments in matching index order and hands both to
 * FragmentAdapter. It then links the tab strip to the pager.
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
import com.elretro.yfjr.fragment.HuanKuanZhongFragment;
import com.elretro.yfjr.fragment.ManBiaoDaiShenFragment;
import com.elretro.yfjr.fragment.MuJiZhongFragment;
import com.elretro.yfjr.fragment.YiHuanKuanFragment;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

public class TouBiaoActivity extends BaseActivity {
    @ViewInject(R.id.title)
    private BaseTitle baseTitle;
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    /**
     * Parallel lists: the title at index i labels the fragment at index i, so both must be added
     * in the same order.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_biao);
        ViewUtils.inject(this);
        initViewPager();
        setListeners();
    }

    private void setListeners() {

    }

    private void initViewPager() {
        titles.add("投标中");
        titles.add("满标待审");
        titles.add("出借中");
        titles.add("已回款");
        fragments.add(new MuJiZhongFragment());
        fragments.add(new ManBiaoDaiShenFragment());
        fragments.add(new HuanKuanZhongFragment());
        fragments.add(new YiHuanKuanFragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // ViewPager treats any limit below 1 as 1, so the neighbouring page is still created ahead
        // of time.
        viewPager.setOffscreenPageLimit(0);
        XTabLayout tabLayout = ((XTabLayout) findViewById(R.id.xTablayout));
        // Called after setAdapter so the tab strip has the pager's pages to mirror.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
