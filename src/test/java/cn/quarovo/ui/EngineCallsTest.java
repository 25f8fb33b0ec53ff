/*
 * Calls the activity's engine-facing methods the way the native side would and checks the UI, the
 * audio track and the engine log. Most of these methods post to the UI thread, so each call is
 * followed by Host.idle before anything is asserted. Host.engine is called first to drop launch
 * lines, so the final lists hold only the lines each test caused. Video, sound, messages,
 * screenshots, exit paths and the number dialog each get one test.
 */
package cn.quarovo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import cn.quarovo.android.AudioEngine;
import com.quarovo.wartank_91.GameActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest
{
	@Test
	public void videoPlaysOverTheHiddenGlViewAndStopTellsTheEngine()
	{
		GameActivity game = Host.launch(GameShellTest.CHINA_MOBILE).get();
		KooMediaPlayerView video = Host.videoView(game);
		ShadowVideoView shadow = shadowOf(video);
		// Drains the launch lines so the final list holds only video calls.
		Host.engine();
		game.setVideoPath("/sdcard/intro.mp4");
		// setVideoPath acts on the UI thread, so nothing is visible until the looper runs.
		Host.idle();
		assertEquals("/sdcard/intro.mp4", shadow.getVideoPath());
		assertEquals(View.VISIBLE, video.getVisibility());
		// While a video is set, the video view is shown and the GL view is gone.
		assertEquals(View.GONE, Host.glView(game).getVisibility());
		shadow.setDuration(12000);
		// getDuration reads the duration the shadow was given: 12000 in, 12000 out.
		assertEquals(12000, game.getDuration());
		game.playVideo();
		Host.idle();
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		game.pauseVideo();
		Host.idle();
		assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
		game.resumeVideo();
		Host.idle();
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		game.stopVideo();
		Host.idle();
		assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
		// Across the whole run only play and stop reach the engine: play sends NativePlayVideo,
		// and stop sends NativePlayOver then NativeStopVideo; pause and resume send nothing.
		assertEquals(Arrays.asList("NativePlayVideo", "NativePlayOver", "NativeStopVideo"), Host.engine());
		assertEquals(View.GONE, video.getVisibility());
		// Stopping swaps the views back, with the GL view visible again.
		assertEquals(View.VISIBLE, Host.glView(game).getVisibility());
	}

	@Test
	public void aVideoThatEndsOrFailsStops()
	{
		GameActivity game = Host.launch(GameShellTest.CHINA_MOBILE).get();
		ShadowVideoView shadow = shadowOf(Host.videoView(game));
		game.setVideoPath("/sdcard/intro.mp4");
		game.playVideo();
		Host.idle();
		// Drains lines from setting up and starting the video.
		Host.engine();
		// Invokes the listener the activity registered on the view, as the player would at the end
		// of playback.
		shadow.getOnCompletionListener().onCompletion(null);
		Host.idle();
		assertTrue(Host.engine().contains("NativePlayOver"));
		assertEquals(View.VISIBLE, Host.glView(game).getVisibility());
		// The error listener must return true; that path also sends NativePlayOver.
		assertTrue(shadow.getOnErrorListener().onError(null, 1, 0));
		Host.idle();
		assertTrue(Host.engine().contains("NativePlayOver"));
	}

	@Test
	public void soundPlaysOnlyWhileAudioIsOn() throws Exception
	{
		Host.launch(GameShellTest.CHINA_MOBILE);
		final List<byte[]> played = new ArrayList<byte[]>();
		// Each written buffer is cloned because the caller may reuse the array after write
		// returns.
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data.clone()));
		AudioEngine audio = new AudioEngine();
		try
		{
			// Offset 1 and length 3 pick out 1, 2, 3 and skip the 9s at both ends.
			audio.write(new byte[] { 9, 1, 2, 3, 9 }, 1, 3);
			// With the static audio flag off, this second write must not reach the track.
			KooUiActivity.mAudioFlag = false;
			audio.write(new byte[] { 4, 5 }, 0, 2);
		}
		finally
		{
			// The flag is static, so it is restored even if a write throws, keeping other tests
			// unaffected.
			KooUiActivity.mAudioFlag = true;
		}
		assertEquals(1, played.size());
		// Exactly one write arrived, holding only the selected slice.
		assertArrayEquals(new byte[] { 1, 2, 3 }, played.get(0));
	}

	@Test
	public void messagesReachThePlayerAndTheEngine()
	{
		Host.launch(GameShellTest.CHINA_MOBILE);
		Host.engine();
		KooUiActivity.alertMessage("存档成功");
		KooUiActivity.asyncMessage("gold", "888");
		// asyncMessage is delivered through the UI thread, so the looper must run before the
		// engine line exists.
		Host.idle();
		assertEquals("存档成功", ShadowToast.getTextOfLatestToast());
		// The key and value arrive as one NativeMessage line, in call order.
		assertEquals(Arrays.asList("NativeMessage gold 888"), Host.engine());
	}

	@Test
	public void screenShotIsAJpegInTheDataFolder()
	{
		Host.launch(GameShellTest.CHINA_MOBILE);
		File shot = new File("/data/data/com.quarovo.wartank_91/shot.jpg");
		// Deleted before and after so an old file cannot satisfy the checks.
		shot.delete();
		// Four by two pixels, all red, are passed as a flat array of width times height.
		int[] pixels = new int[4 * 2];
		Arrays.fill(pixels, Color.RED);
		// The name is resolved against the app's data folder, which is why the file is looked up
		// there.
		KooUiActivity.SaveScreenShot(pixels, 4, 2, "shot.jpg");
		Bitmap saved = BitmapFactory.decodeFile(shot.getPath());
		shot.delete();
		assertEquals(4, saved.getWidth());
		assertEquals(2, saved.getHeight());
		// JPEG is lossy, so the red pixel is checked by thresholds (red above 200, green below 50)
		// rather than equality.
		assertTrue(Color.red(saved.getPixel(1, 1)) > 200 && Color.green(saved.getPixel(1, 1)) < 50);
	}

	@Test
	public void exitExitConfirmAndRestartCloseTheGame()
	{
		GameActivity game = Host.launch(GameShellTest.CHINA_MOBILE).get();
		game.exit();
		Host.idle();
		// exit finishes the activity after the UI thread runs.
		assertTrue(game.isFinishing());
		game = Host.launch(GameShellTest.CHINA_MOBILE).get();
		// exitConfim is static and acts on the activity launched just above.
		KooUiActivity.exitConfim();
		Host.idle();
		assertTrue(game.isFinishing());
		ActivityController<GameActivity> restarted = Host.launch(GameShellTest.CHINA_MOBILE);
		game = restarted.get();
		// Drains the activity started at launch, so the next started activity is the one restart
		// asks for.
		shadowOf(game).getNextStartedActivity();
		game.restart();
		Host.idle();
		assertTrue(game.isFinishing());
		// restart finishes the current game and starts GameActivity again.
		assertEquals(GameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		restarted.pause().stop().destroy();
		// Tearing down the restarted activity must not kill the process.
		assertFalse("the restarted game lives on", ShadowProcess.wasKilled(android.os.Process.myPid()));
		// The log was not drained across the three launches, so exit, exitConfim and restart each
		// add one NativeGameClose.
		assertEquals(3, java.util.Collections.frequency(Host.engine(), "NativeGameClose"));
	}

	@Test
	public void numberDialogHandsTheNumberToTheEngine()
	{
		GameActivity game = Host.launch(GameShellTest.CHINA_MOBILE).get();
		// show posts to the UI thread, so the dialog exists only after idle.
		game.mNumberDialog.show();
		Host.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("42");
		Host.engine();
		Host.click(DialogInterface.BUTTON_POSITIVE);
		// The typed text goes to the engine as a string, unchanged.
		assertEquals(Arrays.asList("NativeGetNumberCallBack 42"), Host.engine());
	}
}
