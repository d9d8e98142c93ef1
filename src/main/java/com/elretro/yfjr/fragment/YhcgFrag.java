/*
 * Reuses WebFrag's layout and loading, changing only the page address.
 */
package com.elretro.yfjr.fragment;

/**
 * 关于我们 - 银行存管：显示存管说明页面
 */
public class YhcgFrag extends WebFrag {

    @Override
    protected String url() {
        return "file:///android_asset/bank/depository.html";
    }
}
