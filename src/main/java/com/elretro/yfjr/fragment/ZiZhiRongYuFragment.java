/*
 * Lists eight text items, and a click on any of them opens NewImageActivity with flag 0 and that
 * item's zero-based position. For example, tv1 sends pos 0 and tv8 sends pos 7. The fragment is
 * the single click listener for all eight views, wired up in init. Page start and end are recorded
 * for Umeng analytics in onResume and onPause.
 */
package com.elretro.yfjr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.NewImageActivity;
import com.elretro.yfjr.base.BaseFragment;

public class ZiZhiRongYuFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Each view is bound from the layout by id through the ViewInject annotation, and init calls
     * setOnClickListener on all eight directly.
     */
    @ViewInject(R.id.tv1)
    private TextView tv1;
    @ViewInject(R.id.tv2)
    private TextView tv2;
    @ViewInject(R.id.tv3)
    private TextView tv3;
    @ViewInject(R.id.tv4)
    private TextView tv4;
    @ViewInject(R.id.tv5)
    private TextView tv5;
    @ViewInject(R.id.tv6)
    private TextView tv6;
    @ViewInject(R.id.tv7)
    private TextView tv7;
    @ViewInject(R.id.tv8)
    private TextView tv8;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zi_zhi_rong_yu, container, false);
    }

    /**
     * Every item shares this fragment as its listener, so onClick tells them apart by view id.
     */
    @Override
    public void init() {
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case builds the same intent and differs only in pos, which is the view's number
        // minus one. A click from any other id starts nothing.
        switch (view.getId()){
            case R.id.tv1:
                intent=new Intent(getActivity(),NewImageActivity.class);
                // flag is 0 for every item in this fragment. Only pos varies.
                intent.putExtra("flag", 0);
                intent.putExtra("pos", 0);
                startActivity(intent);
                break;
            case R.id.tv2:
                intent=new Intent(getActivity(),NewImageActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("pos", 1);
                startActivity(intent);
                break;
            case R.id.tv3:
                intent=new Intent(getActivity(),NewImageActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("pos", 2);
                startActivity(intent);
                break;
            case R.id.tv4:
                intent=new Intent(getActivity(),NewImageActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("pos", 3);
                startActivity(intent);
                break;
            case R.id.tv5:
                intent=new Intent(getActivity(),NewImageActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("pos", 4);
                startActivity(intent);
                break;
            case R.id.tv6:
                intent=new Intent(getActivity(),NewImageActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("pos", 5);
                startActivity(intent);
                break;
            case R.id.tv7:
                intent=new Intent(getActivity(),NewImageActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("pos", 6);
                startActivity(intent);
                break;
            case R.id.tv8:
                intent=new Intent(getActivity(),NewImageActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("pos", 7);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Tracked under "ZiZhiRongYuFragment" and closed by onPageEnd with the same name in
        // onPause.
        MobclickAgent.onPageStart("ZiZhiRongYuFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ZiZhiRongYuFragment");
    }

}
