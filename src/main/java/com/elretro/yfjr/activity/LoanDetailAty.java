/*
 * Shows one loan's details and repayment plan, with the loan id taken from the intent extra "id",
 * and starts normal or early repayment. getData fills the summary fields, the plan list, the
 * repayment-method text and the visibility of the early-repay button, and it runs in onCreate and
 * again on every resume. Each button first requests the amount due, then opens a LoanTipView that
 * shows the breakdown and is handed the handler. The handler opens the matching repayment web
 * page, with message 1 for normal repayment and 2 for early repayment.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.LoanDetailAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.LoanDeil;
import com.elretro.yfjr.beans.Loanmoney;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.YFJRUtil;
import com.elretro.yfjr.weidget.LoanTipView;
import com.elretro.yfjr.weidget.MyListView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 借款详情
 */

public class LoanDetailAty extends BaseActivity {
    @ViewInject(R.id.money_loan_detail)
    private TextView    money;//借款金额

    @ViewInject(R.id.loanumber_loan_detail)
    private TextView    loanumber;//借款编号

    @ViewInject(R.id.date_loan_detail)
    private TextView    date;//借款日期

    @ViewInject(R.id.term_loan_detail)
    private TextView    term;//借款期限

    @ViewInject(R.id.restmoney_loan_detail)
    private TextView    restmoney;//总利息

    @ViewInject(R.id.method_loan_detail)
    private TextView    method;//偿还方式

    @ViewInject(R.id.listview_loan_detail)
    private MyListView listview;

    @ViewInject(R.id.must_loan_detail)
    private TextView   must_loan_detail;//提前还款

    @ViewInject(R.id.go_loan_detail)
    private TextView   go_loan_detail;//正常还款

    /**
     * Created on the thread that builds the activity, so its messages run on the main thread.
     * Message 1 opens the normal repayment page and 2 the early one, each with the loan id and
     * client=ANDROID appended. Other values are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    MyWebViewActivity.startWebView(LoanDetailAty.this,"正常还款",
                            "http://www.lender.example/api/loan/repay?loanId="+getIntent().getStringExtra("id")
                                    +"&client=ANDROID",3);
                    break;
                case 2:
                    MyWebViewActivity.startWebView(LoanDetailAty.this,"提前还款",
                            "http://www.lender.example/api/loan/aheadRepay?loanId="+getIntent().getStringExtra("id")
                                    +"&client=ANDROID",3);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_detail_aty);
        ViewUtils.inject(this);
        init();
        // onResume also runs right after onCreate, so the first display sends two identical
        // requests. Both fill the same views, and the later reply wins.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume picks up changes after returning from a repayment web page.
        getData();
    }


    private void init() {
        must_loan_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The early-repay button only calls getHeadAmount. Its visibility is set by
                // getData from canAheadRepay.
                getHeadAmount();
            }
        });
        go_loan_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAmount();
            }
        });
    }

    private void getData() {
        // Tagging with the activity lets OkGo cancel these requests by tag.
        OkGo.<String>get("https://www.lender.example/api/loan/withPlans/"+ getIntent().getStringExtra("id"))//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        Log.i("aaaaaaaa",getIntent().getStringExtra("id")+"---------------借款详情："+s);
                        LoanDeil deil= JSON.parseObject(s,LoanDeil.class);
                        // Only code 0 fills the views. Any other code leaves the previous contents
                        // unchanged.
                        switch (deil.code){
                            case 0:
                                money.setText(YFJRUtil.change(deil.data.amount));
                                loanumber.setText(deil.data.loanNo);
                                date.setText(SystemUtil.stampToDate21(deil.data.applyTime));
                                term.setText(deil.data.term);
                                restmoney.setText(YFJRUtil.change(deil.data.totalInterest));
                                // A new adapter is built for every reply, replacing the plan list.
                                listview.setAdapter(new LoanDetailAdapter(LoanDetailAty.this,deil.data.plans));
                                //判断是否可以提前还款
                                if (deil.data.canAheadRepay){
                                    must_loan_detail.setVisibility(View.VISIBLE);
                                }else{
                                    must_loan_detail.setVisibility(View.GONE);
                                }
                                // repayType values 1 to 5 each map to a method label. Any other
                                // value leaves the text as it was.
                                int type=deil.data.repayType;
                                if (deil.data.repayType==1){
                                    method.setText("按月付息到期还本 ");
                                }
                                if(type==2){
                                    method.setText("到期还本付息");
                                }
                                if (type==3){
                                    method.setText("等额本金");
                                }
                                if(type==4){
                                    method.setText("等额本息");
                                }
                                if (type==5){
                                    method.setText("等本等息");
                                }

                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa",getIntent().getStringExtra("id")+"---------------借款详情"+e.getMessage());
                    }
                });
    }

    //计算还款金额
    private void getAmount() {
        OkGo.<String>get("https://www.lender.example/api/loan/repay/amount?loanId="+ getIntent().getStringExtra("id"))//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        Log.i("aaaaaaaa","---------------计算还款金额"+s);
                        // The dialog total is captital + interest + fee + overdueFees. Overdue
                        // fees appear only in that total, not as a separate fee argument. With
                        // capital 1000, interest 50, fee 5 and no overdue fees, the total is 1055.
                        Loanmoney loanmoney=JSON.parseObject(s,Loanmoney.class);
                        switch (loanmoney.code){
                            case 0:
                                LoanTipView loanTipView=new LoanTipView(LoanDetailAty.this,handler,
                                        loanmoney.data.captital,loanmoney.data.interest,loanmoney.data.fee,
                                        loanmoney.data.captital+loanmoney.data.interest+loanmoney.data.fee+loanmoney.data.overdueFees,1);
                                loanTipView.show();

                                break;
                            // Code 9999 toasts the server message. Other non-zero codes show
                            // nothing.
                            case 9999:
                                ToastUtil.showShortToast(loanmoney.message);
                                break;
                            default:break;
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // Failures are only logged, with no feedback on screen.
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa","---------------计算还款金额"+e.getMessage());
                    }
                });
    }

    //提前计算还款金额
    private void getHeadAmount() {
        OkGo.<String>get("https://www.lender.example/api/loan/aheadRepay/amount?loanId="+ getIntent().getStringExtra("id"))//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        Log.i("aaaaaaaa","---------------计算提前还款金额"+s);
                        Loanmoney loanmoney=JSON.parseObject(s,Loanmoney.class);
                        switch (loanmoney.code){
                            case 0:
                                // Here the fee argument is fee + aheadRepayFees, and the total
                                // adds all five amounts. With capital 1000, interest 50, fee 5,
                                // overdue 2 and an ahead-repay fee of 10, the fee shown is 15 and
                                // the total is 1067.
                                LoanTipView loanTipView=new LoanTipView(LoanDetailAty.this,handler,
                                        loanmoney.data.captital,loanmoney.data.interest,
                                        loanmoney.data.fee+loanmoney.data.aheadRepayFees,
                                        loanmoney.data.captital+loanmoney.data.interest+
                                                loanmoney.data.fee+loanmoney.data.overdueFees+
                                                loanmoney.data.aheadRepayFees,2);
                                loanTipView.show();
                                break;
                            case 9999:
                                ToastUtil.showShortToast(loanmoney.message);
                                break;
                            default:break;
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // As with normal repayment, errors are only logged, and the dialog is not
                        // shown.
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa","---------------计算提前还款金额"+e.getMessage());
                    }
                });
    }

}
