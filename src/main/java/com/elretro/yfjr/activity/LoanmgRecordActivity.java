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
import com.elretro.yfjr.fragment.Loanmg1Frag;
import com.elretro.yfjr.fragment.Loanmg2Frag;
import com.elretro.yfjr.fragment.Loanmg3Frag;
import com.elretro.yfjr.fragment.LoanmgFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * 借款管理: the borrower's loans, one tab per stage.
 */
public class LoanmgRecordActivity extends BaseActivity {
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loanmg_record);
        ViewUtils.inject(this);

        titles.add("申请中");
        titles.add("借款中");
        titles.add("待还款");
        titles.add("还款记录");
        fragments.add(new LoanmgFrag());
        fragments.add(new Loanmg1Frag());
        fragments.add(new Loanmg2Frag());
        fragments.add(new Loanmg3Frag());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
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
