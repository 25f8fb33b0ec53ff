/*
 * The completion and error callbacks both route to the activity's stopVideo, so a video that ends
 * and one that fails leave video mode the same way.
 */
package cn.quarovo.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

// The video view that plays the engine's videos; a video that ends or fails stops the video
public class KooMediaPlayerView extends VideoView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
{
	private final KooUiActivity mActivity;

	public KooMediaPlayerView(KooUiActivity activity)
	{
		super(activity);
		mActivity = activity;
	}

	public void stop()
	{
		stopPlayback();
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		mActivity.stopVideo();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		mActivity.stopVideo();
		// Returning true marks the error as handled, so MediaPlayer does not also fire
		// onCompletion and stopVideo runs once for the failure.
		return true;
	}
}
