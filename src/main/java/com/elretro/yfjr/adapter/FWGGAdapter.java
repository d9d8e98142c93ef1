/*
 * Binds each row's article title and date into item_fwgg through BaseQuickAdapter, which creates
 * and recycles the holders.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elretro.yfjr.R;
import com.elretro.yfjr.bean.FwggBean;

import java.util.List;

public class FWGGAdapter extends BaseQuickAdapter<FwggBean.ObjBean.RowsBean,BaseViewHolder>{

    private Context mContext;
    public FWGGAdapter(List<FwggBean.ObjBean.RowsBean> data) {
        super(R.layout.item_fwgg,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FwggBean.ObjBean.RowsBean item) {
        helper.setText(R.id.id_title,item.getArticleTitle());
        // getAddDate is shown as it is returned, with no formatting here.
        helper.setText(R.id.id_tv_date, item.getAddDate());
    }
}
