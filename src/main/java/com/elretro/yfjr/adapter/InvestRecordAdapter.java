/*
 * Binds one investment record per row into recyclerview_item_layout. The amount and rate are shown
 * as text, the invest date is formatted by SystemUtil.stampToDate, the user name is shown with its
 * middle masked, and one of two marker views is chosen by source device. BaseQuickAdapter calls
 * convert once for each bound row, so all state lives in the holder's views and nothing is kept
 * between rows.
 */
package com.elretro.yfjr.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.DetailInvestRecordBean;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.List;

public class InvestRecordAdapter extends BaseQuickAdapter<DetailInvestRecordBean.RowsBean, BaseViewHolder> {


    public InvestRecordAdapter() {
        super(R.layout.recyclerview_item_layout);
    }

    public InvestRecordAdapter(List<DetailInvestRecordBean.RowsBean> data) {
        super(R.layout.recyclerview_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailInvestRecordBean.RowsBean bean) {

        // Appending each value to an empty string turns it into its string form before it goes
        // into the text view.
        String str = "";
        str += bean.getInvestMoney();
        holder.setText(R.id.id_touzi_jine, str);
        str = "";
        str += bean.getMoneyRate();
        holder.setText(R.id.id_yuqi_shouyi, str);

        String shijian = SystemUtil.stampToDate(bean.getInvestDate());


        holder.setText(R.id.id_touzi_shijian, shijian);

        String userPhone = bean.getUserName();
        // Keeps up to the first 2 characters and everything from index 9 (if any), e.g.
        // "12345678901" shows as "12****901".
        if (userPhone != null && userPhone.length() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(userPhone.substring(0, Math.min(2, userPhone.length()))).append("****").append(userPhone.substring(Math.min(9, userPhone.length()), userPhone.length()));
            holder.setText(R.id.id_phone_num, sb.toString());
        } else
            holder.setText(R.id.id_phone_num, "");

        TextView co, ph;
        co = holder.getView(R.id.id_co);
        ph = holder.getView(R.id.id_ph);
        // Both visibilities are set on every bind because row views are recycled. A source device
        // of 2 shows id_co and hides id_ph, and any other value does the reverse.
        if (bean.getSourceDevice() == 2) {
            co.setVisibility(View.VISIBLE);
            ph.setVisibility(View.GONE);
        } else {
            co.setVisibility(View.GONE);
            ph.setVisibility(View.VISIBLE);
        }
    }
}
