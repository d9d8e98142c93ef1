/*
 * Shows transaction records in item_repayorder through BaseQuickAdapter. The type given to the
 * constructor decides which fields convert writes.
 */
package com.elretro.yfjr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.beans.TransRecord;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.List;

public class RepayOrderAdapter extends BaseQuickAdapter<TransRecord.TransRecordlist, BaseViewHolder> {
    private int type;

    public RepayOrderAdapter(List<TransRecord.TransRecordlist> data, int type) {
        super(R.layout.item_repayorder, data);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, TransRecord.TransRecordlist item) {
        // Only type 6 fills a row, with the trade time from stampToDate5 and the amount as text.
        // Any other type leaves each row as inflated.
        switch (type) {
            case 6:
                helper.setText(R.id.date_item_repayorder, SystemUtil.stampToDate5(item.tradeTime));
                helper.setText(R.id.price_item_repayorder, item.amount + "");
                break;
        }
    }
}
