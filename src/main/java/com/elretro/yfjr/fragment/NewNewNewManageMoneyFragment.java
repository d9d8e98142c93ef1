/*
 * Hosts three child fragments in a ViewPager and keeps three buttons in step with the visible
 * page: index 0 is QuanBuFragment with btn_quanbu, 1 is NewYiCheDaiFragment with btn_yichedai, 2
 * is NewYiFangDaiFragment with btn_yifangdai. Button clicks move the pager, and the page-change
 * callback selects the matching button; both paths write currentItem and currentSelectedBtn.
 * Because those fields and rootView live on the fragment instance, a recreated view returns to the
 * last chosen page and reuses the same inflated layout.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NewNewNewManageMoneyFragment extends BaseFragment implements View.OnClickListener{
    @ViewInject(R.id.id_yichedai)
    private Button btn_yichedai;
    @ViewInject(R.id.id_yifangdai)
    private Button btn_yifangdai;
    @ViewInject(R.id.id_quanbu)
    private Button btn_quanbu;
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    private List<BaseFragment> fragments = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    private View rootView;
    /**
     * Pager index that initView restores; currentSelectedBtn mirrors it with the same 0–2
     * numbering.
     */
    private int currentItem = 0;
    private int currentSelectedBtn = 0;
    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated view is cached and detached from its old parent before reuse
        if(rootView == null){
            rootView = layoutInflater.inflate(R.layout.fragment_new_new_new_manage_money, null);
        }
        // A cached view may still be attached to the container from the last createView; removing
        // it first avoids giving one view two parents, which Android rejects with an exception.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void init() {
        // initView runs before setListener, so the setCurrentItem restore happens with no page
        // listener attached, which is why initView sets the button states itself.
        initView();
        setListener();
    }
    private void setListener() {
        btn_yichedai.setOnClickListener(this);
        btn_yifangdai.setOnClickListener(this);
        btn_quanbu.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and button clicks arrive here; positions outside 0–2 change nothing.
                if(position == 0){
                    btn_quanbu.setSelected(true);
                    btn_yichedai.setSelected(false);
                    btn_yifangdai.setSelected(false);
                    currentItem = 0;
                    currentSelectedBtn = 0;
                }else if(position == 1){
                    btn_quanbu.setSelected(false);
                    btn_yichedai.setSelected(true);
                    btn_yifangdai.setSelected(false);
                    currentItem = 1;
                    currentSelectedBtn = 1;
                }else if(position == 2){
                    btn_quanbu.setSelected(false);
                    btn_yichedai.setSelected(false);
                    btn_yifangdai.setSelected(true);
                    currentItem = 2;
                    currentSelectedBtn = 2;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        fragments.add(new QuanBuFragment());
        fragments.add(new NewYiCheDaiFragment());
        fragments.add(new NewYiFangDaiFragment());
        // getChildFragmentManager nests the pages under this fragment, so their lifecycle follows
        // this fragment rather than the activity.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        // With three pages, a limit of 3 keeps both other pages alive beside the current one, so
        // switching does not destroy a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(currentItem);
        // Example: if btn_yifangdai was chosen before the view was recreated, currentSelectedBtn
        // is 2 and only btn_yifangdai is selected; any other value falls back to btn_quanbu.
        if(currentSelectedBtn == 0){
            btn_quanbu.setSelected(true);
            btn_yifangdai.setSelected(false);
            btn_yichedai.setSelected(false);
        }else if(currentSelectedBtn == 1){
            btn_yifangdai.setSelected(false);
            btn_yichedai.setSelected(true);
            btn_quanbu.setSelected(false);
        }else if(currentSelectedBtn == 2){
            btn_quanbu.setSelected(false);
            btn_yifangdai.setSelected(true);
            btn_yichedai.setSelected(false);
        }else{
            btn_yichedai.setSelected(false);
            btn_yifangdai.setSelected(false);
            btn_quanbu.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The fields are set here as well as in onPageSelected, so they are correct even when
        // setCurrentItem targets the page already shown and no page change is reported.
        switch (v.getId()){
            case R.id.id_yichedai:
                viewPager.setCurrentItem(1);
                currentItem = 1;
                currentSelectedBtn = 1;
                break;
            case R.id.id_yifangdai:
                viewPager.setCurrentItem(2);
                currentItem = 2;
                currentSelectedBtn = 2;
                break;
            case R.id.id_quanbu:
                viewPager.setCurrentItem(0);
                currentItem = 0;
                currentSelectedBtn = 0;
                break;
        }
    }
    /**
     * Count is fixed at 3 and getItem indexes fragments by position, so fragments must hold the
     * three pages in pager order.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
    @Override
    public void onResume() {
        // Analytics page timing, paired with onPageEnd in onPause under the same name.
        super.onResume();
        MobclickAgent.onPageStart("NewNewNewManageMoneyFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewNewNewManageMoneyFragment");
    }
}
