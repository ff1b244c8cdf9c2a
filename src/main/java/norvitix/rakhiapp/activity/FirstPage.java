/*
 * Landing screen for the app. On creation it requests a registration id if none is stored, applies
 * the app's fonts to the header, title and footer text, and shows the cart count read from the
 * app's database. Tapping the images or a settings-menu entry opens another screen and finishes
 * this one. A cancelable notice dialog is built and shown on every creation and kept in a field so
 * onDestroy can dismiss it. A session flag makes ClickActivity open on top only on the first
 * creation.
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import norvitix.rakhiapp.database.RakhiApp;

public class FirstPage extends Activity {
    ImageButton img1, img2,img3,img4,img5;
    Context context=this;
    TextView txt_rakhi,txt_express,txt_footer,txt_cartcount,txtMake,txtReady;
    ImageView img_setting, img_cart,imgSetofrakhi,imgCombopack;
    Dialog dialog1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page);

        // The registration request runs only while the application's stored regid is empty, so a
        // screen created after registration succeeds skips it.
        if (((RakhiApp) getApplication()).regid.length() == 0) {
            ((RakhiApp) getApplication()).getRegistrationGCMID();
        }

        txt_rakhi = (TextView)findViewById(R.id.txt_rakhi);
        RakhiApp.set_header_font(context, txt_rakhi);

        txt_express = (TextView)findViewById(R.id.txt_express);
        RakhiApp.set_header_font(context,txt_express);

        txt_footer = (TextView)findViewById(R.id.txt_footer);
        RakhiApp.set_footer_font(context,txt_footer);
        
        txtReady = (TextView)findViewById(R.id.txtReady);
        RakhiApp.set_title_font(context,txtReady);

        txtMake = (TextView)findViewById(R.id.txtMake);
        RakhiApp.set_title_font(context,txtMake);

        txt_cartcount = (TextView)findViewById(R.id.txt_cartcount);
        // The count comes from the application-wide database object, so it reflects the cart as
        // stored when this screen is created.
        txt_cartcount.setText(((RakhiApp)getApplication()).db.getCartCount());

        imgSetofrakhi = (ImageView)findViewById(R.id.imgSetofrakhi);
        
        img_setting = (ImageView)findViewById(R.id.simpayname);
        img_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(FirstPage.this, view);
                popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Menu entries are matched by their displayed title text, so changing a
                        // title in the menu resource silently breaks its branch. An unmatched item
                        // still returns true and does nothing.
                        if(item.toString().equals("My Orders")){
                            Intent myIntent = new Intent(FirstPage.this, RakhiStatus.class);
                            FirstPage.this.startActivity(myIntent);
                            FirstPage.this.finish();
                        }
                        else if(item.toString().equals("Terms and Conditions")){
                            Intent myIntent = new Intent(FirstPage.this, TermsActivity.class);
                            FirstPage.this.startActivity(myIntent);
                            FirstPage.this.finish();
                        }
                        else if(item.toString().equals("Call Support")){
                            Intent myIntent = new Intent(FirstPage.this, SupportActivity.class);
                            FirstPage.this.startActivity(myIntent);
                            FirstPage.this.finish();
                        }
                        return true;
                    }
                });

                popup.show();
            }
        });

        imgSetofrakhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(FirstPage.this, PrepackActivity.class);
                FirstPage.this.startActivity(myIntent);
                FirstPage.this.finish();
            }
        });

        imgCombopack = (ImageView)findViewById(R.id.imgCombopack);
        imgCombopack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(FirstPage.this, MainActivity.class);
                FirstPage.this.startActivity(myIntent);
                FirstPage.this.finish();
            }
        });

        img_cart = (ImageView)findViewById(R.id.img_cart);
        img_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records this screen as the origin in session storage before opening the cart,
                // because this activity finishes itself and will not be on the back stack.
                RakhiApp.set_session("from_activity","FirstPage");
                Intent myIntent = new Intent(FirstPage.this, RakhiCart.class);
                FirstPage.this.startActivity(myIntent);
                FirstPage.this.finish();
            }
        });

        /*Alert Start*/
        dialog1 = new Dialog(context);
        // The title feature must be requested before setContentView, or the window call fails.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_alert_contact_number);
        dialog1.setCancelable(true);
        dialog1.setCanceledOnTouchOutside(true);

        TextView txtMessage = (TextView)dialog1.findViewById(R.id.txtMessage);
        txtMessage.setText(Html.fromHtml("1. Orders for international delivery placed from 26th of August onwards will not reach by the 29th of August so please place the orders accordingly.<br><br> 2. Dear Customers - Please note that any orders received after 7PM, 28th August 2015 can only be delivered to your consignee after 29th August 2015."));

        // The dialog layout reuses the header's simpayname and img_cart ids. They are hidden here
        // so the dialog shows no settings or cart controls.
        ImageButton btnBack = (ImageButton)dialog1.findViewById(R.id.simpayname);
        btnBack.setVisibility(View.GONE);

        // This local shadows the img_cart field. It refers to the dialog's copy, not the
        // activity's cart image.
        ImageView img_cart = (ImageView)dialog1.findViewById(R.id.img_cart);
        img_cart.setVisibility(View.GONE);

        Button btn_cancel = (Button)dialog1.findViewById(R.id.btn_ok);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog1.dismiss();
            }
        });

        // The dialog is shown each time onCreate runs, including when the activity is recreated,
        // not just once per install.
        dialog1.show();
		/*Alert End*/

        //Open ClickActivity only the first time the app starts
        if(RakhiApp.get_session("click").equals("")) {
            // The flag is written before the activity starts, so later creations of this screen
            // skip the launch even if ClickActivity is closed at once.
            RakhiApp.set_session("click", "1");
            Intent intent = new Intent(this, ClickActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only ends this activity. Screens that finished themselves on the way here are not
        // restored.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the superclass call keeps the dialog's window from outliving the
        // activity that owns it.
        dialog1.dismiss();
        super.onDestroy();
    }
}
