package com.game.platform;

import java.util.Map;

/**
 * An Alipay authorisation result: resultStatus from the map, result_code and auth_code from the
 * key=value pairs of its result string, their quotes removed when removeBrackets is set.
 */
public class AuthResult {
	private final String resultStatus;
	private String resultCode;
	private String authCode;

	public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
		resultStatus = rawResult.get("resultStatus");
		String result = rawResult.get("result");
		// Without a result string, resultCode and authCode stay null.
		if (result == null) {
			return;
		}
		for (String pair : result.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) {
				continue;
			}
			// Only the first '=' splits, so a value may itself contain '='.
			String value = pair.substring(eq + 1);
			// The length check keeps a lone quote from reaching substring(1, 0), which would
			// throw. Example: auth_code="A1" gives A1.
			if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
				value = value.substring(1, value.length() - 1);
			}
			// A key that occurs twice leaves its last value.
			if (pair.startsWith("result_code=")) {
				resultCode = value;
			} else if (pair.startsWith("auth_code=")) {
				authCode = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getAuthCode() {
		return authCode;
	}
}
