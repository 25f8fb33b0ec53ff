/*
 * Acts as its own renderer, so every GL-thread callback arrives here and is forwarded to the
 * activity in GL order: surface creation, size change, then one call per frame.
 */
package cn.quarovo.ui;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;

// The game's GL view; it is its own renderer and hands each GL callback to the activity
public class KooGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer
{
	private final KooUiActivity mActivity;

	public KooGLSurfaceView(KooUiActivity activity)
	{
		super(activity);
		mActivity = activity;
		// mActivity is assigned before setRenderer, because the renderer callbacks read it from
		// the GL thread.
		setRenderer(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		mActivity.surfaceCreated();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		// The engine learns the new width and height before the activity's own surfaceChanged
		// runs.
		mActivity.NativeOnSurfaceChanged(width, height);
		mActivity.surfaceChanged();
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		// Queued UI-side events are handed to the engine before the frame is drawn, so input
		// reaches the same frame.
		mActivity.handleAllEvents();
		mActivity.NativeOnDrawFrame();
	}
}
