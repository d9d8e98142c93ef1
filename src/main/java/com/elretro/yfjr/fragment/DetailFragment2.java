/*
 * Shows a single image chosen by a type code: type 1 shows fk_img1, and any other value shows
 * fk_house.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;

/**
 *第2个Fragment
 */
public class DetailFragment2 extends BaseFragment {

private ImageView img;
private int type;
    private View view;


    /**
     * Must be called before init; if it is never called, type stays 0 and fk_house is used.
     */
    public void setType(int type){
        this.type=type;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_detail_fragment2, container, false);
        return view;
    }

    @Override
    public void init() {
        // Looked up from the view kept in createView, so init must run after it.
        img= (ImageView) view.findViewById(R.id.img_detailfrag2);
        if (type==1) {
            img.setImageResource(R.mipmap.fk_img1);
        }else{
            img.setImageResource(R.mipmap.fk_house);
        }
    }
}
