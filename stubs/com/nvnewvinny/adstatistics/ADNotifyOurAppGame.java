package com.nvnewvinny.adstatistics;

/** Stand-in for the ad SDK's cross-promotion callback. */
public interface ADNotifyOurAppGame {

	void OurAppGameNotify(boolean bOur, String pckg, String avoid);
}
