/*
 * Declares a RecyclerView adapter and nested view holder. With getItemCount at zero, RecyclerView
 * has no positions, so onCreateViewHolder and onBindViewHolder are not reached through the list.
 */
package com.elretro.yfjr.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class YiFangDaiAdapter extends RecyclerView.Adapter<YiFangDaiAdapter.YiFangDaiViewHolder> {

    @Override
    public YiFangDaiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(YiFangDaiViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class YiFangDaiViewHolder extends RecyclerView.ViewHolder {
        public YiFangDaiViewHolder(View itemView) {
            super(itemView);
        }
    }
}
