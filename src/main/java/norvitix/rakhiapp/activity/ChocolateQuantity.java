/*
 * Lets the user pick one of two chocolates for the rakhi already chosen, then add the rakhi, box
 * and chocolate to the cart database. onCreate wires the views, selects the first chocolate and
 * shows its name and price. The two check boxes act as a pair: each loads its chocolate through
 * GetChocolateData, which fills the Selected* fields that every later step reads. Put in cart
 * writes those fields onto the last entry of the application's RakhiArray and, when a box is
 * checked, opens a confirmation dialog whose OK inserts the row. Skip clears the chocolate on that
 * entry and opens the cart, while back returns to RakhiQuantity.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import norvitix.rakhiapp.database.CartItem;
import norvitix.rakhiapp.database.RakhiApp;

public class ChocolateQuantity extends Activity{
	TextView txt_rakhi, Title,ModelNo,Description,Price,TotalCost;
	private TextView TotalCostText;
	TextView txt_footer, txt_express,txt_cartcount;
	Button Skip;
	Dialog dialog1;
	Typeface typeFace;
	float price = 0;
	ImageButton Back;
	int SelectedChocolateId;
	Float SelectedChocolatePrice;
	String SelectedChocolateUrl, SelectedChocolateName ;
	CheckBox ch1,ch2;
	ImageView img_cart;
	Context context=this;
	
	ImageView  Icon1, Icon2;
	Bitmap image;
	

	float totalprice;
	/**
	 * Holds "1" or "2" for the checked box, or empty when neither is checked; Put in cart only
	 * goes on when it is non-empty. It starts as "1" because onCreate checks the first box.
	 */
	String str_check = "1";
	String Itemid;
	Button  PutIncart;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chocolatequantity);
		
		typeFace = Typeface.createFromAsset(getAssets(), "Monda-Regular.ttf");
		
		txt_rakhi = (TextView) findViewById(R.id.txt_rakhi);
		RakhiApp.set_header_font(context,txt_rakhi);
		txt_express = (TextView) findViewById(R.id.txt_express);
		RakhiApp.set_header_font(context,txt_express);
		txt_cartcount = (TextView) findViewById(R.id.txt_cartcount);
		// Shows the cart count read from the database; confirm_dialog reads it again after each
		// insert.
		txt_cartcount.setText(((RakhiApp)getApplication()).db.getCartCount());
		img_cart = (ImageView) findViewById(R.id.img_cart);
		img_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Records this screen under from_activity in the session before opening the cart;
            	// this activity then finishes.
            	RakhiApp.set_session("from_activity","ChocolateQuantity");
                Intent myIntent = new Intent(ChocolateQuantity.this, RakhiCart.class);
                startActivity(myIntent);
                finish();
            }
		});
		Back = (ImageButton)findViewById(R.id.simpayname);
		Back.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View arg0) {
		    	go_back();
		    }
		});
		
		Title = (TextView)findViewById(R.id.title);
		 ModelNo = (TextView)findViewById(R.id.modelno);
		 Description = (TextView)findViewById(R.id.description);
		 Price = (TextView)findViewById(R.id.price);
		 TotalCost = (TextView)findViewById(R.id.totlaprice);
		 Icon1 = (ImageView)findViewById(R.id.icon);
		 Icon2 = (ImageView)findViewById(R.id.icon2);
		 
		 
		 TotalCostText = (TextView)findViewById(R.id.price);
		 Skip = (Button)findViewById(R.id.skip);
		ch1 = (CheckBox)findViewById(R.id.checkBox1);
		 ch2 = (CheckBox)findViewById(R.id.checkBox2);
		
		 Button PutIncart = (Button)findViewById(R.id.putincart);
		
		Title.setTypeface(typeFace);
		ModelNo.setTypeface(typeFace);
		Description.setTypeface(typeFace);
		Price.setTypeface(typeFace);
		TotalCost.setTypeface(typeFace);
		TotalCostText.setTypeface(typeFace);
		PutIncart.setTypeface(typeFace);
		Skip.setTypeface(typeFace);
		
		// Requires the icon view's drawable to be a BitmapDrawable, otherwise the cast throws.
		image=((BitmapDrawable)Icon1.getDrawable()).getBitmap();
		
		totalprice=price;
		ModelNo.setText("ModelNo-:ABC241");
		TotalCost.setText("Rs "+price);
		// The box is checked before its listener is attached, so no listener runs here; the first
		// chocolate is therefore loaded and shown by hand on the next lines.
		ch1.setChecked(true);
		GetChocolateData(0);
		ch2.setChecked(false);
		totalprice = SelectedChocolatePrice;
		TotalCost.setText("Rs ."+totalprice);
		Description.setText(SelectedChocolateName);
		Price.setText("Rs "+SelectedChocolatePrice);
		
		
		
		//Setting up the OnCheckedChangeListener for the 1st Check Box
		ch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			
		@Override
		public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked)
			{
				
				// Checking this box loads chocolate 0 and unchecks the other box. Unchecking the
				// other box runs its listener, which empties str_check, so str_check is assigned
				// last: going from box 2 to box 1 leaves it "1", not empty. Unchecking this box
				// directly leaves no chocolate selected.
				if(isChecked){
					
					GetChocolateData(0);
					ch2.setChecked(false);
					
					totalprice = SelectedChocolatePrice;
					TotalCost.setText("Rs ."+totalprice);
					Description.setText(SelectedChocolateName);
					Price.setText("Rs "+SelectedChocolatePrice);
					str_check="1";
				}else
				{
					str_check="";
				}	
			}
		});
		
		
		//Setting up the OnCheckedChangeListener for the 2nd Check Box
				ch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
					
				@Override
				public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked)
					{
						
						// Mirrors the first box with chocolate index 1, so ChocolateArray must
						// hold at least two entries.
						if(isChecked){
							
							GetChocolateData(1);
							ch1.setChecked(false);
							totalprice = SelectedChocolatePrice;
							
							TotalCost.setText("Rs ."+totalprice);
							Description.setText(SelectedChocolateName);
							Price.setText("Rs "+SelectedChocolatePrice);
							str_check="2";
						}else{
							str_check="";
						}	
					}
				});
		
				
		
				PutIncart.setOnClickListener(new View.OnClickListener() {
					@Override
			       public void onClick(View arg0) {
						// Requires RakhiArray to hold at least one entry; the last one is the
						// rakhi being set up and receives the selected chocolate's image, id and
						// price.
						int sizeofcart=((RakhiApp)getApplication()).RakhiArray.size();
						
						int position=sizeofcart-1;
						final CartItem inusecart=((RakhiApp)getApplication()).RakhiArray.get(position);
						inusecart.setChocolateicon(SelectedChocolateUrl);
						inusecart.setChocolateid(SelectedChocolateId);
						inusecart.setChocolateprice(SelectedChocolatePrice);
						
						// An empty str_check means neither box is checked; then only a toast is
						// shown and nothing is inserted.
						if(str_check.toString().length()>0)
						confirm_dialog();
						else{
							Toast.makeText(context, "Please select the chocolate", Toast.LENGTH_SHORT).show();
						}
					
		        	RakhiApp.log("chocolateId", SelectedChocolateId+"");
		        	RakhiApp.log("chocolatePrice", SelectedChocolatePrice+"");
						
						}
					
				});
				
				
				
				Skip.setOnClickListener(new View.OnClickListener() {
					 @Override
				       public void onClick(View arg0) {
							// Clears the chocolate on the last cart entry (empty image, id 0,
							// price 0) and goes to the cart without inserting a database row;
							// RakhiArray must be non-empty here as well.
							int sizeofcart=((RakhiApp)getApplication()).RakhiArray.size();
							
							int position=sizeofcart-1;
							CartItem inusecart=((RakhiApp)getApplication()).RakhiArray.get(position);
							inusecart.setChocolateicon("");
							inusecart.setChocolateid(0);
							inusecart.setChocolateprice(0.0F);
							finish();
							Intent myIntent = new Intent(ChocolateQuantity.this, RakhiCart.class);
			                startActivity(myIntent);

							
						 }
						
				});
	}
	/**
	 * Copies the id, price, image and name of ChocolateArray entry i into the Selected* fields;
	 * callers then refresh the text views from them. i must be a valid index.
	 */
	public void GetChocolateData(int i)
	{
		SelectedChocolateId = ((RakhiApp)getApplication()).ChocolateArray.get(i).getChocolateid();
		SelectedChocolatePrice = ((RakhiApp)getApplication()).ChocolateArray.get(i).getChocolatePrice();
		SelectedChocolateUrl =((RakhiApp)getApplication()).ChocolateArray.get(i).getChocolateImage();
		SelectedChocolateName =((RakhiApp)getApplication()).ChocolateArray.get(i).getChocolateName();
		
	}
	
	
	/**
	 * Reopens RakhiQuantity and finishes this screen; both the header back button and the system
	 * back key use it.
	 */
	public void go_back() {
	    Intent intent = new Intent(this, RakhiQuantity.class);
	    startActivity(intent);
	    finish();
}
	
	@Override
	public void onBackPressed() {
		go_back();
	}
	
	public void confirm_dialog()
		{
		 // Builds a dialog with no title from the shared alert layout; it closes on back but not
		 // on an outside touch, and Cancel only dismisses it.
		 dialog1 = new Dialog(context);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.dialog_alert_contact_number);
		
		dialog1.show();
		dialog1.setCancelable(true);
		dialog1.setCanceledOnTouchOutside(false);
		
		TextView txt = (TextView) dialog1.findViewById(R.id.txtMessage);
		
		
		txt.setText("Please note that you can not order chocolate separatly."+"The selected rakhi and box will be added in the shopping cart.");
		Button btn_cancel = (Button) dialog1.findViewById(R.id.btn_cancel);
		btn_cancel.setVisibility(View.VISIBLE);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});
		
		Button btn_ok = (Button) dialog1.findViewById(R.id.btn_ok);
		// OK inserts one cart row: two empty leading values, then the rakhi id and price and the
		// box id and price read from the session, then the selected chocolate id and price as
		// strings. The cart count is then refreshed from the database.
		btn_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				((RakhiApp)getApplication()).db.insert_item("", "", RakhiApp.get_session("rakhiId"), RakhiApp.get_session("rakhiPrice"), RakhiApp.get_session("boxId"), RakhiApp.get_session("boxPrice"), SelectedChocolateId+"", SelectedChocolatePrice+"");
				
				dialog1.dismiss();
				
				txt_cartcount.setText(((RakhiApp)getApplication()).db.getCartCount());
				Toast.makeText(context, "Item added to cart", Toast.LENGTH_SHORT).show();
			}
		});
		
	}
}
