/*
 * Shows the home screen as a six-column grid driven by one adapter. The adapter holds five local
 * banner entries plus data from four separate network requests: a recommended project list, a
 * turnover summary, one platform notice, and the account's assessment level. Each success callback
 * hands its piece to the adapter and calls notifyDataSetChanged, so the responses may arrive in
 * any order. A reload starts from onResume when the device is connected, from pull-to-refresh,
 * from an "alarm" broadcast caught by the inner receiver, or when the handler receives message 2.
 * The receiver is registered in init and unregistered in onDestroy, and the slider's auto-cycle is
 * started in onResume and stopped in onStop and onDestroy.
 */
package com.elretro.yfjr.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.GuideActivity;
import com.elretro.yfjr.adapter.HomeOneRecycleAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.bean.HomeHomeBean;
import com.elretro.yfjr.beans.InvestFrat;
import com.elretro.yfjr.beans.Myaccount;
import com.elretro.yfjr.beans.Pingtai;
import com.elretro.yfjr.beans.SystemMoney;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.UIAlertView;
import com.elretro.yfjr.weidget.MainmustTip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private boolean isXinShou = true;
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    /**
     * Built once in initViews and passed to the adapter; each entry carries a title and a drawable
     * resource id stored in its id field.
     */
    private List<HomeHomeBean.ObjBean.BannerListBean> bannerList;
    /**
     * Passed to the adapter in initViews; getHomeData refills this same instance in place instead
     * of assigning a new list, then notifies the adapter.
     */
    private List<InvestFrat.InvestFratList> loanList;
    /**
     * Cached so createView inflates the layout only once and reuses it afterwards.
     */
    private View rootView;
    @ViewInject(R.id.swiperefresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;
    private HomeOneRecycleAdapter adapter;
    private IntentFilter intentFilter;
    private HomeReceiver myReceiver;
    //更新当前界面的数据
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    getHomeData();//重新获取数据
                    break;
            }

            super.handleMessage(msg);
        }
    };
    private MyThread timeThread;

    @Override
    public void init() {
        // initViews must run first: it creates the lists and the adapter that the refresh listener
        // and the receiver reach through getHomeData.
        initViews();
        //注册广播
        intentFilter = new IntentFilter();
        intentFilter.addAction("alarm");
        myReceiver = new HomeReceiver();
        // Paired with the unregisterReceiver call in onDestroy, so every "alarm" broadcast reloads
        // the data while the fragment is alive.
        mContext.registerReceiver(myReceiver, intentFilter);
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // The spinner stays on while the requests run; only the project-list callbacks
                // turn it off, so it tracks that request alone.
                swipeRefreshLayout.setRefreshing(true);
                getHomeData();
            }
        });
        MainmustTip mainmustTip = new MainmustTip(mContext);
    }

    //请求首页数据
    private void getHomeData() {
        // Offline, no request is sent at all: the spinner is stopped and the user is offered the
        // network-settings dialog instead.
        if (!SystemUtil.isConnected(getActivity())) {
            swipeRefreshLayout.setRefreshing(false);
            showSetNetDialog();
        } else {
            // Asks for the first page (currentPage 0) of recommended projects with a page size of
            // two.
            HashMap<String, Object> hash = new HashMap<>();
            hash.put("recommend",true);
            hash.put("currentPage","0");
            hash.put("pageSize","2");
            OkGoReq.getInstance().Post("https://api.lending-app.example/api/project/list", hash, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa","---------------项目列表:" + s);
                    swipeRefreshLayout.setRefreshing(false);
                    // On code 0 with a non-empty list the loans are replaced; a null or empty list
                    // keeps the loans already shown. Code 9999 shows the server message, and any
                    // other code is ignored.
                    InvestFrat investFrat = JSON.parseObject(s, InvestFrat.class);
                    switch (investFrat.code) {
                        case 0:
                            if (investFrat.list != null && investFrat.list.size() > 0) {
                                loanList.clear();
                                loanList.addAll(investFrat.list);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case 9999:
                            ToastUtil.showShortToast(investFrat.message);
                            break;
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Log.i("aaaaaaaa", "---------------项目列表:" + e.getMessage());
                    // On failure only the spinner is reset; the loans already loaded stay visible.
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            //***********************成交金额************************
            GetRequest summary = OkGo.get("https://api.lending-app.example/api/system/summary").tag(this);
            summary.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa","---------------成交金额:" + s);
                    SystemMoney systemMoney = JSON.parseObject(s, SystemMoney.class);
                    switch (systemMoney.code) {
                        case 0:
                            adapter.setSystem(systemMoney);
                            adapter.notifyDataSetChanged();
                            break;
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Log.i("aaaaaaaa","---------------账户Exception" + e.getMessage());
                }
            });
            //***********************平台公告************************
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("accountId", AppSetting.getInstance().getAccountId());
            hashMap.put("type", 3);
            hashMap.put("currentPage", "0");
            hashMap.put("pageSize", "1");
            OkGoReq.getInstance().Post("https://api.lending-app.example/api/news/list", hashMap, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa", "---------------------平台公告onSuccess1:" + s);
                    Pingtai pingtai = JSON.parseObject(s, Pingtai.class);
                    switch (pingtai.code) {
                        case 0:
                            // An empty or missing list leaves whatever notice the adapter already
                            // holds.
                            if (pingtai.list != null && pingtai.list.size() > 0) {
                                adapter.Pingtai(pingtai);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Log.i("aaaaaaaa","---------------------平台公告onError:" + e.getMessage());
                }
            });
            //***********************实名认证auth************************
            GetRequest auth = OkGo.get("https://api.lending-app.example/api/account/auth?client=ANDROID").tag(this);
            auth.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("aaaaaaaa","---------------onSuccess" + "aauth");
                    Myaccount myaccount = JSON.parseObject(s, Myaccount.class);
                    switch (myaccount.code) {
                        case 0:
                            if (myaccount != null) {
                                if (myaccount.data != null) {
                                    if (myaccount.data.assessmentLevel != null) {
                                        adapter.assessmentLevel(myaccount.data.assessmentLevel);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            break;
                        case 9999:
                            // As with the project list, 9999 shows the server's message as a
                            // toast.
                            ToastUtil.showShortToast(myaccount.message);
                            break;
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Log.i("aaaaaaaa","---------------账户Exception" + e.getMessage());
                }
            });
        }
    }

    /**
     * The left button only closes the dialog; the right button opens the system network settings
     * and then closes it.
     */
    private void showSetNetDialog() {
        final UIAlertView isLogout = new UIAlertView(getActivity(), "提示", "当前网络不佳，前往设置中心", "取消", "确定");
        isLogout.show();
        isLogout.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                isLogout.dismiss();
            }

            @Override
            public void doRight() {
                setNetwork();
                isLogout.dismiss();
            }

        });

    }


    private void setNetwork() {
        // Stores onstage = true in the private "config" preferences before leaving for the
        // settings screen. commit writes synchronously, so the flag is saved before startActivity
        // runs.
        SharedPreferences sp = getActivity().getSharedPreferences("config", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("onstage", true);
        editor.commit();
        Intent intent = null;
        // Picks the screen by device: the Wi-Fi settings action for one specific manufacturer
        // string, the wireless settings action on API levels above 10, and otherwise an explicit
        // VIEW intent aimed at the settings app's WirelessSettings component.
        if (android.os.Build.MANUFACTURER.equals("Meizu")) {
            intent = new Intent("android.settings.WIFI_SETTINGS");
        } else {
            if (android.os.Build.VERSION.SDK_INT > 10) {
                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            } else {
                intent = new Intent();
                ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                intent.setComponent(component);
                intent.setAction("android.intent.action.VIEW");
            }
        }
        startActivity(intent);
    }

    private void initViews() {
        swipeRefreshLayout.setRefreshing(true);
        bannerList = new ArrayList<>();
        loanList = new ArrayList<>();
        // Two parallel arrays of five entries, and the loop bound 5 must match both lengths. Entry
        // i pairs title[i] with resin[i]; for example, index 4 pairs 运营公告 with home_banner9.
        String[] title = new String[]{"", "第一", "", "", "运营公告"};
        int[] resin = new int[]{R.mipmap.home_banne19, R.mipmap.home_banne1, R.mipmap.home_banner5, R.mipmap.home_banner6, R.mipmap.home_banner9};
        for (int i = 0; i < 5; i++) {
            HomeHomeBean.ObjBean.BannerListBean bannerListBean = new HomeHomeBean.ObjBean.BannerListBean();
            bannerListBean.setArticleTitle(title[i]);
            // The drawable resource id goes into the bean's id field rather than any server id.
            bannerListBean.setId(resin[i]);
            bannerList.add(bannerListBean);
        }
        // Vertical grid with six spans per row.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 6, GridLayoutManager.VERTICAL, false));
        adapter = new HomeOneRecycleAdapter(getActivity(), bannerList, loanList, this, getActivity(), handler);
        recyclerView.setAdapter(adapter);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断网络是否连接
        if (SystemUtil.isConnected(getContext())) {
            getHomeData();
        }
        // Analytics page timing starts here and ends in onPause.
        MobclickAgent.onPageStart("HomeFragment");
        // The adapter's slider field may still be null, so it is checked before auto-cycling
        // starts; cycling is stopped again in onStop.
        if (adapter != null && adapter.mSliderLayout != null) {
            adapter.mSliderLayout.startAutoCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears a spinner still running for a request whose callback has not yet arrived.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        MobclickAgent.onPageEnd("HomeFragment");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view may still be attached to its former parent. It is detached first because
        // returning a view that already has a parent makes the fragment's container add fail.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view whose id is not zhiyin_homefrag are ignored.
        switch (v.getId()) {
            /*新手指引*/
            case R.id.zhiyin_homefrag:
                startActivity(GuideActivity.class);
                break;
        }
    }

    @Override
    public void onStop() {
        if (adapter != null && adapter.mSliderLayout != null) {
            adapter.mSliderLayout.stopAutoCycle();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null && adapter.mSliderLayout != null) {
            adapter.mSliderLayout.stopAutoCycle();
        }
        // Releases the receiver registered in init.
        getActivity().unregisterReceiver(myReceiver);
    }

    /**
     * Until endThread is set, sends a message with what 1 to the handler about once per second.
     * Any exception, including an interrupt during sleep, is swallowed and the loop continues.
     */
    class MyThread implements Runnable {
        public boolean endThread = false;
        List<InvestFrat.InvestFratList> lists;

        public MyThread(List<InvestFrat.InvestFratList> lists) {
            this.lists = lists;
        }

        @Override
        public void run() {
            // 判断是否终止子线程
            while (!endThread) {
                try {
                    // 每隔1秒发送一次
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }
        }
    }

    //广播
    class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("alarm".equals(intent.getAction())) {
                swipeRefreshLayout.setRefreshing(true);
                getHomeData();
            }

        }

    }
}
