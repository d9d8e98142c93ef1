/*
 * Shows post-loan management for one loan: init sends two asynchronous GET requests keyed by the
 * loan id held in transId. The repayment-plan response fills the list through LoanplanAdapter, and
 * the post-loan response builds one tab per record and writes the selected record's six fields
 * into the text views. setTransId must run before init, because both requests read
 * transId.data.loanId. The parsed post-loan response is kept in dhxx so the tab listener can still
 * read it after the callback returns.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.FragmentAdapter;
import com.elretro.yfjr.adapter.LoanplanAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.Dhxx;
import com.elretro.yfjr.beans.LoanPlan;
import com.elretro.yfjr.beans.TransId;
import com.elretro.yfjr.weidget.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *贷后管理的Fragnment
 */

public class DHouFragment extends BaseFragment implements View.OnClickListener {


    View view;

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    XTabLayout tabLayout;

    @ViewInject(R.id.dhxx1_frag_daihou)
    private TextView dhxx1;//融资款项申请
    @ViewInject(R.id.dhxx2_frag_daihou)
    private TextView dhxx2;//融资企业或项目申请
    @ViewInject(R.id.dhxx3_frag_daihou)
    private TextView dhxx3;//还款能力
    @ViewInject(R.id.dhxx4_frag_daihou)
    private TextView dhxx4;//过往逾期情况
    @ViewInject(R.id.dhxx5_frag_daihou)
    private TextView dhxx5;//投诉情况
    @ViewInject(R.id.dhxx6_frag_daihou)
    private TextView dhxx6;//行政处罚情况

    /**
     * Last parsed post-loan response; the tab listener indexes into its data list by tab position.
     */
    Dhxx dhxx;

    @ViewInject(R.id.listview_loanplan)
    private MyListView listview;

    TransId transId;
    /**
     * Stores the loan whose data init requests; it must be set before init runs.
     */
    public void setTransId(TransId transId){
        this.transId=transId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.frag_daihou,container,false);

        tabLayout= (XTabLayout) view.findViewById(R.id.xTablayout);
        return view;
    }

    @Override
    public void init() {
        // Repayment-plan request; tagging it with this fragment lets OkGo cancel it by that tag.
        OkGo.get("https://www.lender.example/api/loan/repayplan?loanId="+transId.data.loanId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", transId.data.loanId+"---------------还款计划"+s);
                LoanPlan loanPlan= JSON.parseObject(s,LoanPlan.class);
                // A null parse result leaves the list without an adapter.
                if (loanPlan==null){
                    return;
                }
                // Only code 0 fills the list; any other code leaves it as it was.
                switch (loanPlan.code){
                    case 0:
                        if (loanPlan!=null&&loanPlan.data!=null){
                            listview.setAdapter(new LoanplanAdapter(getActivity(),loanPlan));
                        }
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failures are only logged; the list keeps its previous content.
                super.onError(call, response, e);
                Log.i("aaaaaaaa", "---------------刷新余额"+e.getMessage());
            }
        });


        // Post-loan record request; each element of the returned data list becomes one tab.
        OkGo.get("https://www.lender.example/api/repayPlanDetail/list/"+transId.data.loanId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------贷后管理数据："+s);

                dhxx= JSON.parseObject(s,Dhxx.class);
                // titles and fragments stay parallel: index i of each belongs to record i, and
                // FragmentAdapter pairs them into page and tab label.
                List<String> titles=new ArrayList<String>();
                List<BaseFragment> fragments=new ArrayList<BaseFragment>();
                if (dhxx.data!=null&&dhxx.data.size()>0) {
                    for (int i = 0; i < dhxx.data.size(); i++) {
                        // Labels count from one over the total, so three records give 1/3, 2/3 and
                        // 3/3.
                        titles.add(i + 1 + "" + "/" + dhxx.data.size());
                        // Every page is a BlankFragment2; the record's content appears in the six
                        // shared text views, not inside the page.
                        fragments.add(new BlankFragment2());
                    }
                    FragmentAdapter adapter = new FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
                    viewPager.setAdapter(adapter);
                    viewPager.setOffscreenPageLimit(0);
                    tabLayout.setTabMode(0);
                    tabLayout.setupWithViewPager(viewPager);

                    // The first record fills the views at first, matching the first tab.
                    dhxx1.setText(""+dhxx.data.get(0).loanFundsApplication);
                    dhxx2.setText(""+dhxx.data.get(0).businessFinancialApplication);
                    dhxx3.setText(""+dhxx.data.get(0).repaymentAbility);
                    dhxx4.setText(""+dhxx.data.get(0).overdueCondition);
                    dhxx5.setText(""+dhxx.data.get(0).complaintCondition);
                    dhxx6.setText(""+dhxx.data.get(0).administrativePenalties);

                    // Selecting a tab re-reads the record at that tab's position; positions line
                    // up with data indices because the tabs were added in data order.
                    tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(XTabLayout.Tab tab) {
                            if(dhxx!=null) {
                                dhxx1.setText("" + dhxx.data.get(tab.getPosition()).loanFundsApplication);
                                dhxx2.setText("" + dhxx.data.get(tab.getPosition()).businessFinancialApplication);
                                dhxx3.setText("" + dhxx.data.get(tab.getPosition()).repaymentAbility);
                                dhxx4.setText("" + dhxx.data.get(tab.getPosition()).overdueCondition);
                                dhxx5.setText("" + dhxx.data.get(tab.getPosition()).complaintCondition);
                                dhxx6.setText("" + dhxx.data.get(tab.getPosition()).administrativePenalties);
                            }
                        }

                        @Override
                        public void onTabUnselected(XTabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(XTabLayout.Tab tab) {

                        }
                    });


                }else{//无贷后数据
                    // With no records, a single placeholder tab labelled with the loan-period text
                    // is shown and the six text views keep their layout text.
                    titles.add( "  借款周期：");
                    fragments.add(new BlankFragment2());
                    FragmentAdapter adapter = new FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
                    viewPager.setAdapter(adapter);
                    viewPager.setOffscreenPageLimit(0);
                    tabLayout.setTabMode(0);
                    tabLayout.setupWithViewPager(viewPager);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failure is only logged; no tabs are created and the text views keep their layout
                // text.
                super.onError(call, response, e);
                Log.i("aaaaaaaa", "---------------刷新余额"+e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }
}
