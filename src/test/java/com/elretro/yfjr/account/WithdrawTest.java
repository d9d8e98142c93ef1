/*
 * Tests the withdrawal screens. The new screen is reached from the account tab after signing in as
 * a seeded user, so which user signs in decides whether the first-withdrawal notes show. The first
 * test submits an amount and checks that the balance in the store and on the account tab both fall
 * by that amount. The second checks the notes, the input checks, the guide and the records link.
 * The third drives the older screen on its own: choosing a card through a result, then submitting
 * to the success page.
 */
package com.elretro.yfjr.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountSuccessActivity;
import com.elretro.yfjr.activity.AccountTXActivity;
import com.elretro.yfjr.activity.CztxRecordActivity;
import com.elretro.yfjr.activity.EmptyActivity;
import com.elretro.yfjr.activity.NewTiXianActiviy;
import com.elretro.yfjr.activity.TXRecordActivity;
import com.elretro.yfjr.activity.TXSelectCardActivity;
import com.elretro.yfjr.activity.TixianZYActivity;
import com.elretro.yfjr.utils.YFJRUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawing, from the account tab. */
public class WithdrawTest extends AccountTestCase {

    /**
     * The mobile number chooses the seeded user, and the password is the same for all of them. The
     * returned screen is started from the intent that the account tab's withdraw button produced.
     */
    private NewTiXianActiviy openWithdraw(String mobile) {
        signIn(mobile, PASSWORD);
        return start(click(accountTab(), R.id.id_user_get_money), NewTiXianActiviy.class);
    }

    @Test
    public void withdrawalLowersTheBalance() throws Exception {
        NewTiXianActiviy withdraw = openWithdraw(INVESTOR);
        // The balance is read before any input, so that after the submit the drop can be compared
        // with the 800 that was entered.
        double before = balance(INVESTOR);
        // This user has withdrawn before, so the first-withdrawal notes are not offered.
        assertEquals(View.GONE, withdraw.findViewById(R.id.first_tixian).getVisibility());
        withdraw.findViewById(R.id.quanbu_tixian).performClick();
        // The withdraw-all button fills in the whole balance. It is formatted by the same
        // YFJRUtil.change that the account tab uses at the end of this test.
        assertEquals(YFJRUtil.change(before), ((EditText) withdraw.findViewById(R.id.id_et_jine)).getText().toString());

        ((EditText) withdraw.findViewById(R.id.id_et_jine)).setText("800");
        // The submit leads to a page whose address carries the user's account id, the amount 800
        // and the client ANDROID. So the amount the server receives is the text in the field, not
        // the balance that withdraw-all put there.
        throughPage(click(withdraw, R.id.id_tixian),
                "https://www.lender.example/api/withdraw?accountId=" + user(INVESTOR).id + "&amount=800&client=ANDROID", 6);
        // Compared with a 0.001 tolerance because the balance is a double. For example, 1000.5 -
        // 800 gives 200.5.
        assertEquals(before - 800, balance(INVESTOR), 0.001);
        // Going back to the account tab has to show the new balance, so the tab must reload it and
        // not keep the figure it showed before.
        assertEquals(YFJRUtil.change(before - 800),
                text(backToAccountTab(), R.id.id_keyong_yue_tv));
    }

    @Test
    public void firstWithdrawalNotesAndTheChecks() {
        // This user is one for whom the first-withdrawal entry is visible, unlike INVESTOR above.
        NewTiXianActiviy withdraw = openWithdraw("13600000004");
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.first_tixian).getVisibility());
        TixianZYActivity notes = start(click(withdraw, R.id.first_tixian), TixianZYActivity.class);
        ExpandableListView list = (ExpandableListView) notes.findViewById(R.id.expandlistview_tixian_zy);
        assertTrue(list.getExpandableListAdapter().getGroupCount() > 0);
        // The notes open with their first group already expanded.
        assertTrue(list.isGroupExpanded(0));

        EditText amount = (EditText) withdraw.findViewById(R.id.id_et_jine);
        // Each pair is an input and the toast it must raise: an empty field, text that is not a
        // number, and 0.5, which is below the 1 yuan minimum.
        String[][] cases = {{"", "请输入提现金额"}, {"1a", "请输入正确的提现金额"}, {"0.5", "每笔提现金额至少1元"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            // click returns null when the tap started nothing, so every invalid amount must be
            // stopped before any screen opens.
            assertNull(click(withdraw, R.id.id_tixian));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("提现须知", text(start(click(withdraw, R.id.id_guide), EmptyActivity.class), R.id.id_base_title_title));
        Intent records = click(withdraw, R.id.id_base_title_right);
        assertOpens(CztxRecordActivity.class, records);
        // The records screen is opened with the int extra state set to 2. The default of 0 passed
        // here would fail the check if the extra were missing.
        assertEquals(2, records.getIntExtra("state", 0));
    }

    /** The older path: choose a card, submit, the success page. */
    @Test
    public void olderWithdrawalScreens() {
        // Built directly, with no sign-in, because the older screen is reached this way only in
        // this test.
        AccountTXActivity withdraw = Robolectric.buildActivity(AccountTXActivity.class).setup().get();
        withdraw.findViewById(R.id.id_band_card_ll).performClick();
        // Card choice goes through startActivityForResult with request code 100. The same intent
        // is used below to send the result back.
        ShadowActivity.IntentForResult choose = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(100, choose.requestCode);
        // The card row at adapter position 1 is the one tapped. Its bank name is what the withdraw
        // screen must show once the result comes back.
        TXSelectCardActivity cards = start(choose.intent, TXSelectCardActivity.class);
        ((RecyclerView) cards.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.id_card_ll).performClick();
        assertTrue(cards.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        // Results between activities are not delivered here on their own, so the card screen's
        // result intent is handed to the withdraw screen by hand.
        shadowOf(withdraw).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        assertEquals("工商银行", text(withdraw, R.id.id_band_name));

        // On the older path the submit goes straight to the success page, with no check of the
        // amount.
        AccountSuccessActivity done = start(click(withdraw, R.id.id_submit), AccountSuccessActivity.class);
        assertEquals("账户提现", text(done, R.id.id_base_title_title));
        assertOpens(TXRecordActivity.class, click(withdraw, R.id.id_base_title_right));
    }
}
