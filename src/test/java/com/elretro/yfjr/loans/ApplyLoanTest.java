/*
 * Loan application tests. MyloanActivity is filled through LoanDateActivity pickers via pick() and
 * submitted with submit(), and the stored Loan is then read back from the store. The toasts show
 * the order of the form's checks: term, city, terms checkbox, then amount. A second test drives
 * ApplyForLoanActivity's own checks and its province-then-city picker. A third trims the rate
 * table and checks that the form stays up with a lone decimal point.
 */
package com.elretro.yfjr.loans;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.ApplyForLoanActivity;
import com.elretro.yfjr.activity.CurrentProvinceActivity;
import com.elretro.yfjr.activity.LoanDateActivity;
import com.elretro.yfjr.activity.LoanSuccessAty;
import com.elretro.yfjr.activity.LoanmgRecordActivity;
import com.elretro.yfjr.activity.MyloanActivity;
import com.elretro.yfjr.fragment.LoanmgFrag;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Apply for a car and a house loan from the 我的 tab, picking the term, city, purpose and repayment in the app's pickers. */
public class ApplyLoanTest extends LoansTestCase {

	@Test
	public void applyForALoan() {
		// This borrower's id, 10002, is the one the stored loan must carry.
		signIn("13900000002", PASSWORD);
		MyloanActivity apply = accountTabRow(R.id.cljk_account_frag, MyloanActivity.class);
		assertEquals("1~12个月", text(apply, R.id.tvdate_myloanaty));
		EditText amount = apply.findViewById(R.id.etmoney_myloanaty);
		amount.setText("50000");
		// An amount alone is not enough, because the term is checked first.
		assertEquals("请选择借款期限", submit(apply));

		pick(apply, R.id.date_myloanaty, "12个月");
		assertEquals("12个月", text(apply, R.id.tvdate_myloanaty));
		// The service fee appears once a term is picked.
		assertEquals("服务费：0.20", text(apply, R.id.fuwufei_myloanaty));
		assertEquals("请选择所在城市", submit(apply));
		pick(apply, R.id.city_myloanaty, "安庆");
		pick(apply, R.id.loanis_myloanaty, "增加流动资金");
		pick(apply, R.id.loan_type_myloanaty, "等本等息");
		assertEquals("请选中已阅读条款", submit(apply));
		apply.findViewById(R.id.cb_Myloanhint).performClick();
		// An amount of 0 and an empty amount give different toasts.
		amount.setText("0");
		assertEquals("请输入正确的金额", submit(apply));
		amount.setText("");
		assertEquals("请输入金额0~20万之间", submit(apply));

		amount.setText("50000");
		submit(apply);
		LoanSuccessAty done = follow(apply, LoanSuccessAty.class);
		assertEquals("恭喜您，您的借款申请已经提交成功！", text(done, R.id.id_desc));
		synchronized (server.store()) {
			// The new application is the last loan in the store.
			Loan loan = server.store().loans.get(server.store().loans.size() - 1);
			assertEquals("10002", loan.borrowerId);
			assertEquals("1", loan.state);
			assertEquals(50000, loan.amount, 0);
			assertEquals(12, loan.term);
			assertEquals(11.4, loan.rate, 0);
			assertEquals("安庆", loan.city);
			assertEquals(1, loan.type);
			assertEquals(5, loan.repayType);
			assertEquals(10, loan.useOfProceeds);
		}

		// The same form opened from the house-loan row. Its checks were covered above, so only a
		// valid submission is made.
		MyloanActivity house = accountTabRow(R.id.fcjk_account_frag, MyloanActivity.class);
		((EditText) house.findViewById(R.id.etmoney_myloanaty)).setText("80000");
		pick(house, R.id.date_myloanaty, "6个月");
		pick(house, R.id.city_myloanaty, "合肥");
		pick(house, R.id.loanis_myloanaty, "增加流动资金");
		pick(house, R.id.loan_type_myloanaty, "等本等息");
		house.findViewById(R.id.cb_Myloanhint).performClick();
		submit(house);
		follow(house, LoanSuccessAty.class);

		LoanmgRecordActivity loans = accountTabRow(R.id.jkgl_account_frag, LoanmgRecordActivity.class);
		String applying = rows(view(loans, LoanmgFrag.class, R.id.swipe_target));
		// Both applications must be listed as 申请中 with their amounts and terms.
		assertTrue(applying, applying.contains("车辆借款 申请中 借款金额： 50000.0 期限： 12 ")
				&& applying.contains("房子借款 申请中 借款金额： 80000.0 期限： 6 "));
	}

