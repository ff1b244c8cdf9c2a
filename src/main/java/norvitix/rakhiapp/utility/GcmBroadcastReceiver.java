/*
 * Redirects every received intent to RakhiService in this package and starts it through the
 * wakeful helper, so the device stays awake between the broadcast and the service's work.
 */
package norvitix.rakhiapp.utility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives pushes (com.google.android.c2dm.intent.RECEIVE) and hands them to RakhiService,
 * holding a wake lock until the service completes the intent.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Setting the component makes the intent explicit, so only RakhiService receives it.
		ComponentName comp = new ComponentName(context.getPackageName(), RakhiService.class.getName());
		startWakefulService(context, intent.setComponent(comp));
	}
}
