/*
 * Base activity giving subclasses shared helpers: a status layout wrapper, shorthand navigation,
 * two reusable loading dialogs and a network toast. It also runs a gesture-lock timer. The
 * home-press callbacks store flags and a timestamp in the private config preferences. onStop
 * clears the static isActive flag once the whole app has left the foreground. onResume then reads
 * the preferences back and opens GestureVerifyActivity when the app returns after more than 60
 * seconds. The home watcher is started in onResume and stopped in onPause, so home presses are
 * seen only while an activity is resumed.
 */
package com.elretro.yfjr.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.GestureVerifyActivity;
import com.elretro.yfjr.status.MyStatusView;
import com.elretro.yfjr.status.StatusLayout;
import com.elretro.yfjr.utils.HomeWatcher;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.CustomProgress;
import com.elretro.yfjr.weidget.LoadingDialog;

import java.util.List;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity implements HomeWatcher.OnHomePressedListener {

	protected String TAG = "BaseActivity";

	// 状态切换
	protected StatusLayout statusLayout;
	protected MyStatusView statusView;

	/**
	 * 加载dialog
	 */
	private Dialog customProgress;
	private Dialog loadingDialog;

	private HomeWatcher mHomeWatcher;

	/**
	 * Android calls this two-argument overload only for activities that use persistableMode
	 * persistAcrossReboots. The ordinary onCreate(Bundle) path does not pass through it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
		Log.d("TAG",getClass().getSimpleName());
	}

	/**
	 * Wraps view in a StatusLayout whose status view carries emptyStr and the retry callback.
	 * statusView and statusLayout stay null until a subclass calls this.
	 */
	public void initStatusView(String emptyStr, View view, MyStatusView.onRetryClickLister retryClickListener){
		statusView = MyStatusView.getInstance(this, emptyStr, retryClickListener);
		statusLayout = new StatusLayout.Builder()
				.setContentView(view)
				.setStatusView(statusView)
				.build();
	}

	/**
	 * 简洁的跳转方法
	 *
	 * @param clazz ，需要跳转的Activity.class
	 */
	public void startActivity(Class<?> clazz) {
		Intent intent = new Intent(this, clazz);
		startActivity(intent);
	}

	/**
	 * 简洁的跳转方法
	 *
	 * @param clazz ，需要跳转的Activity.class
	 * @param bundle，需要跳转的Activity传递的值
	 */
	public void startActivity(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		// A null bundle is allowed; it just leaves the intent without extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}


    /**
     * 网络加载loading
     */
    public void showLoading(String message) {
        // The non-cancelable settings are applied only when the field is first created. Later, if
        // the dialog is hidden, a new CustomProgress.show result replaces the field. While a
        // dialog is showing the call changes nothing, not even its message.
        if (customProgress == null) {
            customProgress = CustomProgress.show(this, message, true, null);
            customProgress.setCancelable(false);
            customProgress.setCanceledOnTouchOutside(false);
        }
        if (!customProgress.isShowing()) {
            customProgress = CustomProgress.show(this, message, true, null);
        }
    }

	/**
	 * 网络加载loading
	 */
	protected void showLoading() {
		showLoading("正在加载...");
	}

	public void dismissLoading() {
		// Works before any showLoading call or when the dialog is already hidden. The instance is
		// kept for the next show.
		if (customProgress != null && customProgress.isShowing()) {
			customProgress.dismiss();
		}
	}

	/**
	 * 自定义logo Loading
	 */
	public void showLogoLoading(String message) {
		// Same pattern as showLoading, but with the logo-style LoadingDialog in its own field, so
		// the two dialogs are tracked independently.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.show(this, message, true, null);
			loadingDialog.setCancelable(false);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog = LoadingDialog.show(this, message, true, null);
		}
	}

	protected void showLogoLoading() {
		showLogoLoading("加载中...");
	}

	public void dismissLogoLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Static, so every BaseActivity subclass instance shares it. onStop sets it false, and the
	 * next onResume of any of them resets it.
	 */
	static boolean isActive = true;//这里相当于是一个全局变量（在application中设置也一样，效果类似），作用是用来存储app当前的状态，true表示在前台，false的话表示后台。

	@Override
	protected void onStop()
	{
		// The process check separates moving to another screen of this app from the whole app
		// going to the background. Only the latter clears isActive.
		super.onStop();
		//判断当前app是否存躲在前台
		if (!isAppOnFreground())
		{
			//存活且进程在后台执行的时候
			isActive = false;

		}

	}

	/**
	 * Refreshed from the config preferences at the start of every onResume.
	 */
	boolean isGesture,isHomeBack,onstage;


	@Override
	protected void onResume() {
		//读取配置文件
		SharedPreferences sp = getSharedPreferences("config",MODE_PRIVATE);
		//是否开启手势密码(登录成功后用户设置)
		isGesture = sp.getBoolean("isGesturePwd",false);
		//用户是否按下home键退到后台
		isHomeBack = sp.getBoolean("isHomeBack",false);
		//用户是否按住home键
		onstage  =  sp.getBoolean("onstage", false);

		//点击HOME键时系统广播做的操作
		mHomeWatcher = new HomeWatcher(this);
		// A new watcher is created and started on each resume and stopped in onPause.
		mHomeWatcher.setOnHomePressedListener(this);
		mHomeWatcher.startWatch();

		super.onResume();

		//存活且进程从后台返回前台
		if (isActive==false)
		{
			// Reset before the checks, so one trip to the background triggers at most one gesture
			// check.
			isActive = true;

			// Needs the gesture password enabled and a recorded home press that was not a long
			// press. Example: home pressed at time T and resumed at T+90000 ms gives cha 90000,
			// above 60000, so the verify screen opens; resumed at T+30000, nothing happens. With
			// no stored homeTime the default is now, so cha is about 0.
			if (isGesture&&!onstage&&isHomeBack){
				//上次按下home的时间
				long homeTime = sp.getLong("homeTime",System.currentTimeMillis());
				//当前时间
				long currentTime = System.currentTimeMillis();
				//现在时间减去home按下时间
				long cha = currentTime-homeTime;
				//得到后台思考时间长度，毫秒
				if (cha>60*1000){
					ToastUtil.showShortToast(""+cha);
					Intent i = new Intent(this,GestureVerifyActivity.class);
					i.putExtra("openGesture",true);
					startActivity(i);
					overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out);
				}
			}
		}
	}
	@Override
	protected void onPause() {
		//停止监听HOME键
		mHomeWatcher.setOnHomePressedListener(null);
		// mHomeWatcher is assigned in onResume, which the activity lifecycle runs before onPause.
		mHomeWatcher.stopWatch();
		super.onPause();
	}
	/**
	 * 判断当前app是否运行在前台
	 * @return
	 */
	public boolean isAppOnFreground()
	{
		// Scans running processes for one named after this package with foreground importance. A
		// null process list gives false.
		boolean isOnFreground = false;
		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		String curPackageName = getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> app = am.getRunningAppProcesses();
		if(app == null)
		{
			return isOnFreground;
		}

		for(ActivityManager.RunningAppProcessInfo a:app)
		{
			if(a.processName.equals(curPackageName) && a.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
			{
				isOnFreground = true;
				break;
			}
		}
		return isOnFreground;
	}

	@Override
	public void onHomePressed() {
		// Records a short home press: isHomeBack true, the press time as homeTime, and onstage
		// false. commit writes synchronously, so onResume later reads these values.
		SharedPreferences sp = getSharedPreferences("config",MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		//记录当前返回前台处于后台的时间
		long time = System.currentTimeMillis();
		//有用户退回到后台
		editor.putBoolean("isHomeBack",true);
		editor.putLong("homeTime",time) ;
		editor.putBoolean("onstage",false);
		editor.commit();
	}

	@Override
	public void onHomeLongPressed() {
		// A long press sets onstage true, which makes onResume skip the gesture check. homeTime
		// keeps its previous value.
		SharedPreferences sp = getSharedPreferences("config",MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isHomeBack",true);
		editor.putBoolean("onstage",true);
		editor.commit();
	}
	/**
	 * 网络连接判断
	 */
	public void isNetConnected() {
		// Only shows a toast when offline and returns nothing, so callers cannot branch on the
		// result.
		if (!SystemUtil.isConnected(this)) {
			ToastUtil.showShortToast("当前网络不佳~");
		}
	}

}
