/*
 * Binds loan repayment rows to list items. setData stores the list and notifies the view, getCount
 * reports its size, and getView inflates or reuses a row and fills four text fields from the entry
 * at that position. Each row caches its views in a ViewHolder kept as the row's tag, so recycled
 * rows skip the findViewById lookups.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.beans.LoanList;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.YFJRUtil;

import java.util.List;

/**
 * 待还款的借款列表：每行是一笔借款的应还日期、当前期数、借款编号和金额。
 * 列表在数据到达前就已设置，所以没有数据时为空。
 */
public class Loan1Adapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * The caller's list is kept by reference, not copied, so later changes to it only show after
     * another notifyDataSetChanged.
     */
    private List<LoanList.datalist> list;

    public Loan1Adapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<LoanList.datalist> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached as the tag; otherwise that tag is read back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_loandetail, null);
            viewHolder.date = (TextView) convertView.findViewById(R.id.date_item_loandetail);
            viewHolder.term = (TextView) convertView.findViewById(R.id.term_item_loandetail);
            viewHolder.loanNo = (TextView) convertView.findViewById(R.id.shouldelaon_item_loandetail);
            viewHolder.money = (TextView) convertView.findViewById(R.id.money_item_loandetail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LoanList.datalist bean = list.get(position);
        viewHolder.date.setText(SystemUtil.stampToDate21(bean.expectReturnDate));
        // A repayableSort of 3 shows as （第3期）.
        viewHolder.term.setText("（第" + bean.repayableSort + "期）");
        viewHolder.loanNo.setText(bean.loanNo);
        viewHolder.money.setText(YFJRUtil.change(bean.amount));
        return convertView;
    }

    class ViewHolder {
        private TextView date, term, loanNo, money;
    }
}
