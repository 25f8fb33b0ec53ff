/*
 * Covers the activity's shell around the engine: launch order, input delivery, the back-key
 * dialog, the full-screen menu choice, pause and resume, the network check and the font fallback.
 * Each test launches through Host with a SIM whose IMSI the activity reads at start. Host.glView
 * drives the GL callbacks by hand, and Host.engine compares the exact lines the engine received in
 * order.
 */
package cn.quarovo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import cn.quarovo.android.AudioEngine;
import com.quarovo.wartank_91.GameActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest
{
	/**
	 * The activity reads this IMSI as ChinaMobile, as the launch test asserts; other tests reuse
	 * it.
	 */
	static final String CHINA_MOBILE = "460001234567890";

	@Test
	public void launchTellsTheEngineTheSizesThenRunsFrames()
	{
		GameActivity game = Host.launch(CHINA_MOBILE).get();
		// Even before any surface exists, launch stops video and asks the engine for the auto
		// back-key setting.
		assertTrue(Host.engine().containsAll(Arrays.asList("NativeStopVideo", "NativeGetAutoBackKey")));
		assertEquals(View.GONE, Host.videoView(game).getVisibility());
		// The audio track is already playing once setup has run.
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, AudioEngine.audioTrack.getPlayState());
		assertEquals(CHINA_MOBILE, game.mIMSI);
		assertEquals("ChinaMobile", KooUiActivity.mMNO);

		KooGLSurfaceView gl = Host.glView(game);
		gl.onSurfaceCreated(null, null);
		gl.onSurfaceChanged(null, 470, 320);
		gl.onDrawFrame(null);
		// Creation sends NativeOnSurfaceCreated and then full-screen, the size change sends the
		// size and full-screen again, and each frame reports foreground, handles queued events,
		// then draws.
		assertEquals(Arrays.asList("NativeOnSurfaceCreated AudioEngine VideoEngine 470 320 800 480 false",
				"NativeFullScreen true FullScreenAttahment", "NativeOnSurfaceChanged 470 320",
				"NativeFullScreen true FullScreenAttahment", "NativeHandleForeground true", "NativeHandleAllEvents",
				"NativeOnDrawFrame"), Host.engine());
	}

	@Test
	public void inputReachesTheEngineOneTouchAndOneKeyAFrame()
	{
		// The accelerometer is added before launch, so it exists when the activity looks for
		// sensors.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(accelerometer);
		GameActivity game = Host.launch(CHINA_MOBILE).get();
		// Drains lines from the first frame so only input lines are compared.
		Host.frame(game);
		Host.engine();
		// Of these three touches, only the down and the up reach the engine; the move in between
		// is absent.
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 11, 21, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 22, 0));
		// Of this key pair, only the down (code 21 for DPAD_LEFT) is expected.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
		game.dispatchTrackballEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 2, 0));
		// Values 3, 4, 0 yield an accel line with only the first two numbers.
		SensorEvent tilt = SensorEventBuilder.newBuilder(accelerometer, new float[] { 3, 4, 0 }).build();
		shadowOf(game.getSystemService(SensorManager.class)).sendSensorEventToListeners(tilt);
		Host.frame(game);
		// These events come after the frame and still appear without another frame, listed after
		// NativeOnDrawFrame.
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 13, 23, 0));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
		// The pointer-down of the second finger adds no line; the two-finger move that follows
		// gives a single multi-touch line with both points.
		game.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)));
		game.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE));
		// Pointer 0 at (100,100) and pointer 1 at (200,300) appear in that order.
		assertEquals(Arrays.asList("NativeSendTouchEvent 0 10 20", "NativeSendTouchEvent 1 12 22",
				"NativeSendKeyEvent 0 21", "NativeSendTrackballEvent 1 2", "NativeSendAccelEvent 3 4",
				"NativeHandleAllEvents", "NativeOnDrawFrame", "NativeSendTouchEvent 6 13 23", "NativeSendKeyEvent 1 21",
				"NativeSendMultiTouchEvent 100 100 200 300"), Host.engine());
	}

	/**
	 * Builds a two-pointer event: pointer ids 0 and 1, at (100,100) and (200,300), with unit
	 * precision and zero meta, button, device, edge, source and flags.
	 */
	private static MotionEvent twoFingers(int action)
	{
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		// The second pointer needs id 1, since both properties start with id 0.
		ids[1].id = 1;
		at[0].x = 100;
		at[0].y = 100;
		at[1].x = 200;
		at[1].y = 300;
		return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void backAsksBeforeQuitting()
	{
		GameActivity game = Host.launch(CHINA_MOBILE).get();
		// Back shows a confirm dialog with this exact title; the negative button keeps the game
		// running.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出游戏吗？", shadowOf(dialog).getTitle());
		Host.click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());

		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Confirming sends NativeGameClose and finishes the activity.
		Host.click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(Host.engine().contains("NativeGameClose"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void fullScreenChoiceIsToldAndKeptForTheNextSurface()
	{
		GameActivity game = Host.launch(CHINA_MOBILE).get();
		// A surface must exist before the menu choice can be sent to the engine.
		Host.glView(game).onSurfaceCreated(null, null);
		Menu menu = new RoboMenu(game);
		game.onPrepareOptionsMenu(menu);
		// The menu offers the other mode: this title while full screen is on, the other title once
		// it is off.
		assertEquals("自适应", menu.getItem(0).getTitle());
		Host.engine();
		// Selecting the item sends one NativeFullScreen false line.
		game.onOptionsItemSelected(menu.getItem(0));
		assertEquals(Arrays.asList("NativeFullScreen false FullScreenAttahment"), Host.engine());
		game.onPrepareOptionsMenu(menu);
		assertEquals("全屏", menu.getItem(0).getTitle());

		// A new activity's surface gets the stored false, so the choice outlives the activity that
		// made it.
		GameActivity next = Host.launch(CHINA_MOBILE).get();
		Host.glView(next).onSurfaceCreated(null, null);
		assertTrue(Host.engine().contains("NativeFullScreen false FullScreenAttahment"));
	}

	@Test
	public void pauseAndResumeReachAnalyticsAudioAndTheEngine()
	{
		ActivityController<GameActivity> controller = Host.launch(CHINA_MOBILE);
		GameActivity game = controller.get();
		Host.frame(game);
		// Clears earlier log lines so get(0) below is the pause line.
		ShadowLog.clear();
		controller.pause();
		assertEquals("onPause " + GameActivity.class.getName(), Host.log("TCAgent").get(0));
		// Pausing also pauses the shared audio track.
		assertEquals(AudioTrack.PLAYSTATE_PAUSED, AudioEngine.audioTrack.getPlayState());
		Host.frame(game);
		// The next frame tells the engine it is in the background; Host.engine also clears the
		// log, so get(0) after resume is the resume line.
		assertTrue(Host.engine().contains("NativeHandleForeground false"));
		controller.resume();
		assertEquals("onResume " + GameActivity.class.getName(), Host.log("TCAgent").get(0));
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, AudioEngine.audioTrack.getPlayState());
		Host.frame(game);
		assertTrue(Host.engine().contains("NativeHandleForeground true"));
	}

	@Test
	public void networkCheckFollowsTheConnections()
	{
		GameActivity game = Host.launch(CHINA_MOBILE).get();
		// The default device reports a connection, so the check starts true.
		assertTrue(KooUiActivity.isConnectingToInternet());
		for(int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
		{
			shadowOf(game.getSystemService(ConnectivityManager.class)).setNetworkInfo(type, ShadowNetworkInfo
					.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		assertFalse(KooUiActivity.isConnectingToInternet());
	}

	@Test
	public void withoutDroidSansFallbackTheFeedbackPageOpensAndTheLargestFontIsOffered()
	{
		GameActivity game = Host.launch(CHINA_MOBILE).get();
		// Without the fallback font, launch opens a VIEW page as its first started activity.
		Intent feedback = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, feedback.getAction());
		assertEquals("http://update.example/Update/servlet/CollectServlet", feedback.getDataString());
		assertFalse(KooUiActivity.IsSysFontDroidSansFallbackTtfExist());
		List<String> fonts = Arrays.asList(new java.io.File("/system/fonts").list());
		// The largest font returned is one of the names in the system fonts folder.
		assertTrue(fonts.contains(KooUiActivity.GetLargestSysFont()));
	}
}
