/*
 * Shows a paged list of investment records, requested with projectState 4, with pull-to-refresh,
 * load-more when scrolling stops at the end, and a status view for the empty, retry and no-network
 * states. init sets up the RecyclerView, the SwipeToLoadLayout callbacks and the status view, then
 * posts a first refresh. Refresh, load-more, retry and each connected onResume all end in
 * initData, which sends page and rows and applies the reply in its callback. The page and lists
 * fields are shared by every path: a reply for page 0 replaces the rows, and a reply for a later
 * page is appended through the adapter. Tapping a row opens the project detail screen for that
 * record.
 */
package com.elretro.yfjr.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.elretro.yfjr.adapter.TouBiaoAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.BidManage;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements both swipe callbacks itself, so setListener can register this one instance for
 * pull-down and pull-up.
 */
public class HuanKuanZhongFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    /**
     * Created in initRecycerView over lists with mode 2; each reply either resets it with
     * setNewData or extends it with addData.
     */
    private TouBiaoAdapter adapter;
    /**
     * Kept as a field and passed to initStatusView; its retry runs the same posted refresh as the
     * first load.
     */
    MyStatusView.onRetryClickLister onRetryListener;
    /**
     * Zero-based page number sent as currentPage. It is reset to 0 by onRefresh, autoRefresh and
     * onResume, and raised by one in onLoadMore before the request.
     */
    private int page = 0;
    /**
     * Page size sent as pageSize, so each request asks for ten rows.
     */
    private int rows = 10;
    /**
     * Holds the rows of the latest first page; the click handler reads the tapped record from it
     * by adapter position.
     */
    List<BidManage.BidManageList> lists = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mu_ji_zhong, container, false);
    }

    @Override
    public void init() {
        // The adapter and listeners must exist before autoRefresh, called last, starts the first
        // request whose reply touches them.
        initRecycerView();
        setListener();
        onRetryListener  = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        // The text is what the status view shows for an empty list; the retry listener reloads
        // from page 0.
        initStatusView("没有相关记录",swipeToLoadLayout,onRetryListener);
        autoRefresh();
    }

    /**
     * Recycerview初始化，及加载更多监听初始化
     */
    private void initRecycerView() {
        adapter = new TouBiaoAdapter(mContext, 2,lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 tests downward scrolling, so this fires only once scrolling has
                // settled at the end of the list; the layout then reports the load-more state to
                // onLoadMore, which setListener registers.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        //item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on position being a valid index into lists.
                BidManage.BidManageList bidManage = lists.get(position);
                Intent intent = new Intent(getActivity(), NewNewProjectDetailActivity.class);
                intent.putExtra("id", bidManage.projectId);
                // nowtime is the click time, as a decimal string of epoch milliseconds.
                intent.putExtra("nowtime", "" + new Date().getTime());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * 网络请求数据
     */
    private void initData() {
        //判断有无网络
        if (!SystemUtil.isConnected(getActivity())) {
            // With no connection no request is made: the logo loader is dismissed and, when a
            // status layout exists, onstage is stored as true in the config preferences before the
            // settings view is shown.
            dismissLogoLoading();
            if (statusLayout!=null){
                SharedPreferences sp = getActivity().getSharedPreferences("config",
                        FragmentActivity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("onstage", true);
                // commit writes synchronously, so the flag is stored before showSetting runs.
                editor.commit();
                statusLayout.showSetting();
            }
        } else {
            HashMap<String, Object> params = new HashMap<>();
            // The filter is fixed; currentPage and pageSize come from page and rows. For example,
            // a first load followed by three load-mores sends currentPage 3 and pageSize 10.
            params.put("projectState",4);
            params.put("currentPage", page);
            params.put("pageSize", rows);
            OkGoReq.getInstance().Post("https://www.lender.example/api/account/invest/records",params, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa","---------------------投标管理onSuccess:"+s);
                    // Both spinners stop before the body is parsed, whichever one started this
                    // request and whatever code comes back.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    BidManage bidManage = JSON.parseObject(s, BidManage.class);
                    // Only codes 0, 9999 and 401 have branches; any other code leaves the rows as
                    // they were, with the spinners already stopped.
                    switch (bidManage.code) {
                        case 0:
                            if (bidManage.list != null && bidManage.list.size() > 0) {
                                // Page 0 comes from refresh, autoRefresh or onResume, so the rows
                                // are replaced; any later page is appended.
                                if (page == 0) {
                                    lists.clear();
                                    lists.addAll(bidManage.list);
                                    adapter.setNewData(lists);
                                } else if (page > 0) {
                                    adapter.addData(bidManage.list);
                                }
                            } else if (page == 0 || bidManage.list == null ||lists.size()==0) {//为空的时候显示。
                                if (page == 0) {
                                    lists.clear();
                                    adapter.setNewData(lists);
                                }
                                statusLayout.showEmpty();
                            }
                            break;
                        // 9999 shows the empty view, not the retry view.
                        case 9999:
                            statusLayout.showEmpty();
                            break;
                        case 401:
                            // 401 opens TranslucentActivity with a slide transition; the current
                            // rows stay as they are.
                            startActivity(TranslucentActivity.class);
                            getActivity().overridePendingTransition(R.anim.slide_right_in,
                                    R.anim.slide_left_out);
                            break;
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A failed request stops both spinners and switches to the retry view, whose
                    // button calls autoRefresh.
                    super.onError(call, response, e);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    statusLayout.showRetry();
                }
            });
        }
    }

    /**
     * 下拉刷新，上拉加载监听的初始化
     */
    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * recycleview自动刷新
     */
    private void autoRefresh() {
        // Posting to the layout defers the spinner and the request to the UI queue, so they run
        // after init or the retry handler has returned. page is reset inside the runnable, so the
        // request is for page 0.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                page = 0;
                initData();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so the first load-more after page 0 asks for page 1.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Pull-down restarts at page 0, so the reply replaces the rows.
        page = 0;
        initData();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests again from page 0 on every resume. On first display this runs as well as the
        // posted autoRefresh.
        if (SystemUtil.isConnected(mContext)) {
            // showContent clears any empty, retry or settings view before the reload; when
            // offline, nothing is requested here.
            statusLayout.showContent();
            page = 0;
            initData();
        }
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("HuanKuanZhongFragment"); //统计页面

    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops any spinner still running when the fragment pauses, so it is not left showing on
        // return.
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("HuanKuanZhongFragment");
    }
}
