/*
 * Feeds a grid of home-module cells from a list of HomeBean, treating a null list as empty.
 * getView inflates item_choice_gv only for a fresh cell and caches its title, detail and image
 * views in a MyViewHolder kept as the view's tag, so a recycled cell skips the lookups.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.HomeBean;

import java.util.List;

public class ChoiceGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeBean> moduleData;

    public ChoiceGridViewAdapter(Context mContext, List<HomeBean> moduleData) {
        this.mContext = mContext;
        this.moduleData = moduleData;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells instead of throwing.
        return moduleData == null ? 0 : moduleData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        // A recycled view already carries its holder in the tag, so only a fresh one is inflated.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_choice_gv, null);
            holder = new MyViewHolder();
            holder.tv_Title = (TextView) convertView.findViewById(R.id.id_title);
            holder.tv_Detail = (TextView) convertView.findViewById(R.id.id_detail);
            holder.iv_home_gv = (ImageView) convertView.findViewById(R.id.iv_home_gv);
            convertView.setTag(holder);
        }else {
            holder = (MyViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Child views of one cell, stored in that cell's tag.
     */
    public static class MyViewHolder{
        public TextView tv_Title;
        public TextView tv_Detail;
        public ImageView iv_home_gv;
    }
}
