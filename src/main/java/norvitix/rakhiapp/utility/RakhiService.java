/*
 * Processes incoming Google Cloud Messaging intents in a background IntentService. onHandleIntent
 * sorts each intent by message type. It either cancels the app's single notification or passes the
 * extras to sendNotification, which acts on their "Flag" key by updating the local order database
 * and, for tracking updates, posting a notification that opens TrackingActivity. Two inner
 * AsyncTasks fetch category and rakhi data by HTTP GET and parse the body on the UI thread. They
 * share the service's Response, page_no, category, flag and wait fields.
 */
package norvitix.rakhiapp.utility;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.ArrayList;

import norvitix.rakhiapp.activity.R;
import norvitix.rakhiapp.activity.TrackingActivity;
import norvitix.rakhiapp.database.RakhiApp;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RakhiService extends IntentService
{
	/**
	 * Static and shared by every method that posts or cancels. Each of those methods fetches it
	 * again from the system service before using it.
	 */
	private static NotificationManager mNotificationManager;
	Context context = RakhiService.this;
	/**
	 * Serves as both the notify ID and the PendingIntent request code. A new tracking notification
	 * therefore replaces the previous one, and clearNotification removes exactly that one.
	 */
	public static int NOTIFICATION_ID = 12123123;
	public static final int STATUS_RUNNING = 0;
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_ERROR = 2;
    
    Bundle bundle;
    ResultReceiver receiver;
    
    /**
     * title, subtitle and message are filled by generateNotification. page_no and category are set
     * by HTTPCatogory and concatenated into the HTTPRakhi request URL.
     */
    String title="",subtitle="",message="",page_no="",category="";
    
    /**
     * Loop controls shared with the AsyncTasks. HTTPRakhi clears flag when the server reports
     * status "-1" and sets wait back to true after every response.
     */
    Boolean flag=true,wait=true;

    public RakhiService() 
    {
        super("RakhiService");
    }

    @Override
    protected void onHandleIntent(Intent intent) 
    {
        Bundle extras = intent.getExtras();
        
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // When the extras are empty, all handling is skipped and only the wakeful release below
        // runs. The error and deleted branches pass null extras, so sendNotification returns
        // without posting anything.
        if (!extras.isEmpty()) 
        {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) 
            {
                sendNotification("Send error: " + extras.toString(),null);
            } 
            else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) 
            {
                sendNotification("Deleted messages on server: " +extras.toString(),null);
            } 
            else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) 
            {
                // A data message whose "action" extra equals this string cancels the existing
                // notification instead of showing a new one.
                if (intent.getExtras() != null && "norvitix.expoapp.CLEAR_NOTIFICATION".equals(intent.getExtras().getString("action")))
                {
                	clearNotification();
                }
                else
                {
                	sendNotification("Received: ", extras);
                }
            }
        }
        // Runs on every path, including empty extras, so the wakeful start that delivered this
        // intent is always completed.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void clearNotification() 
    {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(NOTIFICATION_ID);
    }
    
    /**
     * Acts only on the "Flag" extra. "tracking" needs tracking_no and order_id, and "payment"
     * needs order_id. If a needed key is missing, extras.get returns null and the toString call
     * throws. A Flag with any other value, or no Flag at all, does nothing.
     */
    private void sendNotification(String msg,Bundle extras) 
    {
        // error notifications come without extras
        if (extras == null)
        {
            return;
        }
        for (String key : extras.keySet()) 
        {
            Log.d("Bundle Debug", key + " = \"" + extras.get(key) + "\"");
            mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        
        /// Check flag
        if(extras.containsKey("Flag"))
        {
        	// Compares the raw extra value. A Flag that is present but null would throw here
        	// rather than fall through.
        	if((extras.get("Flag").equals("tracking")))
	        {
	        	String strTrackingID = extras.get("tracking_no").toString();
	        	String strOrderID = extras.get("order_id").toString();
	        	((RakhiApp)getApplication()).db.update_tracking_id(strOrderID,strTrackingID);
	        	// Stores the latest tracking number in the session as well as against the order
	        	// row, so the session always holds the most recent tracking push.
	        	RakhiApp.set_session("trackingNo",strTrackingID);
		        generateNotification(context, msg,extras);
	        }
        	else if((extras.get("Flag").equals("payment")))
	        {
	        	String strOrderID = extras.get("order_id").toString();
	        	((RakhiApp)getApplication()).db.update_transaction_status(strOrderID,"Success");
	        }
        }
        
       
    }

    /**
     * Only the message extra affects what the user sees, through the intent extra. The title and
     * subtitle read from extras are always replaced by the fixed strings that follow.
     */
    private void generateNotification(Context context, String msg,Bundle extras)
    {
    	
    	if(extras.containsKey("title"))
    		title = extras.getString("title");
        if(extras.containsKey("subtitle"))
        	subtitle = extras.getString("subtitle");
        if(extras.containsKey("message"))
        	message = extras.getString("message");
        
        

        title = "Rakhi delivery alert";
        subtitle="Tracking ID update";
        
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setContentTitle(title)
        .setAutoCancel(true)
        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        
        Intent intent = new Intent(context, TrackingActivity.class).setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        intent.putExtra("message", message);
        
        mBuilder.setTicker(subtitle);
        
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle));
        mBuilder.setContentText(subtitle);
        mBuilder.setSmallIcon(R.drawable.ic_launcher);    
        
        // FLAG_UPDATE_CURRENT with the fixed request code replaces the extras of any existing
        // matching PendingIntent. A tap therefore opens TrackingActivity with the newest message.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
    
    
    /**
     * The flag argument becomes the broadcast action, so only receivers registered for that action
     * get the service and status extras.
     */
    static void updateMyActivity(Context context, String service, String status,String flag)
    {
        Intent intent = new Intent(flag);

        intent.putExtra("service", service);
        intent.putExtra("status", status);
        
        context.sendBroadcast(intent);
    }
    
	//-- Category
