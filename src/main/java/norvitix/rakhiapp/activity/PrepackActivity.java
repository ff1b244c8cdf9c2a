/*
 * Lets the user pick one of four prepacked rakhi hampers, see its three content lines and price,
 * preview its image in a zoomable dialog, and add it to the cart. The cart is kept in two places:
 * the application's database and the in-memory RakhiArray list. The checkbox listeners keep at
 * most one hamper checked and write the chosen id and price into shared string fields, and the
 * cart and checkout buttons read those fields, treating an empty str_check as no selection.
 * initComponents must run before initComponentListeners because the listeners use the views it
 * looks up. Leaving for the cart or the first page finishes this activity.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import norvitix.rakhiapp.database.CartItem;
import norvitix.rakhiapp.database.RakhiApp;

public class PrepackActivity extends Activity {
	TextView txt_rakhi,txt_express,txt_cartcount,txt_footer,txt_price,txt1,txt2,txt3,txt4;
	Button btn_checkout,putincart;
	ImageView img_cart,img_prepack1,img_prepack2,img_prepack3,img_prepack4;
	Context context=this;
	CheckBox ch1,ch2,ch3,ch4;
	ImageButton btn_back;
	
	/**
	 * Empty means no hamper is selected; the starting values describe hamper 1, matching ch1 being
	 * checked in initComponents.
	 */
	String str_check="1";
	String str_prepack_id="1";
	String str_prepack_price="325.00";
	/**
	 * Each array holds one hamper's three content lines, with index 0, 1 and 2 shown in txt2, txt3
	 * and txt4.
	 */
	String[] txt1Array = {"1 pc Rakhi & 1pc Lumba", "1 KitKat", "1 Haldi/kumkum/Rice poly bag"};
	String[] txt2Array = {"One Diary Milk and one Kitkat", "1 good quality  Rakhi & 1pc Lumba ", "1 Haldi/kumkum/Rice poly bag"};
	String[] txt3Array = {"1 Sneaker", "1 pc Rakhi & 1pc Lumba ", "1 Haldi/kumkum/Raice with re-usable designer container "};
	String[] txt4Array = {"1 Sneaker + 1 Kitkat", "2 pc Rakhi & 2pc Lumba ", "1 Haldi/kumkum/Raice re-usable designer container"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prepack);
		initComponents();
		initComponentListeners();
		bindComponentData();
	}
	public void initComponents(){
		txt_rakhi=(TextView) findViewById(R.id.txt_rakhi);
		RakhiApp.set_header_font(context,txt_rakhi);
		txt_express=(TextView) findViewById(R.id.txt_express);
		RakhiApp.set_header_font(context,txt_express);
		putincart=(Button) findViewById(R.id.putincart);
		txt_cartcount=(TextView) findViewById(R.id.txt_cartcount);
		txt_cartcount.setText(((RakhiApp)getApplication()).db.getCartCount());
		txt_price=(TextView) findViewById(R.id.price);
		img_cart=(ImageView) findViewById(R.id.img_cart);
		btn_back=(ImageButton) findViewById(R.id.simpayname);
		btn_checkout=(Button) findViewById(R.id.skip);
		ch1=(CheckBox)findViewById(R.id.checkBox1);
		// ch1 is checked before any listener is attached, so no callback fires here; the price and
		// content lines below are set by hand to match hamper 1.
		ch1.setChecked(true);
		txt_price.setText("Rs. "+"325.00");
		ch2=(CheckBox)findViewById(R.id.checkBox2);
		ch2.setChecked(false);
		ch3=(CheckBox)findViewById(R.id.checkBox3);
		ch3.setChecked(false);
		ch4=(CheckBox)findViewById(R.id.checkBox4);
		ch4.setChecked(false);
		txt2=(TextView)findViewById(R.id.txt2);
		txt2.setText(txt1Array[0]);
		txt3=(TextView)findViewById(R.id.txt3);
		txt3.setText(txt1Array[1]);
		txt4=(TextView)findViewById(R.id.txt4);
		txt4.setText(txt1Array[2]);
		img_prepack1=(ImageView) findViewById(R.id.img_prepack1);
		img_prepack2=(ImageView) findViewById(R.id.img_prepack2);
		img_prepack3=(ImageView) findViewById(R.id.img_prepack3);
		img_prepack4=(ImageView) findViewById(R.id.img_prepack4);
	}
	public void initComponentListeners(){
		img_prepack1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each image opens a preview of the matching drawable file by name.
				WebViewdialog("silver.png");
				
			}
		});
		
		img_prepack2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						WebViewdialog("gold.png");
						
					}
				});
		
		img_prepack3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						WebViewdialog("platinum.png");
						
					}
				});
		
		img_prepack4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						WebViewdialog("diamond.png");
						
					}
				});
		
		putincart.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// str_check becomes empty only after the user unchecks the box that was selected.
				if(str_check.equals(""))
					 Toast.makeText(context, "Please select Rakhi Hamper", Toast.LENGTH_SHORT).show();
				else{
					((RakhiApp)getApplication()).db.insert_item(str_prepack_id,str_prepack_price,"", "", "", "", "", "");
					// The id and price come from fixed numeric strings, so parsing cannot fail;
					// for example, "325.00" becomes 325.0f.
					CartItem newitemincart = new CartItem("","","","", Integer.parseInt(str_prepack_id), 0, 0, 0,Float.parseFloat(str_prepack_price),0, 0,0);
					((RakhiApp)getApplication()).RakhiArray.add(newitemincart);
					// The count is read back from the database after the insert, so the badge
					// includes the row just added.
					txt_cartcount.setText(((RakhiApp)getApplication()).db.getCartCount());
					Toast.makeText(context,"Added to cart" , Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		
		btn_checkout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(str_check.equals(""))
					 Toast.makeText(context, "Please select Rakhi Hamper", Toast.LENGTH_SHORT).show();
				else{
				 // Checkout only requires a selection; it does not add the hamper to the cart
				 // itself.
				 Intent myIntent = new Intent(PrepackActivity.this, RakhiCart.class);
				 startActivity(myIntent);
				 finish();
				}
			}
		});
		
		img_cart.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // The cart icon needs no selection; it stores "PrepackQuantity" under the session
				 // key "from_activity" before opening the cart.
				 RakhiApp.set_session("from_activity", "PrepackQuantity");
				 Intent myIntent = new Intent(PrepackActivity.this, RakhiCart.class);
				 startActivity(myIntent);
				 finish();
			}
		});
		
		btn_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PrepackActivity.this,FirstPage.class);
				startActivity(intent);
				finish();
			}
		});
		
		// The four hamper checkboxes act as a single choice; unchecking clears the selection
		ch1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The other boxes are unchecked first. The one that was checked fires its own else
				// branch, which clears str_check and the price, and then this branch writes the
				// new values. With the steps reversed, that callback would wipe the new selection.
				// Unchecking a box that is already unchecked fires nothing.
				if(isChecked){
					ch2.setChecked(false);ch3.setChecked(false);ch4.setChecked(false);
					txt_price.setText("Rs. "+"325.00");
					str_check="1";str_prepack_id="1";str_prepack_price="325.00";
					txt2.setText(txt1Array[0]);txt3.setText(txt1Array[1]);txt4.setText(txt1Array[2]);
				}
				else{
					// The id and price fields keep their old values, but the empty str_check
					// blocks adding to the cart and checkout until a box is checked again.
					str_check="";
					txt_price.setText("");
				}
			}
		});
		
		ch2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					// This follows the same order as ch1: the others are cleared before hamper 2,
					// priced at 390.00, is written.
					ch3.setChecked(false);ch4.setChecked(false);ch1.setChecked(false);
					txt_price.setText("Rs. "+"390.00");
					str_check="2";str_prepack_id="2";str_prepack_price="390.00";
					txt2.setText(txt2Array[0]);txt3.setText(txt2Array[1]);txt4.setText(txt2Array[2]);
				}
				else{
					str_check="";
					txt_price.setText("");
				}
			}
		});
		
		ch3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					// Hamper 3 sets the price 586.00 and shows the txt3Array lines, after the
					// other boxes are cleared.
					ch2.setChecked(false);ch4.setChecked(false);ch1.setChecked(false);
					txt_price.setText("Rs. "+"586.00");
					str_check="3";str_prepack_id="3";str_prepack_price="586.00";
					txt2.setText(txt3Array[0]);txt3.setText(txt3Array[1]);txt4.setText(txt3Array[2]);
				}
				else{
					str_check="";
					txt_price.setText("");
				}
			}
		});
		
		
		ch4.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					// Hamper 4 sets the price 686.00 and shows the txt4Array lines, after the
					// other boxes are cleared.
					ch3.setChecked(false);ch2.setChecked(false);ch1.setChecked(false);
					txt_price.setText("Rs. "+"686.00");
					str_check="4";str_prepack_id="4";str_prepack_price="686.00";
					txt2.setText(txt4Array[0]);txt3.setText(txt4Array[1]);txt4.setText(txt4Array[2]);
				}
				else{
					str_check="";
					txt_price.setText("");
				}
			}
		});
	}
	public void bindComponentData(){
		
	}
	
	/**
	 * Each call builds a new dialog that shows an HTML page with a heading and the given image
	 * file name as the img source.
	 */
	public void WebViewdialog(String image){
		final Dialog dialog1 = new Dialog(context);

		// Android requires window features to be requested before the content view is set, so this
		// call has to come first.
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.webviewdialog);

		WebView web = (WebView) dialog1.findViewById(R.id.webView1);
		Button yes = (Button) dialog1.findViewById(R.id.Ok);
		
		

		 String html  = "<html><head></head>";  
		 // The image name is placed straight into the src attribute, so it must be a plain
		 // drawable file name such as "gold.png".
		 html = html + "<body><h3>Pinch to Zoom</h3><br><img src='"+image+"' /></body></html>";
		      
		// Image is resolved relative to the app's drawable resources
		web.loadDataWithBaseURL("file:///android_res/drawable/", html, "text/html", "UTF-8", null);
		// The built-in zoom controls allow the pinch-zoom the heading mentions, and the wide
		// viewport lets the image be laid out wider than the screen.
		web.getSettings().setBuiltInZoomControls(true);
		web.getSettings().setUseWideViewPort(true);
		yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The Ok button is the only place in this code that dismisses the dialog.
				dialog1.dismiss();
			}
		});
		dialog1.show();
	}
	@Override
	public void onBackPressed() {
			// Back goes to FirstPage and finishes this activity, the same as btn_back, rather than
			// simply returning to whatever screen came before.
			Intent intent = new Intent(PrepackActivity.this, FirstPage.class);
			startActivity(intent);
			finish();
	}
}
