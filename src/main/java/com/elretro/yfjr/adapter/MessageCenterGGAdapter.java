/*
 * Shows notice rows with a title, an unread dot and a selection checkbox for an edit mode. Each
 * row's selection lives on its bean, and clicks are passed by position to an OnItemListener that
 * must be set before the user taps. The edit and all-read flags, like remove, change only adapter
 * state, so the caller has to notify the RecyclerView before rows redraw.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.MessageCenterBean;
import com.elretro.yfjr.inter.OnItemListener;

import java.util.HashSet;
import java.util.List;

public class MessageCenterGGAdapter extends RecyclerView.Adapter<MessageCenterGGAdapter.GGViewHolder> {
    private Context mContext;
    private List<MessageCenterBean> lists;
    private HashSet<Integer> positionSet;

    private OnItemListener mOnItemListener;
    /**
     * isEdit shows the checkboxes, and isAllRead hides every unread dot whatever each bean says.
     * Both flags are read only in onBindViewHolder.
     */
    boolean isEdit, isAllRead;
    int isAllCheck = -1;

    public MessageCenterGGAdapter(Context context, List<MessageCenterBean> lists, HashSet<Integer> positionSet) {
        this.mContext = context;
        this.lists = lists;
        this.positionSet = positionSet;
    }

    @Override
    public GGViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_center_gg, parent, false);
        GGViewHolder holder = new GGViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GGViewHolder holder, final int position) {
        // position is fixed at bind time and passed to the listener. It stays accurate only until
        // items shift without a rebind.
        final MessageCenterBean bean = lists.get(position);
        holder.title.setText(bean.getTitle());
        if (bean.isRead()) {
            holder.red_point.setVisibility(View.GONE);
        } else {
            holder.red_point.setVisibility(View.VISIBLE);
        }
        Log.e("isSelected", position + "个bean.isSelect()" + bean.isSelect());
        // setChecked during bind does not fire the OnClickListener below, which reacts only to
        // taps, so restoring a recycled row's state can't change a bean.
        holder.item_check.setChecked(bean.isSelect());
        holder.item_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new checked state is copied to the bean first, so the listener sees the
                // updated selection.
                bean.setSelect(holder.item_check.isChecked());
                mOnItemListener.checkBoxClick(position);
            }
        });
        holder.right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onItemClick(v, position);
            }
        });
        if (isEdit) {
            holder.item_check.setVisibility(View.VISIBLE);
        } else {
            holder.item_check.setVisibility(View.GONE);
        }
        // This runs after the per-bean check, so it wins over an unread bean.
        if (isAllRead) {
            holder.red_point.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isAllRead() {
        return isAllRead;
    }

    public void setAllRead(boolean allRead) {
        isAllRead = allRead;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    public MessageCenterBean getItem(int pos) {
        return lists.get(pos);
    }

    /**
     * Removes the bean by equality from the shared list without notifying, so the caller must
     * notify the RecyclerView.
     */
    public void remove(MessageCenterBean bean) {
        lists.remove(bean);
    }


    public class GGViewHolder extends RecyclerView.ViewHolder {
        private CheckBox item_check;
        private TextView red_point;
        private LinearLayout right_ll;
        private TextView title;

        public GGViewHolder(View itemView) {
            super(itemView);
            item_check = (CheckBox) itemView.findViewById(R.id.id_item_checkbox);
            red_point = (TextView) itemView.findViewById(R.id.id_red_point);
            right_ll = (LinearLayout) itemView.findViewById(R.id.id_right_ll);
            title = (TextView) itemView.findViewById(R.id.id_title);
        }
    }
}
