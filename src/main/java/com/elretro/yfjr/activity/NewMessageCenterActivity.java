/*
 * A paged message list screen. autoRefresh marks the user's messages as read on the server and,
 * when that call reports success, loads page 1 into a RecyclerView. Pull-to-refresh and load-more
 * gestures skip the read call and go straight to initData after setting page. page, rows and lists
 * are shared between these paths and the adapter. Each initData response either replaces or
 * appends rows depending on page, then stops both swipe indicators.
 */
package com.elretro.yfjr.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.MessageCenterAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.MessageBean;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewMessageCenterActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    private static final String TAG = "NewMessageCenterActivit";
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;
    private MessageCenterAdapter adapter;
    /**
     * One-based page number sent with each request. Refresh paths reset it to 1, and onLoadMore
     * raises it before loading.
     */
    private int page = 1;
    /**
     * Page size, sent as the "rows" parameter.
     */
    private int rows = 10;
    /**
     * Backing list given to the adapter. A page 1 response clears it and refills it.
     */
    private List<MessageBean.ObjBean.RowsBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message_center);
        ViewUtils.inject(this);
        setListeners();
        initRecycleView();
        // Retry reruns the full path: mark messages read, then reload page 1.
        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        initStatusView("没有相关记录",swipeToLoadLayout,onRetryListener);

    }


    MyStatusView.onRetryClickLister onRetryListener;

    /**
     * Posts the token to the read endpoint. Messages are fetched only when the response's Status
     * is true. On a false Status or an error, nothing is loaded.
     */
    private void setRead() {
        String Url = "https://192.168.10.101:3000/api/p2p/set_msg_read";
        PostRequest request = OkGo.post(Url)
                .params("token", AppSetting.getInstance().getToken());

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e(TAG, "onSuccess: 设置消息已读json===" + s);
                JSONObject json = JSON.parseObject(s);
                boolean status = json.getBoolean("Status");
                if (status) {
                    initData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost, because hasFocus is not
        // checked.
        autoRefresh();
    }

    private void initRecycleView() {
        adapter = new MessageCenterAdapter(lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

    }

    /**
     * Posting to the layout runs the body on the UI thread after pending layout work. Resetting
     * page to 1 makes the later response replace the list rather than append to it.
     */
    private void autoRefresh() {
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                page = 1;
                setRead();
            }
        });
    }

    private void initData() {
        // When offline, this stores "onstage" = true in the "config" preferences, hides the
        // loading view and shows the settings state. No request is sent.
        if (!SystemUtil.isConnected(NewMessageCenterActivity.this)) {
            SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("onstage", true);
            editor.commit();
            dismissLogoLoading();
            statusLayout.showSetting();
        } else {
            String token = AppSetting.getInstance().getToken();
            String Url = "https://192.168.10.101:3000/api/p2p/get_msg";

            PostRequest request = OkGo.post(Url)
                    .params("token", token)
                    .params("page", page)
                    .params("rows", rows);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    MessageBean messageBean = JSON.parseObject(s, MessageBean.class);
                    if (messageBean.isStatus()) {
                        List<MessageBean.ObjBean.RowsBean> rowsBeans = messageBean.getObj().getRows();
                        if (rowsBeans != null && rowsBeans.size() > 0) {
                            // Page decides the merge. With page 1, the list is cleared and
                            // refilled. After onLoadMore raises page to 2, up to 10 rows are
                            // appended after the existing ones.
                            if (1 == page) {
                                lists.clear();
                                lists.addAll(rowsBeans);
                                adapter.setNewData(lists);
                            } else if (page > 1) {
                                adapter.addData(rowsBeans);
                            }
                        } else {
                            // An empty first page shows the empty state. An empty later page
                            // changes nothing on screen.
                            if (1 == page) {
                                statusLayout.showEmpty();
                            } else if (page > 1) {
                            }
                        }
                    } else {
                        // A false Status shows the server's message and the retry state.
                        ToastUtil.showShortToast(messageBean.getMessage());
                        statusLayout.showRetry();
                    }
                    //刷新结束,标示
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    dismissLogoLoading();
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // On a network or parse error, the retry view is shown so the user can start
                    // autoRefresh again.
                    statusLayout.showRetry();

                }
            });
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // When connected, this reloads using whatever page value is current, so after a load-more
        // it fetches that later page again.
        if (SystemUtil.isConnected(NewMessageCenterActivity.this)) {
            statusLayout.showContent();
            initData();
        }
        MobclickAgent.onPageStart("NewMessageCenterActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onLoadMore() {
        // Incrementing before the request makes initData take the append branch.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Unlike autoRefresh, a manual refresh does not mark messages as read first.
        page = 1;
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This only stops the indicators. A response that arrives after pausing still updates the
        // list.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        MobclickAgent.onPageEnd("NewMessageCenterActivity"); //统计页面
        MobclickAgent.onPause(this);
    }
}
