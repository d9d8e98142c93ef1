/*
 * Forwards the plain and XML-inflation constructors to PickerView and adds nothing, so it behaves
 * exactly like it.
 */
package com.elretro.yfjr.weidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 选择银行的滚轮，与 PickerView 相同
 */
public class BandPickerView extends PickerView {

    public BandPickerView(Context context) {
        super(context);
    }

    public BandPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
