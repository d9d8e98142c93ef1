/*
 * Shows one project's detail page. On create it reads a project id and a server time from the
 * launching Intent and fetches the project by id. From that reply's success callback it fetches
 * the loan the project points to. Only when both replies carry code 0 does it set the status
 * button and add two detail fragments fed with both beans. The status button shows a closed state,
 * an opening time, or, once that time has passed, an invest action that sends a logged-in user to
 * one of two investing screens. A share button opens a multi-platform share of the project page,
 * and the login prompt is shared by the loan request and the invest tap.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.TransId;
import com.elretro.yfjr.beans.TransLoan;
import com.elretro.yfjr.fragment.DetailScrollFragment;
import com.elretro.yfjr.fragment.DetailViewPagerFragment;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.UIAlertView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The annotated view fields are filled by ViewUtils.inject in onCreate, so none of them can be
 * used before that call.
 */
public class NewNewProjectDetailActivity extends BaseActivity {

    @ViewInject(R.id.id_base_title_back)
    private RelativeLayout back_rl;
    @ViewInject(R.id.id_share_rl)
    private RelativeLayout share_rl;
    @ViewInject(R.id.opened_ll)
    LinearLayout opened_ll;
    @ViewInject(R.id.id_state)
    private TextView tv_state;
    @ViewInject(R.id.open_alarm_ll)
    LinearLayout open_alarm_ll;
    @ViewInject(R.id.home_alarm_ll)
    private LinearLayout alarm_ll;
    @ViewInject(R.id.home_alarm_ykq_ll)
    private LinearLayout alarm_ykq_ll;
    @ViewInject(R.id.id_kaibiao_shijian)
    private TextView kaibiao_shijian;
    @ViewInject(R.id.id_kaibiao_shijian2)
    private TextView kaibiao_shijian2;
    @ViewInject(R.id.id_coming_soon)
    private TextView coming_soon;

