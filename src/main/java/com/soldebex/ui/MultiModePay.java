/*
 * SMS billing held in one process-wide instance. sms stores the caller's context, pay code and
 * callback, then shows a confirm dialog chosen by screen orientation. The dialog's listener is
 * given this instance and uses the package-level getters and setters to keep its timer, receiver
 * and filter here, and sendSms to send. Every step of a purchase therefore shares these fields,
 * and a new sms call overwrites them.
 */
package com.soldebex.ui;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.telephony.SmsManager;

public class MultiModePay {

	public interface SMSCallBack {
		void ButtonCLick(int id);
		/**
		 * sms itself reports code 2 with a message when sending is switched off.
		 */
		void SmsResult(int result, String msg);
	}

	private static final String SMS_NUMBER = "<CU_SMS_NUMBER>";
	private static final String SMS_ACTION = "com.infinit.multimodebilling.sms";

	private static MultiModePay instance;

	/**
	 * Starts true; after setEnableSend(false), every later sms call fails at once without showing
	 * a dialog.
	 */
	private boolean enableSend = true;
	private Context context;
	private String payCode;
	private SMSCallBack callBack;
	private SmsTimeoutTimer timer;
	private BroadcastReceiver receiver;
	private IntentFilter intentFilter;
	private PendingIntent smsIntent;
	private ProgressDialog progressDialog;

	/**
	 * synchronized so two threads cannot create two instances; the instance lives as long as the
	 * class, so its settings carry across activities.
	 */
	public static synchronized MultiModePay getInstance() {
		if (instance == null) {
			instance = new MultiModePay();
		}
		return instance;
	}

	public void setEnableSend(boolean enableSend) {
		this.enableSend = enableSend;
	}

	// Asks the player to confirm; the listener of the confirm dialog sends the SMS
	public void sms(Context context, String company, String tel, String gameName, String propName,
			String price, String payCode, SMSCallBack callBack) {
		// Context, pay code and callback are stored before the enableSend check, so the getters
		// return this call's values even when it ends early.
		this.context = context;
		this.payCode = payCode;
		this.callBack = callBack;
		if (!enableSend) {
			callBack.SmsResult(2, "短信发送已关闭");
			return;
		}
		// The confirm text puts game, item, price with a currency suffix, developer and support
		// phone on separate lines.
		String text = "游戏：" + gameName + "\n道具：" + propName + "\n价格：" + price + "元\n开发商：" + company
				+ "\n客服电话：" + tel;
		// Only portrait gets PSmsEnSureDialog; landscape and an undefined orientation both get the
		// landscape dialog.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			new PSmsEnSureDialog(context, text, new PSmsEnSureListener(this)).show();
		} else {
			new SmsEnSureDialog(context, text, new SmsEnSureListener(this)).show();
		}
	}

	public void showProgressDialog(String msg) {
		// The dialog is kept in a field so DismissProgressDialog can close it later.
		progressDialog = ProgressDialog.show(context, null, msg);
	}

	public void DismissProgressDialog() {
		// The null check makes a second dismiss, or one with no dialog shown, do nothing.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	SMSCallBack getCallBack() {
		return callBack;
	}

	Context getContext() {
		return context;
	}

	SmsTimeoutTimer getTimer() {
		return timer;
	}

	void setTimer(SmsTimeoutTimer timer) {
		this.timer = timer;
	}

	BroadcastReceiver getReceiver() {
		return receiver;
	}

	void setReceiver(BroadcastReceiver receiver) {
		this.receiver = receiver;
	}

	IntentFilter getIntentFilter() {
		return intentFilter;
	}

	void setIntentFilter(IntentFilter intentFilter) {
		this.intentFilter = intentFilter;
	}

	// Sends the pay code to the billing number; the system reports the result to SMS_ACTION
	PendingIntent sendSms() {
		// With request code 0 and the same action every time, each purchase yields an equal
		// PendingIntent; FLAG_IMMUTABLE stops the sender from filling in the intent, but the sent
		// result code still reaches the SMS_ACTION broadcast.
		PendingIntent sent = PendingIntent.getBroadcast(context, 0, new Intent(SMS_ACTION),
				PendingIntent.FLAG_IMMUTABLE);
		// The body is only the stored pay code, and no delivery intent is passed, so only the sent
		// report is observed.
		SmsManager.getDefault().sendTextMessage(SMS_NUMBER, null, payCode, sent, null);
		return sent;
	}

	void setSmsIntent(PendingIntent smsIntent) {
		this.smsIntent = smsIntent;
	}
}
