/*
 * Drives the camera grid screen, the vehicle GPS map screen and their fragment forms under
 * Robolectric, against the shared stub server that AppTestCase provides. The helpers find things
 * by view type among a screen's children: a shadowed VideoView's URI shows the chosen stream, an
 * ImageView child of the MapView is a marker, and a Button child is the open info window. Each
 * test starts a screen and calls settle() so the server's answers reach it. It then clicks views
 * and uses follow() to pick up the activity the click started. The last test edits the server's
 * camera list under the store's lock before any screen asks for it.
 */
package com.elretro.yfjr.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.CCTVActivity;
import com.elretro.yfjr.activity.NewGPSActivity;
import com.elretro.yfjr.fragment.BlankFragment;
import com.elretro.yfjr.fragment.CCTVFragment;
import com.elretro.yfjr.fragment.GPSFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.elretro.yfjr.info.Info.layOut;
import static com.elretro.yfjr.info.Info.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vehicles' GPS map and the parking cameras. */
public class VehiclesCamerasTest extends AppTestCase {

	/**
	 * Reads, through Robolectric's shadow, the URI the screen gave its VideoView, so a test sees
	 * which stream was chosen without any playback.
	 */
	private static String playing(View root) {
		return shadowOf((VideoView) root.findViewById(R.id.video_view)).getVideoURIString();
	}

	/**
	 * A row counts as the playing camera only when its tv_onlive badge is VISIBLE; INVISIBLE and
	 * GONE both count as not live.
	 */
	private static boolean live(View row) {
		return row.findViewById(R.id.tv_onlive).getVisibility() == View.VISIBLE;
	}

	/** The markers on the map, in the order they were added. */
	private static List<View> markers(MapView map) {
		List<View> l = new ArrayList<>();
		// Every ImageView child counts as a marker, and child order is the order the screen added
		// them, so an index names the same vehicle each time.
		for (int i = 0; i < map.getChildCount(); i++) {
			if (map.getChildAt(i) instanceof ImageView) l.add(map.getChildAt(i));
		}
		return l;
	}

	/** The three vehicles' markers lie inside the map as the screen lays it out at the app's zoom. */
	private static void assertAllInView(MapView map) {
		// Runs the main looper's pending tasks first, so layout and marker placement are finished
		// before any bounds are read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Each city shown is expected to carry exactly three markers.
		assertEquals(3, markers(map).size());
		for (View m : markers(map)) {
			// The message prints the marker's corner and the map size. A zero-height marker fails
			// even when its edges fall inside the map.
			assertTrue(m.getLeft() + "," + m.getTop() + " in " + map.getWidth() + "x" + map.getHeight(), m.getLeft() >= 0
					&& m.getTop() >= 0 && m.getRight() <= map.getWidth() && m.getBottom() <= map.getHeight() && m.getHeight() > 0);
		}
	}

	/** Taps the marker and returns the text of the info window it opens. */
	private static String tap(MapView map, int marker) {
		// The first Button child found after the click is taken as the window that the tap opened.
		markers(map).get(marker).performClick();
		for (int i = 0; i < map.getChildCount(); i++) {
			if (map.getChildAt(i) instanceof Button) return ((Button) map.getChildAt(i)).getText().toString();
		}
		// Reached when the click added no Button, so the test fails instead of returning empty
		// text.
		throw new AssertionError("no info window");
	}

	@Test
	public void camerasShowTheGridAndPlayTheChosenOne() {
		CCTVActivity cctv = Robolectric.buildActivity(CCTVActivity.class).setup().get();
		settle();
		RecyclerView grid = cctv.findViewById(R.id.recyclerView);
		// The grid holds three rows plus one per camera. With two cameras removed in the last test
		// the count is 3 + 2, so the three rows do not depend on the camera list.
		assertEquals(3 + 4, grid.getAdapter().getItemCount());
		assertEquals("合肥停车场东门", text(row(grid, 2).findViewById(R.id.tv_desc)));
		assertTrue(live(row(grid, 2)));
		// The first camera's stream is loaded as soon as the screen opens, before any row is
		// clicked.
		assertEquals("rtmp://live.lending.example/cam1", playing(cctv.getWindow().getDecorView()));
		// Robolectric never prepares the video, so the test calls the prepared listener itself;
		// only then does the car_bg cover go away.
		shadowOf((VideoView) cctv.findViewById(R.id.video_view)).getOnPreparedListener().onPrepared(null);
		assertEquals(View.GONE, cctv.findViewById(R.id.car_bg).getVisibility());

		// Picking another camera loads its stream and shows the cover again until that stream is
		// prepared. It also moves the live badge from row 2 to row 6.
		row(grid, 6).findViewById(R.id.item_cctv).performClick();
		assertEquals("rtmp://live.lending.example/cam4", playing(cctv.getWindow().getDecorView()));
		assertEquals(View.VISIBLE, cctv.findViewById(R.id.car_bg).getVisibility());
		assertTrue(live(row(grid, 6)));
		assertTrue(!live(row(grid, 2)));

		// The switch to the map keeps the chosen camera for the way back.
		cctv.findViewById(R.id.id_gps_btn).performClick();
		// The map button finishes the camera screen rather than leaving it under the map.
		assertTrue(cctv.isFinishing());
		NewGPSActivity gps = follow(cctv, NewGPSActivity.class);
		gps.findViewById(R.id.id_cctv_btn).performClick();
		CCTVActivity back = follow(gps, CCTVActivity.class);
		settle();
		// cam4 comes back although the camera screen was built anew, so the choice outlives the
		// finished activity. The second round trip shows it also survives being restored once.
		assertEquals("rtmp://live.lending.example/cam4", playing(back.getWindow().getDecorView()));
		// And on a second trip.
		back.findViewById(R.id.id_gps_btn).performClick();
		gps = follow(back, NewGPSActivity.class);
		gps.findViewById(R.id.id_cctv_btn).performClick();
		back = follow(gps, CCTVActivity.class);
		settle();
		assertEquals("rtmp://live.lending.example/cam4", playing(back.getWindow().getDecorView()));
	}

