/*
 * Asks for a project's password and checks it with the server before moving on to the investment
 * flow. Tapping id_invest calls start, which posts the project Id from the launching Intent along
 * with the typed password. A code of 0 records the time of the check in the config preferences
 * under that Id and opens the next screen with the loan details copied from this Intent. Code 9999
 * shows the server message, and other codes leave the screen unchanged.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.ComResult;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class InvestActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.content_invest)
	private EditText content_invest;
	@ViewInject(R.id.id_invest)
	private TextView id_invest;

	/**
	 * editor is created once in onCreate and reused by start, which must run after it.
	 */
	SharedPreferences sp;
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest);
		ViewUtils.inject(this);

		id_invest.setOnClickListener(this);
		sp = getSharedPreferences("config", MODE_PRIVATE);

		editor = sp.edit();

	}

	private void start() {
		HashMap<String, Object> map = new HashMap<>();
		// A missing Id extra becomes the text null through string concatenation.
		map.put("projectId", getIntent().getStringExtra("Id") + "");
		map.put("createPassword", content_invest.getText().toString());
		showLogoLoading();
		OkGoReq.getInstance().Post("https://www.lending.example/api/project/validatePwd", map, new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				Log.i("aaaaaaaa", "---------------登录onSuccess0:" + s);
				dismissLogoLoading();
				ComResult comResult = JSON.parseObject(s, ComResult.class);
				switch (comResult.code) {
					case 0:
						Intent intent =null;
						Bundle bundle = new Bundle();
						long l = System.currentTimeMillis();

						// The key is the project Id and the value is a millisecond timestamp;
						// commit writes synchronously before the next screen starts.
						editor.putLong(getIntent().getStringExtra("Id"), l);//记录密码验证通过的时间
						editor.commit();

						// A non-empty nowtime extra routes to NewNewProjectDetailActivity and
						// passes nowtime on along with the lowercase id extra, which is read
						// separately from Id. Otherwise TouZiActivity opens.
						if (getIntent().getStringExtra("nowtime")!=null&&getIntent().getStringExtra("nowtime").length()>0){
							intent=new Intent(InvestActivity.this,NewNewProjectDetailActivity.class);
							bundle.putString("nowtime",getIntent().getStringExtra("nowtime"));
							intent.putExtra("id",getIntent().getStringExtra("id"));
						}else{
							intent=new Intent(InvestActivity.this,TouZiActivity.class);
						}

						bundle.putString("createPassword", content_invest.getText().toString());
						bundle.putInt("flag", 1);
						bundle.putString("LoanNo", getIntent().getStringExtra("LoanNo"));
						// Numeric extras default to 0, and IsNeedPassWord to false, when they are
						// absent from the launching Intent, while MinInvestMoney is always 10.
						bundle.putDouble("LoanRate", getIntent().getDoubleExtra("LoanRate", 0));
						bundle.putInt("LoanPeriod", getIntent().getIntExtra("LoanPeriod", 0));
						bundle.putDouble("LoanMoney", getIntent().getDoubleExtra("LoanMoney", 0));
						bundle.putDouble("LoanMoneyed", getIntent().getDoubleExtra("LoanMoneyed", 0));
						bundle.putDouble("MinInvestMoney", 10);
						bundle.putString("Id", getIntent().getStringExtra("Id"));
						bundle.putString("orderNo", getIntent().getStringExtra("orderNo"));
						bundle.putInt("PayType",getIntent().getIntExtra("PayType",0));


						bundle.putBoolean("IsNeedPassWord", getIntent().getBooleanExtra("IsNeedPassWord", false));
						intent.putExtras(bundle);

						startActivity(intent);
						break;

					case 9999:
						ToastUtil.showShortToast(comResult.message);
				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				// A failed request only toasts a network message, and the typed password stays in
				// place for another try.
				super.onError(call, response, e);
				Log.i("aaaaaaaa", "---------------登录onError0:" + e.getMessage());
				dismissLogoLoading();
				ToastUtil.showShortToast("网络状态不佳~");
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.id_invest:
				//发送网络请求，判断是否输入正确
				start();
				break;
		}
	}
}
