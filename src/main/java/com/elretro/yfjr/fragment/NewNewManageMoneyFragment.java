/*
 * Shows two category buttons and three title buttons and keeps exactly one button of each group
 * selected, driven by two state fields. Each click updates one field, then whichSelected repaints
 * both groups from the fields. A title click also shows a toast chosen by the active category,
 * which is the only effect a title has in this code.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.ManageMoneyAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.utils.ToastUtil;

public class NewNewManageMoneyFragment extends BaseFragment implements View.OnClickListener{
    @ViewInject(R.id.id_yichedai)
    private Button yichedai;
    @ViewInject(R.id.id_yifangdai)
    private Button yifangdai;
    @ViewInject(R.id.title1)
    private Button title1;
    @ViewInject(R.id.title2)
    private Button title2;
    @ViewInject(R.id.title3)
    private Button title3;
    @ViewInject(R.id.recycleView)
    private RecyclerView recyclerView;

    private ManageMoneyAdapter adapter;
    //记录上面金额选择项的状态，还有当前是第几个title活动
    //0代表车贷状态下，1代表房贷状态下
    private int topCurrentState = 0;
    //0代表默认 1代表年化收益率 2代表项目期限
    private int currentTitleState = 0;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_new_new_manage_money, viewGroup, false);
        return view;
    }

    @Override
    public void init() {
        // Selection is painted before listeners are attached, so the view opens with the first
        // category and the first title selected.
        whichSelected();
        setListeners();
    }
    /**
     * Derives every button's selected flag from topCurrentState and currentTitleState alone; a
     * value outside 0–1 or 0–2 leaves that group's flags unchanged.
     */
    private void whichSelected(){
        switch (topCurrentState){
            case 0:
                yichedai.setSelected(true);
                yifangdai.setSelected(false);
                break;
            case 1:
                yichedai.setSelected(false);
                yifangdai.setSelected(true);
                break;
        }
        switch (currentTitleState){
            case 0:
                title1.setSelected(true);
                title2.setSelected(false);
                title3.setSelected(false);
                break;
            case 1:
                title1.setSelected(false);
                title2.setSelected(true);
                title3.setSelected(false);
                break;
            case 2:
                title1.setSelected(false);
                title2.setSelected(false);
                title3.setSelected(true);
                break;
        }
    }
    private void setListeners(){
        yichedai.setOnClickListener(this);
        yifangdai.setOnClickListener(this);
        title1.setOnClickListener(this);
        title2.setOnClickListener(this);
        title3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Category clicks only repaint; title clicks repaint and then show a toast for the pair of
        // category and title.
        switch (v.getId()){
            case R.id.id_yichedai:
                topCurrentState = 0;
                whichSelected();
                break;
            case R.id.id_yifangdai:
                topCurrentState = 1;
                whichSelected();
                break;
            case R.id.title1:
                currentTitleState = 0;
                whichSelected();
                // Reads the category from the button rather than the field; whichSelected has just
                // run, so yichedai is selected exactly when topCurrentState is 0.
                if(yichedai.isSelected()){
                    ToastUtil.showShortToast("点击车贷默认");
                }else{
                    ToastUtil.showShortToast("点击房贷默认");
                }
                break;
            case R.id.title2:
                currentTitleState = 1;
                whichSelected();
                if(yichedai.isSelected()){
                    ToastUtil.showShortToast("点击车贷年化收益率");
                }else{
                    ToastUtil.showShortToast("点击房贷年化收益率");
                }
                break;
            case R.id.title3:
                currentTitleState = 2;
                whichSelected();
                if(yichedai.isSelected()){
                    ToastUtil.showShortToast("点击车贷项目期限");
                }else{
                    ToastUtil.showShortToast("点击房贷项目期限");
                }
                break;
        }
    }
}
