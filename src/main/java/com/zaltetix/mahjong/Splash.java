/*
 * Shows the splash layout, launches Game after 300 ms and finishes itself after 3500 ms. On
 * creation it loads two stored strings from private preferences into static fields of AD,
 * defaulting each to an empty string when the key is absent.
 */
package com.zaltetix.mahjong;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import candy.mahjong.connect.shanghai.R;

public class Splash extends Activity {

	FinishHandler mHandlerFinish;
	StartHandler mHandler;

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		mHandler = new StartHandler();
		mHandler.sendMessageDelayed(new Message(), 300);	

		mHandlerFinish = new FinishHandler();
		mHandlerFinish.sendMessageDelayed(new Message(), 3500);	
		
		SharedPreferences mSharedPreferences = getSharedPreferences(
				"mahjongv9p", MODE_PRIVATE);
		AD.inId = mSharedPreferences.getString("inId", "");
		AD.id = mSharedPreferences.getString("id", "");

		Log.e("get id ", AD.inId);
	}

	protected void onDestroy() {
		// Removing the start message means Game is not launched if the splash is destroyed before
		// 300 ms pass.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	class FinishHandler extends Handler {

		public FinishHandler() {

		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Finishing here, about three seconds after Game was started, removes the splash so it
			// is not returned to from Game.
			finish();
		}
	}
	
	class StartHandler extends Handler {

		public StartHandler() {

		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Uses the outer activity as the Intent context, since the handler itself is not a
			// Context.
			startActivity(new Intent(Splash.this, Game.class));
		}
	}

}
