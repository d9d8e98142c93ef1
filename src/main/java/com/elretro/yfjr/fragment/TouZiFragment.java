/*
 * Shows the user's paged order records in a RecyclerView inside a SwipeToLoadLayout, fetched by
 * POST ten rows at a time. The first init, pull-to-refresh, the retry button and becoming visible
 * each reset page to 0 and call initData, which replaces the list. Load-more increments page and
 * appends instead. initData reads page when it builds the request, and its success callback stops
 * both indicators before acting on the response code. Offline, it stores a preference flag and
 * shows the status layout's setting view instead of requesting. Tapping a row opens the project
 * detail screen for that record.
 */
package com.elretro.yfjr.fragment;

import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TouZiFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;

    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    private DealRecordAllAdapter adapter;

    /**
     * Backing list handed to the adapter; page 0 responses replace its whole content.
     */
    private List<TransRecord.TransRecordlist> lists = new ArrayList<>();
    /**
     * Zero-based page index sent as currentPage; rows is sent as pageSize.
     */
    private int page = 0;
    private int rows = 10;

    @Override
    public void init() {
        initRecycleView();
        setListener();
        // Retry from the status view repeats the same reset-and-fetch path as the first load.
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        initStatusView("没有出借记录", swipeToLoadLayout, onRetryListener);

        autoRefresh();
    }

    /**
     * 作用:为SwipeToLoadLayout控件设置监听事件
     */
    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(TouZiFragment.this);
        swipeToLoadLayout.setOnLoadMoreListener(TouZiFragment.this);
    }

    /**
     * 作用:SwipeToLoadLayout控件自动刷新数据
     */
    private void autoRefresh() {
        // Posted so it runs on the UI thread after init returns; it shows the refreshing
        // indicator, resets page to 0 and fetches.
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
        adapter = new DealRecordAllAdapter(lists, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // When scrolling stops and the list cannot scroll further down, it puts the layout into
        // its load-more state so a further page can be requested.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //是否滚动到最下方
                    boolean isBottom = !ViewCompat.canScrollVertically(recyclerView, 1);
                    if (isBottom) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from lists by adapter position, so lists must stay aligned with the
                // adapter's rows.
                TransRecord.TransRecordlist bean = lists.get(position);
                Intent intent = new Intent(getActivity(), NewNewProjectDetailActivity.class);
                // The project id goes under both "id" and "Id", with the current time in
                // milliseconds as a string under "nowtime"; nothing starts when the record has no
                // projectId.
                intent.putExtra("id", bean.projectId);
                intent.putExtra("Id", bean.projectId);
                intent.putExtra("nowtime", new Date().getTime() + "");
                if (bean.projectId != null) {
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    MyStatusView.onRetryClickLister onRetryListener;

    private void initData() {
        // Offline, no request is sent; the "onstage" flag is stored in the "config" preferences
        // and the setting view is shown, both only when statusLayout exists.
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
            HashMap<String, Object> hashMap = new HashMap<>();
            // The body carries the account, a fixed order type, the zero-based page and the page
            // size.
            hashMap.put("accountId", AppSetting.getInstance().getAccountId());
            hashMap.put("orderType", 3);
            hashMap.put("currentPage", page);
            hashMap.put("pageSize", rows);
            OkGoReq.getInstance().Post("https://www.lender.example/api/account/orders", hashMap, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------------交易记录onSuccess3:" + s);
                    TransRecord transRecord = JSON.parseObject(s, TransRecord.class);
                    // Both indicators stop before the code is examined, so every branch below,
                    // unknown codes included, leaves the layout idle.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    switch (transRecord.code) {
                        case 0: //成功
                            // An empty or missing list means the end of paging or no records. An
                            // empty list returned while rows are shown exits silently, e.g. page 2
                            // giving [] with 20 rows loaded; a null list or an empty first load
                            // shows the empty view.
                            if (transRecord.list == null || transRecord.list.size() <= 0) {
                                if (transRecord.list != null && lists.size() != 0) {
                                    return;
                                }

                                statusLayout.showEmpty();
                                return;
                            }


                            // Page 0 replaces the whole list; later pages append only the new
                            // rows.
                            if (page == 0) {
                                lists.clear();
                                lists.addAll(transRecord.list);
                                adapter.setNewData(lists);
                            } else if (page > 0) {
                                adapter.addData(transRecord.list);
                            }
                            break;

                        // 9999 shows the server's message and 401 opens TranslucentActivity; any
                        // other code does nothing beyond stopping the indicators.
                        case 9999:    // 失败
                            ToastUtil.showShortToast(transRecord.message);
                            break;

                        case 401:
                            startActivity(TranslucentActivity.class);
                            break;
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Any request failure stops both indicators and shows the retry view, whose
                    // button calls autoRefresh.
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
        // The page advances before the request is built, so initData asks for the next page.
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
        MobclickAgent.onPageStart("TouZiFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads from page 0, replacing the shown list.
        if (isVisibleToUser) {
            page = 0;
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running indicator while paused; the analytics page timing started in onResume
        // ends here.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("TouZiFragment");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tixian, container, false);
    }
}
