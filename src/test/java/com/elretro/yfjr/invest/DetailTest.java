package com.elretro.yfjr.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.ImageScaleActivity;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
import com.elretro.yfjr.beans.DeilImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.Investment;
import stubserver.Loan;
import stubserver.Plan;
import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** A project's detail, with its five tabs, as a list row opens it. */
public class DetailTest extends AppTestCase {

	/** The detail page as the project lists start it. */
	static NewNewProjectDetailActivity open(String id) {
		Intent intent = new Intent().putExtra("id", id).putExtra("Id", id).putExtra("nowtime", "" + System.currentTimeMillis());
		return Robolectric.buildActivity(NewNewProjectDetailActivity.class, intent).setup().get();
	}

	@Test
	public void detailShowsProjectLoanImagesRecordsAndPlans() throws Exception {
		NewNewProjectDetailActivity detail = open("106");
		settle();
		View page = detail.getWindow().getDecorView();
		Screens.layOut(page);
		assertEquals("易车贷YCD106", text(page, R.id.id_project_name));
		assertEquals("10.2", text(page, R.id.id_shouyilv));
		assertEquals("还款中", text(page, R.id.id_state));
		// 项目描述: the loan's figures, which the server gives in 万.
		assertEquals("30万元", text(page, R.id.dengji_riqi));
		assertEquals("9万元", text(page, R.id.carValue));
		// The borrower's ID number shows masked.
		assertEquals("340111********0031", text(page, R.id.card));

		// 项目资料: the risk images by group; the last one opens the zoomable viewer over all of them, at its place.
		Store store = server.store();
		Screens.text(page, "借款人资料");
		Screens.text(page, "借款人-身份证明");
		List<View> images = Screens.viewsWithId(page, R.id.iv);
		images.get(images.size() - 1).performClick();
		Intent shown = started(detail, ImageScaleActivity.class);
		assertEquals(1, shown.getIntExtra("pos", -1));
		// The adapter empties its list once the start has copied it, which Robolectric does not do: give the
		// viewer the images again.
		ArrayList<DeilImage.data> all;
		synchronized (store) {
			all = new ArrayList<>(JSON.parseArray(JSON.toJSONString(store.loan("206").images), DeilImage.data.class));
		}
		ImageScaleActivity viewer = Robolectric.buildActivity(ImageScaleActivity.class, shown.putExtra("data", all)).setup().get();
		ViewPager pager = viewer.findViewById(R.id.viewpager);
		assertEquals(all.size(), pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());

		// 出借记录: the project's two investments.
		Screens.text(page, "10000");
		Screens.text(page, "50000");

		// 贷后管理: the repayment plan and the post-loan reports by period.
		int paid = 0, plans;
		synchronized (store) {
			Loan loan = store.loan("206");
			plans = loan.plans.size();
			for (Plan p : loan.plans) if (p.state == 2) paid++;
		}
		assertEquals(plans, ((ListView) page.findViewById(R.id.listview_loanplan)).getAdapter().getCount());
		assertEquals(paid, Screens.texts(page, "已还款").size());
		Screens.text(page, "2/2");
		assertEquals("资金用途与申报一致", text(page, R.id.dhxx1_frag_daihou));
	}

	@Test
	public void investRecordsBeyondTheFirstPageShowAtTheListsEnd() throws Exception {
		// Eight newer investments fill the first page of 出借记录; the project's own two come on the next.
		Store store = server.store();
		synchronized (store) {
			Investment seeded = null;
			for (Investment x : store.investments) if (x.projectId.equals("106")) seeded = x;
			for (int i = 0; i < 8; i++) {
				Investment x = new Investment();
				x.id = "extra" + i;
				x.projectId = "106";
				x.accountId = seeded.accountId;
				x.amount = 300;
				x.investTime = seeded.investTime;
				store.investments.add(x);
			}
		}
		NewNewProjectDetailActivity detail = open("106");
		settle();
		View page = detail.getWindow().getDecorView();
		assertEquals(8, Screens.texts(page, "300").size());
		settle();
		Screens.text(page, "10000");
		Screens.text(page, "50000");
	}

	@Test
	public void detailLoadedInTheBackgroundShowsOnReturn() throws Exception {
		Intent intent = new Intent().putExtra("id", "106").putExtra("Id", "106").putExtra("nowtime", "" + System.currentTimeMillis());
		ActivityController<NewNewProjectDetailActivity> detail;
		synchronized (server.store()) {
			// The server answers only once the screen has gone to the background.
			detail = Robolectric.buildActivity(NewNewProjectDetailActivity.class, intent).setup();
			detail.pause().stop().saveInstanceState(new Bundle());
		}
		settle();
		detail.restart().resume();
		View page = detail.get().getWindow().getDecorView();
		Screens.layOut(page);
		assertEquals("易车贷YCD106", text(page, R.id.id_project_name));
	}
}
