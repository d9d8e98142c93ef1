/*
 * Detail tab fragment that only inflates fragment_detail_fragment5; its init does no work, so
 * nothing is loaded or bound.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;

public class DetailFragment5 extends BaseFragment {

    @Override
    public void init() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_fragment5, container, false);
    }
}
