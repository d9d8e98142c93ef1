/*
 * Hosts two fragments as swipeable tabs. A ViewPager holds them through a FragmentAdapter, and an
 * XTabLayout shows their titles. A title-bar button opens CztxRecordActivity with state 1, and
 * page-level analytics bracket each visible period.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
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
import com.elretro.yfjr.fragment.ChongZh1;
import com.elretro.yfjr.fragment.ChongZh2;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

public class NewRechargeActivity extends BaseActivity {

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.title)
    private BaseTitle baseTitle;
    /**
     * These two lists run in parallel: the adapter pairs them by index, so any new tab needs an
     * entry added to both in the same order.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_recharge);
        ViewUtils.inject(this);

        getData();
    }

    private void getData() {
        titles.add("方式一（实时到账，推荐）");
        titles.add("方式二（T+1）");

        ChongZh1 chongZh1 = new ChongZh1();
        ChongZh2 chongZh2 = new ChongZh2();
        fragments.add(chongZh1);
        fragments.add(chongZh2);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments in memory, so switching tabs does not
        // rebuild either one.
        viewPager.setOffscreenPageLimit(2);

        XTabLayout tabLayout = (XTabLayout) findViewById(R.id.xTablayout);
        // Must follow setAdapter, because the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        baseTitle.setRightOnClickLinstner(new BaseTitle.RightOnClick() {
            @Override
            public void click() {
                Intent intent = new Intent(NewRechargeActivity.this, CztxRecordActivity.class);
                intent.putExtra("state", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and session resume here are matched by page end and pause in onPause, so each
        // visible period is timed under this page name.
        MobclickAgent.onPageStart("NewRechargeActivity");
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewRechargeActivity");
        MobclickAgent.onPause(this);
    }
}
