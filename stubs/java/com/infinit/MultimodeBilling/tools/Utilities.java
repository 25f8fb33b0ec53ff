/*
 * Stand-in for the China Unicom billing SDK's log helper, which no registry serves.
 */
package com.infinit.MultimodeBilling.tools;

import android.util.Log;

public class Utilities
{
	/** Logs msg under tag; the SDK's log file name is not used here. */
	public static void myLog_i(String msg, String tag, String file)
	{
		Log.i(tag, msg);
	}
}
