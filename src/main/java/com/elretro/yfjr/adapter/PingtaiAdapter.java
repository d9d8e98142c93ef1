/*
 * Lists announcements (Pingtai.list) through BaseQuickAdapter with the item_pingtaigonggao layout.
 * For each row, convert shows the formatted creation date and the title. Tapping a row opens
 * PingtaiActivity with the title, the date and the full content as intent extras.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.PingtaiActivity;
import com.elretro.yfjr.beans.Pingtai;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.List;

public class PingtaiAdapter extends BaseQuickAdapter<Pingtai.list, BaseViewHolder> {
    private int type;
    private Context context;

    public PingtaiAdapter(List<Pingtai.list> data, int type,Context context) {
        super(R.layout.item_pingtaigonggao, data);
        this.type = type;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Pingtai.list item) {
        // createDate is turned into a string before SystemUtil.stampToDate21 formats it. The click
        // handler formats it the same way, so the list and the detail screen show the same date
        // text.
        String date_str = SystemUtil.stampToDate21(item.createDate + "");
        helper.setText(R.id.date_item_pingtaigonggao, date_str);
        helper.setText(R.id.title_item_pingtaigonggao, item.title);
        helper.getView(R.id.ll_item_pingtaigonggao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be able to start an activity; the item's title, date and content
                // travel as the extras "title", "date" and "content".
                Intent intent=new Intent(context, PingtaiActivity.class);
                intent.putExtra("title",item.title);
                intent.putExtra("date",SystemUtil.stampToDate21(item.createDate + ""));
                intent.putExtra("content",item.content);
                context.startActivity(intent);
            }
        });
    }
}
