/*
 * Shows the shipment tracking page for the tracking number that RakhiStatus stored in the session
 * under "trackingNo". The number is shown in a label and passed, URI-encoded, as a query parameter
 * to a remote tracking page loaded in a WebView. Load errors appear as a toast. Both back paths
 * return to RakhiStatus, the screen that opened this one.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class TrackingActivity extends Activity {
	TextView txt_rakhi, txt_express;
	TextView txtReady;
	ImageView img_cart;
	Context context = this;
	/**
	 * A field initializer runs when the activity object is constructed, before onCreate, so it
	 * reads whatever the session holds at that moment.
	 */
	String str_trackingId=RakhiApp.get_session("trackingNo");
	TextView txt_cartcount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tracking);
		img_cart = (ImageView) findViewById(R.id.img_cart);
		img_cart.setVisibility(View.GONE);
		ImageButton btn_back = (ImageButton) findViewById(R.id.simpayname);
		btn_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				go_back();
			}
		});
		
		txtReady = (TextView) findViewById(R.id.txtReady);
		// If the session value was the text "null", the label shows it as is.
		txtReady.setText("Tracking ID : "+str_trackingId);
		
		final WebView webview = (WebView)findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		   webview.setWebViewClient(new WebViewClient() {

	        @Override
	        public void onPageFinished(WebView view, String url) {
	            super.onPageFinished(webview, url);
	            Log.i("URLFinished", url);
	        }

	        @Override
	        public void onReceivedError(WebView view, int errorCode, 
	      String description, String failingUrl) {

	            Toast.makeText(
	          getApplicationContext(), "Oh no! " + description,
	          Toast.LENGTH_SHORT).show();

	        }
	        
		   });
		   // Uri.encode escapes characters such as spaces or '&' so the number cannot break the
		   // query string.
		   webview.loadUrl("https://dtdc.com/tracking/tracking_results.asp?strCnno="+Uri.encode(str_trackingId)+"&Ttype=awb_no");  
		  
		

	}

	/**
	 * Returns to a new RakhiStatus, since that screen finished itself when it opened this one.
	 */
	public void go_back() {
		Intent intent = new Intent(TrackingActivity.this,
				RakhiStatus.class);
		startActivity(intent);
		finish();
	}
	@Override
	public void onBackPressed()
	{
		go_back();
	}
	
	

}
