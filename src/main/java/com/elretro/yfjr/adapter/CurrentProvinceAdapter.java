/*
 * Binds each CurrentProvinceBean to the same item_current_position layout the city list uses,
 * setting only the name, while BaseQuickAdapter creates and recycles holders and calls convert per
 * row.
 */
package com.elretro.yfjr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.CurrentProvinceBean;

import java.util.List;

public class CurrentProvinceAdapter extends BaseQuickAdapter<CurrentProvinceBean, BaseViewHolder> {
    public CurrentProvinceAdapter(List<CurrentProvinceBean> data) {
        super(R.layout.item_current_position, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CurrentProvinceBean bean) {
        holder.setText(R.id.id_current_positon_text, bean.getName());
    }
}
