/*
 * Fills the same recyclerview_item_layout row as InvestRecordAdapter, but from
 * TouziRecord.TouziRecordData, whose amount, return and phone fields are strings. The amount shown
 * drops its last two characters. The expected profit is derived as expectReturn minus amount, and
 * the phone is masked with five asterisks.
 */
package com.elretro.yfjr.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.beans.TouziRecord;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.YFJRUtil;

import java.util.List;

public class InvestRecordAdapter2 extends BaseQuickAdapter<TouziRecord.TouziRecordData, BaseViewHolder> {


    public InvestRecordAdapter2() {
        super(R.layout.recyclerview_item_layout);
    }

    public InvestRecordAdapter2(List<TouziRecord.TouziRecordData> data) {
        super(R.layout.recyclerview_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TouziRecord.TouziRecordData bean) {

        // Drops the final two characters of amount. The full string is still what the profit
        // subtraction below parses.
        holder.setText(R.id.id_touzi_jine, bean.amount.substring(0, bean.amount.length() - 2));
        // Profit is the difference of the two parsed values, e.g. expectReturn "1050" and amount
        // "1000" give 50.0 before YFJRUtil.change formats it. A non-numeric string makes
        // parseDouble throw.
        holder.setText(R.id.id_yuqi_shouyi, "" + YFJRUtil.change(Double.parseDouble(bean.expectReturn) - Double.parseDouble(bean.amount)));
        String shijian = SystemUtil.stampToDate5(bean.investTime);
        holder.setText(R.id.id_touzi_shijian, shijian);

        if (bean.accountMobile != null && bean.accountMobile.length() > 0) {
            StringBuilder sb = new StringBuilder();
            // Keeps the first two characters and everything from index 9 on, e.g. "12345678901"
            // becomes "12*****01".
            sb.append(bean.accountMobile.substring(0, 2)).append("*****").append(bean.accountMobile.substring(9, bean.accountMobile.length()));
            holder.setText(R.id.id_phone_num, sb.toString());
        } else
            holder.setText(R.id.id_phone_num, "");

        TextView co, ph;
        co = holder.getView(R.id.id_co);
        ph = holder.getView(R.id.id_ph);
        // Here the marker choice comes from state rather than from a source-device field: 2 shows
        // id_co, and anything else shows id_ph.
        if (bean.state == 2) {
            co.setVisibility(View.VISIBLE);
            ph.setVisibility(View.GONE);
        } else {
            co.setVisibility(View.GONE);
            ph.setVisibility(View.VISIBLE);
        }
    }
}
