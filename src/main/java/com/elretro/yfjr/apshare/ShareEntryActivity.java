/*
 * Declares an activity with an empty body, so all of its behavior comes from the ShareSDK Alipay
 * handler activity it extends.
 */
package com.elretro.yfjr.apshare;

import cn.sharesdk.alipay.utils.AlipayHandlerActivity;

public class ShareEntryActivity extends AlipayHandlerActivity {
}
