/*
 * Wraps either a section header string or one DealRecordBean row, using SectionEntity's two
 * constructors for a grouped list.
 */
package com.elretro.yfjr.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RecordSectionBean extends SectionEntity<DealRecordBean.ObjBean.RowsBean>{

    public RecordSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RecordSectionBean(DealRecordBean.ObjBean.RowsBean rowsBean) {
        super(rowsBean);
    }

}
