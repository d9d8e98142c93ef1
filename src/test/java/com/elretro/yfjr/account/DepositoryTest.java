/*
 * Walks the depository flows: opening the account through its web page, binding a card, granting
 * the lending authorisation, the page's in-app opening button, the bank-card list, and the older
 * native account screens. Most steps go through the throughPage helpers with the page address
 * expected, a state number and the form's fields as name/value pairs. Afterwards the test returns
 * to a reloaded account tab. It checks both the labels the tab now shows and the user as the
 * server's store holds it.
 */
package com.elretro.yfjr.account;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountAuthorizationActivity;
import com.elretro.yfjr.activity.BangKaActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.MyBankCardActivity;
import com.elretro.yfjr.activity.MyBankCardWithAddActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;
import com.elretro.yfjr.activity.RealNameCertificateActivity;
import com.elretro.yfjr.activity.ShouQuanActivity;
import com.elretro.yfjr.activity.ThirdAccountKaiHuActivity;
import com.elretro.yfjr.activity.ThirdAccountZhuCeActivity;
import com.elretro.yfjr.utils.Urls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards, the depository account and the lending authorisation. */
public class DepositoryTest extends AccountTestCase {

    /**
     * Clicks a row on the account tab, runs the page the row started with the expected address,
     * state and fields, and returns the account tab as shown again afterwards.
     */
    private MainActivity throughPage(MainActivity main, int row, String url, int state, String... form) throws Exception {
        throughPage(click(main, row), url, state, form);
        return backToAccountTab();
    }

    @Test
    public void newUserOpensTheAccountBindsACardAndAuthorises() throws Exception {
        signIn(NEW_USER, PASSWORD);
        MainActivity main = accountTab();
        String id = user(NEW_USER).id;
        assertEquals("未开通账户", text(main, R.id.id_third_account_text));
        assertEquals("未认证", text(main, R.id.id_shiming_text));
        assertEquals(View.GONE, main.findViewById(R.id.copy_account_ll).getVisibility());
        // No real name yet: 我的银行卡 asks for it first.
        assertNull(click(main, R.id.id_band_card_ll));
        confirmDialog();
        assertOpens(RealNameCertificateActivity.class, shadowOf(main).getNextStartedActivity());

        // The open page's address carries client, version and the user's id; state 3 and the
        // realname/idNo fields complete it.
        main = throughPage(main, R.id.id_third_account_ll,
                PAGES + "open?client=ANDROID&version=1.3.6&accountId=" + id, 3, "realname", "赵六", "idNo", "340104199001010019");
        // The user is read again from the store, since opening the account gave it a number.
        User me = user(NEW_USER);
        assertEquals(me.accountNo, text(main, R.id.id_third_account_text));
        // Opening the account certified the real name too.
        assertEquals("已认证", text(main, R.id.id_shiming_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.copy_account_ll).getVisibility());

        // The bind-card page uses state 7, and its fields are the bank name and card number the
        // server should record.
        main = throughPage(main, R.id.id_bangka,
                PAGES + "bindCard?client=ANDROID&accountId=" + id, 7, "bankName", "招商银行", "cardNo", "6225880000001234");
        assertEquals("6225880000001234", user(NEW_USER).bindCardNo);

        assertEquals("未完成", text(main, R.id.id_isdone));
        // The authorisation page takes state 4 and no fields. It turns on autoInvest, which flips
        // the tab's 未完成 to 已完成.
        main = throughPage(main, R.id.id_shouquan, PAGES + "impower?client=ANDROID&accountId=" + id, 4);
        assertTrue(user(NEW_USER).autoInvest);
        assertEquals("已完成", text(main, R.id.id_isdone));
        // Once the account is open, the row answers with a toast instead of starting the page
        // again.
        click(main, R.id.id_third_account_ll);
        assertEquals("您已经开过户~", ShadowToast.getTextOfLatestToast());
    }

