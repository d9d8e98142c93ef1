/*
 * Reads the image list, the source mode and the start position from the intent. It builds a pager
 * of zoomable PhotoViews, made on demand, and jumps to the start page. Each page is created in
 * instantiateItem and removed in destroyItem, and the view itself serves as the page key. A close
 * area finishes the screen, and resume and pause report the page to analytics.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.DeilImage;

import java.util.List;

/**
 * 图片放大显示：可缩放地翻看"data"中的图片，从"pos"开始。"sel"为1时图片是本地mipmap，type即资源id；
 * 否则按fileName加载网络图片。
 */
public class ImageScaleActivity extends BaseActivity {

    @ViewInject(R.id.id_close_rl)
    private RelativeLayout close_rl;
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    private List<DeilImage.data> list;
    private int sel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_scale);
        ViewUtils.inject(this);
        // The caller must pass a serializable List<DeilImage.data> here. The cast is unchecked,
        // and getCount reads the list directly.
        list = (List<DeilImage.data>) getIntent().getSerializableExtra("data");
        sel = getIntent().getIntExtra("sel", 0);
        showImage(getIntent().getIntExtra("pos", 0));
        close_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showImage(int pos) {
        // Sets a 15 dp gap between pages, converted to pixels; at density 2.0 that is 30 px.
        viewPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView view = new PhotoView(ImageScaleActivity.this);
                // enable() turns on the PhotoView's zoom gestures. Without it the image only
                // displays.
                view.enable();
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                DeilImage.data image = list.get(position);
                if (sel == 1) {
                    view.setImageResource(image.type);
                } else {
                    String url = image.fileName;
                    // A relative file name gets the fixed resource base prepended. Any name that
                    // already starts with http, including https, is used unchanged.
                    if (!url.startsWith("http")) {
                        url = "http://www.lender.example/resource/" + url;
                    }
                    Glide.with(ImageScaleActivity.this).load(url).into(view);
                }
                // The page must be in the container before it is returned, and isViewFromObject
                // relies on the returned key being this same view.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after the adapter is set so the pager has pages to jump to. ViewPager clamps a
        // pos outside the list to the nearest page.
        viewPager.setCurrentItem(pos);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ImageScaleActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ImageScaleActivity");
        MobclickAgent.onPause(this);
    }
}
