package cn.quarovo.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.quarovo.wartank_91.GameActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// Plays the device's and the GL thread's part for the tests and the start
final class Host
{
	static ActivityController<GameActivity> launch(String imsi)
	{
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		// Set before setup, so the activity reads this IMSI while it starts.
		shadowOf(tm).setSubscriberId(imsi);
		// setup runs the activity through create, start and resume, so the returned controller
		// holds a running activity.
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	static KooGLSurfaceView glView(Activity activity)
	{
		// The GL view is expected as the first child of the content view.
		return (KooGLSurfaceView) content(activity).getChildAt(0);
	}

	static KooMediaPlayerView videoView(Activity activity)
	{
		// The video view is expected as the first child of the second child of the content view.
		return (KooMediaPlayerView) ((ViewGroup) content(activity).getChildAt(1)).getChildAt(0);
	}

	private static ViewGroup content(Activity activity)
	{
		return activity.findViewById(android.R.id.content);
	}

	/** One frame of the GL thread, after the UI thread has run what it was sent. */
	static void frame(Activity activity)
	{
		// Posted UI work runs first so its effects reach the engine within this frame.
		idle();
		glView(activity).onDrawFrame(null);
	}

	/** Clicks a button of the dialog shown last; returns that dialog. */
	static AlertDialog click(int button)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Runs the click, then idles so the handlers the click posted have run before the caller
		// checks.
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The lines the engine received since the last call; the log is emptied. */
	static List<String> engine()
	{
		List<String> lines = log("engine");
		// Clears every tag, not just engine, so lines logged under other tags are dropped too.
		ShadowLog.clear();
		return lines;
	}

	static List<String> log(String tag)
	{
		List<String> lines = new ArrayList<String>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			// Only the message text is kept, in the order logged.
			lines.add(item.msg);
		}
		return lines;
	}
}
