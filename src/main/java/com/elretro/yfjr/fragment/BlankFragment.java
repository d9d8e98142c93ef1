/*
 * Plays a single live stream inside a fragment. createView inflates the layout and takes the
 * stream address from the fragment arguments. onActivityCreated then builds a PlayerManager,
 * registers this fragment as its state listener and plays that address. onPlay hides the progress
 * bar once playback begins. initData can fetch the camera list, keep the area-1 cameras ordered by
 * sort, and pass the first one to startPlay.
 */
package com.elretro.yfjr.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.bean.CameraBean;
import com.elretro.yfjr.common.PlayerManager;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BlankFragment extends BaseFragment implements PlayerManager.PlayerStateListener {
    View rootView;
    ProgressBar progressbar;
    private static final String TAG = "BlankFragment";
    private PlayerManager player;
    /**
     * This default is used only when the fragment has no arguments. When arguments exist,
     * createView replaces it, with null if the "address" key is absent.
     */
    private String url = "rtmp://rtmp.open.ys7.com/openlive/YOUR_STREAM_KEY.hd";
    Context mContext;
    Button full;
    private List<CameraBean.ObjBean> list1 = new ArrayList<>();
    private List<CameraBean.ObjBean> list11 = new ArrayList<>();

    @Override
    public void init() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        rootView = inflater.inflate(R.layout.fragment_blank, container, false);
        progressbar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        full = (Button) rootView.findViewById(R.id.full);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String address_str = bundle.getString("address");
            bundle.getString("name");
            url = address_str;
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run after createView, because url is set there and the player is built on the host
        // Activity.
        player = new PlayerManager(getActivity());
        player.setScaleType("fitParent");
        player.setPlayerStateListener(this);
        player.play(url);
    }

    private void initData() {
        OkGo.post("https://www.app-server.example:8000/App/get_camera")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CameraBean bean = JSON.parseObject(s, CameraBean.class);
                        if (bean.isStatus()) {
                            List<CameraBean.ObjBean> lists = bean.getObj();
                            list1.clear();
                            // Keeps only cameras whose ESeatArea is 1. list1 is cleared first so
                            // that a repeated response does not add duplicate entries.
                            for (int i = 0; i < lists.size(); i++) {
                                CameraBean.ObjBean b = lists.get(i);
                                int area = b.getESeatArea();
                                if (1 == area) {
                                    list1.add(b);
                                }
                            }
                            // 按 sort 字段排序
                            list11.clear();
                            // Orders the cameras by sort by scanning, for each position i, for the
                            // camera whose sort equals i+1; for example, sorts 3,1,2 come out in
                            // the order 1,2,3. A sort outside 1..n is dropped and duplicate sorts
                            // are all kept, at O(n²) cost.
                            for (int i = 0; i < list1.size(); i++) {
                                for (int j = 0; j < list1.size(); j++) {
                                    if (list1.get(j).getSort() == (i + 1)) {
                                        list11.add(list1.get(j));
                                    }
                                }
                            }


                            // After ordering, passes the address and name of the first camera to
                            // startPlay.
                            startPlay(list11.get(0).getSeatAddress(), list11.get(0).getSeatName());
                        } else {
                            ToastUtil.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

    public void startPlay(String addressUrl, String titlestr) {

    }

    @Override
    public void onPlay() {
        // The spinner stays visible until the player reports playback. Loading, error and
        // completion callbacks leave it unchanged.
        progressbar.setVisibility(View.GONE);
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
