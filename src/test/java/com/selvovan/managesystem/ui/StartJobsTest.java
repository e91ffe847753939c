/*
 * Drives the app's start-up screens under Robolectric against the in-process server reached
 * through Flow: launch, gesture unlock, creating and changing a gesture, password login,
 * registration, server switching, and the forced reset after a locked gesture. Each test seeds the
 * "lock" SharedPreferences, builds activities with Robolectric, feeds them touch events or typed
 * text, and advances the paused main looper with idle() so timed UI steps run. It then checks tip
 * texts, toasts, preferences and the next started intent. Before every test, setUp calls
 * Flow.server() and clears the static login flag.
 */
package com.selvovan.managesystem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.beehook.managesystem.view.LockPatternView;
import com.google.gson.JsonObject;
import com.selvovan.managesystem.Flow;
import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.util.Md5Util;
import com.selvovan.managesystem.widget.GestureResetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start, gesture unlock, password login, register, server presets, login settings. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	/**
	 * The app's "lock" preferences. They hold the pattern (lock_key), the isLock switch, the
	 * failure count (err_login_time) and a millisecond time (err_data_time) that the
	 * change-gesture lockout counts from. The field is fetched again in setUp from the current
	 * application.
	 */
	SharedPreferences lock;

	@Before
	public void setUp() throws Exception {
		Flow.server();
		// loggedIn is a static field rather than application state, so it is cleared by hand
		// before each test.
		MsApplication.loggedIn = false;
		lock = RuntimeEnvironment.getApplication().getSharedPreferences("lock", 0);
	}

	static void idle(long ms) {
		// Advances the main looper's clock by ms and runs every task posted or delayed into that
		// span. The tests rely on this for the screens' delayed tip resets, finishes and
		// hand-offs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** draws cells "0".."8" on the screen's LockPatternView with touch events */
	static void draw(Activity a, int id, String cells) {
		// The view must already be laid out, which setup() does. Otherwise the width and height
		// are 0 and every point lands at 0,0.
		LockPatternView v = (LockPatternView) a.findViewById(id);
		float w = v.getWidth() / 3F, h = v.getHeight() / 3F;
		long t = SystemClock.uptimeMillis();
		int action = MotionEvent.ACTION_DOWN;
		float x = 0, y = 0;
		for (char c : cells.toCharArray()) {
			// Digits map row by row to the centres of a 3x3 grid. For a 300x300 view, '5' is
			// column 2, row 1, so x = 2.5*100 = 250 and y = 1.5*100 = 150.
			x = ((c - '0') % 3 + 0.5F) * w;
			y = ((c - '0') / 3 + 0.5F) * h;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
			// Only the first cell is a DOWN; every later cell is a MOVE dragged from it.
			action = MotionEvent.ACTION_MOVE;
		}
		// The UP at the last point ends the pattern. With an empty string it fires at 0,0 with no
		// DOWN before it.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static String nextScreen(Activity a) {
		// getNextStartedActivity consumes the intent, so a second call returns the intent started
		// after it, or null.
		Intent next = shadowOf(a).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	static LoginActivity login() {
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		// Gives LaunchActivity 2.1 s of looper time before Flow.next is asked for the
		// LoginActivity.
		idle(2100);
		return Flow.next(launch, LoginActivity.class);
	}

	static void login(LoginActivity login, String user, String pwd) throws Exception {
		// Clearing toasts first keeps an earlier toast from satisfying the wait below.
		ShadowToast.reset();
		type(login, R.id.login_et_username, user);
		type(login, R.id.login_et_password, pwd);
		// The click handler is called directly with a null view.
		login.login(null);
		// peekNextStartedActivity leaves the intent in place, so the caller can still pop it with
		// nextScreen or getNextStartedActivity.
		Flow.waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null);
	}

	void savePattern(String cells, int fails) {
		// Puts the app into the saved-pattern state with a chosen failure count, without drawing
		// through CreateStartPwdActivity.
		lock.edit().putString("lock_key", cells).putBoolean("isLock", true).putInt("err_login_time", fails).commit();
	}

	@Test
	public void createGestureInSettingsThenUnlockAtLaunch() {
		LoginSettingActivity setting = Robolectric.buildActivity(LoginSettingActivity.class).setup().get();
		// Turning gesture login on while no pattern is saved is refused. Because getBoolean
		// defaults to true here, the assert below passes only if false was actually stored.
		setting.toGesturePwd(null);
		assertEquals("您必须创建手势启动密码，否则此项设置无效", ShadowToast.getTextOfLatestToast());
		assertFalse(lock.getBoolean("isLock", true));

		setting.toCreatePwd(null);
		Intent request = shadowOf(setting).getNextStartedActivity();
		CreateStartPwdActivity create = Robolectric.buildActivity(CreateStartPwdActivity.class, request).setup().get();
		// Draw once, idle 600 ms, then draw the same cells to confirm. The match shows the success
		// tip.
		draw(create, R.id.lp_pwd, "0125");
		idle(600);
		draw(create, R.id.lp_pwd, "0125");
		assertEquals("启动密码设置成功", text(create, R.id.tv_tiptext));
		// After 1.1 s the screen finishes itself. Its result code is then handed to the settings
		// screen by hand, since the two activities were built separately.
		idle(1100);
		assertTrue(create.isFinishing());
		shadowOf(setting).receiveResult(request, shadowOf(create).getResultCode(), null);
		assertEquals("更改启动密码", text(setting, R.id.create_start_pwd_text));

		// With isLock set, a fresh launch goes to the gesture screen, and the right pattern opens
		// MainActivity and sets loggedIn.
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		GestureLoginActivity gesture = Flow.next(launch, GestureLoginActivity.class);
		draw(gesture, R.id.gesture_login_lockview, "0125");
		assertEquals(MainActivity.class.getName(), nextScreen(gesture));
		assertTrue(MsApplication.loggedIn);
	}

	@Test
	public void changeGestureChecksOldPatternLocksAndRefusesMismatch() {
		savePattern("0125", 0);
		CreateStartPwdActivity create = Robolectric.buildActivity(CreateStartPwdActivity.class).setup().get();
		// Five wrong patterns, 1.6 s apart, start the lockout. During it, even the right pattern
		// only repeats the lockout tip.
		for (int i = 0; i < 5; i++) {
			draw(create, R.id.lp_pwd, "0126");
			idle(1600);
		}
		assertEquals("密码错误，请您9分钟后再输入", text(create, R.id.tv_tiptext));
		draw(create, R.id.lp_pwd, "0125");
		assertEquals("密码错误，请您9分钟后再输入", text(create, R.id.tv_tiptext));
		// 10 分钟后重开此页: 锁定已过
		lock.edit().putLong("err_data_time", lock.getLong("err_data_time", 0) - 600000).commit();
		create = Robolectric.buildActivity(CreateStartPwdActivity.class).setup().get();
		assertEquals("请输入您的启动密码", text(create, R.id.tv_tiptext));

		// The right old pattern moves on to drawing a new one. Two cells are refused as too short,
		// and two 4-cell patterns that differ are refused too, so lock_key keeps 0125.
		draw(create, R.id.lp_pwd, "0125");
		assertEquals("请绘制新的启动密码", text(create, R.id.tv_tiptext));
		idle(600);
		draw(create, R.id.lp_pwd, "01");
		assertEquals("至少连接4个点，请重新绘制", text(create, R.id.tv_tiptext));
		idle(1600);
		draw(create, R.id.lp_pwd, "0346");
		idle(600);
		draw(create, R.id.lp_pwd, "0347");
		assertEquals("两次绘制的密码不一致，请重新绘制", text(create, R.id.tv_tiptext));
		assertEquals("0125", lock.getString("lock_key", ""));
	}

	@Test
	public void wrongGestureFiveTimesSendsToPasswordLogin() {
		savePattern("0125", 0);
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		GestureLoginActivity gesture = Flow.next(launch, GestureLoginActivity.class);
		draw(gesture, R.id.gesture_login_lockview, "0126");
		// The tries count down from five, so after one wrong draw four are left.
		assertEquals("密码错误，还可以输入4次", text(gesture, R.id.gesture_login_error_text));
		for (int i = 0; i < 4; i++) {
			idle(1600);
			draw(gesture, R.id.gesture_login_lockview, "0126");
		}
		assertEquals("密码错误次数过多，请点击“使用数字密码登陆”", text(gesture, R.id.gesture_login_error_text));
		// After the fifth failure the right pattern is ignored too, and no screen is started.
		draw(gesture, R.id.gesture_login_lockview, "0125");
		assertNull(nextScreen(gesture));

		// 重启后仍直接进入数字密码登录
		login();

		// Choosing password login switches the gesture off: isLock becomes false and lock_key is
		// emptied.
		gesture.toOtherLogin(null);
		assertEquals(LoginActivity.class.getName(), nextScreen(gesture));
		assertFalse(lock.getBoolean("isLock", true));
		assertEquals("", lock.getString("lock_key", null));
	}

	@Test
	public void passwordLoginSavesAndRoutesBySetupStep() throws Exception {
		String owner = Flow.shop(60);
		LoginActivity login = login();
		type(login, R.id.login_et_username, owner);
		// A user name with no password does nothing: no dialog appears and no screen is started.
		login.login(null);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(nextScreen(login));

		login(login, owner, "111111");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

		// The old token is kept to prove that a successful login stores a new one.
		String oldToken = PreferenceManager.getDefaultSharedPreferences(login).getString("token", "");
		((android.widget.CheckBox) login.findViewById(R.id.login_cb_rememberusername)).setChecked(true);
		login(login, owner, "123456");
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(MemberListActivity.class.getName(), next.getComponent().getClassName());
		// This account goes to MemberListActivity with comefrom 0.
		assertEquals(0, next.getIntExtra("comefrom", -1));
		assertNotEquals(oldToken, PreferenceManager.getDefaultSharedPreferences(login).getString("token", ""));
		assertTrue(MsApplication.getInstance().isAdmin());

		// 员工账号: 非管理员; 记住的用户名已填入
		String boss = Flow.shop(100);
		// A staff row with the MD5 of its password is added under another shop's tenant. The clerk
		// logs in as non-admin and lands on MainActivity.
		JsonObject staff = new JsonObject();
		staff.addProperty("Account", "clerk1");
		staff.addProperty("Password", Md5Util.md5("654321"));
		staff.addProperty("IsFreeze", "0");
		Flow.server.tenant(boss).table("staff").add(staff);
		login = login();
		assertEquals(owner, text(login, R.id.login_et_username));
		login(login, "clerk1", "654321");
		assertEquals(MainActivity.class.getName(), nextScreen(login));
		assertFalse(MsApplication.getInstance().isAdmin());
	}

	@Test
	public void registerHandsNewUserNameToLogin() throws Exception {
		LoginActivity login = login();
		login.register(null);
		Intent request = shadowOf(login).getNextStartedActivity();
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, request).setup().get();
		// Submitting with no phone number is refused with a toast at once.
		reg.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

		String phone = "13900000001";
		type(reg, R.id.edt_phoneNum, phone);
		reg.findViewById(R.id.verifycode).performClick();
		Flow.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
		// The "0" prefix makes the code wrong, so once the passwords match the server answers with
		// the code-error toast.
		type(reg, R.id.edit_verification, "0" + Flow.server.smsCodes.get(phone));
		type(reg, R.id.edt_passwrod1, "abc123");
		type(reg, R.id.edt_password2, "abc124");
		reg.findViewById(R.id.btn_submit).performClick();
		// The password mismatch is reported at once, with no wait, ahead of any code check.
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.edt_password2, "abc123");
		reg.findViewById(R.id.btn_submit).performClick();
		Flow.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(reg, R.id.edit_verification, Flow.server.smsCodes.get(phone));
		reg.findViewById(R.id.btn_submit).performClick();
		Flow.waitFor(reg::isFinishing);
		// The finished screen's result intent is passed back by hand, and it fills the login name
		// with the phone number.
		shadowOf(login).receiveResult(request, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
		assertEquals(phone, text(login, R.id.login_et_username));
		type(login, R.id.login_et_password, "abc123");
		login.login(null);
		Flow.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		// A brand-new account is routed to ShopActivity.
		assertEquals(ShopActivity.class.getName(), nextScreen(login));
	}

	@Test
	public void serverPresetsSwitchAndShowAddress() {
		// The ApiUrls hosts are static, so they are saved here and restored in finally to keep
		// later tests on the original server.
		String server = ApiUrls.serverHost, aux = ApiUrls.auxHost;
		LoginActivity login = login();
		try {
			ApiUrls.ipServerHost = "http://ip.test";
			ApiUrls.innerServerHost = "http://inner.test";
			ApiUrls.outerServerHost = "http://outer.test";
			login.changeIP(null);
			assertEquals("--服务器地址-：http://ip.test", text(login, R.id.server_address_textview));
			login.changeInnerNet(null);
			assertEquals("--服务器地址-：http://inner.test", text(login, R.id.server_address_textview));
			login.changeOutNet(null);
			assertEquals("--服务器地址-：http://outer.test", text(login, R.id.server_address_textview));
			// Switching also rebuilds derived URLs such as LOGIN from the chosen host.
			assertEquals("http://outer.test/api/account/login", ApiUrls.LOGIN);
		} finally {
			ApiUrls.setServer(server, aux);
		}
	}

	@Test
	public void lockedGestureAfterLoginForcesResetAndRestart() throws Exception {
		// 五次手势错误后, 同一进程里重启: 登录页不提示, 数字密码登录后主页才提示重置
		savePattern("0125", 5);
		MsApplication.loggedIn = true;
		LoginActivity login = login();
		assertNull(ShadowDialog.getLatestDialog());
		login(login, Flow.shop(100), "123456");
		MainActivity main = Flow.next(login, MainActivity.class);
		GestureResetDialog dialog = (GestureResetDialog) ShadowDialog.getLatestDialog();
		// The reset dialog appears on MainActivity, and by then the failure count is already back
		// to 0.
		assertEquals(0, lock.getInt("err_login_time", -1));
		// Reset finishes MainActivity and restarts through the application with
		// FLAG_ACTIVITY_CLEAR_TASK. That is why the restart intent is read from the application's
		// shadow.
		dialog.findViewById(R.id.bt_reset).performClick();
		assertTrue(main.isFinishing());
		Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, restart).setup().get();
		Intent toGesture = shadowOf(launch).getNextStartedActivity();
		assertEquals(GestureLoginActivity.class.getName(), toGesture.getComponent().getClassName());
		// The controller is kept so the screen can be paused and resumed later.
		ActivityController<GestureLoginActivity> gesture = Robolectric.buildActivity(GestureLoginActivity.class, toGesture).setup();
		// 重启后的手势页再错五次: 暂停再回来也不提示重置, 次数停在上限
		for (int i = 0; i < 5; i++) {
			draw(gesture.get(), R.id.gesture_login_lockview, "0126");
			idle(1600);
		}
		gesture.pause().resume();
		// The same dialog object proves no new reset prompt was shown.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertEquals(5, lock.getInt("err_login_time", -1));
	}
}
