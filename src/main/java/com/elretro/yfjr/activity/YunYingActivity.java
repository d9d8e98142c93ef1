/*
 * Hosts two fragments in the "first" and "second" containers of its layout, and adds both in one
 * transaction.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.elretro.yfjr.R;
import com.elretro.yfjr.fragment.YunYingFragment1;
import com.elretro.yfjr.fragment.YunYingFragment2;

public class YunYingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_ying);
        // After recreation the fragment manager restores the fragments itself, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initView() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        YunYingFragment1 fragment1 = new YunYingFragment1();
        YunYingFragment2 fragment2 = new YunYingFragment2();
        ft.add(R.id.first, fragment1);
        ft.add(R.id.second, fragment2);
        // commit() applies the transaction asynchronously, after onCreate returns.
        ft.commit();
    }
}
