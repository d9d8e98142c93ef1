/*
 * Opens project 102's detail page and taps share. It checks that the chooser's text names the
 * project and carries a link, and that the stub server answers that link with the project's page.
 * It also checks that the two activities the share apps call back into are exported.
 */
package com.elretro.yfjr.invest;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
import com.elretro.yfjr.apshare.ShareEntryActivity;
import com.elretro.yfjr.ddshare.DDShareActivity;

import org.junit.Test;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a project from its detail page. */
public class ShareTest extends AppTestCase {

	@Test
	public void shareSendsTheProjectAndItsLink() throws Exception {
		NewNewProjectDetailActivity detail = DetailTest.open("102");
		settle();
		detail.findViewById(R.id.id_share_rl).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("【月月升YFD102】"));

		// The link opens the project's page.
		String link = text.substring(text.indexOf("https://"));
		URL url = new URL(link.split("\\s")[0]);
		// getFile keeps the path and query, which are fetched from the stub server instead of the
		// link's host.
		String page = served(server.url() + url.getFile());
		assertTrue(page, page.contains("月月升YFD102"));

		// The share apps call back into these two screens.
		PackageManager pm = detail.getPackageManager();
		// exported must be true so that outside share apps can launch these activities.
		assertTrue(pm.getActivityInfo(new ComponentName(detail, ShareEntryActivity.class), 0).exported);
		assertTrue(pm.getActivityInfo(new ComponentName(detail, DDShareActivity.class), 0).exported);
	}
}
