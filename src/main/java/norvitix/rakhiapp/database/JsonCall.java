/*
 * Holds an Apache DefaultHttpClient configured from the caller's HttpParams, plus fields meant for
 * one request and its response. Each public method returns the current JsonOutputInString, which
 * starts as null and is not assigned anywhere in this class.
 */
package norvitix.rakhiapp.database;

import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class JsonCall {
    HttpClient httpclient ;
    HttpResponse execute;
    InputStream inputStream = null;
    String JsonOutputInString = null;
    ArrayList<NameValuePair> SendingData = new ArrayList<NameValuePair>();
    UrlEncodedFormEntity EntityToSend;
    int statusCode;

    /**
     * Timeouts and all other client settings come from httpParameters.
     */
    public JsonCall(HttpParams httpParameters) {
        httpclient =  new DefaultHttpClient(httpParameters);
    }

    public String GetItemList() {


        return JsonOutputInString;
    }

    public String GetTypeList() {





        return JsonOutputInString;
    }

    public String SendPurchasedItem() {
        return JsonOutputInString;

    }

    public String GetCountryList() {

        return JsonOutputInString;
    }
    public String GetPincodeList() {

        return JsonOutputInString;
    }


}
