/*
 * Unlock screen that checks a drawn pattern against the one saved in the "lock" preferences.
 * initView converts the saved key string with LockPatternView.stringToPattern and restores the
 * failure count from errLoginTimePref, so the limit carries across launches. Each wrong pattern
 * raises the count and shows either the tries left or, at maxErrCount, disables input. It then
 * stores the count and posts resetMessage to GestureLoginHandler after 1.5 seconds. A match opens
 * MainActivity, sets MsApplication.loggedIn and zeroes the stored error fields; toOtherLogin
 * clears the saved pattern and switches to LoginActivity.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.util.AnimationUtil;
import com.beehook.managesystem.view.PatternCell;
import com.beehook.managesystem.view.PatternDisplayMode;
import com.beehook.managesystem.view.PatternListener;
import com.beehook.managesystem.view.ThemeColor;
import com.beehook.managesystem.view.LockPatternView;

import java.util.List;

public class GestureLoginActivity extends BaseActivity implements
		PatternListener {
	String tag = "GestureLoginActivity";
	private List<PatternCell> savedPattern;
	LockPatternView patternView;
	/**
	 * Failed attempts: loaded in initView, raised in onPatternDetected before onWrongPattern runs,
	 * and held at no more than maxErrCount.
	 */
	private int errCount = 0;
	int resetMessage = 10;
	private int clearMessage = 11;
	private TextView tipText;
	/**
	 * Receives resetMessage after each wrong pattern; it is built with this activity.
	 */
	private Handler handler = new GestureLoginHandler(this);
	private SharedPreferences prefs;
	public static String lockPrefsName = "lock";
	public static String lockKeyPref = "lock_key";
	public static String errCountPref = "err_count";
	public static String errTimePref = "err_time";
	public static String errDataTimePref = "err_data_time";// 时间的key
	public static String errLoginDataTimePref = "err_login_data_time";
	public static String errLoginTimePref = "err_login_time";
	public static String isLockPref = "isLock";
	public static int maxErrCount = 5;

	@Override
	public void initData() {
		// Sets the inherited lockCheckEnabled flag to false for this screen.
		lockCheckEnabled = false;
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_gesture_login);
		prefs = getSharedPreferences(lockPrefsName, MODE_PRIVATE);
		String keyPattern = prefs.getString(lockKeyPref, "");
		errCount = prefs.getInt("ERR_TIME", 0);
		tipText = (TextView) this.findViewById(R.id.gesture_login_error_text);
		savedPattern = LockPatternView.stringToPattern(keyPattern);
		patternView = (LockPatternView) findViewById(R.id.gesture_login_lockview);
		patternView.setThemeColor(ThemeColor.Whit);
		patternView.setScale(0.6F, 0.6F);
		patternView.setOnPatternListener(this);
		// This read replaces the value taken from "ERR_TIME" above, so the count in effect is the
		// one under errLoginTimePref.
		errCount = prefs.getInt(errLoginTimePref, 0);

	}

	@Override
	public void onClick(View v) {
	}

	// 使用数字密码登录
	public void toOtherLogin(View v) {
		SharedPreferences p = getSharedPreferences(lockPrefsName,
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = p.edit();
		// An empty key and isLock false remove the gesture lock before moving to number login;
		// commit writes synchronously, before LoginActivity starts.
		editor.putString(lockKeyPref, "");
		editor.putBoolean(isLockPref, false);
		editor.commit();

		Intent toLogin = new Intent(GestureLoginActivity.this,
				LoginActivity.class);
		startActivity(toLogin);
		GestureLoginActivity.this.finish();
	}

	private void onWrongPattern() {
		patternView.setDisplayMode(PatternDisplayMode.Wrong);
		tipText.setTextColor(this.getResources().getColor(R.color.red));
		// With maxErrCount 5, the third miss reads 还可以输入2次 (5 − 3), and the fifth miss disables
		// input and asks for number login.
		if (errCount >= maxErrCount) {
			tipText.setText("密码错误次数过多，请点击“使用数字密码登陆”");
			patternView.disableInput();
			errCount = maxErrCount;
		} else {
			tipText.setText("密码错误，还可以输入" + (maxErrCount - errCount) + "次");
			AnimationUtil.playAnimation(GestureLoginActivity.this, tipText);
		}
		// 保存错误次数
		if (errCount <= maxErrCount) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(errLoginTimePref, errCount);
			editor.commit();
		}
		// 1500 ms later the handler gets resetMessage; what happens then is decided in
		// GestureLoginHandler.
		handler.sendEmptyMessageDelayed(resetMessage, 1500);
	}

	@Override
	public void onPatternStart() {
		Log.d(tag, "onPatternStart");

	}

	@Override
	public void onPatternCleared() {
		Log.d(tag, "onPatternCleared");

	}

	@Override
	public void onPatternCellAdded(List<PatternCell> pattern) {
		Log.d(tag, "onPatternCellAdded");
	}

	@Override
	public void onPatternDetected(List<PatternCell> pattern) {
		Log.d(tag, "onPatternDetected");
		// List equality compares cells pairwise in order, so the same cells drawn in a different
		// order do not match.
		if (pattern.equals(savedPattern)) {
			patternView.setDisplayMode(PatternDisplayMode.Green2);
			Intent intent = new Intent(GestureLoginActivity.this,
					MainActivity.class);
			startActivity(intent);
			MsApplication.loggedIn = true;
			// 密码输入正确后将错误时间和错误次数清0;
			SharedPreferences.Editor editor = prefs.edit();
			// Zeroes the login count along with errTimePref and errDataTimePref, so the next
			// attempt starts with all maxErrCount tries.
			editor.putInt(errLoginTimePref, 0);
			editor.putInt(errTimePref, 0);
			editor.putLong(errDataTimePref, 0);
			editor.commit();
			finish();
		} else {
			errCount += 1;
			onWrongPattern();
		}
	}

}
