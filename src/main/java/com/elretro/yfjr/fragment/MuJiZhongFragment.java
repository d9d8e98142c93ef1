/*
 * Shows a pull-to-refresh, paged list of investment records requested with projectState 2, and
 * opens a project detail screen when a row is tapped. Refresh, auto-refresh and resume set page to
 * 0 before calling initData, while load-more, reached by pulling up or by scrolling to the bottom,
 * advances page first. initData reads page twice: once when it builds the request and again in its
 * callback, where page decides whether rows are replaced or appended. The lists field is shared
 * with the adapter and with the click handler, so a row is looked up by position in the same list
 * the adapter shows. When offline, a settings view is shown instead of sending a request.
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

public class MuJiZhongFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    private TouBiaoAdapter adapter;
    /**
     * Zero-based page index sent as currentPage; with rows fixed at 10, two load-mores after a
     * refresh request currentPage 2 with pageSize 10.
     */
    private int page = 0;
    private int rows = 10;
    /**
     * Backing list handed to the adapter; the click handler indexes into it, so it must hold the
     * same rows, in the same order, as the adapter displays.
     */
    List<BidManage.BidManageList> lists = new ArrayList<>();

    MyStatusView.onRetryClickLister onRetryListener;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mu_ji_zhong, container, false);
        return view;
    }

    @Override
    public void init() {
        initRecyclerView();
        setListener();
        // Retry from the status view reuses autoRefresh, so it shows the refresh indicator and
        // starts again from the first page.
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        initStatusView("没有相关记录",swipeToLoadLayout,onRetryListener);
        autoRefresh();
    }
    /**
     * init calls this before the first request, so adapter exists by the time the response
     * callback uses it.
     */
    private void initRecyclerView(){
        adapter = new TouBiaoAdapter(mContext,0,lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Only when scrolling has stopped and the list cannot move further down (direction
                // 1) is the layout put into its load-more state, the same state a pull-up gesture
                // enters.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);

                    }
                }
            }

        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes lists directly, which matches the adapter's rows because both
                // refer to the same list object (see the success callback).
                BidManage.BidManageList bidManage = lists.get(position);
                Intent intent = new Intent(getActivity(), NewNewProjectDetailActivity.class);
                intent.putExtra("id",bidManage.projectId);
                // nowtime carries the current epoch time in milliseconds as a decimal string.
                intent.putExtra("nowtime",""+new Date().getTime());
                getActivity().startActivity(intent);
            }
        });
    }
    /**
     * Sends one request for the current page. When offline it instead hides the logo loading,
     * stores onstage=true in the private config preferences and shows the settings view; the
     * preference write and the view change are skipped when statusLayout is null.
     */
    private void initData(){
        if(!SystemUtil.isConnected(getActivity())){
            dismissLogoLoading();
            if (statusLayout!=null) {
                SharedPreferences sp = getActivity().getSharedPreferences("config", getActivity().MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("onstage", true);
                // commit writes the preference synchronously, before the settings view is shown.
                editor.commit();
                statusLayout.showSetting();
            }
        }else {
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("projectState",2);
            hashMap.put("currentPage",page);
            hashMap.put("pageSize",rows);
            OkGoReq.getInstance().Post("https://www.lender.example/api/account/invest/records", hashMap, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------------投标管理onSuccess:" + s);
                    // Both indicators are stopped before the body is parsed, so they stop for
                    // every response code, including codes the switch ignores.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    BidManage bidManage = JSON.parseObject(s, BidManage.class);
                    switch (bidManage.code) {
                        case 0:
                            // A non-empty page 0 replaces all rows and a later page is appended.
                            // With a null list, an empty first page or nothing loaded, the empty
                            // view is shown; an empty later page keeps the rows already shown.
                            if (bidManage.list != null && bidManage.list.size() > 0) {
                                if (page == 0) {
                                    lists.clear();
                                    lists.addAll(bidManage.list);
                                    // setNewData makes lists the adapter's data object, so later
                                    // addData calls append into lists too and click positions stay
                                    // aligned.
                                    adapter.setNewData(lists);
                                } else if(page > 0) {
                                    // Example: page 1 returning 10 rows grows the shown list from
                                    // 10 to 20 entries.
                                    adapter.addData(bidManage.list);
                                }

                            } else if (page == 0 || bidManage.list == null || lists.size() == 0) {
                                if (page == 0) {
                                    lists.clear();
                                    adapter.setNewData(lists);
                                }
                                statusLayout.showEmpty();
                            }
                            break;
                        // 401 opens TranslucentActivity with a slide transition; rows already
                        // shown are kept.
                        case 401:
                            startActivity(TranslucentActivity.class);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            break;
                        // 9999 shows the empty view; any other code only stops the indicators.
                        case 9999:
                            statusLayout.showEmpty();
                            break;
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    statusLayout.showRetry();
                }
            });
        }
    }
    private void setListener(){
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, so initData both sends the new index and checks it
        // in the callback.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from the first page, so the callback replaces rows rather than
        // appending them.
        page = 0;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While connected, every resume shows the content view and requests the first page
        // again.
        if (SystemUtil.isConnected(mContext)) {
            statusLayout.showContent();
            page = 0;
            initData();
        }
        // Paired with onPageEnd in onPause under the same page name for analytics timing.
        MobclickAgent.onPageStart("MuJiZhongFragment");
    }

    /**
     * Posted to the layout's queue so the refreshing state is set after the current UI pass rather
     * than during init; it then resets page to 0 and requests the first page.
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
    @Override
    public void onPause() {
        super.onPause();
        //要先判断是否有加载loading 就先让它消失，否则会一直在转。
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("MuJiZhongFragment");
    }
}
