/*
 * Shows a paged list of projects of request type 1 in a RecyclerView with pull-to-refresh and
 * load-more, and lets the user switch between default, return-rate and term ordering. The state
 * field (0 to 4) holds the chosen ordering and page holds the zero-based page. Tabs, swipe
 * gestures, onResume, broadcasts and handler message 2 all turn state into a getYCDData call. When
 * online, getYCDData posts the list request, which replaces the list on page 0 or appends later
 * pages, and also fetches account data for the adapter. A worker runnable posts message 1 each
 * second to redraw the adapter until onDestroy stops it.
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewYiCheDaiFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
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

    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;

    /**
     * Selected title tab: 0 is default order, 1 is return rate and 2 is term. whichSelected reads
     * it.
     */
    private int currentTitleState = 0;
    /**
     * Parity counters for the return-rate and term tabs: odd means the next tap sorts descending
     * and even means ascending. Both start at 1, so the first tap on a tab sorts descending.
     */
    private int shouyiCount = 1;
    private int qixianCount = 1;
    /**
     * Backing list shared with the adapter and the timer runnable. Page-0 responses replace its
     * contents and later pages append to it.
     */
    private List<InvestFrat.InvestFratList> quanbuList = new ArrayList<>();
    private ManageMoneyAdapter adapter;
    /**
     * Zero-based page index sent as currentPage. Every reload resets it to 0, and only onLoadMore
     * increments it. rows is the page size.
     */
    private int page = 0;
    private int rows = 10;
    /**
     * Ordering code mapped to getYCDData arguments: 0 gives (0,0) default, 1 gives (1,1) return
     * ascending, 2 gives (1,2) return descending, 3 gives (2,1) term ascending and 4 gives (2,2)
     * term descending.
     */
    private int state = 0;
    private IntentFilter intentFilter;
    private MyReceiver myReceiver;
    private MyThread timeThread;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private Myaccount myaccount;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quan_bu, container, false);
    }

    @Override
    public void init() {
        // Selecting tab 0 issues the first default-order request. autoRefresh at the end requests
        // page 0 again with the refresh indicator shown.
        whichSelected(currentTitleState);
        initViews();
        setListeners();
        intentFilter = new IntentFilter();
        intentFilter.addAction("touzi_success");
        intentFilter.addAction("alarm");
        myReceiver = new MyReceiver();
        // Registered with mContext here and unregistered in onDestroy. Both actions trigger
        // autoRefresh.
        mContext.registerReceiver(myReceiver, intentFilter);
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();

            }
        };
        initStatusView("没有相关记录", swipeToLoadLayout, onRetryListener);
        // The same config preferences hold the per-project timestamps that onClick reads.
        sharedPreferences = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        autoRefresh();
    }

    MyStatusView.onRetryClickLister onRetryListener;

    private void initViews() {
        adapter = new ManageMoneyAdapter(mContext, quanbuList, null, null, this, getActivity(), 1, handler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The runnable gets the same list instance the adapter uses and runs on its own thread
        // until endThread is set.
        timeThread = new MyThread(quanbuList);
        new Thread(timeThread).start();
        adapter.notifyDataSetChanged();
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Direction 1 is downward. Once scrolling stops at the bottom, the layout is
                    // put into its loading-more state.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });

    }

    private void autoRefresh() {
        // state is reset before posting, so the posted run uses the default ordering unless state
        // changes before it runs.
        state = 0;
        // View.post queues the work on the UI thread. Until the layout is attached, the work waits
        // for attachment.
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
     * Bound to the looper of the thread that creates the fragment, so adapter updates from
     * messages run there. The adapter also receives this handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Message 1 comes from MyThread once per second and only redraws the rows.
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                // Message 2 forces state and page to 0, so it always reloads the first page in
                // default order.
                case 2:
                    Log.i("aaaaaaaa", "---------------出借列表1:");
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
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //1.收益率 2.期限
    private void getYCDData(int projectType, int sort) {
        // When offline, this shows the settings status view and returns, so neither request is
        // sent.
        try {
            if (!SystemUtil.isConnected(getActivity())) {
                dismissLogoLoading();
                if (statusLayout != null) {
                    SharedPreferences sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("onstage", true);//保存是否在出借页面
                    editor.commit();
                    statusLayout.showSetting();
                }
                return;
            }
            Map<String, Object> macp = new HashMap<String, Object>();
            macp.put("type", 1);//0全部  1易车贷 2月月升
            // projectType 0 sends no sortField and forces sort to 2. Type 1 sorts by
            // annualizeReturn and any other value sorts by term. Example: getYCDData(2, 1) sends
            // sortField term with sortDirection 1.
            if (projectType == 0) {
                sort = 2;//倒序排列
            } else {
                if (projectType == 1) {
                    macp.put("sortField", "annualizeReturn");
                } else {
                    macp.put("sortField", "term");
                }
            }
            macp.put("sortDirection", sort);//0,空:不排序 1:正序 2:倒序
            // The paging values are sent as strings.
            macp.put("currentPage", "" + page);
            macp.put("pageSize", "" + rows);
            OkGoReq.getInstance().Post("https://www.lender.example/api/project/list", macp, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------出借fragment:" + s);
                    // Both indicators are cleared whatever the response code, which ends either a
                    // refresh or a load-more.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    InvestFrat investFrat = JSON.parseObject(s, InvestFrat.class);
                    switch (investFrat.code) {
                        case 0:
                            if (investFrat.list != null && investFrat.list.size() > 0) {
                                statusLayout.showContent();
                                // Page 0 replaces the contents in place rather than assigning a
                                // new list. This keeps the instance shared with the adapter and
                                // MyThread.
                                if (page == 0) {
                                    quanbuList.clear();
                                    quanbuList.addAll(investFrat.list);
                                    adapter.notifyDataSetChanged();
                                } else if (page > 0) {
                                    quanbuList.addAll(investFrat.list);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty later page changes nothing, though page stays
                                // incremented. Only an empty first page shows the empty view.
                                if (page == 0)
                                    statusLayout.showEmpty();
                            }


                            break;
                        // Code 9999 shows the server message. Other codes leave the list as it is.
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
                    // Any transport error shows the retry view, and its click runs autoRefresh.
                    statusLayout.showRetry();
                }
            });

        } catch (Exception e) {
            // Exceptions while building or sending the list request are only printed, and the
            // account request below still runs.
            e.printStackTrace();
        }

        // This request is sent on every online list load and is tagged with this fragment. Its
        // result only updates the adapter's assessment level.
        OkGo.get("https://www.lender.example/api/account/auth?client=ANDROID").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------onSuccessaauth");
                myaccount = JSON.parseObject(s, Myaccount.class);
                // The callback stops if the body parses to null.
                if (myaccount == null) {
                    return;
                }
                switch (myaccount.code) {
                    case 0:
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // endThread is volatile, so the worker sees this write and leaves its loop after its
        // current sleep and one more message.
        if (timeThread != null) {
            timeThread.endThread = true;
        }
        // The null check and reset keep the receiver from being unregistered twice.
        if (myReceiver != null) {
            mContext.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return, this reloads page 0 with the current ordering if connected. When offline, the
        // status view is left unchanged.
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
        // Paired with onPageEnd in onPause for page tracking.
        MobclickAgent.onPageStart("NewYiCheDaiFragment");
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
                // Item rows carry their bean as the view tag.
                InvestFrat.InvestFratList bean = (InvestFrat.InvestFratList) v.getTag();
                Intent intent;
                // Reads a stored timestamp keyed by project id, or 0 when none is stored.
                long times = sharedPreferences.getLong(bean.id, 0);
                // This is the number of whole minutes since that timestamp, minus 5, so times2 >=
                // 0 means at least five minutes have passed. Example: a stamp 299 seconds old
                // truncates to 4 minutes, giving -1, which opens the detail screen. With no stamp,
                // the elapsed time is huge and the check passes.
                long times2 = ((new Date().getTime() - times) / 1000 / 60) - 5;
                Log.i("aaaaaaaa", times2 + "---------------时间:" + times + "-------:" + (new Date().getTime() - times));
                // Only investType 3 can open InvestActivity directly.
                if (bean.investType == 3 && times2 >= 0) {
                    intent = new Intent(mContext, InvestActivity.class);
                } else {
                    intent = new Intent(mContext, NewNewProjectDetailActivity.class);
                }
                intent.putExtra("id", bean.id);
                intent.putExtra("Id", bean.id);
                // nowtime carries the click time in milliseconds as a string.
                intent.putExtra("nowtime", "" + new Date().getTime());
                getActivity().startActivity(intent);
                break;
        }

    }

    /**
     * Marks the chosen tab, sets state and page, and fetches page 0. Return and term taps flip
     * their arrow image and counter each time, so repeated taps alternate the sort direction.
     * Example: shouyiCount 1 (odd) gives state 2 (descending) and becomes 2, so the next tap gives
     * state 1 (ascending).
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
        // Advances page before fetching and keeps the current ordering. A successful response is
        // appended.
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
        // Pull-to-refresh restarts at page 0 with the current ordering.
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
        // Clears both indicators so neither stays shown while the fragment is paused.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

        MobclickAgent.onPageEnd("NewYiCheDaiFragment");
    }

    //更新时间
    class MyThread implements Runnable {
        volatile boolean endThread;
        List<InvestFrat.InvestFratList> lists;

        public MyThread(List<InvestFrat.InvestFratList> lists) {
            this.lists = lists;
        }

        @Override
        public void run() {
            // Each pass sleeps one second and then sends a fresh message 1. Exceptions, including
            // interrupts, are swallowed and the loop continues.
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {

                }
            }
        }
    }

    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions reload page 0 through autoRefresh, and other actions are ignored.
            if ("touzi_success".equals(intent.getAction())) {
                autoRefresh();
            } else if ("alarm".equals(intent.getAction())) {
                autoRefresh();
            }
        }
    }
}
