/*
 * Checks that the splash screen opens the login screen only after about two seconds, by advancing
 * the paused main looper's clock in steps.
 */
package com.selvovan.managesystem.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvovan.managesystem.Flow;
import com.selvovan.managesystem.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashOpensLoginAfterTwoSeconds() {
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		// At 1900 ms nothing has started. Another 200 ms brings the total to 2100 ms, past the
		// delay, and the login screen is started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(launch).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		LoginActivity login = Flow.next(launch, LoginActivity.class);
		assertNotNull(login.findViewById(R.id.login_et_username));
		assertNotNull(login.findViewById(R.id.login_et_password));
		assertNotNull(login.findViewById(R.id.login_cb_rememberusername));
	}
}
