/*
 * Ends the wait for an SMS result. If the receiver has not cancelled this timer before it expires,
 * it unregisters the receiver and reports result 3. Failures during that step are reported as
 * result 2.
 */
package com.soldebex.ui;

import android.os.CountDownTimer;

import com.infinit.MultimodeBilling.tools.Utilities;

class SmsTimeoutTimer extends CountDownTimer {
	
	private final MultiModePay multiModePay;

	public SmsTimeoutTimer(final MultiModePay multiModePay,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.multiModePay = multiModePay;
	}

	@Override
	public void onFinish() {
		try {
			multiModePay.getContext().unregisterReceiver(multiModePay.getReceiver());
			Utilities.myLog_i("超时未收到回调","xyf","smsSdkLog");
			multiModePay.getCallBack().SmsResult(3,"超时未收到回调");
		} catch (Exception e) {
			Utilities.myLog_i("异常："+e.getMessage(), "xyf","smsSdkLog");
			multiModePay.getCallBack().SmsResult(2,e.getMessage());
		}
	}

	/**
	 * Ticks need no action; only the final expiry matters.
	 */
	@Override
	public void onTick(long millisUntilFinished) {

	}

}
