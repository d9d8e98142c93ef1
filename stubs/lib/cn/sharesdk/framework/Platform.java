// Stand-in for ShareSDK's Platform: a share target, named after its class, with the share parameters
// that a ShareContentCustomizeCallback may change before sharing.
package cn.sharesdk.framework;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    /** The action reported to a PlatformActionListener for a share. */
    public static final int ACTION_SHARE = 9;

    /** Each platform's NAME is its class's simple name. */
    public String getName() {
        return getClass().getSimpleName();
    }

    public static class ShareParams {
        private String text;

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /**
         * This stub drops the URL, unlike ShareSDK's ShareParams, which keeps it.
         */
        public void setImageUrl(String imageUrl) {
        }

        public void setShareType(int shareType) {
        }
    }
}
