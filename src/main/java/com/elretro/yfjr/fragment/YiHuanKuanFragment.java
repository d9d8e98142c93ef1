/*
 * Shows a paged list of investment records requested with projectState 5 and drawn by the adapter
 * in type 3. The screen refreshes on pull, loads more at the bottom and falls back to empty, retry
 * or settings views. init sets up the list and listeners and starts a first-page load through
 * autoRefresh. Refresh, resume and retry go back to page 0, and load-more advances page. All of
 * them call initData, which reads page when the response arrives to decide whether to replace or
 * extend lists, the list the adapter and item clicks share.
 */
package com.elretro.yfjr.fragment;

import android.content.Context;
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

public class YiHuanKuanFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {


    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    /**
     * Created over lists with type 3. setNewData(lists) keeps it pointed at that same list.
     */
    private TouBiaoAdapter adapter;
    MyStatusView.onRetryClickLister onRetryListener;
    /**
     * Current page, sent as currentPage. It is reset to 0 by refresh, resume and retry and
     * incremented by load-more, and onSuccess checks it again to pick replace or append.
     */
    private int page = 0;
    /**
     * Rows per request, sent as pageSize. The third page is requested as currentPage=2 with
     * pageSize=10.
     */
    private int rows = 10;
    /**
     * Shared by the adapter and the item click handler, which looks rows up here by adapter
     * position.
     */
    List<BidManage.BidManageList> lists = new ArrayList<>();
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mu_ji_zhong, container, false);
    }

    @Override
    public void init() {
        initRecyclerView();
        setListener();
        // The retry button reuses autoRefresh, so a retry shows the refresh indicator and loads
        // page 0.
        onRetryListener=new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        // Sets up statusLayout before any load, since initData reports empty, retry and offline
        // states through it.
        initStatusView("没有相关记录",swipeToLoadLayout,onRetryListener);
        autoRefresh();
    }

    private void initRecyclerView() {
        adapter = new TouBiaoAdapter(mContext, 3,lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // True only once scrolling has stopped and the list cannot move further down.
                // Turning on loading-more then reaches onLoadMore through the listener set in
                // setListener.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Valid because lists holds the same rows, in the same order, as the adapter.
                BidManage.BidManageList bidManage=lists.get(position);
                Intent intent=new Intent(getActivity(), NewNewProjectDetailActivity.class);
                intent.putExtra("id",bidManage.projectId);
                // The click time in milliseconds goes to the detail screen as a string extra,
                // along with the project id.
                long nowtime = new Date().getTime();
                intent.putExtra("nowtime",nowtime+"");
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented first so the response for this request is appended rather than replacing the
        // list.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Page 0 tells onSuccess to clear lists before filling it.
        page = 0;
        initData();
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void autoRefresh() {
        // The runnable runs from the layout's message queue, after init has finished, and only
        // then shows the indicator and resets page.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                page = 0;
                initData();
            }
        });
    }

    private void initData() {
        // With no connection nothing is requested. The logo loader is hidden and, when
        // statusLayout is present, "onstage" is committed as true to the "config" preferences
        // before the settings view appears.
        if(!SystemUtil.isConnected(getActivity())){
            dismissLogoLoading();
            if (statusLayout!=null){
                SharedPreferences sp=getActivity().getSharedPreferences("config",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sp.edit();
                editor.putBoolean("onstage",true);
                editor.commit();
                statusLayout.showSetting();
            }
        }else {
            HashMap<String, Object> params = new HashMap<>();
            // projectState 5 is the only parameter that differs from the other record lists on
            // this endpoint.
            params.put("projectState",5);
            params.put("currentPage",page);
            params.put("pageSize",rows);

            OkGoReq.getInstance().Post("https://www.lendingapp.example/api/account/invest/records", params, new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------------投标管理onSuccess:"+s);
                    // Indicators stop first, whatever code the response carries.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    BidManage bidManage= JSON.parseObject(s,BidManage.class);
                    // Unlisted codes only stop the indicators and leave rows and status view
                    // unchanged.
                    switch (bidManage.code){
                        case 0:
                            // Page 0 replaces the rows and later pages append. An empty later page
                            // leaves existing rows; an empty first page or a null list shows the
                            // empty view.
                            if(bidManage.list != null && bidManage.list.size() > 0){
                                if (page==0){
                                    lists.clear();
                                    lists.addAll(bidManage.list);
                                    adapter.setNewData(lists);
                                }else if (page>0){
                                    adapter.addData(bidManage.list);
                                }
                            }else if(bidManage.list == null || lists.size()==0 || page==0){
                                if (page==0){
                                    lists.clear();
                                    adapter.setNewData(lists);
                                }
                                statusLayout.showEmpty();
                            }
                            break;
                        case 9999:
                            // 9999 switches to the empty view without clearing lists.
                            statusLayout.showEmpty();
                            break;
                        case 401:
                            // 401 starts TranslucentActivity with a right-to-left slide and leaves
                            // the list untouched.
                            startActivity(TranslucentActivity.class);
                            getActivity().overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
                            break;
                    }
                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // Any failure shows the retry view, and retrying reloads from the first page.
                    statusLayout.showRetry();
                }
            });
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume when connected, starting again from the first page.
        if (SystemUtil.isConnected(mContext)){
            statusLayout.showContent();
            page = 0;
            initData();
        }
        // Tracked as "YiHuanKuanFragment", matched by onPageEnd with the same name in onPause.
        MobclickAgent.onPageStart("YiHuanKuanFragment"); //统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        // Clears a running refresh or load-more indicator when the fragment pauses.
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("YiHuanKuanFragment");
    }
}
