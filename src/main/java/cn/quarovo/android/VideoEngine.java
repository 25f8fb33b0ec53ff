/*
 * A holder with no logic: the public mActivity field is the only thing it exposes.
 */
package cn.quarovo.android;

import cn.quarovo.ui.KooUiActivity;

// Handed to the engine at surface creation; the engine reaches the activity through it
public class VideoEngine
{
	public KooUiActivity mActivity;

	public VideoEngine(KooUiActivity activity)
	{
		mActivity = activity;
	}
}
