/*
 * Shows the user's bids (BidManage.BidManageList) in item_toubiao through BaseQuickAdapter. The
 * tab index currentItem picks one status icon and label for all rows. Every row then shows the
 * project name, amount, rate, term and bid date from the bean.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.beans.BidManage;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.YFJRUtil;

import java.util.List;

public class TouBiaoAdapter extends BaseQuickAdapter<BidManage.BidManageList, BaseViewHolder> {
    private Context mContext;
    private int currentItem;
    private List<BidManage.BidManageList> lists;

    public TouBiaoAdapter(Context context, int currentItem, List<BidManage.BidManageList> data) {
        super(R.layout.item_toubiao, data);
        this.currentItem = currentItem;
        this.lists = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BidManage.BidManageList bean) {
        TextView jiaxi_tv=holder.getView(R.id.id_jiaxi);
        // Tabs 0 and 1 hide the id_jiaxi view with the state icon_blue_right and the labels "出借中"
        // or "满标待审". Tabs 2 and 3 keep id_jiaxi as inflated.
        if (currentItem == 0) {
            jiaxi_tv.setVisibility(View.GONE);

            holder.setImageResource(R.id.state_icon, R.mipmap.icon_blue_right);
            holder.setText(R.id.state_text, "出借中");
        }
        if (currentItem == 1) {
            jiaxi_tv.setVisibility(View.GONE);

            holder.setImageResource(R.id.state_icon, R.mipmap.icon_blue_right);
            holder.setText(R.id.state_text, "满标待审");
        }
        // Tab 2 is the only one to use the icon_blue_time icon, with the label "还款中". Tab 3 uses
        // icon_blue_right with "已还款".
        if (currentItem == 2) {

            holder.setImageResource(R.id.state_icon, R.mipmap.icon_blue_time);
            holder.setText(R.id.state_text, "还款中");

        }

        if (currentItem == 3) {

            holder.setImageResource(R.id.state_icon, R.mipmap.icon_blue_right);
            holder.setText(R.id.state_text, "已还款");

        }

        // The amount and the rate both pass through YFJRUtil.change; the rate gets a "%" suffix
        // and the term gets "个月". The date comes from SystemUtil.stampToDate21 applied to
        // investTime.
        holder.setText(R.id.id_title, bean.projectName);
        holder.setText(R.id.id_jine, "" + YFJRUtil.change(bean.amount));
        holder.setText(R.id.id_shouyilv, YFJRUtil.change(bean.projectRate) + "%");
        holder.setText(R.id.id_qixian, bean.projectTerm + "个月");
        holder.setText(R.id.id_date, SystemUtil.stampToDate21(bean.investTime));
    }
}
