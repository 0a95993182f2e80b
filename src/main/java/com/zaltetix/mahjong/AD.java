package com.zaltetix.mahjong;

/** The ad unit ids that Splash restores. */
public class AD {

	/**
	 * After Splash, empty rather than null when no id is stored.
	 */
	public static String inId, id;
}
