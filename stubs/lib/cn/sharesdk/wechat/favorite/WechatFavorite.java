// Stand-in for ShareSDK's WeChat favourites platform: only its name, which the app compares.
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {

    public static final String NAME = "WechatFavorite";
}
