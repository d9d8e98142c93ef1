/*
 * Drives a camera-viewing screen with a PlayerManager above a six-column grid of cameras.
 * onActivityCreated starts the player on a fixed stream and then fetches the camera list. The
 * response is split by ESeatArea into two groups, each ordered by sort, the first area-1 camera is
 * flagged live, and both groups go to CCTVAdapter with this fragment as click listener. onClick
 * switches streams on grid taps and moves between full and half screen, while isShow toggles the
 * overlay bars to suit the screen orientation.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.CCTVAdapter;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.bean.CameraBean;
import com.elretro.yfjr.common.PlayerManager;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CCTVFragment extends BaseFragment implements View.OnClickListener, PlayerManager.PlayerStateListener {
    @ViewInject(R.id.back_rl)
    private RelativeLayout back_rl;//全屏切回半屏
    @ViewInject(R.id.play_rl)
    private RelativeLayout play_rl;//播放器点击事件
    @ViewInject(R.id.progressbar)
    private ProgressBar progressBar;//进度条
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;//列表
    @ViewInject(R.id.tofull_rl)
    private RelativeLayout tofull_rl;//变成全屏按钮
    @ViewInject(R.id.tohalf_rl)
    private RelativeLayout tohalf_rl;//变成半屏按钮
    @ViewInject(R.id.id_title)
    private BaseTitle title;
    @ViewInject(R.id.top_rl)
    private RelativeLayout top_rl;//上层控件
    @ViewInject(R.id.car_bg)
    private ImageView car_bg;//中央车标
    @ViewInject(R.id.bottom_rl)
    private RelativeLayout bottom_rl;//下层控件

    List<CameraBean.ObjBean> lists = new ArrayList<>();
    private List<CameraBean.ObjBean> list1 = new ArrayList<>();
    private List<CameraBean.ObjBean> list11 = new ArrayList<>();
    private List<CameraBean.ObjBean> list22 = new ArrayList<>();
    private CCTVAdapter adapter;
    private PlayerManager player;
    private List<CameraBean.ObjBean> list2 = new ArrayList<>();

    /**
     * Wires the four player controls to onClick. Grid items reach the same listener through the
     * adapter created later in initRecycler.
     */
    @Override
    public void init() {
        tofull_rl.setOnClickListener(this);
        tohalf_rl.setOnClickListener(this);
        back_rl.setOnClickListener(this);
        play_rl.setOnClickListener(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The player starts before the request, so the fixed stream plays while the camera list is
        // still loading.
        initPlayer();
        initData();
    }

    private void initData() {
        OkGo.post("https://www.app-server.example:8000/App/get_camera")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CameraBean bean = JSON.parseObject(s, CameraBean.class);
                        if (bean.isStatus()) {
                            // lists keeps the whole response. Item clicks later clear the live
                            // flag across it, which covers both area groups because they hold the
                            // same objects.
                            lists = bean.getObj();
                            list1.clear();
                            for (int i = 0; i < lists.size(); i++) {
                                CameraBean.ObjBean b = lists.get(i);
                                int area = b.getESeatArea();
                                if (1 == area) {
                                    list1.add(b);
                                }
                            }
                            // 按 sort 字段排序
                            list11.clear();
                            // Places the camera whose sort equals i+1 at position i; for example,
                            // sorts 2,1,3 become 1,2,3. Cameras with a sort outside 1..n are left
                            // out, and two cameras with the same sort are both kept.
                            for (int i = 0; i < list1.size(); i++) {
                                for (int j = 0; j < list1.size(); j++) {
                                    if (list1.get(j).getSort() == (i + 1)) {
                                        list11.add(list1.get(j));
                                    }
                                }
                            }
                            list2.clear();
                            // Applies the same filtering and ordering to area-2 cameras, into
                            // list2 and list22. Cameras of any other area appear in neither group.
                            for (int i = 0; i < lists.size(); i++) {
                                CameraBean.ObjBean b = lists.get(i);
                                int area = b.getESeatArea();
                                if (2 == area) {
                                    list2.add(b);
                                }
                            }
                            // 按 sort 字段排序
                            list22.clear();
                            for (int i = 0; i < list2.size(); i++) {
                                for (int j = 0; j < list2.size(); j++) {
                                    if (list2.get(j).getSort() == (i + 1)) {
                                        list22.add(list2.get(j));
                                    }
                                }
                            }
                            // Marks the first area-1 camera live before the adapter is built. This
                            // is skipped when no area-1 camera has a sort in 1..n.
                            if (!list11.isEmpty()) {
                                list11.get(0).setLive(true);
                            }
                            // The adapter is created only here, after a successful response, so
                            // the adapter field stays null until then.
                            initRecycler();
                        } else {
                            ToastUtil.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

    private void initRecycler() {
        // Six spans per row, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 6, GridLayoutManager.VERTICAL, false));
        adapter = new CCTVAdapter(list11, list22, getActivity(), this);
        recyclerView.setAdapter(adapter);
    }

    private void initPlayer() {
        player = new PlayerManager(getActivity());
        player.setScaleType("fillParent");
        player.setPlayerStateListener(this);
        // This fixed stream plays until the user taps a camera. Scaling and the listener are set
        // before play is called.
        player.play("rtmp://rtmp.open.ys7.com/openlive/YOUR_STREAM_KEY.hd");
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cctv, container, false);
        return rootView;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_rl://播放器点击事件
                isShow();
                break;
            case R.id.tofull_rl://变成全屏按钮

                // Hides the grid and the lower bar, then locks the player to full screen and
                // switches it into full screen.
                recyclerView.setVisibility(View.GONE);
                bottom_rl.setVisibility(View.GONE);
                player.setFullScreenOnly(true);
                player.playInFullScreen(true);
                break;
            case R.id.tohalf_rl://变成半屏按钮
                if (player != null) {
                    player.setFullScreenOnly(false);
                    player.playInFullScreen(false);
                    // Hands the back action to the player, then restores the half-screen layout:
                    // both overlay bars hidden and the grid shown again.
                    player.onBackPressed();
                    top_rl.setVisibility(View.GONE);
                    bottom_rl.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.back_rl://全屏切回半屏
                // Performs the same steps as the tohalf_rl case.
                if (player != null) {
                    player.setFullScreenOnly(false);
                    player.playInFullScreen(false);
                    player.onBackPressed();
                    top_rl.setVisibility(View.GONE);
                    bottom_rl.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.item_cctv://列表点击事件
                // The tapped item carries its camera bean as its view tag, and that bean's address
                // becomes the new stream.
                CameraBean.ObjBean bean = (CameraBean.ObjBean) view.getTag();
                String url = bean.getSeatAddress();
                // Shows the logo and spinner before switching the player to the new address.
                car_bg.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                player.play(url);
                // Clears the live flag on every camera, sets it only on the tapped one, then
                // redraws the grid so only that item shows as live.
                for (CameraBean.ObjBean b : lists) {
                    b.setLive(false);
                }
                bean.setLive(true);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * In portrait, a tap shows only the lower bar with the full-screen button, or hides both bars
     * if the lower one is already visible. In landscape, a tap shows both bars with the
     * half-screen button, or hides them if the upper one is visible.
     */
    public void isShow() {
        if (currentOriention()) {
            if (bottom_rl.getVisibility() == View.GONE) {
                tofull_rl.setVisibility(View.VISIBLE);
                tohalf_rl.setVisibility(View.GONE);
                bottom_rl.setVisibility(View.VISIBLE);
                top_rl.setVisibility(View.GONE);
            } else {
                bottom_rl.setVisibility(View.GONE);
                top_rl.setVisibility(View.GONE);
            }
        } else {
            if (top_rl.getVisibility() == View.GONE) {
                tofull_rl.setVisibility(View.GONE);
                tohalf_rl.setVisibility(View.VISIBLE);
                bottom_rl.setVisibility(View.VISIBLE);
                top_rl.setVisibility(View.VISIBLE);
            } else {
                bottom_rl.setVisibility(View.GONE);
                top_rl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断当前屏幕的方向
     * return true  竖屏
     * false  横屏
     */
    public boolean currentOriention() {
        // Reads the static ORIENTATION_PORTRAIT constant through an instance. Any orientation
        // other than portrait returns false.
        return getResources().getConfiguration().orientation == getResources().getConfiguration().ORIENTATION_PORTRAIT;
    }


    /**
     * The player state callbacks are not acted on in this fragment.
     */
    @Override
    public void onPlay() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {

    }
}
