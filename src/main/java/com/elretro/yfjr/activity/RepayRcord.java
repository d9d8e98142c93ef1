/*
 * Shows a paged list of repayment orders for the current account, with pull-to-refresh and
 * load-more. onCreate sets up the list, the swipe listeners and a retry callback, then autoRefresh
 * requests page 0. Refresh, load-more, reaching the bottom of the list and retry all lead into
 * initData. initData reads the shared page counter at call time, posts the query, and on response
 * code 0 replaces the list for page 0 or appends to it for later pages. The page field must
 * therefore be set before initData runs.
 */
package com.elretro.yfjr.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.RepayOrderAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.TransRecord;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RepayRcord extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


	@ViewInject(R.id.swipeToLoadLayout)
	private SwipeToLoadLayout swipeToLoadLayout;
	@ViewInject(R.id.swipe_target)
	private RecyclerView recyclerView;
	private RepayOrderAdapter adapter;
	/**
	 * Rows backing the adapter; a non-empty page 0 response clears and refills this list.
	 */
	private List<TransRecord.TransRecordlist> lists=new ArrayList<>();
	/**
	 * Zero-based page index sent as currentPage; the refresh paths reset it to 0 and onLoadMore
	 * increments it.
	 */
	private int page = 0;
	/**
	 * Page size sent as pageSize on every request.
	 */
	private int rows = 10;
	MyStatusView.onRetryClickLister onRetryListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repay_rcord);
		ViewUtils.inject(this);
		initRecycleView();
		setListener();
		onRetryListener = new MyStatusView.onRetryClickLister() {
			@Override
			public void onRetryClick() {
				autoRefresh();
			}
		};
		initStatusView("没有还款记录", swipeToLoadLayout, onRetryListener);
		// Loads the first page as soon as the screen is created.
		autoRefresh();
	}

	private void setListener() {
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
	}

	private void autoRefresh() {
		// Posted to the layout so the refresh runs on a later main-thread pass, after onCreate has
		// returned.
		swipeToLoadLayout.post(new Runnable() {
			@Override
			public void run() {
				swipeToLoadLayout.setRefreshing(true);
				// Resetting the page here makes retry and the initial load restart from the first
				// page, even after load-more has advanced it.
				page = 0;
				initData();
			}
		});
	}

	private void initRecycleView() {
		// The 6 passed here is the same value sent as orderType in initData.
		adapter=new RepayOrderAdapter(lists,6);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
				//停止滑动且已经滑动到底部时执行加载
				if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
					// Runs only when scrolling has stopped and the list cannot move further down,
					// so load-more begins once the bottom is reached.
					swipeToLoadLayout.setLoadingMore(true);
				}
			}
		});
	}

	private void initData() {
		if (!SystemUtil.isConnected(this)) {
			dismissLogoLoading();
			if (statusLayout != null) {
				// statusLayout comes from BaseActivity and is checked for null, so when it is
				// absent both the preference write and the settings view are skipped.
				SharedPreferences sp = getSharedPreferences(
						"config", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("onstage", true);
				editor.commit();
				statusLayout.showSetting();
			}
		} else {
			HashMap<String,Object> hashMap=new HashMap<>();
			hashMap.put("accountId", AppSetting.getInstance().getAccountId());
			hashMap.put("orderType", 6);
			hashMap.put("currentPage", page);
			hashMap.put("pageSize", rows);
			OkGoReq.getInstance().Post("https://www.lender.example/api/account/orders", hashMap, new StringCallback() {
				@Override
				public void onSuccess(String s, Call call, Response response) {
					Log.i("aaaaaaaa", "---------------------交易记录onSuccess1:" + s);
					TransRecord transRecord= JSON.parseObject(s, TransRecord.class);
					// Both indicators stop before the code is checked, so any response code,
					// including ones not handled below, ends the spinner.
					swipeToLoadLayout.setRefreshing(false);
					swipeToLoadLayout.setLoadingMore(false);
					switch (transRecord.code){
						case 0:
							// A non-empty result replaces the list on page 0 and appends on later
							// pages; for example, page 0 with 10 rows shows 10, then page 1 with 4
							// rows shows 14.
							if(transRecord.list!=null&&transRecord.list.size()>0){
								if(page==0){
									lists.clear();
									lists.addAll(transRecord.list);
									adapter.setNewData(lists);
								}else if(page>0){
									adapter.addData(transRecord.list);
								}
							}else if(transRecord.list==null||lists.size()==0||page==0){
								if(page==0){
									lists.clear();
									adapter.setNewData(lists);
								}
								statusLayout.showEmpty();
							}
							break;
						// 9999 shows the server message as a toast and 401 opens
						// TranslucentActivity; any other code is ignored.
						case 9999:
							ToastUtil.showShortToast(transRecord.message);
							break;
						case 401:
							startActivity(TranslucentActivity.class);
							break;
					}
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					super.onError(call, response, e);
					swipeToLoadLayout.setRefreshing(false);
					swipeToLoadLayout.setLoadingMore(false);
					// On failure the retry view is shown, and its callback reloads from page 0
					// through autoRefresh.
					statusLayout.showRetry();
					Log.i("aaaaaaaa", "---------------------交易记录onError:"+e.getMessage());
				}
			});
		}
	}

	@Override
	public void onLoadMore() {
		// The page advances before the request, so a failed or empty load still leaves it advanced
		// until the next refresh.
		page++;
		initData();
	}

	@Override
	public void onRefresh() {
		page = 0;
		initData();
	}
}
