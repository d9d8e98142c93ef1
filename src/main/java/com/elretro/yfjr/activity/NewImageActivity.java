/*
 * Shows a full-screen, zoomable gallery of bundled images. The int extra "flag" selects the set: 0
 * for the home images, 1 for four principal images, 2 for eight feedback images, and 3 for those
 * twelve together. The int extra "pos" picks the first page. Each page is a PhotoView in a
 * ViewPager, with a circle indicator and a zoom-out transition, and the close area finishes the
 * activity.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bm.library.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.pagerTrans.ZoomOutPageTransformer;

import me.relex.circleindicator.CircleIndicator;

/**
 * 新的首页图片放大显示
 */
public class NewImageActivity extends BaseActivity {

    @ViewInject(R.id.id_close_rl)
    private RelativeLayout close_rl;
    private static final String TAG = NewImageActivity.class.getSimpleName();
    @ViewInject(R.id.redPoint)
    private ImageView redPoint;
    @ViewInject(R.id.ll_container)
    private LinearLayout llContainer;
    private CircleIndicator indicator;

    private int mPointWidth;
    /**
     * Drawable resource ids, in display order; set once in onCreate and read by the adapter's
     * getCount and instantiateItem.
     */
    private int[] mImageIds;
    private MyPagerAdaptr myPagerAdaptr;
    private int flag;

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_image);
        ViewUtils.inject(this);
        // Defaults to 0, so a launch without the "flag" extra shows the home image set.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            //首页
            mImageIds = new int[]{R.mipmap.bj_big_1,R.mipmap.bjkhxk_big, R.mipmap.hf_big_1, R.mipmap.hf_big_2,
                    R.mipmap.xinxianquan_big, R.mipmap.dbzm_big, R.mipmap.hxxy_big,R.mipmap.hxht_big};
        } else if (flag == 1) {
            //本金
            mImageIds = new int[]{
                    R.mipmap.bj3_big,
                    R.mipmap.bj2_big,
                    R.mipmap.bj1_big,
                    R.mipmap.bj4_big,
            };
        }else if (flag ==2){
            //回馈
            mImageIds = new int[]{
                    R.mipmap.hf1_big,
                    R.mipmap.hf2_big,
                    R.mipmap.hf3_big,
                    R.mipmap.hf4_big,
                    R.mipmap.hf5_big,
                    R.mipmap.hf6_big,
                    R.mipmap.hf7_big,
                    R.mipmap.hf8_big,

            };
        }else if (flag ==3){
            //本金+回馈
            mImageIds = new int[]{
                    R.mipmap.bj3_big,
                    R.mipmap.bj2_big,
                    R.mipmap.bj1_big,
                    R.mipmap.bj4_big,
                    R.mipmap.hf1_big,
                    R.mipmap.hf2_big,
                    R.mipmap.hf3_big,
                    R.mipmap.hf4_big,
                    R.mipmap.hf5_big,
                    R.mipmap.hf6_big,
                    R.mipmap.hf7_big,
                    R.mipmap.hf8_big,

            };
        }

        // The indicator is looked up by hand because it has no @ViewInject field; it must exist
        // before showImage binds it.
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        StatusBarUtil.setTransparent(this);
        // Defaults to 0, so the gallery opens on the first image when no "pos" extra is given.
        int pos = getIntent().getIntExtra("pos", 0);
       showImage(pos);
        close_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * 显示图片
     * @param pos
     */
    private void showImage(int pos) {
        // Spaces pages 15dp apart, in pixels: density 3 gives 45 px.
        viewPager.setPageMargin((int)(getResources().getDisplayMetrics().density * 15));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageIds.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity comparison
                // is enough here.
                return view == object;
            }

            // Builds a new PhotoView per page, shows the resource id at that position and adds it
            // to the container.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView view = new PhotoView(NewImageActivity.this);
                // enable() turns on PhotoView's gesture handling, which lets the user zoom the
                // image.
                view.enable();
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setImageResource(mImageIds[position]);
                container.addView(view);
                return view;
            }

            // Removes the page view that instantiateItem added, once the pager drops that page.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Bound after setAdapter, because the indicator reads the page count from the pager's
        // adapter.
        indicator.setViewPager(viewPager);
        // ViewPager clamps pos into the valid range, so a pos past the last image opens the last
        // image.
        viewPager.setCurrentItem(pos);
        // Passing true reverses the drawing order of the pages while ZoomOutPageTransformer
        // animates the transitions.
        viewPager.setPageTransformer(true,new ZoomOutPageTransformer());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name must equal the one passed to onPageEnd in onPause, so both calls count as
        // one page view.
        MobclickAgent.onPageStart("NewImageViewActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the analytics page session that onResume opened under the same name.
        MobclickAgent.onPageEnd("NewImageViewActivity");
        MobclickAgent.onPause(this);
    }

    private class MyPagerAdaptr extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(NewImageActivity.this);
            view.enable();
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setBackgroundResource(mImageIds[position]);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
