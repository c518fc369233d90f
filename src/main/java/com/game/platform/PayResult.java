/*
 * Holds the resultStatus and result entries read once from a pay result map; a key absent from the
 * map makes its getter return null.
 */
package com.game.platform;

import java.util.Map;

/** The map that the Alipay SDK's PayTask.payV2 returns. */
public class PayResult {
	private final String resultStatus;
	private final String result;

	public PayResult(Map<String, String> rawResult) {
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
