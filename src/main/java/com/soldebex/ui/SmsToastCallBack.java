/*
 * Game-side callback that shows a toast, success for results 1 and 3 and failure for 2. It then
 * dismisses the shared progress dialog, which is all it does for result 4.
 */
package com.soldebex.ui;

import android.widget.Toast;

class SmsToastCallBack implements MultiModePay.SMSCallBack {

	private final MainActivity activity;

	SmsToastCallBack(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void ButtonCLick(int id) {
		
	}

	@Override
	public void SmsResult(int result, String msg) {
		if(result == 1){
			Toast.makeText(activity, "支付成功", 1000).show();
		}else if(result == 2){
			Toast.makeText(activity, "支付失败", 1000).show();
		}else if(result == 3){
			Toast.makeText(activity, "支付成功", 1000).show();
		}
		MultiModePay.getInstance().DismissProgressDialog();

	}

}
