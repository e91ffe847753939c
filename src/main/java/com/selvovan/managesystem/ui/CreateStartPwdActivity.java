/*
 * Creates or changes the gesture start password through a small state machine driven by
 * onPatternDetected. initView picks the starting state from whether a pattern is saved, and
 * restores the stored error count and lock time. checkOldPattern verifies the old pattern, counts
 * failures in preferences, and starts a lock once maxErrCount is reached. A new pattern must be
 * drawn the same way twice. Only then is it saved, gesture login switched on and every error
 * record reset. Delayed follow-up steps are posted as numbered messages to CreateStartPwdHandler.
 */
package com.selvovan.managesystem.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.beehook.managesystem.view.LockPatternView;
import com.beehook.managesystem.view.PatternCell;
import com.beehook.managesystem.view.PatternDisplayMode;
import com.beehook.managesystem.view.PatternListener;

import java.util.List;

/**
 * 创建或更改手势启动密码: 已有密码时先输入原密码, 再把新图案绘制两次。
 * state: 1 输入原密码, 5 绘制新密码, 6 再次绘制确认。
 */
public class CreateStartPwdActivity extends BaseActivity implements
		PatternListener {
	String logTag = "CreateStartPwdActivity";
	LockPatternView pwdController;
	/**
	 * Starts at 5 for a new password; initView changes it to 1 when a pattern is already saved.
	 */
	int state = 5;
	long remainMinutes;
	/** 输错次数过多后锁定 10 分钟 */
	long lockDurationMs = 600000;
	/**
	 * Time the lock began, from System.currentTimeMillis, or 0 when there is none. It is stored in
	 * preferences so it outlives the screen.
	 */
	long lockStartTime;
	/**
	 * Wrong old-pattern attempts, stored under errTimePref so they add up across visits.
	 */
	int errorCount;
	SharedPreferences prefs;
	/**
	 * Created with this activity; the drawing steps post messages 2, 6, 11 and 12 to it.
	 */
	Handler timerHandler = new CreateStartPwdHandler(this);
	TextView tipText;
	private String savedPassword;
	private List<PatternCell> firstPattern;

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		setContentView(R.layout.create_start_pwd_layout);
		prefs = getSharedPreferences(GestureLoginActivity.lockPrefsName, MODE_PRIVATE);
		// Read once here; the value is not reread while this screen is open.
		savedPassword = prefs.getString(GestureLoginActivity.lockKeyPref, "");
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		tipText = (TextView) findViewById(R.id.tv_tiptext);
		pwdController = (LockPatternView) findViewById(R.id.lp_pwd);
		pwdController.setOnPatternListener(this);
		// getString returns the empty default when nothing is saved, and that selects the create
		// path.
		if ("".equals(savedPassword)) {
			topBar.setTitle("创建启动密码");
			tipText.setText("请绘制您的启动密码");
		} else {
			topBar.setTitle("更改启动密码");
			state = 1;
			tipText.setText("请输入您的启动密码");
			// Both values come from earlier visits. A stored lock start above 0 means a lock may
			// still be running.
			errorCount = prefs.getInt(GestureLoginActivity.errTimePref, 0);
			lockStartTime = prefs.getLong(GestureLoginActivity.errDataTimePref, 0);
			// 上次锁定还没结束时继续倒计时
			if (lockStartTime > 0) {
				timerHandler.sendEmptyMessage(11);
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	private void showError(String text) {
		pwdController.setDisplayMode(PatternDisplayMode.Wrong);
		tipText.setTextColor(getResources().getColor(R.color.red));
		tipText.setText(text);
	}

	private void checkOldPattern(List<PatternCell> pattern) {
		SharedPreferences.Editor editor = prefs.edit();
		// The patterns are compared as cell lists, after the saved text is converted back with
		// stringToPattern.
		if (pattern.equals(LockPatternView.stringToPattern(savedPassword))) {
			// A correct old pattern clears the stored error count before the new pattern is asked
			// for.
			errorCount = 0;
			editor.putInt(GestureLoginActivity.errTimePref, errorCount);
			editor.commit();
			tipText.setTextColor(getResources().getColor(R.color.unlock_gesture_defalut));
			tipText.setText("请绘制新的启动密码");
			timerHandler.sendEmptyMessageDelayed(12, 500);
			return;
		}
		errorCount++;
		editor.putInt(GestureLoginActivity.errTimePref, errorCount);
		// With errorCount 2 the tip says maxErrCount minus 2 tries remain. Reaching maxErrCount
		// stores the lock start instead.
		if (errorCount >= GestureLoginActivity.maxErrCount) {
			// 锁定输入, CreateStartPwdHandler 每秒检查一次是否解锁
			lockStartTime = System.currentTimeMillis();
			editor.putLong(GestureLoginActivity.errDataTimePref, lockStartTime);
			editor.commit();
			// The lock path shows the wrong-pattern display with no tip text.
			showError("");
			timerHandler.sendEmptyMessage(11);
		} else {
			editor.commit();
			showError("密码错误，还可以输入" + (GestureLoginActivity.maxErrCount - errorCount) + "次");
		}
		// Posted after every wrong old pattern, whether or not it started a lock.
		timerHandler.sendEmptyMessageDelayed(2, 1500);
	}

	@Override
	public void onPatternDetected(List<PatternCell> pattern) {
		Log.d(logTag, "onPatternDetected state " + state);
		if (state == 1) {
			checkOldPattern(pattern);
		} else if (state == 5) {
			// For example, a three-cell pattern is refused and state stays at 5.
			if (pattern.size() < 4) {
				showError("至少连接4个点，请重新绘制");
				timerHandler.sendEmptyMessageDelayed(2, 1500);
			} else {
				// The first drawing is held only in memory; nothing is saved until the second one
				// matches it.
				firstPattern = pattern;
				state = 6;
				tipText.setTextColor(getResources().getColor(R.color.unlock_gesture_defalut));
				tipText.setText("请再次绘制启动密码");
				timerHandler.sendEmptyMessageDelayed(2, 500);
			}
		} else if (state == 6) {
			// On a mismatch nothing is written to preferences.
			if (pattern.equals(firstPattern)) {
				// 保存密码并开启手势登录, 错误记录清零
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(GestureLoginActivity.lockKeyPref, LockPatternView.patternToString(pattern));
				editor.putBoolean(GestureLoginActivity.isLockPref, true);
				editor.putInt(GestureLoginActivity.errTimePref, 0);
				editor.putLong(GestureLoginActivity.errDataTimePref, 0);
				// 新密码可以重新尝试手势登录
				editor.putInt(GestureLoginActivity.errLoginTimePref, 0);
				editor.commit();
				pwdController.setDisplayMode(PatternDisplayMode.Green2);
				pwdController.disableInput();
				tipText.setText("启动密码设置成功");
				// The result is set now, so it is already in place whenever the screen finishes.
				setResult(LoginSettingActivity.createPwdResultCode);
				timerHandler.sendEmptyMessageDelayed(6, 1000);
			} else {
				showError("两次绘制的密码不一致，请重新绘制");
				timerHandler.sendEmptyMessageDelayed(12, 1500);
			}
		}
	}

	@Override
	public void onPatternStart() {
		Log.d(logTag, "onPatternStart");
	}

	@Override
	public void onPatternCleared() {
		Log.d(logTag, "onPatternCleared");
	}

	@Override
	public void onPatternCellAdded(List<PatternCell> pattern) {
		Log.d(logTag, "onPatternCellAdded");
	}

	@Override
	protected void onDestroy() {
		// 停止锁定倒计时
		timerHandler.removeMessages(11);
		super.onDestroy();
	}
}
