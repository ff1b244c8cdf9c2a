/*
 * Shows the terms text from a bundled HTML asset inside a WebView, under the same header, cart
 * badge and back navigation as the support screen. The cart icon writes from_activity to the
 * session and opens RakhiCart. The header back button and the system back key both route through
 * go_back to FirstPage. Load errors in the WebView appear as a short toast with the error
 * description instead of failing silently.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import norvitix.rakhiapp.database.RakhiApp;

public class TermsActivity extends Activity{
	
	TextView txt_rakhi,txt_express;
	ImageView img_cart;
	Context context=this;
	ImageButton Back;
	TextView txt_cartcount,txt_footer;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terms);
		
		txt_rakhi=(TextView)findViewById(R.id.txt_rakhi);
		RakhiApp.set_header_font(context, txt_rakhi);
		txt_express=(TextView)findViewById(R.id.txt_express);
		RakhiApp.set_header_font(context, txt_express);
		
		
		txt_cartcount=(TextView)findViewById(R.id.txt_cartcount);
		// Read once at creation; the badge is not refreshed while this screen stays open.
		txt_cartcount.setText(((RakhiApp) this.getApplication()).db
				.getCartCount());
		
		img_cart=(ImageView)findViewById(R.id.img_cart);
		
		img_cart.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RakhiApp.set_session("from_activity", "SupportActivity");
				Intent myIntent = new Intent(TermsActivity.this, RakhiCart.class);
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
		
		final WebView webview = (WebView)findViewById(R.id.webview);
		// JavaScript is turned on so any scripts in the terms page can run.
		webview.getSettings().setJavaScriptEnabled(true);
		   // Setting a WebViewClient keeps links followed inside this WebView rather than handing
		   // them to an external browser.
		   webview.setWebViewClient(new WebViewClient() {

	        @Override
	        public void onPageFinished(WebView view, String url) {
	            super.onPageFinished(webview, url);
	            Log.i("URLFinished", url);
	        }

	        @Override
	        public void onReceivedError(WebView view, int errorCode, 
	      String description, String failingUrl) {

	            // Uses the application context, so the toast does not depend on this activity
	            // still being shown.
	            Toast.makeText(
	          getApplicationContext(), "Oh no! " + description,
	          Toast.LENGTH_SHORT).show();

	        }
	        
		   });
		   webview.loadUrl("file:///android_asset/terms.htm");  
		  
	}
	
	public void go_back() {
		Intent intent = new Intent(TermsActivity.this,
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
