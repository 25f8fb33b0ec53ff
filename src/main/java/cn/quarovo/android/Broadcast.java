/*
 * A receiver that passes only the intent's action string, which may be null, to the static
 * NativeBroadcast; extras and the context are dropped.
 */
package cn.quarovo.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.quarovo.ui.KooUiActivity;

// Hands the action of each broadcast it receives to the engine
public class Broadcast extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		KooUiActivity.NativeBroadcast(intent.getAction());
	}
}