	@Test
	public void applyFormChecksItsFieldsAndPicksTheCity() {
		ApplyForLoanActivity apply = start(ApplyForLoanActivity.class, new Intent());
		apply.findViewById(R.id.id_confirm).performClick();
		// With no sign-in, the checks run in the order name, city, amount, phone, then code.
		assertEquals("请填写真是姓名", ShadowToast.getTextOfLatestToast());
		((EditText) apply.findViewById(R.id.id_et_name)).setText("李娜");
		apply.findViewById(R.id.id_confirm).performClick();
		assertEquals("请填写所在城市", ShadowToast.getTextOfLatestToast());

		apply.findViewById(R.id.id_city_ll).performClick();
		CurrentProvinceActivity cities = follow(apply, CurrentProvinceActivity.class);
		// The province row comes first, then the city row on the list it brings up.
		clickRow(cities.findViewById(R.id.recycleView), "安徽省");
		clickRow(cities.findViewById(R.id.recycleView), "安庆市");
		answer(apply, cities);
		assertEquals("安徽省-安庆市", text(apply, R.id.id_position));

		apply.findViewById(R.id.id_confirm).performClick();
		assertEquals("请填写借款金额", ShadowToast.getTextOfLatestToast());
		((EditText) apply.findViewById(R.id.id_et_money)).setText("30000");
		apply.findViewById(R.id.id_confirm).performClick();
		assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
		((EditText) apply.findViewById(R.id.id_et_getphone)).setText("1390000");
		// A seven-digit number is refused before any code is requested.
		apply.findViewById(R.id.id_get_code).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		((EditText) apply.findViewById(R.id.id_et_getphone)).setText("13900000002");
		apply.findViewById(R.id.id_get_code).performClick();
		// Idling lets the countdown write its text onto the button.
		ShadowLooper.idleMainLooper();
		assertTrue(text(apply, R.id.id_get_code).endsWith("秒后重新获取"));
		apply.findViewById(R.id.id_confirm).performClick();
		assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSingleRateAndALoneDecimalPointKeepTheFormUp() {
		synchronized (server.store()) {
			JSONArray rates = server.store().data.getJSONArray("rates");
			// Index 6 is removed before 5 so that the first removal does not shift the second
			// one's target.
			rates.remove(6);
			rates.remove(5);
		}
		signIn("13900000002", PASSWORD);
		MyloanActivity house = accountTabRow(R.id.fcjk_account_frag, MyloanActivity.class);
		settle();
		// The term hint still reads 1~12个月 after the trim.
		assertEquals("1~12个月", text(house, R.id.tvdate_myloanaty));
		EditText amount = house.findViewById(R.id.etmoney_myloanaty);
		// A lone "." is entered before and after picking the term. The form must stay up and treat
		// it as no amount.
		amount.setText(".");
		pick(house, R.id.date_myloanaty, "3个月");
		amount.setText(".");
		assertEquals("还款总额：0.00", text(house, R.id.summoney_myloanaty));
		assertEquals("请输入金额0~20万之间", submit(house));
	}

	/** Taps 立即借款 and returns the toast that answers it. */
	private String submit(MyloanActivity apply) {
		apply.findViewById(R.id.ok_myloanaty).performClick();
		settle();
		// Returns whatever toast was shown last.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Opens a row's picker, picks the option that shows the text, and hands it back. */
	private void pick(MyloanActivity apply, int row, String option) {
		apply.findViewById(row).performClick();
		// Every row of this form uses the same picker activity.
		Activity picker = follow(apply, LoanDateActivity.class);
		clickRow(picker.findViewById(R.id.listview_loan_date), option);
		answer(apply, picker);
	}
}
