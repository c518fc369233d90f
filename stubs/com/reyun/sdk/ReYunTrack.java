// Stand-in for ReYun's ad-tracking SDK, a tracking service: each call reports what it tracks in the log.
package com.reyun.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Each call writes one info-level line under the tag ReYunTrack, such as "setRegisterWithAccountID
 * [u1]", and does nothing else.
 */
public class ReYunTrack {
	private static final String TAG = "ReYunTrack";

	public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
		report("initWithKeyAndChannelId", appKey, channelId);
	}

	public static void setPaymentStart(String transactionId, String paymentType, String currencyType, int currencyAmount) {
		report("setPaymentStart", transactionId, paymentType, currencyType, currencyAmount);
	}

	public static void setRegisterWithAccountID(String accountId) {
		report("setRegisterWithAccountID", accountId);
	}

	public static void setLoginSuccessBusiness(String accountId) {
		report("setLoginSuccessBusiness", accountId);
	}

	public static void setPayment(String transactionId, String paymentType, String currencyType, int currencyAmount) {
		report("setPayment", transactionId, paymentType, currencyType, currencyAmount);
	}

	private static void report(String call, Object... values) {
		Log.i(TAG, call + " " + Arrays.toString(values));
	}
}
