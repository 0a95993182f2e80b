package org.cocos2dx.lib;

/** Stand-in for the cocos2d-x engine's helper callbacks. */
public interface Cocos2dxHelperListener {
}
