package com.game.platform;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class Util {
	private static final String TAG = "Util";

	/**
	 * HTTP GET of url: the body's bytes, or null when the request fails. The caller waits for the
	 * answer, but the request runs on a thread of its own, since Android refuses network access on
	 * the UI thread.
	 */
	public static byte[] httpGet(final String url) {
		FutureTask<byte[]> request = new FutureTask<byte[]>(new Callable<byte[]>() {
			@Override
			public byte[] call() throws Exception {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				try {
					// A non-200 answer gives null, the same as a failure, so callers cannot tell
					// them apart.
					if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
						return null;
					}
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) != -1;) {
						body.write(buf, 0, n);
					}
					return body.toByteArray();
				} finally {
					// Runs whether or not the status was 200.
					connection.disconnect();
				}
			}
		});
		new Thread(request).start();
		try {
			// get has no timeout: the caller blocks for as long as the connection takes.
			return request.get();
		} catch (Exception e) {
			Log.e(TAG, "httpGet " + url + " failed", e);
			return null;
		}
	}
}
