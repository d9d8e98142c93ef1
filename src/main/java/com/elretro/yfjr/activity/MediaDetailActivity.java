/*
 * Shows the media detail screen by inflating its layout; it reads no extras and loads no data.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;

import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;

public class MediaDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_detail);


    }
}
