/*
 * Displays the shopping cart read from the app database: entry 0 of the basket list carries the
 * cart totals and the stored discount, and each later entry becomes one or more table rows. A
 * summary table shows the total, the discount and the net amount, and the net amount is also saved
 * in the session under "netAmount". Entering a discount code checks it against discArray, records
 * it through the database and restarts the activity, so onCreate rebuilds every row with the
 * discount applied. Deleting an item likewise relaunches the cart, and Back and Buy both finish
 * this screen before starting the next one.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import norvitix.rakhiapp.database.RakhiApp;

public class RakhiCart extends Activity {

	TextView ItemList, TotalPrice, txt_rakhi, txt_express, txt_cartcount;
	TableLayout StaticTableLayout, StaticTableLayout2;
	ImageButton Back;
	Button Buy, btn_check;

	EditText edit_discount;

	ImageView img_cart;

	Typeface typeFace;

	/**
	 * Shared by every item row: full width and a fixed height of 100 pixels.
	 */
	TableLayout.LayoutParams RowParams = new TableLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, 100);
	/**
	 * One instance with weight 0.1f is reused for all text views, so the columns of each row share
	 * the width evenly.
	 */
	TableRow.LayoutParams buttonparam = new TableRow.LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.1f);

	ArrayList<LinkedHashMap<String, String>> cartArray;
	int i = 0;
	float floatNetAmount;
	Integer TotalItemsinCart;

	TableRow discountRow, netAmountRow;

	Context context = this;

	/**
	 * Index 0 is empty, so the ids stored in the database index these arrays starting at 1.
	 */
	String prepackArray[] = { "", "Silver", "Gold", "Platinum", "Diamond" };
	String boxArray[] = { "", "Simple White Box", "Gold Paper Box",
			"Wooden Box", "Ethnic Box" };
	String chocolateArray[] = { "", "Kitkat", "Snikers" };

	LinearLayout linearDiscount;

	/**
	 * The only accepted discount codes; they also serve as keys into RakhiApp.hm_disc for the
	 * discount rate.
	 */
	String discArray[] = { "DTDCFR", "KLIKFR" };

	String validString = "";
	String str_discount = "", str_disc_flag = "";
	/**
	 * Gates the "3" branch of add_discount, which saves the code and reloads the screen.
	 */
	Boolean discount_flag = true;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rakhicart);

		// Asks the application to fetch a registration id when none has been stored yet.
		if (((RakhiApp) getApplication()).regid.length() == 0) {
			((RakhiApp) getApplication()).getRegistrationGCMID();
		}

		edit_discount = (EditText) findViewById(R.id.edit_discount);

		txt_rakhi = (TextView) findViewById(R.id.txt_rakhi);
		RakhiApp.set_header_font(context, txt_rakhi);

		txt_express = (TextView) findViewById(R.id.txt_express);
		RakhiApp.set_header_font(context, txt_express);

		img_cart = (ImageView) findViewById(R.id.img_cart);
		img_cart.setVisibility(View.GONE);

		txt_cartcount = (TextView) findViewById(R.id.txt_cartcount);
		txt_cartcount.setVisibility(View.GONE);

		typeFace = Typeface.createFromAsset(getAssets(), "Monda-Regular.ttf");

		ItemList = (TextView) findViewById(R.id.itemlist);
		TotalPrice = (TextView) findViewById(R.id.totalprice);
		StaticTableLayout = (TableLayout) findViewById(R.id.tablelayout);
		StaticTableLayout2 = (TableLayout) findViewById(R.id.tablelayout2);
		Back = (ImageButton) findViewById(R.id.simpayname);

		Buy = (Button) findViewById(R.id.buy);

		btn_check = (Button) findViewById(R.id.btn_discount_check);
		btn_check.setOnClickListener(new OnClickListener() {
			// Add the valid discount code

			@Override
			public void onClick(View v) {
				// An empty field only shows a toast; nothing is saved.
				if (edit_discount.getText().toString().length() == 0) {
					Toast.makeText(context, "Please enter discount code",
							Toast.LENGTH_SHORT).show();
				} else {
					// The input is upper-cased first, so a code matches whatever its case. Both
					// codes take the same path: remember which code matched in str_disc_flag, then
					// call add_discount("3") to store it and reload.
					if (edit_discount.getText().toString().toUpperCase()
							.equals(discArray[0])) {
						btn_check.setText("OK");
						RakhiApp.set_session("discount", "1");
						str_disc_flag = discArray[0];
						add_discount("3");
					} else if (edit_discount.getText().toString().toUpperCase()
							.equals(discArray[1])) {
						btn_check.setText("OK");
						RakhiApp.set_session("discount", "1");
						str_disc_flag = discArray[1];
						add_discount("3");
					} else {
						Toast.makeText(context, "Invalid discount code",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		ItemList.setTypeface(typeFace);
		ItemList.setTypeface(typeFace);

		Buy.setTypeface(typeFace);

		cartArray = ((RakhiApp) this.getApplication()).db.GetBasketItem();
		// This count includes the totals entry at index 0, so it is the size of the list, not the
		// number of items.
		TotalItemsinCart = cartArray.size();
		linearDiscount = (LinearLayout) findViewById(R.id.linearDiscount);

		// entry 0 holds the cart totals, items start at index 1
		for (i = 1; i < TotalItemsinCart; i++) {

			Integer id;
			Bitmap bmpimg = null;
			String Name;
			float Price;

			int flag;
			flag = 0;
			// A non-empty prepackId marks a hamper and gives one row. Its index must parse to a
			// valid position in prepackArray, or the lookup throws.
			if (cartArray.get(i).get("prepackId").toString().length() > 0) {
				Price = Float.valueOf(cartArray.get(i).get("prepackPrice"));
				id = Integer.valueOf(cartArray.get(i).get("id"));
				Name = prepackArray[Integer.valueOf(
						cartArray.get(i).get("prepackId").toString())
						.intValue()];
				String name_amt = Name;
				TableRow cartitem = CreateDyanamicTable(bmpimg, name_amt,
						Price, name_amt, id, flag, "Hamper");
				// adding created row to layout
				StaticTableLayout.addView(cartitem);
			} else {

				Price = Float.valueOf(cartArray.get(i).get("rakhiPrice"));
				Name = cartArray.get(i).get("rakhiCode");
				id = Integer.valueOf(cartArray.get(i).get("id"));

				// creating new DYNAMIC row passing values
				String name_amt = Name;
				TableRow cartitem = CreateDyanamicTable(bmpimg, name_amt,
						Price, name_amt, id, flag, "Rakhi");
				// adding created row to layout
				StaticTableLayout.addView(cartitem);
				// The box and chocolate rows share the rakhi entry's id but hide their delete
				// buttons. Only the rakhi row's button removes the entry.
				flag = 1;
				// creating new DYNAMIC row passing values
				Price = Float.valueOf(cartArray.get(i).get("boxPrice"));
				Name = boxArray[Integer.parseInt(cartArray.get(i).get("boxId"))];
				id = Integer.valueOf(cartArray.get(i).get("id"));
				name_amt = Name;
				TableRow boxrow = CreateDyanamicTable(bmpimg, name_amt,
						Price, name_amt, id, flag, "Box");
				// adding created row to layout
				StaticTableLayout.addView(boxrow);

				// The chocolate row is optional; an empty chocolateId skips it.
				if (cartArray.get(i).get("chocolateId").toString().length() > 0) {

					Price = Float.valueOf(cartArray.get(i)
							.get("chocolatePrice"));
					Name = chocolateArray[Integer.parseInt(cartArray.get(i)
							.get("chocolateId"))];
					id = Integer.valueOf(cartArray.get(i).get("id"));
					name_amt = Name;
					TableRow chocolaterow = CreateDyanamicTable(bmpimg, name_amt,
							Price, name_amt, id, flag, "Chocolate");
					// adding created row to layout
					StaticTableLayout.addView(chocolaterow);
				}
			}

		}
		String name_amt;
		// With an empty list there are no totals to show, so the discount section is hidden
		// instead.
		if (TotalItemsinCart > 0) {

			name_amt = cartArray.get(0).get("total_amount");
			TableRow totalrow = CreateDyanamicTable2("Total Amount", "Rs."
					+ name_amt);
			// adding created row to layout
			StaticTableLayout2.addView(totalrow);

			floatNetAmount = Float.parseFloat(cartArray.get(0)
					.get("total_amount"));
			Log.i("DBfloatNetAmount", "" + floatNetAmount);
			// The undiscounted total is saved first; add_discount overwrites it when a rate
			// applies.
			RakhiApp.set_session("netAmount", "" + floatNetAmount);

			// "0" shows a 0% row. Any other stored value goes to add_discount, which adds rows
			// only when that value equals one of the discArray codes.
			if (cartArray.get(0).get("discount").toString().equals("0")) {
				add_discount("0");
			} else {
				add_discount(cartArray.get(0).get("discount").toString());
				discount_flag = true;
			}
		} else {
			linearDiscount.setVisibility(View.GONE);
		}
		Back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				go_back();
			}
		});

		Buy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (TotalItemsinCart > 0) {
					// The cart is finished before PurchaseItem starts, so it is not left on the
					// back stack.
					finish();
					Intent myIntent = new Intent(RakhiCart.this,
							PurchaseItem.class);
					startActivity(myIntent);
				} else {
					Toast.makeText(context, "No items in cart",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public void bindComponentData() {

	}

	// For total, discount and net amount display
	public TableRow CreateDyanamicTable2(String Name, String name_amt) {

		TableRow ItemRow = new TableRow(this);

		TableRow.LayoutParams Imageparam = new TableRow.LayoutParams(45, 65);
		Imageparam.setMargins(1, 5, 1, 5);

		ItemRow.setId(1);
		ItemRow.setPadding(5, 5, 5, 5);

		// Setting up data on first textview (val-title)

		TextView txtLabel = new TextView(this);
		txtLabel.setText(Name);

		txtLabel.setPadding(2, 10, 2, 10);
		txtLabel.setLayoutParams(buttonparam);
		txtLabel.setGravity(Gravity.CENTER);
		txtLabel.setTextSize(18f);
		txtLabel.setTypeface(typeFace);
		txtLabel.setTextColor(Color.parseColor("#636363"));

		TextView TotalCost = new TextView(this);
		TotalCost.setText(name_amt);
		TotalCost.setPadding(10, 10, 10, 10);

		TotalCost.setLayoutParams(buttonparam);
		TotalCost.setGravity(Gravity.CENTER);
		TotalCost.setTextSize(15f);
		TotalCost.setTypeface(typeFace);

		ItemRow.addView(txtLabel);
		ItemRow.addView(TotalCost);

		return ItemRow;
	}

	/**
	 * Builds one cart row with a category label (strName), the item name, the price prefixed with
	 * "Rs-:", a hidden text view holding the id argument, and a delete button. Both the row and
	 * the button take id1, the database id of the cart entry.
	 */
	public TableRow CreateDyanamicTable(Bitmap img, String name_amt,
			float f_total_amt, String id, int id1, int flag, String strName) {

		TableRow ItemRow = new TableRow(this);

		TableRow.LayoutParams Imageparam = new TableRow.LayoutParams(45, 65);
		Imageparam.setMargins(1, 5, 1, 5);

		ItemRow.setId(id1);
		ItemRow.setPadding(3, 3, 3, 3);

		ItemRow.setLayoutParams(RowParams);

		// Setting up Componants(Views)..

		// Setting up data on first textview (val-Name)

		TextView txtName = new TextView(this);
		txtName.setText(" " + strName);
		txtName.setPadding(0, 10, 0, 10);

		txtName.setLayoutParams(buttonparam);
		txtName.setGravity(Gravity.CENTER);
		txtName.setTextSize(18f);
		txtName.setTypeface(typeFace);

		// Setting up data on second textview (val-item)

		TextView txtItem = new TextView(this);
		txtItem.setText(" " + name_amt);

		txtItem.setPadding(2, 10, 2, 10);
		txtItem.setLayoutParams(buttonparam);
		txtItem.setGravity(Gravity.CENTER);
		txtItem.setTextSize(18f);
		txtItem.setTypeface(typeFace);

		TextView TotalCost = new TextView(this);
		TotalCost.setText("Rs-:" + f_total_amt);
		TotalCost.setPadding(0, 10, 0, 10);

		TotalCost.setLayoutParams(buttonparam);
		TotalCost.setGravity(Gravity.CENTER);
		TotalCost.setTextSize(15f);
		TotalCost.setTypeface(Typeface.DEFAULT_BOLD);
		// This second call replaces the bold face set on the line above, so the price uses
		// typeFace.
		TotalCost.setTypeface(typeFace);

		// textview for id
		TextView ItemId = new TextView(this);
		ItemId.setText(id);
		ItemId.setVisibility(View.GONE);

		ImageButton Delete = new ImageButton(this);
		Delete.setImageResource(R.drawable.delete);
		Delete.setPadding(10, 10, 10, 10);

		Delete.setLayoutParams(Imageparam);
		Delete.setBackgroundColor(0x00000000);
		Delete.setId(id1);

		// Callers pass 1 for box and chocolate rows. Their button keeps its space but cannot be
		// seen or clicked.
		if (flag == 1) {
			// hide delete button for show the rakhi and delete button for
			// delete perticular entry.
			Delete.setClickable(false);
			Delete.setVisibility(View.INVISIBLE);
		}

		ItemRow.addView(txtName);

		ItemRow.addView(txtItem);
		ItemRow.addView(TotalCost);

		ItemRow.addView(Delete);

		Delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((RakhiApp) getApplication()).DeleteDataFromCart(v.getId());

				// reload the cart without animation
				Intent intent = getIntent();
				// The activity restarts with its own intent so every row is rebuilt from the
				// database. The flag suppresses the transition animation.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				startActivity(intent);
			}

		});

		return ItemRow;

	}

	/**
	 * Takes "0", one of the discArray codes, or "3". A code applies rate = hm_disc.get(code) to
	 * the total as net = total - rate * total. For example, a total of 500 and a rate of 0.1 give
	 * 500 - 50 = 450. The discount row shows rate * 100 followed by "%", and the net amount goes
	 * to both the table and the session. "3" does not touch the table.
	 */
	public void add_discount(String str_discount_flag) {
		if (str_discount_flag.equals("0")) {
			discountRow = CreateDyanamicTable2("Discount", "0%");
			// adding created row to layout

			StaticTableLayout2.addView(discountRow);
			netAmountRow = CreateDyanamicTable2("Net Amount", "Rs-:"
					+ floatNetAmount);
			StaticTableLayout2.addView(netAmountRow);
			RakhiApp.set_session("netAmount", "" + floatNetAmount);
		} else if (str_discount_flag.equals(discArray[0])) {
			discountRow = CreateDyanamicTable2("Discount",
					RakhiApp.hm_disc.get(discArray[0]) * 100 + "%");
			Log.i("floatNet",
					"" + String.valueOf(RakhiApp.hm_disc.get(discArray[0])));
			Log.i("floatNetAmount", "" + floatNetAmount);
			// floatNetAmount is overwritten here, so calling this twice would discount an already
			// discounted amount.
			floatNetAmount = floatNetAmount
					- (RakhiApp.hm_disc.get(discArray[0]) * floatNetAmount);
			netAmountRow = CreateDyanamicTable2("Net Amount", "Rs-:"
					+ floatNetAmount);
			Log.i("netAmountRow", "" + netAmountRow);
			StaticTableLayout2.addView(discountRow);
			StaticTableLayout2.addView(netAmountRow);

			RakhiApp.set_session("netAmount", "" + floatNetAmount);

		} else if (str_discount_flag.equals(discArray[1])) {

			discountRow = CreateDyanamicTable2("Discount",
					RakhiApp.hm_disc.get(discArray[1]) * 100 + "%");
			floatNetAmount = floatNetAmount
					- (RakhiApp.hm_disc.get(discArray[1]) * floatNetAmount);
			netAmountRow = CreateDyanamicTable2("Net Amount", "Rs-:"
					+ floatNetAmount);
			StaticTableLayout2.addView(discountRow);
			StaticTableLayout2.addView(netAmountRow);

			RakhiApp.set_session("netAmount", "" + floatNetAmount);


		} else if (str_discount_flag.equals("3") && discount_flag) {
			// store the applied code and reload the cart
			((RakhiApp) this.getApplication()).db.update_discount_flag(str_disc_flag);
			// A new instance is started and this one finished, so the summary is built fresh in
			// onCreate instead of being appended to the rows already shown.
			Intent intent = new Intent(this, RakhiCart.class);
			startActivity(intent);
			finish();

		}
	}

	/**
	 * Chooses the screen to return to from the session value "from_activity". Unknown values fall
	 * back to FirstPage. The cart finishes after starting the target.
	 */
	public void go_back() {
		Intent intent;
		if (RakhiApp.get_session("from_activity").equals("FirstPage")) {
			intent = new Intent(this, FirstPage.class);
		} else if (RakhiApp.get_session("from_activity").equals("RakhiQuantity")) {
			intent = new Intent(this, RakhiQuantity.class);
		} else if (RakhiApp.get_session("from_activity").equals("MainActivity")) {
			intent = new Intent(this, MainActivity.class);
		} else if (RakhiApp.get_session("from_activity").equals(
				"PrepackQuantity")) {
			intent = new Intent(this, PrepackActivity.class);
		} else if (RakhiApp.get_session("from_activity").equals(
				"DisplayAllRakhi")) {
			intent = new Intent(this, DisplayAllRakhi.class);
		} else {
			intent = new Intent(this, FirstPage.class);
		}

		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		go_back();
	}
}
