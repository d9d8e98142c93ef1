/*
 * Shows the current account's orders page by page, with pull-to-refresh, load-more when scrolling
 * stops at the end, and a status view, but with no action on tapping a row. init sets up the list,
 * both callbacks and the retry action, then posts a first refresh. Refresh, load-more, retry and
 * each connected onResume all go through initData, which posts accountId, state, currentPage and
 * pageSize. A reply with rows replaces the list on page 0 or is appended on later pages. The empty
 * view appears only when the reply list is null and no rows are held.
 */
package com.elretro.yfjr.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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

/**
 * Paged order list for the current account filtered by state 0. Pages are counted from 0, as in the
 * other lists.
 */
public class JiangLiFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Implements both swipe callbacks itself, so setListener can register this instance for
     * pull-down and pull-up.
     */
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    /**
     * Created in initRecycleView with mode 4; each reply resets it with setNewData or extends it
     * with addData.
     */
    private DealRecordAllAdapter adapter;
    /**
     * Passed to initStatusView; its retry goes through autoRefresh and reloads from page 0.
     */
    MyStatusView.onRetryClickLister onRetryListener;
    /**
     * Shared between the reply handler and the empty check, which treats a size of 0 as no rows
     * held.
     */
    private List<TransRecord.TransRecordlist> lists = new ArrayList<>();
    /**
     * Zero-based: the first request sends currentPage 0, then 1, 2 and so on with each load-more.
     * Every reset must use 0.
     */
    private int page = 0;//当前页
    /**
     * Sent as pageSize, so each request asks for ten rows.
     */
    private int rows = 10;//每页条数

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tixian, container, false);
    }

    @Override
    public void init() {
        // The list, adapter and callbacks must be ready before autoRefresh, called last, sends the
        // first request.
        initRecycleView();
        setListener();
        onRetryListener  = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        // The text is what the status view shows in its empty state.
        initStatusView("没有提现记录",swipeToLoadLayout,onRetryListener);
        autoRefresh();
    }

    /**
     * 下拉刷新，上拉加载监听的初始化
     */
    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * recycleview自动刷新
     */
    private void autoRefresh() {
        // Posting defers the spinner and the request to the UI queue, so they run after init or
        // the retry handler returns.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                // Reset to 0 so it matches the page == 0 check that replaces the list.
                page = 0;
                initData();
            }
        });
    }

    /**
     * Recycerview初始化，及加载更多监听初始化
     */
    private void initRecycleView() {
        // The adapter is built over lists, which the response handler clears and refills on page
        // 0.
        adapter = new DealRecordAllAdapter(lists,4);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        //recycleview上拉加载的监听
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 tests downward scrolling, so this fires only after scrolling has
                // settled at the end of the list; the layout then calls onLoadMore, registered in
                // setListener.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

    }

    /**
     * 网络请求数据
     */
    private void initData() {
        //判断有无网络
        if (!SystemUtil.isConnected(getActivity())) {
            // With no connection no request is made: the logo loader is dismissed and, when a
            // status layout exists, onstage is stored as true in the config preferences before the
            // settings view is shown.
            dismissLogoLoading();
            if (statusLayout!=null){
                SharedPreferences sp = getActivity().getSharedPreferences("config",
                        FragmentActivity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("onstage", true);
                // commit writes synchronously, so the flag is saved before showSetting.
                editor.commit();
                statusLayout.showSetting();
            }
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("accountId", AppSetting.getInstance().getAccountId());
            // The state filter is fixed. On page 1 the body holds accountId, state 0, currentPage
            // 1 and pageSize 10.
            params.put("state", 0);
            params.put("currentPage", page);
            params.put("pageSize", rows);

            OkGoReq.getInstance().Post("https://www.lender.example/api/account/orders", params, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------------交易记录onSuccess:" + s);
                    TransRecord transRecord = JSON.parseObject(s, TransRecord.class);
                    // Both spinners stop, whatever code comes back.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // Only codes 0, 401 and 9999 have branches; any other code leaves the rows
                    // unchanged.
                    switch (transRecord.code) {
                        case 0:
                            if (transRecord.list != null && transRecord.list.size() > 0) {
                                // 第一页从0开始，刷新时替换列表
                                if (page == 0) {
                                    lists.clear();
                                    lists.addAll(transRecord.list);
                                    adapter.setNewData(lists);
                                } else if (page > 0) {
                                    // Later pages are appended through the adapter instead of
                                    // being put into lists directly.
                                    adapter.addData(transRecord.list);
                                }
                            } else if (transRecord.list == null && lists.size()==0) {//为空的时候显示。
                                statusLayout.showEmpty();
                            }
                            break;
                        case 401:
                            // 401 opens TranslucentActivity with no transition; the rows stay as
                            // they are.
                            startActivity(TranslucentActivity.class);
                            break;
                        case 9999:
                            // 9999 shows the server message as a toast and keeps the current rows.
                            ToastUtil.showShortToast(transRecord.message);
                            break;
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A failed request stops both spinners and shows the retry view, whose button
                    // calls autoRefresh.
                    super.onError(call, response, e);
                    //请求失败停止刷新
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    statusLayout.showRetry(); // 异常，显示重试界面
                }
            });
        }
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request, for example from 0 to 1, so the request carries the next
        // page.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Pull-down restarts at page 0, so the reply replaces the rows.
        page = 0;
        initData();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume starting from page 0. On first display this runs as
        // well as the posted autoRefresh.
        if (SystemUtil.isConnected(mContext)) {
            // showContent clears any empty, retry or settings view before the reload; when
            // offline, nothing is requested here.
            statusLayout.showContent();
            page = 0;
            initData();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops any spinner still running on pause; unlike the other lists, this fragment reports
        // no analytics page events.
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
