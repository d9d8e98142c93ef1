/*
 * A fragment page that only inflates its fixed contact layout without attaching it to the
 * container, and keeps no state.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;

/**
 * 关于我们 - 联系我们。GuanYuWoMenActivity 把它作为一页 Fragment 加入，所以它是 BaseFragment。
 */
public class ContactUsActivity extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_us, container, false);
    }

    @Override
    public void init() {
    }
}
