/*
 * Lets the user set a new password after verification, using the phone and SMS code passed in the
 * starting Intent. onCreate reads those extras and registers one click handler for back, confirm
 * and the two visibility toggles. Confirm checks both fields locally and posts the mobile, the
 * hashed password and the code. On code 0 it opens LoginActivity with the new credentials and
 * finishes. Analytics page timing starts in onResume and ends in onPause.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.cache.MD5FileNameGenerator;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.ComResult;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.id_back_rl)
	private RelativeLayout back_rl;
	@ViewInject(R.id.id_new_password)
	private EditText new_psd_et;
	@ViewInject(R.id.id_confirm_password)
	private EditText comfirm_psd_et;
	@ViewInject(R.id.id_eye_rl1)
	private RelativeLayout eye_rl1;
	@ViewInject(R.id.id_eye_rl2)
	private RelativeLayout eye_rl2;
	@ViewInject(R.id.btn1)
	private TextView btn1;
	@ViewInject(R.id.btn2)
	private TextView btn2;
	@ViewInject(R.id.id_confirm)
	private TextView reset_confirm;
	/**
	 * Whether each field currently shows its text; each flag is flipped by the matching eye
	 * button.
	 */
	private boolean isShow1 = false;
	private boolean isShow2 = false;
	/**
	 * Taken from the starting Intent and sent as mobile and smsCode with the reset request; null
	 * if the extra is absent.
	 */
	private String phone;
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		ViewUtils.inject(this);
		phone = getIntent().getStringExtra("phone");
		code = getIntent().getStringExtra("code");
		setListeners();
	}

	private void setListeners() {
		back_rl.setOnClickListener(this);
		reset_confirm.setOnClickListener(this);
		eye_rl1.setOnClickListener(this);
		eye_rl2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_confirm:
				onConfirm();
				break;
			case R.id.id_back_rl:
				finish();
				break;
			case R.id.id_eye_rl1:
				if (!isShow1) {
					// Swaps the icon and reveals the text, then puts the cursor back at the end of
					// the field after the transformation changes.
					btn1.setBackground(getResources().getDrawable(R.mipmap.gray_open));
					new_psd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					new_psd_et.setSelection(new_psd_et.getText().toString().length());
					isShow1 = true;
				} else if (isShow1) {
					btn1.setBackground(getResources().getDrawable(R.mipmap.gray_close));
					new_psd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
					new_psd_et.setSelection(new_psd_et.getText().toString().length());
					isShow1 = false;
				}

				break;
			case R.id.id_eye_rl2:
				// Same toggle as above for the confirmation field, with its own flag and icon.
				if (!isShow2) {
					btn2.setBackground(getResources().getDrawable(R.mipmap.gray_open));
					comfirm_psd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					comfirm_psd_et.setSelection(comfirm_psd_et.getText().toString().length());
					isShow2 = true;
				} else if (isShow2) {
					btn2.setBackground(getResources().getDrawable(R.mipmap.gray_close));
					comfirm_psd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
					comfirm_psd_et.setSelection(comfirm_psd_et.getText().toString().length());
					isShow2 = false;
				}

				break;
		}
	}

	private void onConfirm() {
		String new_psd_str = new_psd_et.getText().toString();
		String confirm_psd_str = comfirm_psd_et.getText().toString();

		// Checks run in order and stop at the first failure: empty new password, length under 6,
		// empty confirmation, then equality. For example, "abc12" is rejected for length, while
		// "abc123" with a matching confirmation is sent.
		if (TextUtils.isEmpty(new_psd_str)) {
			ToastUtil.showShortToast("请输入新密码");
		} else if (new_psd_str.length() < 6) {
			ToastUtil.showShortToast("密码位数要大于6位");
		} else if (TextUtils.isEmpty(confirm_psd_str)) {
			ToastUtil.showShortToast("请确认登录密码");
		} else if (new_psd_str.equals(confirm_psd_str)) {
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("mobile", phone);
			// The request carries the hash from xUtils' MD5 file-name generator; the plain text is
			// passed only to LoginActivity below.
			hashMap.put("password", new MD5FileNameGenerator().generate(new_psd_str));
			hashMap.put("smsCode", code);
			OkGoReq.getInstance().Post("https://www.lender.example/api/account/auth/findPassword?client=ANDROID", hashMap, new StringCallback() {
				@Override
				public void onSuccess(String s, Call call, Response response) {
					Log.i("aaaaaaaa", "---------------重置密码:" + s);
					ComResult comResult=JSON.parseObject(s, ComResult.class);
					switch (comResult.code){
						// On 0 the login screen receives flag 8 together with the plain password
						// and mobile, and this screen finishes so that back does not return to it.
						case 0:
							ToastUtil.showShortToast("重置成功！");
							Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
							intent.putExtra("flag", 8);
							intent.putExtra("password", new_psd_str);
							intent.putExtra("mobile", phone);
							startActivity(intent);
							finish();
							break;
						// 9999 shows the server message; any other code gives no feedback.
						case 9999:
							ToastUtil.showShortToast(comResult.message);
							break;
					}
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					super.onError(call, response, e);
					// On a network failure a generic toast is shown and the form keeps what was
					// entered, so the user can confirm again.
					ToastUtil.showShortToast("网络状态不佳！");
					Log.i("aaaaaaaa", "---------------重置密码:" + e.getMessage());
				}
			});
		} else {
			ToastUtil.showShortToast("两次密码不一致");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPageStart and onPageEnd bracket the visible period under the same page name for Umeng
		// analytics.
		MobclickAgent.onPageStart("ResetPasswordActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ResetPasswordActivity");
		MobclickAgent.onPause(this);
	}
}
