/*
 * Stand-in for Google's push service (play-services-gcm is not served): registration ids are made
 * on this machine, and a push arrives as its intent sent to GcmBroadcastReceiver.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
	public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
	public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	/** A new registration id for this app on every call. */
	public String register(String... senderIds) throws IOException {
		return context.getPackageName() + ":" + UUID.randomUUID();
	}

	/** The intent's "message_type" extra, or MESSAGE_TYPE_MESSAGE when it has none. */
	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type == null ? MESSAGE_TYPE_MESSAGE : type;
	}
}
