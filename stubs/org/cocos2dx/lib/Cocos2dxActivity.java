package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the cocos2d-x engine's activity: nothing renders. */
public abstract class Cocos2dxActivity extends Activity {

	protected Cocos2dxHandler mHandler;

	/**
	 * cocos2d-x also gives the view a renderer here; this stub doesn't.
	 */
	public void init() {
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
