/*
 * Shows the account's recharge orders (orderType 1) in a pull-to-refresh, load-more list. init
 * builds the RecyclerView and adapter over the lists field, registers this fragment as refresh and
 * load-more listener, sets up the status view with a retry that calls autoRefresh, then starts the
 * first load. A refresh resets page to 0 and a load-more increments it; initData then posts that
 * page to the orders endpoint and either replaces the rows (page 0) or appends them. Server code
 * 401 opens TranslucentActivity and 9999 shows the server message. Offline or failed requests
 * switch the status view to its setting or retry state.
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

import okhttp3.Call;
import okhttp3.Response;

public class ChongZhiFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Backing list handed to the adapter; page 0 results replace its contents in place, so the
     * adapter keeps the same list object.
     */
    private List<TransRecord.TransRecordlist> lists = new ArrayList<>();
    private DealRecordAllAdapter adapter;
    /**
     * Zero-based page index sent as currentPage; only autoRefresh, onRefresh and onLoadMore change
     * it.
     */
    private int page = 0;
    /**
     * Sent as pageSize, so each request asks for at most 10 records.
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
        initStatusView("没有充值记录", swipeToLoadLayout, onRetryListener);
        autoRefresh();
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);//刷新
        swipeToLoadLayout.setOnLoadMoreListener(this);//加载更多
    }

    /**
     * Posting queues the work on the view's UI thread to run after the current pass, then shows
     * the refresh indicator and loads page 0 directly.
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
        adapter = new DealRecordAllAdapter(lists, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 is downward, so this fires only once scrolling has stopped with the
                // list at its bottom, and it switches the layout into its load-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    private void initData() {

        // When offline no request is made: the logo loading is dismissed, "onstage" is stored as
        // true in the private "config" preferences with a synchronous commit, and the status view
        // shows its setting state.
        if (!SystemUtil.isConnected(getActivity())) {
            dismissLogoLoading();
            if (statusLayout != null) {
                SharedPreferences sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("onstage", true);
                editor.commit();
                statusLayout.showSetting();
            }
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("accountId", AppSetting.getInstance().getAccountId());
            hashMap.put("orderType", 1);
            hashMap.put("currentPage", page);
            hashMap.put("pageSize", rows);
            OkGoReq.getInstance().Post("https://www.lending-app.example/api/account/orders", hashMap, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------------交易记录onSuccess1:" + s);
                    TransRecord transRecord = JSON.parseObject(s, TransRecord.class);
                    // Both indicators are cleared before the code is checked, so they stop
                    // whatever the server answered.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // Codes other than 0, 401 and 9999 cause no change beyond the indicators
                    // cleared above.
                    switch (transRecord.code) {
                        case 0:
                            // Non-empty page: page 0 clears and refills lists before setNewData,
                            // and later pages go to the adapter's addData.
                            if (transRecord.list != null && transRecord.list.size() > 0) {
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
                    // A failed request offers retry through onRetryListener, which reloads from
                    // page 0 via autoRefresh.
                    statusLayout.showRetry();
                    Log.i("aaaaaaaa", "---------------------交易记录onError:" + e.getMessage());
                }
            });
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tixian, container, false);
    }

    @Override
    public void onLoadMore() {
        // Page advances before the request, so initData asks for the next page.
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
        MobclickAgent.onPageStart("ChongZhiFragment2");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any running indicator so it does not keep spinning while paused; the analytics
        // page timing started in onResume ends here.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("ChongZhiFragment2");
    }
}
