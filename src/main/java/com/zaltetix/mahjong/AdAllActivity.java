package com.zaltetix.mahjong;

import com.nvnewvinny.adstatistics.NewAdCtrl;

import org.cocos2dx.lib.Cocos2dxActivity;

/** Game's ad calls, handed on to the ad SDK. */
public abstract class AdAllActivity extends Cocos2dxActivity {

	/** A video ad was watched to its end. */
	public void videoAdComplete() {
	}

	public boolean isVideoAdReady() {
		return NewAdCtrl.videoLoaded;
	}

	public void showBetterVideoAd() {
		// Video and other ads use AD.id, interstitials AD.inId; the callback fires once the video
		// is watched.
		NewAdCtrl.showVideo(AD.id, new Runnable() {
			public void run() {
				videoAdComplete();
			}
		});
	}

	public void showBetterInterstitialAd() {
		NewAdCtrl.show("interstitial " + AD.inId);
	}

	public void showBetterOtherAd() {
		NewAdCtrl.show("other " + AD.id);
	}

	public void showBetterMore() {
		NewAdCtrl.show("more");
	}
}
