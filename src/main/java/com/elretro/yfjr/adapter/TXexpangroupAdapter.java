/*
 * Shows a fixed list of drawable resource ids as a grid of images, reusing each cell's ImageView
 * through a ViewHolder kept in the view's tag. The list is given once in the constructor and must
 * not be null, since getCount reads its size directly.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elretro.yfjr.R;

import java.util.List;

/**
 * 一组开户教程截图的网格，每格一张本地图片（mipmap 资源 id）。
 */
public class TXexpangroupAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List<Integer> list;

    public TXexpangroupAdapter(Context context, List<Integer> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_detail_image_grid, null);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each entry goes to setImageResource as a resource id, so every value must name a
        // drawable.
        viewHolder.iv.setImageResource(list.get(position));
        return convertView;
    }

    class ViewHolder {
        private ImageView iv;
    }
}
