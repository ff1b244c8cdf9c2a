/*
 * Covers the launch path. The splash registers for pushes once and opens FirstPage on a touch.
 * FirstPage shows its notice and ClickActivity only on the first launch, and its menu and images
 * open their screens. Session values persist across the activities started within a test, which
 * the second launches rely on.
 */
package norvitix.rakhiapp;

import static norvitix.rakhiapp.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import norvitix.rakhiapp.activity.*;
import norvitix.rakhiapp.database.RakhiApp;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void splashRegistersOnceAndOpensFirstPageAtATouch() throws Exception {
		SplashScreen splash = start(SplashScreen.class);
		// Registration runs on a worker thread, so the test waits for regid instead of reading it
		// at once.
		waitFor(() -> app().regid.length() > 0);
		String stored = RakhiApp.get_session("regid");
		assertEquals(app().regid, stored);

		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		waitFor(() -> splash.isFinishing());
		FirstPage home = next(splash, FirstPage.class);
		assertEquals("0", ((TextView) home.findViewById(R.id.txt_cartcount)).getText().toString());

		// With an id stored, neither the splash nor the home screen asks again.
		start(SplashScreen.class);
		start(FirstPage.class);
		// Gives any registration thread that might start time to run before the id is compared.
		Thread.sleep(200);
		assertEquals(stored, app().regid);
		assertEquals(stored, RakhiApp.get_session("regid"));
	}

	@Test
	public void homeShowsNoticeAndOpensClickActivityOnFirstLaunchOnly() {
		FirstPage home = start(FirstPage.class);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		// OK closes the notice, and the first-launch path then opens ClickActivity.
		notice.findViewById(R.id.btn_ok).performClick();
		assertFalse(notice.isShowing());
		next(home, ClickActivity.class);

		// A second start opens nothing, and back finishes the home screen.
		FirstPage again = start(FirstPage.class);
		assertNull(shadowOf(again).getNextStartedActivity());
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}

	@Test
	public void homeMenuImagesAndCartOpenTheirScreens() {
		// Marks the first launch as past, so each FirstPage below starts only the screen its click
		// opens.
		RakhiApp.set_session("click", "1");
		Object[][] menu = { { "My Orders", RakhiStatus.class }, { "Terms and Conditions", TermsActivity.class },
				{ "Call Support", SupportActivity.class } };
		for (Object[] item : menu) {
			FirstPage home = start(FirstPage.class);
			// Each item is found by its title and fired through the popup's own listener.
			home.findViewById(R.id.simpayname).performClick();
			PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
			for (int i = 0; i < popup.getMenu().size(); i++)
				if (popup.getMenu().getItem(i).getTitle().equals(item[0]))
					shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
			next(home, (Class<? extends android.app.Activity>) item[1]);
			// Menu items finish the home screen; the image and cart clicks below are not checked
			// for that.
			assertTrue(home.isFinishing());
		}
		int[] views = { R.id.imgSetofrakhi, R.id.imgCombopack, R.id.img_cart };
		Class<?>[] screens = { PrepackActivity.class, MainActivity.class, RakhiCart.class };
		for (int i = 0; i < views.length; i++) {
			FirstPage home = start(FirstPage.class);
			home.findViewById(views[i]).performClick();
			next(home, (Class<? extends android.app.Activity>) screens[i]);
		}
		// The cart, opened last, records FirstPage as where it was opened from.
		assertEquals("FirstPage", RakhiApp.get_session("from_activity"));
	}
}
