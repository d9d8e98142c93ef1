/*
 * Wraps the activity's VideoView. The constructor finds the view and routes its prepared,
 * completion and error events to an optional PlayerStateListener, play switches to a new address,
 * and the remaining methods size the view and change orientation. The listener field is read each
 * time an event fires, so it can be set before or after play. The activity must already show a
 * layout containing video_view when the constructor runs.
 */
package com.elretro.yfjr.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import com.elretro.yfjr.R;

/**
 * 视频直播播放：使用界面布局中 id 为 video_view 的 VideoView，播放状态通过 PlayerStateListener 回调。
 */
public class PlayerManager {

    /** 拉伸铺满父布局 */
    private static final String SCALETYPE_FILLPARENT = "fillParent";

    private final Activity activity;
    private final VideoView videoView;
    private PlayerStateListener playerStateListener;
    private boolean fullScreenOnly;

    public PlayerManager(Activity activity) {
        this.activity = activity;
        videoView = (VideoView) activity.findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (playerStateListener != null) {
                    playerStateListener.onPlay();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (playerStateListener != null) {
                    playerStateListener.onComplete();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (playerStateListener != null) {
                    playerStateListener.onError();
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to
                // report completion as well, and onComplete is not called for a failed stream.
                return true;
            }
        });
    }

    /**
     * fillParent：视频区域铺满父布局；fitParent：视频区域宽度铺满，高度随视频比例
     */
    public void setScaleType(String scaleType) {
        // Width always matches the parent and only the height depends on the type: any value other
        // than fillParent, not just fitParent, gives WRAP_CONTENT.
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = SCALETYPE_FILLPARENT.equals(scaleType)
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        videoView.setLayoutParams(params);
    }

    public void setPlayerStateListener(PlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    /**
     * 播放（或切换到）指定地址
     */
    public void play(String url) {
        if (playerStateListener != null) {
            // onLoading fires before the old stream is stopped; onPlay follows later from the
            // prepared callback once the new source is ready.
            playerStateListener.onLoading();
        }
        // Stopping first means a second call to play replaces the current stream rather than
        // continuing it.
        videoView.stopPlayback();
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /**
     * 只允许全屏（横屏）播放
     */
    public void setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
        // Passing false only clears the flag and does not restore portrait, so the screen stays
        // landscape until playInFullScreen(false) is called.
        if (fullScreenOnly) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 切换全屏（横屏、隐藏状态栏）或竖屏
     */
    public void playInFullScreen(boolean fullScreen) {
        if (fullScreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 返回键：非只全屏模式下横屏时回到竖屏，返回 true 表示已处理
     */
    public boolean onBackPressed() {
        // With fullScreenOnly set, the press is never consumed here, so back leaves the screen
        // instead of dropping to portrait. The test uses the requested orientation, not the
        // device's actual one.
        if (!fullScreenOnly && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            playInFullScreen(false);
            return true;
        }
        return false;
    }

    public interface PlayerStateListener {
        void onComplete();

        void onError();

        void onLoading();

        void onPlay();
    }
}
