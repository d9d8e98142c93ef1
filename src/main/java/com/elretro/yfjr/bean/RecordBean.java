package com.elretro.yfjr.bean;

import com.elretro.yfjr.adapter.DealRecordAllBean;

/**
 * 一条交易记录，与 DealRecordAllBean 的行同形
 */
public class RecordBean extends DealRecordAllBean.ObjBean.RowsBean {
}
