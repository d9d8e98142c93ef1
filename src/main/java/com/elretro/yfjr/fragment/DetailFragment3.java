/*
 * Fetches the image records of one loan and shows them in a six-column grid, grouped into labelled
 * sections by record type. init starts the request. On a code 0 reply, getTypeDate sorts the
 * records into per-type buckets and collects the buckets in listAll. It also builds the parallel
 * text and textnumber lists for the non-empty buckets, and initRecyclerView then hands all of
 * these to DetailOneRecycleAdapter. setTransId must be called before init, and setProductType
 * before the reply arrives, since getData reads transId.data.loanId and the adapter receives
 * ProductType when the grid is built.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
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
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.DetailOneRecycleAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.DeilImage;
import com.elretro.yfjr.beans.TransId;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 资料
 */
public class DetailFragment3 extends BaseFragment {
    private static final String TAG = "DetailFragment3";
    @ViewInject(R.id.recylerView)
    private RecyclerView recyclerView;
    private DetailOneRecycleAdapter adapter;

    /**
     * Holds the 22 type buckets in a fixed order; a bucket's position here is the number stored in
     * textnumber for its section label.
     */
    private List<List<DeilImage.data>> listAll = new ArrayList<>();
    /**
     * Raw records of the latest reply; getTypeDate points this field at the reply's own list.
     */
    private List<DeilImage.data> lists = new ArrayList<>();
    /**
     * Buckets are named by position, not by type value: list1 to list6 hold types 1, 2, 4, 5, 3
     * and 6, while list11 to list28 hold the type of the same number.
     */
    private List<DeilImage.data> list1 = new ArrayList<>();
    private List<DeilImage.data> list2 = new ArrayList<>();
    private List<DeilImage.data> list3 = new ArrayList<>();
    private List<DeilImage.data> list4 = new ArrayList<>();
    private List<DeilImage.data> list5 = new ArrayList<>();
    private List<DeilImage.data> list6 = new ArrayList<>();
    private List<DeilImage.data> list11 = new ArrayList<>();
    private List<DeilImage.data> list12 = new ArrayList<>();
    private List<DeilImage.data> list13 = new ArrayList<>();
    private List<DeilImage.data> list14 = new ArrayList<>();
    private List<DeilImage.data> list15 = new ArrayList<>();
    private List<DeilImage.data> list16 = new ArrayList<>();
    private List<DeilImage.data> list17 = new ArrayList<>();
    private List<DeilImage.data> list18 = new ArrayList<>();
    private List<DeilImage.data> list21 = new ArrayList<>();
    private List<DeilImage.data> list22 = new ArrayList<>();
    private List<DeilImage.data> list23 = new ArrayList<>();
    private List<DeilImage.data> list24 = new ArrayList<>();
    private List<DeilImage.data> list25 = new ArrayList<>();
    private List<DeilImage.data> list26 = new ArrayList<>();
    private List<DeilImage.data> list27 = new ArrayList<>();
    private List<DeilImage.data> list28 = new ArrayList<>();
    /**
     * Section labels, one per non-empty bucket, added in listAll order.
     */
    private List<String> text=new ArrayList<>();
    /**
     * Parallel to text: the entry at each position is the listAll index of the bucket that the
     * label at the same position in text heads.
     */
    private List<Integer>  textnumber=new ArrayList<>();
    /**
     * Read only when initRecyclerView builds the adapter, so a value set later reaches only the
     * next grid built.
     */
    int  ProductType;
    public void setProductType(int productType) {
        ProductType = productType;
    }
    public void setTransId(TransId transId) {
        this.transId = transId;
    }

    /**
     * Must be set through setTransId before init, because getData builds the request path from
     * transId.data.loanId.
     */
    private TransId transId;
    @Override
    public void init() {
        // The grid is set up only once the reply arrives, so the RecyclerView has no adapter until
        // then.
        getData();

    }

