// Stand-in for the Alipay SDK's cashier, a billing service: no cashier is shown and every order is
// answered unpaid, as when the player leaves the cashier (resultStatus 6001), unless a test calls
// setPaid(true), which makes it answer paid (9000) with the order it was given.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
	private static volatile boolean paid;
	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** For tests only. */
	public static void setPaid(boolean paid) {
		PayTask.paid = paid;
	}

	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		Log.i("PayTask", "payV2 " + orderInfo + " from " + activity.getLocalClassName());
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", paid ? "9000" : "6001");
		result.put("result", paid ? orderInfo : "");
		result.put("memo", paid ? "" : "user left the cashier");
		return result;
	}
}
