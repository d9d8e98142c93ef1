/*
 * Shows reminder messages with the same selection model as the announcement page. It registers
 * with the activity through setOnTXMessageEdit instead. It has no status layout, so deleting every
 * item leaves an empty list and no empty page. init builds sixteen sample beans and an adapter
 * that shares lists and positionSet with this fragment. Checkbox clicks toggle row indices in the
 * set, and the TXMessageEdit callbacks turn those indices into beans, change their flags or remove
 * them, and then clear the set.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MessageCenterActivity;
import com.elretro.yfjr.adapter.MessageCenterGGAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.bean.MessageCenterBean;
import com.elretro.yfjr.inter.OnItemListener;
import com.elretro.yfjr.inter.TXMessageEdit;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 消息中心提醒fragment页面
 */
public class MessageCenterTXFragment extends BaseFragment implements TXMessageEdit{
    MessageCenterActivity activity;
    private MessageCenterGGAdapter adapter;
    /**
     * Checked row indices, shared by reference with the adapter built in initRecycleView.
     */
    private HashSet<Integer> positionSet;
    @ViewInject(R.id.recycleView)
    private RecyclerView recyclerView;

    private final int CURRENT_SHOW=1;
    private List<MessageCenterBean> lists=new ArrayList<>();

    /**
     * Only CURRENT_SHOW is handled; it turns edit mode off after the page is hidden, one loop pass
     * later.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case CURRENT_SHOW:
                    // Guards against a visibility change that arrives before init has created the
                    // adapter.
                    if(adapter!=null){
                        adapter.isEdit(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    public void init() {
        positionSet=new HashSet<>();
        initRecycleView();
        // The host must be a MessageCenterActivity, or the cast throws.
        activity=(MessageCenterActivity)getActivity();
        activity.setOnTXMessageEdit(this);
    }

    private void initRecycleView(){
        MessageCenterBean bean1=new MessageCenterBean("前方高能0，示例理财福利");
        MessageCenterBean bean2=new MessageCenterBean("前方高能1，示例理财福利");
        MessageCenterBean bean3=new MessageCenterBean("前方高能2，示例理财福利");
        MessageCenterBean bean4=new MessageCenterBean("前方高能3，示例理财福利");
        MessageCenterBean bean5=new MessageCenterBean("前方高能4，示例理财福利");
        MessageCenterBean bean6=new MessageCenterBean("前方高能5，示例理财福利");
        MessageCenterBean bean7=new MessageCenterBean("前方高能6，示例理财福利");
        MessageCenterBean bean8=new MessageCenterBean("前方高能7，示例理财福利");
        MessageCenterBean bean9=new MessageCenterBean("前方高能8，示例理财福利");
        MessageCenterBean bean10=new MessageCenterBean("前方高能9，示例理财福利");
        MessageCenterBean bean11=new MessageCenterBean("前方高能10，示例理财福利");
        MessageCenterBean bean12=new MessageCenterBean("前方高能11，示例理财福利");
        MessageCenterBean bean13=new MessageCenterBean("前方高能12，示例理财福利");
        MessageCenterBean bean14=new MessageCenterBean("前方高能13，示例理财福利");
        MessageCenterBean bean15=new MessageCenterBean("前方高能14，示例理财福利");
        MessageCenterBean bean16=new MessageCenterBean("前方高能15，示例理财福利");

        lists.add(bean1);
        lists.add(bean2);
        lists.add(bean3);
        lists.add(bean4);
        lists.add(bean5);
        lists.add(bean6);
        lists.add(bean7);
        lists.add(bean8);
        lists.add(bean9);
        lists.add(bean10);
        lists.add(bean11);
        lists.add(bean12);
        lists.add(bean13);
        lists.add(bean14);
        lists.add(bean15);
        lists.add(bean16);

        // The same adapter class as the announcement page is reused, given this page's list and
        // selection set.
        adapter=new MessageCenterGGAdapter(mContext,lists,positionSet);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemListener() {
            @Override
            public void checkBoxClick(int position) {
                addOrRemove(position);
            }

            @Override
            public void onItemClick(View view, int position) {
                // The toast text includes the tapped row index, for example 4 for the fifth row.
                ToastUtil.showShortToast("点击第"+position+"个item");
            }
        });
    }


    /**
     * Toggles a row index: present means remove, absent means add.
     */
    private void addOrRemove(int position) {
        if(positionSet.contains(position)){
            Log.e("Message","remove");
            positionSet.remove(position);
        }else{
            Log.e("Message","add");
            positionSet.add(position);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View messageTxLayout=inflater.inflate(R.layout.fragment_message_center_tx,container,false);
        return messageTxLayout;
    }


    @Override
    public void onEdit() {
        adapter.isEdit(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancleEdit() {

        // Turns edit mode off, unchecks every selected bean, refreshes and empties the selection.
        adapter.isEdit(false);
        HashSet<MessageCenterBean> valueSet=new HashSet<>();
        for(Integer integer:positionSet){
            valueSet.add(adapter.getItem(integer));
        }
        for(MessageCenterBean bean:valueSet){
            bean.setSelect(false);
        }
        adapter.notifyDataSetChanged();
        positionSet.clear();
    }

    @Override
    public void onCheckAll() {
        // Adds every index from 0 to size-1, so the set matches the whole list.
        for(int i=0;i<lists.size();i++){
            lists.get(i).setSelect(true);
            positionSet.add(i);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRead() {
        // Selected beans are marked read and unchecked; the selection is then emptied.
        HashSet<MessageCenterBean> valueSet=new HashSet<>();
        for(Integer integer:positionSet){
            valueSet.add(adapter.getItem(integer));
        }
        for(MessageCenterBean bean:valueSet){
            bean.setRead(true);
            bean.setSelect(false);
        }
        adapter.notifyDataSetChanged();
        positionSet.clear();
    }

    @Override
    public void onDelete() {
        // The toast only warns; with an empty set the loops below do nothing, and the refresh and
        // clear still run.
        if(positionSet.size()==0){
            ToastUtil.showShortToast("当前没有选中项哦~");
        }
        // Beans are gathered before removal, so removing one cannot shift the index of another
        // still to be removed.
        HashSet<MessageCenterBean> valueSet=new HashSet<>();
        for(Integer integer:positionSet){
            valueSet.add(adapter.getItem(integer));
        }
        for(MessageCenterBean bean:valueSet){
            adapter.remove(bean);
        }
        adapter.notifyDataSetChanged();
        positionSet.clear();
    }

    @Override
    public void onCancleCheckAll() {
        // Unchecks every bean and removes each index, which empties the indices this loop covers.
        for(int i=0;i<lists.size();i++){
            lists.get(i).setSelect(false);
            positionSet.remove(i);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 当前fragment处于隐藏状态时关闭编辑状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hidden case acts, posting CURRENT_SHOW so that edit mode is off when the user
        // returns to this page.
        if(isVisibleToUser){
            Log.e("Message","提醒页面显示？"+isVisibleToUser);
        }else {
            Log.e("Message","提醒页面不显示？"+isVisibleToUser);
            handler.sendEmptyMessage(CURRENT_SHOW);
        }
    }
}
