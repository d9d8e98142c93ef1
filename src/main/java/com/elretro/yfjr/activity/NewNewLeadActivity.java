/*
 * Shows three full-screen guide images in a ViewPager with a dot indicator. The enter button is
 * shown only while the last page is selected. Tapping it sets the first-start flag in
 * MyApplication, opens MainActivity, finishes this screen and plays a slide transition. The class
 * extends AppCompatActivity directly, not BaseActivity.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.MyApplication;

import me.relex.circleindicator.CircleIndicator;

/**
 * 首次启动引导页
 * Leaving through the last page's button records the first start, so the splash routes past these
 * pages from then on.
 */
public class NewNewLeadActivity extends AppCompatActivity {

    /**
     * The page count and order come from this array, and the enter button is tied to its last
     * index.
     */
    private static final int[] PAGES = {R.mipmap.lead1, R.mipmap.lead2, R.mipmap.lead3};

    @ViewInject(R.id.lead_pager)
    private ViewPager pager;
    @ViewInject(R.id.lead_indicator)
    private CircleIndicator indicator;
    @ViewInject(R.id.lead_enter)
    private TextView enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_new_lead);
        ViewUtils.inject(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageResource(PAGES[position]);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Attached after the adapter is set, because the indicator takes its dot count from the
        // pager's adapter.
        indicator.setViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected does not fire for the first page at start. Until the first swipe,
                // the layout's own visibility setting decides whether the button shows. With three
                // pages, only position 2 shows it.
                enter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.setFristStart(true);
                startActivity(new Intent(NewNewLeadActivity.this, MainActivity.class));
                finish();
                // Must follow startActivity and finish to replace their default animation.
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewNewLeadActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewNewLeadActivity");
        MobclickAgent.onPause(this);
    }
}
