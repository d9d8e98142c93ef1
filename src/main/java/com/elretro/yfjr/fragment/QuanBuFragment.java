/*
 * Lists lendable projects in a refreshable, pageable RecyclerView that the user can show unsorted
 * or sorted by annualized return or by term, with the direction toggled on each tap. A tab choice
 * is stored in state as one of five codes, and each refresh, load-more, resume, broadcast or
 * handler message maps that code back to the same projectType/sort pair for getYCDData. Besides
 * the project list, getYCDData also fetches the account's assessment level and passes it to the
 * adapter. A background Runnable sends a message to the handler once per second so the adapter
 * rebinds its rows. The receiver and that loop are started in init and stopped in onDestroy.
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
import com.elretro.yfjr.activity.TranslucentActivity;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class QuanBuFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener,
        OnLoadMoreListener {

    private static final String TAG = "NewYiCheDaiFragment";
    @ViewInject(R.id.title1)
    private Button title1;
    @ViewInject(R.id.title2)
    private Button title2;
    @ViewInject(R.id.title3)
    private Button title3;
    @ViewInject(R.id.arrow_syl)
    private TextView arrow_syl;
    @ViewInject(R.id.arrow_deadline)
    private TextView arrow_qixian;

    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Gets this fragment as click listener and the handler, so item clicks come back to onClick
     * with the row bean set as the view's tag.
     */
    private ManageMoneyAdapter adapter;
    private IntentFilter intentFilter;
    private MyReceiver myReceiver;
    private Myaccount myaccount;

    /**
     * Selected tab index: 0 unsorted, 1 return, 2 term; whichSelected turns it into a state code.
     */
    private int currentTitleState = 0;
    /**
     * Tap counters for the return and term tabs; an odd count requests direction 2 and an even
     * count direction 1, and each tap increments its own counter.
     */
    private int shouyiCount = 1;
    private int qixianCount = 1;
    /**
     * Shared with the adapter and the timer Runnable; responses modify it in place, so the adapter
     * sees changes without being given a new list.
     */
    private List<InvestFrat.InvestFratList> quanbuList = new ArrayList<>();
    private int page = 0;
    private int rows = 10;
    private MyThread timeThread;
    /**
     * Current request code: 0 is (0,0), 1 is (1,1), 2 is (1,2), 3 is (2,1) and 4 is (2,2) as
     * (projectType, sort) for getYCDData.
     */
    private int state = 0;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    MyStatusView.onRetryClickLister onRetryListener;

    @Override
    public void init() {
        // Selecting tab 0 here sets state 0 and issues the first request, before the adapter and
        // status view are created below.
        whichSelected(currentTitleState);
        initViews();
        setListeners();
        intentFilter = new IntentFilter();
        intentFilter.addAction("touzi_success");
        intentFilter.addAction("alarm");
        myReceiver = new MyReceiver();
        // Registered on mContext and released in onDestroy; the listed actions trigger autoRefresh
        // through MyReceiver.
        mContext.registerReceiver(myReceiver, intentFilter);
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        initStatusView("没有相关记录", swipeToLoadLayout, onRetryListener);
        sharedPreferences = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        autoRefresh();
    }

    private void initViews() {
        // The handler is passed in, so the adapter can also post messages to it.
        adapter = new ManageMoneyAdapter(mContext, quanbuList, null, null, this, getActivity(), 0, handler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        //每秒通知一次适配器刷新
        timeThread = new MyThread(quanbuList);
        // Starts the once-per-second tick that keeps the adapter rebinding while the fragment
        // lives; it is ended only through endThread in onDestroy.
        new Thread(timeThread).start();
        //适配器刷新
        adapter.notifyDataSetChanged();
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

    private void autoRefresh() {
        // Resets state to 0 before posting, so a retry or broadcast reloads the unsorted list; the
        // tab buttons' selection is left as it was.
        state = 0;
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

    /**
     * Maps projectType to the sort field: 1 is annualizeReturn, 2 is term, and 0 sends no field
     * and forces sort to 2; for example, (2,1) sends sortField term with sortDirection 1. Page
     * values go out as strings.
     */
    private void getYCDData(int projectType, int sort) {
        try {
            if (!SystemUtil.isConnected(getActivity())) {
                dismissLogoLoading();
                if (statusLayout != null) {
                    SharedPreferences sp = getActivity().getSharedPreferences("config",
                            getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("onstage", true);
                    editor.commit();
                    statusLayout.showSetting();
                }
                // Returning here also skips the account request below, so it is only sent when the
                // device is online.
                return;
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 0);
                if (projectType != 0) {
                    map.put("sortField", projectType == 1 ? "annualizeReturn" : "term");
                } else {
                    sort = 2;
                }

                map.put("sortDirection", sort);
                map.put("currentPage", "" + page);
                map.put("pageSize", "" + rows);
                OkGoReq.getInstance().Post("https://www.lending.example/api/project/list", map,
                        new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                swipeToLoadLayout.setRefreshing(false);
                                swipeToLoadLayout.setLoadingMore(false);
                                InvestFrat investFrat = JSON.parseObject(s, InvestFrat.class);
                                switch (investFrat.code) {
                                    case 0:
                                        // Page 0 refills quanbuList and later pages append to it.
                                        // An empty page 0 shows the empty view without clearing
                                        // the rows already held, and an empty later page changes
                                        // nothing.
                                        if (investFrat.list != null && investFrat.list.size() > 0) {
                                            statusLayout.showContent();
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
                                        startActivity(TranslucentActivity.class);
                                        // The slide animation is applied right after the start
                                        // call so it covers the transition to the login-related
                                        // screen.
                                        getActivity().overridePendingTransition(R.anim.slide_right_in,
                                                R.anim.slide_left_out);
                                        break;
                                    case 9999:
                                        ToastUtil.showShortToast(investFrat.message);
                                        // An error message from the server both shows a toast and
                                        // switches the status view to empty.
                                        statusLayout.showEmpty();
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tagged with this fragment so OkGo can identify the call by tag; the response only
        // updates the adapter's assessment level and does not touch the list.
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
                                if (myaccount != null && myaccount.data != null &&
                                        myaccount.data.assessmentLevel != null) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myReceiver != null) {
            // Nulling the field after unregistering means a repeated onDestroy does not unregister
            // the same receiver twice.
            mContext.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
        if (timeThread != null) {
            // The flag is volatile, so the loop thread sees the change and stops after finishing
            // its current sleep; that sleep may still deliver one last message.
            timeThread.endThread = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While connected, each resume reloads page 0 for the current state and shows content
        // first; this adds to the loads already started by init.
        if (SystemUtil.isConnected(getActivity())) {
            statusLayout.showContent();
            //刷新数据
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
        View view = inflater.inflate(R.layout.fragment_quan_bu, container, false);
        return view;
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
                // The row's bean is read from the clicked view's tag, which the adapter must set
                // for itemView_ll views.
                InvestFrat.InvestFratList bean = (InvestFrat.InvestFratList) v.getTag();
                // Reads the time stored under the project id in config, or 0 if none is stored.
                // nowtLast is the whole minutes elapsed minus 5; for example, a stored time 7
                // minutes ago gives 420000 ms, then 7 minutes, then 2.
                long times = sharedPreferences.getLong(bean.id, 0);

                long nowt = new Date().getTime();
                long nowt2 = nowt - times;
                long nowtJ = (nowt2 / 1000) / 60;
                long nowtLast = nowtJ - 5;
                Log.i("aaaaaaaa", nowtLast + "---------------时间:" + times + "-------:" + nowt2);
                Intent intent;
                // Only investType 3 with at least five minutes elapsed opens the invest screen; 3
                // minutes ago gives -2 and opens the details. A missing time of 0 makes the
                // elapsed minutes huge, so type 3 then opens the invest screen.
                if (bean.investType == 3 && nowtLast >= 0) {
                    intent = new Intent(mContext, InvestActivity.class);
                } else {
                    intent = new Intent(mContext, NewNewProjectDetailActivity.class);
                }
                // The same id is passed under both id and Id, together with the click time in
                // milliseconds as a string.
                intent.putExtra("id", bean.id);
                intent.putExtra("Id", bean.id);
                intent.putExtra("nowtime", "" + new Date().getTime());
                getActivity().startActivity(intent);
                break;
        }
    }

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
            // With shouyiCount starting at 1, the first tap on the return tab is odd and requests
            // state 2 (direction 2). The counter then becomes 2, so the next tap requests state 1
            // (direction 1).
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
            // The term tab keeps its own counter, so switching between tabs does not reset either
            // tab's current direction.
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
        // Advances the page and re-requests with the current state's pair, so load-more keeps the
        // active sort.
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

    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("touzi_success".equals(intent.getAction()) || "alarm".equals(intent.getAction())) {
                //处理出借成功的逻辑
                autoRefresh();
            }
        }
    }

    class MyThread implements Runnable {
        volatile boolean endThread;
        List<InvestFrat.InvestFratList> lists;

        public MyThread(List<InvestFrat.InvestFratList> lists) {
            this.lists = lists;
        }

        @Override
        public void run() {

            // Sleeps one second before each message, so the first adapter rebind comes a second
            // after start; an interrupt is swallowed and the loop goes on.
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
        }
    }

    //handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                // Message 2 resets to the unsorted list at page 0; after state is set to 0, only
                // the first check below can match.
                case 2:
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
    public void onPause() {
        super.onPause();
        // Clears both indicators when the fragment pauses, so a spinner from an unfinished request
        // is not left showing when it returns.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("QuanBuFragment");
    }
}
