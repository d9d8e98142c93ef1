/*
 * Shows the signed-in user's referral code and lets them share it or open their invite history.
 * onCreate wires the click handlers and then posts the stored token to fetch the code, which fills
 * Id and the text view when the reply arrives. Sharing reads Id at tap time, so a tap before a
 * successful reply builds text ending in "null" through string concatenation. Umeng page
 * statistics start in onResume and end in onPause under the same TAG.
 */
package com.elretro.yfjr.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class InviteFriendsActivity extends BaseActivity {

    private static final String TAG = "InviteFriendsActivity";

    @ViewInject(R.id.invite_id)
    private TextView tv_inviteId;

    /**
     * Referral code from the latest successful reply. It stays null until that reply arrives and
     * is read by showShare.
     */
    private String Id;

    @ViewInject(R.id.title)
    BaseTitle title;

    @ViewInject(R.id.id_invite)
    TextView share;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        // Injection has to follow setContentView and precede setListener, because the listeners
        // attach to the injected title and share views.
        ViewUtils.inject(this);
        setListener();
        getInviteId();
    }

    /**
     * Posts the saved token. When Status is true, obj.recommend_code is stored in Id and
     * displayed. Otherwise feedback depends on the isLogin key.
     */
    private void getInviteId() {
        OkGo.<String>post("https://192.168.10.101:3000/api/p2p/get_recommend_code")//如果有参数,只需链式添加参数
                .params("token", AppSetting.getInstance().getToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        JSONObject jsonObject = JSON.parseObject(s);
                        if (jsonObject.getBoolean("Status")) {
                            JSONObject obj = jsonObject.getJSONObject("obj");
                            Id = obj.getString("recommend_code");
                            tv_inviteId.setText(Id);
                        } else {
                            // A failure reply without isLogin is ignored with no feedback. When
                            // the key is present, the server Message is toasted whether or not the
                            // login screen was opened.
                            if (jsonObject.containsKey("isLogin")) {
                                boolean isLogin = jsonObject.getBoolean("isLogin");
                                if (!isLogin) {
                                    startActivity(TranslucentActivity.class);
                                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                }
                                ToastUtil.showShortToast(jsonObject.getString("Message"));
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only an offline device gets a toast. Server or parse errors on a working
                        // connection show nothing.
                        if (!SystemUtil.isConnected(InviteFriendsActivity.this))
                            ToastUtil.showShortToast("当前网络不佳~");
                    }

                });
    }

    private void setListener() {
        title.setRightOnClickLinstner(new BaseTitle.RightOnClick() {
            @Override
            public void click() {
                startActivity(InviteRecordActivity.class);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves onstage=true in the private "config" preferences before showing the share
                // panel. commit writes synchronously, so the flag is stored before showShare runs.
                SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);

                SharedPreferences.Editor editor = sp.edit();
                //存
                editor.putBoolean("onstage", true);
                editor.commit();
                showShare();
            }
        });
    }

    private void showShare() {
        // Every OnekeyShare setting has to be applied before show, which builds the share panel
        // from them.
        OnekeyShare oks = new OnekeyShare();

        // 关掉sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("示例理财");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://www.lender.example");
        // text是分享文本
        oks.setText("专注为用户提供优质的互联网金融服务。注册时您的推荐人ID为" + Id);
        oks.setImageUrl("https://www.lender.example/css/home/images/zhijiao432.png");
        oks.setUrl("http://www.lender.example");

        // comment是我对这条分享的评论
        oks.setComment("注册时您的推荐人ID为" + Id);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.lender.example");

        // Each platform outcome produces exactly one toast: success, error or cancel.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showShortToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showShortToast("分享错误，请重试");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showShortToast("取消分享");
            }
        });

        // 启动分享GUI
        oks.show(InviteFriendsActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 7;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 6;

}
