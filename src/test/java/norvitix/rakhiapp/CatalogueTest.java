/*
 * Drives the catalogue, item, chocolate and hamper screens under Robolectric and checks what they
 * show and what lands in the basket tables. The helpers read the catalogue's TableLayout. A row
 * starting with a TextView is a category heading; the other rows hold item cells whose ids are
 * item ids. Tests that need item 1 in stock update its row first. The asserted totals follow the
 * seeded prices, such as rakhi 1 at 149.0 and box 1 at 15.0.
 */
package norvitix.rakhiapp;

import static norvitix.rakhiapp.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import norvitix.rakhiapp.activity.*;
import norvitix.rakhiapp.database.GridItem;
import norvitix.rakhiapp.database.RakhiApp;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
	@BeforeClass
	public static void imageHost() throws Exception {
		StubServer.start();
	}

	/**
	 * Collects each category heading's text in table order.
	 */
	static List<String> titles(MainActivity catalogue) {
		List<String> titles = new ArrayList<String>();
		TableLayout table = catalogue.findViewById(R.id.tablelayout);
		for (int i = 0; i < table.getChildCount(); i++) {
			View first = ((TableRow) table.getChildAt(i)).getChildAt(0);
			if (first instanceof TextView)
				titles.add(((TextView) first).getText().toString());
		}
		return titles;
	}

	/**
	 * Flattens every non-heading row into one list, so the count covers all categories together.
	 */
	static List<View> cells(MainActivity catalogue) {
		List<View> cells = new ArrayList<View>();
		TableLayout table = catalogue.findViewById(R.id.tablelayout);
		for (int i = 0; i < table.getChildCount(); i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			if (!(row.getChildAt(0) instanceof TextView))
				for (int k = 0; k < row.getChildCount(); k++)
					cells.add(row.getChildAt(k));
		}
		return cells;
	}

	/**
	 * range is a position in the list of the most recent alert dialog, which here is the price
	 * filter.
	 */
	static void choose(int range) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(range);
	}

	/** The catalogue, its cell for item 1 clicked: RakhiQuantity as the app opens it. */
	static RakhiQuantity openItemOne() {
		MainActivity catalogue = start(MainActivity.class);
		// A cell's first child is the image button that opens its item.
		for (View cell : cells(catalogue))
			if (cell.getId() == 1)
				((ViewGroup) cell).getChildAt(0).performClick();
		return next(catalogue, RakhiQuantity.class);
	}

	static void putInStock(String itemId) {
		// Binds the id as a parameter. '0' marks the item in stock, since item 1 is seeded out of
		// stock, as the refusal test shows.
		app().db.getWritableDatabase().execSQL("UPDATE ItemList SET outOfStock='0' WHERE ItemID=?", new Object[] { itemId });
	}

	@Test
	public void catalogueShowsFourCategoriesAndARangeRebuildsThem() throws Exception {
		MainActivity catalogue = start(MainActivity.class);
		assertEquals(List.of("Auspicious Rakhi", "Ethnic Rakhi", "Fancy Rakhi", "Premium Rakhi"), titles(catalogue));
		List<View> cells = cells(catalogue);
		// Twenty-three cells: five in the first category and six in each of the other three.
		assertEquals(5 + 6 + 6 + 6, cells.size());
		View cell = cells.get(0);
		assertTrue(((TextView) cell.findViewById(R.id.price)).getText().toString().startsWith("Rs."));
		assertEquals(View.VISIBLE, cell.findViewById(R.id.txtOutofStock).getVisibility());
		ImageButton image = (ImageButton) ((ViewGroup) cell).getChildAt(0);
		// The image arrives from the stub host asynchronously.
		waitFor(() -> image.getDrawable() != null);

		catalogue.findViewById(R.id.filter).performClick();
		// Range 1 keeps prices above 0 and up to 150. Every heading stays, but only 2 + 6 cells
		// remain.
		choose(1);
		assertEquals(List.of("Auspicious Rakhi", "Ethnic Rakhi", "Fancy Rakhi", "Premium Rakhi"), titles(catalogue));
		for (View c : cells(catalogue)) {
			// substring(3) drops the "Rs." prefix, so "Rs.149.0" gives 149.0.
			float price = Float.parseFloat(((TextView) c.findViewById(R.id.price)).getText().toString().substring(3));
			assertTrue(price > 0 && price <= 150);
		}
		assertEquals(2 + 6, cells(catalogue).size());
	}

	@Test
	public void viewAllOpensTheCategoryGridAndItsFilterNarrowsIt() throws Exception {
		MainActivity catalogue = start(MainActivity.class);
		TableLayout table = catalogue.findViewById(R.id.tablelayout);
		for (int i = 0; i < table.getChildCount(); i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			// A heading row's second child is its view-all control, with the category type as its
			// id; type 1 is chosen here.
			if (row.getChildAt(0) instanceof TextView && row.getChildAt(1).getId() == 1)
				row.getChildAt(1).performClick();
		}
		DisplayAllRakhi grid = next(catalogue, DisplayAllRakhi.class);
		assertEquals("1", RakhiApp.get_session("RakhiType"));
		GridView gridView = grid.findViewById(R.id.gridView1);
		waitFor(() -> gridView.getAdapter() != null);
		assertEquals(28, gridView.getAdapter().getCount());

		// Kept so the wait below can tell when the filter has swapped in a new adapter.
		Object all = gridView.getAdapter();
		grid.findViewById(R.id.filter).performClick();
		// Range 2 leaves 7 + 13 = 20 of the 28 items.
		choose(2);
		waitFor(() -> gridView.getAdapter() != all);
		assertEquals(7 + 13, gridView.getAdapter().getCount());

		grid.findViewById(R.id.filter).performClick();
		choose(5);
		// Range 5 matches nothing. Idling the main looper lets the empty result be shown before
		// the count is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, gridView.getAdapter().getCount());
	}

	@Test
	public void boxChoiceSetsTheTotalAndAnOutOfStockRakhiIsRefused() {
		RakhiQuantity item = openItemOne();
		TextView total = item.findViewById(R.id.totlaprice);
		// 164.0 is rakhi 1 with the default box 1. The Wooden Box (checkBox3) replaces it for
		// 501.0, which is 149.0 + 352.0.
		assertEquals("Rs.164.0", total.getText().toString());
		((CheckBox) item.findViewById(R.id.checkBox3)).setChecked(true);
		assertEquals("Rs.501.0", total.getText().toString());
		assertEquals("Wooden Box", ((TextView) item.findViewById(R.id.txtBoxName)).getText().toString());

		((CheckBox) item.findViewById(R.id.checkBox3)).setChecked(false);
		// Clearing the only ticked box falls back to box 1 and shows the notice instead of leaving
		// no box.
		assertTrue(((CheckBox) item.findViewById(R.id.checkBox1)).isChecked());
		assertEquals("Rs.164.0", total.getText().toString());
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) notice.findViewById(R.id.txtMessage)).getText().toString().startsWith("Selection of box is Mandatory"));

		// Item 1 is still out of stock here, so nothing reaches the basket.
		item.findViewById(R.id.putincart).performClick();
		assertEquals("This Rakhi is out of stock.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
		assertEquals("0", app().db.getCartCount());
	}

	@Test
	public void aRakhiInStockGoesToTheBasketWithItsBoxOrOnToChocolate() {
		putInStock("1");
		RakhiQuantity item = openItemOne();
		((CheckBox) item.findViewById(R.id.checkBox2)).setChecked(true);
		item.findViewById(R.id.putincart).performClick();
		Dialog question = ShadowDialog.getLatestDialog();
		assertEquals("Do you want to add chocolate ?", ((TextView) question.findViewById(R.id.txtMessage)).getText().toString());
		question.findViewById(R.id.btn_cancel).performClick();
		// Index 0 of GetBasketItem holds the basket total; index 1 is the first line.
		LinkedHashMap<String, String> line = app().db.GetBasketItem().get(1);
		assertEquals("1", line.get("rakhiId"));
		assertEquals("2", line.get("boxId"));
		assertEquals("", line.get("chocolateId"));
		// 149.0 for the rakhi plus 264.0 for box 2.
		assertEquals("413.0", app().db.GetBasketItem().get(0).get("total_amount"));
		assertEquals("1", ((TextView) item.findViewById(R.id.txt_cartcount)).getText().toString());

		// A second add, answered OK, moves on to chocolate and keeps the chosen box in the
		// session.
		item.findViewById(R.id.putincart).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		next(item, ChocolateQuantity.class);
		assertEquals("2", RakhiApp.get_session("boxId"));
	}

	@Test
	public void chocolateConfirmationPutsTheLineWithItsChocolateInTheBasket() {
		putInStock("1");
		RakhiQuantity item = openItemOne();
		// Going straight to chocolate leaves the default box 1 with the line.
		item.findViewById(R.id.btn_chocolate).performClick();
		ChocolateQuantity chocolate = next(item, ChocolateQuantity.class);
		((CheckBox) chocolate.findViewById(R.id.checkBox2)).setChecked(true);
		assertEquals("Rs .25.0", ((TextView) chocolate.findViewById(R.id.totlaprice)).getText().toString());
		chocolate.findViewById(R.id.putincart).performClick();
		// Nothing is stored until the confirmation dialog is accepted.
		assertEquals("0", app().db.getCartCount());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		LinkedHashMap<String, String> line = app().db.GetBasketItem().get(1);
		assertEquals("1", line.get("boxId"));
		assertEquals("2", line.get("chocolateId"));
		assertEquals("25.0", line.get("chocolatePrice"));
		// 149.0 + 15.0 + 25.0 = 189.0.
		assertEquals("189.0", app().db.GetBasketItem().get(0).get("total_amount"));

		// After skip, the last RakhiArray entry carries chocolate id 0.
		chocolate.findViewById(R.id.skip).performClick();
		next(chocolate, RakhiCart.class);
		assertEquals(0, app().RakhiArray.get(app().RakhiArray.size() - 1).getChocolateid());
	}

	@Test
	public void aHamperGoesIntoTheBasketAndNoneChosenIsRefused() {
		PrepackActivity hampers = start(PrepackActivity.class);
		((CheckBox) hampers.findViewById(R.id.checkBox3)).setChecked(true);
		// Hamper 3's price shows two decimals, and the basket keeps that text as given.
		assertEquals("Rs. 586.00", ((TextView) hampers.findViewById(R.id.price)).getText().toString());
		hampers.findViewById(R.id.putincart).performClick();
		LinkedHashMap<String, String> line = app().db.GetBasketItem().get(1);
		assertEquals("3", line.get("prepackId"));
		assertEquals("586.00", line.get("prepackPrice"));

		((CheckBox) hampers.findViewById(R.id.checkBox3)).setChecked(false);
		// With no hamper ticked, the add is refused by a toast and skip opens nothing; the count
		// stays at the one hamper added.
		hampers.findViewById(R.id.putincart).performClick();
		assertEquals("Please select Rakhi Hamper", ShadowToast.getTextOfLatestToast());
		hampers.findViewById(R.id.skip).performClick();
		assertNull(shadowOf(hampers).getNextStartedActivity());
		assertEquals("1", app().db.getCartCount());
	}

	@Test
	public void priceRangesExcludeTheLowerBoundAndIncludeTheUpper() {
		// Ranges are (min, max]. From 149 to 150 finds nothing in type 1 but two type 4 items, and
		// 150 to 185 finds one more.
		List<GridItem> upTo149 = app().GetSpecificRakhiItem(0, 149, "1");
		assertEquals(8, upTo149.size());
		assertTrue(app().GetSpecificRakhiItem(149, 150, "1").isEmpty());
		assertEquals(2, app().GetSpecificRakhiItem(149, 150, "4").size());
		assertTrue(app().GetSpecificRakhiItem(150, 185, "4").size() == 1);
	}

	@Test
	public void insertItemRoundsPricesIntoTheTotal() {
		// Arguments run: hamper id and price, rakhi id and price, box id and price, chocolate id
		// and price. Each price is rounded before it joins the total: 149 + 16 + 19 = 184.0, not
		// 183.4.
		app().db.insert_item("", "", "1", "149.4", "1", "15.5", "1", "18.5");
		assertEquals("184.0", app().db.GetBasketItem().get(0).get("total_amount"));
		// 389.6 rounds to 390, so 184 + 390 = 574.0; the line itself keeps its price text
		// unrounded.
		app().db.insert_item("2", "389.6", "", "", "", "", "", "");
		assertEquals("574.0", app().db.GetBasketItem().get(0).get("total_amount"));
		assertEquals("149.4", app().db.GetBasketItem().get(1).get("rakhiPrice"));
	}
}
