/*
 * Drives the account tab. It switches between the logged-in and logged-out layouts, loads the user
 * profile from the auth endpoint and balance statistics from the summary endpoint, and renders
 * them into the balance, income and total-asset views. The two responses arrive independently into
 * the fields myaccount and Myrest. isClose() is where both are merged and then shown or masked
 * according to the "close" flag in the "config" preferences. Login state lives in the isLogin
 * field, which a broadcast receiver refreshes through a Handler. One click switch gates most
 * entries on isLogin before opening activities or web pages.
 */
package com.elretro.yfjr.fragment;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountCenterActivity;
import com.elretro.yfjr.activity.AccountSettingActivity;
import com.elretro.yfjr.activity.CustomServiceActivity;
import com.elretro.yfjr.activity.DealRecord2Activity;
import com.elretro.yfjr.activity.DealRecordActivity;
import com.elretro.yfjr.activity.InviteFriendsActivity;
import com.elretro.yfjr.activity.LoanmgRecordActivity;
import com.elretro.yfjr.activity.LoginActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.MyBankCardWithAddActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;
import com.elretro.yfjr.activity.MyloanActivity;
import com.elretro.yfjr.activity.NewHKActivity;
import com.elretro.yfjr.activity.NewMessageCenterActivity;
import com.elretro.yfjr.activity.NewRechargeActivity;
import com.elretro.yfjr.activity.NewTiXianActiviy;
import com.elretro.yfjr.activity.RealNameCertificateActivity;
import com.elretro.yfjr.activity.RegisterActivity;
import com.elretro.yfjr.activity.ThirdAccountKaiHuActivity;
import com.elretro.yfjr.activity.TouBiaoActivity;
import com.elretro.yfjr.activity.ZiDongTouBiaoActivity;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.base.MyApplication;
import com.elretro.yfjr.beans.ComResult;
import com.elretro.yfjr.beans.Myaccount;
import com.elretro.yfjr.beans.Ticket;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.UIAlertView;
import com.elretro.yfjr.utils.Urls;
import com.elretro.yfjr.utils.YFJRUtil;
import com.elretro.yfjr.weidget.CenterTipView;
import com.elretro.yfjr.weidget.RistTipView;
import com.elretro.yfjr.weidget.TipAlertView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as its own click listener, so every view registered in setListeners ends up in onClick,
 * which dispatches on the view id.
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener {


    private static final String TAG = "AccountFragment";
    String frozbl;
    String availablebal;
    String acctbal;
    String vipname;
    String married;
    boolean male;
    CheckBox cb;
    int vip;
    int userrisk;
    /**
     * Each annotated field is filled by xUtils view injection with the view of the given id; the
     * code here first touches these views in init.
     */
    @ViewInject(R.id.id_no_login_ll)
    private LinearLayout no_login_ll;
    @ViewInject(R.id.id_login_already_ll)
    private LinearLayout login_already_ll;
    @ViewInject(R.id.id_third_account_ll)
    private LinearLayout thirdAccount_ll;
    @ViewInject(R.id.id_red_package_ll)
    private LinearLayout red_package_ll;
    @ViewInject(R.id.id_head)
    private ImageView iv_head;
    @ViewInject(R.id.id_tip)
    private RelativeLayout tv_tip;
    @ViewInject(R.id.id_keyong_yue_tv)
    private TextView tv_keyong_yue;
    @ViewInject(R.id.id_zhuce)
    private TextView zhuce;
    @ViewInject(R.id.id_third_account_text)
    private TextView tv_thirdAccount;
    @ViewInject(R.id.id_red_package_text)
    private TextView tv_redPackage_num;
    @ViewInject(R.id.id_toubiao_ll)
    private LinearLayout toubiao_ll;
    @ViewInject(R.id.id_zidong_toubiao_ll)
    private LinearLayout zidong_toubiao_ll;
    @ViewInject(R.id.id_wangyin_ll)
    private LinearLayout id_wangyin_ll;
    @ViewInject(R.id.id_jiaoyijilu_ll)
    private LinearLayout dealRecord_ll;
    @ViewInject(R.id.bankcard__accountcenter)
    private LinearLayout bankcard;
    @ViewInject(R.id.bankcard_title_accountcenter)
    private LinearLayout bankcard_title;
    @ViewInject(R.id.copy_account_ll)
    private LinearLayout copy_account_ll;
    @ViewInject(R.id.typecp_account)
    private TextView typecp_account;
    @ViewInject(R.id.jkgl_account_frag)
    private LinearLayout jkgl_account_frag;
    @ViewInject(R.id.xxzx_account_frag)
    private LinearLayout xxzx_account_frag;
    @ViewInject(R.id.cljk_account_frag)
    private LinearLayout cljk_account_frag;
    @ViewInject(R.id.fcjk_account_frag)
    private LinearLayout fcjk_account_frag;
    @ViewInject(R.id.account_line)
    private TextView account_line;
    @ViewInject(R.id.zijl2_account_frag)
    private LinearLayout zijl2_account_frag;
    @ViewInject(R.id.id_yaoqing_haoyou_ll)
    private LinearLayout yaoqing_haoyou_ll;
    @ViewInject(R.id.id_logout_center)
    private TextView id_logout_center;
    @ViewInject(R.id.id_shiming_ll)
    private LinearLayout shiming_ll;
    @ViewInject(R.id.id_user_get_money)
    private TextView user_tx_ll;
    @ViewInject(R.id.id_user_service)
    private LinearLayout user_service_ll;
    @ViewInject(R.id.id_user_money_back)
    private LinearLayout user_money_back_ll;
    @ViewInject(R.id.id_setting_rl)
    private RelativeLayout setting_rl;
    @ViewInject(R.id.id_recharge)
    private TextView user_recharge_ll;
    @ViewInject(R.id.bankcard_line_accountcenter)
    private View bankcard_line;
    @ViewInject(R.id.ljsy_account)
    private TextView ljsy;
    @ViewInject(R.id.id_bangka)
    private LinearLayout bangka_ll;
    @ViewInject(R.id.id_shouquan)
    private LinearLayout shouquan_ll;
    @ViewInject(R.id.id_zongzichan_ll)
    private LinearLayout zongzichan_ll;
    @ViewInject(R.id.id_zongzichan_tv)
    private TextView zongzichan_tv;
    @ViewInject(R.id.issq_accountcenter)
    private LinearLayout issq_accountcenter;
    @ViewInject(R.id.llfxcp_accountcenter)
    private LinearLayout llfxcp;
    @ViewInject(R.id.llhtmb_accountcenter)
    private LinearLayout llhtmb_accountcenter;
    @ViewInject(R.id.id_eye_rl)
    private RelativeLayout eye_rl;
    @ViewInject(R.id.id_eye)
    private TextView tv_eye;
    @ViewInject(R.id.id_center_ll)
    private LinearLayout center_ll;
    @ViewInject(R.id.id_band_card_ll)
    private LinearLayout band_card_ll;
    @ViewInject(R.id.fake_status_bar)
    private View fakeView;
    @ViewInject(R.id.id_isdone)
    private TextView tv_isdone;
    @ViewInject(R.id.id_shiming_text)
    private TextView tv_idcard;
    @ViewInject(R.id.id_name)
    private TextView tv_name;
    @ViewInject(R.id.id_login)
    private TextView login;
    @ViewInject(R.id.id_user_center_rl)
    private RelativeLayout user_center_rl;
    @ViewInject(R.id.id_vip_logo)
    private TextView vip_logo;
    @ViewInject(R.id.swiperefresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read once from AppSetting when the fragment is constructed. Inside this class only the
     * Handler rewrites it, on a login broadcast, so the 401 branch of getMoneyData2 and logout()
     * never set it back to false.
     */
    private boolean isLogin = AppSetting.getInstance().isLogin();
    private View rootView;
    /**
     * Holds the parsed summary response (receivable capital and interest, received interest),
     * using the Myaccount bean type even though it comes from a different endpoint than myaccount.
     */
    private Myaccount Myrest;
    /**
     * Set only by a successful auth response and null until then; the real-name click checks this.
     */
    private String accountId;
    private String realname;
    private String cardNo;
    /**
     * The parsed auth (profile) response. It is null until the first successful callback, yet
     * several click paths dereference it.
     */
    private Myaccount myaccount;
    /**
     * Formatted total assets handed to the total-assets web page; it is recomputed whenever both
     * responses are present.
     */
    private String totals;
    /**
     * Formatted sum of receivable capital and receivable interest from the summary response.
     */
    private String paycar;
    private String token;
    private String payhouse;
    /**
     * Stays 0 until the risk notice has been shown once in this fragment instance, then becomes 1.
     */
    int risthint;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    /**
     * Mirrors the "close" preference, where true means amounts are masked; isClose() re-reads it
     * from preferences at the start of every call.
     */
    boolean isClose;
    /**
     * Created on the thread that constructs the fragment and bound to that thread's looper, so
     * messages posted from the receiver are handled there. A what of 1 means a login finished.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Both values are re-read from AppSetting instead of being carried in the
                    // message, so AppSetting has to hold the new session already when the
                    // broadcast is sent.
                    token = AppSetting.getInstance().getToken();
                    isLogin = AppSetting.getInstance().isLogin();
                    break;
            }
        }
    };
    private Myaccount refreshBalance;
    UIAlertView dialog;
    SharedPreferences sp;
    SharedPreferences.Editor editorlogin;
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;
    private MyReceiver myReceiver;
    private IntentFilter intentFilter;


    @Override
    public void init() {
        // Both login actions are routed to MyReceiver. The receiver is registered here and
        // unregistered in onDestroy.
        intentFilter = new IntentFilter();
        intentFilter.addAction("login_success");
        intentFilter.addAction("gesture_login_success");
        myReceiver = new MyReceiver();
        mContext.registerReceiver(myReceiver, intentFilter);
        // sharedPreferences/editor and sp/editorlogin all point at the same "config" file; the eye
        // flag is written through editor.
        sharedPreferences = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Sets the initial mask state, although isClose() reads the preference again anyway.
        isClose = sharedPreferences.getBoolean("close", false);
        sp = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        editorlogin = sp.edit();
        // onResume sets the listeners again; assigning the same listener twice simply replaces it.
        setListeners();
        isLogin();
        // Summary-only request at startup. Its 401 branch switches the screen to the logged-out
        // layout without touching isLogin.
        getMoneyData2();
        // Renders "0.00" values or the mask straight away, before any response has arrived.
        isClose();
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue);
        // When logged in, isLogin() re-requests auth and summary, and the auth callback stops the
        // spinner. When logged out, isLogin() stops the spinner directly.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLogin();
            }
        });
    }

    /**
     * Shows the copy row and its divider only when the third-party account label is non-empty. It
     * is called after the account number has been written, so it sees the latest value.
     */
    private void isHaveThirdAccount() {
        String account_str = tv_thirdAccount.getText().toString();
        if (TextUtils.isEmpty(account_str)) {
            copy_account_ll.setVisibility(View.GONE);
            account_line.setVisibility(View.GONE);
        } else {
            copy_account_ll.setVisibility(View.VISIBLE);
            account_line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        setListeners();
        isLogin();
        getHomeData();
        // Umeng page tracking, paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("AccountFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make sure the receiver is unregistered at most once.
        if (myReceiver != null) {
            mContext.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AccountFragment");
    }

    private void getHomeData() {
        // Requests are tagged with the fragment so OkGo can cancel them by tag.
        OkGo.get("https://www.lending-app.example/api/account/auth?client=ANDROID").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------个人信息auth");
                // The spinner stops on any successful HTTP response, before the result code is
                // inspected.
                swipeRefreshLayout.setRefreshing(false);
                myaccount = JSON.parseObject(s, Myaccount.class);
                switch (myaccount.code) {
                    case 0:
                        // realname feeds isRealName(); realname and cardNo are both forwarded to
                        // the real-name screen.
                        realname = myaccount.data.realname;
                        cardNo = myaccount.data.idNo;
                        // Called right after myaccount is set, so the available balance appears at
                        // once, and so does the total if the summary has already arrived.
                        isClose();

                        // Persists the id, formatted available balance, real name and mobile into
                        // "config". The local sp and editor shadow the fields of the same names.
                        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("accountId", myaccount.data.id);
                        accountId = myaccount.data.id;

                        editor.putString("availableBalance", YFJRUtil.change(myaccount.data.availableBalance));

                        editor.putString("realname", myaccount.data.realname);

                        editor.putString("mobile", myaccount.data.mobile);
                        editor.commit();
                        // A non-null realname counts as verified. The name label then shows
                        // realname followed directly by mobile with no separator.
                        if (myaccount.data.realname != null) {
                            tv_idcard.setText("已认证");
                            tv_name.setText(myaccount.data.realname + myaccount.data.mobile);
                        } else {
                            tv_idcard.setText("未认证");
                            tv_name.setText(myaccount.data.mobile);
                        }

                        // When accountNo is null, the placeholder text is set and the copy row is
                        // hidden directly, because isHaveThirdAccount() would see non-empty
                        // placeholder text and show the row.
                        if (myaccount.data.accountNo != null) {
                            tv_thirdAccount.setText(myaccount.data.accountNo);
                            isHaveThirdAccount();
                        } else {
                            tv_thirdAccount.setText("未开通账户");
                            copy_account_ll.setVisibility(View.GONE);
                        }

                        // autoInvest true hides the bank-card block and shows the authorised row
                        // with a blue 已完成. False does the reverse and shows an orange 未完成.
                        if (myaccount.data.autoInvest) {
                            bankcard_line.setVisibility(View.GONE);
                            bankcard_title.setVisibility(View.GONE);
                            bankcard.setVisibility(View.GONE);
                            tv_isdone.setText("已完成");
                            tv_isdone.setTextColor(Color.parseColor("#1EA3EF"));
                            issq_accountcenter.setVisibility(View.VISIBLE);
                        } else {
                            bankcard_line.setVisibility(View.VISIBLE);
                            bankcard_title.setVisibility(View.VISIBLE);
                            bankcard.setVisibility(View.VISIBLE);
                            tv_isdone.setText("未完成");
                            tv_isdone.setTextColor(Color.parseColor("#ff8a5c"));
                            issq_accountcenter.setVisibility(View.GONE);
                        }

                        if (myaccount.data.assessmentLevel != null) {

                            // The raw level is written first, so any value outside A–D in either
                            // case stays visible as-is; the switch replaces only the eight known
                            // letters. For example, "b" becomes 稳健型 while "E" stays "E".
                            typecp_account.setText(myaccount.data.assessmentLevel);

                            switch (myaccount.data.assessmentLevel) {
                                case "A":
                                    typecp_account.setText("保守型");
                                    break;
                                case "a":
                                    typecp_account.setText("保守型");
                                    break;
                                case "B":
                                    typecp_account.setText("稳健型");
                                    break;
                                case "b":
                                    typecp_account.setText("稳健型");
                                    break;
                                case "C":
                                    typecp_account.setText("平衡型");
                                    break;
                                case "c":
                                    typecp_account.setText("平衡型");
                                    break;
                                case "D":
                                    typecp_account.setText("积极型");
                                    break;
                                case "d":
                                    typecp_account.setText("积极型");
                                    break;
                            }
                        } else {
                            typecp_account.setText("未测评");
                        }

                        // Shows the risk notice when the server sent no readOrNot value, at most
                        // once per fragment instance. risthint is set before show(), so later
                        // refreshes skip this block. The getActivity() check keeps the dialog from
                        // being built without an activity.
                        if (myaccount.data.readOrNot == null && risthint == 0 && getActivity() != null) {
                            risthint = 1;
                            RistTipView tipView = new RistTipView(getActivity());
                            tipView.show();
                        }

                        break;
                    // Code 9999 shows the server message. Any other code changes nothing beyond
                    // the spinner stopped above.
                    case 9999:
                        ToastUtil.showShortToast(myaccount.message);
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network failures also end the refresh animation, so the pull gesture does not
                // keep spinning.
                swipeRefreshLayout.setRefreshing(false);
                Log.i("aaaaaaaa", "---------------账户Exception" + e.getMessage());
            }
        });

        // OkGo's execute is asynchronous, so the summary and ticket requests start immediately,
        // without waiting for the auth result. The two responses can therefore land in either
        // order.
        getMoneyData();

    }

    /**
     * Chooses the layout from the isLogin field rather than from AppSetting. Only the logged-in
     * branch fetches data, and there the auth callback is what ends the refresh.
     */
    private void isLogin() {
        if (isLogin) {
            token = AppSetting.getInstance().getToken();
            login_already_ll.setVisibility(View.VISIBLE);
            no_login_ll.setVisibility(View.GONE);
            id_logout_center.setVisibility(View.VISIBLE);
            getHomeData();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            login_already_ll.setVisibility(View.GONE);
            no_login_ll.setVisibility(View.VISIBLE);
            id_logout_center.setVisibility(View.GONE);
        }
    }

    private void getMoneyData() {
        // Summary request. The total is written here only if the profile has already loaded;
        // otherwise the later auth callback's isClose() fills it in.
        OkGo.get("https://www.lending-app.example/api/account/summary").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------查询账户统计数据");
                Myrest = JSON.parseObject(s, Myaccount.class);
                switch (Myrest.code) {
                    case 0:
                        if (myaccount != null && myaccount.data != null) {
                            // Example: available 100, frozen 20, receivable capital 500 and
                            // receivable interest 15 add up to 635, which YFJRUtil.change then
                            // formats.
                            totals = YFJRUtil.change(myaccount.data.availableBalance + myaccount.data.frozenBalance + Myrest.data.receiveableCapital + Myrest.data.receiveableInterest);
                            zongzichan_tv.setText(YFJRUtil.change(myaccount.data.availableBalance + myaccount.data.frozenBalance + Myrest.data.receiveableCapital + Myrest.data.receiveableInterest));
                        }

                        // Accumulated income is receivable plus received interest, e.g. 15 + 40 =
                        // 55. It is written unmasked here.
                        ljsy.setText(YFJRUtil.change(Myrest.data.receiveableInterest+Myrest.data.receivedInterest));

                        paycar = YFJRUtil.change(Myrest.data.receiveableCapital + Myrest.data.receiveableInterest);

                        // Re-applies the eye setting, because the lines above write plain amounts
                        // even when masking is on.
                        isClose();

                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("aaaaaaaa", "---------------刷新余额" + e.getMessage());

            }
        });

        // Exchanges the stored ticket for a fresh token. On code 0 the token becomes the
        // x-auth-token common header, and both token and ticket are saved to "config".
        OkGo.get(Urls.resignin + AppSetting.getInstance().getTicket()).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------获取ticketException");
                Ticket ticket = JSON.parseObject(s, Ticket.class);

                switch (ticket.code) {
                    case 0:
                        //添加公共请求头

                        HttpHeaders headers = new HttpHeaders();
                        headers.put("x-auth-token", ticket.data.token);
                        headers.put("Content-Type", "application/json; charset=UTF-8");
                        // OkGo merges common headers into every later request made through its
                        // instance, not only the requests from this fragment.
                        OkGo.getInstance().addCommonHeaders(headers);

                        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("token", ticket.data.token);
                        editor.putString("ticket", ticket.data.ticket);
                        editor.commit();
                        break;
                    // Codes 401 and 9999 only show the message; the stored ticket and the headers
                    // stay as they were.
                    case 401:
                        ToastUtil.showShortToast(ticket.message);
                        break;
                    case 9999:
                        ToastUtil.showShortToast(ticket.message);
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("aaaaaaaa", "---------------获取ticketException" + e.getMessage());
            }
        });
    }

    /**
     * Summary request used once from init. It never writes accumulated income itself (isClose()
     * does that). It treats 401 as logged out by switching layouts while isLogin stays unchanged,
     * so a later resume with isLogin true brings back the logged-in layout.
     */
    private void getMoneyData2() {
        OkGo.get("https://www.lending-app.example/api/account/summary").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------查询账户统计数据222");
                Myrest = JSON.parseObject(s, Myaccount.class);
                switch (Myrest.code) {
                    case 0:
                        if (myaccount != null && myaccount.data != null) {
                            totals = YFJRUtil.change(myaccount.data.availableBalance + myaccount.data.frozenBalance + Myrest.data.receiveableCapital + Myrest.data.receiveableInterest);
                            zongzichan_tv.setText(YFJRUtil.change(myaccount.data.availableBalance + myaccount.data.frozenBalance + Myrest.data.receiveableCapital + Myrest.data.receiveableInterest));
                        }

                        paycar = YFJRUtil.change(Myrest.data.receiveableCapital + Myrest.data.receiveableInterest);

                        isClose();

                        break;
                    case 401:
                        swipeRefreshLayout.setRefreshing(false);
                        login_already_ll.setVisibility(View.GONE);
                        no_login_ll.setVisibility(View.VISIBLE);
                        id_logout_center.setVisibility(View.GONE);
                        break;

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("aaaaaaaa", "---------------刷新余额" + e.getMessage());

            }
        });
    }

    private void logout() {
        // Sends the device id and ticket as query parameters. The success path ignores the result
        // code and clears local state in every case.
        OkGo.get("https://www.lending-app.example/api/account/auth/logout?deviceId=" + MyApplication.getInstance().getImei() + "&ticket=" + AppSetting.getInstance().getTicket() + "&client=android").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa", "---------------退出登录：" + s);
                ComResult result = JSON.parseObject(s, ComResult.class);
                sp = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
                // Clearing the whole "config" file removes the token, ticket, account id and eye
                // flag together.
                sp.edit().clear().commit();
                // The logout_success broadcast is sent before MainActivity is restarted.
                mContext.sendBroadcast(new Intent("logout_success"));
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TASK together with NEW_TASK finishes the current task and starts
                // MainActivity as the only activity in a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Removes any JPush notifications still shown for the ended session.
                JPushInterface.clearAllNotifications(getActivity());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure nothing local is cleared and the user stays logged in.
                ToastUtil.showShortToast("网络状态不佳~");
                Log.i("aaaaaaaa", "---------------Exception" + e.getMessage());

            }
        });
    }

    /**
     * Every view registered here reaches onClick, so a new clickable view needs both a line here
     * and a case in onClick.
     */
    private void setListeners() {
        copy_account_ll.setOnClickListener(this);
        tv_tip.setOnClickListener(this);
        eye_rl.setOnClickListener(this);
        setting_rl.setOnClickListener(this);
        user_service_ll.setOnClickListener(this);
        user_money_back_ll.setOnClickListener(this);
        user_tx_ll.setOnClickListener(this);
        user_recharge_ll.setOnClickListener(this);
        dealRecord_ll.setOnClickListener(this);
        red_package_ll.setOnClickListener(this);
        thirdAccount_ll.setOnClickListener(this);
        shiming_ll.setOnClickListener(this);
        login.setOnClickListener(this);
        zhuce.setOnClickListener(this);
        band_card_ll.setOnClickListener(this);

        toubiao_ll.setOnClickListener(this);
        zidong_toubiao_ll.setOnClickListener(this);
        yaoqing_haoyou_ll.setOnClickListener(this);
        zongzichan_ll.setOnClickListener(this);
        bangka_ll.setOnClickListener(this);
        shouquan_ll.setOnClickListener(this);
        user_center_rl.setOnClickListener(this);
        center_ll.setOnClickListener(this);
        llfxcp.setOnClickListener(this);
        id_logout_center.setOnClickListener(this);
        id_wangyin_ll.setOnClickListener(this);
        llhtmb_accountcenter.setOnClickListener(this);

        jkgl_account_frag.setOnClickListener(this);
        zijl2_account_frag.setOnClickListener(this);
        xxzx_account_frag.setOnClickListener(this);
        cljk_account_frag.setOnClickListener(this);
        fcjk_account_frag.setOnClickListener(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all wiring is done in init.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Most entries show the login prompt when isLogin is false. The deal-record,
        // loan-management and fund-record entries do nothing in that case. Settings, service,
        // contract template, auto-bid, network-bank tip, copy and tip entries work without logging
        // in.
        switch (v.getId()) {
            case R.id.id_band_card_ll:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    // A non-empty realname from the last auth response counts as verified. Before
                    // that response arrives, isRealName() is false and the real-name dialog
                    // appears.
                    if (isRealName()) {
                        startActivity(MyBankCardWithAddActivity.class);
                    } else {
                        showRealNameDialog();
                    }
                }
                break;
            case R.id.id_login:
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("flag", 10);
                startActivity(intent);
                break;
            case R.id.id_zhuce:
                startActivity(RegisterActivity.class);
                break;
            case R.id.id_center_ll:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    // openAccountCenter reads myaccount.data before its own null check, so a
                    // profile that has not loaded throws, and the catch shows the login prompt.
                    try {
                        openAccountCenter();
                    } catch (Exception e) {
                        showLogTipDialog();
                    }
                }
                break;
            case R.id.id_setting_rl:
                startActivity(AccountSettingActivity.class);
                break;
            case R.id.id_zongzichan_ll:
                try {
                    // Opens page type 8 with totals and five raw amounts as strings. There is no
                    // isLogin check: if either response is still missing, dereferencing Myrest or
                    // myaccount throws and the catch shows the login prompt.
                    MyWebViewActivity.startWebView(mContext, "总资产", "file:///android_asset/account_total.html", 8, totals, Myrest.data.receiveableCapital + "", Myrest.data.receiveableInterest + "", myaccount.data.availableBalance + "", myaccount.data.frozenBalance + "", myaccount.data.wayBalance + "");
                } catch (Exception e) {
                    showLogTipDialog();
                }
                break;
            case R.id.id_eye_rl:
                // Stores the opposite of the cached flag, then isClose() re-reads it, which keeps
                // the field and the preference in step. For example, false is stored as true and
                // all three amounts become ****.
                if (!isClose) {
                    editor.putBoolean("close", true);
                    editor.commit();
                    isClose();
                } else {
                    editor.putBoolean("close", false);
                    editor.commit();
                    isClose();
                }
                break;
            case R.id.id_recharge:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    Intent intent2 = new Intent(getActivity(), NewRechargeActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.id_user_get_money:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    Intent intent1 = new Intent(getActivity(), NewTiXianActiviy.class);
                    startActivity(intent1);
                }


                break;
            case R.id.copy_account_ll:
                copyAccountNo();
                break;
            case R.id.id_tip:
                showWindow();
                break;

            case R.id.id_shiming_ll:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    // accountId is set only by a successful auth response, so null means the
                    // profile has not loaded yet.
                    if (accountId == null) {
                        ToastUtil.showShortToast("当前网络不佳，请下来刷新~");
                    } else {
                        Intent intent11 = new Intent(getActivity(), RealNameCertificateActivity.class);

                        intent11.putExtra("realname", realname);
                        intent11.putExtra("cardNo", cardNo);
                        intent11.putExtra("accountId", accountId);

                        startActivity(intent11);
                    }
                }
                break;
            case R.id.id_third_account_ll:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    if (!SystemUtil.isConnected(getContext())) {
                        ToastUtil.showShortToast("当前网络不佳~");
                    } else {
                        // The account-opening page (type 3) opens only when a loaded profile has
                        // no accountNo. A loaded profile with an account and a profile that has
                        // not loaded yet both lead to the toast.
                        if (myaccount != null && myaccount.data != null && myaccount.data.accountNo == null) {
                            MyWebViewActivity.startWebView(mContext, "开户", "http://www.lending-app.example/api/account/open?client=ANDROID&version=1.3.6&accountId=" + AppSetting.getInstance().getAccountId(), 3);
                        } else {
                            ToastUtil.showShortToast("您已经开过户~");
                        }
                    }
                }
                break;
            case R.id.id_bangka:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    if (!SystemUtil.isConnected(getContext())) {
                        ToastUtil.showShortToast("当前网络不佳~");
                    } else {
                        // Same pattern for card binding (type 7): the page opens only for a loaded
                        // profile whose bindCardNo is null.
                        if (myaccount != null && myaccount.data != null && myaccount.data.bindCardNo == null) {
                            Log.i("aaaaaaaa", "---------------绑卡:" + "http://www.lending-app.example/api/account/bindCard?client=ANDROID&accountId=" + AppSetting.getInstance().getAccountId());
                            MyWebViewActivity.startWebView(mContext, "绑卡", "http://www.lending-app.example/api/account/bindCard?client=ANDROID&accountId=" + AppSetting.getInstance().getAccountId(), 7);
                        } else {
                            ToastUtil.showShortToast("您已绑过银行卡~");
                        }
                    }
                }
                break;
            case R.id.id_shouquan:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    if (!SystemUtil.isConnected(getContext())) {
                        ToastUtil.showShortToast("当前网络不佳~");
                    } else {
                        // The authorisation page (type 4) opens only while autoInvest is false on
                        // a loaded profile.
                        if (myaccount != null && myaccount.data != null && !myaccount.data.autoInvest) {
                            Log.i("aaaaaaaa", "---------------绑卡:" + "http://www.lending-app.example/api/account/bindCard?client=ANDROID&accountId=" + AppSetting.getInstance().getAccountId());
                            MyWebViewActivity.startWebView(mContext, "授权", "http://www.lending-app.example/api/account/impower?client=ANDROID&accountId=" + AppSetting.getInstance().getAccountId(), 4);
                        } else {
                            ToastUtil.showShortToast("您已完成出借授权~");
                        }
                    }
                }
                break;
            case R.id.id_wangyin_ll:
                CenterTipView tipView = new CenterTipView(getActivity());
                tipView.show();
                break;
            case R.id.id_toubiao_ll:

                try {
                    if (!isLogin) {
                        showLogTipDialog();
                    } else {
                        startActivity(TouBiaoActivity.class);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.id_jiaoyijilu_ll:
                // Without a login this entry does nothing; there is no prompt.
                if (isLogin) {
                    startActivity(DealRecordActivity.class);
                }


                break;
            case R.id.id_user_money_back:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    startActivity(NewHKActivity.class);
                }
                break;


            case R.id.jkgl_account_frag:
                if (isLogin) {
                    startActivity(LoanmgRecordActivity.class);
                }

                break;

            case R.id.zijl2_account_frag:
                if (isLogin) {
                    startActivity(DealRecord2Activity.class);
                }
                break;

            case R.id.xxzx_account_frag:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    startActivity(NewMessageCenterActivity.class);
                }
                break;

            case R.id.cljk_account_frag:
            case R.id.fcjk_account_frag:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    Intent loan = new Intent(getActivity(), MyloanActivity.class);
                    // Both loan entries share MyloanActivity: type 1 for the cljk entry and 2 for
                    // the fcjk entry.
                    loan.putExtra("type", v.getId() == R.id.cljk_account_frag ? 1 : 2);
                    startActivity(loan);
                }
                break;

            case R.id.llfxcp_accountcenter:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    MyWebViewActivity.startWebView(getActivity(), "风险评估", "http://static.lending-app.example/info/evaluation.html");
                }

                break;
            case R.id.llhtmb_accountcenter:
                // The contract template page needs no login; it is opened with type 10 and an
                // empty extra.
                MyWebViewActivity.startWebView(mContext, "合同模板", "http://static.lending-app.example/info/contract--news.html", 10, "");
                break;
            case R.id.id_user_service://客户服务
                startActivity(CustomServiceActivity.class);
                break;

            case R.id.id_red_package_ll:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    // Logged-in users only get a toast here; no screen opens.
                    ToastUtil.showShortToast("暂未开通，敬请期待");
                }
                break;
            case R.id.id_zidong_toubiao_ll:
                // Opens without a login check.
                startActivity(ZiDongTouBiaoActivity.class);
                break;
            case R.id.id_yaoqing_haoyou_ll:
                if (!isLogin) {
                    showLogTipDialog();
                } else {
                    startActivity(InviteFriendsActivity.class);
                }

                break;
            case R.id.id_logout_center:
                // In the confirmation dialog, the right button runs logout() and dismisses at
                // once, before the asynchronous request finishes. The left button only dismisses.
                UIAlertView isLogout = new UIAlertView(getActivity(), "提示", "您确定要退出当前账号?", "取消", "确定");
                isLogout.show();
                isLogout.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        isLogout.dismiss();
                    }

                    @Override
                    public void doRight() {
                        logout();
                        isLogout.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Shows the tip dialog. Only confirm() closes it; doRight() leaves it open.
     */
    private void showWindow() {
        TipAlertView tipWindow = new TipAlertView(getActivity());
        tipWindow.show();
        tipWindow.setClicklistener(new TipAlertView.ClickListenerInterface() {
            @Override
            public void doRight() {

            }

            @Override
            public void confirm() {
                tipWindow.dismiss();
            }
        });
    }

    private void copyAccountNo() {
        // Copies whatever the account label currently shows. The row that triggers this is hidden
        // whenever the last auth response had a null accountNo.
        String account_no = tv_thirdAccount.getText().toString();
        // "Simple test" is only the clip's label; the copied text is account_no.
        mClipData = ClipData.newPlainText("Simple test", account_no);
        mClipboardManager.setPrimaryClip(mClipData);
        ToastUtil.showShortToast("复制成功!");
    }

    /**
     * Builds the account-center extras from myaccount. "cardno" holds bindCardNo followed directly
     * by realname, and "aaaa" holds the real name. readOrNot is 1 only when the server returned a
     * value; when the key is absent, the receiver sees the unread case.
     */
    private void openAccountCenter() {
        Intent intent = new Intent(mContext, AccountCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cardno", myaccount.data.bindCardNo + myaccount.data.realname);
        bundle.putString("mobile", myaccount.data.mobile);
        bundle.putString("aaaa", myaccount.data.realname);
        if (myaccount != null && myaccount.data != null && myaccount.data.readOrNot != null) {

            //阅读过风险提示 = 1
            bundle.putInt("readOrNot", 1);

        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Keeps the dialog in the dialog field so its listener can dismiss it. Confirming opens the
     * real-name screen without the realname, cardNo and accountId extras that the id_shiming_ll
     * path passes.
     */
    private void showRealNameDialog() {
        dialog = new UIAlertView(mContext, "提示", "添加银行卡前，请先实名认证", "取消", "确定");
        dialog.show();
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                startActivity(RealNameCertificateActivity.class);

            }
        });
    }

    /**
     * True when the last auth response carried a non-empty realname; false before any response,
     * while realname is still null.
     */
    private boolean isRealName() {
        return !TextUtils.isEmpty(realname);
    }

    /**
     * Asks the user to open a third-party account and opens ThirdAccountKaiHuActivity on confirm.
     * The dialog is a local variable captured by the listener.
     */
    private void showKaiHuDialog() {
        UIAlertView dialog = new UIAlertView(mContext, "提示", "尚未完成乾多多开户，请前往开户", "取消", "确定");
        dialog.show();
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                startActivity(ThirdAccountKaiHuActivity.class);
            }
        });
    }

    /**
     * Returns true in every case.
     */
    private boolean isKaiHu() {
        return true;
    }

    // Shows or masks the amounts according to the saved "close" (eye) setting
    public void isClose() {
        // Re-reading the preference on every call lets the eye toggle take effect. Every
        // successful summary and auth callback ends here, which makes this the place where the two
        // responses are combined.
        isClose = sharedPreferences.getBoolean("close", false);
        if (!isClose) {
            tv_eye.setBackgroundResource(R.mipmap.open_eye);
            // Each amount falls back to "0.00" while its source response is missing; the total
            // needs both responses.
            if (Myrest != null && Myrest.data != null) {
                ljsy.setText(YFJRUtil.change(Myrest.data.receiveableInterest + Myrest.data.receivedInterest));
            } else {
                ljsy.setText("0.00");
            }
            if (myaccount != null && myaccount.data != null) {
                tv_keyong_yue.setText(YFJRUtil.change(myaccount.data.availableBalance));
            } else {
                tv_keyong_yue.setText("0.00");
            }
            if (myaccount != null && myaccount.data != null && Myrest != null && Myrest.data != null) {
                // totals is recomputed here as well, so the value handed to the total-assets page
                // matches the latest pair of responses.
                totals = YFJRUtil.change(myaccount.data.availableBalance + myaccount.data.frozenBalance + Myrest.data.receiveableCapital + Myrest.data.receiveableInterest);
                zongzichan_tv.setText(YFJRUtil.change(myaccount.data.availableBalance + myaccount.data.frozenBalance + Myrest.data.receiveableCapital + Myrest.data.receiveableInterest));
            } else {
                zongzichan_tv.setText("0.00");
            }

        } else {
            // Masking replaces all three amounts with ****, while totals keeps its last computed
            // value.
            tv_eye.setBackgroundResource(R.mipmap.close_eye);
            ljsy.setText("****");
            zongzichan_tv.setText("****");
            tv_keyong_yue.setText("****");
        }
    }

    /**
     * Forwards the two login actions to the Handler as what 1. Registration uses only those two
     * actions.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("login_success") || intent.getAction().equals("gesture_login_success")) {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }
    }
}
