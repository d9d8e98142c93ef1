/*
 * Shows TXRecordBean entries in the item_recharge_record layout through BaseQuickAdapter. convert
 * copies the amount, the time and the description into each row.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.TXRecordBean;

import java.util.List;

public class TXRecordAdapter extends BaseQuickAdapter<TXRecordBean, BaseViewHolder> {
    private Context mContext;
    private List<TXRecordBean> lists;

    public TXRecordAdapter(Context mContext, List<TXRecordBean> data) {
        super(R.layout.item_recharge_record,data);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TXRecordBean bean) {
        // The three bean getters feed setText directly, so each must return text rather than a
        // resource id.
        viewHolder.setText(R.id.id_jine,bean.getJine());
        viewHolder.setText(R.id.id_record_time,bean.getTime());
        viewHolder.setText(R.id.id_record_desc,bean.getDesc());
    }
}
