/*
 * UI tests of the main screen and the jobs reached from it: tile pages and the screens they open,
 * notices, sharing, pressing back twice to exit, feedback, about and help. Each test creates a
 * fresh logged-in shop and builds MainActivity for it. Results that come from the in-process
 * server are awaited with Flow.waitFor. Timed behaviour is driven by advancing the paused main
 * looper's clock by set amounts.
 */
package com.selvovan.managesystem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.beehook.managesystem.view.PageControlView;
import com.beehook.managesystem.view.ScrollLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovan.managesystem.Flow;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.widget.ShareDialog;
import com.selvovan.managesystem.widget.TopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Main screen and general jobs. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

	private String user;
	private MainActivity main;

	@Before
	public void openMain() throws Exception {
		user = Flow.shop(100);
		// Built after the shop exists, so the main screen loads with that shop's token.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * A synthetic gesture dispatched straight to the view: down at fromX, one move to toX 50 ms
	 * later, and up there at 100 ms, all at y 50.
	 */
	private static void swipe(View v, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 50, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void mainTilesPageAndEachOpensItsScreen() {
		ScrollLayout pages = (ScrollLayout) main.findViewById(R.id.ScrollLayout);
		PageControlView dots = (PageControlView) main.findViewById(R.id.pageControl);
		assertEquals(2, pages.getChildCount());
		assertEquals(2, dots.getChildCount());
		// Swiping from near the right edge to near the left moves to page 1. The dots then show it
		// at full alpha and dim the other to 0.3.
		swipe(pages, pages.getWidth() - 10, 10);
		assertEquals(1, pages.getCurrentScreen());
		assertEquals(1f, dots.getChildAt(1).getAlpha(), 0);
		assertEquals(0.3f, dots.getChildAt(0).getAlpha(), 0.01);

		List<String> titles = new ArrayList<>();
		for (int p = 0; p < pages.getChildCount(); p++) {
			GridView grid = (GridView) pages.getChildAt(p);
			for (int i = 0; i < grid.getCount(); i++) {
				View cell = grid.getAdapter().getView(i, null, grid);
				String title = ((TextView) cell.findViewById(R.id.nameView)).getText().toString();
				titles.add(title);
				// Tiles are clicked in turn and each started intent is consumed, so every check
				// sees only its own tile's. The share tile starts nothing and shows a dialog
				// instead.
				grid.performItemClick(cell, i, i);
				Intent started = shadowOf(main).getNextStartedActivity();
				if ("分享".equals(title)) {
					assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
				} else {
					assertNotNull(title, started);
					// resolveActivity also confirms that the target screen is declared in the
					// manifest, not just named.
					assertNotNull(title, RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
				}
			}
		}
		assertEquals(Arrays.asList("会员办卡", "会员存款", "商品消费", "会员档案", "积分兑换", "挂失管理", "会员换卡", "会员延期",
				"会员退款", "统计报表", "消费查询", "消费明细", "分享", "会员充次", "计次消费"), titles);
	}

	@Test
	public void noticesListedOpenedAndRedDotCleared() throws Exception {
		Flow.server.tenant(user).table("members").add(JsonParser.parseString(
				"{MemberName:'张三',MemberCard:'1001',MemberCarEndDate:'" + LocalDate.now() + "'}").getAsJsonObject());
		// Rebuilt after seeding, because the screen built in openMain loaded its notices before
		// this member existed.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.div_msg_notic_list);
		Flow.waitFor(() -> list.getAdapter() != null && list.getCount() == 1);
		String row = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.list_title)).getText().toString();
		assertTrue(row, row.startsWith("[到期提醒]") && row.contains("张三"));
		View hint = main.findViewById(R.id.div_main_notic_hint);
		assertEquals(View.VISIBLE, hint.getVisibility());
		// Tapping a notice opens the notice web page, but the red dot stays until the notice
		// button is used.
		list.performItemClick(list, 0, 0);
		NoticActivity notice = Flow.next(main, NoticActivity.class);
		assertEquals(ApiUrls.noticeUrl, shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadedUrl());

		View dot = main.findViewById(R.id.notice_red_dot);
		assertEquals(View.VISIBLE, dot.getVisibility());
		main.findViewById(R.id.div_main_notic_btn).performClick();
		Flow.next(main, NoticActivity.class);
		// Opening notices through the button clears both dot and hint. A newly built main screen
		// also keeps the dot hidden, so the cleared state outlives this activity.
		assertFalse(dot.isShown());
		assertEquals(View.GONE, hint.getVisibility());
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, again.findViewById(R.id.notice_red_dot).getVisibility());
	}

	@Test
	public void shareDialogPlatformsAnswerNotInstalled() throws Exception {
		// Messages are paired by index with the buttons. No platform app is present here, so each
		// click closes the dialog and ends in that platform's failure toast.
		String[] expected = {"没有下载安装新浪微薄客户端，请安装", "未安装微信客户端", "分享失败"};
		int[] buttons = {R.id.xinlang, R.id.wx, R.id.qq};
		for (int i = 0; i < buttons.length; i++) {
			main.showShareDialog();
			ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
			dialog.findViewById(buttons[i]).performClick();
			assertFalse(dialog.isShowing());
			String text = expected[i];
			// The toast may come later from a callback, so it is awaited rather than read at once.
			Flow.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		}
	}

	@Test
	public void backTwiceWithinTheWindowLeaves() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
		// 1600 ms is past the exit window, so the next press counts as a first press again. Only
		// the press right after it finishes the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}

	@Test
	public void feedbackRefusesEmptyTextAndIsStored() throws Exception {
		main.toFeedback(null);
		FeedBackActivity feedback = Flow.next(main, FeedBackActivity.class);
		EditText content = (EditText) feedback.findViewById(R.id.commit_feedback_content);
		EditText contact = (EditText) feedback.findViewById(R.id.commit_contact);
		// Text of spaces is refused like empty text, for both content and contact.
		content.setText("  ");
		contact.setText("13900000001");
		feedback.commit(null);
		assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast());
		content.setText("希望增加导出功能");
		contact.setText(" ");
		feedback.commit(null);
		assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
		// Neither refused attempt reached the server.
		assertTrue(Flow.server.tenant(user).table("feedback").isEmpty());

		contact.setText("13900000001");
		feedback.commit(null);
		Flow.waitFor(feedback::isFinishing);
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
		JsonObject sent = Flow.server.tenant(user).table("feedback").get(0);
		assertEquals("希望增加导出功能", sent.get("Content").getAsString());
		assertEquals("13900000001", sent.get("ContactWay").getAsString());
	}

	@Test
	public void aboutShowsVersion() {
		main.toSetting(null);
		SettingActivity setting = Flow.next(main, SettingActivity.class);
		setting.toAbout(null);
		AboutActivity about = Flow.next(setting, AboutActivity.class);
		String version = ((TextView) about.findViewById(R.id.ling_shou_yin_ban_text_version_about)).getText().toString();
		// The version text ends with V1.0 and has no leading label.
		assertTrue(version, version.endsWith("V1.0") && !version.startsWith("版本"));
	}

	@Test
	public void helpPageLoadsFromServerWithTimeoutAndBack() throws Exception {
		main.toSetting(null);
		SettingActivity setting = Flow.next(main, SettingActivity.class);
		setting.toHelp(null);
		HelpActivity help = Flow.next(setting, HelpActivity.class);
		WebView web = (WebView) help.findViewById(R.id.webViewHelp);
		assertEquals(ApiUrls.HELP_URL, shadowOf(web).getLastLoadedUrl());
		// The shadow WebView fires no page events, so the test calls the client's callbacks itself
		// to show and then dismiss the loading dialog.
		shadowOf(web).getWebViewClient().onPageStarted(web, ApiUrls.HELP_URL, null);
		assertTrue(help.dialog.isShowing());
		shadowOf(web).getWebViewClient().onPageFinished(web, ApiUrls.HELP_URL);
		// After the page finishes, the dialog is still shown at 1400 ms and gone by 1600 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertTrue(help.dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(help.dialog.isShowing());
		((TopBarLayout) help.findViewById(R.id.main_top_bar_layout)).getLeftButton().performClick();
		// The top bar's left button closes the help screen.
		assertTrue(help.isFinishing());
	}
}
