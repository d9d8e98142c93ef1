/*
 * Shows a paged, pull-to-refresh list of notices in a RecyclerView by POSTing the account id, type
 * 3, a page index and a page size of 10 to a news-list endpoint. init wires the adapter and the
 * swipe listeners, then starts an automatic refresh. Refresh and retry reset page to 0, and
 * load-more advances it by one. Each response either replaces or extends the shared lists through
 * the adapter, or switches the status view to empty, retry or settings. The lists field and the
 * page counter are shared by the request callback and the swipe callbacks.
 */
package com.elretro.yfjr.fragment;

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
import com.elretro.yfjr.adapter.PingtaiAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.Pingtai;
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

public class PingtaiFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        View.OnClickListener {

    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;

    private PingtaiAdapter adapter;
    /**
     * Handed to the adapter at construction; a page-0 result refills this same list in place
     * rather than replacing the reference.
     */
    private List<Pingtai.list> lists = new ArrayList<>();
    /**
     * Page index sent as currentPage, starting at 0; for example, two load-more gestures after a
     * refresh request index 2 with pageSize 10.
     */
    private int page = 0;
    private int rows = 10;
    MyStatusView.onRetryClickLister onRetryListener;

    @Override
    public void init() {
        initRecycleView();
        setListener();
        // The status view's retry action runs the same automatic refresh as the first load, so a
        // retry always restarts from page 0.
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
        // Posted to the layout's queue so the spinner is switched on and the request issued once
        // the current UI pass has finished.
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
        adapter = new PingtaiAdapter(lists, 1, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list while scrolling is idle is what sets the layout into its
        // load-more state.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Direction 1 asks about scrolling downward, so false means the last row is
                    // already in view.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    private void initData() {
        // When there is no connection, no request is sent; the page counter keeps whatever value
        // the caller set.
        if (!SystemUtil.isConnected(getActivity())) {
            dismissLogoLoading();
            if (statusLayout != null) {
                // Sets the onstage flag in the config preferences before showing the settings
                // view, but only when the status layout exists.
                SharedPreferences sp = getActivity().getSharedPreferences("config",
                        getActivity().MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("onstage", true);
                editor.commit();
                statusLayout.showSetting();
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            // accountId comes from the app-wide settings singleton, so the list depends on the
            // signed-in account at call time.
            map.put("accountId", AppSetting.getInstance().getAccountId());
            map.put("type", 3);
            map.put("currentPage", page);
            map.put("pageSize", rows);
            OkGoReq.getInstance().Post("https://www.lending.example/api/news/list", map,
                    new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("aaaaaaaa", "---------------------平台公告onSuccess1:" + s);
                            Pingtai pingtai = JSON.parseObject(s, Pingtai.class);
                            // Both indicators are cleared once the body has parsed, whatever the
                            // code, so neither refresh nor load-more is left spinning.
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            // Codes other than 0, 401 and 9999 change neither the rows nor the
                            // status view.
                            switch (pingtai.code) {
                                case 0:
                                    // Page 0 replaces the rows and later pages are appended. An
                                    // empty later page keeps the rows already shown.
                                    if (pingtai.list != null && pingtai.list.size() > 0) {
                                        if (page == 0) {
                                            lists.clear();
                                            lists.addAll(pingtai.list);
                                            adapter.setNewData(lists);
                                        } else if (page > 0) {
                                            adapter.addData(pingtai.list);
                                        }
                                    } else if (pingtai.list == null || lists.size() == 0 || page == 0) {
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
                                    ToastUtil.showShortToast(pingtai.message);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            statusLayout.showRetry();
                            Log.i("aaaaaaaa", "---------------------交易记录onError:" + e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request, so the request asks for the next page.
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
        // Clears both indicators when the fragment pauses, so no spinner from an unfinished
        // request is still showing when it returns.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("ChongZhiFragment2");

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain swipe_target and swipeToLoadLayout, because the
        // injected fields are looked up by those ids.
        View view = inflater.inflate(R.layout.fragment_tixian, container, false);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
