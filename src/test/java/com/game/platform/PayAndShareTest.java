/*
 * Drives PlatformUc's Alipay and WeChat paths against a fresh local pay server, started before and
 * stopped after each test, and reads what Lua would get through luaAnswer and the logs. The Alipay
 * answer has the form status|resultStatus. A refused order gives a toast of the server's error_msg
 * and no Lua call, and an unreachable server gives a fixed toast.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.game.server.PayServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayAndShareTest extends GameTestBase {
	private static final String WECHAT = "MicroMsg.SDK.WXApiImplV10";
	private PayServer payServer;

	@Before
	public void startPayServer() throws Exception {
		payServer = new PayServer();
	}

	@After
	public void stopPayServer() {
		payServer.stop();
	}

	@Test
	public void alipayAnswersUnpaidUnlessAlipayPays() throws Exception {
		PlatformUc.alipay(51, "A-1", 6, 60, "gems60", payServer.url(), 1);
		assertEquals("fail|6001", luaAnswer(51));
		// The flag is static, so finally resets it to keep later tests answered unpaid.
		PayTask.setPaid(true);
		try {
			PlatformUc.alipay(52, "A-2", 6, 60, "gems60", payServer.url(), 1);
			assertEquals("success|9000", luaAnswer(52));
		} finally {
			PayTask.setPaid(false);
		}
	}

	@Test
	public void aRefusedOrderShowsTheServersMessageAndAnswersNothing() throws Exception {
		// Money 0 makes the pay server refuse the order with errorCode 1.
		PlatformUc.alipay(53, "A-3", 0, 0, "gems0", payServer.url(), 1);
		settle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("order refused"));
		assertTrue(logs(LUA).isEmpty());
	}

	@Test
	public void anUnreachablePayServerShowsTheErrorToast() throws Exception {
		String url = payServer.url();
		payServer.stop();
		PlatformUc.alipay(54, "A-4", 6, 60, "gems60", url, 1);
		assertEquals("出错...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weixinPayAndSharingReachTheWeChatSdk() throws Exception {
		String refused = "sendReq failed for wechat app signature check failed";
		PlatformUc.weixinPay(55, "W-1", 6, 60, "gems60", payServer.url(), 1);
		// Each request that reaches the WeChat SDK logs this refusal here, so the count rising by
		// one per call shows that each call reached it.
		assertEquals(1, Collections.frequency(logs(WECHAT), refused));
		PlatformUc.shareText("Come and play");
		assertEquals(2, Collections.frequency(logs(WECHAT), refused));
		PlatformUc.shareWebPage("https://localhost/invite");
		assertEquals(3, Collections.frequency(logs(WECHAT), refused));
	}
}
