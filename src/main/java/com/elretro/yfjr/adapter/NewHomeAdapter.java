/*
 * Shows a vertical list of HomeBean rows followed by one footer row. getItemCount adds one slot
 * after the data, getItemViewType marks that last slot as the footer, and onCreateViewHolder and
 * onBindViewHolder branch on that type. When the RecyclerView uses a GridLayoutManager,
 * onAttachedToRecyclerView installs a span lookup that gives every row the full width.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.HomeBean;

import java.util.List;

public class NewHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These two view-type ids are returned by getItemViewType, then matched in onCreateViewHolder
     * and in the span lookup. They only need to differ from each other.
     */
    public static final int TYPE_TYPE_5 = 0xFF05;
    public static final int TYPE_FOOT_6 = 0xFF06;

    private Context mContext;
    private List<HomeBean> results;

    public NewHomeAdapter(Context mContext, List<HomeBean> results) {
        this.mContext = mContext;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type falls to the default branch, which logs and returns null. Every
        // type getItemViewType can return must therefore have a case here.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TYPE_5:
                holder = new HolderType5Tuijian(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_tuijian, parent, false));
                break;
            case TYPE_FOOT_6:
                holder = new HolderType6Footer(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_footer, parent, false));
                break;
            default:
                Log.d("error", "viewholder is null");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderType5Tuijian) {
            bindType5Tuijian((HolderType5Tuijian) holder, position);
        } else if (holder instanceof HolderType6Footer) {
            bindType6Footer((HolderType6Footer) holder, position);
        }
    }

    /**
     * Only called for data positions, since the footer slot gets the other holder type. So
     * results.get(position) stays within range.
     */
    private void bindType5Tuijian(HolderType5Tuijian holder, int position) {
        HomeBean bean = results.get(position);
        holder.title.setText(bean.getTitle());
        holder.shouyilv.setText(bean.getShouyilv());
        holder.qixian.setText(bean.getQixian());
        holder.touzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured is the one from bind time; for example, tapping the third
                // row shows "出借第2". If rows are inserted or removed without rebinding, the toast
                // shows the old index.
                Toast.makeText(mContext, "出借第" + position, Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void bindType6Footer(HolderType6Footer holder, int position) {
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer. With three results the count is four: positions 0 to 2
        // are data rows and position 3 is the footer. An empty list still yields one footer row.
        return results.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the slot just past the data, at index results.size(); every earlier
        // position is a data row.
        if (position == results.size()) {
            return TYPE_FOOT_6;
        }
        return TYPE_TYPE_5;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);

            // Every branch returns the full span count, so in a grid each data row and the footer
            // fills a whole line, and the grid lays out like a single-column list.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case TYPE_FOOT_6:
                        case TYPE_TYPE_5:
                            return gridManager.getSpanCount();
                        default:
                            return gridManager.getSpanCount();
                    }
                }
            });
        }
    }

    /**
     * Caches the four TextViews of home_type_tuijian: title, rate, term and the lend button. The
     * button's click listener is replaced on each bind.
     */
    public class HolderType5Tuijian extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView shouyilv;
        private TextView qixian;
        private TextView touzi;


        public HolderType5Tuijian(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.id_title);
            shouyilv = (TextView) itemView.findViewById(R.id.id_shouyilv);
            qixian = (TextView) itemView.findViewById(R.id.id_qixian);
            touzi = (TextView) itemView.findViewById(R.id.id_touzi);

        }
    }

    /**
     * The footer binds no data, so its holder only wraps the inflated home_type_footer view.
     */
    public class HolderType6Footer extends RecyclerView.ViewHolder {


        public HolderType6Footer(View itemView) {
            super(itemView);

        }
    }
}
