/*
 * Tests the settings screen that a signed-in investor reaches from the account tab. The first test
 * writes a file into the cache so the size label has a known value, clears the cache through the
 * confirm dialog and opens the about page. The second raises the version stored on the stub server
 * between two checks, so the same row first only shows a toast and then starts the update service.
 * That service is run by hand, and its dialog downloads a package whose contents are checked.
 */
package com.elretro.yfjr.account;

import android.app.Application;
import android.content.Intent;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountSettingActivity;
import com.elretro.yfjr.activity.GuanYuWoMenActivity;
import com.elretro.yfjr.update.CustomVersionDialogActivity;
import com.elretro.yfjr.update.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (its gesture row and log out are the sign-in tests' jobs). */
public class SettingsTest extends AccountTestCase {

    /**
     * Signs in first, since the settings row sits on the account tab of a signed-in user. It then
     * starts the screen from the intent that the row's click produced.
     */
    private AccountSettingActivity openSettings() {
        signIn(INVESTOR, PASSWORD);
        return start(click(accountTab(), R.id.id_setting_rl), AccountSettingActivity.class);
    }

    @Test
    public void clearsTheCacheAndOpensAbout() throws Exception {
        // The 20 * 1024 bytes written here are what the label shows as "20.00K". The file has to
        // exist before openSettings, because the label is checked straight after the screen opens.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/a.jpg");
        // Creates the images subdirectory, which a fresh cache directory may not have, so that
        // opening the stream does not fail.
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[20 * 1024]);
        }
        AccountSettingActivity settings = openSettings();
        assertEquals("20.00K", text(settings, R.id.id_clear_cache_text));

        settings.findViewById(R.id.id_clear_cache_ll).performClick();
        // Clearing needs a confirmation, and the toast comes later, so the test waits for the
        // toast before it checks the file and the label.
        confirmDialog();
        waitUntil(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        // An empty cache is shown as "0K", with no decimals, unlike the "20.00K" above.
        assertEquals("0K", text(settings, R.id.id_clear_cache_text));

        assertOpens(GuanYuWoMenActivity.class, click(settings, R.id.about_aty));
    }

    @Test
    public void versionCheckOffersAndDownloadsANewerApp() throws Exception {
        AccountSettingActivity settings = openSettings();
        Application app = RuntimeEnvironment.getApplication();
        settings.findViewById(R.id.id_check_version_ll).performClick();
        // Lets the version request finish. With the seeded version the check ends in a toast and
        // starts no service.
        settle();
        assertEquals("已是最新版本哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        // The stub server reads the store under this lock, so the change is made under it too. A
        // cfgValue of 4.3.0 is what makes the next check find a newer app.
        synchronized (server.store()) {
            server.store().data.getJSONObject("version").put("cfgValue", "4.3.0");
        }
        settings.findViewById(R.id.id_check_version_ll).performClick();
        settle();
        Intent check = shadowOf(app).getNextStartedService();
        assertOpens(UpdateService.class, check);
        // A started service is only recorded, not run, so the test builds UpdateService from the
        // recorded intent and sends it one start command. That command is what opens the dialog
        // activity.
        Robolectric.buildService(UpdateService.class, check).create().startCommand(0, 1);
        CustomVersionDialogActivity update = start(awaitStart(CustomVersionDialogActivity.class),
                CustomVersionDialogActivity.class);
        confirmDialog();
        waitUntil(update::isFinishing);
        File apk = new File(new File(update.getExternalFilesDir(null), "AllenVersionPath"), app.getPackageName() + ".apk");
        try (ZipFile zip = new ZipFile(apk)) {
            byte[] version = zip.getInputStream(zip.getEntry("version.txt")).readAllBytes();
            assertEquals("4.3.0", new String(version, StandardCharsets.UTF_8));
        }
    }
}
