/*
 * Tests the profile screen reached from the account tab: changing the nickname through a result
 * round trip, and uploading an avatar picked from the gallery, taken with the camera, or picked
 * from Downloads with no backing file. Robolectric records started activities without running
 * them. So each result is handed back with receiveResult, and settle then waits for the upload.
 * The user's avatar in the server's store shows what was uploaded, if anything.
 */
package com.elretro.yfjr.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountCenterActivity;
import com.elretro.yfjr.activity.ModifyNickName;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, reached from the account tab. */
public class ProfileTest extends AccountTestCase {

    /**
     * Signs in the seeded investor and starts the profile with the intent the account tab's
     * profile row produced.
     */
    private AccountCenterActivity openProfile() {
        signIn(INVESTOR, PASSWORD);
        return start(click(accountTab(), R.id.id_center_ll), AccountCenterActivity.class);
    }

    @Test
    public void nicknameComesBackFromModifyNickName() {
        AccountCenterActivity center = openProfile();
        // The rows id_fengxian_ceping_type and id_gender_text are expected to show the mobile and
        // the certification state.
        assertEquals(INVESTOR, text(center, R.id.id_fengxian_ceping_type));
        assertEquals("已认证", text(center, R.id.id_gender_text));

        center.findViewById(R.id.id_name_ll).performClick();
        ShadowActivity.IntentForResult request = shadowOf(center).getNextStartedActivityForResult();
        // The nickname screen is started for a result under request code 100, which receiveResult
        // later matches.
        assertEquals(100, request.requestCode);
        ModifyNickName modify = start(request.intent, ModifyNickName.class);
        modify.findViewById(R.id.id_confirm).performClick();
        // An empty nickname is refused with a toast, and the screen stays open.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.id_et_nickname)).setText("小张");
        modify.findViewById(R.id.id_confirm).performClick();
        assertTrue(modify.isFinishing());

        // The nickname screen's result code and intent are passed back to the profile, which then
        // shows the new name.
        shadowOf(center).receiveResult(request.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("小张", text(center, R.id.id_name_text));
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws IOException {
        // With the storage permission already granted, the choice opens the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountCenterActivity center = openProfile();
        center.findViewById(R.id.id_head_ll).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.id_photo_album).performClick();
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The picked image's address is turned into its file, which is uploaded.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        // The server records the uploaded file's name as the avatar.
        assertEquals("picked.jpg", user(INVESTOR).avatar);

        // The server refuses the next one, as the session has ended: the screen says so.
        synchronized (server.store()) {
            server.store().logout(config().getString("token", null), null);
        }
        center.findViewById(R.id.id_head_ll).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_photo_album).performClick();
        pick = shadowOf(center).getNextStartedActivityForResult().intent;
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        assertEquals(Store.NOT_LOGGED_IN, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarFromTheCameraIsUploaded() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A resolvable camera activity is registered so that the capture intent has somewhere to
        // go.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // As on a device, the public folders lie in shared storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The pictures folder is created so that the photo's file can be written there.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        AccountCenterActivity center = openProfile();
        center.findViewById(R.id.id_head_ll).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_take_photo).performClick();
        Intent take = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());

        // The camera writes the photo through the app's provider, whose "external" root is shared storage.
        Uri output = take.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The provider's path starts with "/external/". Stripping it gives the file under shared
        // storage, for example /external/a/b.jpg becomes <external storage>/a/b.jpg.
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external/", ""));
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The camera returns no data: the photo sits at the output address the app chose.
        shadowOf(center).receiveResult(take, Activity.RESULT_OK, null);
        settle();
        assertEquals(photo.getName(), user(INVESTOR).avatar);
    }

    @Test
    public void avatarFromDownloadsWithoutAFileLeavesTheProfile() {
        // The system's Downloads provider, whose document ids are "msf:<n>" on Android 10 and later.
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountCenterActivity center = openProfile();
        center.findViewById(R.id.id_head_ll).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_photo_album).performClick();
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        // The document id "msf:42" names no file on disk, so nothing is uploaded and the avatar
        // stays null.
        Uri picked = DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:42");
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        assertNull(user(INVESTOR).avatar);
    }
}
