/*
 * Checks the cart, its discount codes, line deletion and the checkout path through the gateway. A
 * stub server answers the key request, and a shadow WebView captures the form the payment page
 * posts. fillBasket gives a 514.0 basket (325.0 + 149.0 + 15.0 + 25.0) that most tests start from.
 * The payment test decrypts the posted enc_val with the stub's private key, proving the amount was
 * encrypted with the fetched public key.
 */
package norvitix.rakhiapp;

import static norvitix.rakhiapp.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;

import javax.crypto.Cipher;

import norvitix.rakhiapp.activity.*;
import norvitix.rakhiapp.database.RakhiApp;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CheckoutTest.PostRecordingWebView.class)
public class CheckoutTest {
	/** Robolectric's WebView loads nothing; this one keeps what the page would be posted. */
	@Implements(WebView.class)
	public static class PostRecordingWebView extends ShadowWebView {
		/**
		 * Static, so the test can read them after the activity has posted; postedData turning
		 * non-null signals the post.
		 */
		static String postedUrl, postedData;

		@Implementation
		protected void postUrl(String url, byte[] postData) {
			postedUrl = url;
			postedData = new String(postData, StandardCharsets.UTF_8);
		}
	}

	static PrivateKey gatewayKey;

	@BeforeClass
	public static void gateway() throws Exception {
		// The stub's private key pairs with the public key it hands out as the RSA key.
		gatewayKey = StubServer.start();
	}

	/** A hamper, then rakhi 1 with box 1 and chocolate 2. */
	static void fillBasket() {
		app().db.insert_item("1", "325.00", "", "", "", "", "", "");
		app().db.insert_item("", "", "1", "149.0", "1", "15.0", "2", "25.0");
	}

	static List<String> rows(RakhiCart cart, int table) {
		List<String> rows = new ArrayList<String>();
		TableLayout layout = cart.findViewById(table);
		for (int i = 0; i < layout.getChildCount(); i++)
			rows.add(String.join("|", texts((TableRow) layout.getChildAt(i))) + "|");
		return rows;
	}

	static void applyCode(RakhiCart cart, String code) {
		((EditText) cart.findViewById(R.id.edit_discount)).setText(code);
		cart.findViewById(R.id.btn_discount_check).performClick();
	}

	@Test
	public void cartListsItsLinesWithTotalDiscountAndNet() {
		fillBasket();
		RakhiCart cart = start(RakhiCart.class);
		assertEquals(List.of("Hamper|Silver|Rs-:325.0|", "Rakhi|DR165|Rs-:149.0|", "Box|Simple White Box|Rs-:15.0|",
				"Chocolate|Snikers|Rs-:25.0|"), rows(cart, R.id.tablelayout));
		assertEquals(List.of("Total Amount|Rs.514.0|", "Discount|0%|", "Net Amount|Rs-:514.0|"), rows(cart, R.id.tablelayout2));
		// This is the value PurchaseItem later parses as its item cost.
		assertEquals("514.0", RakhiApp.get_session("netAmount"));

		// from_activity chooses where back from the cart goes.
		RakhiApp.set_session("from_activity", "MainActivity");
		cart.onBackPressed();
		next(cart, MainActivity.class);
	}

	@Test
	public void discountCodesAnswerOrApplyAndTheCodeOutlivesTheReload() {
		fillBasket();
		RakhiCart cart = start(RakhiCart.class);
		applyCode(cart, "");
		assertEquals("Please enter discount code", ShadowToast.getTextOfLatestToast());
		applyCode(cart, "NOCODE");
		assertEquals("Invalid discount code", ShadowToast.getTextOfLatestToast());
		// A lower-case code is accepted. Applying it reloads the cart, and the 0.5 rate halves
		// 514.0 to 257.0.
		applyCode(cart, "dtdcfr");
		RakhiCart reloaded = next(cart, RakhiCart.class);
		assertEquals(List.of("Total Amount|Rs.514.0|", "Discount|50.0%|", "Net Amount|Rs-:257.0|"), rows(reloaded, R.id.tablelayout2));
		assertEquals("257.0", RakhiApp.get_session("netAmount"));
		// A fresh cart shows the same discount, so the code is kept beyond the screen.
		assertEquals(rows(reloaded, R.id.tablelayout2), rows(start(RakhiCart.class), R.id.tablelayout2));
	}

	@Test
	public void deletingALineLowersTheTotalByItsPrices() {
		fillBasket();
		RakhiCart cart = start(RakhiCart.class);
		TableRow rakhi = (TableRow) ((TableLayout) cart.findViewById(R.id.tablelayout)).getChildAt(1);
		// Child 3 of a line's first row is its delete control. Deleting the rakhi removes its box
		// and chocolate rows too, leaving the 325.0 hamper.
		rakhi.getChildAt(3).performClick();
		RakhiCart reloaded = next(cart, RakhiCart.class);
		assertEquals(List.of("Hamper|Silver|Rs-:325.0|"), rows(reloaded, R.id.tablelayout));
		assertEquals("Total Amount|Rs.325.0|", rows(reloaded, R.id.tablelayout2).get(0));
		assertEquals("1", app().db.getCartCount());
	}

