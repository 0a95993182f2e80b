/*
 * Robolectric tests start Splash from the package's launch intent and then the Game it opens, and
 * check which ad and native requests Game serves for each CJni flag. ShadowGame redirects Game's
 * static SendInfo and sendReady into NewAdCtrl.requests, so one list holds every request in call
 * order. setUp clears all public boolean CJni flags, the request list and video state, and stores
 * the ad ids before each test. serve() advances the main looper so Game polls once, and tests read
 * requests or started intents after it.
 */
package com.zaltetix.mahjong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import candy.mahjong.connect.shanghai.R;
import com.nvnewvinny.adstatistics.*;
import java.lang.reflect.Field;
import java.time.Duration;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.ShadowGame.class)
public class GameTest {

	/**
	 * Each call is recorded as "SendInfo(msg)" or "sendReady(msg)", keeping its place among the ad
	 * requests.
	 */
	@Implements(Game.class)
	public static class ShadowGame extends ShadowActivity {
		@Implementation
		protected static void SendInfo(String message) {
			NewAdCtrl.show("SendInfo(" + message + ")");
		}

		@Implementation
		protected static void sendReady(String message) {
			NewAdCtrl.show("sendReady(" + message + ")");
		}
	}

	Game game;

	@Before
	public void setUp() throws Exception {
		// getFields returns only public fields, and only booleans are cleared, so sContext is left
		// as it is.
		for (Field flag : CJni.class.getFields())
			if (flag.getType() == boolean.class)
				flag.setBoolean(null, false);
		NewAdCtrl.requests.clear();
		NewAdCtrl.videoLoaded = false;
		// commit writes at once, so a Splash built afterwards finds "in" and "id", which
		// storedAdIdsOrEmpty expects in AD.inId and AD.id.
		prefs().putString("inId", "in").putString("id", "id").commit();
	}

	static SharedPreferences.Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("mahjongv9p", Context.MODE_PRIVATE).edit();
	}

	static Splash splash() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("candy.mahjong.connect.shanghai");
		// This guards that the launcher activity is Splash, so every test starts from the same
		// place.
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Splash.class, launch).setup().get();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Starts Game as Splash does, lets it poll once; gives the requests. */
	String serve() {
		Splash splash = splash();
		// Splash starts Game 300 ms after creation, as the start test shows, so the next started
		// activity is Game.
		idle(300);
		game = Robolectric.buildActivity(Game.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		// One second is one poll; gameShowsEngineViewAndPollRearms expects count 2 after one more
		// second.
		idle(1000);
		return NewAdCtrl.requests.toString();
	}

	/** toUri leaves out the action only when it is ACTION_VIEW. */
	String started() {
		return shadowOf(game).getNextStartedActivity().toUri(0);
	}

	@Test
	public void start() {
		long created = SystemClock.uptimeMillis();
		Splash splash = splash();
		assertNotNull(shadowOf(splash).getContentView());
		// Idling to 299 ms after creation leaves 1 ms before the 300 ms start; then 299 + 1 + 3199
		// = 3499 ms is not finishing, while 3500 ms is.
		idle(created + 299 - SystemClock.uptimeMillis());
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(1);
		assertEquals(Game.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		idle(3199);
		assertFalse(splash.isFinishing());
		idle(1);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void storedAdIdsOrEmpty() {
		splash();
		assertEquals("in id", AD.inId + " " + AD.id);
		prefs().clear().commit();
		splash();
		assertEquals(" ", AD.inId + " " + AD.id);
	}

	@Test
	public void gameShowsEngineViewAndPollRearms() {
		serve();
		assertSame(game, CJni.sContext);
		assertTrue(shadowOf(game).getContentView() instanceof Cocos2dxGLSurfaceView);
		idle(1000);
		assertEquals(2, game.count);
		// A Game destroyed right after setup still has count 0 two seconds later.
		Game gone = Robolectric.buildActivity(Game.class).setup().destroy().get();
		idle(2000);
		assertEquals(0, gone.count);
	}

	/** Back dialog, rate dialog, video, more games, interstitial, video ready, other ad. */
	@Test
	public void requestsServedOnePerTickInChainOrder() {
		CJni.isShow = CJni.isShowRate = CJni.isShowVideo = CJni.isShowMore = CJni.isShowAD = CJni.isShowOtherAd = true;
		// With a video loaded, showVideo runs the completion callback at once, which appears as
		// "SendInfo()" right after "video id".
		NewAdCtrl.videoLoaded = true;
		assertEquals("[dialog]", serve());
		idle(5000);
		// showVideo cleared videoLoaded, so it is set again before the later ticks, letting
		// "sendReady()" appear.
		NewAdCtrl.videoLoaded = true;
		idle(3000);
		assertEquals("[dialog, rate, video id, SendInfo(), more, interstitial in, sendReady(), other id]",
				NewAdCtrl.requests.toString());
	}

	@Test
	public void rateInStore() {
		CJni.isGood = true;
		serve();
		assertEquals("market://details?id=candy.mahjong.connect.shanghai", started());
		// The flag is cleared once served, so the store page is opened only once.
		assertFalse(CJni.isGood);
	}

	@Test
	public void share() {
		CJni.isShare = true;
		serve();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(game.getString(R.string.title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// Action, type, subject and text are joined so that one assertion compares the whole share
		// intent.
		assertEquals(Intent.ACTION_SEND + "text/plain" + game.getString(R.string.subject) + game.getString(R.string.content)
				+ " " + game.getString(R.string.app_name) + " \n https://play.google.com/store/apps/details?id="
				+ game.getPackageName(), send.getAction() + send.getType() + send.getStringExtra(Intent.EXTRA_SUBJECT)
				+ send.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(CJni.isShare);
	}

	@Test
	public void ourOtherGame() {
		ADCtrl.ourAppGamePackage = "our.game";
		CJni.openOurGame = true;
		serve();
		assertEquals("market://details?id=our.game", started());
		assertFalse(CJni.openOurGame);
	}

	@Test
	public void shareDetailOnlyClearsFlag() {
		CJni.bOpenShareDetail = true;
		// "[]" shows that this flag makes no ad request.
		assertEquals("[]", serve());
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(CJni.bOpenShareDetail);
	}

	@Test
	public void crossPromotionNotice() {
		serve();
		game.OurAppGameNotify(true, "p", "other");
		game.OurAppGameNotify(true, "p", "mahjong");
		game.OurAppGameNotify(false, "p", "other");
		assertEquals(3, ShadowLog.getLogsForTag("OurAppGameNotify").size());
		// Each of the three calls logs under "OurAppGameNotify", but only one of them also logs
		// under "1111111".
		assertEquals(1, ShadowLog.getLogsForTag("1111111").size());
	}
}
