/*
 * Lists loan payout records page by page, fetched from the account orders endpoint with order type
 * 4. Pull-to-refresh, the retry button, autoRefresh and becoming visible all reset page to 0 and
 * call initData. Scrolling to the bottom or pulling up increments page and calls initData again.
 * initData either marks the device as offline or posts the request; its callback replaces the list
 * for page 0, appends for later pages, and switches the status layout to empty or retry. The
 * shared page field is what tells the callback whether to replace or append.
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

//  放款记录
public class FkFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;

    private List<TransRecord.TransRecordlist> lists = new ArrayList();
    private DealRecordAllAdapter adapter;
    MyStatusView.onRetryClickLister onRetryListener;
    /**
     * Zero-based page index, sent as currentPage; rows is the page size, sent as pageSize.
     */
    private int page = 0;
    private int rows =10;


    @Override
    public void init() {
        // The recycler, listeners and status view are all set up before autoRefresh, since the
        // first load may switch statusLayout.
        initRecycleView();
        setListener();
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        initStatusView("没有放款记录",swipeToLoadLayout,onRetryListener);
        autoRefresh();

    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void autoRefresh() {
        // Posted to the layout's message queue rather than run inline; page is reset to 0 so that
        // the result replaces the list.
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
        adapter = new DealRecordAllAdapter(lists,6);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Direction 1 is downward: once scrolling stops and the list cannot move
                    // further down, the swipe layout is put into its load-more state, whose
                    // listener is onLoadMore.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);

                    }
                }
            }
        });
    }

    /**
     * 数据加载
     */
    private void initData() {
        // When offline, no request is sent; if statusLayout exists, the flag onstage is stored as
        // true in the config preferences and the status layout shows its settings view.
        if (!SystemUtil.isConnected(getActivity())) {
            dismissLogoLoading();
            if (statusLayout != null) {
                SharedPreferences sp = getActivity().getSharedPreferences("config", getActivity().MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("onstage", true);
                editor.commit();
                statusLayout.showSetting();
            }
        } else {

            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("accountId",AppSetting.getInstance().getAccountId());
            hashMap.put("orderType",4);
            hashMap.put("currentPage",page);
            hashMap.put("pageSize",rows);
            // The current page and page size travel as request fields, so page must already hold
            // the wanted index when this runs.
            OkGoReq.getInstance().Post("https://www.lender.example/api/account/orders", hashMap, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa","---------------------交易记录onSuccess2:"+s);
                    TransRecord transRecord = JSON.parseObject(s, TransRecord.class);
                    // Both spinners are stopped for every reply code, before the code is examined.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    switch (transRecord.code) {
                        case 0:
                            // A non-empty page 0 replaces the list, and a non-empty later page is
                            // appended through the adapter.
                            if (transRecord.list != null && transRecord.list.size()>0) {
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

                        // Code 401 opens TranslucentActivity and 9999 shows the server message;
                        // any other code leaves the list as it is.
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
                    // The retry view's button calls autoRefresh, which restarts from page 0.
                    statusLayout.showRetry();
                }
            });


        }

    }


    @Override
    public void onLoadMore() {
        // page is advanced before the request so that the callback appends instead of replacing.
        page = page + 1;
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
        MobclickAgent.onPageStart("TiXianFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            page=0;
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Any running spinner is stopped so it does not stay on while the page is away.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // This name matches the one passed to onPageStart in onResume, so analytics can pair the
        // two calls.
        MobclickAgent.onPageEnd("TiXianFragment");


    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tixian, container, false);
        return view;
    }

}
