/*
 * Fills a grid of MoreGridBean cells. Each new cell inflates item_more_gridview once and keeps its
 * desc and icon TextViews in a GridViewHolder stored as the view's tag. Every bind copies the
 * bean's image and description into those cached views.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.MoreGridBean;

import java.util.List;

public class MoreGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<MoreGridBean> lists;

    public MoreGridAdapter(Context mContext, List<MoreGridBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // The count is fixed at six whatever the list size. The list passed in must hold at least
        // six beans, because getItem and getView index it directly and a shorter list throws on
        // get.
        return 6;
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GridViewHolder holder = null;
        // A null view means there is no recycled cell to reuse. Otherwise the holder saved in the
        // tag is read back, so findViewById runs only once per cell.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_more_gridview, null);
            holder = new GridViewHolder();
            holder.desc = (TextView) view.findViewById(R.id.id_desc);
            holder.icon = (TextView) view.findViewById(R.id.id_icon);
            view.setTag(holder);
        } else {
            holder = (GridViewHolder) view.getTag();
        }
        MoreGridBean bean = lists.get(i);
        holder.icon.setBackground(bean.getImgId());
        holder.desc.setText(bean.getDesc());

        return view;
    }

    public class GridViewHolder {
        private TextView desc;
        private TextView icon;
    }
}
