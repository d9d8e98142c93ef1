/*
 * Checks the invest tab's three project lists against the stub store: the first page size, the
 * split by type, load more, pull to refresh, sorting by rate and what a row opens. The first test
 * adds five projects so the store holds more than one page. The other tests rebind a row to a
 * closed project, or empty and refill the store, to check those edge cases.
 */
package com.elretro.yfjr.invest;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stubserver.Project;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The invest tab's three project lists, their sort titles, pull to refresh and load more. */
public class ListsTest extends AppTestCase {

	/**
	 * Counts adapter items, not laid-out children, so rows outside the view are included.
	 */
	private static int rows(Fragment page) {
		return ((RecyclerView) page.getView().findViewById(R.id.swipe_target)).getAdapter().getItemCount();
	}

	private static String firstName(Fragment page) {
		RecyclerView list = page.getView().findViewById(R.id.swipe_target);
		// Lays out first, because getChildAt(0) has no child before layout.
		Screens.layOut(page.getView());
		return text(list.getChildAt(0), R.id.id_title);
	}

	@Test
	public void listsPageSortAndRefresh() throws Exception {
		Store store = server.store();
		int all, cars = 0, houses = 0;
		synchronized (store) {
			// Adds five type 2 projects with ids 90 to 94 and rates 8.0 to 8.4, the lowest being
			// 月月升YFD90.
			for (int i = 0; i < 5; i++) {
				Project p = new Project();
				p.id = "9" + i;
				p.name = "月月升YFD9" + i;
				p.type = 2;
				p.state = 2;
				p.amount = 10000;
				p.annualizeReturn = 8 + i / 10.0;
				p.term = "3";
				store.projects.add(p);
			}
			all = store.projects.size();
			// Type 1 counts toward page 1 and every other type toward page 2, the split the
			// assertions below expect.
			for (Project p : store.projects) {
				if (p.type == 1) cars++;
				else houses++;
			}
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<Fragment> pages = Screens.investTab(main);
		settle();
		Fragment quanbu = pages.get(0);
		// The first page holds 10 rows even though the store now has more projects.
		assertEquals(10, rows(quanbu));
		assertEquals(cars, rows(pages.get(1)));
		assertEquals(houses, rows(pages.get(2)));
		Screens.row(pages.get(1), "易车贷YCD104");
		Screens.row(pages.get(2), "月月升YFD102");

		// Load more adds the next page; pull to refresh starts again from the first, as the server has it now.
		SwipeToLoadLayout swipe = quanbu.getView().findViewById(R.id.swipeToLoadLayout);
		swipe.setLoadingMore(true);
		settle();
		// After one load more the list holds every project, so the store fits in two pages.
		assertEquals(all, rows(quanbu));
		synchronized (store) {
			store.project("102").investAmount = 123000;
		}
		swipe.setRefreshing(true);
		settle();
		assertEquals(10, rows(quanbu));
		// The refresh returns to 10 rows and shows the new invested amount of 123000 as a
		// remaining 377000.00.
		assertEquals("377000.00", text(Screens.row(quanbu, "月月升YFD102"), R.id.id_ketou));

		// The rate title sorts from the highest rate, and a second tap from the lowest.
		quanbu.getView().findViewById(R.id.title2).performClick();
		settle();
		assertEquals("专享标ZX103", firstName(quanbu));
		quanbu.getView().findViewById(R.id.title2).performClick();
		settle();
		// After a second tap the lowest rate comes first, which is the added 8.0 project.
		assertEquals("月月升YFD90", firstName(quanbu));

		// A row opens the project's detail.
		Screens.row(quanbu, "易车贷YCD101").performClick();
		assertEquals("101", started(main, NewNewProjectDetailActivity.class).getStringExtra("id"));
	}

	@Test
	public void aCardBoundAgainToAClosedProjectOpensThatProject() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Fragment quanbu = Screens.investTab(main).get(0);
		settle();
		View open = Screens.row(quanbu, "易车贷YCD101"), closed = Screens.row(quanbu, "易车贷YCD106");
		RecyclerView list = quanbu.getView().findViewById(R.id.swipe_target);
		// The open card's holder is bound again to the repaying project, as scrolling does: a tap on its gray
		// button goes to the card, which opens that project.
		list.getAdapter().bindViewHolder(list.getChildViewHolder(open), list.getChildAdapterPosition(closed));
		assertEquals("还款中", text(open, R.id.id_item_button));
		// The button is not clickable, so the tap goes to the card itself.
		assertFalse(open.findViewById(R.id.id_item_button).isClickable());
		open.performClick();
		assertEquals("106", started(main, NewNewProjectDetailActivity.class).getStringExtra("id"));
	}

	@Test
	public void rowsShowAgainAfterAnEmptyList() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<Fragment> pages = Screens.investTab(main);
		settle();
		List<Project> all;
		synchronized (server.store()) {
			all = new ArrayList<>(server.store().projects);
			// A copy is kept so the store can be refilled below.
			server.store().projects.clear();
		}
		// A title1 tap reloads each list, which now gets an empty answer.
		for (Fragment page : pages) page.getView().findViewById(R.id.title1).performClick();
		settle();
		synchronized (server.store()) {
			server.store().projects.addAll(all);
		}
		for (Fragment page : pages) page.getView().findViewById(R.id.title1).performClick();
		settle();
		for (Fragment page : pages) {
			// Each page's list view must be visible again after the refill; the fragment's class
			// name is the assertion message.
			assertTrue(page.getClass().getSimpleName(), page.getView().findViewById(R.id.swipeToLoadLayout).isShown());
		}
	}
}
