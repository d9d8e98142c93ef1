/*
 * Displays the static risk-awareness page from activity_fxrs, with no data loading and no
 * analytics calls.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elretro.yfjr.R;

/**
 * 风险认识
 */

public class FXRSActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxrs);
    }
}
