/*
 * Stand-in for the China Telecom SMS billing SDK (cn.game189.sms), which no registry serves.
 * It sends no SMS: checkFee answers unpaid unless a test has called setPaid(true).
 */
package cn.game189.sms;

import android.app.Activity;

public class SMS
{
	private static boolean sPaid = false;

	/** For tests only: makes checkFee answer paid. */
	public static void setPaid(boolean paid)
	{
		sPaid = paid;
	}

	public static boolean checkFee(String itemName, Activity activity, SMSListener listener, String feeCode, String tip, String okTip)
	{
		if(sPaid)
		{
			listener.smsOK(itemName);
		}
		else
		{
			listener.smsFail(itemName, -1);
		}
		return sPaid;
	}
}
