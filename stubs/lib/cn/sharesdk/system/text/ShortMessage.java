// Stand-in for ShareSDK's ShortMessage platform, the system's own text share. OnekeyShare's stand-in
// shares through it.
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {

    public static final String NAME = "ShortMessage";
}
