package com.soldebex.ui;

import android.content.Context;

// The confirm dialog of the portrait screen
public class PSmsEnSureDialog extends SmsEnSureDialog {

	public interface PSmsEnSureResultListener {
		void SmsResult(int result);
	}

	public PSmsEnSureDialog(Context context, String text, final PSmsEnSureResultListener listener) {
		super(context, text, new SmsEnSureResultListener() {
			public void SmsResult(int result) {
				listener.SmsResult(result);
			}
		});
	}
}
