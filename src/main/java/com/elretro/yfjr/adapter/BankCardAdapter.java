/*
 * Binds a list of bank cards to rows where one card can be marked as the default and any card can
 * be deleted. Marking a default is handled here: the click clears every bean's selected flag, sets
 * the tapped one and rebinds the list. Delete clicks go to the listener passed in, which gets the
 * row's bean from the view tag.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.MyBankCardBean;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.BankCardViewHolder> {
    private Context mContext;
    /**
     * The constructor stores the caller's list reference. Default clicks change the beans'
     * selected flags in place, so the caller's list sees those changes.
     */
    private List<MyBankCardBean> lists;
    private View.OnClickListener listener;

    public BankCardAdapter(Context mContext, List<MyBankCardBean> lists, View.OnClickListener listener) {
        this.mContext = mContext;
        this.lists = lists;
        this.listener = listener;
    }

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_bank_card, parent, false);
        BankCardViewHolder holder = new BankCardViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BankCardViewHolder holder, final int position) {
        final MyBankCardBean bean = lists.get(position);
        holder.card_name.setText(bean.getName());
        // The check's selected state drives the text and delete views. The else branch resets all
        // four views because a recycled holder keeps the previous row's state.
        holder.default_check.setSelected(bean.isSelected());
        if (holder.default_check.isSelected() == true) {
            holder.default_text.setSelected(true);
            holder.delete_icon.setSelected(true);
            holder.delete_text.setSelected(true);
        } else {
            holder.default_check.setSelected(false);
            holder.default_text.setSelected(false);
            holder.delete_icon.setSelected(false);
            holder.delete_text.setSelected(false);
        }
        /** 设置默认卡 */
        holder.default_card_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags before setting one keeps at most one default. With A selected
                // and B tapped, A becomes false and B true, and notifyDataSetChanged redraws both
                // rows.
                for (MyBankCardBean bean : lists) {
                    bean.setSelected(false);
                }
                // position is the value captured at bind time. notifyDataSetChanged rebinds every
                // row, so the captured values are refreshed after each change.
                lists.get(position).setSelected(true);
                notifyDataSetChanged();
            }
        });
        /** 删除银行卡 */
        holder.delete_ll.setOnClickListener(listener);
        // The tag is reset on every bind, so a recycled row hands the listener its current bean.
        holder.delete_ll.setTag(bean);

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class BankCardViewHolder extends RecyclerView.ViewHolder {
        private ImageView card_logo;
        private TextView card_name;
        private TextView card_type;
        private TextView card_num;
        private ImageView default_check;
        private TextView default_text;
        private TextView delete_icon;
        private TextView delete_text;
        private LinearLayout default_card_ll, delete_ll;
        public BankCardViewHolder(View itemView) {
            super(itemView);
            card_logo = (ImageView) itemView.findViewById(R.id.id_card_logo);
            card_name = (TextView) itemView.findViewById(R.id.id_card_name);
            card_type = (TextView) itemView.findViewById(R.id.id_card_type);
            card_num = (TextView) itemView.findViewById(R.id.id_card_num);
            default_text = (TextView) itemView.findViewById(R.id.id_default_card_text);
            delete_icon = (TextView) itemView.findViewById(R.id.id_delete_icon);
            delete_text = (TextView) itemView.findViewById(R.id.id_delete_text);
            default_check = (ImageView) itemView.findViewById(R.id.id_default_card_check);
            default_card_ll = (LinearLayout) itemView.findViewById(R.id.id_set_default_card_ll);
            delete_ll = (LinearLayout) itemView.findViewById(R.id.id_delete_card_ll);
        }
    }
}