	@Test
	public void gpsMapMarksEachCitysVehiclesAndTellsAboutTheTappedOne() {
		CCTVActivity cctv = Robolectric.buildActivity(CCTVActivity.class).setup().get();
		cctv.findViewById(R.id.id_gps_btn).performClick();
		NewGPSActivity gps = follow(cctv, NewGPSActivity.class);
		settle();
		MapView map = gps.findViewById(R.id.mapview);
		assertAllInView(map);
		assertEquals("信息\n皖A·8D105，状态：在线\n地址：合肥市包河区马鞍山路", tap(map, 1));
		assertEquals("信息\n皖A·5F360，状态：离线\n地址：合肥市庐阳区阜阳路", tap(map, 2));

		// Switching city redraws the same map view with that city's three vehicles. Their windows
		// show state and duration where the first city's showed an address.
		gps.findViewById(R.id.btn_anqing).performClick();
		settle();
		assertTrue(gps.findViewById(R.id.btn_anqing).isSelected());
		assertAllInView(map);
		assertEquals("信息\n车辆信息：皖H·9B233，车辆状态：离线\n持续时间：2天0小时0分钟", tap(map, 2));
		assertEquals("信息\n车辆信息：皖H·7C402，车辆状态：停车\n持续时间：3小时0分钟", tap(map, 1));

		// Tapping the map closes the window.
		map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
		// After a down and an up at the same point, no Button child may remain, so the window is
		// removed from the map and not merely hidden.
		for (int i = 0; i < map.getChildCount(); i++) assertTrue(!(map.getChildAt(i) instanceof Button));
	}

	@Test
	public void olderFragmentsShowTheFleetAndPlayTheCameras() {
		// Each fragment gets its own bare FragmentActivity, so the screens never share a content
		// frame.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		GPSFragment gps = new GPSFragment();
		show(host, gps);
		settle();
		MapView map = gps.getView().findViewById(R.id.mapview);
		layOut(gps.getView());
		assertEquals("信息\n皖A·3K721，状态：在线\n地址：合肥市蜀山区长江西路", tap(map, 0));

		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		CCTVFragment cctv = new CCTVFragment();
		show(host, cctv);
		settle();
		RecyclerView grid = cctv.getView().findViewById(R.id.recyclerView);
		assertTrue(live(row(grid, 2)));
		// In the fragment grid, row 5 plays cam3.
		row(grid, 5).findViewById(R.id.item_cctv).performClick();
		assertEquals("rtmp://live.lending.example/cam3", playing(cctv.getView()));

		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		BlankFragment one = new BlankFragment();
		Bundle args = new Bundle();
		// BlankFragment takes the stream address and the name from its arguments; the address must
		// reach the VideoView unchanged.
		args.putString("address", "rtmp://live.lending.example/cam2");
		args.putString("name", "合肥停车场西门");
		one.setArguments(args);
		show(host, one);
		assertEquals("rtmp://live.lending.example/cam2", playing(one.getView()));
		// As in the activity, the fragment waits for the prepared callback, which hides its
		// progress bar.
		shadowOf((VideoView) one.getView().findViewById(R.id.video_view)).getOnPreparedListener().onPrepared(null);
		assertEquals(View.GONE, one.getView().findViewById(R.id.progressbar).getVisibility());
	}

	@Test
	public void camerasOfTheSecondAreaAloneStillShowTheGrid() {
		// The store is shared with the server, so it is edited under its own lock. Dropping the
		// cameras whose ESeatArea is 1 leaves only the second area's two.
		synchronized (server.store()) {
			server.store().data.getJSONArray("cameras").removeIf(c -> ((JSONObject) c).getIntValue("ESeatArea") == 1);
		}
		CCTVActivity cctv = Robolectric.buildActivity(CCTVActivity.class).setup().get();
		settle();
		assertEquals(3 + 2, ((RecyclerView) cctv.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

		CCTVFragment older = new CCTVFragment();
		show(Robolectric.buildActivity(FragmentActivity.class).setup().get(), older);
		settle();
		assertEquals(3 + 2, ((RecyclerView) older.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
	}

	private static void show(FragmentActivity host, Fragment f) {
		// commitNow adds the fragment at once into the host's content frame, so getView() is
		// usable on the next line.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
	}
}
