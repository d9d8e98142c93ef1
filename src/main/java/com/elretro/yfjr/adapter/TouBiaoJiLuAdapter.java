/*
 * Shows TouBiaoJiLuBean rows in item_zidong_toubiao through BaseQuickAdapter. One listener
 * supplied by the caller is shared by every row's buy button. Each button carries its own bean as
 * its tag.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.TouBiaoJiLuBean;

import java.util.List;

public class TouBiaoJiLuAdapter extends BaseQuickAdapter<TouBiaoJiLuBean, BaseViewHolder> {


    private View.OnClickListener listener;
    public TouBiaoJiLuAdapter(Context context, List<TouBiaoJiLuBean> data,View.OnClickListener listener) {
        super(R.layout.item_zidong_toubiao, data);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TouBiaoJiLuBean bean) {
        holder.setText(R.id.id_shouyilv,bean.getShouyilv());
        holder.setOnClickListener(R.id.id_goumai,listener);
        // Because the listener is shared, the bean stored as the button's tag is what lets the
        // listener tell which row was tapped, by reading getTag on the view it receives.
        holder.setTag(R.id.id_goumai,bean);


    }
}
