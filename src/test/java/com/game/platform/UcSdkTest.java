/*
 * Calls PlatformUc's UC SDK methods as Lua does, each with its own handle, and checks the Lua
 * answer, the UCGameSdk and JNI_GameSdk logs and the dialogs. It covers login, logout with role
 * data, unpaid and paid orders, a zero amount and a declined exit. It also covers which handle an
 * answer goes to when the handle changes while the GL thread is busy.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UcSdkTest extends GameTestBase {
	@Test
	public void loginAnswersLuaWithTheSession() throws Exception {
		PlatformUc.login(11);
		// The answer is success| followed by the session, here a 36-character UUID, and the handle
		// is released once it is answered.
		assertTrue(luaAnswer(11).matches("success\\|[-0-9a-f]{36}"));
		assertTrue(logs(LUA).contains("releaseLuaFunction(11)"));
	}

	@Test
	public void logoutAndRoleDataReachTheSdk() throws Exception {
		PlatformUc.logout(0);
		PlatformUc.submitUserLoginInfo2016("enterServer", 1001, "Hero", 12, "3", "Server 3", 0, 2, "Club", 1700000000, "1700000500");
		settle();
		assertTrue(logs("JNI_GameSdk").contains("退出账号成功"));
		String role = logs("UCGameSdk").get(logs("UCGameSdk").size() - 1);
		assertTrue(role, role.contains("roleId=1001") && role.contains("roleName=Hero") && role.contains("zoneName=Server 3"));
	}

	@Test
	public void payAnswersUnpaidUnlessTheOrderIsCreated() throws Exception {
		PlatformUc.pay(21, "G-1", 6, "1001", "Hero", "12", "http://localhost/notify", "acc-1", "c0ffee");
		// Without setOrderCreated the SDK reports unpaid and Lua gets plain fail; with it, Lua
		// gets success and the order id.
		assertEquals("fail", luaAnswer(21));
		UCGameSdk.defaultSdk().setOrderCreated(true);
		try {
			PlatformUc.pay(22, "G-2", 6, "1001", "Hero", "12", "http://localhost/notify", "acc-1", "c0ffee");
			assertEquals("success|G-2", luaAnswer(22));
		} finally {
			UCGameSdk.defaultSdk().setOrderCreated(false);
		}
	}

	@Test
	public void aZeroAmountIsRefusedWithoutAnswer() throws Exception {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			PlatformUc.pay(23, "G-3", 0, "1001", "Hero", "12", "http://localhost/notify", "acc-1", "c0ffee");
			settle();
		} finally {
			System.setErr(stderr);
		}
		// Amount 0 reaches the SDK as 0.00 and is refused there. The refusal shows only as a stack
		// trace on stderr, and Lua gets no answer.
		assertTrue(err.toString().startsWith("java.lang.IllegalArgumentException: amount 0.00"));
		assertTrue(logs(LUA).isEmpty());
	}

	@Test
	public void declinedExitKeepsTheGameRunning() throws Exception {
		PlatformUc.exitGame(31);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(confirm.isShowing());
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle();
		assertTrue(logs("JNI_GameSdk").contains("放弃退出，继续游戏"));
		assertFalse(game.get().isFinishing());
	}

	@Test
	public void anAnswerGoesToTheHandleSetWhenItArrived() throws Exception {
		// Blocking the GL thread holds the login answer in its queue after the UI thread has taken
		// the SDK event. Setting handle 42 then changes nothing: the answer still goes to 41, and
		// only 41 is released.
		CountDownLatch glBusy = new CountDownLatch(1);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> {
			try {
				glBusy.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		PlatformUc.login(41);
		shadowOf(Looper.getMainLooper()).idle();
		PlatformUc.setLuaFunc(42);
		glBusy.countDown();
		assertTrue(luaAnswer(41).startsWith("success|"));
		assertTrue(logs(LUA).contains("releaseLuaFunction(41)"));
		assertFalse(logs(LUA).contains("releaseLuaFunction(42)"));
	}
}
