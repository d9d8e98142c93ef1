/*
 * Edits a nickname and hands it back to the calling screen. The confirm button returns the
 * non-empty text in a result Intent under the key "nickname" with RESULT_OK and finishes; the
 * delete area clears the field. Nothing is sent or stored here, so the caller must start this
 * screen for a result and read the extra itself.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.utils.ToastUtil;

/**
 * 修改昵称
 */

public class ModifyNickName extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.id_confirm)
    private TextView confirm;

    @ViewInject(R.id.id_delete_rl)
    private RelativeLayout delete_rl;

    @ViewInject(R.id.id_et_nickname)
    private EditText et_nickname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);
        // Must run after setContentView so the three injected views exist before setListener
        // attaches the click handlers.
        ViewUtils.inject(this);
        setListener();
    }

    private void setListener() {
        confirm.setOnClickListener(this);
        delete_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_confirm:
                String input_str = et_nickname.getText().toString();
                // TextUtils.isEmpty only rejects a zero-length string, so a nickname made of
                // spaces is still returned; an empty field shows a toast and keeps the screen
                // open.
                if (!TextUtils.isEmpty(input_str)) {
                    Intent intent = new Intent();
                    intent.putExtra("nickname", input_str);
                    // setResult must come before finish so the caller receives RESULT_OK together
                    // with the nickname extra.
                    setResult(RESULT_OK, intent);
                    finish();
                } else
                    ToastUtil.showShortToast("昵称不能为空");
                break;
            case R.id.id_delete_rl:
                // Only clears the text; the screen stays open and nothing is returned.
                et_nickname.setText("");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name must match the one given to onPageEnd in onPause so Umeng records one complete
        // page visit.
        MobclickAgent.onPageStart("ModifyNickName");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyNickName");
        MobclickAgent.onPause(this);
    }
}
