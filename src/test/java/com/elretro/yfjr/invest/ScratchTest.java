package com.elretro.yfjr.invest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScratchTest extends AppTestCase {
	static void dump(View v, String ind) {
		String s = ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility();
		if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'";
		System.out.println(s);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
	}

	@Test
	public void home() throws Exception {
		signIn(INVESTOR, PASSWORD);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		RecyclerView rv = main.findViewById(R.id.swipe_target);
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 5000);
		dump(rv, "");
	}
}