	@Test
	public void deletingTheLastLineAfterAPaidOrderClosesTheBasket() {
		// With an earlier order marked Success, deleting the only line of the new basket leaves no
		// open basket and a count of 0.
		app().db.update_transaction_status(OrdersTest.checkedOutOrder(), "Success");
		app().db.insert_item("2", "450.00", "", "", "", "", "", "");
		RakhiCart cart = start(RakhiCart.class);
		((TableRow) ((TableLayout) cart.findViewById(R.id.tablelayout)).getChildAt(0)).getChildAt(3).performClick();
		assertNull(app().db.GetColIDOfBasketStatus());
		assertEquals("0", RakhiApp.get_session("cartcount"));
	}

	@Test
	public void buyOnAnEmptyBasketAnswersNoItems() {
		RakhiCart cart = start(RakhiCart.class);
		cart.findViewById(R.id.buy).performClick();
		assertEquals("No items in cart", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(cart).getNextStartedActivity());
	}

	@Test
	public void checkoutPaysTheOrderThroughTheGatewayAndTheStatusPageRecordsIt() throws Exception {
		fillBasket();
		RakhiCart cart = start(RakhiCart.class);
		cart.findViewById(R.id.buy).performClick();
		PurchaseItem checkout = next(cart, PurchaseItem.class);
		// Position 0's charge is 684.0. Position 3's is 350.0, so the total becomes 514.0 + 350.0
		// = 864.0.
		assertEquals("Delivery cost : Rs.684.0", ((TextView) checkout.findViewById(R.id.deliverycost)).getText().toString());
		((Spinner) checkout.findViewById(R.id.spinner)).setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Total : Rs.864.0", ((TextView) checkout.findViewById(R.id.totalcost)).getText().toString());

		checkout.findViewById(R.id.paybutton).performClick();
		String basket = app().db.GetColIDOfBasketStatus();
		assertEquals("350.0", RakhiApp.get_session("deliveryCost"));
		assertEquals("864.0", RakhiApp.get_session("orderAmount"));
		assertEquals(basket, RakhiApp.get_session("orderId"));
		// peek leaves the intent in place for getNextStartedActivity to take.
		waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
		Intent payment = shadowOf(checkout).getNextStartedActivity();
		assertEquals("864.0", payment.getStringExtra("amount"));
		assertEquals(basket, payment.getStringExtra("order_id"));

		// The captured intent is replayed into a WebViewActivity, whose post lands in
		// PostRecordingWebView.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, payment).setup().get();
		waitFor(() -> PostRecordingWebView.postedData != null);
		String encVal = null;
		// enc_val is URL-encoded in the body, so it is decoded before the Base64 step.
		for (String pair : PostRecordingWebView.postedData.split("&"))
			if (pair.startsWith("enc_val="))
				encVal = URLDecoder.decode(pair.substring(8), "UTF-8");
		assertTrue(PostRecordingWebView.postedData.contains("order_id=" + basket + "&"));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, gatewayKey);
		// The MIME decoder also tolerates line breaks in the Base64 text.
		assertEquals("amount=864.0&currency=INR", new String(cipher.doFinal(Base64.getMimeDecoder().decode(encVal)), "UTF-8"));

		WebView webView = page.findViewById(R.id.webview);
		Object htmlOut = shadowOf(webView).getJavascriptInterface("HTMLOUT");
		Method processHTML = htmlOut.getClass().getMethod("processHTML", String.class);
		// getMethod finds only public methods; setAccessible lets invoke reach one on a class that
		// may not be public.
		processHTML.setAccessible(true);
		// A page containing Transaction Success is what marks the order status Success.
		processHTML.invoke(htmlOut, "<head><body>Transaction Success</body></head>");
		assertEquals("Success", RakhiApp.get_session("orderStatus"));
		LinkedHashMap<String, String> order = app().db.get_tracking_details(basket);
		assertEquals("864.0", order.get("OrderAmount"));
		assertEquals("350.0", order.get("ShippingCharges"));
		assertEquals("", order.get("TrackingNo"));
		// The order stays the open basket until the gateway's payment push marks it.
		assertTrue(app().db.GetMyOrderList().isEmpty());
	}

	@Test
	public void withoutAKeyTheGatewayIsBusy() throws Exception {
		// No enc extra, as after a failed key fetch, so the page reports the gateway busy.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
				new Intent(app(), WebViewActivity.class).putExtra("amount", "100.0").putExtra("currency", "INR")).setup().get();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
		assertEquals("Payment gateway is busy.Please try again.",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
		// Back from the busy page records payment as 0.
		page.onBackPressed();
		assertEquals("0", RakhiApp.get_session("payment"));
	}
}
