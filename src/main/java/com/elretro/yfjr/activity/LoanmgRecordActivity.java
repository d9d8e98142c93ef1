/*
 * Gives DealRecordActivity's tab screen a new title and four pages, one per loan stage, in tab
 * order.
 */
package com.elretro.yfjr.activity;

import com.elretro.yfjr.fragment.Loanmg1Frag;
import com.elretro.yfjr.fragment.Loanmg2Frag;
import com.elretro.yfjr.fragment.Loanmg3Frag;
import com.elretro.yfjr.fragment.LoanmgFrag;

/**
 * 借款管理: the borrower's loans, one tab per stage.
 */
public class LoanmgRecordActivity extends DealRecordActivity {

    @Override
    protected void addPages() {
        baseTitle.setTitleStr("借款管理");
        // Each title sits at the same index as its fragment below, since FragmentAdapter pairs
        // them by position.
        titles.add("申请中");
        titles.add("借款中");
        titles.add("待还款");
        titles.add("还款记录");
        fragments.add(new LoanmgFrag());
        fragments.add(new Loanmg1Frag());
        fragments.add(new Loanmg2Frag());
        fragments.add(new Loanmg3Frag());
    }
}
