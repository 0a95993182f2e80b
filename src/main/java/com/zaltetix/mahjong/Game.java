/*
 * Hosts the cocos2d-x game view and acts as a main-thread bridge for requests raised through
 * static flags on CJni. onCreate starts a one-second polling loop on CheckJniHandler. On each tick
 * the loop checks the flags in a fixed priority order, performs at most one action, clears that
 * flag, and reschedules itself. The actions are rate and back dialogs, store pages, a share
 * chooser and ads. Results flow back to native code through static native methods: SendInfo after
 * a video completes, and sendReady once a video ad is ready. onDestroy removes pending messages,
 * which ends the loop.
 */
package com.zaltetix.mahjong;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import candy.mahjong.connect.shanghai.R;

import com.nvnewvinny.adstatistics.ADCtrl;
import com.nvnewvinny.adstatistics.ADNotifyOurAppGame;
import com.nvnewvinny.adstatistics.NewAdCtrl;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Game extends AdAllActivity implements ADNotifyOurAppGame {
	
	CheckJniHandler mCheckJniHandler;
	int count = 0;
	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCheckJniHandler = new CheckJniHandler();
		// Schedules the first poll one second after creation; each handleMessage call schedules
		// the next, so the loop runs until onDestroy clears the queue.
		mCheckJniHandler.sendMessageDelayed(new Message(), 1000);	
		CJni.sContext = this;
        
		mHandler = new Cocos2dxHandler(this);

        this.init();
        Cocos2dxHelper.init(this, this);
	}

	@Override
	protected void onDestroy() {
		// Clearing the queue is what stops the self-rescheduling poll; without it ticks would keep
		// arriving after the activity is destroyed.
		mCheckJniHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public void videoAdComplete() {
		super.videoAdComplete();
		Log.e("videoAdComplete", "videoAdComplete");
		// Reports completion to native code with an empty message once the base class has handled
		// the event.
		SendInfo("");
	}
	

	public void openPlayApp(String pckg)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pckg)));
	}

	@SuppressWarnings("deprecation")
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Game should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	class CheckJniHandler extends Handler {

		public CheckJniHandler() {

		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			count++;
			// Because this is an else-if chain, at most one flag is served per tick, in this
			// order. For example, if isShow and isShare are both set, the dialog shows on one tick
			// and the share chooser on the next, a second later.
			if (CJni.isShow) {
				Log.e("", "show back dialog");
				NewAdCtrl.dialog();
				CJni.isShow = false;

			} else if (CJni.isGood) {
				Log.e("", "show good");
				
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
				
				CJni.isGood = false;				

			} else if (CJni.bOpenShareDetail) {

				CJni.bOpenShareDetail = false;
			}
			else if (CJni.isShare) {
				Log.e("", "show share");
			
				CJni.isShare = false;
								
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources()
						.getString(R.string.subject));
				// The shared text is the content string, a space, the app name, a newline, then
				// the Play Store link for this app's own package.
				sharingIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								getResources().getString(R.string.content)
										+ " "
										+ getResources().getString(
												R.string.app_name)
										+ " \n "
										+ "https://play.google.com/store/apps/details?id=" + getPackageName());
				startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.title)));


				CJni.isShare = false;
				
			}
			else if (CJni.isShowRate) {
				Log.e("", "show rate");
				NewAdCtrl.dialogRate();
				CJni.isShowRate = false;
			}
			else if(CJni.isShowVideo)
			{
				Log.e("", "show video");
				showBetterVideoAd();
				CJni.isShowVideo = false;
			}
			
			else if(CJni.isShowMore)
			{
				Log.e("", "show more");
				showBetterMore();
				CJni.isShowMore = false;
			}
			else if(CJni.openOurGame)
			{
				
				CJni.openOurGame = false;
				
				Log.e("openOurGame", ADCtrl.ourAppGamePackage);
				openPlayApp(ADCtrl.ourAppGamePackage);
			}
			else if(CJni.isShowAD)
			{
				CJni.isShowAD = false;
				Log.e("", "show ad");
				showBetterInterstitialAd();
			}
				
			else if(!CJni.isVideoReady)
			{
				if(isVideoAdReady())
				{
					CJni.isVideoReady = true;
					sendReady("");
				}
			}
			else if(CJni.isShowOtherAd)
			{
				Log.e("", "show otherAd");
				showBetterOtherAd();
				CJni.isShowOtherAd = false;
			}

			// Reschedules on every tick, whichever branch ran, keeping the one-second cadence.
			mCheckJniHandler.sendMessageDelayed(new Message(), 1000);

		}
	}

	public static native void SendInfo(String message);
	public static native void sendReady(String message);
	
	public static native void notifyCPPGetMoney(String message);
	public static native void sendOurAppGame(String message);
	public static native void notifyCPPOfferWallReady(String message);
	
	static {
		// The static initializer loads the native library when the class loads, before any native
		// method here can be called.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	public void OurAppGameNotify(boolean bOur, String pckg, String avoid) {
		Log.e("OurAppGameNotify", bOur + " pckg=" + pckg + "a void=" + avoid);
		if(bOur)
			if(!avoid.contains("mahjong"))
			{
				
				Log.e("1111111", bOur + " pckg=" + pckg + "a void=" + avoid);
			}
		
	}
	

}
