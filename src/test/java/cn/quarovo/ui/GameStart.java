/*
 * Launches the app as a player would and prints what the engine saw, for reading by hand rather
 * than asserting.
 */
package cn.quarovo.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): puts in a SIM with the IMSI of -Dimsi (a China Mobile one by default),
 * launches the manifest's launcher activity (turning the screen as it asks), plays the GL thread's part for one frame and
 * prints what the engine received. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart
{
	@Test
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// The SIM is set before the activity is built so it reads this IMSI; without -Dimsi the
		// default is used.
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(System.getProperty("imsi", "460001234567890"));
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest's orientation is read first so a landscape activity starts with landscape
		// resources.
		if(app.getPackageManager().getActivityInfo(launch.getComponent(), 0).screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
		{
			RuntimeEnvironment.setQualifiers("+land");
		}
		// The launcher class comes from the launch intent, so whatever activity the manifest names
		// is the one started.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity game = Robolectric.buildActivity(launcher, launch).setup().get();
		KooGLSurfaceView gl = Host.glView(game);
		// Calls the GL callbacks in the GL thread's order, using the view's laid-out size for the
		// size change.
		gl.onSurfaceCreated(null, null);
		gl.onSurfaceChanged(null, gl.getWidth(), gl.getHeight());
		gl.onDrawFrame(null);
		System.out.println("carrier: " + KooUiActivity.mMNO);
		// Host.engine also empties the log, so each run prints only its own lines.
		for(String line : Host.engine())
		{
			System.out.println("engine: " + line);
		}
	}
}
