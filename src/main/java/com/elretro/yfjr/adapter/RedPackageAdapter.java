/*
 * Shows red-packet rows from RedPackageBean.ObjBean.RowsBean in item_overdue_redpackage. The
 * constructor's currentItem chooses one visual style for every row of the adapter. Each bind then
 * fills the amount, remark and date from the bean.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.RedPackageBean;
import com.elretro.yfjr.utils.SystemUtil;

import java.util.List;

public class RedPackageAdapter extends RecyclerView.Adapter<RedPackageAdapter.RedPackageViewHolder> {


    private Context mContext;
    private List<RedPackageBean.ObjBean.RowsBean> lists;
    /**
     * The tab index picks the styling in onBindViewHolder: 0 sets the unused backgrounds with grey
     * text, 2 sets the overdue backgrounds with white text, and any other value leaves the
     * inflated look. Because it is fixed per adapter, recycled holders never mix styles.
     */
    private int currentItem;

    public RedPackageAdapter(Context mContext, List<RedPackageBean.ObjBean.RowsBean> lists,int currentItem) {
        this.mContext = mContext;
        this.lists = lists;
        this.currentItem=currentItem;
    }

    @Override
    public RedPackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_overdue_redpackage, parent, false);
        RedPackageViewHolder holder = new RedPackageViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RedPackageViewHolder holder, int position) {
        RedPackageBean.ObjBean.RowsBean bean = lists.get(position);
        if(currentItem==0){
            holder.left_rl.setBackgroundResource(R.mipmap.redpackage_unuse_left);
            holder.right_rl.setBackgroundResource(R.mipmap.redpackage_unuse_right);
            holder.title.setTextColor(Color.parseColor("#666666"));
            holder.deadline.setTextColor(Color.parseColor("#666666"));

        }
        if(currentItem==1){
        }
        if(currentItem==2){
            holder.left_rl.setBackgroundResource(R.mipmap.redpackage_overdue_left);
            holder.right_rl.setBackgroundResource(R.mipmap.redpackage_overdue_right);
            holder.title.setTextColor(Color.parseColor("#ffffff"));
            holder.deadline.setTextColor(Color.parseColor("#ffffff"));

        }

        // Concatenating with "" turns the numeric rate into text for setText; a bare int would be
        // read as a resource id.
        holder.jine.setText("" + bean.getRate());
        holder.title.setText(bean.getRemarks());

        String time=SystemUtil.stampToDate(bean.getCreateTime());
        // Keeps the first ten characters of the formatted creation time; for example, a
        // 19-character result keeps only its first ten. The string from stampToDate must be at
        // least ten characters long, or substring throws.
        String date=time.substring(0,10);

        holder.deadline.setText(date);

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class RedPackageViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout left_rl;
        private RelativeLayout right_rl;

        private TextView jine;
        private TextView type;
        private TextView title;
        private TextView deadline;

        public RedPackageViewHolder(View itemView) {
            super(itemView);
            left_rl = (RelativeLayout) itemView.findViewById(R.id.id_left_rl);
            right_rl = (RelativeLayout) itemView.findViewById(R.id.id_right_rl);

            jine = (TextView) itemView.findViewById(R.id.id_jine);
            type = (TextView) itemView.findViewById(R.id.id_type);
            title = (TextView) itemView.findViewById(R.id.id_title);
            deadline = (TextView) itemView.findViewById(R.id.id_deadline);
        }
    }
}
