/*
 * Shows one rakhi chosen on an earlier screen, using values read from the session, and lets the
 * user pick one of four boxes. Each box's id, price and image come from the application's
 * BoxArray. The four check boxes act as a single choice: checking one unchecks the others, and
 * leaving none checked brings back the first box with a notice. Each selection recomputes the
 * total as rakhi price plus box price. When the session's outOfStock flag is "1", both the cart
 * button and the chocolate button are blocked by an out-of-stock dialog.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import norvitix.rakhiapp.database.BitmapLruCache;
import norvitix.rakhiapp.database.CartItem;
import norvitix.rakhiapp.database.RakhiApp;

public class RakhiQuantity extends Activity {

	ImageButton Back;
	TextView Title,ModelNo,Description,Price,TotalCost,txtBoxName,txtOutofStock;
	Button btn_chocolate;
	private TextView TotalCostText;
	Button PutIncart;
	Dialog dialog1;
	int flag=0;
	private RequestQueue mRequestQueue;
	private ImageLoader imageLoader;
	TextView txt_cartcount,txt_footer,txt_rakhi,txt_express;

	String image;
	Context context=this;
	Typeface  typeFace;
	float totalprice;

	/**
	 * Both values are parsed while the activity object is constructed, before onCreate, so the
	 * session must already hold numeric rakhiPrice and rakhiId values; a non-numeric value makes
	 * construction throw.
	 */
	final float price = Float.parseFloat(RakhiApp.get_session("rakhiPrice"));
	final int id = Integer.parseInt(RakhiApp.get_session("rakhiId"));

	int SelectedBoxId;
	Float SelectedBoxPrice;
	String SelectedBoxName,SelectedBoxUrl;
	CheckBox ch1,ch2,ch3,ch4;
	boolean flagOutofStock=false;
	ImageView img_cart;
	/**
	 * Holds the number of the checked box as text, "1" to "4". The listeners set it to "" while a
	 * box is being unchecked, and confirm_dialog puts it back to "1".
	 */
	String str_check="1";

	/**
	 * Index 0 is empty so that entries 1 to 4 line up with ch1 to ch4 and with str_check, while
	 * GetBoxData uses 0 to 3 for the same boxes.
	 */
	String[] boxArray = {"","Simple White Box","Gold Paper Box","Wooden Box","Ethnic Box"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rakhiquantity);


        txt_rakhi = (TextView)findViewById(R.id. txt_rakhi);
        RakhiApp. set_header_font( context, txt_rakhi);
        txt_express = (TextView)findViewById(R.id. txt_express);
        RakhiApp. set_header_font( context, txt_express);

        txt_cartcount = (TextView)findViewById(R.id.txt_cartcount);
        txt_cartcount.setText(((RakhiApp) getApplication()).db.getCartCount());

        // The flag is read once here, so a later change to the session value has no effect on this
        // screen.
        if (RakhiApp.get_session("outOfStock").equals("1")){
            flagOutofStock=true;
        }

        txtOutofStock = (TextView)findViewById(R.id.txtOutofStock);

        if(flagOutofStock){
            txtOutofStock.setVisibility(View.VISIBLE);
        }

        img_cart = (ImageView)findViewById(R.id.img_cart);
        img_cart.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RakhiApp.set_session("from_activity","RakhiQuantity");
                            Intent myIntent = new Intent(RakhiQuantity.this, RakhiCart.class);
                            startActivity(myIntent);
                            // Finishing removes this screen from the back stack once the cart
                            // opens.
                            finish();

                        }
                    });

		String title = RakhiApp.get_session("rakhiTitle");
		image = RakhiApp.get_session("rakhiImage");

		mRequestQueue = Volley.newRequestQueue(this);
		// Bitmaps fetched through the queue are kept in an in-memory BitmapLruCache of its default
		// size.
		imageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(
				BitmapLruCache.getDefaultLruCacheSize()));
		typeFace = Typeface.createFromAsset(getAssets(),
				"Monda-Regular.ttf");
		// Starts at the rakhi price alone and is overwritten as soon as the default box is loaded
		// below.
		totalprice=price;

		Title = (TextView)findViewById(R.id.title);
		ModelNo = (TextView)findViewById(R.id.modelno);
		Description = (TextView)findViewById(R.id.description);
		Price = (TextView)findViewById(R.id.price);
	TotalCost = (TextView)findViewById(R.id.totlaprice);
		// Price and TotalCostText both refer to the same view, R.id.price.
		TotalCostText = (TextView)findViewById(R.id.price);
		ImageButton Icon = (ImageButton)findViewById(R.id.icon);
		Back = (ImageButton)findViewById(R.id.simpayname);
		btn_chocolate = (Button)findViewById(R.id.btn_chocolate);
		Button PutIncart = (Button)findViewById(R.id.putincart);
		txtBoxName=(TextView)findViewById(R.id.txtBoxName);
		ch1=(CheckBox)findViewById(R.id.checkBox1);
		ch2=(CheckBox)findViewById(R.id.checkBox2);
	    ch3=(CheckBox)findViewById(R.id.checkBox3);
	    ch4=(CheckBox)findViewById(R.id.checkBox4);

		// The first box is the default selection, so its name is shown from the start.
		txtBoxName.setText(boxArray[1]);

		Title.setTypeface(typeFace);
		ModelNo.setTypeface(typeFace);
		Description.setTypeface(typeFace);
		Price.setTypeface(typeFace);
		TotalCost.setTypeface(typeFace);
		TotalCostText.setTypeface(typeFace);
		PutIncart.setTypeface(typeFace);

		Title.setText(title);
		ModelNo.setText("SKU Code-:" + RakhiApp.get_session("rakhiCode"));
		Description.setText(title);
		Price.setText("Rs " + price);
		TotalCost.setText("Rs " + price);

		// These boxes are set before any listener is attached, so no listener fires here; that is
		// why the first box's data and the total are loaded by hand. Example: a price of 150 and a
		// first box at 20 give a totalprice of 170 and the text "Rs.170.0".
		ch1.setChecked(true);

		GetBoxData(0);
		totalprice = price + SelectedBoxPrice;

		TotalCost.setText("Rs."+totalprice);

		ch2.setChecked(false);
	  	ch3.setChecked(false);
	   	ch4.setChecked(false);



		// Volley fetches the rakhi image into the icon; the zero resource ids mean no placeholder
		// or error image is set.
		imageLoader.get(image.toString(),
					ImageLoader.getImageListener(Icon, 0, 0));

			Back.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					go_back();
				}
			});

			Icon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					WebViewdialog();
				}
			});


		// When another box's listener unchecks this one, this listener also runs with isChecked
		// false. That sets str_check to "" and calls confirm_dialog, which shows nothing because
		// the newly checked box is already checked.
		ch1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                	GetBoxData(0);
                	totalprice = price + SelectedBoxPrice;
               		TotalCost.setText("Rs."+totalprice);
               		ch2.setChecked(false);
                   	ch3.setChecked(false);
                   	ch4.setChecked(false);
               		str_check = "1";
               		txtBoxName.setText(boxArray[1]);

                } else {
                	// confirm_dialog decides from all four box states whether anything is still
                	// selected.
                	str_check = "";
                	confirm_dialog();

                }

            }
            });

		ch2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                	// The other boxes are unchecked before str_check is set, so the "" and "1"
                	// their listeners write during this step are overwritten with "2".
                	ch1.setChecked(false);
					ch3.setChecked(false);
				   	ch4.setChecked(false);

                	GetBoxData(1);
                	totalprice = price + SelectedBoxPrice;
               		TotalCost.setText("Rs."+totalprice);
                   	str_check="2";
                	txtBoxName.setText(boxArray[2]);

                } else {
                	str_check = "";
                	confirm_dialog();

                }

            }
        });

		ch3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
					ch1.setChecked(false);
					ch2.setChecked(false);
					ch4.setChecked(false);

                	GetBoxData(2);
                	totalprice = price + SelectedBoxPrice;
               		TotalCost.setText("Rs."+totalprice);



                	str_check="3";
                 	txtBoxName.setText(boxArray[3]);

                } else {
                	str_check = "";
                	confirm_dialog();
                }

            }
        });

		ch4.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
					ch1.setChecked(false);
					ch2.setChecked(false);
					ch3.setChecked(false);

                	GetBoxData(3);
                	totalprice = price + SelectedBoxPrice;
                	TotalCost.setText("Rs."+totalprice);


                 	str_check="4";
                	txtBoxName.setText(boxArray[4]);

                } else {
                	str_check = "";
                	confirm_dialog();
                }

            }
        });


		PutIncart.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {

				 // Out of stock only blocks adding to the cart; the box choice and the total still
				 // work.
				 if(flagOutofStock){
					 outofStock_dialog();

				 }else{
					 chocolate_dialog();
				 }



				}
			});




		btn_chocolate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	 if(flagOutofStock){
					 outofStock_dialog();

				 }else{

				// The item is added to the in-memory RakhiArray before the str_check test, so it
				// is added even when the toast branch runs.
				CartItem newitemincart = new CartItem("", image,SelectedBoxUrl, "",0
						,id,SelectedBoxId,0,0,price,SelectedBoxPrice,0);
				((RakhiApp) getApplication()).RakhiArray.add(newitemincart);
				if(str_check.toString().length()> 0 ) {
					// Box id and price are passed to ChocolateQuantity through the session, next
					// to the rakhi values this screen read from it.
					RakhiApp.set_session("boxId", SelectedBoxId + "");
					RakhiApp.set_session("boxPrice", SelectedBoxPrice + "");
					finish();
					Intent myIntent = new Intent(RakhiQuantity.this, ChocolateQuantity.class);
					startActivity(myIntent);

				}else{
					Toast toast = Toast.makeText(context,"Please select the box",Toast.LENGTH_SHORT);
					toast.show();
				}
			   }
            }
        });


	}

	@Override
	protected void onDestroy() {
		// Stops the Volley queue created in onCreate so its dispatcher threads end with the
		// activity.
		mRequestQueue.stop();
		super.onDestroy();
	}

	 /**
	  * Copies the id, price, image URL and name of entry i of the application's BoxArray into the
	  * Selected fields that the total and the cart item read. i runs from 0 to 3 for ch1 to ch4,
	  * so BoxArray needs at least four entries or get throws IndexOutOfBoundsException.
	  */
	 public void GetBoxData(int i){

		 SelectedBoxId=((RakhiApp) getApplication()).BoxArray.get(i).getBoxid();
		 SelectedBoxPrice=((RakhiApp) getApplication()).BoxArray.get(i).getBoxPrice();
		 SelectedBoxUrl = ((RakhiApp) getApplication()).BoxArray.get(i).getBoxImage();
		 SelectedBoxName=((RakhiApp) getApplication()).BoxArray.get(i).getBoxName();

	 }


	public void WebViewdialog() {

		// This is a local dialog, so opening the image preview leaves the dialog held in the
		// dialog1 field untouched.
		final Dialog dialog1 = new Dialog(context);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.webviewdialog);
		final WebView web = (WebView) dialog1.findViewById(R.id.webView1);
		Button yes = (Button) dialog1.findViewById(R.id.Ok);
		web.loadUrl(image);
		// Zoom controls and a wide viewport let the user zoom into the full-size image.
		web.getSettings().setBuiltInZoomControls(true);
		web.getSettings().setUseWideViewPort(true);
		yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});
		dialog1.show();

	}

	public void go_back()

	{
		// Finishes first and starts a fresh MainActivity.
		finish();
		Intent myIntent = new Intent(RakhiQuantity.this, MainActivity.class);
		startActivity(myIntent);

	}

	@Override
	public void onBackPressed() {
		// Back always leads to MainActivity rather than to whatever screen sits below in the back
		// stack.
		go_back();
	}

	// Falls back to the first box when no box is left checked
	public void confirm_dialog(){
		// Set before the check below so str_check ends at "1" whether or not the fallback runs.
		// When another box was just checked, that box's listener overwrites the value afterwards.
		str_check = "1";
		dialog1 = new Dialog(context);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.dialog_alert_contact_number);
		dialog1.setCancelable(true);
		dialog1.setCanceledOnTouchOutside(false);
		TextView textView = (TextView) dialog1.findViewById(R.id.txtMessage);
		textView.setText("Selection of box is Mandatory. Incase you don\u2019t select a box, DTDC White Box is selected by default.");
		Button btn_cancel=(Button)dialog1.findViewById(R.id.btn_ok);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog1.dismiss();
			}
		});
		// Checking ch1 here runs ch1's listener, which reloads box 0, recomputes the total and
		// shows the first box's name.
		if (!ch1.isChecked() && !ch2.isChecked() && !ch3.isChecked() && !ch4.isChecked()) {
			dialog1.show();
			ch1.setChecked(true);
		}

	}

	public void outofStock_dialog(){

		// Reuses the dialog1 field and the same alert layout as confirm_dialog, with only the OK
		// button wired.
		dialog1 = new Dialog(context);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.dialog_alert_contact_number);
		dialog1.setCancelable(true);
		dialog1.setCanceledOnTouchOutside(false);
		TextView textView = (TextView) dialog1.findViewById(R.id.txtMessage);
		textView.setText("This Rakhi is out of stock.");
		Button btn_cancel=(Button)dialog1.findViewById(R.id.btn_ok);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog1.dismiss();
			}
		});
		dialog1.show();

	}

	public void chocolate_dialog() {
		dialog1 = new Dialog(context);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.dialog_alert_contact_number);
		dialog1.show();
		dialog1.setCancelable(true);
		dialog1.setCanceledOnTouchOutside(false);
		TextView textView = (TextView) dialog1.findViewById(R.id.txtMessage);
		textView.setText("Do you want to add chocolate ?");
		// btn_cancel is made visible here and serves as the "no chocolate" answer. It writes the
		// rakhi and box straight to the cart database and refreshes the cart count without leaving
		// this screen.
		Button btn_cancel = (Button) dialog1.findViewById(R.id.btn_cancel);
		btn_cancel.setVisibility(View.VISIBLE);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();

				CartItem newitemincart = new CartItem("", image,SelectedBoxUrl,"",0
						,id,SelectedBoxId,0,0,price,SelectedBoxPrice,0);
				((RakhiApp) getApplication()).RakhiArray.add(newitemincart);
				if(str_check.toString().length()> 0 ) {
					RakhiApp.log("RakhiId:",id + "");
					RakhiApp.log("RakhiPrice:",price + "");

					// Only the rakhi id and price and the box id and price go into the database
					// row; the other arguments are empty strings.
					RakhiApp.log("BoxId:",SelectedBoxId + "");
					RakhiApp.log("BoxPrice:",SelectedBoxPrice + "");
					((RakhiApp) getApplication()).db.insert_item("", "", String.valueOf(id), String.valueOf(price), String.valueOf(SelectedBoxId),String.valueOf(SelectedBoxPrice), "", "");
					// The count is read again after the insert so the header shows the new total.
					txt_cartcount.setText(((RakhiApp) getApplication()).db.getCartCount());
					Toast toast = Toast.makeText(context,"Rakhi added to cart",Toast.LENGTH_SHORT);
					toast.show();

				}else{
					Toast toast = Toast.makeText(context,"Please select the box",Toast.LENGTH_SHORT);
					toast.show();
				}

			}

		});

		// btn_ok is the "yes" answer and follows the same path as the chocolate button: it stores
		// the box in the session and moves on to ChocolateQuantity.
		Button btn_ok = (Button) dialog1.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View arg0) {

		CartItem newitemincart = new CartItem("", image,SelectedBoxUrl,"",0
				,id,SelectedBoxId,0,0,price,SelectedBoxPrice,0);
		((RakhiApp) getApplication()).RakhiArray.add(newitemincart);
		if(str_check.toString().length()> 0 ) {
			RakhiApp.set_session("boxId", SelectedBoxId + "");
			RakhiApp.set_session("boxPrice", SelectedBoxPrice + "");
			finish();
			Intent myIntent = new Intent(RakhiQuantity.this, ChocolateQuantity.class);
			startActivity(myIntent);

		}else{
			Toast toast = Toast.makeText(context,"Please select the box",Toast.LENGTH_SHORT);
			toast.show();
		}

				// The dialog is dismissed only after finish() and the new activity have been
				// requested.
				dialog1.dismiss();

			}
		});


	}
}
