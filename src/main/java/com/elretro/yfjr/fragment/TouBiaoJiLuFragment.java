/*
 * Shows a fixed list of fifteen TouBiaoJiLuBean rows that are built locally, with no network
 * request: five rows each with the values 12.00, 13.00 and 18.00, in that order. The fragment
 * hands itself to the adapter as its click listener. onClick answers a tap on id_goumai by
 * toasting the getShouyilv value of the bean held in the tapped view's tag.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.TouBiaoJiLuAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.bean.TouBiaoJiLuBean;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TouBiaoJiLuFragment extends BaseFragment implements View.OnClickListener {
    @ViewInject(R.id.recycleView)
    private RecyclerView recyclerView;

    /**
     * Filled in initRecycleView; each call there appends fifteen more rows.
     */
    private List<TouBiaoJiLuBean> lists = new ArrayList<TouBiaoJiLuBean>();
    private TouBiaoJiLuAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_toubiao_jilu, container, false);
    }

    @Override
    public void init() {
        initRecycleView();
    }

    private void initRecycleView() {
        for (int i = 0; i < 5; i++) {
            TouBiaoJiLuBean bean = new TouBiaoJiLuBean("12.00");
            lists.add(bean);
        }
        for (int i = 0; i < 5; i++) {
            TouBiaoJiLuBean bean = new TouBiaoJiLuBean("13.00");
            lists.add(bean);
        }
        for (int i = 0; i < 5; i++) {
            TouBiaoJiLuBean bean = new TouBiaoJiLuBean("18.00");
            lists.add(bean);
        }
        // The fragment is handed to the adapter as its View.OnClickListener.
        adapter = new TouBiaoJiLuAdapter(mContext, lists, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_goumai:
                // The bean is read from the tapped view's tag; clicks on any other id fall through
                // the switch and do nothing.
                TouBiaoJiLuBean bean = (TouBiaoJiLuBean) v.getTag();
                ToastUtil.showShortToast("当前的收益率是" + bean.getShouyilv());
                break;
        }
    }
}
