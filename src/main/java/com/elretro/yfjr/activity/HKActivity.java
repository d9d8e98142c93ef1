/*
 * Shows a repayment calendar: a month grid whose day cells the adapter draws, plus summary fields
 * for the month and for one chosen day. onCreate loads today's date on start, and each tapped cell
 * loads that day; both go through initData, which posts the token and date string and fills the
 * views from the reply. The month totals come from CalendarMonth, and the per-day figures come
 * from the ListDays entry whose date matches the requested string, with zeros shown when none
 * matches. A reply with a false Status either opens TranslucentActivity or shows the server
 * message and a retry view.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.codbking.calendar.CaledarAdapter;
import com.codbking.calendar.CalendarBean;
import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarUtil;
import com.codbking.calendar.CalendarView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.HkBean;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 还款日历
 */
public class HKActivity extends BaseActivity {

	@ViewInject(R.id.id_total)
	private TextView tv_total;
	@ViewInject(R.id.id_benjin)
	private TextView tv_benjin;
	@ViewInject(R.id.id_shouyi)
	private TextView tv_shouyi;
	@ViewInject(R.id.title)
	TextView mTitle;
	@ViewInject(R.id.day1)
	private TextView day1;
	@ViewInject(R.id.day2)
	private TextView day2;
	@ViewInject(R.id.day3)
	private TextView day3;

	@ViewInject(R.id.calendarDateView)
	CalendarDateView mCalendarDateView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_hk);
		ViewUtils.inject(this);
		// Each cell is inflated once at a fixed 40dp square and reused through convertView, so
		// only its text and color are reset per bind. A cell whose mothFlag is nonzero gets a
		// second text color.
		mCalendarDateView.setAdapter(new CaledarAdapter() {
			@Override
			public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {

				if (convertView == null) {
					convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_calendar, null);
					ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(SystemUtil.dp2px(HKActivity.this, 40), SystemUtil.dp2px(HKActivity.this, 40));
					convertView.setLayoutParams(params);
				}
				TextView view = (TextView) convertView.findViewById(R.id.text);
				view.setText(bean.day + "");
				if (bean.mothFlag != 0) {
					view.setTextColor(0xff9299a1);
				} else {
					view.setTextColor(0xff3C3F41);
				}
				return convertView;
			}
		});

		//监听选择
		int[] data = CalendarUtil.getYMD(new Date());

		mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int postion, CalendarBean bean) {
				// The request string is dash-separated and zero-padded, so month 3 day 7 gives
				// year-03-07, while the title uses slashes.
				String str = bean.year + "-" + getDisPlayNumber(bean.moth) + "-" + getDisPlayNumber(bean.day);
				mTitle.setText(bean.year + "/" + getDisPlayNumber(bean.moth) + "/" + getDisPlayNumber(bean.day));
				initData(str);
			}
		});

		// The startup title and request string use the raw numbers from getYMD without padding, so
		// month 3 day 7 appears as 3 and 7.
		mTitle.setText(data[0] + "/" + data[1] + "/" + data[2]);

		String date_str = data[0] + "-" + data[1] + "-" + data[2];
		initData(date_str);
	}

	private void initData(final String date_str) {
		isNetConnected();
		// The loading indicator shown here is dismissed in each branch of onSuccess and onError
		// below.
		showLogoLoading();
		OkGo.post("https://192.168.10.101:3000/api/p2p/repayment_calendar").params("token", AppSetting.getInstance().getToken()).params("date", date_str).execute(new StringCallback() {

			@Override
			public void onSuccess(String s, Call call, Response response) {
				//先获取obj的所有数据
				HkBean bean = JSON.parseObject(s, HkBean.class);
				List<HkBean.ObjBean.ListDaysBean> daysBean  = bean.getObj().getListDays();
				bean.getObj().getCalendarMonth();
				//再通过JSONObject解析

				JSONObject jsonO = JSON.parseObject(s);
				// Status decides between filling the views and the failure handling below; obj and
				// CalendarMonth are read only when it is true.
				boolean isSuccess = jsonO.getBoolean("Status");
				if (isSuccess) {
					JSONObject jo = jsonO.getJSONObject("obj");
					JSONObject jsonObject = jo.getJSONObject("CalendarMonth");
					String CreditMoney = jsonObject.getString("CreditMoney");//	数值(本息)
					String MoneyRate = jsonObject.getString("MoneyRate");//	数值(收益)
					String Totals = jsonObject.getString("Totals");//	数字(有几天有数据，或者为0代表没有数据)
					tv_benjin.setText(CreditMoney);
					tv_shouyi.setText(MoneyRate);
					tv_total.setText(Totals);

					// A Totals of 0 zeros the three per-day fields, but the loop below still runs
					// if ListDays has entries.
					if ("0".equals(Totals)){
						day1.setText("0");
						day2.setText("0");
						day3.setText("0");
						dismissLogoLoading();
					}

					if (daysBean!=null&&daysBean.size()>0){
						// Each entry's Date is formatted by two SystemUtil formats and compared
						// with date_str. The first match fills the day fields and returns, while a
						// non-matching entry writes zeros, so the fields read 0 unless some entry
						// matches.
						for (int i = 0; i < daysBean.size(); i++) {
							SystemUtil.changeToLong2(date_str);
							HkBean.ObjBean.ListDaysBean dbean = daysBean.get(i);
							String date = dbean.getDate();
							String ss = SystemUtil.stampToDate2(date);
							String ss2 = SystemUtil.stampToDate3(date);

							if (date_str.equals(ss) ||date_str.equals(ss2)) {
								day1.setText(dbean.getTotals()+"");
								day2.setText(dbean.getCreditMoney()+"");
								day3.setText(dbean.getMoneyRate()+"");
								dismissLogoLoading();
								return;
							}else{
								day1.setText("0");
								day2.setText("0");
								day3.setText("0");
								dismissLogoLoading();
							}
						}

					}
					dismissLogoLoading();
				} else {
					dismissLogoLoading();
					// Only an isLogin value of false opens TranslucentActivity. With no isLogin
					// key, or with isLogin true, the server Message is toasted and the status
					// layout switches to retry.
					if (jsonO.containsKey("isLogin")) {
						boolean isLogin = jsonO.getBoolean("isLogin");
						if (!isLogin) {
							//未登录
							startActivity(TranslucentActivity.class);
							overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
						} else {
							//已登录
							ToastUtil.showShortToast(jsonO.getString("Message"));
							statusLayout.showRetry();
						}
					} else {
						ToastUtil.showShortToast(jsonO.getString("Message"));
						statusLayout.showRetry();
					}
				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				dismissLogoLoading();
			}
		});
	}




	/**
	 * Pads single-digit values to two digits: 7 gives 07, 12 stays 12.
	 */
	private String getDisPlayNumber(int num) {

		return (num < 10 ? "0" + num : "" + num);
	}

	/**
	 * Page tracking opens here and closes in onPause under the same name, so the two calls must
	 * stay paired.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HKActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("HKActivity");
		MobclickAgent.onPause(this);


	}
}
