/*
 * Shows a list of selectable cards inside a RechargePop and reports the one the user taps. Each
 * row shows a bean's name and reflects its selected flag on the image. A tap makes that bean the
 * only selected one, redraws the list, posts the bean to the handler and dismisses the popup. The
 * list is the caller's own, so the flags set here stay on its beans afterwards.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.CZSelecteCardBean;
import com.elretro.yfjr.pop.RechargePop;

import java.util.List;

public class CZSelectCardAdapter extends RecyclerView.Adapter<CZSelectCardAdapter.CZCardViewHolder> {
    private Context mContext;
    Handler handler;
    private List<CZSelecteCardBean> lists;
    RechargePop cardPop;

    public CZSelectCardAdapter(Context mContext, List<CZSelecteCardBean> lists, Handler handler, RechargePop cardPop){
        this.mContext = mContext;
        this.lists = lists;
        this.handler = handler;
        this.cardPop = cardPop;
    }

    public class CZCardViewHolder extends RecyclerView.ViewHolder {
        private TextView card_name;
        private ImageView ivSelected;

        public CZCardViewHolder(View itemView) {
            super(itemView);
            card_name = (TextView) itemView.findViewById(R.id.id_card_name);
            ivSelected = (ImageView) itemView.findViewById(R.id.id_ivSelected);
        }
    }

    @Override
    public CZCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_card, parent, false);
        CZCardViewHolder holder = new CZCardViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CZCardViewHolder holder, final int position) {
        final CZSelecteCardBean bean = lists.get(position);
        holder.card_name.setText(bean.getName());
        // The mark comes from the bean, not the view, so a recycled row never keeps the previous
        // row's mark.
        holder.ivSelected.setSelected(bean.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one bean selected.
                for (CZSelecteCardBean bean : lists){
                    bean.setSelected(false);
                }
                lists.get(position).setSelected(true);
                // A full redraw is needed because the previously selected row, anywhere in the
                // list, must lose its mark.
                notifyDataSetChanged();
                final CZSelecteCardBean bean = lists.get(position);
                final Message msg = new Message();
                // what is 1 so the handler can tell a card pick from its other messages; obj is
                // the list's own bean.
                msg.what = 1;
                msg.obj = bean;
                // sendMessage only queues the message, so on a main-thread handler it is handled
                // after this click returns, once the popup is already dismissed.
                handler.sendMessage(msg);
                cardPop.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }
}
