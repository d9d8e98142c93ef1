/*
 * Shows announcement messages in a RecyclerView and lets the hosting MessageCenterActivity drive
 * an edit mode through the MessageEdit callbacks. init fills lists with sixteen sample beans and
 * builds the adapter over that list and positionSet. It then registers this fragment with the
 * activity. Checkbox clicks toggle row indices in positionSet. Each edit callback either turns
 * those indices into beans and changes their flags, or fills or empties the set, and then
 * refreshes the adapter. A Handler turns edit mode off when the page is hidden, and shows the
 * empty status page once the last item is deleted.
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
import com.elretro.yfjr.inter.MessageEdit;
import com.elretro.yfjr.inter.OnItemListener;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.status.StatusLayout;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 消息中心公告fragment页面
 */
public class MessageCenterGGFragment extends BaseFragment implements MessageEdit{
    MessageCenterActivity activity;
    private MessageCenterGGAdapter adapter;
    /**
     * Indices of the checked rows; the same instance is handed to the adapter, so the adapter and
     * this fragment share one selection.
     */
    private HashSet<Integer> positionSet;
    /**
     * Backing list given to the adapter; the check-all loops walk it by index, and onDelete reads
     * its size to decide whether to show the empty page.
     */
    private List<MessageCenterBean> lists=new ArrayList<>();
    private final int CURRENT_SHOW=1;
    private final int SHOW_EMPTY=2;

    @ViewInject(R.id.recycleView)
    private RecyclerView recyclerView;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so each
     * message is handled in a later loop pass, not inside the sender's call.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case CURRENT_SHOW:
                    // adapter can still be null if a visibility change arrives before init has
                    // built it.
                    if(adapter!=null){
                        adapter.isEdit(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case SHOW_EMPTY:
                    if(statusLayout!=null){
                        statusLayout.showEmpty();
                    }
                    break;
            }
        }
    };

    @Override
    public void init() {
        positionSet=new HashSet<>();
        initRecycleView();
        initStatusView();
        // The cast fails with ClassCastException if this fragment is hosted by any other activity.
        activity=(MessageCenterActivity)getActivity();
        activity.setOnMessageEdit(this);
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

        adapter=new MessageCenterGGAdapter(mContext,lists,positionSet);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemListener() {
            @Override
            public void checkBoxClick(int position) {
                // position is the row index reported by the adapter, and it is stored as-is in
                // positionSet.
                addOrRemove(position);
            }

            @Override
            public void onItemClick(View view, int position) {
                ToastUtil.showShortToast("点击第"+position+"个item");
            }
        });
    }


    /**
     * Toggles membership: the first click on row 3 adds 3 and a second click removes it.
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
        View messageGgLayout=inflater.inflate(R.layout.fragment_message_center_gg,container,false);
        return messageGgLayout;
    }

    @Override
    public void onEdit() {
        // notifyDataSetChanged rebinds every row so the new edit flag shows at once.
        adapter.isEdit(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancleEdit() {
        ToastUtil.showShortToast("公告onCancle");
        adapter.isEdit(false);
        // Indices are turned into beans first, so flags are changed on the objects themselves; the
        // set also drops duplicates.
        HashSet<MessageCenterBean> valueSet=new HashSet<>();
        for(Integer integer:positionSet){
            valueSet.add(adapter.getItem(integer));
        }
        for(MessageCenterBean bean:valueSet){
            bean.setSelect(false);
        }
        adapter.notifyDataSetChanged();
        // Cleared after the refresh, so the next edit session starts with nothing selected.
        positionSet.clear();
    }

    @Override
    public void onCheckAll() {
        // Selects by index: with 16 items the set ends up holding 0 to 15.
        for(int i=0;i<lists.size();i++){
            lists.get(i).setSelect(true);
            positionSet.add(i);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRead() {
        // Marks every selected bean as read and unchecks it, then empties the selection.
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
        // All beans are resolved before any removal. Removing by index one at a time would shift
        // later rows: after removing row 2, the old row 5 would sit at index 4.
        HashSet<MessageCenterBean> valueSet=new HashSet<>();
        for(Integer integer:positionSet){
            valueSet.add(adapter.getItem(integer));
        }
        for(MessageCenterBean bean:valueSet){
            adapter.remove(bean);
        }

        adapter.notifyDataSetChanged();
        positionSet.clear();
        // The empty page is posted through the handler only when nothing is left, not after each
        // delete.
        if(lists.size()==0){
            handler.sendEmptyMessage(SHOW_EMPTY);
        }
    }

    @Override
    public void onCancleCheckAll() {
        for(int i=0;i<lists.size();i++){
            lists.get(i).setSelect(false);
            // i is boxed to an Integer, so this removes that index from the set when it is
            // present.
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
        // Hiding the page only posts a message that switches edit mode off; positionSet and the
        // beans' select flags are left as they are.
        if(!isVisibleToUser){
            handler.sendEmptyMessage(CURRENT_SHOW);
        }
    }

    /**
     * 初始化状态页
     * 1，网络加载失败页面
     * 2，暂无数据页面
     */
    private void initStatusView(){
        // The retry callback only shows a toast. statusLayout wraps recyclerView as its content,
        // and the handler's SHOW_EMPTY branch later switches it to the empty view.
        statusView=MyStatusView.getInstance(mContext, "您还没有公告消息~",
                new MyStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        ToastUtil.showShortToast("加载数据");
                    }
                });
        statusLayout=new StatusLayout.Builder().setContentView(recyclerView).setStatusView(statusView).build();
    }
}
