/*
 * Binds RechargeRecordBean items to the item_recharge_record layout through BaseQuickAdapter. The
 * base class inflates each row and calls convert, which writes no values, so rows appear as
 * inflated.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.RechargeRecordBean;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordBean,BaseViewHolder> {
    private Context mContext;
    private List<RechargeRecordBean> lists;

    public RechargeRecordAdapter(Context mContext, List<RechargeRecordBean> data) {
        super(R.layout.item_recharge_record,data);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RechargeRecordBean rechargeRecordBean) {

    }

}
