/*
 * Shows deal records grouped under section headers, using BaseSectionQuickAdapter's split between
 * header rows and content rows. Header rows show the bean's header text. Content rows cast the
 * bean's payload to a DealRecordAllBean row and show its business mark, money and formatted date.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.MySectionBean;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.List;

public class DealRecordAdapter extends BaseSectionQuickAdapter<MySectionBean, BaseViewHolder> {

    public DealRecordAdapter(Context context, int layoutResId, int sectionHeadResId, List<MySectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, MySectionBean item) {
        holder.setText(R.id.id_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, MySectionBean item) {
        // Every non-header item's t must hold a RowsBean, or this cast throws ClassCastException.
        DealRecordAllBean.ObjBean.RowsBean bean = (DealRecordAllBean.ObjBean.RowsBean) item.t;
        holder.setText(R.id.id_title, bean.getBusinessMark());
        // Prefixing an empty string turns the money value into text for setText.
        holder.setText(R.id.id_total, "" + bean.getBusinessMoney());
        final String date_str = SystemUtil.stampToDate(bean.getBusinessDate());
        holder.setText(R.id.id_date, date_str);
    }


}
