/*
 * Walks through the app screen by screen, starting from its launcher intent. open builds each
 * activity from the intent it was started with, waits for its requests, saves a screenshot,
 * advances the clock past timed hops and returns the activity. start then follows the next intent
 * that activity fired, until a screen fires none. The lead pages are the one stop that needs
 * input, so start pages through them and presses enter. shots numbers the PNGs in the order they
 * are taken.
 */
package com.elretro.yfjr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elretro.yfjr.activity.NewNewLeadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README.md): with the replacement server running in-process, launches the app from its
 * launcher intent, lets the splash route, leaves the first-start pages as a user does, and follows each screen the
 * app opens. It prints which screen is showing and writes a PNG of each under target/screens/.
 * Its name does not end in "Test", so `mvn test` leaves it out; `-Dtest=StartApp` runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp extends AppTestCase {

	private int shots;

	@Test
	public void start() throws IOException {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity screen = open(launch);
		while (screen != null) {
			Intent next = shadowOf(screen).getNextStartedActivity();
			// Only when the lead screen has started nothing of its own; open already captured page
			// 0, so paging starts at 1.
			if (next == null && screen instanceof NewNewLeadActivity) {
				ViewPager pager = screen.findViewById(R.id.lead_pager);
				for (int page = 1; page < pager.getAdapter().getCount(); page++) {
					pager.setCurrentItem(page);
					show(screen);
				}
				screen.findViewById(R.id.lead_enter).performClick();
				next = shadowOf(screen).getNextStartedActivity();
			}
			// A screen that starts nothing ends the walk.
			screen = next == null ? null : open(next);
		}
	}

	/** Starts the screen an intent names, lets it load and routes on, and shows it. */
	private Activity open(Intent intent) throws IOException {
		Class<? extends Activity> type;
		try {
			// The intent must name a component whose class is an Activity; asSubclass throws
			// ClassCastException otherwise.
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		// The picture is taken before the clock moves, so it shows the screen as first loaded, not
		// after a timed hop.
		show(screen);
		// The splash moves on by itself after two seconds.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		settle();
		return screen;
	}

	private void show(Activity screen) throws IOException {
		ShadowLooper.idleMainLooper();
		View root = screen.getWindow().getDecorView();
		// Example: the third picture, showing MainActivity, is saved as 03-MainActivity.png.
		String name = String.format("%02d-%s", ++shots, screen.getClass().getSimpleName());
		File file = new File("target/screens", name + ".png");
		file.getParentFile().mkdirs();
		// Sized to the decor view as laid out for the configured w360dp-h740dp screen; NATIVE
		// graphics mode makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Showing: " + screen.getClass().getSimpleName() + " (" + file + ")");
	}
}
