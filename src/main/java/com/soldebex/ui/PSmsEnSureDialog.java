/*
 * Adds nothing to SmsEnSureDialog except its own type and a listener subtype, so the portrait path
 * can be told apart by class, as the tests do.
 */
package com.soldebex.ui;

import android.content.Context;

// The confirm dialog of the portrait screen
public class PSmsEnSureDialog extends SmsEnSureDialog {

	public interface PSmsEnSureResultListener extends SmsEnSureResultListener {
	}

	public PSmsEnSureDialog(Context context, String text, PSmsEnSureResultListener listener) {
		super(context, text, listener);
	}
}
