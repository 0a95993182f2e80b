package org.cocos2dx.lib;

/** Stand-in for the cocos2d-x engine's handler. */
public class Cocos2dxHandler {

	/**
	 * cocos2d-x keeps the activity; this stub ignores it.
	 */
	public Cocos2dxHandler(Cocos2dxActivity activity) {
	}
}
