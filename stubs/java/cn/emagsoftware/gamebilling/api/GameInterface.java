/*
 * Stand-in for the China Mobile game billing SDK (GameInterface), which no registry serves.
 * It charges nothing: doBilling answers unpaid unless a test has called setPaid(true).
 */
package cn.emagsoftware.gamebilling.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class GameInterface
{
	public interface BillingCallback
	{
		void onBillingSuccess();
		void onBillingFail();
		void onUserOperCancel();
	}

	public interface GameExitCallback
	{
		void onConfirmExit();
		void onCancelExit();
	}

	private static Activity sActivity;
	private static boolean sPaid = false;

	public static void initializeApp(Activity activity, String gameName, String company, String serviceTel)
	{
		sActivity = activity;
	}

	/** For tests only: makes doBilling answer paid. */
	public static void setPaid(boolean paid)
	{
		sPaid = paid;
	}

	public static void doBilling(boolean useSms, boolean repeated, String billingIndex, BillingCallback callback)
	{
		if(sPaid)
		{
			callback.onBillingSuccess();
		}
		else
		{
			callback.onBillingFail();
		}
	}

	public static void exit(final GameExitCallback callback)
	{
		new AlertDialog.Builder(sActivity)
			.setMessage("确定退出游戏吗？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					callback.onConfirmExit();
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					callback.onCancelExit();
				}
			})
			.show();
	}
}
