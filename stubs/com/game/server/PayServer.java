// Stand-in for the game's pay server: a small HTTP server on this machine's loopback, on a free port.
// For the order in its query it answers errorCode 0 with the Alipay order string in data and a
// WeChat pay request's fields, all made from that order; an order with no orderid or with money not
// above 0 is refused with errorCode 1 and an error_msg.
package com.game.server;

import com.game.platform.PlatformConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PayServer {
	private static final String PARTNER_ID = "1900000109";
	private final HttpServer server;

	public PayServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/pay", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body;
				try {
					body = answer(exchange.getRequestURI().getRawQuery()).getBytes("UTF-8");
				} catch (Exception e) {
					throw new IOException(e);
				}
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	/** The payurl that Lua hands to alipay and weixinPay. */
	public String url() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/pay";
	}

	public void stop() {
		server.stop(0);
	}

	static String answer(String rawQuery) throws Exception {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String orderId = query.get("orderid");
		int money;
		try {
			money = Integer.parseInt(query.get("money"));
		} catch (NumberFormatException e) {
			money = 0;
		}
		JSONObject back = new JSONObject();
		if (orderId == null || orderId.isEmpty() || money <= 0) {
			return back.put("errorCode", 1).put("error_msg", "order refused: " + rawQuery).toString();
		}
		back.put("errorCode", 0);
		back.put("data", "out_trade_no=" + orderId + "&subject=" + query.get("productname") + "&total_amount=" + money + ".00&body="
				+ query.get("gamemoney") + "&passback_params=" + query.get("biaoshi"));
		String prepay = "appid=" + PlatformConfig.wx_App_Id + "&noncestr=" + UUID.randomUUID().toString().replace("-", "")
				+ "&package=Sign=WXPay&partnerid=" + PARTNER_ID + "&prepayid=wx" + orderId + "&timestamp=" + System.currentTimeMillis() / 1000;
		for (String pair : prepay.split("&")) {
			int eq = pair.indexOf('=');
			back.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		byte[] md5 = MessageDigest.getInstance("MD5").digest(prepay.getBytes("UTF-8"));
		return back.put("sign", String.format("%032X", new BigInteger(1, md5))).toString();
	}
}