String Response = "", Check = "";

/**
 * doInBackground stores the raw body in the shared Response and then calls publishProgress, so
 * parsing runs on the UI thread in onProgressUpdate. A network failure leaves Response empty, so
 * no parsing happens.
 */
class HTTPCatogory extends AsyncTask<Void, String, String>
{

	@Override
	protected void onPreExecute()
	{
		
	}

	@Override
	protected String doInBackground(Void... params)
	{
		
		Log.e("tag", "1");
		Response = "";

		HttpClient mClient = new DefaultHttpClient();
		Log.e("tag", "2");

		HttpGet httpget = new HttpGet("http://appserver.example/rakhiapp/web_services/index.php/api/Rakhiscontroller/getCategory");

		httpget.setHeader("Content-Type", "application/json");

		httpget.setHeader("Accept", "application/json");
		Log.e("tag", "3");

		ResponseHandler<String> responseHandler = new BasicResponseHandler();
		Log.e("tag", "4");
		ArrayList<NameValuePair> SendingData = new ArrayList<NameValuePair>();
		System.out.println(SendingData);
		Log.e("tag", "5");

		try
		{

			new UrlEncodedFormEntity(SendingData);
			Log.e("tag", "6");
			Log.e("tag", "7");

			// BasicResponseHandler throws HttpResponseException, a ClientProtocolException, for
			// status 300 or above. That case lands in the first catch with Response still empty.
			Response = mClient.execute(httpget, responseHandler);

		}
		catch (ClientProtocolException e)
		{
			Log.e("tag", "8");
		}
		catch (IOException e)
		{
			Log.e("tag", "9");
		}

		publishProgress("progress");

		return "";
	}

