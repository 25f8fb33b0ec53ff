/*
 * An AlertDialog built entirely in its constructor: a fixed title, the caller's text as the
 * message, and two buttons that each report one code to the listener.
 */
package com.soldebex.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

// Asks the player to confirm a payment: confirm gives SmsResult(1), cancel SmsResult(2)
public class SmsEnSureDialog extends AlertDialog {

	public interface SmsEnSureResultListener {
		void SmsResult(int result);
	}

	public SmsEnSureDialog(Context context, String text, final SmsEnSureResultListener listener) {
		super(context);
		setTitle("确认支付");
		setMessage(text);
		// Not cancelable, so back and outside taps cannot close it; the player has to pick one of
		// the buttons.
		setCancelable(false);
		setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				listener.SmsResult(1);
			}
		});
		setButton(BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				listener.SmsResult(2);
			}
		});
	}
}