    /**
     * Project id from the launching Intent; it goes into the project request, the share links, the
     * scroll fragment and the key for the stored investing time.
     */
    String id;
    /**
     * Server time string from the launching Intent; showView parses it with Long.parseLong for
     * states 1 and 2, so it must then be present and numeric.
     */
    String nowtime;
    /**
     * Editor and preferences both work on the private "config" file; only the share click writes
     * through the editor here.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_new_project_detail);
        // Must follow setContentView so the annotated views exist, and must come before any
        // listener below is attached to them.
        ViewUtils.inject(this);
        StatusBarUtil.setColor(this, Color.parseColor("#F85544"), 0);
        id = getIntent().getStringExtra("id");
        nowtime = getIntent().getStringExtra("nowtime");
        sp = getSharedPreferences("config", MODE_PRIVATE);
        editor = sp.edit();

        // Only starts the chained requests; the views are filled later from their callbacks, so
        // the click listeners below are set before any data arrives.
        getData();

        back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes the "onstage" flag synchronously, so it is stored before the share
                // UI opens.
                editor.putBoolean("onstage", true);
                editor.commit();
                onShare(id);
            }
        });


    }

    /**
     * Builds the share from loanNo, which showView sets, and from the project id, which appears in
     * every link. The callback then adjusts each platform as the user picks it, and platforms it
     * does not match keep the defaults set here.
     */
    private void onShare(final String id) {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("蓝桥理财【" + loanNo + "】");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("https://www.p2p-lending.example/Invest/InvertViewNew?Id=" + id + "+&wap=1");
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl("https://www.p2p-lending.example/Invest/InvertViewNew?Id=" + id + "+&wap=1");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("标的详情页");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("https://www.p2p-lending.example/Invest/InvertViewNew?Id=" + id + "+&wap=1");
        // Runs once for the chosen platform just before sending. The text message branch puts the
        // project name and link into the body itself, while the other branches use a generic text
        // with a fixed image.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // 改写上面分享的文本内容
                if (ShortMessage.NAME.equals(platform.getName())) {
                    // 分享短信消息需要在短信中加入一些描述性的文字
                    paramsToShare.setText("我在蓝桥理财看到一个不错的出借项目，【" + loanNo + "】，赶快来看看吧。https://www.p2p-lending.example/Invest/InvertViewNew?Id="+id+"+&wap=1");
                }else if(Wechat.NAME.equals(platform.getName())) {
                    // Webpage type is set for the WeChat, Weibo, Alipay and DingTalk branches; the
                    // QQ and QZone branches leave the share type unset.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setImageUrl("https://www.p2p-lending.example/css/home/images/zhijiao432.png");
                    paramsToShare.setText("我在蓝桥理财看到一个不错的出借项目，你也来看看吧。");
                }else if(WechatMoments.NAME.equals(platform.getName())){
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setImageUrl("https://www.p2p-lending.example/css/home/images/zhijiao432.png");
                    paramsToShare.setText("我在蓝桥理财看到一个不错的出借项目，你也来看看吧。");
                }else if(SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setImageUrl("https://www.p2p-lending.example/css/home/images/zhijiao432.png");
                    paramsToShare.setText("我在蓝桥理财看到一个不错的出借项目，你也来看看吧。");
                }else if(WechatFavorite.NAME.equals(platform.getName())){
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setImageUrl("https://www.p2p-lending.example/css/home/images/zhijiao432.png");
                    paramsToShare.setText("我在蓝桥理财看到一个不错的出借项目，你也来看看吧。");
                }else if(QQ.NAME.equals(platform.getName())){
                    paramsToShare.setImageUrl("https://www.p2p-lending.example/css/home/images/zhijiao432.png");
                    paramsToShare.setText("我在蓝桥理财看到一个不错的出借项目，你也来看看吧。");
                }else if(QZone.NAME.equals(platform.getName())){
                    paramsToShare.setImageUrl("https://www.p2p-lending.example/css/home/images/zhijiao432.png");
                    paramsToShare.setText("我在蓝桥理财看到一个不错的出借项目，你也来看看吧。");
                }else if(Alipay.NAME.equals(platform.getName())){
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setImageUrl("https://www.p2p-lending.example/css/home/images/zhijiao432.png");
                    paramsToShare.setText("我在蓝桥理财看到一个不错的出借项目，你也来看看吧。");
                }else if(Dingding.NAME.equals(platform.getName())){
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setImageUrl("https://www.p2p-lending.example/css/home/images/zhijiao432.png");
                    paramsToShare.setText("我在蓝桥理财看到一个不错的出借项目，你也来看看吧。");
                }


            }
        });
        // 启动分享GUI
        oks.show(this);
    }


    /**
     * Set by showView. States 1 and 2 lead to the opening-time check, 3 to 8 to a fixed label on
     * grey, and any other value leaves the button as laid out.
     */
    int loanState;

    /**
     * The loan request starts inside the project request's success callback because it needs
     * bean.data.loanId. The views are built only when both replies have code 0, so a failure at
     * either stage leaves the page without fragments.
     */
    private void getData() {
        OkGo.get("https://www.p2p-lending.example/api/project/" + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa", "---------------项目详情1:" + id + s);
                        final TransId bean = JSON.parseObject(s, TransId.class);
                        // Codes other than 0, 401 and 9999 match no case and do nothing.
                        switch (bean.code) {
                            case 0:
                                OkGo.get("https://www.p2p-lending.example/api/loan/" + bean.data.loanId)
                                        .tag(this)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Log.i("aaaaaaaa", "---------------借款详情2：" + s);
                                                TransLoan deil = JSON.parseObject(s,
                                                        TransLoan.class);
                                                switch (deil.code) {
                                                    case 0:

                                                        // Both methods receive the same pair of beans:
                                                        // showView sets the status button, initView adds the
                                                        // fragments.
                                                        showView(bean, deil);
                                                        initView(bean, deil);

                                                        break;
                                                    // A 401 here shows the login dialog, while a 401 on
                                                    // the project request opens TranslucentActivity
                                                    // instead.
                                                    case 401:
                                                        showLogTipDialog();
                                                        break;
                                                    case 9999:
                                                        ToastUtil.showShortToast(deil.message);
                                                        break;
                                                }

                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                // Loan request errors are only logged; unlike the
                                                // project request there is no toast and no loading
                                                // dismissal.
                                                Log.i("aaaaaaaa", getIntent().getStringExtra("id") + "---------------借款详情2" + e.getMessage());
                                            }
                                        });
                                break;
                            case 401:
                                startActivity(TranslucentActivity.class);
                                break;
                            case 9999:
                                ToastUtil.showShortToast(bean.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The logo loading view is dismissed only on this error path, not on the
                        // success path.
                        dismissLogoLoading();
                        ToastUtil.showShortToast("请求错误，请重试");
                        Log.i("aaaaaaaa", "---------------项目详情Exception2:" + e.getMessage());
                    }
                });

    }

    /**
     * Sets loanNo for the share title, then picks the status text, colour and visibility from
     * bean.data.state.
     */
    private void showView(final TransId bean, TransLoan deil) {
        loanNo = bean.data.name;
        loanState = bean.data.state;
        if (loanState == 3) {
            tv_state.setText("满标待审");
        }
        if (loanState == 4) {
            tv_state.setText("还款中");
        }
        if (loanState == 6) {
            tv_state.setText("满标审核中");
        }
        if (loanState == 5) {
            tv_state.setText("已结标");
        }
        if (loanState == 7) {
            tv_state.setText("满标审核失败");
        }
        if (loanState == 8) {
            tv_state.setText("流标");
        }
        // Every closed state gets the same layout: only the grey status text stays visible, and
        // the coming-soon and alarm views are hidden.
        if (loanState == 3 || loanState == 4 || loanState == 5 || loanState == 6
                || loanState == 7 || loanState == 8) {

            tv_state.setVisibility(View.VISIBLE);
            coming_soon.setVisibility(View.GONE);
            alarm_ll.setVisibility(View.GONE);
            alarm_ykq_ll.setVisibility(View.GONE);
            tv_state.setBackgroundColor(Color.parseColor("#D8D6D6"));
        }

        // Example: an openTime of 1,700,000,060,000 and a nowtime of 1,700,000,000,000 give cha
        // 60,000, which is above zero, so the opening time is shown; an equal or earlier openTime
        // shows the invest action.
        if (loanState == 1 || loanState == 2) {
            //开标时间
            long openTime = Long.parseLong(bean.data.openTime);
            //现在时间
            long nowTime = Long.parseLong(nowtime);
            long cha = openTime - nowTime;
            // A difference of exactly zero counts as open.
            if (cha <= 0) {
                tv_state.setVisibility(View.VISIBLE);
                coming_soon.setVisibility(View.GONE);
                alarm_ll.setVisibility(View.GONE);
                alarm_ykq_ll.setVisibility(View.GONE);
                tv_state.setText("立即出借");
                tv_state.setBackgroundColor(Color.parseColor("#F85544"));
                // Only the open case gets a click listener; the label for the not-yet-open case
                // has none.
                tv_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    public void onClick(View v) {
                        // A logged-out user gets the login dialog instead of an investing screen.
                        if (AppSetting.getInstance().isLogin()) {
                            long currentTimeMillis = System.currentTimeMillis();
                            Intent intent;
                            // Only investType 3 can reach InvestActivity; every other type opens
                            // TouZiActivity directly.
                            if (bean.data.investType == 3) {
                                long inTime = AppSetting.getInstance().getcurrentTimeMillis(id);
                                // For investType 3, a tap within 24 hours (86,400,000 ms) of the
                                // time InvestActivity stored for this id when it checked the
                                // password goes to TouZiActivity. Otherwise InvestActivity opens.
                                // Example: a time stored at 10:00 and a tap at 09:59 the next day
                                // are 86,340,000 ms apart, so TouZiActivity opens.
                                if (inTime > 0 && currentTimeMillis - inTime < 24 * 60 * 60 * 1000) {
                                    intent = new Intent(NewNewProjectDetailActivity.this, TouZiActivity.class);
                                } else {
                                    intent = new Intent(NewNewProjectDetailActivity.this, InvestActivity.class);
                                }
                            } else {
                                intent = new Intent(NewNewProjectDetailActivity.this, TouZiActivity.class);
                            }
                            Bundle bundle = new Bundle();
                            // createPassword is copied only when the Intent also carried nowtime.
                            if (getIntent().getStringExtra("nowtime") != null) {
                                bundle.putString("createPassword", getIntent().getStringExtra("createPassword"));
                            }

                            bundle.putInt("flag", 1);
                            bundle.putString("LoanNo", bean.data.name);
                            // annualizeReturn and term are strings parsed at tap time, so a
                            // non-numeric value throws here; term fills both LoanPeriod and
                            // PayType.
                            bundle.putDouble("LoanRate", Double.parseDouble(bean.data.annualizeReturn));
                            bundle.putInt("LoanPeriod", Integer.parseInt(bean.data.term));
                            bundle.putDouble("LoanMoney", bean.data.amount);
                            bundle.putDouble("LoanMoneyed", bean.data.investAmount);
                            // The minimum investment is the fixed 100.00, not a value from the
                            // reply.
                            bundle.putDouble("MinInvestMoney", 100.00);
                            // The project id is passed both as a direct "id" extra and inside the
                            // bundle as "Id".
                            intent.putExtra("id", bean.data.id);
                            bundle.putString("Id", bean.data.id);
                            bundle.putString("orderNo", bean.data.name);
                            bundle.putInt("PayType", Integer.parseInt(bean.data.term));
                            bundle.putBoolean("IsNeedPassWord", false);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Closing the detail page after launching means back returns past it.
                            finish();
                        } else {
                            showLogTipDialog();
                        }


                    }
                });
            } else if (cha > 0) {
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setBackgroundColor(Color.parseColor("#EC5B5E"));

                // cha above zero means not yet open, so the button shows the formatted opening
                // time in a different red.
                tv_state.setText("开标时间：" + SystemUtil.stampToDate6(Long.parseLong(bean.data.openTime)));

            }
        }
    }

    /**
     * Adds the scroll fragment to R.id.first and the pager fragment to R.id.second, and hands both
     * the beans before the commit, while neither fragment is attached yet.
     */
    private void initView(final TransId bean, TransLoan deil) {
        //创建Fragment事务管理
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //创建Fragment的子类实例
        DetailScrollFragment scrollFragment = new DetailScrollFragment();
        DetailViewPagerFragment viewPagerFragment = new DetailViewPagerFragment();

        ft.add(R.id.first, scrollFragment);
        ft.add(R.id.second, viewPagerFragment);

        // Besides the beans, the scroll fragment also gets the project id read from the Intent.
        scrollFragment.setLoanId(id);

        scrollFragment.setTransId(bean, deil);
        viewPagerFragment.setTransLoan(bean, deil);

        try {
            // This runs from a network callback, possibly after onSaveInstanceState, so the
            // commit is allowed to lose state instead of throwing IllegalStateException.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }

    }

    /**
     * Set from bean.data.name in showView and read by the share title and the text-message body.
     */
    private String loanNo;

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is opened here and closed in onPause, so the two calls must stay
        // paired.
        MobclickAgent.onResume(this);  //友盟
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Cancelling is disabled both by back and by an outside touch, so the user must choose a
     * button. The left button only closes the dialog; the right one opens LoginActivity with flag
     * 10 and a slide transition.
     */
    public void showLogTipDialog() {
        final UIAlertView dialog = new UIAlertView(this, "提示", "登录账号，享受更多功能",
                "再想想", "马上登录");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(null);
        dialog.show();
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                Intent intent = new Intent(NewNewProjectDetailActivity.this, LoginActivity.class);
                intent.putExtra("flag", 10);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });
    }
}
