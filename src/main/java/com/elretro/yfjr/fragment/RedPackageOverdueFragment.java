/*
 * Shows the user's expired red-packet vouchers as a paged list. Each page of ten rows is requested
 * from the vouchers endpoint with type 3. init wires the list and the swipe layout's refresh and
 * load-more callbacks, then leaves the status view in its retry state until onResume reloads.
 * Refresh, retry, resume and load-more all go through initData, which reads the shared page field.
 * Page 1 replaces the contents of lists, later pages append to it, and the adapter reads lists
 * directly.
 */
package com.elretro.yfjr.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.RedPackageAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.bean.RedPackageBean;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 红包-过期的Fragment
 */
public class RedPackageOverdueFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;

    /**
     * Backs the adapter, so it is changed in place and never reassigned; every change is followed
     * by notifyDataSetChanged.
     */
    private List<RedPackageBean.ObjBean.RowsBean> lists = new ArrayList<>();
    private RedPackageAdapter adapter;

    /**
     * One-based page sent with each request: onRefresh, autoRefresh and onResume reset it to 1,
     * and onLoadMore raises it.
     */
    private int page = 1;
    private int rows = 10;

    MyStatusView.onRetryClickLister onRetryListener;

    @Override
    public void init() {
        initRecycleView();
        setListeners();

        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };

        initStatusView("当前没有过期红包",swipeToLoadLayout,onRetryListener);
        // The retry state stays until onResume, when online, switches to content and loads page 1.
        statusLayout.showRetry();
    }

    private void initRecycleView() {
        // The third argument is 2 here, while the used and unused lists pass 1 and 0.
        adapter = new RedPackageAdapter(mContext, lists, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires once scrolling stops with the list unable to move further down, so the
                // last row is in view. Putting the layout into its load-more state lets load-more
                // start without a pull-up gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    private void setListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Posting onto the layout's queue lets the retry click finish before the indicator is turned
     * on and page 1 is requested.
     */
    private void autoRefresh() {
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                page = 1;
                initData();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so after page 2 the next load-more asks for page 3, and page
        // keeps that value whatever the response.
        page++;
        initData();
    }


    private void initData() {
        // Offline, no request is sent: the "onstage" flag is stored in the "config" preferences
        // and the status view shows its settings state, provided statusLayout exists.
        if (!SystemUtil.isConnected(getActivity())) {
            dismissLogoLoading();
            if (statusLayout != null) {
                SharedPreferences sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putBoolean("onstage", true);
                edit.commit();
                statusLayout.showSetting();
            }
        } else {
            // Sends the stored token, type 3, the current page and the page size as POST
            // parameters.
            OkGo.post("https://192.168.10.101:3000/api/p2p/vouchers")
                    .params("token", AppSetting.getInstance().getToken())
                    .params("type", 3).params("page", page).params("rows", rows)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            RedPackageBean bean = JSON.parseObject(s, RedPackageBean.class);
                            if (bean.isStatus()) {
                                RedPackageBean.ObjBean objBean = bean.getObj();

                                // An empty first page switches to the empty view; an empty later
                                // page leaves the list as it was.
                                if (objBean.getRows().size() <= 0) {
                                    if (page == 1) {
                                        statusLayout.showEmpty();
                                    }
                                } else {
                                    // Clearing on page 1 makes a refresh replace old rows instead
                                    // of duplicating them; later pages go after the rows already
                                    // shown.
                                    if (page == 1) {
                                        lists.clear();
                                    }
                                    lists.addAll(objBean.getRows());
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A failed status is reparsed as a raw object to read isLogin.
                                // With isLogin true, or with no such key, the message is toasted
                                // and retry shown; with isLogin false nothing is shown here.
                                JSONObject jObject = JSON.parseObject(s);
                                if (jObject.containsKey("isLogin")) {
                                    boolean isLogin = jObject.getBoolean("isLogin");
                                    if (isLogin) {
                                        ToastUtil.showShortToast(bean.getMessage());
                                        statusLayout.showRetry();
                                    }
                                } else {
                                    ToastUtil.showShortToast(bean.getMessage());
                                    statusLayout.showRetry();
                                }
                            }
                            // Runs after every parsed response, so both indicators stop whichever
                            // of refresh or load-more started the request.
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    });
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, the status view is left as is; online, each resume shows content and reloads
        // page 1, dropping any later pages already loaded.
        if (SystemUtil.isConnected(mContext)) {
            statusLayout.showContent();
            page = 1;
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh or load-more animation still running when the fragment is paused.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout parameters; the inflated root is returned unattached.
        View view = inflater.inflate(R.layout.fragment_red_package_overdue, container, false);
        return view;
    }
}
