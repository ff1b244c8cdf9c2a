/*
 * Builds a storefront screen that lists rakhi items in four sections. Each section is a header row
 * with a title and a button, followed by up to two rows of item cards. Items come from the
 * application object: they are loaded by type on creation and reloaded by price range from a
 * single-choice filter dialog. Each reload empties the table and the four lists, then rebuilds
 * every section in the order 4, 1, 2, 3. Images are fetched through a Volley queue and image
 * loader owned by the activity. Taps hand off to other screens by storing values with
 * RakhiApp.set_session, finishing this activity and starting the next one.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import norvitix.rakhiapp.database.BitmapLruCache;
import norvitix.rakhiapp.database.GridItem;
import norvitix.rakhiapp.database.RakhiApp;

public class MainActivity extends Activity {
	TableLayout StaticTableLayout;
	/**
	 * Shared cursor: the grid builder and every item click listener write into it, so after a
	 * click it holds the last list item the loop examined.
	 */
	GridItem griditem;
	/**
	 * One list per item type, keys "1" to "4"; each load replaces the list, while click listeners
	 * keep the list they were built from.
	 */
	ArrayList<GridItem> ArrayType1 = new ArrayList<GridItem>();
	ArrayList<GridItem> ArrayType2 = new ArrayList<GridItem>();
	ArrayList<GridItem> ArrayType3 = new ArrayList<GridItem>();
	ArrayList<GridItem> ArrayType4 = new ArrayList<GridItem>();

	TextView txt_rakhi, txt_express, txt_cartcount, txt_footer;
	/**
	 * Kept so the choice listener can dismiss the dialog it belongs to; replaced each time the
	 * dialog is shown.
	 */
	AlertDialog levelDialog = null;
	/**
	 * Index of the last chosen price range, 0 meaning All; fed back to the dialog so it reopens
	 * with that choice checked.
	 */
	int checkeditem = 0;
	Typeface typeFace, balancefont, labelfont;
	ImageButton Back;
	ImageView filter, img_cart;
	Context context = this;
	private RequestQueue mRequestQueue;
	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		txt_rakhi = (TextView) findViewById(R.id.txt_rakhi);
		RakhiApp.set_header_font(context, txt_rakhi);

		txt_express = (TextView) findViewById(R.id.txt_express);
		RakhiApp.set_header_font(context, txt_express);

		txt_cartcount = (TextView) findViewById(R.id.txt_cartcount);
		// Read once here, so the count shown is the cart as of creation.
		txt_cartcount.setText(((RakhiApp) this.getApplication()).db
				.getCartCount());

		typeFace = Typeface.createFromAsset(getAssets(), "Monda-Regular.ttf");

		StaticTableLayout = (TableLayout) findViewById(R.id.tablelayout);
		Back = (ImageButton) findViewById(R.id.simpayname);
		img_cart = (ImageView) findViewById(R.id.img_cart);
		filter = (ImageView) findViewById(R.id.filter);
		filter.setVisibility(View.VISIBLE);

		// Owned by this activity and stopped in onDestroy.
		mRequestQueue = Volley.newRequestQueue(this);

		// Volley's ImageLoader serves bitmaps from this in-memory LRU cache before queuing a
		// network request.
		imageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(
				BitmapLruCache.getDefaultLruCacheSize()));

		Back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				go_back();
			}
		});

		img_cart.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Records this screen's name under from_activity before switching to the cart;
				// this activity is then finished.
				RakhiApp.set_session("from_activity", "MainActivity");
				Intent myIntent = new Intent(MainActivity.this, RakhiCart.class);
				startActivity(myIntent);
				finish();
			}
		});
		filter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				ShowFilterDialogBox();

			}
		});

		ArrayType1 = ((RakhiApp) this.getApplication()).GetRakhiItem("1");
		ArrayType2 = ((RakhiApp) this.getApplication()).GetRakhiItem("2");
		ArrayType3 = ((RakhiApp) this.getApplication()).GetRakhiItem("3");
		ArrayType4 = ((RakhiApp) this.getApplication()).GetRakhiItem("4");

		// Sections are appended in this order, so the type-4 list is drawn first and its button id
		// is 4.
		CreateDyanamicgrid(ArrayType4, "Auspicious Rakhi", "ViewAll", 4);
		CreateDyanamicgrid(ArrayType1, "Ethnic Rakhi", "ViewAll", 1);
		CreateDyanamicgrid(ArrayType2, "Fancy Rakhi", "ViewAll", 2);
		CreateDyanamicgrid(ArrayType3, "Premium Rakhi", "ViewAll", 3);

	}

	@Override
	protected void onDestroy() {
		// Stopping the queue keeps pending image requests from being dispatched after the activity
		// is gone.
		mRequestQueue.stop();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void ShowFilterDialogBox() {
		// Positions here match cases 0 to 5 below: 0 reloads every item, and the others pass the
		// matching bounds to GetSpecificRakhiItem, e.g. position 2 passes 150 and 300.
		CharSequence[] items = { "All", "0 to 150 ", "150 to 300 ",
				"300 to 450 ", "450 to 600", "600 to 1000" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Range");
		// checkeditem preselects the range chosen last time.
		builder.setSingleChoiceItems(items, checkeditem,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						switch (item) {

						case 0:
							checkeditem = 0;
							// Rows must be removed first, because CreateDyanamicgrid only appends
							// and would stack the new sections under the old ones.
							StaticTableLayout.removeAllViews();
							ArrayType1.clear();
							ArrayType2.clear();
							ArrayType3.clear();
							ArrayType4.clear();

							ArrayType1 = ((RakhiApp) MainActivity.this
									.getApplication()).GetRakhiItem("1");
							ArrayType2 = ((RakhiApp) MainActivity.this
									.getApplication()).GetRakhiItem("2");
							ArrayType3 = ((RakhiApp) MainActivity.this
									.getApplication()).GetRakhiItem("3");
							ArrayType4 = ((RakhiApp) MainActivity.this
									.getApplication()).GetRakhiItem("4");

							CreateDyanamicgrid(ArrayType4,
									"Auspicious Rakhi", "ViewAll", 4);
							CreateDyanamicgrid(ArrayType1, "Ethnic Rakhi",
									"ViewAll", 1);
							CreateDyanamicgrid(ArrayType2, "Fancy Rakhi",
									"ViewAll", 2);
							CreateDyanamicgrid(ArrayType3, "Premium Rakhi",
									"ViewAll", 3);
							break;
						case 1:
							checkeditem = 1;
							StaticTableLayout.removeAllViews();
							ArrayType1.clear();
							ArrayType2.clear();
							ArrayType3.clear();
							ArrayType4.clear();

							// If a returned list is empty, its section shows only the header row,
							// and that button gets no listener.
							ArrayType1 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(0,
									150, "1");
							ArrayType2 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(0,
									150, "2");
							ArrayType3 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(0,
									150, "3");
							ArrayType4 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(0,
									150, "4");

							CreateDyanamicgrid(ArrayType4,
									"Auspicious Rakhi", "ViewAll", 4);
							CreateDyanamicgrid(ArrayType1, "Ethnic Rakhi",
									"ViewAll", 1);
							CreateDyanamicgrid(ArrayType2, "Fancy Rakhi",
									"ViewAll", 2);
							CreateDyanamicgrid(ArrayType3, "Premium Rakhi",
									"ViewAll", 3);

							break;
						case 2:
							checkeditem = 2;
							StaticTableLayout.removeAllViews();
							ArrayType1.clear();
							ArrayType2.clear();
							ArrayType3.clear();
							ArrayType4.clear();

							ArrayType1 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									150, 300, "1");
							ArrayType2 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									150, 300, "2");
							ArrayType3 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									150, 300, "3");
							ArrayType4 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									150, 300, "4");

							CreateDyanamicgrid(ArrayType4,
									"Auspicious Rakhi", "ViewAll", 4);
							CreateDyanamicgrid(ArrayType1, "Ethnic Rakhi",
									"ViewAll", 1);
							CreateDyanamicgrid(ArrayType2, "Fancy Rakhi",
									"ViewAll", 2);
							CreateDyanamicgrid(ArrayType3, "Premium Rakhi",
									"ViewAll", 3);

							break;
						case 3:
							checkeditem = 3;
							StaticTableLayout.removeAllViews();
							ArrayType1.clear();
							ArrayType2.clear();
							ArrayType3.clear();
							ArrayType4.clear();

							ArrayType1 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									300, 450, "1");
							ArrayType2 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									300, 450, "2");
							ArrayType3 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									300, 450, "3");
							ArrayType4 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									300, 450, "4");

							CreateDyanamicgrid(ArrayType4,
									"Auspicious Rakhi", "ViewAll", 4);
							CreateDyanamicgrid(ArrayType1, "Ethnic Rakhi",
									"ViewAll", 1);
							CreateDyanamicgrid(ArrayType2, "Fancy Rakhi",
									"ViewAll", 2);
							CreateDyanamicgrid(ArrayType3, "Premium Rakhi",
									"ViewAll", 3);

							break;
						case 4:
							checkeditem = 4;
							StaticTableLayout.removeAllViews();
							ArrayType1.clear();
							ArrayType2.clear();
							ArrayType3.clear();
							ArrayType4.clear();

							ArrayType1 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									450, 600, "1");
							ArrayType2 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									450, 600, "2");
							ArrayType3 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									450, 600, "3");
							ArrayType4 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									450, 600, "4");

							CreateDyanamicgrid(ArrayType4,
									"Auspicious Rakhi", "ViewAll", 4);
							CreateDyanamicgrid(ArrayType1, "Ethnic Rakhi",
									"ViewAll", 1);
							CreateDyanamicgrid(ArrayType2, "Fancy Rakhi",
									"ViewAll", 2);
							CreateDyanamicgrid(ArrayType3, "Premium Rakhi",
									"ViewAll", 3);

							break;
						case 5:
							checkeditem = 5;
							StaticTableLayout.removeAllViews();
							ArrayType1.clear();
							ArrayType2.clear();
							ArrayType3.clear();
							ArrayType4.clear();

							ArrayType1 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									600, 1000, "1");
							ArrayType2 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									600, 1000, "2");
							ArrayType3 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									600, 1000, "3");
							ArrayType4 = ((RakhiApp) MainActivity.this
									.getApplication()).GetSpecificRakhiItem(
									600, 1000, "4");

							CreateDyanamicgrid(ArrayType4,
									"Auspicious Rakhi", "ViewAll", 4);
							CreateDyanamicgrid(ArrayType1, "Ethnic Rakhi",
									"ViewAll", 1);
							CreateDyanamicgrid(ArrayType2, "Fancy Rakhi",
									"ViewAll", 2);
							CreateDyanamicgrid(ArrayType3, "Premium Rakhi",
									"ViewAll", 3);

							break;

						}
						// Runs after any choice, including re-picking the current one, which still
						// rebuilds the whole table.
						levelDialog.dismiss();
					}
				});
		levelDialog = builder.create();
		levelDialog.show();

	}

	/**
	 * Appends one section: a header row with the title and a button whose id is matchid, then one
	 * or two item rows filled from RakhiList in order. RakhiItemposition keeps counting across
	 * rows, so the second row continues at index 3. An empty list yields only the header, and its
	 * button gets no click listener, because that listener is registered inside the item loop.
	 */
	public void CreateDyanamicgrid(final ArrayList<GridItem> RakhiList,
			String TitleText, String ButtonText, int matchid) {
		int RakhiItemposition = 0;
		int noofrow = 2;
		TableRow row = new TableRow(this);
		row.setPadding(5, 5, 5, 5);
		row.setBackgroundColor(Color.parseColor("#253374"));

		TableLayout.LayoutParams RowParams = new TableLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		row.setLayoutParams(RowParams);
		// The same params object, margins included, is reused by every item row below.
		RowParams.setMargins(2, 5, 15, 0);
		row.setLayoutParams(RowParams);

		TableRow.LayoutParams buttonparam = new TableRow.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 0.2f);

		TableRow.LayoutParams textparam = new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1f);

		TextView RakhiType = new TextView(this);
		TableRow.LayoutParams textparam1 = new TableRow.LayoutParams(0,
				45, 1f);
		textparam1.setMargins(10, 0, 0, 10);
		RakhiType.setText(TitleText);
		RakhiType.setPadding(5, 0, 5, 0);
		RakhiType.setTextSize(15);
		RakhiType.setGravity(Gravity.LEFT);
		RakhiType.setTextColor(Color.WHITE);
		RakhiType.setLayoutParams(textparam1);
		// set_title_font runs after this, so any typeface it applies replaces Monda on the title.
		RakhiType.setTypeface(typeFace);
		RakhiApp.set_title_font(context, RakhiType);

		Button ViewAll = new Button(this);
		TableRow.LayoutParams buttonparam1 = new TableRow.LayoutParams(0,
				45, .2f);
		buttonparam1.setMargins(10, 0, 0, 10);
		ViewAll.setText(ButtonText);
		ViewAll.setClickable(true);
		ViewAll.setPadding(5, 0, 5, 0);
		ViewAll.setGravity(Gravity.RIGHT);
		ViewAll.setGravity(Gravity.CENTER);
		ViewAll.setLayoutParams(buttonparam1);
		ViewAll.setBackgroundColor(Color.TRANSPARENT);
		ViewAll.setTextSize(12);
		ViewAll.setTextColor(Color.parseColor("#FFFFFF"));
		ViewAll.setTypeface(typeFace);

		// The id carries the section type to the ViewAll click listener, which stores it in the
		// session as RakhiType.
		ViewAll.setId(matchid);

		row.addView(RakhiType);

		row.addView(ViewAll);
		StaticTableLayout.addView(row);

		if (!RakhiList.isEmpty()) {

			// Row count: 1 to 3 items give one row; 4 or more give two, because a size of exactly
			// 4 matches no branch and keeps the initial value 2.
			if (RakhiList.size() == 0) {
				noofrow = 0;
			} else if (RakhiList.size() <= 3) {
				noofrow = 1;
			} else if (RakhiList.size() > 4) {
				noofrow = 2;
			}
			for (int i = 0; i < noofrow; i++) {
				TableRow ItemRow = new TableRow(this);
				ItemRow.setId(i);
				ItemRow.setPadding(5, 5, 5, 5);
				ItemRow.setBackgroundResource(R.drawable.repeat_background);
				ItemRow.setLayoutParams(RowParams);

				RakhiApp.log("LRakhiList", "" + RakhiList.size());
				System.out.println("SRakhiList:" + RakhiList.size());
				// first row holds up to three items, the second row the rest
				int length = 3;
				// Worked example: 10 items of type 1 give 3 cards, then min(3, 7) = 3, so 6 are
				// shown. The same 10 items as type 4 give 3, then 7, so all 10 are shown. 4 items
				// give 3, then 1.
				if (RakhiList.size() <= 3) {
					length = RakhiList.size();
				} else if (RakhiList.size() > 3) {
					if (i == 0) {
						length = 3;
					} else if (matchid == 4) {
						length = RakhiList.size() - 3;
					} else {
						length = Math.min(3, RakhiList.size() - 3);
					}
				}

				for (int k = 1; k <= length; k++) {

					System.out.println("RakhiItemposition:"
							+ RakhiItemposition);
					// The per-row lengths sum to at most the list size (type 4: 3 + size - 3), so
					// this index stays inside the list.
					griditem = RakhiList.get(RakhiItemposition);

					View child = this.getLayoutInflater().inflate(
							R.layout.rakhitablerow, null);
					// Both the card and its image button take the item id; the image's click
					// listener uses that id to find the item again.
					child.setId(griditem.getItemid());
					ItemRow.addView(child, textparam);

					final ImageButton image = (ImageButton) child
							.findViewById(R.id.image);
					image.setId(griditem.getItemid());
					final TextView info = (TextView) child
							.findViewById(R.id.info);
					final TextView price = (TextView) child
							.findViewById(R.id.price);
					final TextView itemid = (TextView) child
							.findViewById(R.id.itemid);
					final TextView imageurl = (TextView) child
							.findViewById(R.id.imageurl);
					final TextView txtOutofStock = (TextView) child
							.findViewById(R.id.txtOutofStock);

					// Only the exact string "1" reveals the out-of-stock label; otherwise it keeps
					// the visibility set in the layout.
					if (griditem.getOutOfStock().equals("1")) {
						txtOutofStock.setVisibility(View.VISIBLE);
					}

					Log.i("image", "msg=" + griditem.getImage());
					info.setText(griditem.getInfo().toString());
					price.setText("Rs." + griditem.getPrice());
					itemid.setText(" " + griditem.getItemid());
					imageurl.setText(griditem.getImage().toString());
					// The listener puts the bitmap on the image button when loading finishes; the
					// two zeros mean no placeholder and no error image.
					imageLoader.get(griditem.getImage().toString(),
							ImageLoader.getImageListener(image, 0, 0));
					image.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							// Scans the whole list for items whose id equals the tapped view's id.
							// Each match writes the session keys and starts RakhiQuantity, so two
							// items sharing an id would start it twice.
							for (int i = 0; i < RakhiList.size(); i++) {
								Log.i("itemid", "msg=" + v.getId());
								griditem = RakhiList.get(i);
								Log.i("griditemid",
										"msg=" + griditem.getItemid());
								if (griditem.getItemid() == v.getId()) {
									String title = griditem.getInfo();

									float price = griditem.getPrice();
									String image = griditem.getImage();
									String code = griditem.getCode();
									String str_outofStock = griditem
											.getOutOfStock();

									// Values go into the session as strings and again as intent
									// extras, where price stays a float and id is the view's id.
									RakhiApp.set_session("rakhiId", ""
											+ griditem.getItemid());
									RakhiApp.set_session("rakhiTitle", title);
									RakhiApp.set_session("rakhiPrice", ""
											+ price);
									RakhiApp.set_session("rakhiImage", ""
											+ image);
									RakhiApp.set_session("rakhiCode", "" + code);
									RakhiApp.set_session("outOfStock", ""
											+ str_outofStock);

									finish();
									Intent myIntent = new Intent(
											MainActivity.this,
											RakhiQuantity.class);

									myIntent.putExtra("title", title);
									myIntent.putExtra("price", price);
									myIntent.putExtra("image", image);
									myIntent.putExtra("id", v.getId());
									startActivity(myIntent);

								}
							}
						}
					});

					// Registered again for every card with the same behaviour, so only the last
					// registration is kept, which is the same in effect.
					ViewAll.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							// The id is the section's matchid, e.g. 1 for the Ethnic section,
							// stored as text.
							RakhiApp.set_session("RakhiType", "" + v.getId());
							finish();
							Intent myIntent = new Intent(MainActivity.this,
									DisplayAllRakhi.class);

							startActivity(myIntent);
						}
					});
					RakhiItemposition = RakhiItemposition + 1;
				}
				StaticTableLayout.addView(ItemRow);
			}

		}
	}

	/**
	 * Finishes this screen and opens FirstPage; the back key is routed here as well.
	 */
	public void go_back() {
		finish();
		Intent myIntent = new Intent(this, FirstPage.class);
		startActivity(myIntent);
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back handling, so back always opens FirstPage.
		go_back();
	}
}
