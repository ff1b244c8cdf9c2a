/*
 * Lists the user's orders, held in application state, as table rows that each show a date, status,
 * amount and a Details button. The button's view id is the numeric order id, so one shared handler
 * can get back to the order and open a dialog. The dialog reads that order's item string and its
 * amounts and tracking data from the app database, and adds one row per item part through
 * CreateDyanamicTable. It also stores the order's tracking number in the session under
 * "trackingNo", which TrackingActivity reads when the Track button opens it.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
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
import java.util.LinkedHashMap;

import norvitix.rakhiapp.database.BitmapLruCache;
import norvitix.rakhiapp.database.MyOrderList;
import norvitix.rakhiapp.database.RakhiApp;

public class RakhiStatus extends Activity{
	
	TextView txt_rakhi;
	TextView txt_express;
	ImageView img_cart;
	/**
	 * Points at the activity itself; used for header fonts and as the dialog's context.
	 */
	Context context=this;
	ImageButton Back;
	TableLayout StaticTableLayout;
	/**
	 * Replaced in onCreate by the list held by the application object, so this initial empty list
	 * is not what gets shown.
	 */
	ArrayList<MyOrderList> MyOrderMasterlist = new ArrayList<MyOrderList>();
	private RequestQueue mRequestQueue;
	private ImageLoader imageLoader; 
	/**
	 * Shared by every row this class builds; both the order rows and the item rows reuse this same
	 * object.
	 */
	TableLayout.LayoutParams RowParams = new TableLayout.LayoutParams(
			TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT);
	/**
	 * Each cell gets the same weight of 0.1, so the cells of a row split the spare width equally.
	 */
	TableRow.LayoutParams buttonparam = new TableRow.LayoutParams(
			TableRow.LayoutParams.WRAP_CONTENT,
			TableRow.LayoutParams.WRAP_CONTENT, 0.1f);
	ImageButton Filter;

	/**
	 * Indexed by the prepack id parsed from an order's detail string; slot 0 is empty, so valid
	 * ids are 1 to 4.
	 */
	String[] prepackArray = new String[] { "", "Silver", "Gold",
			"Platinum", "Diamond" };

	/**
	 * Indexed by the box id in the same way, e.g. id 2 gives "Gold Paper Box".
	 */
	String[] boxArray = new String[] { "", "Simple White Box",
			"Gold Paper Box", "Wooden Box", "Ethnic Box" };

	String[] chocolateArray = new String[] { "", "Kitkat", "Snikers" };
	Typeface typeFace;
	Typeface balancefont, labelfont;
	/**
	 * Holds the amount and tracking fields of the order whose dialog is open; replaced each time a
	 * dialog opens.
	 */
	LinkedHashMap<String, String> lhm1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		txt_rakhi=(TextView)findViewById(R.id.txt_rakhi);
		RakhiApp.set_header_font(context, txt_rakhi);
		txt_express=(TextView)findViewById(R.id.txt_express);
		RakhiApp.set_header_font(context, txt_express);
		img_cart=(ImageView)findViewById(R.id.img_cart);
		img_cart.setVisibility(View.GONE);
		typeFace=Typeface.createFromAsset(getAssets(),"Monda-Regular.ttf");
		StaticTableLayout = (TableLayout) findViewById(R.id.tablelayout);
		Back = (ImageButton)findViewById(R.id.simpayname);
		// The queue backs the image loader and is stopped in onDestroy.
		mRequestQueue = Volley.newRequestQueue(this); 
		// Bitmaps fetched for rakhi images are kept in an LRU cache of the default size, so
		// reopening a dialog can reuse them.
		imageLoader = new ImageLoader(mRequestQueue,
		new BitmapLruCache(BitmapLruCache.getDefaultLruCacheSize()));
		Back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				Intent myIntent = new Intent(RakhiStatus.this, FirstPage.class);
				startActivity(myIntent);
			}
		});
		
		lhm1=new LinkedHashMap<String, String>();
		// One table row is added per order, in list order; an empty list leaves only the static
		// table content.
		MyOrderMasterlist=((RakhiApp)this.getApplication()).GetMyOrderMasterData();
		int TotalIMyOrder=MyOrderMasterlist.size();
		if(TotalIMyOrder>0){
			for (int i = 0; i <TotalIMyOrder; i++) {
				Log.i("order", "msg="+MyOrderMasterlist.get(i).getOrderid());
				String trackingid=MyOrderMasterlist.get(i).getTrackingid();
				String status=MyOrderMasterlist.get(i).getOrderstatus();
				String dateofpurchase=MyOrderMasterlist.get(i).getDateofpurchase();
				String orderid=MyOrderMasterlist.get(i).getOrderid();
				String orderamount=MyOrderMasterlist.get(i).getOrdercost()+"";
				// The order id is trimmed and must parse as an integer; a non-numeric id throws
				// NumberFormatException here and ends onCreate.
				Integer intorderid = Integer.valueOf(orderid.toString().trim()) ;
				TableRow  cartitem=CreateDyanamicPurchaseTable(trackingid,status,dateofpurchase,orderamount,intorderid);		
				StaticTableLayout.addView(cartitem);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Halts pending image requests before the activity goes away.
		mRequestQueue.stop();
		super.onDestroy();
	}

	/**
	 * Builds one summary row with cells in this order: date, status, amount, Details button. The
	 * amount arrives already as text and gets a "Rs. " prefix.
	 */
	private TableRow CreateDyanamicPurchaseTable(String trackingid,
			String status, String dateofpurchase1, String orderAmount,
			int intorderid) {
		TableRow ItemRow = new TableRow(this);
		TableRow.LayoutParams ImageParam = new TableRow.LayoutParams(45, 65);
		ImageParam.setMargins(1, 5, 1, 5);
		ItemRow.setPadding(5, 5, 5, 5);
		ItemRow.setLayoutParams(RowParams);

		TextView DateOfPurchase= new TextView(this);

		DateOfPurchase.setText(dateofpurchase1);
		DateOfPurchase.setPadding(2, 10, 2, 10);
		DateOfPurchase.setLayoutParams(buttonparam);
		DateOfPurchase.setGravity(Gravity.CENTER);
		DateOfPurchase.setTextSize(15);	
		DateOfPurchase.setTypeface(typeFace);
		
		TextView txtOrderAmount= new TextView(this);
		txtOrderAmount.setText("Rs. "+orderAmount);
		txtOrderAmount.setPadding(2,10, 2, 10);
		txtOrderAmount.setLayoutParams(buttonparam);
		txtOrderAmount.setGravity(Gravity.CENTER);
		txtOrderAmount.setTextSize(15);	
		txtOrderAmount.setTypeface(typeFace);
		
		Button PurchaseItemId= new Button(this);
		// The order id is stored as the button's view id; the click handler reads it back with
		// getId instead of capturing a variable.
		PurchaseItemId.setId(intorderid);
		PurchaseItemId.setText("Details");
		PurchaseItemId.setPadding(2, 10, 2, 10);
		PurchaseItemId.setLayoutParams(buttonparam);
		PurchaseItemId.setGravity(Gravity.CENTER);
		PurchaseItemId.setTextSize(15);	
		PurchaseItemId.setTypeface(typeFace);
		
		TextView Status= new TextView(this);
		Status.setText(status);
		Status.setPadding(0, 10, 0, 10);
		Status.setLayoutParams(buttonparam);
		Status.setGravity(Gravity.CENTER);
		Status.setTextSize(18);	
		Status.setTextColor(Color.RED);
		Status.setTypeface(Typeface.DEFAULT_BOLD);
		Status.setTypeface(typeFace);
		
		ItemRow.addView(DateOfPurchase);
		ItemRow.addView(Status);
		ItemRow.addView(txtOrderAmount);
		ItemRow.addView(PurchaseItemId);
		
		PurchaseItemId.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				DisplayDetailsOrderData(v.getId());
			}
		});
		return ItemRow ;
	}
	
	/**
	 * Builds and shows the details dialog for one order id. Item rows come from the '!'-separated
	 * detail string, and the amount fields come from the tracking-details map.
	 */
	public void DisplayDetailsOrderData(int id)
	{
		final Dialog dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.myorderdialogbox);

        TableLayout OrderDetailTableLayout=(TableLayout)dialog1.findViewById(R.id.tablelayout);
         // For Fetching Data
		String getorderdetails=GetDetailsDataOfOrder(id);
		// Items are separated by '!' and fields within an item by '?', which is escaped because
		// split takes a regex. Fields are [0] rakhi id, [1] price, [2] chocolate id, [3] price,
		// [4] box id and [5] price, then [6] prepack id and [7] price; the limit -1 keeps empty
		// trailing fields. An empty id skips that part.
		String[] detailsarray = getorderdetails.split("!");
	 	// For Amount
		lhm1.clear();
	    // The unary plus and empty string turn the int id into the string key the database call
	    // takes.
	    lhm1=((RakhiApp)this.getApplication()).db.get_tracking_details(+id+"");
	    RakhiApp.log("TrackingDetails", ""+lhm1);    
	    String tranckingId = lhm1.get("TrackingNo");
	    String str_totalAmount = lhm1.get("TotalAmount");
	    String str_discount = lhm1.get("Discount");
	    String str_shippingCharges = lhm1.get("ShippingCharges");
	    
	    
	    // String concatenation turns a missing tracking number into the text "null", which is why
	    // the Track button check below also tests for "null".
	    RakhiApp.set_session("trackingNo", ""+tranckingId);
	    
		TextView txt_totalAmount=(TextView)dialog1.findViewById(R.id.txt_totalAmount);
		// The map must contain TotalAmount; if it is absent, toString throws a
		// NullPointerException.
		txt_totalAmount.setText(""+str_totalAmount.toString());

		TextView txt_discount=(TextView)dialog1.findViewById(R.id.txt_discount);
		// A discount of "0" shows "0%". Any other value is a key into hm_disc whose fraction is
		// scaled by 100, e.g. a mapped 0.25 shows "25.0%".
		if(str_discount.equals("0"))
			txt_discount.setText("0%");
		else			
			txt_discount.setText(""+(RakhiApp.hm_disc.get(str_discount).floatValue()*100)+"%");	   

		TextView txt_netAmount=(TextView)dialog1.findViewById(R.id.txt_netAmount);
		txt_netAmount.setText(lhm1.get("OrderAmount"));
		
		TextView txt_shippingCharges=(TextView)dialog1.findViewById(R.id.txt_shippingCharges);
		txt_shippingCharges.setText(str_shippingCharges);
		
	   for (int i=0; i<detailsarray.length;i++)
	   {
		   String[] detailarrayofeachitem = detailsarray[i].split("\\?", -1);
		   Log.i("Data", "msg="+detailarrayofeachitem.length);
		   
				   
		   // For Rakhi
		   if(!detailarrayofeachitem[0].isEmpty()) {
			   String rakhiprice=detailarrayofeachitem[1].toString().trim() ;					   
			   String imageurl =((RakhiApp)this.getApplication()).db.GetImageOfItemId(detailarrayofeachitem[0]);
			   if(imageurl!=null){
			   TableRow  rakhitable=CreateDyanamicTable(imageurl,1,rakhiprice,detailarrayofeachitem[0],0);
			   OrderDetailTableLayout.addView(rakhitable);
			   }
		   }
	            
		   // For Chocolate
		   if(!detailarrayofeachitem[2].isEmpty()) {
			   String chocolateiprice=detailarrayofeachitem[3].toString().trim() ;
			   String chocoloateid=detailarrayofeachitem[2].toString().trim() ;					   
			   TableRow  chocolatetable=CreateDyanamicTable(chocoloateid,1,chocolateiprice,detailarrayofeachitem[2],1);
			   OrderDetailTableLayout.addView(chocolatetable);
		   }
		   
		   // For Box
		   if(!detailarrayofeachitem[4].isEmpty()) {
			   String boxprice=detailarrayofeachitem[5].toString().trim() ;
			   String boxid=detailarrayofeachitem[4].toString().trim() ;
			   TableRow  boxtable=CreateDyanamicTable(boxid,1,boxprice,detailarrayofeachitem[4],2);
			   OrderDetailTableLayout.addView(boxtable);
		   }
		   
		   // Prepack
		   if(detailarrayofeachitem.length >6)
		   if(!detailarrayofeachitem[6].isEmpty()) {
		
			    String prepack=detailarrayofeachitem[7].toString().trim();
			    Log.i("prepack", prepack);
			    String prepackId=detailarrayofeachitem[6].toString().trim();
			    TableRow  prepacktable=CreateDyanamicTable(prepackId,1,prepack,detailarrayofeachitem[6],3);
			    OrderDetailTableLayout.addView(prepacktable);
		   }
		   
	   }
		ImageButton btn_back = (ImageButton) dialog1.findViewById(R.id.simpayname);
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});	
		
		Button track = (Button) dialog1.findViewById(R.id.track);
		// Tracking is hidden when the stored number is empty, null, or the text "null", so only
		// orders with a real number can open the tracking page.
		if(RakhiApp.get_session("trackingNo").toString().length()==0 
		   || tranckingId==null
		   || tranckingId.equals("null"))
			track.setVisibility(View.GONE);
		track.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				// Checks the session again before switching screens; this activity finishes after
				// starting TrackingActivity, which returns here by starting a new instance.
				if(RakhiApp.get_session("trackingNo").toString().length()>0){
					Intent intent = new Intent(RakhiStatus.this, TrackingActivity.class);
					startActivity(intent);	
					finish();
				}
			}
		});						   
		 dialog1.show();
	}

	/**
	 * Converts the id back to a string and returns the raw '!'- and '?'-delimited detail string
	 * from the database.
	 */
	public String GetDetailsDataOfOrder(int id)
	{
		String orderid=String.valueOf(id);
		RakhiApp.log("orderid", orderid);
		String details=((RakhiApp)this.getApplication()).db.GetDetailsDataOfOrder(orderid);
		return details;
	}
    
	/**
	 * Builds one item row with an icon, name and "Rs." price. Counter chooses the item kind (0
	 * rakhi, 1 chocolate, 2 box, 3 prepack) and is also set as the row's id.
	 */
	public TableRow CreateDyanamicTable(String image,int quantity,String price,String itemid, int counter)
	{

		//Create Dynamic From Cart
		TableRow ItemRow = new TableRow(this);
		ItemRow.setBackgroundColor(Color.parseColor("#ffd99d"));
		TableRow.LayoutParams ImageParam = new TableRow.LayoutParams(45, 65);
		ImageParam.setMargins(1, 5, 1, 5);
		ItemRow.setId(counter);
		ItemRow.setPadding(5, 5, 5, 5);
		ItemRow.setLayoutParams(RowParams);
             ImageView icon = new ImageView(this);
				icon.setPadding(10,0, 10,0);
				TableRow.LayoutParams imageparam=new TableRow.LayoutParams(135,100);
		 		icon.setLayoutParams(imageparam);
		 		icon.setBackgroundColor(0);

		 // Stays "Name" when no branch below sets a name, e.g. a chocolate id other than "1" or
		 // "2".
		 String str_itemName="Name";		
         if(counter==0)	
         {
	        // The image string is "url~~name", e.g. "a.png~~Blue" loads a.png into the icon and
	        // names the row Blue; a string without "~~" throws ArrayIndexOutOfBoundsException.
	        String[] strArray = image.split("~~");
	        str_itemName=strArray[1];
	   	    imageLoader.get(strArray[0], ImageLoader.getImageListener(icon, 0, 0));
         }
         
         if(counter==1)	
         {
        	 
        	 // Id "1" maps to the kitkat drawable and the name "Kitkat". Every other id uses the
        	 // snikker drawable, and only "2" also sets the name "Snikker".
        	 String chocolateDraw=(image.equals("1")) ? "kitkat" : "snikker";
        	 str_itemName=(image.equals("1")) ? "Kitkat" : (image.equals("2")) ? "Snikker" : str_itemName;
     			Resources res = getResources(); 
     			// getIdentifier finds a drawable by name at runtime and returns 0 when none
     			// exists; getDrawable(0) then throws Resources.NotFoundException.
     			int resourceId =res.getIdentifier( chocolateDraw, "drawable", getPackageName() );
     			icon.setImageDrawable(getResources().getDrawable(resourceId));
         }
         		
         if(counter==2)	
         {
        	 
				 	// Box id "2" looks up drawable "box2" and takes its name from boxArray[2]. An
				 	// id outside 0 to 4 throws ArrayIndexOutOfBoundsException.
				 	String box="box"+image;
				 	str_itemName=boxArray[Integer.parseInt(image)];
					Resources res = getResources(); 
					int resourceId =res.getIdentifier( box, "drawable", getPackageName() );
					icon.setImageDrawable(getResources().getDrawable(resourceId));
         }	
         if(counter==3)	
         {
        	 // Prepack id "3" gives the name "Platinum" and drawable "platinum"; both arrays share
        	 // the same 1-based indexing.
        	 str_itemName=prepackArray[Integer.parseInt(image)];
        	 String[] prepackDraw = new String[] { "", "silver","gold","platinum","diamond"};
				Resources res = getResources(); 
				int resourceId =res.getIdentifier( prepackDraw[Integer.parseInt(image)], "drawable", getPackageName() );
				icon.setImageDrawable(getResources().getDrawable(resourceId));
         }		            

		TextView itemName= new TextView(this);
		itemName.setText(str_itemName);
		itemName.setPadding(2,10,2,10);
		itemName.setLayoutParams(buttonparam);
		itemName.setGravity(Gravity.CENTER);
		itemName.setTextSize(18);	
		itemName.setTypeface(typeFace);
		
		TextView ItemPrice= new TextView(this);
		ItemPrice.setText("Rs. "+price);
		ItemPrice.setPadding(2, 10, 2, 10);
		ItemPrice.setLayoutParams(buttonparam);
		ItemPrice.setGravity(Gravity.CENTER);
		ItemPrice.setTextSize(18);	
		ItemPrice.setTypeface(typeFace);
		
		TextView ItemId= new TextView(this);
		ItemId.setText(itemid);
		ItemId.setVisibility(View.GONE);
		ItemRow.addView(icon);
		ItemRow.addView(itemName);
		ItemRow.addView(ItemPrice);
				return ItemRow ;
   
	}
	/**
	 * The system back key goes to FirstPage, like the header back button, and removes this screen.
	 */
	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent(RakhiStatus.this,
				FirstPage.class);
		startActivity(intent);
		finish();
		
	}
}
