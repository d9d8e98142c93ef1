/*
 * Shows a pull-to-refresh list of loan application records, fetched with a single GET request and
 * parsed with fastjson. init wires the RecyclerView and adapter and registers this fragment for
 * pull-down refresh. It also sets up the status view, whose retry re-runs autoRefresh, and then
 * starts the first load. Every load goes through initData: when offline it writes an "onstage"
 * flag and shows the settings status, and otherwise a code 0 response replaces the shared list on
 * page 0 or appends to it on later pages. The refresh and load-more indicators are cleared in both
 * network callbacks and again on pause.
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.LoanMgAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.bean.Loanmg;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 申请
 */
public class LoanmgFrag extends BaseFragment implements OnRefreshListener {

    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;

    private LoanMgAdapter adapter;
    /**
     * The same list instance is given to the adapter, so clearing and refilling it before
     * setNewData keeps the list and the displayed rows in step.
     */
    private List<Loanmg.Loanmgdata> lists = new ArrayList<>();
    /**
     * page 0 means a fresh load that replaces the rows; autoRefresh and onRefresh both set it back
     * to 0 before loading.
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
        // Retry goes through autoRefresh rather than initData, so the spinner is shown and page is
        // reset exactly as on the first load.
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        // The status view must exist before autoRefresh runs, because the success callback calls
        // statusLayout.showEmpty without a null check.
        initStatusView("没有申请中", swipeToLoadLayout, onRetryListener);
        autoRefresh();
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-down refresh is active here; swipe-up load-more is switched off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    /**
     * Posting to the layout defers the work until the view has been attached and laid out, so
     * setRefreshing(true) can actually show the indicator before the load starts.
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
        adapter = new LoanMgAdapter(lists, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // When scrolling stops and the list cannot move further down (direction 1 is downward),
        // the layout is put into its loading-more state.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }


    private void initData() {
        // Offline, dismissLogoLoading always runs, but the preference write and the settings
        // status happen only once statusLayout exists; commit writes the preference synchronously.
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
            // Tagging the request with this fragment lets OkGo cancel it by that tag.
            GetRequest s = OkGo.get("https://www.lender.example/api/loan/account/apply").tag(this);
            s.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------------申请中onSuccess1:" + s);
                    // Both indicators are stopped before parsing, so they stop whatever the body
                    // turns out to contain.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    Loanmg loanmg = JSON.parseObject(s, Loanmg.class);
                    // Only code 0 touches the list; any other code leaves the rows and the status
                    // view as they were.
                    if (loanmg.code == 0) {
                        if (loanmg.data != null && loanmg.data.size() > 0) {
                            if (page == 0) {
                                lists.clear();
                                lists.addAll(loanmg.data);
                                adapter.setNewData(lists);
                            } else if (page > 0) {
                                adapter.addData(loanmg.data);
                            }
                        } else if (page == 0 || loanmg.data == null || lists.size() == 0) {
                            if (page == 0) {
                                lists.clear();
                                adapter.setNewData(lists);
                            }
                            statusLayout.showEmpty();
                        }
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A failure only resets the indicators; the rows and the status view keep
                    // whatever they last showed.
                    super.onError(call, response, e);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    Log.i("aaaaaaaa", "---------------------申请中onSuccess1:" + e.getMessage());
                }
            });
        }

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


    /**
     * Any indicator still running is stopped so that it is not left spinning while the fragment is
     * not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("ChongZhiFragment2");
    }
}
