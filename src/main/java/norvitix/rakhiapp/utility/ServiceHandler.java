/*
 * Sends one blocking form POST per call with a new client, so callers must run it off the main
 * thread, as GetRSAKey does.
 */
package norvitix.rakhiapp.utility;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class ServiceHandler {
	/**
	 * Posts the form parameters to url and answers the response body, or null when the call fails.
	 */
	public String makeServiceCall(String url, List<NameValuePair> params) {
		try {
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(new UrlEncodedFormEntity(params));
			// BasicResponseHandler throws an IOException subclass for any status of 300 or more,
			// so those responses also return null.
			return new DefaultHttpClient().execute(httpPost, new BasicResponseHandler());
		} catch (IOException e) {
			return null;
		}
	}
}
