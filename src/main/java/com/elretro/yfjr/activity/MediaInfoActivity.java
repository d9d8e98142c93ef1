/*
 * Lists media reports in a vertical RecyclerView and opens MediaDetailActivity when a row is
 * tapped. initRecycleView fills lists with twelve identical MediaReportBean entries and creates
 * the adapter, which has to happen before onCreate attaches the click listener because adapter is
 * null until then.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.MediaReportAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.MediaReportBean;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaInfoActivity extends BaseActivity {

    private List<MediaReportBean> lists=new ArrayList<>();
    private MediaReportAdapter adapter;
    @ViewInject(R.id.recycleView)
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_info);
        ViewUtils.inject(this);
        initRecycleView();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toast shows the tapped position, 0 to 11; the detail screen opens without
                // being told which item was picked.
                ToastUtil.showShortToast("点击position=="+position);
                startActivity(MediaDetailActivity.class);
            }
        });
    }

    private void initRecycleView() {
        for(int i=0;i<12;i++){

            MediaReportBean bean=new MediaReportBean("星河财富国庆期间工作安排223454465676878");

            lists.add(bean);
        }
        adapter = new MediaReportAdapter(this,lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

}
