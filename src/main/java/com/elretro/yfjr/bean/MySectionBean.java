/*
 * Turns deal record rows into section list entries: one constructor builds a header entry from a
 * flag and a title, and the other wraps a single row as an item entry.
 */
package com.elretro.yfjr.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.elretro.yfjr.adapter.DealRecordAllBean;

public class MySectionBean extends SectionEntity<DealRecordAllBean.ObjBean.RowsBean> {
    public MySectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySectionBean(DealRecordAllBean.ObjBean.RowsBean rowsBean) {
        super(rowsBean);
    }
}
