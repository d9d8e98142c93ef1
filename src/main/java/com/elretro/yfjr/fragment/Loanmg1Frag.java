/*
 * Loads the borrowing list with a single unpaged GET and shows it in a pull-to-refresh list, with
 * an empty-state message when nothing comes back. init builds the list, registers refresh, hands a
 * retry hook to the base status view and starts a first load. Both the automatic start and a pull
 * call initData, and its response replaces all rows.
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.RepayOrderAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.TransRecord;
import com.elretro.yfjr.status.MyStatusView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Pull-to-refresh list with an empty-state text. Load-more is off, since the request has no
 * paging.
 */
public class Loanmg1Frag extends BaseFragment implements OnRefreshListener{
    @ViewInject(R.id.swipeToLoadLayout) private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target) private RecyclerView recyclerView;
    private List<TransRecord.TransRecordlist> lists = new ArrayList<>();
    private RepayOrderAdapter adapter;
    /**
     * page is reset on each refresh but never sent, and rows is not read in this class.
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
                // Reruns the same posted refresh used at startup.
                autoRefresh();
            }
        };
        initStatusView("没有借款记录",swipeToLoadLayout,onRetryListener);
        autoRefresh();
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    private void autoRefresh() {
        // Posting waits for the layout's queue, after init returns, before the spinner shows and
        // the request is sent.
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
        adapter = new RepayOrderAdapter(lists, 6);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        //解决SwipeToLoadLayout嵌套RecyclerView不能上拉加载的问题
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops and the list cannot scroll further down (direction
                // 1).
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    private void initData() {
        // Tagged with the fragment so OkGo can cancel it by that tag. The request has no query
        // parameters, so each call returns the full list.
        OkGo.get("https://www.lender.example/api/loan/account/borrowing")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa", "---------------------借款中Success1:" + s);
                        TransRecord transRecords = JSON.parseObject(s, TransRecord.class);
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // Any failure of this check shows the empty state: a nonzero code, a null
                        // list or an empty one. Rows from an earlier load remain in lists.
                        if (transRecords.code == 0 && transRecords.list != null && transRecords.list.size() > 0) {
                            // Clearing before adding means a refresh never duplicates rows.
                            lists.clear();
                            lists.addAll(transRecords.list);
                            adapter.setNewData(lists);
                        } else {
                            statusLayout.showEmpty();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // An error only stops the indicators and leaves the status view as it was.
                        Log.i("aaaaaaaa", "---------------------借款中onSuccess1:" + e.getMessage());
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The reset has no effect on the request, which sends no page.
        page = 0;
        initData();
    }
}
