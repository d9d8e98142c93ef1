/*
 * Shows a static layout and reports only page start and end to Umeng analytics while it is
 * visible.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;

public class ShouQuanActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shou_quan);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so each visit is timed once.
		MobclickAgent.onPageStart("ShouQuanActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShouQuanActivity");
		MobclickAgent.onPause(this);
	}
}
