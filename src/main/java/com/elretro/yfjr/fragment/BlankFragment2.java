/*
 * Returns a bare View built from the inflater's context and does no setup in init, so the page
 * draws nothing itself.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elretro.yfjr.base.BaseFragment;

/**
 * 贷后管理每一期的空白页：该期的内容显示在DHouFragment里分页栏的下方
 */
public class BlankFragment2 extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void init() {

    }
}
