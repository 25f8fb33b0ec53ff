/*
 * Follows the SMS purchase path for a ChinaUnicom SIM from the billing point through the confirm
 * dialog, the sent SMS and the radio's result, in landscape and portrait. The shadow SmsManager
 * records the last text sent, and radio fires its sent intent with a chosen result code to stand
 * in for the network's report. The MultiModePay check screen is exercised the same way.
 */
package cn.quarovo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.Button;

import com.quarovo.wartank_91.GameActivity;
import com.soldebex.ui.MainActivity;
import com.soldebex.ui.MultiModePay;
import com.soldebex.ui.PSmsEnSureDialog;
import com.soldebex.ui.SmsEnSureDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnicomPayTest
{
	static final String CHINA_UNICOM = "460011234567890";

	private static ShadowSmsManager.TextSmsParams sentSms()
	{
		// Gives null once the shadow's last message has been cleared.
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	/** The radio reports the SMS as sent (RESULT_OK) or failed. */
	private static void radio(Activity activity, int resultCode) throws PendingIntent.CanceledException
	{
		// Fires the PendingIntent that sendSms gave the manager, carrying the result code the
		// receiver reads.
		sentSms().getSentIntent().send(activity, resultCode, null);
		// The receiver runs on the main looper, so it must idle before results can be seen.
		Host.idle();
	}

	@Test
	public void landscapeConfirmSendsThePayCodeAndTheSentResultPays() throws Exception
	{
		// Landscape qualifiers make MultiModePay pick SmsEnSureDialog instead of the portrait one.
		RuntimeEnvironment.setQualifiers("+land");
		GameActivity game = Host.launch(CHINA_UNICOM).get();
		KooUiActivity.BillingPointUp("3");
		Host.idle();
		// Confirming sends the pay code for point 3 as the SMS body.
		assertEquals(SmsEnSureDialog.class, Host.click(DialogInterface.BUTTON_POSITIVE).getClass());
		assertEquals("<CU_PAYCODE_LEVEL>", sentSms().getText());
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		// A progress dialog stays up while waiting for the radio.
		assertTrue(progress.isShowing());
		radio(game, Activity.RESULT_OK);
		// The OK report closes the progress dialog; the next frame delivers code 2 and the level
		// is stored.
		assertFalse(progress.isShowing());
		Host.frame(game);
		assertTrue(Host.engine().contains("NativeBillingPointCB 3 2"));
		assertEquals("true", game.getSharedPreferences("BuyData", 0).getString("level", null));
	}

	@Test
	public void aFailedSendOrACancelFails() throws Exception
	{
		RuntimeEnvironment.setQualifiers("+land");
		GameActivity game = Host.launch(CHINA_UNICOM).get();
		KooUiActivity.BillingPointUp("2");
		Host.idle();
		Host.click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("<CU_PAYCODE_GOLD>", sentSms().getText());
		// A failed send reports code 0 for point 2.
		radio(game, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		Host.frame(game);
		assertTrue(Host.engine().contains("NativeBillingPointCB 2 0"));

		// Cleared so the null check below proves cancel sent nothing.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		KooUiActivity.BillingPointUp("3");
		Host.idle();
		// Cancel reports 0 for point 3 without sending an SMS.
		Host.click(DialogInterface.BUTTON_NEGATIVE);
		Host.frame(game);
		assertTrue(Host.engine().contains("NativeBillingPointCB 3 0"));
		assertNull(sentSms());
	}

	@Test
	public void portraitReportsTheTimeOutWhenTheRadioStaysSilent()
	{
		GameActivity game = Host.launch(CHINA_UNICOM).get();
		KooUiActivity.BillingPointUp("3");
		Host.idle();
		// Without landscape qualifiers the portrait dialog is shown.
		assertEquals(PSmsEnSureDialog.class, Host.click(DialogInterface.BUTTON_POSITIVE).getClass());
		Host.frame(game);
		// No report has come in yet, so no callback line exists after the frame.
		assertFalse(String.join(",", Host.engine()).contains("NativeBillingPointCB"));
		// 21 seconds of looper time pass with no radio report.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		Host.frame(game);
		// The timeout reports 2 for point 3, but no level entry is written.
		assertTrue(Host.engine().contains("NativeBillingPointCB 3 2"));
		assertNull(game.getSharedPreferences("BuyData", 0).getString("level", null));
	}

	@Test
	public void checkScreenPaysAndToastsTheResult() throws Exception
	{
		MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button pay = (Button) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		pay.performClick();
		// The button's purchase shows the same confirm dialog, and confirming sends the gold pay
		// code.
		Host.click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("<CU_PAYCODE_GOLD>", sentSms().getText());
		radio(screen, Activity.RESULT_OK);
		// An OK report becomes a success toast through SmsToastCallBack.
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		// Sending is switched off on the process-wide instance, so the next click fails at once.
		MultiModePay.getInstance().setEnableSend(false);
		try
		{
			shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
			pay.performClick();
			assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
			// The failure comes without a dialog or an SMS.
			assertNull(sentSms());
		}
		finally
		{
			// Restored in finally, because the singleton outlives this test.
			MultiModePay.getInstance().setEnableSend(true);
		}
	}
}
