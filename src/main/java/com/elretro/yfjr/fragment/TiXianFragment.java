/*
 * Shows a paged list of the account's withdrawal orders (orderType 2) in a pull-to-refresh
 * RecyclerView. init sets up the adapter, the refresh and load-more listeners, and a status view
 * whose retry button calls autoRefresh, then loads page 0. Every load goes through initData, which
 * reads the shared page counter. Refresh, retry and becoming visible reset that counter to 0,
 * while onLoadMore increments it first. The response callback replaces the rows on page 0, hands
 * later pages to the adapter's addData, and switches the status view to empty, retry or the
 * offline setting screen.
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
 * 提现
 */
public class TiXianFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Backing list given to the adapter; page 0 results are copied into it before setNewData.
     */
    private List<TransRecord.TransRecordlist> lists = new ArrayList<>();

    private DealRecordAllAdapter adapter;

    /**
     * Zero-based page index sent as currentPage: 0 means the response replaces the rows, above 0
     * means it is added to them.
     */
    private int page = 0;
    /**
     * Page size sent as pageSize with every request.
     */
    private int rows = 10;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tixian, container, false);
    }

    @Override
    public void init() {
        initRecycleView();

        setListener();

        // Retry goes through autoRefresh, so it restarts from page 0 and shows the refresh
        // spinner.
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        initStatusView("没有提现记录", swipeToLoadLayout, onRetryListener);

        autoRefresh();
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Posting to the layout's message queue defers the spinner and the request until the view has
     * been laid out; page is reset inside the runnable so the request asks for the first page.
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
        adapter = new DealRecordAllAdapter(lists, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // When scrolling stops and the list cannot move further down (direction 1), the layout is
        // put into its loading-more state, so scrolling to the end works like the pull-up gesture
        // that calls onLoadMore.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //已滑到底部，无法继续向下滑动
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    private void initData() {

        // Offline, no request is sent: the onstage flag is stored as true in the config
        // preferences before the status view shows its setting screen, and statusLayout is
        // null-checked before use.
        if (!SystemUtil.isConnected(getActivity())) {
            //关闭加载的菊花
            dismissLogoLoading();
            if (statusLayout != null) {
                SharedPreferences sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("onstage", true);
                editor.commit();    //提交修改
                statusLayout.showSetting();
            }
        } else {
            // accountId comes from the AppSetting singleton; currentPage and pageSize carry the
            // current paging state.
            Map<String, Object> parmas = new HashMap<>();
            parmas.put("accountId", AppSetting.getInstance().getAccountId());
            parmas.put("orderType", 2);                //订单类型 2：提现
            parmas.put("currentPage", page);
            parmas.put("pageSize", rows);
            OkGoReq.getInstance().Post("https://www.lending.example/api/account/orders", parmas, new StringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------------交易记录onSuccess2:" + result);

                    TransRecord record = JSON.parseObject(result, TransRecord.class);

                    // Both indicators are stopped before the code is examined, so every response,
                    // whatever its code, ends the spinner.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);

                    // Code 0 is handled as data, 401 opens TranslucentActivity and 9999 toasts the
                    // server's message; any other code leaves the list unchanged.
                    switch (record.code) {
                        case 0:
                            if (record.list != null && record.list.size() > 0) {
                                // Page 0 replaces the rows: after three pages of 10, a refresh
                                // that returns 4 records leaves exactly those 4.
                                if (page == 0) {
                                    lists.clear();
                                    lists.addAll(record.list);
                                    adapter.setNewData(lists);
                                } else if (page > 0) {
                                    // Later pages are passed to the adapter's addData instead of
                                    // being copied into lists here.
                                    adapter.addData(record.list);
                                }

                            } else if (record.list == null || lists.size() == 0 || page == 0) {
                                // Reached when the response has no rows and list is null, lists is
                                // empty, or this is page 0; an empty later page while rows are
                                // shown matches none of these, so the rows stay and only the
                                // spinner stops.
                                if (page == 0) {
                                    lists.clear();
                                    adapter.setNewData(lists);
                                }
                                // An empty first page clears the rows and shows the empty view.
                                statusLayout.showEmpty();
                            }
                            break;
                        case 401:
                            startActivity(TranslucentActivity.class);
                            break;
                        case 9999:
                            ToastUtil.showShortToast(record.message);
                            break;
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // After the base callback runs, the spinners stop and the status view offers
                    // retry, whose click reloads from page 0.
                    super.onError(call, response, e);

                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    statusLayout.showRetry();
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        // The counter advances before loading, so the request asks for the next page and its rows
        // are added to the current ones.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the first page, which replaces the shown rows.
        page = 0;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TiXianFragment"); //统计页面
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads page 0, replacing the shown rows.
        if (isVisibleToUser) {
            page = 0;
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Active indicators are cleared on pause so none is still showing when the fragment
        // returns; onPageEnd pairs with onPageStart in onResume.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("TiXianFragment");
    }

    /**
     * Assigned in init and passed to initStatusView as the retry handler.
     */
    MyStatusView.onRetryClickLister onRetryListener;
}
