/*
 * Shows media report rows through BaseQuickAdapter, which inflates item_media_report and calls
 * convert for each item. The title comes from the item, and the image is loaded with Glide.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.MediaReportBean;

import java.util.List;

public class MediaReportAdapter extends BaseQuickAdapter<MediaReportBean, BaseViewHolder> {
    private Context context;
    public MediaReportAdapter(Context context,List<MediaReportBean> data) {
        super(R.layout.item_media_report,data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MediaReportBean item) {
        helper.setText(R.id.id_title,item.getTitle());
        ImageView iv = helper.getView(R.id.id_image);
        // Every row loads the same fixed remote image URL, so rows differ only by title.
        Glide.with(context).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1492750854304&di=54880540c9c19df8dfecbf3a5de92346&imgtype=0&src=http%3A%2F%2Fp3.zhimg.com%2Ff9%2F63%2Ff963227e1ffd1bbd6532d9ad10470a8d.jpg").into(iv);

    }


}
