/*
 * Converts dip to pixels via SystemUtil.dp2px, rounding to nearest.
 */
package com.elretro.yfjr.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimensUtils {

    public static int dipToPx(Context context, float dip) {
        return SystemUtil.dp2px(context, dip);
    }
}