	@Override
	protected void onProgressUpdate(String... values)
	{
		RakhiApp.log("RakhiService", Response);
		int len = Response.length();

		try
		{
			if (len > 0)
			{
					final JSONObject JObject = new JSONObject(Response);

					// Expects a top-level object whose key "0" holds an array of objects with "id"
					// and "category". If either is missing, a JSONException is thrown and only
					// logged.
					final JSONArray jarray = JObject.getJSONArray("0");
					
					for (int i = 0; i < jarray.length(); i++)
					{

						JSONObject json = jarray.getJSONObject(i);
						json.getString("id");
						json.getString("category");

					}
					
					// For each element, sets page_no to "1" and category to that element's id. The
					// inner loops run once each, so the last element wins. For example, ids 3 then
					// 7 leave category as "7".
					for (int i = 0; i < jarray.length(); i++)
					{

						JSONObject json = jarray.getJSONObject(i);
							flag=true;
							page_no = "1";
							while(flag)
							{
								category = json.getString("id");
								wait = true;
								while(wait)
								{
									wait = false;
								}
								flag = false;
								
							}
					}
			}

		}
		catch (JSONException e)
		{
			Log.e("Msg", e.getMessage() + "");
		}

	}

	protected void onPostExecute(Long result)
	{
		
	}
}

//// Rakhi
class HTTPRakhi extends AsyncTask<Void, String, String>
{

	@Override
	protected void onPreExecute()
	{
		
	}

	/**
	 * Requests the rakhi page for the current page_no and category. For example, "1" and "7" give
	 * the query ?page_no=1&category=7. Both values are concatenated as they are, with no encoding,
	 * and Response is reset first so a failed request parses nothing.
	 */
	@Override
	protected String doInBackground(Void... params)
	{
		
		Log.e("tag", "1");
		Response = "";

		HttpClient mClient = new DefaultHttpClient();
		
		Log.e("tag", "http://appserver.example/rakhiapp/web_services/index.php/api/Rakhiscontroller/getRakhiDetails/?page_no="+page_no+"&category="+category);
		HttpGet httpget = new HttpGet("http://appserver.example/rakhiapp/web_services/index.php/api/Rakhiscontroller/getRakhiDetails/?page_no="+page_no+"&category="+category);

		httpget.setHeader("Content-Type", "application/json");

		httpget.setHeader("Accept", "application/json");
		Log.e("tag", "3");

		ResponseHandler<String> responseHandler = new BasicResponseHandler();
		Log.e("tag", "4");
		ArrayList<NameValuePair> SendingData = new ArrayList<NameValuePair>();
		System.out.println(SendingData);
		Log.e("tag", "5");

		try
		{

			new UrlEncodedFormEntity(SendingData);
			Log.e("tag", "6");
			Log.e("tag", "7");

			Response = mClient.execute(httpget, responseHandler);

		}
		catch (ClientProtocolException e)
		{
			Log.e("tag", "8");
		}
		catch (IOException e)
		{
			Log.e("tag", "9");
		}

		publishProgress("progress");

		return "";
	}

	@Override
	protected void onProgressUpdate(String... values)
	{
		RakhiApp.log("RakhiService", Response);
		
		int len = Response.length();

		try
		{
			if (len > 0)
			{
				// Expects keys "Data" and "ResponseStatus". "Data" is read as a string and then
				// parsed again as an object, which works for a nested object or a JSON-encoded
				// string. A missing "Data" throws before the status check, so flag keeps its
				// value.
				JSONObject JObject1 = new JSONObject(Response);
					
					JSONObject jData = new JSONObject(JObject1.getString("Data"));

					String jRakhi = jData.getString("0"); 
					
					RakhiApp.log("Data", jRakhi);
					
					if(JObject1.getString("ResponseStatus").equals("-1"))
					{
						flag = false;
					}			

				
			}

		}
		catch (JSONException e)
		{
			Log.e("Msg", e.getMessage() + "");
		}

		// Runs after every response, including empty or unparsable ones, because it sits outside
		// the try block.
		wait = true;
	}

	protected void onPostExecute(Long result)
	{
		
	}
}

}
