package com.game.platform;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game's activity, as the device does, before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * The tag of the Lua bridge's log, whose callLuaFunctionWithString lines luaAnswer reads.
	 */
	protected static final String LUA = "Cocos2dxLuaJavaBridge";
	protected ActivityController<AppActivity> game;

	@Before
	public void startGame() throws InterruptedException {
		game = Robolectric.buildActivity(AppActivity.class).setup();
		PlatformUc.setLuaFunc(0); // frees a handle that an earlier test left waiting
		settle();
		// Cleared after settle, so what startup logged never counts in a test.
		ShadowLog.clear();
	}

	/** Runs what waits on the UI thread, then waits until the GL thread has run what it was given. */
	protected static void settle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		CountDownLatch done = new CountDownLatch(1);
		// getInstance is null, and this throws, unless an activity was set up. The await result is
		// ignored.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(done::countDown);
		done.await(5, TimeUnit.SECONDS);
	}

	/** The string that Lua function luaFunc received, waiting up to 5 s for it; null if none came. */
	protected static String luaAnswer(int luaFunc) throws InterruptedException {
		String call = "callLuaFunctionWithString(" + luaFunc + ", ";
		// 250 rounds of settle plus 20 ms: at least 5 s before null.
		for (int i = 0; i < 250; i++) {
			settle();
			for (String msg : logs(LUA)) {
				if (msg.startsWith(call)) {
					// Cuts the prefix and the closing bracket. Example:
					// "callLuaFunctionWithString(11, success|ab)" gives "success|ab".
					return msg.substring(call.length(), msg.length() - 1);
				}
			}
			Thread.sleep(20);
		}
		return null;
	}

	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
