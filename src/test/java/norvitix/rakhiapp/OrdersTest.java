/*
 * Tests the order flow under Robolectric. checkedOutOrder fills a basket and runs the database and
 * session steps of a checkout. push feeds a push message through the broadcast receiver into
 * RakhiService. The tests then check the database, the session, the notifications and the screens
 * that Screens.start and Screens.next open.
 */
package norvitix.rakhiapp;

import static norvitix.rakhiapp.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import norvitix.rakhiapp.activity.*;
import norvitix.rakhiapp.database.RakhiApp;
import norvitix.rakhiapp.utility.RakhiService;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	/**
	 * Runs once for the class, so that screens which load catalogue images have the local stub
	 * server to reach.
	 */
	@BeforeClass
	public static void imageHost() throws Exception {
		StubServer.start();
	}

	/** A hamper and rakhi 1 with box 1 and chocolate 2, checked out to a country at 350.0. */
	static String checkedOutOrder() {
		CheckoutTest.fillBasket();
		// The basket's order id, read before update_status; the payment test expects this lookup
		// to give null once the order is paid.
		String order = app().db.GetColIDOfBasketStatus();
		// These session values stand in for what the checkout screens leave behind: 864.0 is the
		// 514.0 item total plus 350.0 delivery, the same figures the details dialog shows in
		// myOrdersListsAPaidOrderWithItsDetailsAndTrack.
		RakhiApp.set_session("deliveryCost", "350.0");
		RakhiApp.set_session("orderAmount", "864.0");
		RakhiApp.set_session("orderId", order);
		app().db.update_status();
		return order;
	}

	/** A push as it arrives: broadcast to GcmBroadcastReceiver, which hands it to RakhiService. */
	static void push(String... extras) {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		// Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
		// extras[i + 1].
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		app().sendBroadcast(intent);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Idling the main looper has delivered the broadcast. Robolectric records a started
		// service rather than running it, so the intent is taken back here, checked to target
		// RakhiService, and its handler is run directly on the test thread.
		Intent service = shadowOf(app()).getNextStartedService();
		assertEquals(RakhiService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildIntentService(RakhiService.class, service).handleIntent();
	}

	static List<Notification> notifications() {
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void trackingPushStoresTheNumberAndNotifiesAndTheClearActionCancels() {
		String order = checkedOutOrder();
		// The Flag extra picks the kind of push; this one carries the order and the tracking
		// number to store.
		push("Flag", "tracking", "order_id", order, "tracking_no", "TRK123");
		assertEquals("TRK123", app().db.get_tracking_details(order).get("TrackingNo"));
		assertEquals("TRK123", RakhiApp.get_session("trackingNo"));
		assertEquals(1, notifications().size());
		Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		assertEquals(TrackingActivity.class.getName(), open.getComponent().getClassName());

		// A push with only an action extra and no Flag; afterwards no notification may remain.
		push("action", "norvitix.expoapp.CLEAR_NOTIFICATION");
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void paymentPushMarksTheOrderPaidAndErrorPushesChangeNothing() {
		String order = checkedOutOrder();
		// The GoogleCloudMessaging stub returns these message types unchanged, and neither may
		// record the order or notify. The third push has no message_type, so it reads as an
		// ordinary message.
		push("message_type", "send_error", "Flag", "payment", "order_id", order);
		push("message_type", "deleted_messages", "Flag", "payment", "order_id", order);
		assertTrue(app().GetMyOrderMasterData().isEmpty());
		assertTrue(notifications().isEmpty());

		push("Flag", "payment", "order_id", order);
		assertEquals(order, app().GetMyOrderMasterData().get(0).getOrderid());
		// Paying moves the order out of the basket, so no basket order id is left.
		assertNull(app().db.GetColIDOfBasketStatus());
	}

	@Test
	public void myOrdersListsAPaidOrderWithItsDetailsAndTrack() {
		String order = checkedOutOrder();
		app().db.update_transaction_status(order, "Success");
		RakhiStatus orders = start(RakhiStatus.class);
		TableRow row = (TableRow) ((TableLayout) orders.findViewById(R.id.tablelayout)).getChildAt(0);
		// Because Button extends TextView, texts also keeps the Details button's label as the
		// row's last entry.
		assertEquals(List.of(RakhiApp.get_current_date(), "Success", "Rs. 864.0", "Details"), texts(row));

		// The Details button's view id is the order id, so the order id must parse as an int.
		row.findViewById(Integer.parseInt(order)).performClick();
		Dialog details = ShadowDialog.getLatestDialog();
		TableLayout lines = details.findViewById(R.id.tablelayout);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < lines.getChildCount(); i++)
			names.add(texts((TableRow) lines.getChildAt(i)).get(0));
		assertEquals(List.of("Silver", "DR165", "Snikker", "Simple White Box"), names);
		assertEquals("514.0", ((TextView) details.findViewById(R.id.txt_totalAmount)).getText().toString());
		assertEquals("0%", ((TextView) details.findViewById(R.id.txt_discount)).getText().toString());
		assertEquals("350.0", ((TextView) details.findViewById(R.id.txt_shippingCharges)).getText().toString());
		assertEquals("864.0", ((TextView) details.findViewById(R.id.txt_netAmount)).getText().toString());
		assertEquals(View.GONE, details.findViewById(R.id.track).getVisibility());

		app().db.update_tracking_id(order, "TRK123");
		row.findViewById(Integer.parseInt(order)).performClick();
		// The second click opens a new dialog, so the track button is read from the latest dialog
		// and not from details.
		Button track = ShadowDialog.getLatestDialog().findViewById(R.id.track);
		assertEquals(View.VISIBLE, track.getVisibility());
		track.performClick();
		TrackingActivity tracking = next(orders, TrackingActivity.class);
		assertEquals("Tracking ID : TRK123", ((TextView) tracking.findViewById(R.id.txtReady)).getText().toString());
		// The tracking page URL must carry the number as its strCnno query value.
		assertTrue(shadowOf((WebView) tracking.findViewById(R.id.webview)).getLastLoadedUrl().contains("strCnno=TRK123&"));
		tracking.onBackPressed();
		next(tracking, RakhiStatus.class);

		orders.onBackPressed();
		next(orders, FirstPage.class);
	}

	@Test
	public void termsSupportAndContactOpenAndGoWhereTheCodeSays() throws Exception {
		TermsActivity terms = start(TermsActivity.class);
		assertEquals("file:///android_asset/terms.htm", shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
		// Also checks that the asset the WebView points at exists and holds the terms text.
		assertTrue(new String(app().getAssets().open("terms.htm").readAllBytes()).contains("Terms and Conditions"));
		terms.findViewById(R.id.img_cart).performClick();
		next(terms, RakhiCart.class);
		// The value stored by the terms screen's cart button is asserted as written:
		// SupportActivity.
		assertEquals("SupportActivity", RakhiApp.get_session("from_activity"));
		// No assertion follows; the click only has to run without throwing.
		start(TermsActivity.class).findViewById(R.id.simpayname).performClick();

		SupportActivity support = start(SupportActivity.class);
		support.findViewById(R.id.img_cart).performClick();
		next(support, RakhiCart.class).onBackPressed();
		support = start(SupportActivity.class);
		support.onBackPressed();
		next(support, FirstPage.class);

		assertNotNull(start(ContactUs.class).findViewById(android.R.id.content));
	}
}
