package com.elretro.yfjr.bean;

import com.elretro.yfjr.adapter.DealRecordAllBean;

/**
 * 交易记录列表，与 DealRecordAllBean 同形
 */
public class DealRecordBean extends DealRecordAllBean {
}
