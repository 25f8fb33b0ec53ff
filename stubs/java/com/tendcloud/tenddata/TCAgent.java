/*
 * Stand-in for the TalkingData analytics SDK, which no registry serves: it logs what it is given.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TCAgent
{
	private static final String TAG = "TCAgent";

	public static void onResume(Activity activity)
	{
		Log.i(TAG, "onResume " + activity.getClass().getName());
	}

	public static void onPause(Activity activity)
	{
		Log.i(TAG, "onPause " + activity.getClass().getName());
	}

	public static void onEvent(Context context, String eventId)
	{
		Log.i(TAG, "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label)
	{
		Log.i(TAG, "onEvent " + eventId + " " + label);
	}
}
