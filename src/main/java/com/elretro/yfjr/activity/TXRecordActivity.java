/*
 * Shows a paged list of records requested with btype 2 and the stored token, using pull-to-refresh
 * and load-more on a counter that starts at 1. autoRefresh only puts the layout into its
 * refreshing state. Requests come from onRefresh, which resets to page 1, and from onLoadMore,
 * which advances the page. initData appends each page to the shared list, clearing it first for
 * page 1, and makes leiji_ll visible when rows arrive.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.TXRecordAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.RechargeRecordBean;
import com.elretro.yfjr.bean.TXRecordBean;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.AppSetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TXRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
	@ViewInject(R.id.swipeToLoadLayout)
	private SwipeToLoadLayout swipeToLoadLayout;
	@ViewInject(R.id.swipe_target)
	private RecyclerView recyclerView;
	@ViewInject(R.id.id_leiji_ll)
	private LinearLayout leiji_ll;
	private TXRecordAdapter adapter;
	/**
	 * The first page is 1; onRefresh resets to it and onLoadMore increments it before requesting.
	 */
	private int page = 1;
	private int rows = 10;
	/**
	 * initData changes this list directly and then calls notifyDataSetChanged.
	 */
	private List<TXRecordBean> lists = new ArrayList<>();
	MyStatusView.onRetryClickLister onRetryListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_txrecord);
		ViewUtils.inject(this);
		initRecycle();
		setListener();
		onRetryListener = new MyStatusView.onRetryClickLister() {
			@Override
			public void onRetryClick() {
				autoRefresh();
			}
		};
		initStatusView("没有相关记录", swipeToLoadLayout, onRetryListener);
		autoRefresh();
	}

	private void setListener() {
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
	}

	private void autoRefresh() {
		// Sends no request itself; initData runs only from onRefresh or onLoadMore.
		swipeToLoadLayout.post(new Runnable() {
			@Override
			public void run() {
				swipeToLoadLayout.setRefreshing(true);
			}
		});
	}

	private void initRecycle() {
		adapter = new TXRecordAdapter(this, lists);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter.isFirstOnly(false);
		recyclerView.setAdapter(adapter);

	}

	@Override
	public void onLoadMore() {
		page++;
		initData();
	}

	@Override
	public void onRefresh() {
		page = 1;
		initData();
	}

	private void initData() {
		OkGo.post("https://192.168.10.101:3000/api/p2p/get_recharge_record").params("token",
				AppSetting.getInstance().getToken())
				.params("page", page).params("rows", rows).params("btype", 2)
				.execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				RechargeRecordBean bean = JSON.parseObject(s, RechargeRecordBean.class);
				// A false status skips every list change, but the indicators below are still
				// stopped.
				if (bean.isStatus()) {
					RechargeRecordBean.ObjBean objBean = bean.getObj();
					if (page == 1) {
						lists.clear();
					}
					// Rows are appended after any page-1 clear. For example, page 1 with 10 rows
					// gives 10, page 2 with 3 gives 13, and an empty page 3 leaves 13 without
					// showing the empty view.
					lists.addAll(objBean.getRows());
					adapter.notifyDataSetChanged();
					if (objBean.getRows().size() > 0) {
						leiji_ll.setVisibility(View.VISIBLE);
					} else if (page == 1) {
						statusLayout.showEmpty();
					}
				}
				swipeToLoadLayout.setRefreshing(false);
				swipeToLoadLayout.setLoadingMore(false);
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				swipeToLoadLayout.setRefreshing(false);
				swipeToLoadLayout.setLoadingMore(false);
				// On failure the retry view is shown, and its callback calls autoRefresh.
				statusLayout.showRetry();
			}
		});

	}
}
