/*
 * ListView adapter for a loan's repayment schedule, with one row per LoanDeil.data.dataplan entry
 * in the list passed in. getView inflates item_loandetail only for new row views and caches its
 * TextViews in a ViewHolder stored as the view's tag. It then fills date, period number and amount
 * on every call. Rows whose state is 1 keep the amount in orange; other rows are greyed and the
 * amount is replaced by a repaid label.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.beans.LoanDeil;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.YFJRUtil;

import java.util.List;

public class LoanDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List<LoanDeil.data.dataplan> list;

    public LoanDetailAdapter(Context context, List<LoanDeil.data.dataplan> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;

    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows. getItem and getView
        // index the list directly and rely on that count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id, so ids only line up with items while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // For a new row view, inflate it, look up the four text views once and attach the holder
        // as the tag, so later recycles skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_loandetail, null);
            viewHolder.tv1 = (TextView) convertView.findViewById(R.id.date_item_loandetail);
            viewHolder.tv2 = (TextView) convertView.findViewById(R.id.term_item_loandetail);
            viewHolder.tv3 = (TextView) convertView.findViewById(R.id.shouldelaon_item_loandetail);
            viewHolder.tv4 = (TextView) convertView.findViewById(R.id.money_item_loandetail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv1.setText(SystemUtil.stampToDate21(list.get(position).expectReturnDate));
        // Period label, e.g. sort 3 gives "（第3期）", meaning "(period 3)".
        viewHolder.tv2.setText("（第" + list.get(position).sort + "期）");
        // Set on every bind, then overwritten in the else branch below for rows whose state is not
        // 1.
        viewHolder.tv4.setText(YFJRUtil.change(list.get(position).expectRepayAmount));


        // Colours are set in both branches so a recycled view never keeps the previous row's
        // colour. State 1 uses #F57C23; any other state writes "已还款" (repaid) over the amount and
        // uses #666666.
        if (list.get(position).state == 1) {
            viewHolder.tv4.setTextColor(Color.parseColor("#F57C23"));

            viewHolder.tv2.setTextColor(Color.parseColor("#F57C23"));
        } else {
            viewHolder.tv4.setText("已还款");
            viewHolder.tv4.setTextColor(Color.parseColor("#666666"));

            viewHolder.tv2.setTextColor(Color.parseColor("#666666"));
        }


        return convertView;
    }

    class ViewHolder {
        private TextView tv1, tv2, tv3, tv4;

    }
}
