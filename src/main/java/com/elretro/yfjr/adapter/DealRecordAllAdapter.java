/*
 * Lists transaction records in the item_section_content layout, one row per record. Each row shows
 * the trade time formatted by SystemUtil.stampToDate5, plus a title and a signed amount picked by
 * the adapter-wide type. All rows share that one type, so a given list shows a single kind of
 * record.
 */
package com.elretro.yfjr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.beans.TransRecord;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.List;

public class DealRecordAllAdapter extends BaseQuickAdapter<TransRecord.TransRecordlist, BaseViewHolder> {

    /**
     * Record kind from 0 to 6; another value leaves title and amount as the layout or a recycled
     * row had them.
     */
    private int type;

    public DealRecordAllAdapter(List<TransRecord.TransRecordlist> data, int type) {
        super(R.layout.item_section_content, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransRecord.TransRecordlist item) {
        String date_str = SystemUtil.stampToDate5(item.tradeTime);
        helper.setText(R.id.id_date, date_str);
        // Sign by type: 0, 4 and 5 add "+", 1, 2 and 3 add "-", and 6 adds nothing. With type 1 an
        // amount of 50 shows as -50, and with type 6 it shows as 50.
        switch (type) {
            case 0:
                helper.setText(R.id.id_title, "充值");
                helper.setText(R.id.id_total, "+" + item.amount);
                break;
            case 1:
                helper.setText(R.id.id_title, "提现");
                helper.setText(R.id.id_total, "-" + item.amount);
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
            case 6:
                helper.setText(R.id.id_title, "放款");
                helper.setText(R.id.id_total, ""+item.amount);
                break;
        }
    }
}
