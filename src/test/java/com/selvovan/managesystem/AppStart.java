/*
 * Walks the app screen by screen under Robolectric. It starts the server through Flow, builds
 * LaunchActivity, prints each screen's class name and texts, advances the main looper and builds
 * the next activity that screen started. The loop ends when a screen starts nothing, and then the
 * server is stopped.
 */
package com.selvovan.managesystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selvovan.managesystem.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (README): the shop server stand-in and the app under Robolectric from the
 * launcher activity, printing each screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Flow.server();
		Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		while (screen != null) {
			System.out.println("== " + screen.getClass().getSimpleName() + ": " + Flow.texts(screen));
			// Idling three seconds of main looper time lets posts delayed up to that long run,
			// such as the 3000 ms pay status poll.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next == null) {
				break;
			}
			Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			screen = Robolectric.buildActivity(cls, next).setup().get();
		}
		Flow.server.stop();
	}
}
