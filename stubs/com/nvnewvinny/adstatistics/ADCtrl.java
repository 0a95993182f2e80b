package com.nvnewvinny.adstatistics;

/** Stand-in for the ad SDK's settings. */
public class ADCtrl {

	/** The cross-promoted game's package. */
	public static String ourAppGamePackage = "";
}
