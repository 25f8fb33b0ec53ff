/*
 * Logs every extra of the received intent as key=value under the AlarmReceiver tag, one line per
 * key in the bundle's key order.
 */
package cn.quarovo.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

// Woken by the alarm that KooUiActivity sets when its log is open; logs the extras it is sent
public class AlarmReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle extras = intent.getExtras();
		// getExtras gives null for an intent sent without extras, so nothing is logged then.
		if(extras == null)
		{
			return;
		}
		for(String key : extras.keySet())
		{
			Log.i("AlarmReceiver", key + "=" + extras.get(key));
		}
	}
}
