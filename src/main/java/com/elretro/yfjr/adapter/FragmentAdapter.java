/*
 * Holds the caller's two lists without copying them and answers the pager's count, item and title
 * queries from them by position.
 */
package com.elretro.yfjr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elretro.yfjr.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 的页面适配器：第 i 页是 fragments 的第 i 个，标题是 titles 的第 i 个（供 TabLayout 显示）。
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list. FragmentPagerAdapter asks for it only when no
        // fragment is attached for that position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so titles must be at least as long or getPageTitle
        // throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
