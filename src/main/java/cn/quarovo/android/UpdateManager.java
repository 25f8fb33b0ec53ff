/*
 * A holder with no behavior of its own: its public mActivity field is all it carries.
 */
package cn.quarovo.android;

import cn.quarovo.ui.KooUiActivity;

// Reached by the engine through KooUiActivity.mUpdateManager; it keeps the activity
public class UpdateManager
{
	public KooUiActivity mActivity;

	public UpdateManager(KooUiActivity activity)
	{
		mActivity = activity;
	}
}
