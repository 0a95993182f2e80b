package com.zaltetix.mahjong;

import android.content.Context;

/** The native game's requests, set through JNI, polled by Game. */
public class CJni {

	public static Context sContext;
	/**
	 * Game clears a flag after serving it, as the tests check.
	 */
	public static boolean isShow, isGood, bOpenShareDetail, isShare, isShowRate, isShowVideo,
			isShowMore, openOurGame, isShowAD, isVideoReady, isShowOtherAd;
}
