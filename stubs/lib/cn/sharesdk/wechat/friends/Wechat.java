// Stand-in for ShareSDK's WeChat friends platform: only its name, which the app compares.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";
}
