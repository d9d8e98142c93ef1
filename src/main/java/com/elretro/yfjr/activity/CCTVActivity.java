/*
 * Shows a live camera stream above a grid of cameras to choose from. onCreate reads the starting
 * grid position from the intent and calls initData, whose callback splits the fetched cameras into
 * two area lists ordered by sort, marks the starting camera live, and then builds the player and
 * the grid in that order. Clicking a grid item switches the stream and moves the live mark, and
 * the GPS button passes the selected position to NewGPSActivity. Taps on the player toggle the
 * control bars according to orientation, and the back key either leaves full screen or closes the
 * screen.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.CCTVAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.CameraBean;
import com.elretro.yfjr.common.PlayerManager;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName: CCTVActivity
 * @Description: 监控视频
 */
public class CCTVActivity extends BaseActivity implements PlayerManager.PlayerStateListener, View.OnClickListener {

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    @ViewInject(R.id.back_rl)
    private RelativeLayout back_rl;
    @ViewInject(R.id.top_rl)
    private RelativeLayout top_rl;
    @ViewInject(R.id.tofull_rl)
    private RelativeLayout tofull_rl;
    @ViewInject(R.id.tohalf_rl)
    private RelativeLayout tohalf_rl;
    @ViewInject(R.id.progressbar)
    private ProgressBar progressBar;
    @ViewInject(R.id.car_bg)
    private ImageView car_bg;
    @ViewInject(R.id.play_rl)
    private RelativeLayout play_rl;
    @ViewInject(R.id.bottom_rl)
    private RelativeLayout bottom_rl;
    @ViewInject(R.id.id_cctv_btn)
    private Button cctv_btn;
    @ViewInject(R.id.id_gps_btn)
    private Button gps_btn;
    @ViewInject(R.id.id_title)
    private RelativeLayout title;
    @ViewInject(R.id.id_base_title_back)
    private RelativeLayout base_ttle_back_rl;
    private CCTVAdapter adapter;
    /**
     * Raw camera list from the server. list1 and list2 hold its area-1 and area-2 entries, and
     * list11 and list22 hold those same objects re-ordered by sort for the adapter. Because every
     * list shares the same objects, clearing live flags through lists also clears them in what the
     * grid shows.
     */
    List<CameraBean.ObjBean> lists = new ArrayList<>();
    private List<CameraBean.ObjBean> list2 = new ArrayList<>();
    private List<CameraBean.ObjBean> list22 = new ArrayList<>();
    private List<CameraBean.ObjBean> list1 = new ArrayList<>();
    private List<CameraBean.ObjBean> list11 = new ArrayList<>();
    private PlayerManager player;
    private String url;
    /**
     * Grid position of the camera last chosen, which is forwarded to the GPS screen; position is
     * the starting one from the intent. Both default to 2, which maps to the first area-1 camera.
     */
    private int select_position = 2;
    private int position = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cctv);
        ViewUtils.inject(this);
        try {
            // Falls back to the current default of 2 when the extra is absent.
            position = getIntent().getIntExtra("position", position);
            select_position = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
        tofull_rl.setOnClickListener(this);
        tohalf_rl.setOnClickListener(this);
        back_rl.setOnClickListener(this);
        play_rl.setOnClickListener(this);
        cctv_btn.setOnClickListener(this);
        gps_btn.setOnClickListener(this);
        base_ttle_back_rl.setOnClickListener(this);
        cctv_btn.setSelected(true);
        gps_btn.setSelected(false);
        initData();
    }

    /**
     * 初始化 recycler
     */
    private void initRecycler() {
        // Six columns per row. This is built only after initData has filled list11 and list22, so
        // the grid starts with the sorted data.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 6, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CCTVAdapter(list11, list22, this, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化 播放器
     */
    private void initPlayer() {
        player = new PlayerManager(this);
        player.setScaleType("fillParent");// 拉伸铺满屏幕
        player.setPlayerStateListener(this);
        try {
            String url = "";
            // Uses the same grid-position mapping as the live mark in initData. Any lookup failure
            // is caught below, so no stream is started.
            if (position < (list11.size() + 2)) {
                url = list11.get(position - 2).getSeatAddress();
            } else {
                url = list22.get(position - list11.size() - 3).getSeatAddress();
            }
            player.play(url);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onPlay() {
        // PlayerManager calls this once playback starts. It hides the placeholder image and
        // spinner, which an item click shows again while the next stream loads.
        car_bg.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Fetches the camera list. The player and adapter are created only inside the success
     * callback, so both stay null until a successful reply arrives.
     */
    private void initData() {
        OkGo.post("https://www.lender.example:8000/App/get_camera")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CameraBean cameraBean = JSON.parseObject(s, CameraBean.class);
                        if (cameraBean.isStatus()) {
                            lists = cameraBean.getObj();

                            list1.clear();
                            for (int i = 0; i < lists.size(); i++) {
                                CameraBean.ObjBean objBean = lists.get(i);
                                int seat = objBean.getESeatArea();
                                if (1 == seat) {
                                    list1.add(objBean);
                                }
                            }

                            // Orders area-1 cameras by sort value 1..n, where n is the number of
                            // area-1 cameras: it scans every entry for sort 1, then for sort 2,
                            // and so on. Sorts [3,1,2] give the order 1,2,3. An entry whose sort
                            // is outside 1..n is left out, and entries that share a sort value
                            // each appear at that slot.
                            list11.clear();
                            for (int i = 0; i < list1.size(); i++) {
                                for (int k = 0; k < list1.size(); k++) {
                                    if (list1.get(k).getSort() == (i + 1)) {
                                        list11.add(list1.get(k));
                                    }
                                }
                            }

                            list2.clear();
                            for (int i = 0; i < lists.size(); i++) {
                                CameraBean.ObjBean objBean = lists.get(i);
                                int seat = objBean.getESeatArea();
                                if (2 == seat) {
                                    list2.add(objBean);
                                }
                            }

                            // Applies the same ordering to area-2 cameras.
                            list22.clear();
                            for (int i = 0; i < list2.size(); i++) {
                                for (int k = 0; k < list2.size(); k++) {
                                    if (list2.get(k).getSort() == (i + 1)) {
                                        list22.add(list2.get(k));
                                    }
                                }
                            }

                            // Maps a grid position to a camera. Positions 2 to list11.size()+1
                            // index list11 from 0, and positions past list11.size()+2 index
                            // list22. With 4 area-1 cameras, position 5 marks list11[3], position
                            // 7 marks list22[0], and position 6 marks nothing.
                            if (position < (list11.size() + 2)) {
                                list11.get(position - 2).setLive(true);
                            } else if (position > list11.size() + 2) {
                                list22.get(position - list11.size() - 3).setLive(true);
                            }

                            // The player is built before the grid and reads the same sorted lists.
                            // The grid then shows the live mark set just above.
                            initPlayer();
                            initRecycler();
                        } else {
                            ToastUtil.showShortToast(cameraBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // A single handler serves every clickable view, including grid items, which arrive here
        // with the id item_cctv.
        switch (v.getId()) {
            case R.id.id_base_title_back:
                finish();
                break;
            case R.id.id_gps_btn:
                // Passes the current selection to the GPS screen. The zero-duration transition
                // followed by finish replaces this screen without animation.
                Intent intent = new Intent(this, NewGPSActivity.class);
                intent.putExtra("pos", select_position);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.play_rl:
                isShow();
                break;
            // Only hides the surrounding views; the player itself is not told to change mode here.
            case R.id.tofull_rl:
                title.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                bottom_rl.setVisibility(View.GONE);
                break;
            case R.id.tohalf_rl:
                // Takes the player out of full screen, hides both control bars, and restores the
                // title and grid.
                if (player != null) {
                    player.setFullScreenOnly(false);
                    player.playInFullScreen(false);
                    player.onBackPressed();
                    top_rl.setVisibility(View.GONE);
                    bottom_rl.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.back_rl:
                // Performs the same restore as tohalf_rl.
                if (player != null) {
                    player.setFullScreenOnly(false);
                    player.playInFullScreen(false);
                    player.onBackPressed();
                    top_rl.setVisibility(View.GONE);
                    bottom_rl.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            // 视频项的点击事件
            case R.id.item_cctv:
                // Each item view carries its camera bean as its tag. The bean's position becomes
                // the selection forwarded to the GPS screen.
                CameraBean.ObjBean objBean = (CameraBean.ObjBean) (v.getTag());
                url = objBean.getSeatAddress();
                select_position = objBean.getPosition();
                // The placeholder and spinner stay visible until onPlay hides them.
                car_bg.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                player.play(url);

                // Clears the live flag on every camera and then marks only the clicked one. The
                // lists share objects, so the grid shows the change after the refresh.
                for (CameraBean.ObjBean objBean1 : lists) {
                    objBean1.setLive(false);
                }
                objBean.setLive(true);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In portrait, a back press closes the screen. In landscape, it only leaves full screen
        // and restores the title and grid. Repeats from a held key, and every other key, go to the
        // superclass.
        boolean flag = currentOriention();
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !flag) {
            if (player != null) {
                player.setFullScreenOnly(false);
                player.playInFullScreen(false);
                player.onBackPressed();
                title.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                top_rl.setVisibility(View.GONE);
                bottom_rl.setVisibility(View.GONE);
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && flag) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Called on each tap of the player area. In portrait it toggles the bottom bar with the
     * enter-full-screen button showing. In landscape it toggles both bars with the exit button
     * showing. The bar checked first decides whether the tap shows or hides.
     */
    public void isShow() {
        if (currentOriention()) {// 竖屏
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

    //判断是否是竖屏
    public boolean currentOriention() {
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

}
