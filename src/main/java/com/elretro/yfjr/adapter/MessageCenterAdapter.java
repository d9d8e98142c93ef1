/*
 * Lists message center entries through BaseQuickAdapter, showing each message's content and date.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.MessageBean;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageBean.ObjBean.RowsBean, BaseViewHolder> {
    private Context mContext;

    public MessageCenterAdapter(List<MessageBean.ObjBean.RowsBean> data) {
        super(R.layout.item_message_center, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MessageBean.ObjBean.RowsBean bean) {
        holder.setText(R.id.id_content, bean.getMessageContent());
        // The date string is formatted by SystemUtil.stampToDate and written to the id_title view,
        // so the title slot carries the date.
        String date = bean.getMessageDate();
        String str_date = SystemUtil.stampToDate(date);
        holder.setText(R.id.id_title, str_date);
    }
}
