/*
 * Shows the user's bank cards in a vertical list and answers the per-card default and delete
 * actions with toasts only. The adapter gets this activity as its click listener, and each action
 * view carries its card bean as a tag, which onClick reads back. The title's right button opens
 * MyBankCardActivity.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.BankCardAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.MyBankCardBean;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardWithAddActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.title)
    private BaseTitle title;
    @ViewInject(R.id.recycleView)
    private RecyclerView recyclerView;
    private BankCardAdapter adapter;
    /**
     * Filled once from onCreate; calling setRecycleView again would append a second copy of every
     * entry.
     */
    private List<MyBankCardBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_band_card);
        ViewUtils.inject(this);
        setListeners();
        setRecycleView();
    }

    private void setRecycleView() {
        // Fixed sample entries; only the first passes true as its last argument.
        MyBankCardBean bean1 = new MyBankCardBean("中国建设银行", "储蓄卡", "**** **** ******066", true);
        MyBankCardBean bean2 = new MyBankCardBean("中国招商银行", "储蓄卡", "**** **** ******066", false);
        MyBankCardBean bean3 = new MyBankCardBean("中国银行", "储蓄卡", "**** **** ******066", false);
        MyBankCardBean bean4 = new MyBankCardBean("中国工商银行", "储蓄卡", "**** **** ******066", false);
        MyBankCardBean bean5 = new MyBankCardBean("中国建设银行", "储蓄卡", "**** **** ******066", false);
        MyBankCardBean bean6 = new MyBankCardBean("中国工商银行", "储蓄卡", "**** **** ******066", false);
        lists.add(bean1);
        lists.add(bean2);
        lists.add(bean3);
        lists.add(bean4);
        lists.add(bean5);
        lists.add(bean6);
        adapter = new BankCardAdapter(this, lists, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setListeners() {
        title.setRightOnClickLinstner(new BaseTitle.RightOnClick() {
            @Override
            public void click() {
                startActivity(MyBankCardActivity.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_set_default_card_ll:
                // The cast holds only while the adapter tags these views with a MyBankCardBean.
                MyBankCardBean bean = (MyBankCardBean) v.getTag();
                // Nothing is changed or sent; only the card name is shown.
                ToastUtil.showShortToast("设置默认" + bean.getName());
                break;
            case R.id.id_delete_card_ll:
                MyBankCardBean deleteBean = (MyBankCardBean) v.getTag();
                ToastUtil.showShortToast("删除" + deleteBean.getName());
                break;
        }
    }
}
