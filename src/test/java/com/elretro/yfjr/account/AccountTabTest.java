/*
 * Checks the main screen's account tab against the freshly seeded stub server: the signed-in
 * amounts and labels, hiding the amounts, copying the account number, where each row leads, what
 * the rows do when signed out, and a reply that arrives after the screen is gone. Each test signs
 * in (or stays signed out) through the real login screen and opens the tab. Its expected values
 * are read from the server's store under the store's lock rather than written as constants. It
 * relies on AccountTestCase helpers such as click, assertOpens and backToAccountTab.
 */
package com.elretro.yfjr.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountCenterActivity;
import com.elretro.yfjr.activity.AccountSettingActivity;
import com.elretro.yfjr.activity.CustomServiceActivity;
import com.elretro.yfjr.activity.DealRecord2Activity;
import com.elretro.yfjr.activity.DealRecordActivity;
import com.elretro.yfjr.activity.InviteFriendsActivity;
import com.elretro.yfjr.activity.LoanmgRecordActivity;
import com.elretro.yfjr.activity.LoginActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.MyBankCardWithAddActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;
import com.elretro.yfjr.activity.NewHKActivity;
import com.elretro.yfjr.activity.NewRechargeActivity;
import com.elretro.yfjr.activity.NewTiXianActiviy;
import com.elretro.yfjr.activity.RealNameCertificateActivity;
import com.elretro.yfjr.activity.TouBiaoActivity;
import com.elretro.yfjr.activity.ZiDongTouBiaoActivity;
import com.elretro.yfjr.utils.YFJRUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tab. */
public class AccountTabTest extends AccountTestCase {

