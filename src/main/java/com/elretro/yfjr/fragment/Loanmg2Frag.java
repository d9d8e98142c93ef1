/*
 * Shows the account's total repayable amount above a list of repayable loans, and opens a loan
 * detail screen when a row is tapped. init prepares the views, sets the click listener, then sends
 * two independent GET requests, one for the amount and one for the rows, which may complete in
 * either order. The list field holds the last parsed rows response, and a tap reads it to find the
 * loan id.
 */
package com.elretro.yfjr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.LoanDetailAty;
import com.elretro.yfjr.adapter.Loan1Adapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.LoanAmount;
import com.elretro.yfjr.beans.LoanList;
import com.elretro.yfjr.utils.YFJRUtil;

import okhttp3.Call;
import okhttp3.Response;

public class Loanmg2Frag extends BaseFragment {
    @ViewInject(R.id.listview_loanrecored)
    private ListView listView;
    @ViewInject(R.id.money_loan_recored)
    private TextView money;
    private Loan1Adapter adapter;
    /**
     * Null until the rows response arrives, and replaced by each later response.
     */
    private LoanList list;

    @Override
    public void init() {
        initViewPager();
        setListeners();
        getData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loanmg, container, false);
    }

    private void setListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(getActivity(), LoanDetailAty.class);
                // The tapped position indexes list.data, the same list given to the adapter. Row 0
                // opens the first loan's detail, passing its loanId under "id".
                intent.putExtra("id", list.data.get(position).loanId);
                startActivity(intent);
            }
        });
    }

    private void initViewPager() {
        // "0.00" is a placeholder until the amount response succeeds, and the adapter starts with
        // no rows.
        money.setText("0.00");
        adapter = new Loan1Adapter(getActivity());
        listView.setAdapter(adapter);
    }

    private void getData() {
        OkGo.get("https://www.lender.example/api/loan/account/repayable/amount")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LoanAmount amount = JSON.parseObject(s, LoanAmount.class);
                        // On a nonzero code the text keeps its previous value, which is "0.00" on
                        // the first load.
                        if (amount.code == 0) {
                            money.setText(YFJRUtil.change(amount.data.amount));
                        }
                    }
                });
        // Tagged with this fragment so OkGo can cancel it by tag. The rows fill the list and back its clicks.
        OkGo.get("https://www.lender.example/api/loan/account/repayable")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa", "---------------待还款:" + s);
                        list = JSON.parseObject(s, LoanList.class);
                        // Rows reach the adapter only when the code is 0; errors are only logged.
                        if (list.code == 0) {
                            adapter.setData(list.data);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("aaaaaaaa", "---------------待还款" + e.getMessage());
                    }
                });
    }

}
