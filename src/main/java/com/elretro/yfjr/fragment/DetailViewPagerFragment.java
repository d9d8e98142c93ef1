/*
 * Hosts five tabbed child pages for a loan's details and gives each page the parts of the two
 * beans it needs. setTransLoan must be called before init, because init reads transLoan2.data.type
 * directly. Pages and tab titles are matched by index, so the fragments list and the titles array
 * must keep the same order and length.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.TransId;
import com.elretro.yfjr.beans.TransLoan;

import java.util.ArrayList;
import java.util.List;

public class DetailViewPagerFragment extends BaseFragment {

    @ViewInject(R.id.tablayout)
    private TabLayout tabLayout;
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    private List<BaseFragment> fragments;
    private String[] titles = {"项目描述", "风控措施", "项目资料","出借记录","贷后管理"};
    TransLoan transLoan2;
    public TransId transId;
    public void setTransLoan(TransId transId,TransLoan transLoan2) {
        this.transId=transId;
        this.transLoan2 = transLoan2;
    }



    @Override
    public void init() {
        // The children are built once per init and handed to the adapter as ready instances; each
        // one receives its data here before the pager can show it.
        fragments = new ArrayList<BaseFragment>();
        DetailFragment1 fragment1 = new DetailFragment1();
        DetailFragment2 fragment2 = new DetailFragment2();
        DetailFragment3 fragment3 = new DetailFragment3();
        DetailFragment4 fragment4 = new DetailFragment4();
        DHouFragment fragment5 = new DHouFragment();

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        fragment1.setTransLoan(transId,transLoan2);
        fragment2.setType(transLoan2.data.type);
        fragment3.setTransId(transId);
        fragment3.setProductType(transLoan2.data.type);
        fragment4.setTransId(transId);
        fragment5.setTransId(transId);
        // With five pages, a limit of four keeps every page alive beside the current one, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);//预加载4个fragment
        // The child fragment manager is used because these pages live inside this fragment.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titles is indexed by the same position as fragments; adding a page without a
                // matching title makes this throw ArrayIndexOutOfBoundsException.
                return titles[position];
            }
        });
        // Called after the adapter is set, so the tabs are created from getPageTitle and follow
        // page swipes.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_view_pager, container, false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DetailViewPagerFragment");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DetailViewPagerFragment");
    }
}
