/*
 * Launches the activity the manifest names for the launcher, waits for it to start its next
 * screen, builds that one, and prints both names. It asserts nothing beyond reaching a second
 * screen within waitFor's time limit.
 */
package norvitix.rakhiapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/**
 * The start command (README): launches the manifest's MAIN/LAUNCHER activity as a launcher would,
 * follows the screens it opens, and reports the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		StubServer.start();
		Intent intent = Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
		Activity launched = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		System.out.println("Launched: " + launched.getClass().getSimpleName());
		// The launched screen may start the next one later, from a delayed or background task, so
		// the main looper is run until an intent is queued. peek leaves that intent for
		// getNextStartedActivity.
		Screens.waitFor(() -> shadowOf(launched).peekNextStartedActivity() != null);
		intent = shadowOf(launched).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		System.out.println("Reached: " + screen.getClass().getSimpleName());
	}
}
