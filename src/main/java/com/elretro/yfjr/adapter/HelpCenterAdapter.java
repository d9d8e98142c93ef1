/*
 * Lists help-center questions whose answers expand and collapse on tap. Each bind sets the title
 * and summary, hides the summary and clears the arrow's animation, so a reused row starts
 * collapsed. The click handler toggles the summary's visibility and rotates the arrow to 90
 * degrees when opening and back to 0 when closing.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.HelpCenterListBean;

import java.util.List;

public class HelpCenterAdapter extends RecyclerView.Adapter<HelpCenterAdapter.HelpCenterViewHolder> {

    private Context mContext;
    private List<HelpCenterListBean.ObjBean.RowsBean> lists;

    public HelpCenterAdapter(Context context,List<HelpCenterListBean.ObjBean.RowsBean> lists){
        this.mContext = context;
        this.lists = lists;
    }

    @Override
    public HelpCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help_center,parent,false);
        HelpCenterViewHolder holder = new HelpCenterViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HelpCenterViewHolder holder, int position) {
        HelpCenterListBean.ObjBean.RowsBean bean = lists.get(position);
        holder.detail.setText(bean.getArticleSum());
        holder.question.setText(bean.getArticleTitle());
        // Reset on every bind because holders are reused; expansion is not stored per item, so a
        // row scrolled away and back shows collapsed.
        holder.detail.setVisibility(View.GONE);
        // Clears the fill-after rotation a reused holder may still carry from an earlier tap.
        holder.arrow.clearAnimation();
        // The listener works on this holder's views rather than a position, so it toggles whatever
        // question the holder shows at the moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //展开
                if (holder.detail.getVisibility() == View.GONE){
                    downRotate(holder.arrow);
                    holder.detail.setVisibility(View.VISIBLE);
                }
                else if (holder.detail.getVisibility() == View.VISIBLE){
                    upRotate(holder.arrow);
                    holder.detail.setVisibility(View.GONE);
                }
            }
        });
    }

    private void upRotate(TextView arrow) {
        // Rotates from 0 to 0 degrees; with fill-after, this leaves the arrow at its unrotated
        // angle and undoes the 90-degree turn from downRotate.
        Animation animatin = new RotateAnimation(0.0f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);  // 更新动画
        animatin.setDuration(100);  // 动画时长
        animatin.setFillAfter(true);    // 动画结束后保持最后状态
        arrow.startAnimation(animatin);
    }

    private void downRotate(TextView arrow) {
        // The pivot is the view's center, 0.5 of its own width and height, and setFillAfter holds
        // the 90-degree end angle after the 100 ms run.
        Animation animatin = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);  // 更新动画
        animatin.setDuration(100);  // 动画时长
        animatin.setFillAfter(true);    // 动画结束后保持最后状态
        arrow.startAnimation(animatin);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class HelpCenterViewHolder extends RecyclerView.ViewHolder{
        private  TextView arrow;
        private TextView question;
        private TextView detail;
        private RelativeLayout arrow_rl;
        public HelpCenterViewHolder(View itemView) {
            super(itemView);
            arrow_rl = (RelativeLayout) itemView.findViewById(R.id.id_arrow_rl);
            arrow = (TextView) itemView.findViewById(R.id.id_arrow);
            detail = (TextView) itemView.findViewById(R.id.id_detail);
            question = (TextView) itemView.findViewById(R.id.id_quesion);

        }
    }
}