    /** The open page's in-app button: the app asks p2p/hx_open_acc and posts its answer to the bank. */
    @Test
    public void openingThroughTheAppAsksHxOpenAcc() throws Exception {
        // The real name is set straight in the store, under its lock, so the test starts from a
        // user who has a real name but no depository account.
        synchronized (server.store()) {
            server.store().realName(server.store().user(NEW_USER), "赵六", "340104199001010019");
        }
        signIn(NEW_USER, PASSWORD);
        MyWebViewActivity open = start(click(accountTab(), R.id.id_third_account_ll), MyWebViewActivity.class);
        // The page's script object is registered under the name "Android". The test calls its HXKH
        // method through reflection, as the page's script would.
        Object page = shadowOf(webView(open)).getJavascriptInterface("Android");
        Method hxkh = page.getClass().getMethod("HXKH");
        // setAccessible lets the reflective call through even when the interface's declaring class
        // is not public.
        hxkh.setAccessible(true);
        hxkh.invoke(page);
        settle();

        Intent bank = shadowOf(open).getNextStartedActivity();
        assertEquals("file:///android_asset/account.html", bank.getStringExtra("linkItem"));
        // The bank page is opened with the same state 3 as the web open page.
        assertEquals(3, bank.getIntExtra("state", 0));
        // account.html posts the answer's fields to the bank's address that the answer names.
        JSONObject obj = JSON.parseObject(bank.getStringExtra("str")).getJSONObject("obj");
        List<String> form = new ArrayList<>();
        for (Map.Entry<String, Object> field : obj.entrySet()) {
            form.add(field.getKey());
            form.add(String.valueOf(field.getValue()));
        }
        MyWebViewActivity post = start(bank, MyWebViewActivity.class);
        WebView view = webView(post);
        // Handing the confirm address to the page's WebViewClient plays the bank's return. The
        // screen finishes, and the server has assigned an account number.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, confirmPage(obj.getString("url"), form.toArray(new String[0])));
        assertTrue(post.isFinishing());
        assertNotNull(user(NEW_USER).accountNo);

        // A second call, now that the account is open, only toasts that it is already open.
        hxkh.invoke(page);
        settle();
        assertEquals("您已开通存管账户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myBankCardsLeadToTheBindCardPage() throws Exception {
        signIn(INVESTOR, PASSWORD);
        MyBankCardWithAddActivity cards = start(click(accountTab(), R.id.id_band_card_ll), MyBankCardWithAddActivity.class);
        // The seeded investor's card list is expected to hold 6 items.
        assertEquals(6, ((RecyclerView) cards.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        MyBankCardActivity add = start(click(cards, R.id.id_base_title_right), MyBankCardActivity.class);
        // The picker's middle bank, as pickBank touches it, is 交通银行.
        pickBank(add, R.id.id_band_name_ll);
        assertEquals("交通银行", text(add, R.id.id_band_name));
        // The "next" button opens Urls.bindCard with the user's id and state 7. The posted bank
        // name must then reach the store.
        throughPage(click(add, R.id.id_next), Urls.bindCard + user(INVESTOR).id, 7,
                "bankName", "交通银行", "cardNo", "6222600000005678");
        assertEquals("交通银行", user(INVESTOR).bindCardBankName);
    }

    /** The older path: the native account form, its register step, then the authorisation page. */
    @Test
    public void olderAccountScreensEndOnTheImpowerPage() {
        signIn(NEW_USER, PASSWORD);
        accountTab();
        ThirdAccountKaiHuActivity form = Robolectric.buildActivity(ThirdAccountKaiHuActivity.class).setup().get();
        pickBank(form, R.id.id_card_type_ll);
        assertEquals("交通银行", text(form, R.id.id_card_type_txt));
        // With the agreement box unchecked, "next" starts nothing and only toasts.
        assertNull(click(form, R.id.id_btn_next));
        assertEquals("请先阅读资金管理服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.id_checkbox)).setChecked(true);

        ThirdAccountZhuCeActivity register = start(click(form, R.id.id_btn_next), ThirdAccountZhuCeActivity.class);
        // Registering shows the success panel in place, and its confirm button leads on to the
        // authorisation screen.
        register.findViewById(R.id.id_zhuce).performClick();
        assertEquals(View.VISIBLE, register.findViewById(R.id.id_success_ll).getVisibility());
        AccountAuthorizationActivity authorise = start(click(register, R.id.id_confirm), AccountAuthorizationActivity.class);
        // The authorisation button opens the impower page for this user and finishes its own
        // screen.
        Intent impower = click(authorise, R.id.id_shouquan_btn);
        assertEquals(Urls.impower + user(NEW_USER).id, impower.getStringExtra("linkItem"));
        assertTrue(authorise.isFinishing());

        // These two screens are only set up, so the test fails if either throws while starting.
        Robolectric.buildActivity(ShouQuanActivity.class).setup();
        Robolectric.buildActivity(BangKaActivity.class).setup();
    }

    /** Opens the bank picker from a row, touches the wheel (its middle bank) and confirms. */
    private static void pickBank(Activity host, int row) {
        host.findViewById(row).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View wheel = popup.getContentView().findViewById(R.id.id_pickerview);
        // Down and up share one timestamp and one point, so the wheel sees a tap rather than a
        // drag.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        popup.getContentView().findViewById(R.id.id_confirm).performClick();
        // Idling runs whatever the confirm click posted to the main looper before the caller reads
        // the row's text.
        ShadowLooper.idleMainLooper();
    }
}
