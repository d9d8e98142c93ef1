/*
 * Shows a paged list of bid records, posted for with projectState 3, and supports both
 * pull-to-refresh and load-more. Refresh, retry and onResume reset page to 0 before calling
 * initData, while onLoadMore increments page first. A code 0 response replaces the shared list on
 * page 0 or appends to it, and code 401 opens TranslucentActivity. Code 9999 shows the empty view,
 * and a network error shows the retry status. Tapping a row opens the project detail screen with
 * that row's projectId and the current time.
 */
package com.elretro.yfjr.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
import com.elretro.yfjr.activity.TranslucentActivity;
import com.elretro.yfjr.adapter.TouBiaoAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.BidManage;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ManBiaoDaiShenFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

	@ViewInject(R.id.swipe_target)
	private RecyclerView recyclerView;
	@ViewInject(R.id.swipeToLoadLayout)
	private SwipeToLoadLayout swipeToLoadLayout;
	private TouBiaoAdapter adapter;
	private int page = 0, rows = 10;
	/**
	 * Row clicks read from this list by adapter position, so it must hold the same rows, in the
	 * same order, that the adapter displays.
	 */
	List<BidManage.BidManageList> lists = new ArrayList<>();
	MyStatusView.onRetryClickLister onRetryListener;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mu_ji_zhong, container, false);
	}

	@Override
	public void init() {
		initRecyclerView();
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

	private void initRecyclerView() {
		adapter = new TouBiaoAdapter(mContext, 1, lists);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.setAdapter(adapter);
		// When scrolling is idle and the list cannot move further down, the layout enters its
		// loading-more state, just as a swipe up would.
		recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
						swipeToLoadLayout.setLoadingMore(true);
					}
				}
			}
		});
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				BidManage.BidManageList bidManage = lists.get(position);
				Intent intent = new Intent(getActivity(), NewNewProjectDetailActivity.class);
				intent.putExtra("id", bidManage.projectId);
				// The current time is passed as epoch milliseconds converted to a string.
				intent.putExtra("nowtime", "" + new Date().getTime());
				getActivity().startActivity(intent);
			}
		});
	}

	private void initData() {
		if (!SystemUtil.isConnected(getActivity())) {
			dismissLogoLoading();
			if (statusLayout != null) {
				SharedPreferences sp = getActivity().getSharedPreferences("config", getActivity().MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("onstage", true);
				editor.commit();
				statusLayout.showSetting();
			}
		} else {
			// page is sent unchanged, so the first request has currentPage 0, and the request
			// after two load-mores has currentPage 2; pageSize is always rows, which is 10.
			HashMap hashMap = new HashMap<>();
			hashMap.put("projectState", 3);
			hashMap.put("currentPage", page);
			hashMap.put("pageSize", rows);
			OkGoReq.getInstance().Post("https://www.lender.example/api/account/invest/records", hashMap, new StringCallback() {
				@Override
				public void onSuccess(String s, Call call, Response response) {
					Log.i("aaaaaaaa", "---------------------投标管理onSuccess:" + s);
					swipeToLoadLayout.setRefreshing(false);
					swipeToLoadLayout.setLoadingMore(false);
					BidManage bidManage = JSON.parseObject(s, BidManage.class);
					// Codes other than 0, 401 and 9999 change nothing beyond stopping the
					// indicators.
					switch (bidManage.code) {
						case 0:
							if (bidManage.list != null && bidManage.list.size() > 0) {
								if (page == 0) {
									lists.clear();
									lists.addAll(bidManage.list);
									adapter.setNewData(lists);
								} else if (page > 0) {
									adapter.addData(bidManage.list);
								}
							} else if (page == 0 || bidManage.list == null || lists.size() == 0) {
								if (page == 0) {
									lists.clear();
									adapter.setNewData(lists);
								}
								statusLayout.showEmpty();
							}
							break;
						case 401:
							// On 401 the list is left untouched, and TranslucentActivity opens
							// with a right-in, left-out slide.
							startActivity(TranslucentActivity.class);
							getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
							break;
						case 9999:
							statusLayout.showEmpty();
							break;
					}
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					super.onError(call, response, e);
					swipeToLoadLayout.setRefreshing(false);
					swipeToLoadLayout.setLoadingMore(false);
					// The retry status offers a retry button, which runs autoRefresh and so
					// reloads from page 0.
					statusLayout.showRetry();
				}
			});
		}
	}

	private void setListener() {
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
	}

	private void autoRefresh() {
		swipeToLoadLayout.post(new Runnable() {
			@Override
			public void run() {
				swipeToLoadLayout.setRefreshing(true);
				page = 0;
				initData();
			}
		});
	}

	@Override
	public void onLoadMore() {
		// page is advanced before the request and is not stepped back on failure or on an empty
		// result, so the next load-more asks for the page after this one.
		page++;
		initData();
	}

	@Override
	public void onRefresh() {
		page = 0;
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume while connected, hiding any status view first. page is reset
		// here, so the list is reloaded from the first page.
		if (SystemUtil.isConnected(mContext)) {
			statusLayout.showContent();
			page = 0;
			initData();
		}
		MobclickAgent.onPageStart("ManBiaoDaiShenFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Indicators still running are stopped here, because resuming starts a fresh load from
		// page 0 anyway.
		if (swipeToLoadLayout.isRefreshing()) {
			swipeToLoadLayout.setRefreshing(false);
		}
		if (swipeToLoadLayout.isLoadingMore()) {
			swipeToLoadLayout.setLoadingMore(false);
		}
		MobclickAgent.onPageEnd("ManBiaoDaiShenFragment");
	}
}
