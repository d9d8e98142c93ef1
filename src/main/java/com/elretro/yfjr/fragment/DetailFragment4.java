/*
 * Shows the invest records of one project as a paged list with a header row. init sets up two
 * RecyclerViews with their adapters and headers, then requests page 0. recyclerView2 with adapter3
 * is the list shown and filled, while recyclerView stays hidden. Each load-more callback advances
 * page and posts for the next eight rows, and an empty page ends paging. setTransId must be called
 * before init, because getData reads transId.data.id.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.DetailRecordAdapter;
import com.elretro.yfjr.adapter.InvestRecordAdapter;
import com.elretro.yfjr.adapter.InvestRecordAdapter2;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.bean.DetailInvestRecordBean;
import com.elretro.yfjr.beans.TouziRecord;
import com.elretro.yfjr.beans.TransId;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.VericalSecondRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DetailFragment4 extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @ViewInject(R.id.recylerView)
    private VericalSecondRecyclerView recyclerView;
    @ViewInject(R.id.recylerView2)
    private VericalSecondRecyclerView recyclerView2;
    @ViewInject(R.id.empty_view)
    private LinearLayout empty_ll;
    private DetailRecordAdapter adapter;
    private InvestRecordAdapter adapter2;
    private InvestRecordAdapter2 adapter3;
    int total;
    /**
     * Zero-based page number sent as currentPage; it is advanced before each load-more request.
     */
    private int page = 0;
    /**
     * Rows per page, sent as pageSize.
     */
    private int rows=8;
    private List<DetailInvestRecordBean.RowsBean> lists=new ArrayList<>();
    TransId transId;

    public void setTransId(TransId transId) {
        this.transId = transId;
    }
    @Override
    public void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));

        initAdapter();
        addHeadView();
        getData();

    }


    private void addHeadView() {

        // Each adapter gets its own inflated item_type1 header, since an Android View can have
        // only one parent.
        View headView=getActivity().getLayoutInflater().inflate(R.layout.item_type1, (ViewGroup) recyclerView.getParent(), false);
        adapter2.addHeaderView(headView);
        headView=getActivity().getLayoutInflater().inflate(R.layout.item_type1, (ViewGroup)recyclerView2.getParent(), false);
        adapter3.addHeaderView(headView);

    }



    private void initAdapter() {

        adapter2 = new InvestRecordAdapter(lists);
        adapter2.setOnLoadMoreListener(this, recyclerView);//设置上拉加载监听
        adapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter2);
        mCurrentCounter = adapter2.getData().size();
        // adapter3 starts with no rows; the first successful reply fills it.
        adapter3 = new InvestRecordAdapter2(null);
        adapter3.setOnLoadMoreListener(this, recyclerView2);//设置上拉加载监听
        adapter3.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView2.setAdapter(adapter3);
        mCurrentCounter = adapter3.getData().size();
        // Only recyclerView2 is visible at first; recyclerView and the empty view stay hidden.
        recyclerView2.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        empty_ll.setVisibility(View.GONE);
        adapter3.loadMoreEnd(mLoadMoreEndGone);//true为不现实加载更多的布局 false 则显示
    }
    private int mCurrentCounter = 0;
    private   boolean isErr=true;
    private boolean mLoadMoreEndGone = false;
    /**
     * Handles clicks on an R.id.foot_content view by loading the next page, the same way
     * onLoadMoreRequested does.
     */
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //上拉加载更多
                case R.id.foot_content:
                    page++;
                    getData();
                    break;
            }
        }
    };



    /**
     * Posts projectId, currentPage and pageSize as body params, with projectId also repeated in
     * the query string.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", transId.data.id);
        params.put("currentPage", page);
        params.put("pageSize", rows);
        OkGoReq.getInstance().Post("https://www.loanapp.example/api/project/invest/records?projectId=" + transId.data.id, params,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa","---------------出借记录:"+s+transId.data.id);
                        TouziRecord touziRecord = JSON.parseObject(s, TouziRecord.class);
                        switch (touziRecord.code) {
                            case 0:
                                // Page 0 replaces the current rows and allows loading more again,
                                // which initAdapter ended; later pages append to them.
                                if(touziRecord.list!=null&&touziRecord.list.size()>0){
                                    if (page == 0) {
                                        adapter3.setNewData(touziRecord.list);
                                    }else {

                                        adapter3.addData(touziRecord.list);
                                        adapter3.loadMoreComplete();
                                    }
                                }else{
                                    // A missing or empty list means there are no more pages, so
                                    // paging is ended.
                                    adapter3.loadMoreEnd(mLoadMoreEndGone);
                                    // Only an empty first page shows the empty view; a later empty
                                    // page keeps the rows already shown.
                                    if (page == 0) {
                                        recyclerView.setVisibility(View.GONE);
                                        empty_ll.setVisibility(View.VISIBLE);
                                    }
                                }

                                break;
                            // Code 9999 shows the server's message as a short toast; any other
                            // code is ignored.
                            case 9999:
                                ToastUtil.showShortToast(touziRecord.message);
                                break;

                            default:
                                break;
                        }
                    }

                    // Errors are only logged, and page keeps the value it was advanced to.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa","---------------出借记录:"+e.getMessage());

                    }
                });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_fragment4, container, false);
    }

    /**
     * BaseQuickAdapter calls this when the list is scrolled to its end; it moves to the next page
     * and requests it.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