    /**
     * Splits one reply into buckets by record type, labels each non-empty bucket and then builds
     * the grid. Records whose type is outside 1 to 6, 11 to 18 and 21 to 28 land in no bucket and
     * are not shown. Example: records of types 4, 4 and 11 put two items in list3 and one in
     * list11, so the labels for listAll positions 2 and 6 are added to text and 2 and 6 to
     * textnumber.
     */
    private void getTypeDate(DeilImage deil) {
        lists=deil.data;
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list11.clear();
        list12.clear();
        list13.clear();
        list14.clear();
        list15.clear();
        list16.clear();
        list17.clear();
        list18.clear();
        list21.clear();
        list22.clear();
        list23.clear();
        list24.clear();
        list25.clear();
        list26.clear();
        list27.clear();
        list28.clear();
        text.clear();

            for (int i = 0; i < lists.size(); i++) {
                DeilImage.data objBean = lists.get(i);
                // Types 3 and 4 cross over relative to the bucket names: type 4 fills list3 and
                // type 3 fills list5.
                int  FileType = objBean.type;

                if (FileType == 1) {
                    list1.add(objBean);
                } else if (FileType == 2) {
                    list2.add(objBean);
                } else if (FileType == 4) {
                    list3.add(objBean);
                } else if (FileType == 5) {
                    list4.add(objBean);
                } else if (FileType == 3) {
                    list5.add(objBean);
                } else if (FileType == 6) {
                    list6.add(objBean);
                } else if (FileType == 11) {
                    list11.add(objBean);
                } else if (FileType == 12) {
                    list12.add(objBean);
                } else if (FileType == 13) {
                    list13.add(objBean);
                } else if (FileType == 14) {
                    list14.add(objBean);
                } else if (FileType == 15) {
                    list15.add(objBean);
                } else if (FileType == 16) {
                    list16.add(objBean);
                } else if (FileType == 17) {
                    list17.add(objBean);
                } else if (FileType == 18) {
                    list18.add(objBean);
                } else if (FileType == 21) {
                    list21.add(objBean);
                } else if (FileType == 22) {
                    list22.add(objBean);
                } else if (FileType == 23) {
                    list23.add(objBean);
                } else if (FileType == 24) {
                    list24.add(objBean);
                } else if (FileType == 25) {
                    list25.add(objBean);
                } else if (FileType == 26) {
                    list26.add(objBean);
                } else if (FileType == 27) {
                    list27.add(objBean);
                } else if (FileType == 28) {
                    list28.add(objBean);
                }
            }
        // The add order fixes each bucket's listAll index, from 0 for list1 to 21 for list28; the
        // textnumber values below depend on it, so reordering these adds means renumbering them.
        listAll.add(list1);listAll.add(list2);
        listAll.add(list3);listAll.add(list4);
        listAll.add(list5);listAll.add(list6);
        listAll.add(list11);listAll.add(list12);
        listAll.add(list13);listAll.add(list14);
        listAll.add(list15);listAll.add(list16);
        listAll.add(list17);listAll.add(list18);
        listAll.add(list21);listAll.add(list22);
        listAll.add(list23);listAll.add(list24);
        listAll.add(list25);listAll.add(list26);
        listAll.add(list27);listAll.add(list28);
        // Each check below appends a label and its bucket's listAll index only when that bucket
        // has records, which keeps text and textnumber the same length and in listAll order.
        if(list1.size()>0){
            text.add("借款人资料");
            textnumber.add(0);
        }
        if(list2.size()>0){
            text.add("共同借款人资料");
            textnumber.add(1);
        }
        if(list3.size()>0){
            text.add("车辆图片");
            textnumber.add(2);
        }
        if(list4.size()>0){
            text.add("家访资料");
            textnumber.add(3);
        }
        if(list5.size()>0){
            text.add("担保人资料");
            textnumber.add(4);
        }
        if(list6.size()>0){
            text.add("合同资料");
            textnumber.add(5);
        }
        if(list11.size()>0){
            text.add("借款人-身份证明");
            textnumber.add(6);
        }
        if(list12.size()>0){
            text.add("借款人-户口本");
            textnumber.add(7);
        }
        if(list13.size()>0){
            text.add("借款人-全国法院被执行人信息查询");
            textnumber.add(8);
        }
        if(list14.size()>0){
            text.add("借款人-社保缴纳查询");
            textnumber.add(9);
        }
        if(list15.size()>0){
            text.add("借款人-按揭房还款流水、收入流水");
            textnumber.add(10);
        }
        if(list16.size()>0){
            text.add("借款人-资产信息");
            textnumber.add(11);
        }
        if(list17.size()>0){
            text.add("借款人-家访信息");
            textnumber.add(12);
        }

        if(list18.size()>0){
            text.add("借款人-车辆信息");
            textnumber.add(13);
        }
        if(list21.size()>0){
            text.add("担保人-身份证明");
            textnumber.add(14);
        }
        if(list22.size()>0){
            text.add("担保人-户口本");
            textnumber.add(15);
        }
        if(list23.size()>0){
            text.add("担保人-全国法院被执行人信息查询");
            textnumber.add(16);
        }
        if(list24.size()>0){
            text.add("担保人-社保缴纳查询");
            textnumber.add(17);
        }
        if(list25.size()>0){
            text.add("担保人-按揭房还款流水、收入流水");
            textnumber.add(18);
        }
        if(list26.size()>0){
            text.add("担保人-资产信息");
            textnumber.add(19);
        }
        if(list27.size()>0){
            text.add("担保人-家访信息");
            textnumber.add(20);
        }
        if(list28.size()>0){
            text.add("担保人-车辆信息");
            textnumber.add(21);
        }
  // A new adapter is built every time a reply is sorted.
  initRecyclerView();

    }

    /**
     * Requests the image records for transId's loan and routes the reply by its code field.
     */
    private void getData() {
        // Tagging the request with this fragment lets OkGo cancel it by that tag.
        OkGo.get("https://www.loanapp.example/api/loan/"+transId.data.loanId+"/images")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa","---------------获取图片："+s);
                        // fastjson maps the reply body onto DeilImage; its code field picks the
                        // branch below.
                        DeilImage deil = JSON.parseObject(s, DeilImage.class);
                        switch(deil.code){
                            case 0:
                                getTypeDate(deil);

                                break;
                            // A 401 code calls showLogTipDialog and leaves the grid unbuilt.
                            case 401:
                                showLogTipDialog();
                                break;
                            // Code 9999 shows the server's message as a short toast; any other
                            // code is ignored.
                            case 9999:
                                ToastUtil.showShortToast(deil.message);
                                break;

                            default:
                                break;
                        }
                    }

                    // A failed request is only logged, and the grid stays without an adapter.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa","---------------获取图片："+e.getMessage());
                    }
                });
    }

    private void initRecyclerView() {

        // Six spans per row, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 6, GridLayoutManager.VERTICAL, false));
        // ProductType is read here, at build time, together with the lists filled by getTypeDate.
        adapter=new DetailOneRecycleAdapter(getActivity(),ProductType,listAll,text,textnumber);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_fragment3, container, false);
    }


}
