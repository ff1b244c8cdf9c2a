/*
 * Sends a payment request through a WebView and records its outcome in app session values.
 * onCreate keeps the launching Intent and starts RenderView. RenderView shows a blocking progress
 * dialog and encrypts the amount and currency off the UI thread into encVal. Back on the UI
 * thread, it registers a JavaScript bridge and a page listener, then posts the form fields plus
 * encVal to the gateway. When a page whose URL contains "/status" finishes loading, its HTML comes
 * back through the bridge and is scanned for a result word; that sets "orderStatus", updates the
 * database and clears "cartcount". flag_goBack decides whether the back key writes "1" or "0" to
 * "payment".
 */
package norvitix.rakhiapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import norvitix.rakhiapp.database.RakhiApp;
import norvitix.rakhiapp.utility.RSAUtility;
import norvitix.rakhiapp.utility.ServiceUtility;

import org.apache.http.util.EncodingUtils;

public class WebViewActivity extends Activity {
    /**
     * encVal holds the encrypted amount and currency. doInBackground writes it and onPostExecute
     * reads it after the task finishes, so it only has a value once RenderView has run.
     */
    String html, encVal;
    /**
     * Source of every payment extra read here. It is captured in onCreate before RenderView
     * starts, because the task reads it on both the background and the UI thread.
     */
    Intent mainIntent;
    private ProgressDialog dialog;
    Context context = this;
    /**
     * Starts true and is set false only by the catch in onPostExecute; onBackPressed reads it.
     */
    boolean flag_goBack = true;
    /**
     * Kept as a field so the OK listener created in confirm_dialog can dismiss it.
     */
    Dialog dialog1;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mainIntent = getIntent();
        // Encrypt the payment data and open the payment page
        new RenderView().execute();
    }

    public void showToast(String msg) {
        Toast.makeText(this, "Toast: " + msg, Toast.LENGTH_LONG).show();
    }

    // log long strings in chunks of 4000 characters
    public static void log(String TAG, String message) {
        // Recursion handles messages of any length. For 9000 characters it logs characters 0 to
        // 3999, then recurses on the remaining 5000, logging 4000 more and finally the last 1000.
        if (message.length() > 4000) {
            Log.i(TAG, message.substring(0, 4000));
            log(TAG, message.substring(4000));
        } else {
            Log.i(TAG, message);
        }
    }

    public void confirm_dialog(String msg) {

        // Shows a message-only dialog whose OK button closes both the dialog and this activity.
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_alert_contact_number);
        dialog1.show();
        // The back key cancels the dialog but leaves the activity open; only OK finishes it, and
        // taps outside the dialog do nothing.
        dialog1.setCancelable(true);
        dialog1.setCanceledOnTouchOutside(false);

        TextView txtMessage = (TextView) dialog1
                .findViewById(R.id.txtMessage);
        txtMessage.setText(msg);

        Button btn_ok= (Button) dialog1
                .findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog1.dismiss();
                finish();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // "payment" becomes "1" unless posting failed, and "0" after the gateway-busy path. The
        // activity finishes either way.
        if (flag_goBack) {
            RakhiApp.set_session("payment", "1");
        } else {
            RakhiApp.set_session("payment", "0");
        }

        finish();
    }

    // Async task class that encrypts the amount and posts the payment request
    private class RenderView extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            dialog = new ProgressDialog(WebViewActivity.this);
            dialog.setMessage("Please wait...");
            // Not cancelable, so the user cannot dismiss it while encryption runs; onPostExecute
            // dismisses it.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only amount and currency go into the encrypted payload; every other field is posted
            // unencrypted in onPostExecute.
            StringBuffer vEncVal = new StringBuffer("");
            vEncVal.append(ServiceUtility.addToPostParams("amount",
                    mainIntent.getStringExtra("amount")));
            vEncVal.append(ServiceUtility.addToPostParams("currency", mainIntent.getStringExtra("currency")));

            // The "enc" extra is passed to RSAUtility.encrypt as its second argument, next to the
            // plaintext.
            String vResponse = mainIntent.getStringExtra("enc");
            try {
                Log.i("encVal", "" + encVal);

                // The substring drops the buffer's last character before encryption. Any exception
                // here is only logged and leaves encVal as it was; that includes the one an empty
                // buffer would raise from substring(0, -1).
                encVal = RSAUtility.encrypt(
                        vEncVal.substring(0, vEncVal.length() - 1), vResponse);

            } catch (Exception e) {

                Log.i("encValE", "" + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (dialog.isShowing())
                dialog.dismiss();

            WebView webview = (WebView) findViewById(R.id.webview);
            webview.getSettings().setJavaScriptEnabled(true);
            class MyJavaScriptInterface {

                /**
                 * Called from page JavaScript under the name "HTMLOUT". The checks run in order,
                 * so a page containing both "Failure" and "Success" is recorded as "Failure", and
                 * a page with none of the three words as "Unknown". Whatever the result,
                 * update_status runs and the cart count is emptied afterwards.
                 */
                @JavascriptInterface
                public void processHTML(String html) {
                    // process the html as needed by the app

                    Log.i("HTML", html);

                    if (html.indexOf("Failure") != -1) {
                        RakhiApp.set_session("orderStatus", "Failure");

                    } else if (html.indexOf("Success") != -1) {
                        RakhiApp.set_session("orderStatus", "Success");


                    } else if (html.indexOf("Aborted") != -1) {
                        RakhiApp.set_session("orderStatus", "Aborted");

                    } else {
                        RakhiApp.set_session("orderStatus", "Unknown");

                    }

                    ((RakhiApp) getApplication()).db.update_status();
                    RakhiApp.set_session("cartcount", "");



                }

            }
            // Registered before postUrl so the bridge already exists when the status page loads
            // and the injected script calls window.HTMLOUT.
            webview.addJavascriptInterface(new MyJavaScriptInterface(),
                    "HTMLOUT");

            webview.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(webview, url);
                    Log.i("URLFinished", url);

                    // Only pages whose URL contains "/status" are read back; every other finished
                    // page, including the initial transaction page, is only logged.
                    if (url.indexOf("/status") != -1) {
                        // The script wraps the document's html innerHTML in a head tag and passes
                        // it to processHTML, which only searches it for keywords.
                        webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }

                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    // Load errors only produce a short toast; no session values are changed.
                    Toast.makeText(getApplicationContext(),
                            "Oh no! " + description, Toast.LENGTH_SHORT)
                            .show();
                }

            });
            StringBuffer params = new StringBuffer();
            params.append(ServiceUtility.addToPostParams("access_code", mainIntent.getStringExtra("access_code")));
            params.append(ServiceUtility.addToPostParams("merchant_id", mainIntent.getStringExtra("merchant_id")));
            params.append(ServiceUtility.addToPostParams("order_id", mainIntent.getStringExtra("order_id")));
            params.append(ServiceUtility.addToPostParams("redirect_url", mainIntent.getStringExtra("redirect_url")));
            params.append(ServiceUtility.addToPostParams("cancel_url", mainIntent.getStringExtra("cancel_url")));
            // Language and billing country are fixed values, not Intent extras.
            params.append(ServiceUtility.addToPostParams("language", "EN"));
            params.append(ServiceUtility.addToPostParams("billing_country", "India"));

            // The four merchant parameters are always sent empty.
            params.append(ServiceUtility.addToPostParams("merchant_param1", ""));
            params.append(ServiceUtility.addToPostParams("merchant_param2", ""));
            params.append(ServiceUtility.addToPostParams("merchant_param3", ""));
            params.append(ServiceUtility.addToPostParams("merchant_param4", ""));

            params.append(ServiceUtility.addToPostParams("payment_option", mainIntent.getStringExtra("payment_option")));
            params.append(ServiceUtility.addToPostParams("card_type", mainIntent.getStringExtra("card_type")));
            params.append(ServiceUtility.addToPostParams("card_name", mainIntent.getStringExtra("card_name")));

            params.append(ServiceUtility.addToPostParams("data_accept", mainIntent.getStringExtra("data_accept")));

            String vPostParams;
            try {
                // encVal is URL-encoded before being appended. The substring then drops the body's
                // last character, and the body is sent as a POST of UTF-8 bytes.
                params.append(ServiceUtility.addToPostParams("enc_val", URLEncoder.encode(encVal)));
                vPostParams = params.substring(0, params.length() - 1);
                webview.postUrl("https://secure.ccavenue.com/transaction/initTrans",
                        EncodingUtils.getBytes(vPostParams, "UTF-8"));
            } catch (Exception e) {
                // Any exception while building or posting makes back write "0" and shows the busy
                // dialog, whose OK button finishes the activity.
                flag_goBack = false;
                confirm_dialog("Payment gateway is busy.Please try again.");
            }
        }
    }

}
