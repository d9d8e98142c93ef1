/*
 * Maps the checked radio button to a tab index and shows that tab's fragment in one container.
 * Each fragment is keyed by the tag "tab" plus its index. That way, fragments the fragment manager
 * restores after recreation are found again instead of being added twice. onCreate shows the tab
 * of whichever button the group starts with, and the change listener handles later switches.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.fragment.AccountFragment;
import com.elretro.yfjr.fragment.HomeFragment;
import com.elretro.yfjr.fragment.NewNewNewManageMoneyFragment;

/**
 * 主界面：首页 / 出借 / 我的 三个tab
 * Each tab's fragment is added once and then only shown or hidden, since the fragments register
 * their receivers and child pages in init(), which must not run again.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.main_tab_group)
    private RadioGroup tabGroup;

    /**
     * The order here defines the tab indexes used by newTab and in the fragment tags.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_invest, R.id.main_tab_account};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewUtils.inject(this);
        tabGroup.setOnCheckedChangeListener(this);
        showTab(tabIndex(tabGroup.getCheckedRadioButtonId()));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showTab(tabIndex(checkedId));
    }

    /**
     * Unknown ids fall back to tab 0, the home tab. This includes -1, which RadioGroup returns
     * when no button is checked.
     */
    private int tabIndex(int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Called only when no fragment exists yet under that tab's tag.
     */
    private BaseFragment newTab(int index) {
        switch (index) {
            case 1:
                return new NewNewNewManageMoneyFragment();
            case 2:
                return new AccountFragment();
            default:
                return new HomeFragment();
        }
    }

    /**
     * Adds the tab's fragment the first time it is chosen (or finds the one the fragment manager
     * restored), shows it and hides the others.
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Walks every tab so the chosen one is added or shown and every other existing one is
        // hidden. Tabs never opened have no fragment and are skipped.
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.main_content, newTab(i), "tab" + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // Lets the switch go through even after the activity state has been saved, at the cost of
        // the change being missing from that saved state.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
    }
}
