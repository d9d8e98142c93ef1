/*
 * Loads the account's recharge orders (orderType 1) into a pull-to-refresh list, as
 * ChongZhiFragment2 does, but asks for 10000 rows per page. After each non-empty page it sums the
 * amount of every record in lists and posts the result as a MessStringEvent on the default
 * EventBus. init wires the RecyclerView, adapter and listeners, then triggers the first load. A
 * refresh resets page to 0 and a load-more increments it before initData posts the request.
 * Responses with code 0 replace or append rows, 401 opens TranslucentActivity and 9999 shows the
 * server message. Offline and failed requests clear both indicators and switch the status view to
 * its setting or retry state.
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
import com.elretro.yfjr.adapter.DealRecord2Adapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.MessStringEvent;
import com.elretro.yfjr.beans.TransRecord;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.YFJRUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ChongZhiRecoderFrag extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Backing list shared by the adapter and the total loop; page 0 refills it in place.
     */
    private List<TransRecord.TransRecordlist> lists = new ArrayList<>();
    private DealRecord2Adapter adapter;
    /**
     * Zero-based index sent as currentPage; reset by refresh and retry, incremented by load-more.
     */
    private int page = 0;
    /**
     * Lets a single page carry up to 10000 orders, so the total computed after page 0 covers every
     * order that page returned.
     */
    private int rows = 10000;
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
     * Posted so it runs on the view's UI thread after the current pass; it shows the refresh
     * indicator and requests page 0 directly.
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
        adapter = new DealRecord2Adapter(lists, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 is downward: once scrolling stops at the bottom of the list, the
                // layout is put into its load-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    private void initData() {

        // Offline: both indicators are cleared here because no response callback will come to
        // clear them. "onstage" is then committed as true to the private "config" preferences and
        // the status view shows its setting state.
        if (!SystemUtil.isConnected(getActivity())) {
            dismissLogoLoading();
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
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
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // Only codes 0, 401 and 9999 are handled; any other code leaves the rows and
                    // the last posted total as they were.
                    switch (transRecord.code) {
                        case 0:
                            // A non-empty page replaces lists on page 0 or goes to the adapter's
                            // addData on later pages, and then the total is recomputed.
                            if (transRecord.list != null && transRecord.list.size() > 0) {
                                if (page == 0) {
                                    lists.clear();
                                    lists.addAll(transRecord.list);
                                    adapter.setNewData(lists);
                                } else if (page > 0) {
                                    adapter.addData(transRecord.list);
                                }
                                // Sum the amounts of all loaded records and publish the total
                                double lg = 0.0;
                                // The loop walks lists in order, adding each record's amount as a
                                // double. For example, amounts 100.0, 50.5 and 20.0 give 170.5,
                                // which is passed through YFJRUtil.change and turned into the
                                // event's string.
                                for (int tt = 0; tt < lists.size(); tt++) {
                                    lg = lg + lists.get(tt).amount;
                                }
                                // Posted after every non-empty page, so each refresh republishes
                                // the total; empty, error and offline outcomes post no event.
                                EventBus.getDefault().post(new MessStringEvent("" + YFJRUtil.change(lg)));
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
                    // On failure the retry action reloads from page 0 through autoRefresh.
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
        // Incremented before initData, so the request carries the next page number.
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
        // Stops any running indicator when the fragment pauses, before the analytics page timing
        // ends.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("ChongZhiFragment2");
    }
}
