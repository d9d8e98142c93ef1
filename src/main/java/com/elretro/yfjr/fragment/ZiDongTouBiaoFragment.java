/*
 * Shows one start button and forwards its click to a MyOnClickCallback supplied by the host. The
 * fragment does nothing else with the click.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.inter.MyOnClickCallback;

public class ZiDongTouBiaoFragment extends BaseFragment {


    /**
     * Null until setMyOnClickCallback is called.
     */
    MyOnClickCallback myOnClickCallback;
    @ViewInject(R.id.id_qidong)
    private TextView tv_qidong;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zi_dong_tou_biao, container, false);
    }

    @Override
    public void init() {
        tv_qidong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any callback is set is ignored.
                if(myOnClickCallback!=null){
                    myOnClickCallback.onOpenClick();
                }
            }
        });
    }

    /**
     * May be called before or after init, because the click listener reads this field only when a
     * click happens.
     */
    public void setMyOnClickCallback(MyOnClickCallback myOnClickCallback) {
        this.myOnClickCallback = myOnClickCallback;
    }
}
