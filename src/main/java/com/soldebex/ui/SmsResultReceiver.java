/*
 * Turns the broadcast that carries the sent SMS's outcome into a game callback: RESULT_OK gives 1,
 * and any other code gives 2. Any pending timeout timer is cancelled first, so it cannot also
 * report result 3. The receiver then unregisters itself after one result.
 */
package com.soldebex.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.infinit.MultimodeBilling.tools.Utilities;

class SmsResultReceiver extends BroadcastReceiver {
	
	private final MultiModePay multiModePay;
	
	SmsResultReceiver(final MultiModePay multiModePay){
		this.multiModePay = multiModePay;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isSmsApi = intent.getAction().equals("com.infinit.multimodebilling.sms");
		try {
			if (isSmsApi) {
				
				if(multiModePay.getTimer()!=null){
					multiModePay.getTimer().cancel();
					}
				Utilities.myLog_i("接收到系统系统发送短信结果回调","xyf","smsSdkLog");
				if (getResultCode() == Activity.RESULT_OK) {
					Utilities.myLog_i("给游戏发送支付成功回调结果","xyf","smsSdkLog");
					multiModePay.getCallBack().SmsResult(1,"发送成功");
				} else {
					Utilities.myLog_i("给游戏发送支付失败回调结果","xyf","smsSdkLog");
					multiModePay.getCallBack().SmsResult(2,"发送失败");
				}
				
				multiModePay.getContext().unregisterReceiver(multiModePay.getReceiver());
			}

		} catch (Exception e) {
			Utilities.myLog_i("异常:"+e.getMessage(), "xyf","smsSdkLog");
			// Any exception, including a failed unregister, is reported as result 2 with its
			// message.
			multiModePay.getCallBack().SmsResult(2,e.getMessage());
		}

	}


}
