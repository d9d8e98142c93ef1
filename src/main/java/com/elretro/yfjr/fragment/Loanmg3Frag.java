/*
 * Loads account orders of type 6 from the orders endpoint with currentPage and pageSize
 * parameters, and shows them under pull-to-refresh. init builds the list, registers refresh, hands
 * a retry hook to the base status view and starts a first load through a posted autoRefresh. Every
 * request goes through initData with page at 0, so each success replaces the rows, and each
 * response clears the layout's indicators. The request is sent without a connectivity check.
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
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.TranslucentActivity;
import com.elretro.yfjr.adapter.RepayOrderAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.TransRecord;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Lists orders of type 6 from the shared orders endpoint with pull-to-refresh. Load-more is
 * off.
 */
public class Loanmg3Frag extends BaseFragment implements OnRefreshListener{
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target) private RecyclerView recyclerView;
    private List<TransRecord.TransRecordlist> lists = new ArrayList<>();
    private RepayOrderAdapter adapter;
    /**
     * page is the currentPage sent and stays 0 here, since nothing raises it. rows is the
     * pageSize, so only the first 10 orders are requested.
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
        initStatusView("没有还款记录",swipeToLoadLayout,onRetryListener);
        autoRefresh();
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    /**
     * Used at startup and by the retry hook. Posting lets init return before the spinner shows and
     * the request is sent.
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

    /**
     * The parameters are the same as in the other order list apart from orderType 6.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", AppSetting.getInstance().getAccountId());
        params.put("orderType", 6);
        params.put("currentPage",page);
        params.put("pageSize",rows);
        OkGoReq.getInstance().Post("https://www.lender.example/api/account/orders", params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------------交易记录onSuccess1:" + s);
                TransRecord transRecords = JSON.parseObject(s, TransRecord.class);
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                switch (transRecords.code) {
                    case 0:
                        if (transRecords.list != null && transRecords.list.size() > 0) {
                            // page is only ever 0 in this class, so a success with rows always
                            // clears and refills lists.
                            if (page == 0) {
                                lists.clear();
                                lists.addAll(transRecords.list);
                                adapter.setNewData(lists);
                            } else if (page > 0) {
                                adapter.addData(transRecords.list);
                            }
                        } else {
                            // On an empty refresh the old rows are cleared first, so stale orders
                            // do not stay under the empty view.
                            if (page == 0) {
                                lists.clear();
                                adapter.setNewData(lists);
                            }
                            // For example, page 0 with an empty list clears lists, its size
                            // becomes 0 and the empty state shows. A null list shows it whatever
                            // lists holds.
                            if (transRecords.list == null || lists.size() == 0) {
                                statusLayout.showEmpty();
                            }
                        }
                        break;
                    case 9999:
                        // For code 9999 the server's message is shown as a short toast, and the
                        // current rows stay in place.
                        ToastUtil.showShortToast(transRecords.message);
                        break;
                    case 401:
                        // A 401 code opens TranslucentActivity; any other code only resets the
                        // indicators.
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
        // The reset keeps the request on the first page.
        page = 0;
        initData();
    }
}
