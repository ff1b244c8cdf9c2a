/*
 * Builds form bodies by concatenation: addToPostParams("amount", "100.0") gives "amount=100.0&".
 */
package norvitix.rakhiapp.utility;

public class ServiceUtility {
	/**
	 * One "key=value&" pair of a form body; a null value adds nothing. The caller strips the last
	 * '&' and encodes any value that needs it.
	 */
	public static String addToPostParams(String paramKey, String paramValue) {
		if (paramValue == null)
			return "";
		return paramKey + "=" + paramValue + "&";
	}
}
