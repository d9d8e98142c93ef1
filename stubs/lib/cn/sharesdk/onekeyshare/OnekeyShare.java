// Stand-in for ShareSDK's OnekeyShare. A social sharing service is not rebuilt here: show() shares
// through Android's own share sheet (ACTION_SEND in a chooser) as the system text platform,
// ShortMessage. The customize callback may change the text for that platform first; the link is added
// to the text when the text lacks it. The callback is told the share completed once the sheet is open,
// or of the error when no app can take it.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.system.text.ShortMessage;

import java.util.HashMap;

public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    /** The system share signs in to nothing, so there is no single sign-on to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Only QQ Zone shows a comment; the system share has no place for it. */
    public void setComment(String comment) {
    }

    /** Only QQ Zone shows the site; the system share has no place for it. */
    public void setSite(String site) {
    }

    /** Only QQ Zone shows the site; the system share has no place for it. */
    public void setSiteUrl(String siteUrl) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void show(Context context) {
        Platform platform = new ShortMessage();
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);
        params.setImageUrl(imageUrl);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        String link = url != null ? url : titleUrl;
        String body = params.getText() != null ? params.getText() : title;
        if (link != null && (body == null || !body.contains(link))) {
            body = body == null ? link : body + " " + link;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, Platform.ACTION_SHARE, e);
            }
            return;
        }
        if (callback != null) {
            callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
