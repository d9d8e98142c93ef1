/*
 * Wraps RecordBean for a sectioned list adapter: one constructor builds a titled header row, the
 * other a content row.
 */
package com.elretro.yfjr.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DealRecordSectionBean extends SectionEntity<RecordBean> {

    public DealRecordSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DealRecordSectionBean(RecordBean recordBean) {
        super(recordBean);
    }
}
