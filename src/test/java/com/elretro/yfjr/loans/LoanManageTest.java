/*
 * Checks each tab of the borrower's 借款管理 screen. view(...) finds a tab's view by fragment class,
 * and rows(...) reads its rows as text with each row ending in a newline. The first test pins the
 * 13900000002 account's data on every tab, and the second derives the borrowing row from project
 * 106's review time. The third removes data and checks that a refresh shows the empty states.
 */
package com.elretro.yfjr.loans;

import android.support.v4.app.Fragment;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.LoanmgRecordActivity;
import com.elretro.yfjr.fragment.Loanmg1Frag;
import com.elretro.yfjr.fragment.Loanmg2Frag;
import com.elretro.yfjr.fragment.Loanmg3Frag;
import com.elretro.yfjr.fragment.LoanmgFrag;
import com.elretro.yfjr.utils.SystemUtil;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A borrower's loans by stage, from the 我的 tab's 借款管理 (the due tab is in RepayTest). */
public class LoanManageTest extends LoansTestCase {

	@Test
	public void tabsShowTheBorrowersLoans() {
		signIn("13900000002", PASSWORD);
		LoanmgRecordActivity loans = accountTabRow(R.id.jkgl_account_frag, LoanmgRecordActivity.class);
		String applying = rows(view(loans, LoanmgFrag.class, R.id.swipe_target));
		assertTrue(applying, applying.startsWith("车辆借款 申请中 借款金额： 50000.0 期限： 6 "));
		// There is exactly one loan being applied for.
		assertEquals(1, applying.split("\n").length);
		// The empty state is in the swipe layout's parent, so the parent is what gets searched.
		View borrowing = (View) view(loans, Loanmg1Frag.class, R.id.swipeToLoadLayout).getParent();
		assertTrue(emptyShown(borrowing));
		assertEquals("没有借款记录", text(borrowing, R.id.id_status_empty_text));
		// The due tab's list is empty and its total reads 0.00.
		assertEquals("", rows(view(loans, Loanmg2Frag.class, R.id.listview_loanrecored)));
		assertEquals("0.00", text(view(loans, Loanmg2Frag.class, R.id.money_loan_recored), R.id.money_loan_recored));
		// Loan 207's three repayments, newest first.
		String repaid = rows(view(loans, Loanmg3Frag.class, R.id.swipe_target));
		assertEquals(3, repaid.split("\n").length);
		// Each row ends with a newline, so " 420.0 \n" at the end means the last row.
		assertTrue(repaid, repaid.contains(" 30420.0 \n") && repaid.endsWith(" 420.0 \n"));
	}

	@Test
	public void borrowingTabShowsTheLoansBeingRepaid() {
		signIn(BORROWER, PASSWORD);
		LoanmgRecordActivity loans = accountTabRow(R.id.jkgl_account_frag, LoanmgRecordActivity.class);
		// Loan 206, disbursed when its project was reviewed.
		long disbursed;
		synchronized (server.store()) {
			disbursed = server.store().project("106").reviewTime;
		}
		// The row is the review time formatted by stampToDate5, followed by the amount and a
		// newline.
		assertEquals(SystemUtil.stampToDate5(disbursed) + " 60000.0 \n", rows(view(loans, Loanmg1Frag.class, R.id.swipe_target)));
	}

	@Test
	public void refreshShowsThatNoRowsAreLeft() {
		signIn("13900000002", PASSWORD);
		LoanmgRecordActivity loans = accountTabRow(R.id.jkgl_account_frag, LoanmgRecordActivity.class);
		synchronized (server.store()) {
			// Drops every state-1 loan and every order of type 6 from the store before the
			// refresh.
			server.store().loans.removeIf(l -> "1".equals(l.state));
			server.store().orders.removeIf(o -> o.orderType == 6);
		}
		for (Class<? extends Fragment> tab : Arrays.asList(LoanmgFrag.class, Loanmg3Frag.class)) {
			SwipeToLoadLayout swipe = (SwipeToLoadLayout) view(loans, tab, R.id.swipeToLoadLayout);
			// The refresh must replace the old rows with the empty state.
			swipe.setRefreshing(true);
			settle();
			assertTrue(tab.getSimpleName(), emptyShown((View) swipe.getParent()));
		}
	}
}
