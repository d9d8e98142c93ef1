/*
 * Certifies a real name for the signed-in NEW_USER. The account tab's row opens the form; an id
 * number the app rejects leaves the server's record empty, and the accepted one switches the
 * screen to its success view and is stored.
 */
package com.elretro.yfjr.signin;

import android.view.View;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.RealNameCertificateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.User;

import static com.elretro.yfjr.signin.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Real-name certification from the account tab's 实名认证 row. */
public class RealNameTest extends AppTestCase {

	@Test
	public void realNameIsCertifiedAfterTheIdNumberChecks() {
		signIn(NEW_USER, PASSWORD);
		MainActivity main = accountTab();
		main.findViewById(R.id.id_shiming_ll).performClick();
		RealNameCertificateActivity certify = follow(main, RealNameCertificateActivity.class);
		assertEquals(View.VISIBLE, certify.findViewById(R.id.id_realname_certificate_ll).getVisibility());

		type(certify, R.id.id_et_real_name, "张三");
		// Differs from the number typed next only in its last character, and this one must be
		// refused.
		type(certify, R.id.id_et_idcard_num, "110105194912310021");
		certify.findViewById(R.id.id_submit_certificate).performClick();
		settle();
		assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
		Store store = server.store();
		synchronized (store) {
			assertNull(store.user(NEW_USER).realname);
		}

		type(certify, R.id.id_et_idcard_num, "11010519491231002X");
		certify.findViewById(R.id.id_submit_certificate).performClick();
		settle();
		assertEquals(View.VISIBLE, certify.findViewById(R.id.id_certificate_success_ll).getVisibility());
		assertEquals("张三", text(certify, R.id.id_real_name));
		// The shown id keeps its first six and last four characters and masks the eight between.
		assertEquals("110105********002X", text(certify, R.id.id_card_num));
		synchronized (store) {
			User user = store.user(NEW_USER);
			assertEquals("张三", user.realname);
			assertEquals("11010519491231002X", user.idNo);
		}
	}
}
