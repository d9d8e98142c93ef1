/*
 * Hosts two message tabs, 公告 (MessageCenterGGFragment, page 0) and 提醒 (MessageCenterTXFragment,
 * page 1), in a ViewPager tied to an XTabLayout, plus an edit mode that acts on the current tab.
 * Page callbacks arrive through setOnMessageEdit and setOnTXMessageEdit, and the activity forwards
 * title-button, select-all, mark-read and delete actions to the callback matching currentPage.
 * currentPage follows page scrolling, and selecting a page leaves edit mode by resetting the
 * title, hiding the bottom bar and unchecking select-all.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.FragmentAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.fragment.MessageCenterGGFragment;
import com.elretro.yfjr.fragment.MessageCenterTXFragment;
import com.elretro.yfjr.inter.MessageEdit;
import com.elretro.yfjr.inter.TXMessageEdit;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.title)
    private BaseTitle baseTitle;
    @ViewInject(R.id.id_bottom_ll)
    private LinearLayout bottom_ll;
    @ViewInject(R.id.id_quanxuan_ll)
    private LinearLayout quanxuan_ll;
    @ViewInject(R.id.id_yidu_ll)
    private LinearLayout yidu_ll;
    @ViewInject(R.id.id_delete_ll)
    private LinearLayout delete_ll;
    @ViewInject(R.id.id_quanxuan_check)
    private CheckBox quanxuan_check;
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Taken from onPageScrolled's position, which during a swipe is the leftmost visible page, so
     * it can differ from the selected page until the scroll settles.
     */
    int currentPage;
    MessageEdit messageEdit;
    TXMessageEdit txMessageEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ViewUtils.inject(this);
        initViewPager();
        setListeners();
    }

    private void setListeners() {
        // The right title button toggles edit mode by its label: 编辑 enters it, showing the bottom
        // bar and starting edit on the current page; 取消 leaves it, hiding the bar, unchecking
        // select-all and cancelling edit on the page.
        baseTitle.setRightOnClickLinstner(new BaseTitle.RightOnClick() {
            @Override
            public void click() {
                if(baseTitle.getRightStr().equals("编辑")){
                    baseTitle.setRightStr("取消");
                    bottom_ll.setVisibility(View.VISIBLE);
                    if (messageEdit != null && currentPage == 0 ) {
                        messageEdit.onEdit();
                    }
                    if (messageEdit != null && currentPage == 1 ) {
                        txMessageEdit.onEdit();
                    }
                }else if(baseTitle.getRightStr().equals("取消")){
                    baseTitle.setRightStr("编辑");
                    bottom_ll.setVisibility(View.GONE);
                    // If the box was checked, unchecking fires the select-all listener, so the
                    // page gets onCancleCheckAll before onCancleEdit.
                    quanxuan_check.setChecked(false);
                    if (messageEdit != null && currentPage == 0 ) {
                        messageEdit.onCancleEdit();
                    }
                    if (messageEdit != null && currentPage == 1) {
                        txMessageEdit.onCancleEdit();
                    }
                }

            }
        });

        quanxuan_ll.setOnClickListener(this);
        yidu_ll.setOnClickListener(this);
        delete_ll.setOnClickListener(this);
        // Select-all is forwarded by state to the current page: checked calls onCheckAll,
        // unchecked calls onCancleCheckAll. Code that unchecks the box (cancel, mark-read, delete,
        // page change) also lands here, but only when the box was checked, since setChecked fires
        // only on a real change.
        quanxuan_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (currentPage == 0) {
                        messageEdit.onCheckAll();
                    } else if (currentPage == 1) {
                        txMessageEdit.onCheckAll();
                    }
                } else {
                    if (currentPage == 0) {
                        messageEdit.onCancleCheckAll();
                    } else if (currentPage == 1 ) {
                        txMessageEdit.onCancleCheckAll();
                    }
                }
            }
        });
    }

    /**
     * Titles and fragments are added in matching order, so index 0 is 公告 and index 1 is 提醒; every
     * currentPage comparison in this class depends on that order.
     */
    private void initViewPager() {

        titles.add("公告");
        titles.add("提醒");

        fragments.add(new MessageCenterGGFragment());
        fragments.add(new MessageCenterTXFragment());

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(this);

        XTabLayout tabLayout = (XTabLayout) findViewById(R.id.xTablayout);
        tabLayout.setupWithViewPager(viewPager); //将TabLayout和ViewPager关联起来。
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
    }

    /**
     * Both branches do the same reset, so with two pages any selection leaves edit mode and
     * restores the 编辑 label.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            baseTitle.setRightStr("编辑");
            bottom_ll.setVisibility(View.GONE);
            quanxuan_check.setChecked(false);
        }
        if (position == 0) {
            baseTitle.setRightStr("编辑");
            bottom_ll.setVisibility(View.GONE);
            quanxuan_check.setChecked(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Receives the page-0 callback; it is the only place in this class that assigns messageEdit.
     */
    public void setOnMessageEdit(MessageEdit messageEdit) {
        this.messageEdit = messageEdit;
    }

    public void setOnTXMessageEdit(TXMessageEdit txMessageEdit){
        this.txMessageEdit=txMessageEdit;
    }

    /**
     * Mark-read and delete go to the current page's callback, then select-all is unchecked so the
     * next selection starts empty; the bottom bar stays visible and the title keeps 取消, so edit
     * mode continues.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_yidu_ll:
                if (currentPage == 0) {
                    messageEdit.onRead();
                }else if (currentPage == 1) {
                    txMessageEdit.onRead();
                }
                quanxuan_check.setChecked(false);
                break;
            case R.id.id_delete_ll:
                if (currentPage == 0) {
                    messageEdit.onDelete();
                } else if (currentPage == 1) {
                    txMessageEdit.onDelete();
                }
                quanxuan_check.setChecked(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Tracked under the page name "MessageCenterActivity".
        super.onResume();
        MobclickAgent.onPageStart("MessageCenterActivity"); //手动统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MessageCenterActivity");
        MobclickAgent.onPause(this);
    }
}
