/*
 * Has two buttons. One returns to MainActivity and finishes. The other sends a GET to Urls.auth
 * and shows a loading overlay until the reply comes. The reply is parsed into Myaccount and
 * handled by its code: 0 saves the id and opens the account-opening page, 401 opens
 * TranslucentActivity, and any other code shows the server's message.
 */
package com.elretro.yfjr.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.Myaccount;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.Urls;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册成功
 * RegisterActivity has already stored the login and sent login_success; from here the user opens
 * the depository account or goes back to the main screen. The new account's id is not known yet,
 * so opening the account first reads it from account/auth, as AccountFragment does.
 */
public class RegisteredsuccessfullyActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.id_open_account)
    private TextView open_account;
    @ViewInject(R.id.id_go_home)
    private TextView go_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registeredsuccessfully);
        ViewUtils.inject(this);
        open_account.setOnClickListener(this);
        go_home.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_open_account:
                openAccount();
                break;
            case R.id.id_go_home:
                startActivity(MainActivity.class);
                finish();
                break;
        }
    }

    private void openAccount() {
        // Dismissed first thing in both callbacks, so the overlay closes whatever the outcome.
        showLogoLoading();
        // tag(this) groups the request under this activity so OkGo can find or cancel it by that
        // tag.
        OkGo.get(Urls.auth).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dismissLogoLoading();
                Myaccount myaccount = JSON.parseObject(s, Myaccount.class);
                switch (myaccount.code) {
                    case 0:
                        // Stores the id under "accountId" in the "config" preferences. commit()
                        // writes before the web page opens, so the page flow can read it.
                        getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                                .putString("accountId", myaccount.data.id).commit();
                        // The account id is appended to Urls.open, and this screen finishes so
                        // back from the web page skips it.
                        MyWebViewActivity.startWebView(RegisteredsuccessfullyActivity.this, "开户", Urls.open + myaccount.data.id, 3);
                        finish();
                        break;
                    case 401:
                        // The activity is not finished in this case, so the user comes back here
                        // afterwards.
                        startActivity(TranslucentActivity.class);
                        break;
                    default:
                        ToastUtil.showShortToast(myaccount.message);
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLogoLoading();
                // Every transport failure gets the same generic message, and the response is not
                // inspected.
                ToastUtil.showShortToast("网络状态不佳~");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisteredsuccessfullyActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisteredsuccessfullyActivity");
        MobclickAgent.onPause(this);
    }
}
