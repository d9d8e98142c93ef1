/*
 * Shows question and answer rows in item_help_center that expand and collapse on tap. Each bind
 * resets a row to collapsed. A click toggles the detail text and rotates the arrow with a 100 ms
 * RotateAnimation about its centre. Open or closed state lives only in the view, so a row scrolled
 * away and rebound returns collapsed.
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
import com.elretro.yfjr.bean.TeQuanShuoMingBean;

import java.util.List;

public class TeQuanShuoMingAdapter extends RecyclerView.Adapter<TeQuanShuoMingAdapter.TeQuanShuomingViewHolder> {


    private Context mContext;
    private List<TeQuanShuoMingBean> lists;

    public TeQuanShuoMingAdapter(Context mContext, List<TeQuanShuoMingBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    @Override
    public TeQuanShuomingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help_center, parent, false);
        TeQuanShuomingViewHolder holder = new TeQuanShuomingViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final TeQuanShuomingViewHolder holder, final int position) {
        TeQuanShuoMingBean bean = lists.get(position);
        holder.detail.setText(bean.getDetail());
        holder.question.setText(bean.getQuestion());
        // Holders are recycled, so the detail is hidden and any held arrow rotation is cleared
        // here. Without this reset, a reused row could show another row's expanded state.
        holder.detail.setVisibility(View.GONE);
        holder.arrow.clearAnimation();


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail's visibility is the only record of open or closed: GONE opens it,
                // turning the arrow to 90 degrees, and VISIBLE closes it.
                if (holder.detail.getVisibility() == View.GONE) {
                    downRotate(holder.arrow);
                    holder.detail.setVisibility(View.VISIBLE);
                } else if (holder.detail.getVisibility() == View.VISIBLE) {
                    upRotate(holder.arrow);
                    holder.detail.setVisibility(View.GONE);
                }


            }
        });


    }

    /**
     * Start and end angles are both 0, so instead of turning back smoothly, the arrow drops its
     * held 90-degree turn and shows at 0 degrees for the 100 ms run.
     */
    private void upRotate(TextView arrow) {
        // 参数1：开始的角度 ；
        // 参数2：结束的角度
        // 后4个参数用于设置围绕着旋转的中心点
        Animation animatin = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animatin.setDuration(100);
        // 如果不添加setFillAfter(true)的話，动画结束后会回到原始状态
        animatin.setFillAfter(true);
        arrow.startAnimation(animatin);
    }

    /**
     * Turns the arrow from 0 to 90 degrees; fillAfter keeps it at 90 while the row stays open.
     */
    private void downRotate(TextView arrow) {
        // 参数1：开始的角度 ；
        // 参数2：结束的角度
        // 后4个参数用于设置围绕着旋转的中心点
        Animation animatin = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animatin.setDuration(100);
        // 如果不添加setFillAfter(true)的話，动画结束后会回到原始状态
        animatin.setFillAfter(true);
        arrow.startAnimation(animatin);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class TeQuanShuomingViewHolder extends RecyclerView.ViewHolder {


        private RelativeLayout arrow_rl;
        private TextView arrow;
        private TextView detail;
        private TextView question;

        public TeQuanShuomingViewHolder(View itemView) {
            super(itemView);
            arrow_rl = (RelativeLayout) itemView.findViewById(R.id.id_arrow_rl);
            arrow = (TextView) itemView.findViewById(R.id.id_arrow);
            detail = (TextView) itemView.findViewById(R.id.id_detail);
            question = (TextView) itemView.findViewById(R.id.id_quesion);
        }
    }
}
