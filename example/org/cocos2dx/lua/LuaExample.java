package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.game.platform.PlatformUc;
import com.game.server.PayServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The Lua scripts' part: starts the game's activity under Robolectric, then calls PlatformUc as the
 * game's Lua does, with its own Lua handles and orders, and prints the log, where each answer that
 * reaches Lua (Cocos2dxLuaJavaBridge) or a stand-in shows. Run: mvn -q test -Dtest=LuaExample
 */
@RunWith(RobolectricTestRunner.class)
public class LuaExample {
	@Test
	public void play() throws Exception {
		// Sends every android.util.Log call to stdout, so each answer to the Lua bridge shows in
		// the printed log.
		ShadowLog.stream = System.out;
		// Started before the activity, since pay, alipay and weixinPay below are given its url.
		PayServer payServer = new PayServer();
		step("start");
		Robolectric.buildActivity(AppActivity.class).setup();
		step("login");
		PlatformUc.login(1);
		step("submitUserLoginInfo2016");
		PlatformUc.submitUserLoginInfo2016("enterServer", 1001, "Hero", 12, "3", "Server3", 0, 2, "Club", 1700000000, "1700000500");
		step("pay");
		PlatformUc.pay(2, "G-1001", 6, "1001", "Hero", "12", payServer.url(), "acc-1001", "9f86d081884c7d65");
		step("alipay");
		PlatformUc.alipay(3, "A-1001", 6, 60, "gems60", payServer.url(), 1);
		step("weixinPay");
		PlatformUc.weixinPay(4, "W-1001", 6, 60, "gems60", payServer.url(), 1);
		step("shareText");
		PlatformUc.shareText("Come and play with me");
		step("shareWebPage");
		PlatformUc.shareWebPage("https://localhost/invite?from=1001");
		step("adReyunFunc");
		PlatformUc.adReyunFunc("onChargeSuccess", "A-1001", "6");
		step("gameReyunFunc");
		PlatformUc.gameReyunFunc("quest", "q-1", "done", "main", "", "", "");
		step("logout");
		PlatformUc.logout(5);
		step("exitGame");
		PlatformUc.exitGame(6);
		step("the player keeps playing");
		// Declines the exit dialog that exitGame showed, so the game keeps running; that dialog
		// must still be the latest one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		step("end");
		payServer.stop();
	}

	/** Lets the answers of the last call arrive, on the UI thread and then the GL thread, and heads the next. */
	private static void step(String next) throws InterruptedException {
		// Ten rounds of 30 ms give threads started by the last call about 300 ms to post their
		// answers to the UI thread, which each idle then runs.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// No GL view exists before the activity is set up, as at the first step.
		if (Cocos2dxGLSurfaceView.getInstance() != null) {
			CountDownLatch done = new CountDownLatch(1);
			// An empty event queued behind the answers; once it runs, everything queued before it
			// on the GL thread has run.
			Cocos2dxGLSurfaceView.getInstance().queueEvent(done::countDown);
			// The await result is ignored: after 5 s the next step goes ahead anyway.
			done.await(5, TimeUnit.SECONDS);
		}
		System.out.println("==== " + next);
	}
}
