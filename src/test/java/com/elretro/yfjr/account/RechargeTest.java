/*
 * Tests the top-up screen reached from the account tab, and the older recharge screen. The online
 * path types an amount, checks the bank page address the app builds from the account id and the
 * amount, and posts to the stub. It then compares the store's balance and the tab's text, both
 * formatted by YFJRUtil.change. Other tests check the input errors given before any page opens,
 * the bank-transfer details copied to the clipboard with the step images, and the older card
 * picker with its success page.
 */
package com.elretro.yfjr.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountSuccessActivity;
import com.elretro.yfjr.activity.CztxRecordActivity;
import com.elretro.yfjr.activity.EmptyActivity;
import com.elretro.yfjr.activity.ImageScaleActivity;
import com.elretro.yfjr.activity.NewRechargeActivity;
import com.elretro.yfjr.activity.RechargeActivity;
import com.elretro.yfjr.activity.RechargeRecordActivity;
import com.elretro.yfjr.utils.YFJRUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Topping up, from the account tab. */
public class RechargeTest extends AccountTestCase {

    /**
     * Signs in as INVESTOR and starts the screen from the tab's recharge row.
     */
    private NewRechargeActivity openRecharge() {
        signIn(INVESTOR, PASSWORD);
        return start(click(accountTab(), R.id.id_recharge), NewRechargeActivity.class);
    }

    @Test
    public void onlineTopUpRaisesTheBalance() throws Exception {
        NewRechargeActivity recharge = openRecharge();
        // The balance is read from the store before the top-up, so the expected value afterwards
        // is before + 500.
        double before = balance(INVESTOR);
        assertEquals(YFJRUtil.change(before), text(recharge, R.id.id_tv_yue));

        ((EditText) recharge.findViewById(R.id.id_et_jine)).setText("500");
        // The page address carries the account id and the typed amount, 500 here, with state 3;
        // the confirm posts no fields.
        throughPage(click(recharge, R.id.id_chongzhi),
                "https://www.lending-app.example/api/topup?accountId=" + user(INVESTOR).id + "&amount=500&client=ANDROID", 3);
        // A tolerance of 0.001 allows for rounding in the double sum.
        assertEquals(before + 500, balance(INVESTOR), 0.001);
        // After the return to the tab, its available-balance text must show the new sum in the
        // same format.
        assertEquals(YFJRUtil.change(before + 500),
                text(backToAccountTab(), R.id.id_keyong_yue_tv));
    }

    @Test
    public void amountIsCheckedBeforeThePageOpens() {
        NewRechargeActivity recharge = openRecharge();
        EditText amount = (EditText) recharge.findViewById(R.id.id_et_jine);
        // Each case pairs an input with the toast it must give: empty, not a number, and below the
        // 1 minimum; none of them starts a page.
        String[][] cases = {{"", "请输入充值金额"}, {"1a", "请输入正确的充值金额"}, {"0.5", "每笔充值金额至少1元"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            assertNull(click(recharge, R.id.id_chongzhi));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // The guide row opens EmptyActivity under the given title; the title bar's right button
        // opens the record list with state 1.
        assertEquals("充值须知", text(start(click(recharge, R.id.id_guide), EmptyActivity.class), R.id.id_base_title_title));
        Intent records = click(recharge, R.id.id_base_title_right);
        assertOpens(CztxRecordActivity.class, records);
        assertEquals(1, records.getIntExtra("state", 0));
    }

    @Test
    public void bankTransferDetailsCopyAndShowTheSteps() {
        NewRechargeActivity recharge = openRecharge();
        ClipboardManager clipboard = (ClipboardManager) recharge.getSystemService(Context.CLIPBOARD_SERVICE);
        // The three copy buttons in order, each paired with the detail it must put on the
        // clipboard.
        int[] buttons = {R.id.fuzhi1_chongzhi1, R.id.fuzhi2_chongzhi1, R.id.fuzhi3_chongzhi1};
        String[] details = {"示例科技有限公司", "000000000000000", "广东华兴银行广州天河路支行"};
        for (int i = 0; i < 3; i++) {
            recharge.findViewById(buttons[i]).performClick();
            assertEquals(details[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }

        // The steps row starts the image viewer with sel 1 and a list of 5 images in data, and the
        // viewer's pager must then hold those 5.
        Intent images = click(recharge, R.id.yanshi_chongzhi1);
        assertEquals(1, images.getIntExtra("sel", 0));
        assertEquals(5, ((List<?>) images.getSerializableExtra("data")).size());
        ImageScaleActivity scale = start(images, ImageScaleActivity.class);
        assertEquals(5, ((ViewPager) scale.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** The older screen: pick a card, confirm, the success page. */
    @Test
    public void olderRechargeScreenEndsOnTheSuccessPage() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        recharge.findViewById(R.id.id_card_ll).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup's content has never been laid out; measuring it and laying it out at 480 by
        // 800 makes the RecyclerView create its view holders, and without that position 2 has no
        // holder.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        ((RecyclerView) content.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("招商银行", text(recharge, R.id.id_card_name));

        // Next shows the second step in place; confirm there opens the success page, and the title
        // bar's right button opens the recharge records.
        recharge.findViewById(R.id.id_next).performClick();
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.id_second_step_ll).getVisibility());
        AccountSuccessActivity done = start(click(recharge, R.id.id_confirm_recharge), AccountSuccessActivity.class);
        assertEquals("账户充值", text(done, R.id.id_base_title_title));
        assertOpens(RechargeRecordActivity.class, click(recharge, R.id.id_base_title_right));
    }
}
