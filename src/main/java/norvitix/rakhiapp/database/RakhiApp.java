/*
 * onCreate opens the shared preferences first, because every static session helper reads that
 * field and cannot work before the application is created. It then loads the chocolate and box
 * lists once from the database and restores the push id. getRegistrationGCMID later fills regid
 * from a worker thread. The Get and Delete methods only forward to the database.
 */
package norvitix.rakhiapp.database;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The application: holds the database, the basket being built, the session values every screen
 * shares (kept in SharedPreferences, so they outlive the process) and the push registration id.
 */
public class RakhiApp extends Application {
	/**
	 * Static, so screens can call get_session and set_session without a context; it is set once in
	 * onCreate.
	 */
	private static SharedPreferences session;

	/** Discount code to rate, as a fraction of the basket total. */
	public static HashMap<String, Float> hm_disc = new HashMap<String, Float>();
	static {
		// A rate of 0.5 halves the basket: 514.0 becomes 257.0 in the checkout tests.
		hm_disc.put("DTDCFR", 0.5f);
		hm_disc.put("KLIKFR", 0.5f);
	}

	public RakhiDatabase db;
	/** "" until a registration id is stored. */
	public String regid = "";
	public ArrayList<CartItem> RakhiArray = new ArrayList<CartItem>();
	public ArrayList<ChocolateList> ChocolateArray;
	public ArrayList<BoxList> BoxArray;

	@Override
	public void onCreate() {
		super.onCreate();
		session = getSharedPreferences("RakhiApp", Context.MODE_PRIVATE);
		db = new RakhiDatabase(this);
		// Read once here; nothing in this class reloads these lists.
		ChocolateArray = db.GetAllChocolateData();
		BoxArray = db.GetAllBoxData();
		// Restoring the id here lets later launches skip registration, as the launch test checks.
		regid = get_session("regid");
	}

	/**
	 * Registers with GoogleCloudMessaging off the main thread and stores the id for later launches.
	 */
	public void getRegistrationGCMID() {
		new Thread() {
			@Override
			public void run() {
				try {
					// register() blocks on the network, which is why it runs on its own thread.
					// Only IOException is caught, and a failed call leaves both the session and
					// regid as they were.
					String id = GoogleCloudMessaging.getInstance(RakhiApp.this).register();
					set_session("regid", id);
					regid = id;
				} catch (IOException e) {
					log("GCM", "" + e.getMessage());
				}
			}
		}.start();
	}

	public static void set_session(String key, String value) {
		// commit() writes synchronously, so a get_session right after, from any screen, sees the
		// value.
		session.edit().putString(key, value).commit();
	}

	public static String get_session(String key) {
		// Missing keys read as "", never null.
		return session.getString(key, "");
	}

	public static void log(String tag, String msg) {
		// String.valueOf turns a null message into the text "null" instead of failing.
		Log.i(tag, String.valueOf(msg));
	}

	public static void set_header_font(Context context, TextView textView) {
		// Loads the typeface from assets on every call; the footer and title fonts also come
		// through here.
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Monda-Regular.ttf"));
	}

	public static void set_footer_font(Context context, TextView textView) {
		set_header_font(context, textView);
	}

	public static void set_title_font(Context context, TextView textView) {
		set_header_font(context, textView);
	}

	public static String get_current_date() {
		// Day-month-year with zero padding; Locale.US keeps the digits ASCII whatever the device
		// locale.
		return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
	}

	public ArrayList<GridItem> GetRakhiItem(String type) {
		return db.GetRakhiData(type);
	}

	public ArrayList<GridItem> GetSpecificRakhiItem(int min, int max, String type) {
		return db.GetSpecificRakhiData(min, max, type);
	}

	public ArrayList<MyOrderList> GetMyOrderMasterData() {
		return db.GetMyOrderItem();
	}

	public void DeleteDataFromCart(int id) {
		db.DeleteCartData(id);
	}
}
