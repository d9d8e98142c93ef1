/*
 * Opens customer service from the 我的 tab and follows its two rows. It checks that help questions
 * and announcements land on separate lists: help shows the questions but not the maintenance
 * notice, and the announcements page shows the notice but no question.
 */
package com.elretro.yfjr.loans;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.CustomServiceActivity;
import com.elretro.yfjr.activity.FWGGActivity;
import com.elretro.yfjr.activity.HelpCenterActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Customer service from the 我的 tab, and the help and announcements it leads to. */
public class CustomServiceTest extends LoansTestCase {

	@Test
	public void customServiceLeadsToHelpAndAnnouncements() {
		CustomServiceActivity service = accountTabRow(R.id.id_user_service, CustomServiceActivity.class);

		service.findViewById(R.id.id_help_center_ll).performClick();
		HelpCenterActivity help = follow(service, HelpCenterActivity.class);
		String rows = rows(help.findViewById(R.id.swipe_target));
		// rows(...) gives the list as text, so contains can check both what is listed and what is
		// left out.
		assertTrue(rows, rows.contains("如何开通存管账户？") && rows.contains("忘记交易密码怎么办？") && !rows.contains("系统维护公告"));

		service.findViewById(R.id.id_fwgg_ll).performClick();
		FWGGActivity notices = follow(service, FWGGActivity.class);
		rows = rows(notices.findViewById(R.id.swipe_target));
		assertTrue(rows, rows.contains("系统维护公告") && !rows.contains("如何开通存管账户？"));
	}
}
