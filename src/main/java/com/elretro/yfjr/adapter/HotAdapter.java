/*
 * Shows each HotBean's title in an item_hotactivity row; BaseQuickAdapter creates and recycles the
 * holders and calls convert once for each bind.
 */
package com.elretro.yfjr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.HotBean;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotBean,BaseViewHolder>{

    public HotAdapter(List<HotBean> data) {
        super(R.layout.item_hotactivity,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean item) {
            helper.setText(R.id.id_title,item.getTitle());
    }
}
