/*
 * Shows a fixed list of six bank entries for choosing a card, with the first one preselected.
 * Nothing is loaded from the network. The back row just finishes the activity.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.TXSelectBandCardAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.TXSelecteCardBean;

import java.util.ArrayList;
import java.util.List;

public class TXSelectCardActivity extends BaseActivity {
	@ViewInject(R.id.id_back_rl)
private RelativeLayout back;
	@ViewInject(R.id.recycleView)
	private RecyclerView recyclerView;
	private TXSelectBandCardAdapter adapter;
	List<TXSelecteCardBean> lists = new ArrayList<>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_select_card);
		ViewUtils.inject(this);
		initRecycle();
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initRecycle() {
		// Only the first entry passes true as its second argument, so exactly one card starts
		// selected. The first and sixth entries share the same bank name.
		TXSelecteCardBean bean1 = new TXSelecteCardBean("建设银行", true);
		TXSelecteCardBean bean2 = new TXSelecteCardBean("工商银行", false);
		TXSelecteCardBean bean3 = new TXSelecteCardBean("招商银行", false);
		TXSelecteCardBean bean4 = new TXSelecteCardBean("中国银行", false);
		TXSelecteCardBean bean5 = new TXSelecteCardBean("中国邮政", false);
		TXSelecteCardBean bean6 = new TXSelecteCardBean("建设银行", false);
		lists.add(bean1);
		lists.add(bean2);
		lists.add(bean3);
		lists.add(bean4);
		lists.add(bean5);
		lists.add(bean6);
		// The adapter receives the filled list, so all six entries must be added before this line
		// for them to appear.
		adapter=new TXSelectBandCardAdapter(this,lists);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
	}

}
