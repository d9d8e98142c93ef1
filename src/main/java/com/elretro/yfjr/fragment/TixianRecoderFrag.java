/*
 * Lists the account's withdrawal orders (orderType 2) and reports the total of their amounts
 * through EventBus. init sets up the adapter, the listeners and a status view whose retry calls
 * autoRefresh. initData then posts the request using the shared page counter. Because pageSize is
 * 10000, a single request returns up to 10000 records. After each response that has rows, the code
 * sums the amount of every row in lists and posts the result as a MessStringEvent. Unlike
 * TiXianFragment, becoming visible does not start a reload here; loads come only from init,
 * refresh, retry and load-more.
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TixianRecoderFrag extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Backing list given to the adapter; the posted total is computed over its contents.
     */
    private List<TransRecord.TransRecordlist> lists = new ArrayList<>();

    private DealRecord2Adapter adapter;

    /**
     * Zero-based page index sent as currentPage: 0 replaces the rows, above 0 adds to them.
     */
    private int page = 0;
    /**
     * Large page size, so one request covers up to 10000 records and the total below spans all of
     * them.
     */
    private int rows = 10000;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tixian, container, false);
    }

    @Override
    public void init() {
        initRecycleView();

        setListener();

        // Retry goes through autoRefresh, so it restarts from page 0 with the spinner shown.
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
     * Posting defers the spinner and the request until the layout has been laid out; page is reset
     * inside the runnable so the first page is requested.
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

    private void initRecycleView()   {
        adapter = new DealRecord2Adapter(lists, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // When scrolling stops and the list cannot move further down (direction 1), the layout
        // enters its loading-more state, just as the pull-up gesture does.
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
        // No callback will stop the indicators on the offline path, so they are stopped here
        // before onstage is stored as true in the config preferences and the setting screen is
        // shown.
        if (!SystemUtil.isConnected(getActivity())) {
            //关闭加载的菊花
            dismissLogoLoading();
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
            if (statusLayout != null) {
                SharedPreferences sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("onstage", true);
                editor.commit();    //提交修改

                statusLayout.showSetting();
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            // accountId comes from the AppSetting singleton; currentPage and pageSize carry the
            // paging state.
            params.put("accountId", AppSetting.getInstance().getAccountId());
            params.put("orderType", 2);                //订单类型 2：提现
            params.put("currentPage", page);
            params.put("pageSize", rows);
            OkGoReq.getInstance().Post("https://www.lending.example/api/account/orders", params, new StringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {

                    Log.i("aaaaaaaa", "---------------------交易记录onSuccess1:" + result);

                    TransRecord record = JSON.parseObject(result, TransRecord.class);

                    // Indicators stop before the code is examined, so every response ends the
                    // spinner.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    switch (record.code) {
                        case 0:
                            if (record.list != null && record.list.size() > 0) {
                                // Page 0 replaces the rows, so the total below counts only this
                                // response's records; later pages go to the adapter's addData.
                                if (page == 0) {
                                    lists.clear();
                                    lists.addAll(record.list);
                                    adapter.setNewData(lists);
                                } else if (page > 0) {
                                    adapter.addData(record.list);
                                }
                                // 汇总全部记录金额并通知
                                double all_amount = 0;
                                for (int i = 0; i < lists.size(); i++) {
                                    all_amount += lists.get(i).amount;
                                }
                                EventBus.getDefault().post(new MessStringEvent(YFJRUtil.change(all_amount) + "" + ""));
                            } else if (record.list == null || lists.size() == 0 || page == 0) {
                                // An empty first page clears the rows and shows the empty view.
                                if (page == 0) {
                                    lists.clear();
                                    adapter.setNewData(lists);
                                }
                                // An empty later page while rows are shown skips this branch, so
                                // both the list and the last posted total stay as they were.
                                statusLayout.showEmpty();
                            }
                            break;
                        // Code 401 opens TranslucentActivity and 9999 toasts the server's message;
                        // any other code changes nothing besides stopping the spinners.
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
                    // After the base callback runs, the spinners stop, the status view offers
                    // retry, and the exception message is logged.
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
        // The counter advances before loading, so the next page is requested and its rows are
        // added.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the first page.
        page = 0;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page name ChongZhiFragment2 is used as it stands; onPause ends the same
        // name.
        MobclickAgent.onPageStart("ChongZhiFragment2"); //统计页面
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to the base class, so visibility changes do not reload this list.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Active indicators are cleared on pause so none remains showing when the fragment
        // returns.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("ChongZhiFragment2");
    }

    /**
     * Assigned in init and passed to initStatusView as the retry handler.
     */
    MyStatusView.onRetryClickLister onRetryListener;
}
