// Stand-in for ShareSDK's Alipay friends platform: only its name, which the app compares.
package cn.sharesdk.alipay.friends;

import cn.sharesdk.framework.Platform;

public class Alipay extends Platform {

    public static final String NAME = "Alipay";
}
