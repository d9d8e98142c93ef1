/*
 * Shows a paged list of the account's orders of type 6 in a swipe-to-load layout, ten rows per
 * page. The shared page counter decides how a response is applied: page 0 replaces the list and
 * later pages are appended. Refresh, the retry button, init's autoRefresh and becoming visible to
 * the user all reset page to 0, while load-more advances it. Reaching the bottom of the list
 * switches load-more on. A status view shows an empty message or a retry prompt.
 */
package com.elretro.yfjr.fragment;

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
import com.elretro.yfjr.activity.TranslucentActivity;
import com.elretro.yfjr.adapter.DealRecordAllAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.TransRecord;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 还款中Fragment
 */
public class HuanKuanFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The same instance is handed to the adapter; page 0 results are copied into it.
     */
    private List<TransRecord.TransRecordlist> lists = new ArrayList<>();
    private DealRecordAllAdapter adapter;
    /**
     * Zero-based page index, sent as currentPage.
     */
    private int page = 0;
    /**
     * Page size, sent as pageSize.
     */
    private int rows = 10;
    MyStatusView.onRetryClickLister onRetryListener;

    @Override
    public void init() {
        initRecycleView();
        setListener();
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        // Sets the empty-state text; the retry callback reruns a full refresh from page 0.
        initStatusView("没有还款记录", swipeToLoadLayout, onRetryListener);
        autoRefresh();
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void autoRefresh() {
        // Posted to the layout so the spinner and the first load run on the UI thread after the
        // pending layout pass.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                page = 0;
                initData();
            }
        });
    }

    private void initRecycleView() {
        adapter = new DealRecordAllAdapter(lists, 3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Once scrolling stops and the list cannot scroll further down, load-more is
                // switched on, just as if the user had pulled up at the bottom.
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
            }
        });
    }

    private void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("accountId", AppSetting.getInstance().getAccountId());
        // orderType 6 selects the orders this tab lists; page and rows are sent as numbers.
        hashMap.put("orderType", 6);
        hashMap.put("currentPage", page);
        hashMap.put("pageSize", rows);
        OkGoReq.getInstance().Post("https://api.lending-app.example/api/account/orders", hashMap,new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------------交易记录onSuccess4:" + page + s);
                TransRecord transRecord = JSON.parseObject(s, TransRecord.class);
                // Both indicators are cleared before the code is examined, so they stop for every
                // reply code.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                switch (transRecord.code) {
                    case 0:
                        if (transRecord.list != null && transRecord.list.size() > 0) {
                            // Page 0 replaces everything; a later page appends. For example, page
                            // 2 adds rows 21–30 after the twenty already shown.
                            if (page == 0) {
                                lists.clear();
                                lists.addAll(transRecord.list);
                                adapter.setNewData(lists);
                            } else if (page > 0) {
                                adapter.addData(transRecord.list);
                            }
                        } else if (transRecord.list == null || lists.size() == 0 || page == 0) {
                            if (page == 0) {
                                lists.clear();
                                adapter.setNewData(lists);
                            }
                            statusLayout.showEmpty();
                        }
                        break;
                    // Code 401 starts TranslucentActivity; 9999 shows the server message.
                    case 401:
                        startActivity(TranslucentActivity.class);
                        break;
                    case 9999:
                        ToastUtil.showShortToast(transRecord.message);
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A failure keeps the current rows but switches the status view to the retry
                // prompt.
                statusLayout.showRetry();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; because page is then above 0, a non-empty reply is appended
        // rather than replacing the list.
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
        MobclickAgent.onPageStart("HuanKuanFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads page 0 directly, without the refresh spinner that autoRefresh
        // shows.
        if (isVisibleToUser) {
            page = 0;
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("HuanKuanFragment");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, leaving the fragment manager to attach the view to
        // container.
        return inflater.inflate(R.layout.fragment_tixian, container, false);
    }
}
