/*
 * Shared helpers for the Robolectric tests. app casts the running application to RakhiApp, start
 * builds an activity through its full lifecycle, and next starts the activity that a previous
 * screen asked for. texts reads a table row, and waitFor lets background work finish.
 */
package norvitix.rakhiapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import norvitix.rakhiapp.database.RakhiApp;

/** Test helpers: the app, starting screens as the app does, and waiting on background work. */
public class Screens {
	public static RakhiApp app() {
		return (RakhiApp) RuntimeEnvironment.getApplication();
	}

	public static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Starts the screen that from last asked for, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		// getNextStartedActivity removes the intent from the queue, so each started screen can be
		// followed only once. The intent is passed on, so the new screen sees its extras.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The row's shown texts, trimmed, in column order. */
	public static List<String> texts(TableRow row) {
		List<String> texts = new ArrayList<String>();
		for (int k = 0; k < row.getChildCount(); k++)
			if (row.getChildAt(k) instanceof TextView && row.getChildAt(k).getVisibility() == View.VISIBLE)
				texts.add(((TextView) row.getChildAt(k)).getText().toString().trim());
		return texts;
	}

	/** Runs the main looper until the condition holds (background threads go on meanwhile). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of 20 ms, about ten seconds. The real sleep lets other threads run,
		// and idleFor advances the looper clock so delayed main-thread tasks fire.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}
}
