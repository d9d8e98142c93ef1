/*
 * Lists transaction records in the item_section_content2 layout. Each row shows its trade time
 * formatted by SystemUtil.stampToDate5, plus a title and an amount chosen by the type given at
 * construction. That type is fixed per adapter, so every row takes the same branch.
 */
package com.elretro.yfjr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.beans.TransRecord;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.List;

public class DealRecord2Adapter extends BaseQuickAdapter<TransRecord.TransRecordlist, BaseViewHolder> {

    /**
     * Record kind from 0 to 5; any other value leaves the title and amount untouched.
     */
    private int type;

    public DealRecord2Adapter(List<TransRecord.TransRecordlist> data, int type) {
        super(R.layout.item_section_content2, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransRecord.TransRecordlist item) {
        String date_str = SystemUtil.stampToDate5(item.tradeTime);
        helper.setText(R.id.id_date, date_str);
        // Types 0 and 1 write the title to id_title2 and prefix the amount with "¥", types 2 and 3
        // use id_title and "-", and types 4 and 5 use id_title and "+". An amount of 100 with type
        // 2 shows as -100.
        switch (type) {
            case 0:
                helper.setText(R.id.id_title2, "充值成功");
                helper.setText(R.id.id_total, "¥" + item.amount);
                break;
            case 1:
                helper.setText(R.id.id_title2, "提现成功");
                helper.setText(R.id.id_total, "¥" + item.amount);
                break;
            case 2:
                helper.setText(R.id.id_title, "出借");
                helper.setText(R.id.id_total, "-" + item.amount);
                break;
            case 3:
                helper.setText(R.id.id_title, "还款");
                helper.setText(R.id.id_total, "-" + item.amount);
                break;
            case 4:
                helper.setText(R.id.id_title, "全部");
                helper.setText(R.id.id_total, "+" + item.amount);
                break;
            case 5:
                helper.setText(R.id.id_title, "回款");
                helper.setText(R.id.id_total, "+" + item.amount);
                break;
        }
    }
}
