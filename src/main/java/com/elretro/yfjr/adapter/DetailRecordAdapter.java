/*
 * Feeds a RecyclerView of investment records laid out as one header row, one row per record, and
 * one footer row. getItemViewType maps position 0 to the header, positions 1 to list.size() to
 * records, and list.size() + 1 to the footer. onCreateViewHolder inflates the holder for that
 * type, and onBindViewHolder picks the bind method by the holder's class. Record rows read the
 * list at position - 1 to skip the header. The footer text comes from the page, rows and total
 * values given at construction, and when it offers loading more, the caller's click listener is
 * attached to it.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.DetailInvestRecordBean;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.List;

public class DetailRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //头部的type
    public static final int TYPE_TYPE1 = 1;
    //投资记录的type2
    public static final int TYPE_TYPE2 = 2;
    //加载更多的type
    public static final int TYPE_TYPE3 = 3;
    /**
     * Kept from the constructor, but the views are inflated from the parent's context instead.
     */
    private Context context;
    /**
     * Held by reference, so changes the caller makes to the list show up after a notify call;
     * getItemCount and getItemViewType use its size on every call.
     */
    private List<DetailInvestRecordBean.RowsBean> list;
    /**
     * Attached only to the footer text, and only when that text offers loading more; the caller
     * decides what a click does.
     */
    View.OnClickListener listener;
    //记录页数
    int page;
    /**
     * Page size that bindType3 compares with total and list.size() to choose the footer text.
     */
    int rows;
    /**
     * Count of all records on the server side; on later pages the footer shows the no-more text
     * once list.size() equals it.
     */
    int total;

    /**
     * None of page, rows or total is changed by this class after construction, so the footer text
     * only follows new values if a new adapter is made or the fields are set again.
     */
    public DetailRecordAdapter(Context context, List<DetailInvestRecordBean.RowsBean> list, View.OnClickListener listener, int page, int rows, int total) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.page = page;
        this.rows = rows;
        this.total = total;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a type other than the three constants; for positions inside getItemCount,
        // getItemViewType returns only those three.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TYPE1:
                holder = new HolderType1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type1, parent, false));
                break;
            case TYPE_TYPE2:
                holder = new HolderType2(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_layout, parent, false));
                break;
            case TYPE_TYPE3:
                holder = new HolderType3(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type3, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        //第一个是1，中间的是2，最后一个是3
        if (position == 0) {
            return TYPE_TYPE1;
        }
        // The check above already rules out position < 1, so this covers 1 to list.size(); with
        // three records, positions 1, 2 and 3 are records and 4 is the footer.
        if (!(position < 1) && position < list.size() + 1) {
            return TYPE_TYPE2;
        }
        if (position == list.size() + 1) {
            return TYPE_TYPE3;
        }
        // Reached only for positions beyond the footer.
        return super.getItemViewType(position);
    }

    public class HolderType1 extends RecyclerView.ViewHolder {

        public HolderType1(View itemView) {
            super(itemView);
        }
    }

    public class HolderType2 extends RecyclerView.ViewHolder {
        //手机号码
        private TextView phone_num;
        private TextView ph;
        private TextView co;
        //投资金额
        private TextView touzi_jine;
        //预期收益
        private TextView yuqi_shouyi;
        //投资时间
        private TextView touzi_shijian;

        public HolderType2(View itemView) {
            super(itemView);
            phone_num = (TextView) itemView.findViewById(R.id.id_phone_num);
            ph = (TextView) itemView.findViewById(R.id.id_ph);
            co = (TextView) itemView.findViewById(R.id.id_co);
            touzi_jine = (TextView) itemView.findViewById(R.id.id_touzi_jine);
            yuqi_shouyi = (TextView) itemView.findViewById(R.id.id_yuqi_shouyi);
            touzi_shijian = (TextView) itemView.findViewById(R.id.id_touzi_shijian);
        }
    }

    public class HolderType3 extends RecyclerView.ViewHolder {
        private LinearLayout foot;
        private TextView foot_content;

        public HolderType3(View itemView) {
            super(itemView);
            foot = (LinearLayout) itemView.findViewById(R.id.foot);
            foot_content= (TextView) itemView.findViewById(R.id.foot_content);
        }
    }

    /**
     * The header has no data to bind; it shows as inflated.
     */
    private void bindType1(HolderType1 holder, int position) {
        //这里写备用


    }

    private void bindType2(HolderType2 holder, int position) {
        // The header takes position 0, so position 1 binds list item 0.
        DetailInvestRecordBean.RowsBean bean = list.get(position - 1);
        //加载数据
        String userPhone = bean.getUserName();
        // Masking keeps the first two characters, adds four asterisks, then appends everything
        // from index 9 on. "abcdefghijk" shows as "ab****jk". A name shorter than 9
        // characters shows no tail.
        if (userPhone != null && userPhone.length() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(userPhone.substring(0, Math.min(2, userPhone.length())));
            sb.append("****");
            sb.append(userPhone.substring(Math.min(9, userPhone.length()), userPhone.length()));
            holder.phone_num.setText(sb.toString());
        } else {
            holder.phone_num.setText("");
        }
        int sourceDevice = bean.getSourceDevice();
        // A sourceDevice of 2 shows co and hides ph; any other value, 0 included, does the
        // reverse, so exactly one of the two is visible.
        if (sourceDevice == 2) {
            holder.co.setVisibility(View.VISIBLE);
            holder.ph.setVisibility(View.GONE);
        } else {
            holder.co.setVisibility(View.GONE);
            holder.ph.setVisibility(View.VISIBLE);
        }
        // Appending an empty string turns the returned values into text with their default string
        // form, with no rounding or grouping added here.
        holder.touzi_jine.setText(bean.getInvestMoney() + "");
        holder.yuqi_shouyi.setText(bean.getMoneyRate() + "");
        // SystemUtil.stampToDate turns the record's timestamp into display text; the format is set
        // there.
        String shijian = SystemUtil.stampToDate(bean.getInvestDate());
        holder.touzi_shijian.setText(shijian);
    }

    private void bindType3(HolderType3 holder, int position) {
        //加载更多的几种状态，显示不同的状态
        if (list.size() > 0 && list != null) {
            // On the first page, more is offered when total exceeds one page; with rows 10, a
            // total of 25 offers more and a total of 8 shows no-more.
            if (page == 1) {
                Log.e("tester2","传过来的数据是多少11=="+list.size());
                if (total > rows) {
                    holder.foot_content.setText("点击加载更多");
                } else {
                    holder.foot_content.setText("没有更多了");
                }
            } else if (page > 1) {
                // On later pages, more is offered while the loaded count is above one page and
                // still short of total; with rows 10 and total 25, 20 loaded offers more and 25
                // loaded shows no-more. A count that matches neither branch sets no text, and the
                // view keeps what it showed before.
                if (list.size() > rows && list.size() != total){
                    holder.foot_content.setText("点击加载更多");
                }else if (list.size() ==total){
                    holder.foot_content.setText("没有更多了");
                }
            }
        } else {
            // With an empty list, page 1 shows the no-data text and any other page shows no-more.
            if (page == 1){
                holder.foot_content.setText("没有数据");
            }else {
                holder.foot_content.setText("没有更多了");
            }
        }

        // The listener is chosen by comparing the displayed text, so this literal must stay
        // identical to the one set above.
        if (holder.foot_content.getText().equals("点击加载更多")){
            holder.foot_content.setOnClickListener(listener);
        }

        if (holder.foot_content.getText().equals("没有更多了")){
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are matched by class, which lines up with what onCreateViewHolder built for each
        // view type.
        if (holder instanceof HolderType1) {
            bindType1((HolderType1) holder, position);
        } else if (holder instanceof HolderType2) {
            bindType2((HolderType2) holder, position);
        } else if (holder instanceof HolderType3) {
            bindType3((HolderType3) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The two extra slots are the header and footer, so an empty list still gives 2 rows: the
        // header, and the footer with its empty-state text.
        return list.size() + 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // With a GridLayoutManager, every row type spans the full span count, so the header, each
        // record and the footer each fill a whole row; other layout managers are left as they are.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    switch (type) {
                        case TYPE_TYPE1:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE2:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE3:
                            return gridManager.getSpanCount();
                    }
                    return gridManager.getSpanCount();
                }
            });
        }
    }

    /**
     * 数据个数与当前列表一致时刷新
     *
     * @param dataSize
     */
    public void compatibilityDataSizeChanged(int dataSize) {
        // A null list counts as size 0, so a dataSize of 0 then triggers the refresh; any mismatch
        // does nothing.
        int size = list == null ? 0 : list.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }
}
