package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the cocos2d-x engine's activity: nothing renders. */
public class Cocos2dxActivity extends Activity implements Cocos2dxHelperListener {

	protected Cocos2dxHandler mHandler;

	public void init() {
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
