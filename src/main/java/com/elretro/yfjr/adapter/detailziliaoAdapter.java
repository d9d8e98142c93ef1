/*
 * Feeds a grid of document items, each an icon with a label, from four fixed arrays that line up
 * by index. The constructor's type picks the set: 1 uses text and img, any other value uses text2
 * and img2. getView inflates the item layout once per recycled view, caches its two child views in
 * a ViewHolder kept as the view's tag, and fills them by position.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elretro.yfjr.R;

public class detailziliaoAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    /**
     * Labels for type 1. Entry i pairs with img[i], so both arrays must keep the same order and
     * length.
     */
    private String[] text = {"身份证", "征信报告", "被执行人查询", "反欺诈查询", "户口本", "产调证明", "按揭还款流水",
            "收入证明流水", "家访图片", "公积金缴纳", "社保缴纳", "结婚证", "房产证明", "水电费单", "担保书"};
    /**
     * Labels for every other type, paired by index with img2. The first five and last four entries
     * match text.
     */
    private String[] text2 = {"身份证", "征信报告", "被执行人查询", "反欺诈查询", "户口本", "行驶证", "驾驶证", "保险单", "车辆实物", "备用钥匙", "实地核查","结婚证","房产证明","水电费单","担保书"};
    private int[] img = {R.mipmap.inv_safe1, R.mipmap.inv_safe2, R.mipmap.inv_safe3, R.mipmap.inv_safe4, R.mipmap.inv_safe5,
            R.mipmap.inv_safe8, R.mipmap.inv_safe9, R.mipmap.inv_safe10, R.mipmap.inv_safe11,
            R.mipmap.inv_safe12, R.mipmap.inv_safe13, R.mipmap.inv_safe6, R.mipmap.inv_safe7,R.mipmap.inv_safe12,R.mipmap.inv_safe14};
    private int[] img2 = {R.mipmap.inv_safe1, R.mipmap.inv_safe2, R.mipmap.inv_safe3, R.mipmap.inv_safe4, R.mipmap.inv_safe5,
            R.mipmap.inv_safe16, R.mipmap.inv_safe17, R.mipmap.inv_safe18, R.mipmap.inv_safe19,
            R.mipmap.inv_safe20, R.mipmap.inv_safe21,R.mipmap.inv_safe6, R.mipmap.inv_safe7,R.mipmap.inv_safe12,R.mipmap.inv_safe14};
    private int type;

    public detailziliaoAdapter(Context context, int type) {
        inflater = LayoutInflater.from(context);
        this.type = type;

    }

    @Override
    public int getCount() {
        // Both sets hold 15 entries, so text.length also bounds the positions read from text2 and
        // img2.
        return text.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The views are looked up only when a new item is inflated. A recycled view brings back
        // its holder through the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_detail_ziliao_grid, null);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.img_item_detail_grid);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_item_detail_grid);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Example: type 2 at position 5 shows 行驶证 with inv_safe16, while type 1 at the same
        // position shows 产调证明 with inv_safe8.
        if (type == 1){
            viewHolder.iv.setImageResource(img[i]);
            viewHolder.tv.setText(text[i]);
        }else {
            viewHolder.iv.setImageResource(img2[i]);
            viewHolder.tv.setText(text2[i]);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv;
    }
}