    @Test
    public void showsTheBalancesHidesThemAndCopiesTheAccountNumber() {
        signIn(INVESTOR, PASSWORD);
        // Kept so the test can later show that loading the tab replaced the login token.
        String loginToken = config().getString("token", null);
        MainActivity main = accountTab();

        User me = user(INVESTOR);
        JSONObject data;
        // The store is read under its own lock, as everywhere in these tests, so the read cannot
        // interleave with a request the in-process server is still serving.
        synchronized (server.store()) {
            data = server.store().accountData(me);
        }
        // Every amount goes through YFJRUtil.change, the same formatter the screen uses, so the
        // strings compare exactly.
        assertEquals(YFJRUtil.change(me.availableBalance), text(main, R.id.id_keyong_yue_tv));
        // Total assets are available + frozen + receivable capital + receivable interest; for
        // example 1000 + 200 + 5000 + 50 gives 6250 before formatting.
        assertEquals(YFJRUtil.change(me.availableBalance + me.frozenBalance + data.getDoubleValue("receiveableCapital")
                + data.getDoubleValue("receiveableInterest")), text(main, R.id.id_zongzichan_tv));
        // Accumulated earnings are the interest still to come plus the interest already received.
        assertEquals(YFJRUtil.change(data.getDoubleValue("receiveableInterest") + data.getDoubleValue("receivedInterest")),
                text(main, R.id.ljsy_account));
        // The name row joins the real name and the mobile number with no separator.
        assertEquals(me.realname + INVESTOR, text(main, R.id.id_name));
        assertEquals("平衡型", text(main, R.id.typecp_account));
        assertEquals("已完成", text(main, R.id.id_isdone));
        assertEquals("已认证", text(main, R.id.id_shiming_text));

        // account/auth/resignin gave a fresh token for the ticket, which the app keeps and the server knows.
        String token = config().getString("token", null);
        // A different token shows that loading the tab stored a new one over the login's.
        assertNotEquals(loginToken, token);
        synchronized (server.store()) {
            // assertSame checks that the server maps the new token, at the current time, back to
            // this very user object, so the token is live and not expired.
            assertSame(me, server.store().byToken(token, System.currentTimeMillis()));
        }

        String balance = text(main, R.id.id_keyong_yue_tv);
        // One tap on the eye masks all three amounts with the same "****".
        main.findViewById(R.id.id_eye_rl).performClick();
        for (int id : new int[]{R.id.id_keyong_yue_tv, R.id.id_zongzichan_tv, R.id.ljsy_account}) {
            assertEquals("****", text(main, id));
        }
        // Coming back reloads the account, and the amounts stay hidden.
        main = backToAccountTab();
        for (int id : new int[]{R.id.id_keyong_yue_tv, R.id.id_zongzichan_tv, R.id.ljsy_account}) {
            assertEquals("****", text(main, id));
        }
        // A second tap restores the real figure, which must match the balance read before hiding.
        main.findViewById(R.id.id_eye_rl).performClick();
        assertEquals(balance, text(main, R.id.id_keyong_yue_tv));

        View copy = main.findViewById(R.id.copy_account_ll);
        assertEquals(View.VISIBLE, copy.getVisibility());
        // The copy row is visible only once the user has an account number. Tapping it puts that
        // number on the clipboard and shows a toast.
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.accountNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyRowOpensItsScreen() {
        signIn(INVESTOR, PASSWORD);
        MainActivity main = accountTab();
        // A LinkedHashMap clicks the rows in a fixed order, so a failure always names the same
        // first broken row. The keys are unique, but three rows share MyWebViewActivity.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.id_center_ll, AccountCenterActivity.class);
        rows.put(R.id.id_setting_rl, AccountSettingActivity.class);
        rows.put(R.id.id_recharge, NewRechargeActivity.class);
        rows.put(R.id.id_user_get_money, NewTiXianActiviy.class);
        rows.put(R.id.id_shiming_ll, RealNameCertificateActivity.class);
        rows.put(R.id.id_band_card_ll, MyBankCardWithAddActivity.class);
        rows.put(R.id.id_toubiao_ll, TouBiaoActivity.class);
        rows.put(R.id.id_zidong_toubiao_ll, ZiDongTouBiaoActivity.class);
        rows.put(R.id.id_jiaoyijilu_ll, DealRecordActivity.class);
        rows.put(R.id.id_user_money_back, NewHKActivity.class);
        rows.put(R.id.jkgl_account_frag, LoanmgRecordActivity.class);
        rows.put(R.id.zijl2_account_frag, DealRecord2Activity.class);
        rows.put(R.id.id_yaoqing_haoyou_ll, InviteFriendsActivity.class);
        rows.put(R.id.id_user_service, CustomServiceActivity.class);
        rows.put(R.id.llfxcp_accountcenter, MyWebViewActivity.class);
        rows.put(R.id.llhtmb_accountcenter, MyWebViewActivity.class);
        rows.put(R.id.id_zongzichan_ll, MyWebViewActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            // A null intent means the row started nothing, and the message then names the row's
            // resource entry instead of its number.
            Intent started = click(main, row.getKey());
            assertNotNull(main.getResources().getResourceEntryName(row.getKey()), started);
            assertOpens(row.getValue(), started);
            // Only these three rows carry extras. The profile gets the mobile, the real-name
            // screen gets the account id, and the total-assets page gets its local HTML asset plus
            // the total exactly as the tab displays it.
            if (row.getKey() == R.id.id_center_ll) {
                assertEquals(INVESTOR, started.getStringExtra("mobile"));
            } else if (row.getKey() == R.id.id_shiming_ll) {
                assertEquals(user(INVESTOR).id, started.getStringExtra("accountId"));
            } else if (row.getKey() == R.id.id_zongzichan_ll) {
                assertEquals("file:///android_asset/account_total.html", started.getStringExtra("linkItem"));
                assertEquals(text(main, R.id.id_zongzichan_tv), started.getStringExtra("totals"));
            }
        }
        // The rows that answer in place: a toast, or a dialog.
        click(main, R.id.id_red_package_ll);
        assertEquals("暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        // Each of these rows opens a dialog. It is dismissed so that the next row's dialog becomes
        // the latest one checked.
        for (int id : new int[]{R.id.id_wangyin_ll, R.id.id_tip, R.id.id_logout_center}) {
            click(main, id);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void signedOutTheRowsAskToSignIn() {
        // No signIn has run, so the tab opens with no stored login.
        MainActivity main = accountTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_no_login_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id_login_already_ll).getVisibility());
        // Signed out, the row starts nothing at once; it asks first, and the login screen opens
        // only after confirming.
        assertNull(click(main, R.id.id_recharge));
        confirmDialog();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertOpens(LoginActivity.class, login);
        // The login intent carries flag 10; a missing extra would read as the default 0 and fail.
        assertEquals(10, login.getIntExtra("flag", 0));
        // The rows of the messages and the loan applications ask the same.
        for (int id : new int[]{R.id.xxzx_account_frag, R.id.cljk_account_frag, R.id.fcjk_account_frag}) {
            assertNull(click(main, id));
            confirmDialog();
            assertOpens(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void repliesThatComeAfterTheTabIsClosedAreStillKept() {
        signIn(INVESTOR, PASSWORD);
        String loginToken = config().getString("token", null);
        // The controller is kept so the test can drive the activity through pause, stop and
        // destroy.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The server answers only once the user has opened the tab and left the main screen.
        synchronized (server.store()) {
            main.get().findViewById(R.id.main_tab_account).performClick();
            ShadowLooper.idleMainLooper();
            main.pause().stop().destroy();
        }
        // Releasing the lock lets the pending reply arrive. A changed token proves the reply was
        // still stored although its screen was gone.
        settle();
        assertNotEquals(loginToken, config().getString("token", null));
    }
}
