/*
 * Reads the item cost from the session once, fills the spinner from the database's country map in
 * its stored order, and recomputes delivery and total through show_costs on every selection. The
 * delivery cost picked last is kept in a field that Pay reads, so the shown total and the stored
 * orderAmount agree. Pay writes the session values before starting GetRSAKey, whose background
 * call reads orderId back from the session. Back, by button or key, always lands on RakhiCart.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import norvitix.rakhiapp.database.RakhiApp;
import norvitix.rakhiapp.utility.ServiceHandler;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Checkout: the delivery country and its cost, the item cost (session "netAmount") and their sum.
 * Pay stores the order's session values, fetches the gateway's RSA key and opens WebViewActivity.
 */
public class PurchaseItem extends Activity {
	Spinner spinner;
	TextView ItemCost, DeliveryCost, TotalCost, txt_rakhi, txt_express;
	Button Pay;
	ImageButton Back;
	/** Country name to "id_charges". */
	LinkedHashMap<String, String> countryList;
	/**
	 * Keys of countryList in insertion order, so one spinner position indexes both the list and
	 * the map.
	 */
	ArrayList<String> countries;
	/**
	 * itemCost is fixed for the screen's life; deliveryCost follows the spinner selection.
	 */
	float itemCost, deliveryCost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchaseitem);

		txt_rakhi = (TextView) findViewById(R.id.txt_rakhi);
		RakhiApp.set_header_font(this, txt_rakhi);
		txt_express = (TextView) findViewById(R.id.txt_express);
		RakhiApp.set_header_font(this, txt_express);
		findViewById(R.id.img_cart).setVisibility(View.GONE);
		findViewById(R.id.txt_cartcount).setVisibility(View.GONE);

		spinner = (Spinner) findViewById(R.id.spinner);
		ItemCost = (TextView) findViewById(R.id.itemcost);
		DeliveryCost = (TextView) findViewById(R.id.deliverycost);
		TotalCost = (TextView) findViewById(R.id.totalcost);
		Pay = (Button) findViewById(R.id.paybutton);
		Back = (ImageButton) findViewById(R.id.simpayname);

		// netAmount must hold a number. RakhiCart stores it already net of any discount: 514.0, or
		// 257.0 after a 50% code, in the checkout tests.
		itemCost = Float.parseFloat(RakhiApp.get_session("netAmount"));
		countryList = ((RakhiApp) getApplication()).db.get_country_list();
		countries = new ArrayList<String>(countryList.keySet());
		spinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, countries));
		// Fills the cost lines before any selection event arrives, so deliveryCost is set even if
		// Pay is pressed first.
		show_costs(0);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				show_costs(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		Pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "" + float gives Java's float text, such as 350.0, which is what the session and
				// the gateway amount carry.
				RakhiApp.set_session("deliveryCost", "" + deliveryCost);
				RakhiApp.set_session("orderAmount", "" + (itemCost + deliveryCost));
				// The open basket's id becomes the order id. It has to be stored before GetRSAKey
				// runs, because the background call reads it from the session.
				RakhiApp.set_session("orderId", ((RakhiApp) getApplication()).db.GetColIDOfBasketStatus());
				new GetRSAKey().execute();
			}
		});

		Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				go_back();
			}
		});
	}

	public void show_costs(int position) {
		// The charge is the second underscore-separated part of the value. In the checkout test,
		// position 3 gives 350.0, and with an item cost of 514.0 the total is 864.0.
		deliveryCost = Float.parseFloat(countryList.get(countries.get(position)).split("_")[1]);
		ItemCost.setText("Item cost : Rs." + itemCost);
		DeliveryCost.setText("Delivery cost : Rs." + deliveryCost);
		TotalCost.setText("Total : Rs." + (itemCost + deliveryCost));
	}

	/**
	 * Fetches the gateway's RSA public key off the main thread; a failed fetch hands on no key.
	 */
	private class GetRSAKey extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... voids) {
			ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("access_code", getString(R.string.access_code)));
			params.add(new BasicNameValuePair("order_id", RakhiApp.get_session("orderId")));
			// Runs on a worker thread; a null result from makeServiceCall is passed on unchanged
			// as the key.
			return new ServiceHandler().makeServiceCall(getString(R.string.rsa_url), params);
		}

		@Override
		protected void onPostExecute(String key) {
			// Runs on the main thread, so starting the activity here is allowed. Every value comes
			// from resources or from the session written by Pay.
			Intent intent = new Intent(PurchaseItem.this, WebViewActivity.class);
			intent.putExtra("amount", RakhiApp.get_session("orderAmount"));
			intent.putExtra("currency", getString(R.string.currency));
			intent.putExtra("enc", key);
			intent.putExtra("access_code", getString(R.string.access_code));
			intent.putExtra("merchant_id", getString(R.string.merchant_id));
			intent.putExtra("order_id", RakhiApp.get_session("orderId"));
			intent.putExtra("redirect_url", getString(R.string.redirect_url));
			intent.putExtra("cancel_url", getString(R.string.cancel_url));
			startActivity(intent);
		}
	}

	public void go_back() {
		// Always opens a fresh RakhiCart and finishes this screen, rather than relying on the back
		// stack.
		Intent intent = new Intent(this, RakhiCart.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		go_back();
	}
}
