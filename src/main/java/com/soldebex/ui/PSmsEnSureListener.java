/*
 * Handles the user's answer from the payment confirmation dialog. The pressed button is always
 * reported to the game callback first. On confirm, a 20-second timeout starts, a receiver for the
 * SMS result broadcast is registered, a progress dialog is shown and the SMS is sent. On cancel,
 * the callback gets result 4.
 */
package com.soldebex.ui;

import android.content.IntentFilter;

import com.infinit.MultimodeBilling.tools.Utilities;

class PSmsEnSureListener implements PSmsEnSureDialog.PSmsEnSureResultListener {
	private final MultiModePay multiModePay;
	
	PSmsEnSureListener(final MultiModePay multiModePay){
		this.multiModePay = multiModePay;
	}

	@Override
	public void SmsResult(int result) {
		multiModePay.getCallBack().ButtonCLick(result);
		// button 1 confirms, button 2 cancels
		if(result == 1){
			try {
				Utilities.myLog_i("用户确认选择，准备发送短信","xyf","smsSdkLog");
				// Both the timer and the receiver are set before sendSms. Whichever comes first,
				// the result broadcast or the 20000 ms expiry, can then cancel the timer or
				// unregister the receiver.
				multiModePay.setTimer(new SmsTimeoutTimer(multiModePay,20000, 10000));
				multiModePay.getTimer().start();
				multiModePay.setReceiver(new SmsResultReceiver(multiModePay));
				multiModePay.setIntentFilter(new IntentFilter("com.infinit.multimodebilling.sms"));
				multiModePay.getContext().registerReceiver(multiModePay.getReceiver(), multiModePay.getIntentFilter());
				multiModePay.showProgressDialog("正在支付...");
				multiModePay.setSmsIntent(multiModePay.sendSms());
			} catch (Exception e) {
				e.printStackTrace();
				Utilities.myLog_i("发送短信产生异常:" + e.getMessage(),"xyf","smsSdkLog");
				// The failure path closes the progress dialog, removes the receiver registration
				// and reports result 2 with the exception text.
				multiModePay.DismissProgressDialog();
				multiModePay.getContext().unregisterReceiver(multiModePay.getReceiver());
				multiModePay.getCallBack().SmsResult(2,e.getMessage());
			}
		}else if(result == 2){
			try {
				Utilities.myLog_i("用户取消支付","xyf","smsSdkLog");
				
				multiModePay.getCallBack().SmsResult(4,"用户取消支付");
			} catch (Exception e) {
				Utilities.myLog_i("异常:"+e.getMessage(), "xyf","smsSdkLog");
				multiModePay.getCallBack().SmsResult(2,"短信发送异常");
			}
		}

	}

}
