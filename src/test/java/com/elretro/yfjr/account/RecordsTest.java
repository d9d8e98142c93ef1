/*
 * Compares the app's record lists with the orders the stub server holds: top-up and withdrawal
 * lists with their totals, empty pages, the older record screens, the transaction tabs by order
 * type, the borrower's fund tabs, and reloading without repeats. Expected ids come from orders,
 * which rebuilds the server's order from the store. shown reads the ids a page's list adapter
 * holds. The list is looked up by id inside each page or tab.
 */
package com.elretro.yfjr.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.CztxRecordActivity;
import com.elretro.yfjr.activity.DealRecord2Activity;
import com.elretro.yfjr.activity.DealRecordActivity;
import com.elretro.yfjr.activity.RechargeRecordActivity;
import com.elretro.yfjr.activity.TXRecordActivity;
import com.elretro.yfjr.adapter.FragmentAdapter;
import com.elretro.yfjr.beans.TransRecord;
import com.elretro.yfjr.utils.YFJRUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The record lists. */
public class RecordsTest extends AccountTestCase {

    /** The ids of a user's orders of a type (0: all), newest first, as far as the first page goes. */
    private List<String> orders(String mobile, int type, int pageSize) {
        // The orders are copied under the store's lock so the filtering runs on a stable list.
        String me = user(mobile).id;
        List<Order> mine = new ArrayList<>();
        synchronized (server.store()) {
            mine.addAll(server.store().orders);
        }
        // Reversing first, then sorting stably by trade time, puts later-added orders first among
        // equal times. For example, A(t=5), B(t=5), C(t=9) added in that order come out C, B, A.
        Collections.reverse(mine);
        // Type 0 keeps every type, and the limit mirrors the size of the first page.
        return mine.stream().filter(o -> o.accountId.equals(me) && (type == 0 || o.orderType == type))
                .sorted((a, b) -> Long.compare(b.tradeTime, a.tradeTime)).limit(pageSize).map(o -> o.id)
                .collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static List<String> shown(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        return ((BaseQuickAdapter<TransRecord.TransRecordlist, ?>) list.getAdapter()).getData().stream()
                .map(row -> row.id).collect(Collectors.toList());
    }

    private static Fragment tab(Activity host, int index) {
        ViewPager pager = (ViewPager) host.findViewById(R.id.viewpager);
        // The fragment's view is read afterwards, so this has to be the one the pager is showing.
        return ((FragmentAdapter) pager.getAdapter()).getItem(index);
    }

    private CztxRecordActivity records(int state) {
        // State 1 lists top-ups and state 2 withdrawals, as the titles checked below show.
        return Robolectric.buildActivity(CztxRecordActivity.class, new Intent().putExtra("state", state)).setup().get();
    }

    @Test
    public void topUpAndWithdrawalRecordsWithTheirTotals() {
        signIn(INVESTOR, PASSWORD);
        for (int state = 1; state <= 2; state++) {
            CztxRecordActivity records = records(state);
            settle();
            // A page size of 10000 takes every matching order, since this list must show all of
            // them.
            List<String> ids = orders(INVESTOR, state, 10000);
            assertTrue(ids.size() > 0);
            assertEquals(ids, shown(records.findViewById(R.id.id_cztx_content)));
            double total = 0;
            synchronized (server.store()) {
                // The total is the sum of the amounts of exactly the listed orders.
                for (Order o : server.store().orders) if (ids.contains(o.id)) total += o.amount;
            }
            assertEquals(YFJRUtil.change(total), text(records, R.id.id_leiji_tv));
            assertEquals(state == 1 ? "累计充值(元)" : "累计提现(元)",
                    text(records, R.id.id_leiji_title));
        }
    }

    @Test
    public void noRecordsShowsTheEmptyPage() {
        signIn(NEW_USER, PASSWORD);
        for (int state = 1; state <= 2; state++) {
            CztxRecordActivity records = records(state);
            settle();
            // With no records, the list's layout is gone and the empty page names the kind of
            // record.
            assertEquals(View.GONE, records.findViewById(R.id.swipeToLoadLayout).getVisibility());
            assertEquals(state == 1 ? "没有充值记录" : "没有提现记录", text(records, R.id.id_status_empty_text));
        }
    }

    @Test
    public void olderRecordScreensShowTheirTotalRow() {
        signIn(INVESTOR, PASSWORD);
        for (Class<? extends Activity> type : new Class[]{RechargeRecordActivity.class, TXRecordActivity.class}) {
            Activity records = Robolectric.buildActivity(type).setup().get();
            settle();
            assertEquals(type.getSimpleName(), View.VISIBLE, records.findViewById(R.id.id_leiji_ll).getVisibility());
            // Loading more past the last record keeps the list.
            ((SwipeToLoadLayout) records.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
            settle();
            assertEquals(type.getSimpleName(), View.VISIBLE, records.findViewById(R.id.swipeToLoadLayout).getVisibility());
        }
    }

    @Test
    public void transactionTabsListTheirOrderTypes() {
        signIn(INVESTOR, PASSWORD);
        DealRecordActivity deals = start(click(accountTab(), R.id.id_jiaoyijilu_ll), DealRecordActivity.class);
        // Tab i lists order type types[i]; tab 0 (type 0) lists all. The pages hold 10 rows each.
        int[] types = {0, 1, 2, 3, 5};
        for (int i = 0; i < types.length; i++) {
            List<String> expected = orders(INVESTOR, types[i], 10);
            assertTrue(expected.size() > 0);
            assertEquals("tab " + i, expected, shown(tab(deals, i).getView()));
        }
    }

    @Test
    public void borrowerFundRecordsListRepaymentsAndLoans() {
        signIn(BORROWER, PASSWORD);
        DealRecord2Activity funds = start(click(accountTab(), R.id.zijl2_account_frag), DealRecord2Activity.class);
        // The borrower's first tab lists type 6 and the second type 4.
        int[] types = {6, 4};
        for (int i = 0; i < types.length; i++) {
            List<String> expected = orders(BORROWER, types[i], 10);
            assertTrue(expected.size() > 0);
            assertEquals("tab " + i, expected, shown(tab(funds, i).getView()));
        }
    }

    @Test
    public void comingBackAfterLoadingMoreShowsNoRecordTwice() {
        signIn(INVESTOR, PASSWORD);
        ActivityController<DealRecordActivity> deals = Robolectric.buildActivity(DealRecordActivity.class,
                click(accountTab(), R.id.id_jiaoyijilu_ll)).setup();
        settle();
        View all = tab(deals.get(), 0).getView();
        ((SwipeToLoadLayout) all.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        settle();
        assertTrue(shown(all).size() > 10);
        // Cycling the activity through restart makes it reload. The set of ids must be as large as
        // the list, so no record appears twice.
        deals.pause().stop().restart().start().resume();
        settle();
        assertEquals(shown(all).size(), new HashSet<>(shown(all)).size());
    }
}
