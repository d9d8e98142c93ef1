/*
 * ListView adapter for a repayment plan held in a LoanPlan object, with one row per entry of
 * loanPlan.data. getView inflates item_loanplan only for new row views and caches five TextViews
 * in a ViewHolder tag. It then fills period, due date, amount due and repayment status on every
 * call.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.beans.LoanPlan;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.YFJRUtil;

public class LoanplanAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    LoanPlan loanPlan;

    public LoanplanAdapter(Context context, LoanPlan loanPlan) {
        inflater = LayoutInflater.from(context);
        this.loanPlan = loanPlan;
    }


    @Override
    public int getCount() {
        // The row count comes straight from loanPlan.data, so the plan and its data list must be
        // non-null once the list view asks for it.
        return loanPlan.data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_loanplan, null);
            // The tag is attached before the fields are filled, but it is the same holder object,
            // so later getTag calls see the filled fields.
            convertView.setTag(viewHolder);
            viewHolder.tv1 = (TextView) convertView.findViewById(R.id.term_item_loanplan);
            viewHolder.tv2 = (TextView) convertView.findViewById(R.id.date1_item_loanplan);
            viewHolder.tv3 = (TextView) convertView.findViewById(R.id.money_item_loanplan);
            viewHolder.tv4 = (TextView) convertView.findViewById(R.id.date2_item_loanplan);
            viewHolder.tv5 = (TextView) convertView.findViewById(R.id.staus_item_loanplan);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv1.setText(loanPlan.data.get(position).sort);
        // Appending "" turns expectRepayDate into the string form that stampToDate21 is given.
        viewHolder.tv2.setText(SystemUtil.stampToDate21(loanPlan.data.get(position).expectRepayDate + ""));
        // The amount due is capital plus interest, each turned to text and reparsed as a double,
        // e.g. 1000 and 12.5 give 1012.5 before YFJRUtil.change formats it.
        viewHolder.tv3.setText(YFJRUtil.change(Double.parseDouble(loanPlan.data.get(position).expectRepayCaptital+"")+Double.parseDouble(loanPlan.data.get(position).expectRepayInterest+"")));


        // The second date column gets the text "暂无数" and is hidden with INVISIBLE, which keeps its
        // space in the layout.
        viewHolder.tv4.setText("暂无数");
        viewHolder.tv4.setVisibility(View.INVISIBLE);

        // State 1 shows "待还款" (awaiting repayment), and any other state shows "已还款" (repaid).
        if (loanPlan.data.get(position).state == 1) {
            viewHolder.tv5.setText("待还款");

        } else {
            viewHolder.tv5.setText("已还款");
        }


        return convertView;
    }

    class ViewHolder {
        private TextView tv1, tv2, tv3, tv4, tv5;

    }
}
