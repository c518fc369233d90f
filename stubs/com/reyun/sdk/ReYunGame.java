// Stand-in for ReYun's game-analytics SDK, a tracking service: each call reports what it tracks in the
// log; isAppOnForeground answers from what Android reports of this app's process.
package com.reyun.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * Each call writes one info-level line under the tag ReYunGame, made of the method name and its
 * arguments in brackets, so setEconomy("gem", 2, 10) logs "setEconomy [gem, 2, 10]".
 * isAppOnForeground is true only when Android reports foreground importance for this process, so a
 * process that is merely visible gives false.
 */
public class ReYunGame {
	private static final String TAG = "ReYunGame";

	public enum Gender {
		M, F, O
	}

	public enum QuestStatus {
		a, c, f
	}

	public static void initWithKeyAndChannelId(Context context, String appId, String channelId) {
		report("initWithKeyAndChannelId", appId, channelId);
	}

	public static void setPaymentStart(String transactionId, String paymentType, String currencyType, int currencyAmount, int virtualCoinAmount,
			String iapName, int iapAmount) {
		report("setPaymentStart", transactionId, paymentType, currencyType, currencyAmount, virtualCoinAmount, iapName, iapAmount);
	}

	public static void setRegisterWithAccountID(String accountId, String accountType, Gender gender, String age, String serverId, String roleName) {
		report("setRegisterWithAccountID", accountId, accountType, gender, age, serverId, roleName);
	}

	public static void setLoginWithAccountID(String accountId, int level, String serverId, String roleName, Gender gender, String age) {
		report("setLoginWithAccountID", accountId, level, serverId, roleName, gender, age);
	}

	public static void setPayment(String transactionId, String paymentType, String currencyType, int currencyAmount, int virtualCoinAmount,
			String iapName, int iapAmount, int level) {
		report("setPayment", transactionId, paymentType, currencyType, currencyAmount, virtualCoinAmount, iapName, iapAmount, level);
	}

	public static void setEconomy(String itemName, int itemAmount, int itemTotalPrice) {
		report("setEconomy", itemName, itemAmount, itemTotalPrice);
	}

	public static void setQuest(String questId, QuestStatus questStatus, String questType) {
		report("setQuest", questId, questStatus, questType);
	}

	public static void setEvent(String eventName, Map<String, String> extra) {
		report("setEvent", eventName, extra);
	}

	public static void startHeartBeat(Context context) {
		report("startHeartBeat");
	}

	public static boolean isAppOnForeground() {
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(process);
		return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
	}

	private static void report(String call, Object... values) {
		Log.i(TAG, call + " " + Arrays.toString(values));
	}
}
