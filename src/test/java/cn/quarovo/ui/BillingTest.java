/*
 * Checks the billing points through KooUiActivity's static BillingPointUp and reads back what the
 * engine was told, one test per billing path. A purchase posts work to the UI thread, so buy runs
 * a frame before reading the engine log. The static paid flags of GameInterface and SMS decide
 * each outcome, and they are reset after every test. The exit dialog and analytics labels are
 * checked here too.
 */
package cn.quarovo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import cn.emagsoftware.gamebilling.api.GameInterface;
import cn.game189.sms.SMS;
import com.quarovo.wartank_91.GameActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
	@After
	public void unpaid()
	{
		// The flags are static, so without this reset a paid state would leak into the next test.
		GameInterface.setPaid(false);
		SMS.setPaid(false);
	}

	static String buy(GameActivity game, String point)
	{
		KooUiActivity.BillingPointUp(point);
		// Runs posted UI work and one GL frame, so the result callback is in the log before it is
		// read.
		Host.frame(game);
		List<String> engine = Host.engine();
		for(String line : engine)
		{
			// Only the first callback line counts; if there is none, the whole log comes back so a
			// failed assert shows what the engine got.
			if(line.startsWith("NativeBillingPointCB"))
			{
				return line;
			}
		}
		return engine.toString();
	}

	@Test
	public void chinaMobileBillsThroughGameInterfaceAndKeepsTheLevel()
	{
		GameActivity game = Host.launch(GameShellTest.CHINA_MOBILE).get();
		// While unpaid, point 2 reports code 0 and point 3 would too.
		assertEquals("NativeBillingPointCB 2 0", buy(game, "2"));
		GameInterface.setPaid(true);
		assertEquals("NativeBillingPointCB 3 2", buy(game, "3"));
		// A paid point 3 is stored as level=true in the BuyData preferences.
		assertEquals("true", game.getSharedPreferences("BuyData", 0).getString("level", null));
		GameInterface.setPaid(false);
		// With the flag cleared, point 3 still reports 2 because of the stored level, while point
		// 9 below reports 0.
		assertEquals("NativeBillingPointCB 3 2", buy(game, "3"));
		assertEquals("NativeBillingPointCB 9 0", buy(game, "9"));
	}

	@Test
	public void chinaTelecomBillsThroughSmsCheckFee()
	{
		GameActivity game = Host.launch("460031234567890").get();
		assertEquals("ChinaTelecom", KooUiActivity.mMNO);
		assertEquals("NativeBillingPointCB 3 0", buy(game, "3"));
		SMS.setPaid(true);
		assertEquals("NativeBillingPointCB 2 2", buy(game, "2"));
		// Buying point 2 writes no level entry, so the given default "null" comes back.
		assertEquals("null", game.getSharedPreferences("BuyData", 0).getString("level", "null"));
		assertEquals("NativeBillingPointCB 3 2", buy(game, "3"));
		SMS.setPaid(false);
		// Once paid, point 3 keeps reporting 2 after the flag is cleared.
		assertEquals("NativeBillingPointCB 3 2", buy(game, "3"));
	}

	@Test
	public void exitGameClosesOnlyOnConfirm()
	{
		GameActivity game = Host.launch(GameShellTest.CHINA_MOBILE).get();
		game.exitGame();
		// Negative leaves the game running; only the positive button sends NativeGameClose and
		// finishes the activity.
		Host.click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		game.exitGame();
		Host.click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(Host.engine().contains("NativeGameClose"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void talkingDataEventsKeepTheirLabel()
	{
		Host.launch(GameShellTest.CHINA_MOBILE);
		// Clears launch-time log lines so only the three events below are compared.
		ShadowLog.clear();
		KooUiActivity.logTalkingData("boss", "level3");
		KooUiActivity.logTalkingData("start", "");
		KooUiActivity.logTalkingData("quit", null);
		// An empty or null label is dropped, leaving just the event name in the logged line.
		assertEquals(Arrays.asList("onEvent boss level3", "onEvent start", "onEvent quit"), Host.log("TCAgent"));
	}
}
