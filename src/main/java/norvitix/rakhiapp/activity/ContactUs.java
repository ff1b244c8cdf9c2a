/*
 * Shows the contact screen by inflating the contact layout when created; it sets no listeners and
 * has no other logic.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;

public class ContactUs extends Activity{
	Typeface typeFace,labelfont,balancefont;
	
	Button Simpayxname;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);
	}

}
