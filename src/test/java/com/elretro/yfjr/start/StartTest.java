/*
 * Tests the launch path and the main screen. splashRoute builds the splash, advances the main
 * looper three seconds so its delayed routing runs, and returns the intent it started. The first
 * two tests change what the app remembers between launches, a first-start flag and the config
 * preferences, and check where the splash sends each time. The last test clicks the main screen's
 * three tabs and checks that each is added once under its tag and is shown or hidden in place.
 */
package com.elretro.yfjr.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.GestureVerifyActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.NewNewLeadActivity;
import com.elretro.yfjr.activity.NewSplashActivity;
import com.elretro.yfjr.fragment.AccountFragment;
import com.elretro.yfjr.fragment.HomeFragment;
import com.elretro.yfjr.fragment.NewNewNewManageMoneyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's routing, the first-start pages and the main screen's tabs. */
public class StartTest extends AppTestCase {

	/** Starts the launcher and lets the splash route; returns the screen it opens. */
	private Intent splashRoute() {
		NewSplashActivity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
		// This is fake time. If the splash waits longer than three seconds, it has not finished
		// and the assert below fails.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void firstStartShowsTheLeadPagesAndLeavingThemRecordsIt() {
		Intent next = splashRoute();
		assertEquals(NewNewLeadActivity.class.getName(), next.getComponent().getClassName());

		NewNewLeadActivity lead = Robolectric.buildActivity(NewNewLeadActivity.class, next).setup().get();
		View enter = lead.findViewById(R.id.lead_enter);
		assertEquals(View.GONE, enter.getVisibility());
		ViewPager pager = lead.findViewById(R.id.lead_pager);
		// Moving to the last page is what reveals the enter button.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		assertEquals(View.VISIBLE, enter.getVisibility());
		enter.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(lead).getNextStartedActivity().getComponent().getClassName());

		// A logout clears "config"; the first start stays recorded.
		lead.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
		// The splash still routes to the main screen, so whatever records the first start lives
		// outside the config preferences.
		assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
	}

	@Test
	public void laterStartRoutesToTheGestureLockWhenOneIsSet() {
		// With this flag set, the splash goes straight to the main screen while no gesture is
		// saved.
		com.elretro.yfjr.base.MyApplication.setFristStart(true);
		assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());

		// A bare activity is built only to reach the app's shared preferences, and it is never set
		// up.
		Activity any = Robolectric.buildActivity(Activity.class).get();
		any.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isGesturePwd", true).commit();
		assertEquals(GestureVerifyActivity.class.getName(), splashRoute().getComponent().getClassName());
	}

	@Test
	public void mainScreenSwitchesItsThreeTabsAddingEachOnce() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
		assertTrue(home instanceof HomeFragment);
		assertTrue(home.isVisible());

		main.findViewById(R.id.main_tab_invest).performClick();
		settle();
		Fragment invest = main.getSupportFragmentManager().findFragmentByTag("tab1");
		assertTrue(invest instanceof NewNewNewManageMoneyFragment);
		assertTrue(invest.isVisible());
		assertFalse(home.isVisible());

		main.findViewById(R.id.main_tab_account).performClick();
		settle();
		Fragment account = main.getSupportFragmentManager().findFragmentByTag("tab2");
		assertTrue(account instanceof AccountFragment);
		assertTrue(account.isVisible());

		main.findViewById(R.id.main_tab_home).performClick();
		settle();
		// The home tab comes back as the same instance, so switching tabs shows and hides
		// fragments rather than replacing them.
		assertSame(home, main.getSupportFragmentManager().findFragmentByTag("tab0"));
		assertTrue(home.isVisible());
		assertFalse(invest.isVisible());
		assertFalse(account.isVisible());
		// Fragments other than the three tab classes are subtracted, so the count checks that no
		// tab fragment was added twice; a second HomeFragment would make it 4.
		assertEquals(3, main.getSupportFragmentManager().getFragments().size() - childPagesOf(main));
	}

	/** Fragments the tabs themselves add to the activity's manager (none are expected). */
	private int childPagesOf(MainActivity main) {
		int n = 0;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (!(f instanceof HomeFragment || f instanceof NewNewNewManageMoneyFragment || f instanceof AccountFragment)) {
				n++;
			}
		}
		return n;
	}
}
