/*
 * Checks what PlatformUc passes to ReYun tracking, read from the messages logged under the
 * ReYunTrack and ReYunGame tags. A charge becomes a payment with its order id and amount, and
 * createRole's gender codes become M, F or O. A done quest is reported as c, and empty keys log
 * nothing. The last test drives the lifecycle and the process importance to show when the
 * heartbeat restarts.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Process;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ReYunTest extends GameTestBase {
	@Test
	public void chargeSuccessIsTrackedWithOrderAndAmount() {
		PlatformUc.adReyunFunc("onChargeSuccess", "A-9", "30");
		assertEquals(Arrays.asList("setPayment [A-9, alipay, RMB, 30]"), logs("ReYunTrack"));
	}

	@Test
	public void createRoleMapsTheGenderCode() {
		PlatformUc.gameReyunFunc("createRole", "acc-1", "1", "18", "s1", "uc", "Hero");
		PlatformUc.gameReyunFunc("createRole", "acc-2", "2", "20", "s1", "uc", "Heroine");
		PlatformUc.gameReyunFunc("createRole", "acc-3", "0", "22", "s1", "uc", "Nobody");
		// Codes 1 and 2 give M and F, and 0 gives O.
		assertEquals(Arrays.asList("setRegisterWithAccountID [acc-1, uc, M, 18, s1, Hero]", "setRegisterWithAccountID [acc-2, uc, F, 20, s1, Heroine]",
				"setRegisterWithAccountID [acc-3, uc, O, 22, s1, Nobody]"), logs("ReYunGame"));
	}

	@Test
	public void aDoneQuestIsReportedDone() {
		PlatformUc.gameReyunFunc("quest", "q-7", "done", "main", "", "", "");
		assertEquals(Arrays.asList("setQuest [q-7, c, main]"), logs("ReYunGame"));
	}

	@Test
	public void anEmptyKeyTracksNothing() {
		String trackKey = PlatformConfig.reyun_Track_Key;
		String gameId = PlatformConfig.reyun_Game_Id;
		PlatformConfig.reyun_Track_Key = "";
		PlatformConfig.reyun_Game_Id = "";
		try {
			PlatformUc.adReyunFunc("onChargeSuccess", "A-9", "30");
			PlatformUc.gameReyunFunc("quest", "q-7", "done", "main", "", "", "");
			// Cycling the lifecycle here shows that the lifecycle hooks also log nothing while the
			// keys are empty.
			game.pause().stop().restart().start().resume();
		} finally {
			PlatformConfig.reyun_Track_Key = trackKey;
			PlatformConfig.reyun_Game_Id = gameId;
		}
		assertTrue(logs("ReYunTrack").isEmpty());
		assertTrue(logs("ReYunGame").isEmpty());
	}

	@Test
	public void theHeartbeatRestartsOnceAfterTheBackground() {
		game.pause().stop().restart().start().resume(); // stopped while still in the foreground
		assertTrue(logs("ReYunGame").isEmpty());
		// Only a stop made while the process reports cached importance makes the next resume log
		// one startHeartBeat. The later pause and resume, with no stop between them, add none.
		setImportance(RunningAppProcessInfo.IMPORTANCE_CACHED);
		game.pause().stop();
		setImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
		game.restart().start().resume();
		game.pause().resume();
		assertEquals(Arrays.asList("startHeartBeat []"), logs("ReYunGame"));
	}

	private void setImportance(int importance) {
		// setProcesses makes getRunningAppProcesses return just this one entry, for this process's
		// pid, with the given importance.
		RunningAppProcessInfo process = new RunningAppProcessInfo("org.cocos2dx.lua", Process.myPid(), null);
		process.importance = importance;
		ActivityManager activityManager = (ActivityManager) game.get().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(activityManager).setProcesses(Collections.singletonList(process));
	}
}
