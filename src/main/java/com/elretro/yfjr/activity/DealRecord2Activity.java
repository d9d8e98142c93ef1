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
import com.elretro.yfjr.fragment.FkFragment;
import com.elretro.yfjr.fragment.HuanKuanFragment;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The borrower's fund records: loans paid out and repayments.
 */
public class DealRecord2Activity extends BaseActivity {
    @ViewInject(R.id.title)
    private BaseTitle baseTitle;
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record);
        ViewUtils.inject(this);
        baseTitle.setTitleStr("资金记录");

        // 还款 comes first: the pager marks its first page visible before attaching it, and
        // FkFragment's reload on becoming visible needs its activity, while HuanKuanFragment's does not.
        titles.add("还款");
        titles.add("放款");
        fragments.add(new HuanKuanFragment());
        fragments.add(new FkFragment());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Every page stays alive: both pages load again in setUserVisibleHint, which needs their views.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((XTabLayout) findViewById(R.id.xTablayout)).setupWithViewPager(viewPager);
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
