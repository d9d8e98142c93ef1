/*
 * Shows a single-choice list of cards in item_tx_choose_card, marking the selected one through the
 * image view's selected state. A tap moves the selection to the tapped card, returns its name to
 * the calling screen as an activity result and closes the hosting Activity.
 */
package com.elretro.yfjr.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.TXSelecteCardBean;

import java.util.List;

public class TXSelectBandCardAdapter extends RecyclerView.Adapter<TXSelectBandCardAdapter.MyViewHolder> {
    /**
     * Typed as Activity, not Context, because a click calls setResult and finish on it.
     */
    private Activity mContext;
    private List<TXSelecteCardBean> lists;


    public TXSelectBandCardAdapter(Activity mContext, List<TXSelecteCardBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tx_choose_card, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TXSelecteCardBean bean = lists.get(position);

        holder.card_name.setText(bean.getName());

        holder.ivSelected.setSelected(bean.isSelected());

        holder.card_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every bean first keeps at most one card selected. For example, tapping
                // the second of three cards leaves only index 1 marked, and notifyDataSetChanged
                // redraws all the rows.
                for (TXSelecteCardBean item : lists) {
                    item.setSelected(false);
                }
                lists.get(position).setSelected(true);
                notifyDataSetChanged();

                // The caller receives RESULT_OK and the card name under "name"; finish then closes
                // the screen right after the selection changes.
                Intent intent=new Intent();
                intent.putExtra("name",bean.getName());
                mContext.setResult(Activity.RESULT_OK,intent);
                mContext.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView card_name;
        private ImageView ivSelected;
        private LinearLayout card_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            card_name = (TextView) itemView.findViewById(R.id.id_card_name);
            ivSelected = (ImageView) itemView.findViewById(R.id.id_ivSelected);
            card_ll= (LinearLayout) itemView.findViewById(R.id.id_card_ll);
        }
    }
}
