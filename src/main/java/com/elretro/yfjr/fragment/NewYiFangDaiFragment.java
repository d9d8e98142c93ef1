/*
 * Shows a pageable, pull-to-refresh list of investment projects with three header buttons: one
 * selects the default order and the other two toggle the sort direction by annual return or by
 * term. The field state (0 to 4) records the current ordering, and each reload path (header taps,
 * refresh, load more, resume, broadcasts, handler message 2) turns it into getYCDData's field and
 * direction arguments, sent with the shared page counter. getYCDData posts the list request,
 * replaces or extends quanbuList, and also fetches the account's assessment level for the adapter.
 * A background runnable ticks the handler once a second so rows redraw, and onDestroy stops it and
 * unregisters the receiver that init registers. Tapping a row opens an invest screen or a detail
 * screen, chosen by the item's type and a stored timestamp.
 */
package com.elretro.yfjr.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.InvestActivity;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
import com.elretro.yfjr.adapter.ManageMoneyAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.InvestFrat;
import com.elretro.yfjr.beans.Myaccount;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewYiFangDaiFragment extends BaseFragment implements View.OnClickListener,OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "NewYiCheDaiFragment";
    /**
     * Header selection index (0 default, 1 annual return, 2 term), passed to whichSelected on each
     * header click.
     */
    private int currentTitleState = 0;
    @ViewInject(R.id.title1)
    private Button title1;
    @ViewInject(R.id.title2)
    private Button title2;
    @ViewInject(R.id.title3)
    private Button title3;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    private ManageMoneyAdapter adapter;

    @ViewInject(R.id.arrow_deadline)
    private TextView arrow_qixian;
    @ViewInject(R.id.arrow_syl)
    private TextView arrow_syl;
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    private Myaccount myaccount;
    private IntentFilter intentFilter;
    private MyReceiver myReceiver;
    SharedPreferences.Editor editor;
    private MyThread timeThread;
    /**
     * Tap counter for the annual-return header; its parity picks the direction, and starting at 1
     * makes the first tap use direction 2.
     */
    private int shouyiCount = 1;
    private int qixianCount = 1;
    /**
     * Backing list shared with the adapter and MyThread; it is cleared and refilled in place, so
     * it must not be reassigned or the adapter would stop seeing updates.
     */
    private List<InvestFrat.InvestFratList> quanbuList = new ArrayList<>();

    /**
     * Zero-based page index sent as currentPage: reset to 0 on refresh or reorder, and incremented
     * by onLoadMore.
     */
    private int page = 0;
    private int rows = 10;

    @Override
    public void init() {
        // Issues the first list request for the default order before the adapter and listeners are
        // set up.
        whichSelected(currentTitleState);
        initViews();
        setListeners();
        intentFilter = new IntentFilter();
        intentFilter.addAction("touzi_success");
        intentFilter.addAction("alarm");
        myReceiver = new MyReceiver();
        // Both actions lead to autoRefresh; the receiver is unregistered in onDestroy.
        mContext.registerReceiver(myReceiver, intentFilter);
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        initStatusView("没有相关记录", swipeToLoadLayout, onRetryListener);
        // The same config preferences are read in onClick to look up a per-item timestamp.
        sharedPreferences = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        autoRefresh();
    }
    SharedPreferences sharedPreferences;

    private void initViews() {
        // The handler is handed to the adapter, so messages it sends reach handleMessage below.
        adapter = new ManageMoneyAdapter(mContext, quanbuList, null, null, this, getActivity(), 2, handler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Starts the once-a-second redraw ticker over the same list the adapter shows.
        timeThread = new MyThread(quanbuList);
        new Thread(timeThread).start();
        adapter.notifyDataSetChanged();
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down, the load-more state
                // is started, which drives the onLoadMore listener registered in setListeners.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {

                    swipeToLoadLayout.setLoadingMore(true);
                }

            }
        });
    }

    /**
     * 开始刷新
     */
    private void autoRefresh() {
        // Resets to the default ordering, so broadcasts and retry always reload with getYCDData(0,
        // 0).
        state = 0;
        // Posted to the layout so the refresh indicator is set after the view is ready.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                page = 0;
                if (state == 0) {
                    getYCDData(0, 0);
                }
                if (state == 1) {
                    getYCDData(1, 1);
                }
                if (state == 2) {
                    getYCDData(1, 2);
                }
                if (state == 3) {
                    getYCDData(2, 1);
                }
                if (state == 4) {
                    getYCDData(2, 2);
                }
            }
        });
    }


    MyStatusView.onRetryClickLister onRetryListener;


    /**
     * The parameter state shadows the field: 0 means no sort field, 1 sorts by annualizeReturn, 2
     * by term; sortstate is the direction sent. Examples: (0,0) sends direction 2 with no field,
     * and (2,1) sends field term with direction 1.
     */
    private void getYCDData(int state, int sortstate) {
        try {
            // When offline, a flag is saved, the setting view is shown and the method returns, so
            // neither request below is sent.
            if (!SystemUtil.isConnected(getActivity())) {
                dismissLogoLoading();
                if (statusLayout != null) {
                    SharedPreferences sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("onstage", true);
                    editor.commit();
                    statusLayout.showSetting();
                }
                return;
            }

            HashMap map = new HashMap();

            map.put("type", 2);
            if (state != 0) {
                map.put("sortField", state == 1 ? "annualizeReturn" : "term");
            } else {
                // The default order always sends direction 2, whatever sortstate was passed.
                sortstate = 2;
            }

            map.put("sortDirection", sortstate);
            // page and rows are sent as strings; with rows 10, page 2 asks for the third block of
            // ten.
            map.put("currentPage", "" + page);
            map.put("pageSize", "" + rows);

            String url = "https://www.lending.example/api/project/list";
            OkGoReq.getInstance().Post(url, map, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------出借fragment:" + s);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);

                    InvestFrat investFrat = JSON.parseObject(s, InvestFrat.class);
                    // Codes other than 0, 401 and 9999 are ignored after the spinners stop.
                    switch (investFrat.code) {
                        case 0:
                            if (investFrat.list != null && investFrat.list.size() > 0) {
                                statusLayout.showContent();
                                // Page 0 replaces the list; later pages append, so a load more
                                // with an empty result leaves the current items and shows no empty
                                // view.
                                if (page == 0) {
                                    quanbuList.clear();
                                    quanbuList.addAll(investFrat.list);
                                    adapter.notifyDataSetChanged();
                                } else if (page > 0) {
                                    quanbuList.addAll(investFrat.list);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (page == 0) {
                                    statusLayout.showEmpty();
                                }
                            }
                            break;
                        case 401:
                            showLogTipDialog();
                            break;
                        case 9999:
                            ToastUtil.showShortToast(investFrat.message);
                            break;
                    }


                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    Log.i("aaaaaaaa", "---------------出借fragment:" + e.getMessage());
                    statusLayout.showRetry();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs on every list fetch, including load more; the tag lets OkGo cancel it by this
        // fragment.
        OkGo.get("https://www.lending.example/api/account/auth?client=ANDROID")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.i("aaaaaaaa", "---------------onSuccessaauth");
                        myaccount = JSON.parseObject(s, Myaccount.class);
                        if (myaccount == null) {
                            return;
                        }
                        switch (myaccount.code) {
                            case 0:
                                // Only a successful response with an assessment level updates the
                                // adapter; otherwise the previous level stays.
                                if (myaccount != null && myaccount.data != null && myaccount.data.assessmentLevel != null) {
                                    adapter.assessmentLevel(myaccount.data.assessmentLevel);
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case 9999:
                                ToastUtil.showShortToast(myaccount.message);
                                break;
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa", "---------------账户Exception" + e.getMessage());
                    }
                });
    }

    private void setListeners() {

        title1.setOnClickListener(this);
        title2.setOnClickListener(this);
        title3.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

    }

    // Posts a tick to the handler every second so the list items redraw.
    class MyThread implements Runnable {
        volatile boolean endThread;
        /**
         * Holds the list reference but only posts messages; the redraw is done by the handler on
         * the main thread.
         */
        List<InvestFrat.InvestFratList> lists;

        public MyThread(List<InvestFrat.InvestFratList> lists) {
            this.lists = lists;

        }

        @Override
        public void run() {
            while (true) {
                try {
                    if (endThread) {
                        break;
                    }
                    Thread.sleep(1000);
                    android.os.Message message = new android.os.Message();
                    message.what = 1;
                    handler.sendMessage(message);

                } catch (Exception e) {

                }
            }
        }
    }


    private int state = 0;
    /**
     * Runs on the thread that created the fragment; message 1 redraws rows and message 2 reloads
     * the first page in the default order.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    Log.i("aaaaaaaa", "---------------出借列表2:");
                    // Because state is set to 0 just before, only the getYCDData(0, 0) branch runs
                    // here.
                    state = 0;
                    page = 0;
                    if (state == 0) {
                        getYCDData(0, 0);
                    }
                    if (state == 1) {
                        getYCDData(1, 1);
                    }
                    if (state == 2) {
                        getYCDData(1, 2);
                    }
                    if (state == 3) {
                        getYCDData(2, 1);
                    }
                    if (state == 4) {
                        getYCDData(2, 2);
                    }

                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker and drops pending ticks so no redraw reaches a destroyed adapter.
        if (timeThread != null) {
            timeThread.endThread = true;
        }
        handler.removeCallbacksAndMessages(null);
        if (myReceiver != null) {
            mContext.unregisterReceiver(myReceiver);
            // Nulling the receiver keeps a second onDestroy from unregistering it twice.
            myReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 0 in the current ordering each time the fragment resumes while online, so
        // returning from an invest screen shows fresh data.
        if (SystemUtil.isConnected(getActivity())) {
            statusLayout.showContent();
            page = 0;
            if (state == 0) {
                getYCDData(0, 0);
            }
            if (state == 1) {
                getYCDData(1, 1);
            }
            if (state == 2) {
                getYCDData(1, 2);
            }
            if (state == 3) {
                getYCDData(2, 1);
            }
            if (state == 4) {
                getYCDData(2, 2);
            }
        }
        MobclickAgent.onPageStart("QuanBuFragment");
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quan_bu, container, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title1:
                currentTitleState = 0;
                whichSelected(currentTitleState);
                break;
            case R.id.title2:
                currentTitleState = 1;
                whichSelected(currentTitleState);
                break;
            case R.id.title3:
                currentTitleState = 2;
                whichSelected(currentTitleState);
                break;


            case R.id.itemView_ll:
                InvestFrat.InvestFratList bean = (InvestFrat.InvestFratList) v.getTag();
                // Timestamp saved under the item's id in config preferences, or 0 if none is
                // stored.
                long times = sharedPreferences.getLong(bean.id, 0);
                long now = new Date().getTime();
                // 这是算时间  以分钟做单位
                long abtime = (now - times) / 1000 / 60 - 5;
                Log.i("aaaaaaaa", abtime + "---------------时间:" + times + "-------:" + (now - times));

                Intent newPhInkeng;
                // Items of investType 3 go straight to InvestActivity once at least five minutes
                // have passed (or none was stored); all others, and type 3 within the five
                // minutes, open the detail screen.
                if (bean.investType == 3 && abtime >= 0) {
                    newPhInkeng = new Intent(mContext, InvestActivity.class);
                } else {
                    newPhInkeng = new Intent(mContext, NewNewProjectDetailActivity.class);
                }
                // The id is put under both "id" and "Id", with the click time in milliseconds as a
                // string.
                newPhInkeng.putExtra("id", bean.id);
                newPhInkeng.putExtra("Id", bean.id);
                newPhInkeng.putExtra("nowtime", "" + new Date().getTime());

                getActivity().startActivity(newPhInkeng);
                break;

        }
    }





    /**
     * Sets the header selection, resets to page 0 and fetches. Repeated taps on the same header
     * toggle direction by counter parity: the first annual-return tap (count 1, odd) uses state 2
     * and direction 2; the next (count 2) uses state 1 and direction 1.
     */
    private void whichSelected(int currentTitleState) {
        if (currentTitleState == 0) {
            title1.setSelected(true);
            title3.setSelected(false);
            title2.setSelected(false);
            page = 0;
            state = 0;
            getYCDData(0, 0);
        } else if (currentTitleState == 1) {
            title1.setSelected(false);
            title3.setSelected(false);
            title2.setSelected(true);
            if (shouyiCount % 2 == 0) {
                arrow_syl.setBackgroundResource(R.mipmap.arrow_blue_gray);
                page = 0;
                state = 1;
                getYCDData(1, 1);
                shouyiCount++;
            } else {
                arrow_syl.setBackgroundResource(R.mipmap.arrow_gray_blue);
                page = 0;
                state = 2;
                getYCDData(1, 2);
                shouyiCount++;
            }
        } else if (currentTitleState == 2) {
            title1.setSelected(false);
            title3.setSelected(true);
            title2.setSelected(false);
            if (qixianCount % 2 == 0) {
                arrow_qixian.setBackgroundResource(R.mipmap.arrow_blue_gray);
                page = 0;
                state = 3;
                getYCDData(2, 1);
                qixianCount++;
            } else {
                arrow_qixian.setBackgroundResource(R.mipmap.arrow_gray_blue);
                page = 0;
                state = 4;
                getYCDData(2, 2);
                qixianCount++;
            }
        }
    }


    @Override
    public void onLoadMore() {
        // Advances the page before fetching, so the success branch appends; the page is not rolled
        // back if the request fails.
        page++;

        if (state == 0) {
            getYCDData(0, 0);
        }
        if (state == 1) {
            getYCDData(1, 1);
        }
        if (state == 2) {
            getYCDData(1, 2);
        }
        if (state == 3) {
            getYCDData(2, 1);
        }
        if (state == 4) {
            getYCDData(2, 2);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current ordering and only restarts from page 0.
        page = 0;

        if (state == 0) {
            getYCDData(0, 0);
        }
        if (state == 1) {
            getYCDData(1, 1);
        }
        if (state == 2) {
            getYCDData(1, 2);
        }
        if (state == 3) {
            getYCDData(2, 1);
        }
        if (state == 4) {
            getYCDData(2, 2);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any spinner left running so it is not still shown when the fragment returns.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("NewYiFangDaiFragment");
    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both registered actions trigger the same reload, which resets to the default
            // ordering.
            if ("touzi_success".equals(intent.getAction()) || "alarm".equals(intent.getAction())) {
                autoRefresh();
            }
        }
    }

}
