/*
 * Lists help-center articles page by page in a RecyclerView inside a pull-to-refresh, load-more
 * layout. lists backs the adapter: page 1 replaces its contents and later pages append to it, with
 * page and rows sent on each request. autoRefresh, onRefresh, onResume and the retry listener
 * reset or reuse page and call initData, while onLoadMore advances page first. The status layout
 * switches between offline, empty, retry and content views, and a search bar toggles between two
 * states on click.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.HelpCenterAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.HelpCenterListBean;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HelpCenterActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

	@ViewInject(R.id.id_gray_search_rl)
	private RelativeLayout gray_rl;
	@ViewInject(R.id.id_blue_search_ll)
	private LinearLayout blue_search_ll;
	@ViewInject(R.id.id_cancle_search)
	private TextView cancle_search;
	@ViewInject(R.id.swipe_target)
	private RecyclerView recyclerView;
	@ViewInject(R.id.swipeToLoadLayout)
	private SwipeToLoadLayout swipeToLoadLayout;
	/**
	 * The adapter holds this same list, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private List<HelpCenterListBean.ObjBean.RowsBean> lists=new ArrayList<>();
	private HelpCenterAdapter adapter;
	MyStatusView.onRetryClickLister onRetryListener;//重试需要监听的接口
	/**
	 * page is 1-based and rows is the page size sent with every request, so the third page is
	 * requested as page 3 with rows 10.
	 */
	private int page=1;
	private int rows=10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_center);
		ViewUtils.inject(this);
		setListener();
		setRecycleView();

		//重试监听
		onRetryListener=new MyStatusView.onRetryClickLister() {
			@Override
			public void onRetryClick() {
				//重试事件
				autoRefresh();
			}
		};
		// The status layout wraps swipeToLoadLayout, and its retry action runs a full refresh from
		// page 1.
		initStatusView("没有相关记录", swipeToLoadLayout, onRetryListener);

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs on every focus change, whether focus is gained or lost, and each one reloads
		// page 1.
		autoRefresh();

	}

	private void autoRefresh() {
		// Posting defers the refresh until the layout's message queue runs it. Page is reset
		// before the request so that the result replaces the list.
		swipeToLoadLayout.post(new Runnable() {
			@Override
			public void run() {
				swipeToLoadLayout.setRefreshing(true);
				page=1;
				initData();
			}
		});
	}

	private void initData() {
		// When offline, no request is sent and the status layout shows its settings view.
		if (!SystemUtil.isConnected(this)) {
			dismissLogoLoading();
			statusLayout.showSetting();
		}else{
			OkGo.post("https://192.168.10.101:3000/api/p2p/article_list")  // 请求方式和请求url
					.params("type","帮助中心")
					.params("page",page)
					.params("rows",rows)
					.execute(new StringCallback() {
						@Override
						public void onSuccess(String s, Call call, Response response) {
							//先获取obj的所有数据
							HelpCenterListBean helpCenterListBean = JSON.parseObject(s, HelpCenterListBean.class);
							dismissLogoLoading();
							if (helpCenterListBean.isStatus()){
								List<HelpCenterListBean.ObjBean.RowsBean> rowsBeans  = helpCenterListBean.getObj().getRows();
								// An empty page 1 switches to the empty view, while an empty later
								// page leaves the list as it is.
								if (rowsBeans!=null&&rowsBeans.size()>0){
									if (page==1){
										Log.e(TAG, "onSuccess: page=="+page+"rowsBean的size=="+rowsBeans.size() );
										lists.clear();
										lists.addAll(rowsBeans);
										adapter.notifyDataSetChanged();
									}else if (page>1){
										Log.e(TAG, "onSuccess: page=="+page+"rowsBean的size=="+rowsBeans.size() );
										lists.addAll(rowsBeans);
										adapter.notifyDataSetChanged();
									}
								}
								else {
									if (1==page){
										//布局切换
										statusLayout.showEmpty();
									}else if(page>1){

									}
								}
							}else{
								ToastUtil.showShortToast(helpCenterListBean.getMessage());
								statusLayout.showRetry();
							}
							// Both indicators are cleared after any parsed reply, whichever of
							// them started the request.
							swipeToLoadLayout.setRefreshing(false);
							swipeToLoadLayout.setLoadingMore(false);
						}

						@Override
						public void onError(Call call, Response response, Exception e) {
							// On failure both indicators stop and the retry view is shown.
							super.onError(call, response, e);
							dismissLogoLoading();
							swipeToLoadLayout.setRefreshing(false);
							swipeToLoadLayout.setLoadingMore(false);
							statusLayout.showRetry();
						}
					});
		}


	}

	private void setRecycleView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new HelpCenterAdapter(this, lists);
		recyclerView.setAdapter(adapter);
	}

	private void setListener() {
		gray_rl.setOnClickListener(this);
		blue_search_ll.setOnClickListener(this);
		cancle_search.setOnClickListener(this);

		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
	}

	@Override
	public void onClick(View v) {
		// Tapping the gray bar hides it and reveals the search bar; cancel does the reverse.
		if (v.getId()==R.id.id_gray_search_rl){
			//点击放大镜，隐藏按钮部分
			gray_rl.setVisibility(View.GONE);
			blue_search_ll.setVisibility(View.VISIBLE);
		}

		if (v.getId()==R.id.id_cancle_search){
			gray_rl.setVisibility(View.VISIBLE);
			blue_search_ll.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// page is not reset here, so this request uses whatever page number was last set.
		if (SystemUtil.isConnected(this)){
			statusLayout.showContent();
			initData();
		}

	}

	@Override
	public void onLoadMore() {
		//加载更多的监听事件
		page++;
		initData();
	}

	@Override
	public void onRefresh() {
		page=1;
		initData();

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (swipeToLoadLayout.isRefreshing()){
			swipeToLoadLayout.setRefreshing(false);
		}

		if (swipeToLoadLayout.isLoadingMore()){
			swipeToLoadLayout.setLoadingMore(false);
		}
	}
}
