/*
 * init must run before sFilesDir is read, because until then the static field is null.
 */
package cn.quarovo.android;

import android.content.Context;

// Keeps the app's files folder for the engine
public class FileUtils
{
	public static String sFilesDir;

	public static void init(Context context)
	{
		sFilesDir = context.getFilesDir().getAbsolutePath();
	}
}
