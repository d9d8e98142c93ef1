/*
 * Shows a paged list of account orders of type 4, fetched from the orders endpoint, inside a
 * pull-to-refresh layout that also loads more when the list reaches its bottom. init sets up the
 * list, the listeners and a retry hook for the base status view, then starts a first load. Every
 * load goes through initData and the shared page counter. A refresh sets page to 0 and replaces
 * the rows, while a load-more raises page by one and appends what comes back. The layout's refresh
 * and load-more indicators are cleared on every response and on pause.
 */
package com.elretro.yfjr.fragment;

import android.content.Context;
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
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 交易记录充值页面
 */
public class LoanFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @ViewInject(R.id.swipeToLoadLayout) private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target) private RecyclerView recyclerView;
    /**
     * Backing rows for the adapter. A first-page response clears and refills this list before
     * handing it to setNewData.
     */
    private List<TransRecord.TransRecordlist> lists = new ArrayList<>();
    private DealRecordAllAdapter adapter;
    /**
     * page is the currentPage sent with each request and starts at 0. rows is the pageSize, so
     * page 2 asks for the third block of 10 orders.
     */
    private int page = 0, rows = 10;
    MyStatusView.onRetryClickLister onRetryListener;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tixian, container, false);
    }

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
        initStatusView("没有充值记录",swipeToLoadLayout,onRetryListener);
        autoRefresh();
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Posting to the layout's queue lets init return before the spinner shows and the request is
     * sent. Resetting page here makes every retry reload from the first page.
     */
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

    private void initRecycleView() {
        adapter = new DealRecordAllAdapter(lists, 4);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        //解决SwipeToLoadLayout嵌套RecyclerView不能上拉加载的问题
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only once scrolling stops and the list cannot scroll further down
                // (direction 1), so a fling past the last row starts one load-more through
                // onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    private void initData() {
        // When offline, no request is sent and page keeps its value.
        if(!SystemUtil.isConnected(getActivity())){
            dismissLogoLoading();
            if (statusLayout != null) {
                // The flag is written synchronously with commit before the settings view is shown,
                // and only when statusLayout exists.
                SharedPreferences sp =getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("onstage",true);
                editor.commit();
                statusLayout.showSetting();
            }
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", AppSetting.getInstance().getAccountId());
        params.put("orderType", 4);
        params.put("currentPage",page);
        params.put("pageSize",rows);
        OkGoReq.getInstance().Post("https://www.lender.example/api/account/orders", params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------------交易记录onSuccess1:" + s);
                TransRecord transRecords = JSON.parseObject(s, TransRecord.class);
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Any other code falls through, and only the indicators are reset.
                switch (transRecords.code) {
                    case 0:
                        if (transRecords.list != null && transRecords.list.size() > 0) {
                            // page 0 means a refresh, so the old rows are dropped. Any later page
                            // appends, so page 1 adds rows 11 to 20 after the first 10.
                            if (page == 0) {
                                lists.clear();
                                lists.addAll(transRecords.list);
                                adapter.setNewData(lists);
                            } else if (page > 0) {
                                adapter.addData(transRecords.list);
                            }
                        } else if (page == 0 || lists.size() == 0) {
                            statusLayout.showEmpty();
                        }
                        break;
                    case 9999:
                        ToastUtil.showShortToast(transRecords.message);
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
                // Shows the retry view; the retry listener given to initStatusView reruns
                // autoRefresh.
                statusLayout.showRetry();
                Log.i("aaaaaaaa", "---------------------交易记录onError:" + e.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 0;
        initData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so the next response is appended, for example when
        // moving from page 0 to page 1.
        page++;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChongZhiFragment2"); //统计页面
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any indicator still spinning when the fragment is left mid-request, so it is not
        // showing on return.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // Uses the same page name as onPageStart in onResume so that the two calls pair up.
        MobclickAgent.onPageEnd("ChongZhiFragment2");
    }
}
