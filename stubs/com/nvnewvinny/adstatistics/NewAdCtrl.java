package com.nvnewvinny.adstatistics;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK: it shows no ads and keeps the requests in order. */
public class NewAdCtrl {

	public static final List<String> requests = new ArrayList<String>();
	/** No video is loaded until a test loads one. */
	public static boolean videoLoaded;

	public static void dialog() {
		show("dialog");
	}

	public static void dialogRate() {
		show("rate");
	}

	public static void show(String request) {
		requests.add(request);
	}

	/** A loaded video is watched to its end at once. */
	public static void showVideo(String id, Runnable watched) {
		show("video " + id);
		if (videoLoaded) {
			videoLoaded = false;
			watched.run();
		}
	}
}
