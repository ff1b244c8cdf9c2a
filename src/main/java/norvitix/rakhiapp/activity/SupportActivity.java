/*
 * Shows a mostly static support screen with the shared header fonts and a cart badge whose count
 * is read once from the database at creation. Tapping the cart records "SupportActivity" under
 * from_activity in the session and opens RakhiCart. The header back button and the system back key
 * both go through go_back to FirstPage. Each navigation finishes this activity.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import norvitix.rakhiapp.database.RakhiApp;

public class SupportActivity extends Activity{
	TextView txt_rakhi,txt_express;
	ImageView img_cart;
	Context context=this;
	ImageButton Back;
	TextView txt_cartcount,txt_footer;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_support);
		
		txt_rakhi=(TextView)findViewById(R.id.txt_rakhi);
		RakhiApp.set_header_font(context, txt_rakhi);
		txt_express=(TextView)findViewById(R.id.txt_express);
		RakhiApp.set_header_font(context, txt_express);
		
		
		txt_cartcount=(TextView)findViewById(R.id.txt_cartcount);
		// The count is set only here, so changes made elsewhere show up only when this screen is
		// created again.
		txt_cartcount.setText(((RakhiApp) this.getApplication()).db
				.getCartCount());
		
		img_cart=(ImageView)findViewById(R.id.img_cart);
		
		img_cart.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RakhiApp.set_session("from_activity", "SupportActivity");
				Intent myIntent = new Intent(SupportActivity.this, RakhiCart.class);
				startActivity(myIntent);
				finish();
				
			}
		});
		
		
		
		Back = (ImageButton)findViewById(R.id.simpayname);
		Back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				go_back();
			}
		});
	}
	
	/**
	 * Starts FirstPage and finishes this screen, so returning never lands back here.
	 */
	public void go_back() {
		Intent intent = new Intent(SupportActivity.this,
				FirstPage.class);
		startActivity(intent);
		finish();
	}
	@Override
	public void onBackPressed()
	{
		go_back();
	}
}
