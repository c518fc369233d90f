/*
 * Wraps one IWXAPI handle in a single shared instance, and registerToWx must run first because
 * every send goes through the api field it sets, which is null before then. WeiXinPay copies seven
 * fields of the pay server's answer into a PayReq. The two share methods wrap text or a web page
 * in a media message, and send puts it in a request aimed at a chat session.
 */
package com.game.platform;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/** WeChat pay and sharing to a WeChat friend through the WeChat OpenSDK. */
public class ShareToFriend {
	private static final ShareToFriend instance = new ShareToFriend();
	private IWXAPI api;

	public static ShareToFriend getInstance() {
		return instance;
	}

	public void registerToWx(Activity activity) {
		api = WXAPIFactory.createWXAPI(activity, PlatformConfig.wx_App_Id, true);
		api.registerApp(PlatformConfig.wx_App_Id);
	}

	/** Sends the pay request that the game's pay server prepared in its answer. */
	public void WeiXinPay(Activity activity, JSONObject back) throws JSONException {
		PayReq req = new PayReq();
		// getString throws JSONException when a key is absent, so an answer lacking any of these
		// seven fields sends no request.
		req.appId = back.getString("appid");
		req.partnerId = back.getString("partnerid");
		req.prepayId = back.getString("prepayid");
		req.packageValue = back.getString("package");
		req.nonceStr = back.getString("noncestr");
		req.timeStamp = back.getString("timestamp");
		req.sign = back.getString("sign");
		api.sendReq(req);
	}

	public void shareText(String text) {
		WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
		msg.description = text;
		send(msg);
	}

	public void shareWebPage(Activity activity, String url) {
		WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
		// The web page card takes the activity's title as its heading.
		msg.title = activity.getTitle().toString();
		send(msg);
	}

	private void send(WXMediaMessage msg) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds tags the request, so calls made in different
		// milliseconds get different tags.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
}
