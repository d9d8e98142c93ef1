/*
 * RecyclerView adapter for loan applications using item_loanmg. Each row shows loan kind, a status
 * label, amount, apply date, term and purpose. BaseQuickAdapter calls convert for each bound item.
 */
package com.elretro.yfjr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.Loanmg;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.List;

public class LoanMgAdapter extends BaseQuickAdapter<Loanmg.Loanmgdata, BaseViewHolder> {

    private int type;

    public LoanMgAdapter(List<Loanmg.Loanmgdata> data, int type) {
        super(R.layout.item_loanmg, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Loanmg.Loanmgdata item) {
        // A type of 1 labels the row as a vehicle loan ("车辆借款"); any other value labels it as a
        // house loan ("房子借款").
        if (item.type == 1) {
            helper.setText(R.id.car_loan_mg, "车辆借款");
        } else {
            helper.setText(R.id.car_loan_mg, "房子借款");
        }
        // The status text is the same for every item: "申请中" (in application).
        helper.setText(R.id.states_loan_mg, "申请中");

        helper.setText(R.id.laonmoney_loan_mg, item.amount);
        helper.setText(R.id.applydate_loan_mg, SystemUtil.stampToDate21(item.applyTime));
        helper.setText(R.id.term_loan_mg, item.term);
        // Purpose codes 1 to 5 map to the labels named in the case comments. For any other code no
        // branch sets this text.
        switch (item.useOfProceeds) {

            case 1://周转资金
                helper.setText(R.id.going_loan_mg, "周转资金 ");
                break;
            case 2://购置经营设备
                helper.setText(R.id.going_loan_mg, "购置经营设备");
                break;
            case 3: //项目建设
                helper.setText(R.id.going_loan_mg, "项目建设");
                break;

            case 4://个人消费
                helper.setText(R.id.going_loan_mg, "个人消费");
                break;

            case 5: //酒店装修与购置设施设备
                helper.setText(R.id.going_loan_mg, "酒店装修与购置设施设备");
                break;
        }
    }
}
