/*
 * Declares a RecyclerView adapter with its own view holder type. getItemCount reports zero, so
 * RecyclerView has no positions to create or bind rows for, and the list stays empty.
 */
package com.elretro.yfjr.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class YiCheDaiAdapter extends RecyclerView.Adapter<YiCheDaiAdapter.YiCheDaiViewHolder> {
    @Override
    public YiCheDaiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(YiCheDaiViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    public class YiCheDaiViewHolder extends RecyclerView.ViewHolder {
        public YiCheDaiViewHolder(View itemView) {
            super(itemView);
        }
    }
}
