package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import norvitix.rakhiapp.database.RakhiApp;

/**
 * Shows the splash for up to 5 s, then opens FirstPage. A touch ends it early.
 */
public class SplashScreen extends Activity {
	String[] separate;

	boolean active = true;             // used to know if the splash should terminate
	boolean registered;
	final int splashTime = 5000;                // time to display the splash screen in ms
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// A registration id is requested only when none is stored yet.
		if (((RakhiApp) this.getApplication()).regid.length() == 0)
			((RakhiApp) this.getApplication()).getRegistrationGCMID();
		// thread for displaying the SplashScreen
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					while (active && (waited < splashTime)) {
						sleep(100);
						// Once a touch clears active, the loop exits within one 100 ms sleep.
						if (active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// finally also runs after an interruption, so FirstPage opens in every case.
					SplashScreen.this.finish();
					Intent myIntent = new Intent(SplashScreen.this, FirstPage.class);
					SplashScreen.this.startActivity(myIntent);
				}
			}
		};
		splashTread.start();
	}
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			// a touch ends the splash screen early
			active = false;
		}
		return true;
	}
}
