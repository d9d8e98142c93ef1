/*
 * Follows a borrower's due loan from the loan lists to its detail screen and through a repayment
 * and an early repayment. Each payment checks the dialog's total and the balances that the
 * server's store moves. confirm carries a payment through the web view: it checks the loaded URL,
 * posts to the same path on the server and hands the redirect to the web view's client, which must
 * close the web screen. balances reads three accounts under the store's lock, and each step
 * compares them with the snapshot taken before paying.
 */
package com.elretro.yfjr.loans;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.LoanDetailAty;
import com.elretro.yfjr.activity.LoanRecord;
import com.elretro.yfjr.activity.LoanmgRecordActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;
import com.elretro.yfjr.activity.RepayRcord;
import com.elretro.yfjr.fragment.Loanmg2Frag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.Loan;
import stubserver.Plan;
import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A due loan's detail, repaying the current instalment and then the rest early, on the server's pages. */
public class RepayTest extends LoansTestCase {

	@Test
	public void repayThenRepayEarly() throws Exception {
		signIn(BORROWER, PASSWORD);
		LoanmgRecordActivity loans = accountTabRow(R.id.jkgl_account_frag, LoanmgRecordActivity.class);
		View due = view(loans, Loanmg2Frag.class, R.id.listview_loanrecored);
		assertTrue(rows(due).endsWith(" （第3期） YCD2006 60000.00 \n"));
		assertEquals("63120.00", text((View) due.getParent(), R.id.money_loan_recored));
		// clickRow takes the ListView path, so the loan's item-click listener starts the detail
		// screen.
		clickRow(due, "YCD2006");
		ActivityController<LoanDetailAty> controller =
				Robolectric.buildActivity(LoanDetailAty.class, shadowOf(loans).getNextStartedActivity()).setup();
		settle();
		LoanDetailAty detail = controller.get();
		String shown = texts(detail.getWindow().getDecorView());
		assertTrue(shown, shown.contains(" 60000.00 借款编号 YCD2006 ") && shown.contains(" 总利息 3600.00 还款方式 按月付息到期还本 "));
		double[] before = balances();

		detail.findViewById(R.id.go_loan_detail).performClick();
		confirm(detail, "￥780.0", "/api/loan/repay?loanId=206&client=ANDROID");
		// The borrower pays 600 interest and a 180 fee; the lenders of 10000 and 50000 get their month's interest.
		assertArrayEquals(new double[]{before[0] - 780, before[1] + 85, before[2] + 425}, balances(), 0.001);
		controller.pause().resume();
		settle();
		// With limit -1 the split keeps trailing empty pieces, so the piece count minus one counts
		// every "已还款", even one at the very end: "a已还款b已还款" splits into 3 pieces, which is 2
		// matches.
		assertEquals(3, texts(detail.findViewById(R.id.listview_loan_detail)).split("已还款", -1).length - 1);

		detail.findViewById(R.id.must_loan_detail).performClick();
		// The remaining capital, this month's interest and fee, and the 1% early-repayment fee.
		confirm(detail, "￥61380.0", "/api/loan/aheadRepay?loanId=206&client=ANDROID");
		// 61380 is the 60000 capital plus 600 interest, a 180 fee and 600, which is 1% of 60000.
		// The lenders get back 10000 and 50000 with another 85 and 425.
		assertArrayEquals(new double[]{before[0] - 780 - 61380, before[1] + 85 + 10085, before[2] + 425 + 50425},
				balances(), 0.001);
		synchronized (server.store()) {
			Loan loan = server.store().loan("206");
			assertEquals("4", loan.state);
			for (Plan p : loan.plans) {
				assertEquals(2, p.state);
			}
		}

		// The screen, not yet reloaded, still offers a repayment; the server refuses it.
		detail.findViewById(R.id.go_loan_detail).performClick();
		settle();
		assertEquals("该借款当前没有待还款项", ShadowToast.getTextOfLatestToast());
		controller.pause().resume();
		settle();
		// Once reloaded, the screen hides the early-repayment button.
		assertEquals(View.GONE, detail.findViewById(R.id.must_loan_detail).getVisibility());
	}

	@Test
	public void olderScreensListTheDueLoanAndTheRepayments() {
		signIn(BORROWER, PASSWORD);
		LoanRecord record = start(LoanRecord.class, new Intent());
		assertEquals("63120.00", text(record, R.id.money_loan_recored));
		clickRow(record.findViewById(R.id.listview_loanrecored), "YCD2006");
		assertEquals("206", shadowOf(record).getNextStartedActivity().getStringExtra("id"));

		record.findViewById(R.id.record_loanrecordaty).performClick();
		RepayRcord repaid = follow(record, RepayRcord.class);
		String rows = rows(repaid.findViewById(R.id.swipe_target));
		// The same split counting applied to " 780.0 \n": two repayments of 780 are listed.
		assertEquals(rows, 2, rows.split(" 780.0 \n", -1).length - 1);
	}

	/** Checks the amount dialog's total and confirms it, then confirms the server's page in the web view. */
	private void confirm(LoanDetailAty detail, String total, String page) throws IOException {
		settle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(total, ((android.widget.TextView) dialog.findViewById(R.id.tv4_loanpicker)).getText().toString());
		dialog.findViewById(R.id.ok_loanpicker).performClick();
		MyWebViewActivity web = follow(detail, MyWebViewActivity.class);
		WebView view = web.findViewById(R.id.id_my_webview);
		assertEquals("http://www.lender.example" + page, shadowOf(view).getLastLoadedUrl());
		// The POST goes straight to the server at the same path without following redirects, so
		// the 302's Location can be given to the web view's client as the page would give it.
		HttpURLConnection post = (HttpURLConnection) new URL(server.url() + page).openConnection();
		post.setRequestMethod("POST");
		post.setInstanceFollowRedirects(false);
		assertEquals(302, post.getResponseCode());
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, post.getHeaderField("Location"));
		assertTrue(web.isFinishing());
	}

	/** The borrower's and the two lenders' available balances. */
	private double[] balances() {
		synchronized (server.store()) {
			Store s = server.store();
			return new double[]{s.user(BORROWER).availableBalance, s.user(INVESTOR).availableBalance,
					s.user("13600000004").availableBalance};
		}
	}
}
