/*
 * Shows a paged list of platform announcements. It reloads from page 1 when the screen gains or
 * loses focus, on resume, on retry and on pull-to-refresh, and appends the next page when the list
 * is scrolled to its end. The shared page counter drives every request: refresh paths reset it to
 * 1 before calling initData, load-more increments it, and the success callback reads it again to
 * choose between replacing and appending rows. Requests go through OkGo, and responses are parsed
 * with fastjson into FwggBean. The status view switches between content, empty, retry and settings
 * states, and tapping a row opens its detail screen.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.FWGGAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.FwggBean;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 服务公告
 */

public class FWGGActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "FWGGActivity";
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    private FWGGAdapter adapter;
    /**
     * Backing list for the adapter. Page 1 refills it in place, and the item click handler reads
     * it to find the tapped row.
     */
    private List<FwggBean.ObjBean.RowsBean> lists=new ArrayList<>();
    /**
     * Current 1-based page, sent with each request together with the page size in rows.
     */
    private int page=1;
    private int rows=10;
    MyStatusView.onRetryClickLister onRetryListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ViewUtils.inject(FWGGActivity.this);
        setListeners();
        initRecycleView();
        // Retry from the status view goes through autoRefresh, so the refresh indicator is shown
        // and paging restarts at page 1.
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                FWGGActivity.this.autoRefresh();
            }
        };
        // Sets up the status view around the swipe layout with the no-records text and the retry
        // hook above.
        initStatusView("没有相关记录", swipeToLoadLayout, onRetryListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost, so each change starts a
        // fresh page-1 load.
        autoRefresh();
    }

    private void autoRefresh() {
        // Posted to the view's message queue, so the indicator change and the load run on the UI
        // thread after any pending layout work.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                page=1;
                initData();
            }
        });
    }

    private void setListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initData() {

        // Offline: records the onstage flag in the config preferences, hides the logo loading and
        // shows the settings status instead of sending a request.
        if (!SystemUtil.isConnected(FWGGActivity.this)) {
            SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("onstage", true);
            editor.commit();
            dismissLogoLoading();
            statusLayout.showSetting();
        } else {
            // Sends the fixed announcement type together with the current page and the page size.
            OkGo.<String>post("https://192.168.10.101:3000/api/p2p/article_list")
                    .params("type", "平台公告")
                    .params("page", page)
                    .params("rows", rows)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            FwggBean fwggBean = JSON.parseObject(s, FwggBean.class);
                            dismissLogoLoading();
                            if (fwggBean.isStatus()) {
                                List<FwggBean.ObjBean.RowsBean> rowsBeans = fwggBean.getObj().getRows();
                                // For a non-empty result, page 1 replaces the whole list and later
                                // pages are appended through the adapter.
                                if (rowsBeans != null && rowsBeans.size() > 0) {
                                    if (page == 1) {
                                        Log.e(TAG, "onSuccess: page=="+page+"rowsBean的size=="+rowsBeans.size() );
                                        lists.clear();
                                        lists.addAll(rowsBeans);
                                        adapter.setNewData(lists);
                                    } else if (page > 1) {
                                        Log.e(TAG, "onSuccess: page=="+page+"rowsBean的size=="+rowsBeans.size() );
                                        adapter.addData(rowsBeans);
                                    }

                                } else {
                                    // An empty first page shows the empty state. An empty later
                                    // page leaves the list as it is, and only the indicators are
                                    // cleared below.
                                    if (1 == page) {
                                        statusLayout.showEmpty();
                                    } else if (page > 1) {
                                    }
                                }
                            } else {
                                // When the server reports a failed status, its message is shown
                                // and the retry view is offered.
                                ToastUtil.showShortToast(fwggBean.getMessage());
                                statusLayout.showRetry();
                            }
                            // Both indicators are cleared whichever branch ran above, so neither
                            // spinner stays on after a response.
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            dismissLogoLoading();
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            // A failed request also clears both indicators and falls back to the
                            // retry view.
                            statusLayout.showRetry();
                        }
                    });

        }
    }

    private void initRecycleView() {
        adapter = new FWGGAdapter(lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The list is treated as at its bottom when it is idle and cannot scroll further
                // down (direction 1 means down). The layout is then put into its load-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes lists directly. The detail screen receives title flag
                // 1, the row id and its add date.
                FwggBean.ObjBean.RowsBean bean = lists.get(position);
                int id = bean.getId();
                String date = bean.getAddDate();
                Intent intent = new Intent(FWGGActivity.this, FwggDetailActivity.class);
                intent.putExtra("title", 1);
                intent.putExtra("id", id);
                intent.putExtra("date", date);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline resume leaves the current status view untouched. Online resume shows the content
        // and reloads page 1.
        if (SystemUtil.isConnected(FWGGActivity.this)) {
            statusLayout.showContent();
            page = 1;
            initData();
        }
        MobclickAgent.onPageStart("FWGGActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page, so after page 1 this requests page 2, and the success branch
        // appends the rows instead of replacing them.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, so the success callback replaces the list.
        page = 1;
        initData();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Clears any visible indicator when leaving, so it is not left spinning while the screen
        // is paused.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("FWGGActivity");
        MobclickAgent.onPause(this);
    }
}
