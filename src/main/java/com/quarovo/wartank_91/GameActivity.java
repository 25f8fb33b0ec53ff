/*
 * Loads the native library game when the class is first initialized; all behavior is inherited.
 */
package com.quarovo.wartank_91;

import cn.quarovo.ui.KooUiActivity;

public class GameActivity extends KooUiActivity
{
	static
	{
		System.loadLibrary("game");
	}
}
