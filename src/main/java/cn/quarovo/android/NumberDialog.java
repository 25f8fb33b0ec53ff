/*
 * Shows a number-entry dialog on the UI thread and passes the typed text to the static
 * NativeGetNumberCallBack when OK is pressed; cancel sends nothing to the engine.
 */
package cn.quarovo.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import cn.quarovo.ui.KooUiActivity;

// Asks the player for a number and hands it to the engine
public class NumberDialog
{
	private final KooUiActivity mActivity;

	public NumberDialog(KooUiActivity activity)
	{
		mActivity = activity;
	}

	// Called by the engine from its own thread
	public void show()
	{
		// Views may only be built on the UI thread, so the dialog is created inside a posted
		// Runnable rather than on the engine's thread.
		mActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				final EditText number = new EditText(mActivity);
				// The numeric input type limits the keyboard, but the value still reaches the
				// engine as text and may be empty.
				number.setInputType(InputType.TYPE_CLASS_NUMBER);
				new AlertDialog.Builder(mActivity)
					.setView(number)
					.setPositiveButton("确定", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							KooUiActivity.NativeGetNumberCallBack(number.getText().toString());
						}
					})
					.setNegativeButton("取消", null)
					.show();
			}
		});
	}
}
