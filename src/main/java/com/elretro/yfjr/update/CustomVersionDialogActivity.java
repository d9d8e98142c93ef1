/*
 * Replaces the version checker's default prompt with UpdateAlertView. It uses the title and notes
 * the base class already holds, and it cannot be dismissed except through its two buttons.
 * Declining closes the activity; accepting hands off to the base class download.
 */
package com.elretro.yfjr.update;

import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.elretro.yfjr.weidget.UpdateAlertView;

/**
 * 版本更新对话框
 * UpdateService opens it through the version checker with the download URL, title and update
 * notes; it asks in the app's own update dialog, and the checker's base class downloads the apk.
 */
public class CustomVersionDialogActivity extends VersionDialogActivity {

    @Override
    protected void showVersionDialog() {
        final UpdateAlertView dialog = new UpdateAlertView(this, versionTitle, updateMsg, "以后再说", "立即更新");
        // Back presses and outside touches are ignored, so the only way out is through one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The listener is set after show(). This works because UpdateAlertView's buttons read it
        // at click time.
        dialog.setClicklistener(new UpdateAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
                // Finishing the activity matters because it exists only to host this dialog.
                finish();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                downloadApk();
            }
        });
    }
}
