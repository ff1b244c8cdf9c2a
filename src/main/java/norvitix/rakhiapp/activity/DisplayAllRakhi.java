/*
 * Shows the rakhis of the type stored in the session under RakhiType as a grid, with a filter by
 * price range. GenerateGrid and GenerateGridSpecificGrid fetch the list from the application,
 * rebuild the Volley request queue and image loader, and start an Async task whose progress
 * callback binds a new adapter over the list on the UI thread. Tapping a cell stores the rakhi's
 * details in the session and opens RakhiQuantity; the cart icon opens RakhiCart and back returns
 * to MainActivity. RakhiList, imageLoader and customGridAdapter are shared between these steps and
 * are replaced on each reload.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import norvitix.rakhiapp.database.BitmapLruCache;
import norvitix.rakhiapp.database.GridItem;
import norvitix.rakhiapp.database.RakhiApp;

public class DisplayAllRakhi extends Activity{
	GridView gridView;
	norvitix.rakhiapp.adapter.CustomGridViewAdapter customGridAdapter;
	TextView txt_rakhi, txt_express;
	TextView txt_cartcount;
	ImageView img_cart,filter;
	private RequestQueue mRequestQueue;
	private ImageLoader imageLoader;
	ArrayList<GridItem> RakhiList = new ArrayList<GridItem>();
	ImageButton btn_back;
	
	GridItem griditem ;
	/**
	 * Index of the last filter choice, used as the preselected item when the filter dialog opens
	 * again; 0 means All.
	 */
	int checkeditem=0;
	AlertDialog levelDialog = null;
	Async GetList;
	Context context=this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.displayallrakhi);
		
		txt_rakhi = (TextView) findViewById(R.id.txt_rakhi);
		RakhiApp.set_header_font(context,txt_rakhi);
		
		txt_express = (TextView) findViewById(R.id.txt_express);
		RakhiApp.set_header_font(context,txt_express);
		img_cart = (ImageView) findViewById(R.id.img_cart);
		filter = (ImageView) findViewById(R.id.filter);
		filter.setVisibility(View.VISIBLE);
		gridView=(GridView) findViewById(R.id.gridView1);

		
		img_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Records this screen under from_activity in the session before opening the cart
            	// and finishing.
            	RakhiApp.set_session("from_activity","DisplayAllRakhi");
                Intent myIntent = new Intent(DisplayAllRakhi.this, RakhiCart.class);
                startActivity(myIntent);
                finish();
            }
		});
		
		filter.setOnClickListener(new View.OnClickListener() {
		    
			@Override
			public void onClick(View arg0) {
				ShowFilterDialogBox();
			}
		});
		btn_back = (ImageButton)findViewById(R.id.simpayname);
		
		btn_back.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View arg0) {
		    	go_back();
		    }
		});
		
		
		GenerateGrid();
		
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
		    @Override
		    public void onItemClick(AdapterView<?> parent, View v, 
		        int position, long id) {
		    	// RakhiList must be the list the current adapter shows, so grid positions match
		    	// its indices.
		    	griditem=RakhiList.get(position);
				
				
		     
		        String title=griditem.getInfo();
		       
		        float price=griditem.getPrice();
		        String str_outofStock = griditem.getOutOfStock();
				// The out-of-stock flag is stored as a string, which becomes "null" if the item
				// has none.
				RakhiApp.set_session("outOfStock",""+str_outofStock);
		        
		        
		        String image=griditem.getImage();
		        Log.i("griditemid", "msg="+griditem.getItemid());
		        Log.i("griditemid", griditem.getInfo()+"title="+griditem.getDescription());
		        Log.i("griditemid", "price="+griditem.getPrice());
		        String code=griditem.getCode();
		      
		        // These session values are read later; ChocolateQuantity, for one, passes rakhiId
		        // and rakhiPrice to the cart insert.
		        RakhiApp.set_session("rakhiId", ""+griditem.getItemid());
		        RakhiApp.set_session("rakhiTitle", title);
		        RakhiApp.set_session("rakhiPrice", ""+price);
		        RakhiApp.set_session("rakhiImage", ""+image);
		        RakhiApp.set_session("rakhiCode", ""+code);
		        
	
		        Intent intent = new Intent(getApplicationContext(), RakhiQuantity.class);
		        intent.putExtra("title", title);
		        intent.putExtra("price", price);
		        intent.putExtra("image", image);
		        // The id extra is the clicked cell view's id, not the rakhi's item id, which
		        // travels in the session instead.
		        intent.putExtra("id", v.getId());
		       startActivity(intent);
		       finish();
		        
		    }		
		});
		
		txt_cartcount = (TextView) findViewById(R.id.txt_cartcount);
		txt_cartcount.setText(((RakhiApp)getApplication()).db.getCartCount());
		
		
	}
	
	@Override
	protected void onDestroy() {
		// Stops the queue created by the most recent grid load.
		mRequestQueue.stop();
		super.onDestroy();
	}

	public void outofStock_dialog()
	{
	 // Shows a message dialog whose OK button dismisses it; it closes on back but not on an
	 // outside touch.
	 Dialog dialog1 = new Dialog(context);
	dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog1.setContentView(R.layout.dialog_alert_contact_number);
	
	
	dialog1.setCancelable(true);
	dialog1.setCanceledOnTouchOutside(false);
	
	TextView txt = (TextView) dialog1.findViewById(R.id.txtMessage);
	
	
	txt.setText("This Rakhi is out of stock.");
	Button btn_cancel = (Button) dialog1.findViewById(R.id.btn_ok);
	
	btn_cancel.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			dialog1.dismiss();
		}
	});
	dialog1.show();
	
}
	public void GenerateGrid()
	{
		// Replaces RakhiList with the application's items for the session's RakhiType.
		RakhiList = ((RakhiApp)getApplication()).GetRakhiItem(RakhiApp.get_session("RakhiType"));

		
		// Throws when the list is empty, so the chosen RakhiType must have at least one rakhi.
		RakhiList.get(0).getInfo();
		
		// A new request queue and LRU bitmap cache are built on every grid load; the old queue stops.
		if(mRequestQueue!=null)
			mRequestQueue.stop();
		mRequestQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(
				BitmapLruCache.getDefaultLruCacheSize()));

		
		
		 // Async shows a progress dialog and, through its progress callback, binds a new adapter
		 // over RakhiList now that the list is set.
		 GetList=new Async(1);
		GetList.execute();
	}
	
	public void GenerateGridSpecificGrid(int starting,int endprice)
	{
		RakhiList = ((RakhiApp)getApplication()).GetSpecificRakhiItem(starting,endprice,RakhiApp.get_session("RakhiType"));
		// When no rakhi falls in the range, the queue and image loader are left as they were and
		// Async skips building an adapter, so the grid keeps its previous adapter.
		if(RakhiList.size()>0)
		{
		RakhiList.get(0).getInfo();
		
		
		if(mRequestQueue!=null)
			mRequestQueue.stop();
		mRequestQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(
				BitmapLruCache.getDefaultLruCacheSize()));
		}
		
		
		 GetList=new Async(1);
		GetList.execute();
	}
	// go back function of button 
		public void go_back() {
		    // Returns to MainActivity and finishes; the header back button and the system back key
		    // both use it.
		    Intent intent = new Intent(this, MainActivity.class);
		    startActivity(intent);
		    finish();
		}
			@Override
			public void onBackPressed() {
				go_back();
			}
			public void ShowFilterDialogBox(){

			    // The item index maps to bounds in the switch below: 1 is 0 to 150, 2 is 150 to
			    // 300, and so on up to 5, which is 600 to 1000; index 0 reloads the full list.
			    final CharSequence[] items = {"All", "0 to 150 ","150 to 300 ","300 to 450 ","450 to 600","600 to 1000"};

			    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
			    builder.setTitle("Select Range");
			    
			        builder.setSingleChoiceItems(items,checkeditem, new DialogInterface.OnClickListener() {
			        	@Override
			            public void onClick(DialogInterface dialog, int item) {
			                // Each case stores its index in checkeditem, clears RakhiList and
			                // notifies the current adapter before reloading, so customGridAdapter
			                // must already have been created by an earlier load.
			                switch (item) {
			                case 0:
			                
			                	checkeditem=0;
			             
			                	
								RakhiList.clear();
								customGridAdapter.notifyDataSetChanged();
								GenerateGrid();
			                	  break;
			                
			                case 1:
			                	checkeditem=1;
			                	
			                	RakhiList.clear();
								customGridAdapter.notifyDataSetChanged();
								GenerateGridSpecificGrid(0, 150);
			                  break;
			                case 2:
			                	checkeditem=2;
			                	RakhiList.clear();
								customGridAdapter.notifyDataSetChanged();
								GenerateGridSpecificGrid(150, 300);
								
								break;	
			                case 3:
			                	checkeditem=3;
			                	
			                	RakhiList.clear();
								customGridAdapter.notifyDataSetChanged();
								GenerateGridSpecificGrid(300, 450);
								
								
								break;
			                case 4:
			                
			                	checkeditem=4;
			               
			                	
			                	RakhiList.clear();
								customGridAdapter.notifyDataSetChanged();
								GenerateGridSpecificGrid(450, 600);
								
								break;
								
			                case 5:
			                	
		                	checkeditem=5;
		                	
								customGridAdapter.notifyDataSetChanged();
								RakhiList.clear();
							
								GenerateGridSpecificGrid(600, 1000);
								break;
			                }
			                // Any choice closes the dialog right after the reload starts.
			                levelDialog.dismiss();
			            	
			            }
			        });
			    
			    levelDialog = builder.create();
			    levelDialog.show();
			}
			/**
			 * Runs no real background work: doInBackground only publishes one progress update and
			 * returns null. The adapter is therefore created in onProgressUpdate on the UI thread,
			 * where views may be touched.
			 */
			class Async extends AsyncTask<Void,String,Boolean>
			{
				
			
				int GetState;
				ProgressDialog dialog;
				public  Async(int state) {
					GetState = state;
				}
				@Override
				protected void onPreExecute() {
				// The progress dialog is indeterminate and can't be cancelled; it is dismissed in
				// onProgressUpdate, which runs once per task.
				dialog=ProgressDialog.show(DisplayAllRakhi.this, "Hello ", "Wait....", true, false);
				}
				@Override
				protected Boolean doInBackground(Void... params) {
					publishProgress("progress");
					return null ;
					
					
					
					
				}
				@Override
				protected void onProgressUpdate(String... progress) {
					
				
						// With an empty list no adapter is set, leaving whatever the grid already
						// shows.
						if(RakhiList.size()>0)
						{
						customGridAdapter = new norvitix.rakhiapp.adapter.CustomGridViewAdapter(RakhiList,imageLoader);
						gridView.setAdapter(customGridAdapter);
						}
					dialog.dismiss();
					
				}
				

			}
}
