// Stand-in for ShareSDK's DingTalk platform: only its name, which the app compares.
package cn.sharesdk.dingding.friends;

import cn.sharesdk.framework.Platform;

public class Dingding extends Platform {

    public static final String NAME = "Dingding";
}
