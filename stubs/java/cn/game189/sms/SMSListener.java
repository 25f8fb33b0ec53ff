/*
 * Stand-in for the China Telecom SMS billing SDK's result listener.
 */
package cn.game189.sms;

public interface SMSListener
{
	void smsOK(String itemName);
	void smsFail(String itemName, int code);
	void smsCancel(String itemName, int code);
}
