// Stand-in for ShareSDK's QQ Zone platform: only its name, which the app compares.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";
}
