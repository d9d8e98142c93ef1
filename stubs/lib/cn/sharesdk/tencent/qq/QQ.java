// Stand-in for ShareSDK's QQ platform: only its name, which the app compares.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";
}
