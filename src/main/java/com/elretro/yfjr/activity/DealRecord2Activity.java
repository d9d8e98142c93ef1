/*
 * Reuses DealRecordActivity's tab screen and supplies only its own title and two pages. The base
 * class takes the order of the pages as the tab order.
 */
package com.elretro.yfjr.activity;

import com.elretro.yfjr.fragment.FkFragment;
import com.elretro.yfjr.fragment.HuanKuanFragment;

/**
 * The borrower's fund records: loans paid out and repayments.
 */
public class DealRecord2Activity extends DealRecordActivity {

    @Override
    protected void addPages() {
        baseTitle.setTitleStr("资金记录");
        // 还款 comes first: the pager marks its first page visible before attaching it, and
        // FkFragment's reload on becoming visible needs its activity, while HuanKuanFragment's does not.
        titles.add("还款");
        // Each title must sit at the same index as its fragment below, since FragmentAdapter pairs
        // them by position.
        titles.add("放款");
        fragments.add(new HuanKuanFragment());
        fragments.add(new FkFragment());
    }
}
