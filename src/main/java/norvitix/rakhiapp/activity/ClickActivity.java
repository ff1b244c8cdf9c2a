/*
 * Only inflates activity_click; it adds no listeners or state, and FirstPage decides when it
 * opens.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown over FirstPage on the first launch only; back returns to FirstPage.
 */
public class ClickActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_click);
	}
}
