/*
 * Lays out two camera lists as one scrolling list with three fixed rows: a top row, a header, the
 * list1 cameras, a second header, then the list2 cameras. getItemViewType maps each position to
 * one of five types, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches on the holder class. Camera rows get the shared click listener with their bean as the
 * tag, and each shows either a live label or a play icon. In a grid layout, every row is given a
 * span of 2.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.CameraBean;

import java.util.List;

public class CCTVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type ids returned by getItemViewType, numbered in the order the rows appear.
     */
    public final static int TYPE_TOP = 1;
    public final static int TYPE_TYPE2_HEAD = 2;
    public final static int TYPE_TYPE3 = 3;
    public final static int TYPE_TYPE4_HEAD = 4;
    public final static int TYPE_TYPE5 = 5;
    private List<CameraBean.ObjBean> list1;
    private List<CameraBean.ObjBean> list2;
    private Context mContext;
    /**
     * Shared by the camera rows of both lists. It receives the row view, whose tag is that row's
     * bean.
     */
    View.OnClickListener listener;

    public CCTVAdapter(List<CameraBean.ObjBean> list1, List<CameraBean.ObjBean> list2, Context mContext, View.OnClickListener listener) {
        this.list1 = list1;
        this.list2 = list2;
        this.mContext = mContext;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // For positions inside getItemCount, getItemViewType returns only these five values, so
        // every case here is reached by a real row.
        switch (viewType) {//根据类型返回不同布局
            case TYPE_TOP:
                holder = new CCTVAdapter.HolderType1(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_cctv1, parent,
                        false));

                break;
            case TYPE_TYPE2_HEAD:
                holder = new CCTVAdapter.HolderType2(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_cctv2, parent,
                        false));
                break;
            case TYPE_TYPE3:
                holder = new CCTVAdapter.HolderType3(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_cctv3, parent,
                        false));
                break;
            case TYPE_TYPE4_HEAD:
                holder = new CCTVAdapter.HolderType4(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_cctv4, parent,
                        false));
                break;
            // Reuses layout_cctv3, so HolderType5 finds the same view ids as HolderType3.
            case TYPE_TYPE5:
                holder = new CCTVAdapter.HolderType5(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_cctv3, parent,
                        false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on the holder class, which matches the view type because each type builds
        // its own holder class.
        if (holder instanceof HolderType1) {
            bindType1((HolderType1) holder, position);
        } else if (holder instanceof HolderType2) {
            bindType2((HolderType2) holder, position);
        } else if (holder instanceof HolderType3) {
            bindType3((HolderType3) holder, position);
        } else if (holder instanceof HolderType4) {
            bindType4((HolderType4) holder, position);
        } else if (holder instanceof HolderType5) {
            bindType5((HolderType5) holder, position);
        }
    }

    private void bindType5(HolderType5 holder, int position) {
        if(list2.size()>0&&list2!=null){
            // Subtracts list1's rows and the three fixed rows. With list1 of 3, positions 6 and 7
            // map to list2 indexes 0 and 1.
            CameraBean.ObjBean bean = list2.get(position - list1.size() - 3);
            holder.tv_desc.setText(bean.getSeatName());
            // Stores the adapter position on the bean, so the listener can read the row position
            // from the tag.
            bean.setPosition(position);
            holder.item_ll.setOnClickListener(listener);
            holder.item_ll.setTag(bean);
            // Both views are set on every bind, so a recycled row never shows both or neither.
            if (bean.isLive()){
                holder.tv_onlive.setVisibility(View.VISIBLE);
                holder.iv_start.setVisibility(View.GONE);
            }else {
                holder.tv_onlive.setVisibility(View.GONE);
                holder.iv_start.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Header rows show their inflated layout unchanged, so there is nothing to bind.
     */
    private void bindType4(HolderType4 holder, int position) {

    }

    private void bindType3(HolderType3 holder, int position) {
        if(list1.size()>0&&list1!=null){
            // Skips the top row and the first header, so position 2 is list1 index 0.
            CameraBean.ObjBean bean = list1.get(position - 2);
            holder.tv_desc.setText(bean.getSeatName());
            holder.item_ll.setOnClickListener(listener);
            bean.setPosition(position);
            holder.item_ll.setTag(bean);
            if (bean.isLive()){
                holder.tv_onlive.setVisibility(View.VISIBLE);
                holder.iv_start.setVisibility(View.GONE);
            }else {
                holder.tv_onlive.setVisibility(View.GONE);
                holder.iv_start.setVisibility(View.VISIBLE);
            }
        }


    }

    private void bindType2(HolderType2 holder, int position) {

    }

    private void bindType1(HolderType1 holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Example: list1 of 3 and list2 of 2 give 8 rows: 0 top, 1 header, 2-4 list1, 5 header,
        // 6-7 list2.
        return list1.size() + list2.size() + 3;//后面的+3为三个头部占位
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == 1) {
            return TYPE_TYPE2_HEAD;
        } else if (2 <= position && position < list1.size() + 2) {
            return TYPE_TYPE3;
        } else if (position == list1.size() + 2) {
            return TYPE_TYPE4_HEAD;
        } else if (list1.size() + 2 + 1 <= position && position < list2.size() + list1.size() + 2 + 1) {
            return TYPE_TYPE5;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The span lookup returns 2 for every type, so on a two-column grid each row fills the
        // full width.
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    switch (type){
                        default:
                            return 2;
                    }

                }
            });
        }
    }

    /**
     * Holders for the top row and the headers keep no view references, matching their empty bind
     * methods.
     */
    private class HolderType1 extends RecyclerView.ViewHolder {
        public HolderType1(View itemView) {
            super(itemView);
        }

    }

    private class HolderType2 extends RecyclerView.ViewHolder {
        public HolderType2(View itemView) {
            super(itemView);

        }

    }

    /**
     * Caches the camera row's views once per holder, so binding doesn't search the layout again.
     */
    private class HolderType3 extends RecyclerView.ViewHolder {
        private LinearLayout item_ll;
        private ImageView iv_start;
        private TextView tv_onlive, tv_desc;

        public HolderType3(View itemView) {
            super(itemView);
            item_ll = (LinearLayout) itemView.findViewById(R.id.item_cctv);
            iv_start = (ImageView) itemView.findViewById(R.id.icon_startplay);
            tv_onlive = (TextView) itemView.findViewById(R.id.tv_onlive);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }

    private class HolderType4 extends RecyclerView.ViewHolder {
        public HolderType4(View itemView) {
            super(itemView);
        }
    }

    private class HolderType5 extends RecyclerView.ViewHolder {

        private LinearLayout item_ll;
        private ImageView iv_start;
        private TextView tv_onlive, tv_desc;

        public HolderType5(View itemView) {
            super(itemView);
            item_ll = (LinearLayout) itemView.findViewById(R.id.item_cctv);
            iv_start = (ImageView) itemView.findViewById(R.id.icon_startplay);
            tv_onlive = (TextView) itemView.findViewById(R.id.tv_onlive);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
