/*
 * Shared helpers for the Robolectric UI tests. One in-process ShopServer is started lazily on a
 * free port, and the app's API settings are pointed at it. Each call to shop() then registers a
 * fresh, logged-in shop on that server. Tests drive screens, poll the main looper with waitFor()
 * until server replies have been handled, follow a screen to the one it started with next(), and
 * read what a screen shows with texts(). The server and the shop counter are static, so every test
 * in the JVM shares them.
 */
package com.selvovan.managesystem;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovan.managesystem.common.ApiUrls;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Test helpers: the in-process shop server, waiting for replies, following the app's screens. */
public class Flow {

	/**
	 * Null until the first call to server(); after that it holds the one server all tests read
	 * tenant tables from.
	 */
	public static ShopServer server;

	/** starts the shop server once per test JVM and points the app at it */
	public static ShopServer server() throws Exception {
		if (server == null) {
			server = new ShopServer();
			// Port 0 lets the system choose a free port. The returned base URL is used for both
			// ApiUrls settings.
			String url = server.start(0);
			ApiUrls.setServer(url, url);
		}
		return server;
	}

	/**
	 * Never reset, so every shop made in this JVM gets a different user name.
	 */
	private static int shops;

	/**
	 * a new shop account on the server (set-up finished unless percent says otherwise), logged in:
	 * its token stands where the app keeps it. Returns the user name (password "123456").
	 */
	public static String shop(int percent) throws Exception {
		server();
		// The fixed prefix plus a four-digit, zero-padded counter: the third call gives
		// 13800000003.
		String user = "1380000" + String.format("%04d", ++shops);
		String token = server.newShop(user, com.selvovan.managesystem.util.Md5Util.md5("123456"), percent);
		android.preference.PreferenceManager.getDefaultSharedPreferences(
				org.robolectric.RuntimeEnvironment.getApplication()).edit().putString("token", token).commit();
		return user;
	}

	/** runs the main looper until the condition holds (replies come from other threads) */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Ten-second limit. Each pass sleeps 20 ms so other threads can reply, then runs the
		// main-looper tasks where their callbacks land.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** the screen that `from` started next, created and shown */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		// Compares fully qualified class names, so starting a different screen fails here rather
		// than later, when it is built.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** the texts shown on a screen, in layout order */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// Hidden or gone views are skipped with their whole subtree. Depth-first recursion gives
		// layout order, and empty texts are left out.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0) {
				out.add(t.toString());
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}
}
