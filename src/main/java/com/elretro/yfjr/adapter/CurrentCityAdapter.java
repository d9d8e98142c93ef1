/*
 * Binds each CurrentCityBean to an item_current_position row showing only its name, while
 * BaseQuickAdapter creates and recycles the holders and calls convert once per bound row.
 */
package com.elretro.yfjr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.CurrentCityBean;

import java.util.List;

public class CurrentCityAdapter extends BaseQuickAdapter<CurrentCityBean, BaseViewHolder> {
    public CurrentCityAdapter(List<CurrentCityBean> data) {
        super(R.layout.item_current_position, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CurrentCityBean bean) {
        holder.setText(R.id.id_current_positon_text, bean.getName());
    }
}
