/*
 * Lists the users the current user referred, with paging, and shows their total commission and
 * referral count. The totals are fetched once in onCreate. The list is fetched by
 * getRecommendRecord, driven by the shared page field: onResume (when connected) and
 * pull-to-refresh reset it to 1, and load-more increments it. A page-1 reply replaces the adapter
 * data and shows the empty status if it has no rows, while later pages append. Every reply or
 * error stops both spinners, and onPause stops them too.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InviteRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;


    @ViewInject(R.id.swipe_target)
    private RecyclerView recyclerView;

    /**
     * Page number sent with each list request. A value of 1 replaces the list and any higher value
     * appends. After two load-mores, page is 3, which requests the third batch of rows.
     */
    private int page = 1;
    /**
     * Page size sent as the rows parameter, fixed at 10.
     */
    private int rows = 10;

    @ViewInject(R.id.id_yongjin)
    private TextView tv_yongjin;// 合计佣金

    @ViewInject(R.id.id_recommend_num)
    private TextView tv_recommend_num; //合计推荐人数


    /** One row per referred user: the masked mobile and the registration date. */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(android.R.layout.simple_list_item_2, new ArrayList<JSONObject>()) {
        @Override
        protected void convert(BaseViewHolder holder, JSONObject row) {
            // Rows are the raw JSON objects from the reply, with no bean mapping. registerTime is
            // formatted by SystemUtil.stampToDate before it is shown.
            holder.setText(android.R.id.text1, row.getString("mobile"));
            holder.setText(android.R.id.text2, SystemUtil.stampToDate(row.getString("registerTime")));
        }
    };

    /**
     * Retry handler for the status view. It restarts the pull-to-refresh spinner instead of
     * calling the request directly.
     */
    MyStatusView.onRetryClickLister onRetryListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        ViewUtils.inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setListener();
        // Totals are fetched only here, so refreshing or resuming updates the list but not the
        // commission and count.
        getRecommendTotalData();

        onRetryListener = new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                autoRefresh();
            }
        };
        // Runs in onCreate, ahead of onResume, which calls the inherited statusLayout.showContent.
        initStatusView("没有相关记录",swipeToLoadLayout,onRetryListener);
        autoRefresh();
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void autoRefresh() {
        // Posting delays setRefreshing until the layout is attached. The layout's refresh then
        // calls onRefresh, which loads page 1.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Sends the token, page and rows. The reply's obj.rows array becomes the list data.
     */
    private void getRecommendRecord() {
        OkGo.<String>post("https://192.168.10.101:3000/api/p2p/get_recommend_list")//如果有参数,只需链式添加参数
                .params("token", AppSetting.getInstance().getToken())
                .params("page", page)// 第几页
                .params("rows", rows)// 读取多少条数据
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        boolean status = jsonObject.getBoolean("Status");
                        if (status) {
                            List<JSONObject> records = jsonObject.getJSONObject("obj").getJSONArray("rows").toJavaList(JSONObject.class);
                            // Page 1 replaces all data, so a refresh never duplicates rows, and an
                            // empty first page switches to the empty message. An empty later page
                            // appends nothing.
                            if (page == 1) {
                                adapter.setNewData(records);
                                if (records.isEmpty()) {
                                    statusLayout.showEmpty();
                                }
                            } else {
                                adapter.addData(records);
                            }
                        }
                        // Both spinners stop no matter which one started the request, and they
                        // also stop when Status is false, so the layout is not left spinning.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                });
    }

    private void getRecommendTotalData() {
        OkGo.<String>post("https://192.168.10.101:3000/api/p2p/get_recommend_totals")
                .params("token", AppSetting.getInstance().getToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        JSONObject jsonObject = JSON.parseObject(s);
                        if (jsonObject.getBoolean("Status")) {
                            JSONObject obj = jsonObject.getJSONObject("obj");
                            // Both values are read as integers and shown as plain decimal text.
                            // For example, 150 becomes "150".
                            int money = obj.getInteger("money");
                            int count = obj.getInteger("count");
                            tv_yongjin.setText("" + money);
                            tv_recommend_num.setText("" + count);
                        } else {
                            // Without an isLogin key, a failure shows nothing. With it, Message is
                            // toasted, and isLogin=false also opens TranslucentActivity.
                            if (jsonObject.containsKey("isLogin")) {
                                boolean isLogin = jsonObject.getBoolean("isLogin");
                                if(!isLogin){
                                    startActivity(TranslucentActivity.class);
                                    overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
                                }
                                ToastUtil.showShortToast(jsonObject.getString("Message"));
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (!SystemUtil.isConnected(InviteRecordActivity.this))
                            ToastUtil.showShortToast("当前网络不佳~");

                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 on every resume, but only while connected. Offline, the
        // rows already shown stay.
        if (SystemUtil.isConnected(this)){
            statusLayout.showContent();
            page = 1;
            getRecommendRecord();
        }
        //友盟统计
        MobclickAgent.onPageStart("InviteRecordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request so the callback treats the reply as an appended
        // page.
        page++;
        getRecommendRecord();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getRecommendRecord();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Spinners are cleared when the screen is left. A reply that arrives later still updates
        // the adapter.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        //友盟统计
        MobclickAgent.onPageEnd("InviteRecordActivity");
        MobclickAgent.onPause(this);
    }
}
