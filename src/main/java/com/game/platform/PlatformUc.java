/*
 * Connects a Lua game script to the UCGameSdk, Alipay's PayTask, the ShareToFriend helper and
 * ReYun analytics on Android. Lua calls login, pay or alipay with a Lua function handle, which
 * setLuaFunc keeps in the shared static _luaFunc. The SDK or payment work then runs on the
 * activity's UI thread, and the answer comes back later through eventReceiver or mHandler, which
 * call recallLua to send one string such as "success|..." or "fail" to Lua on the GL thread.
 * initPlatform must run before the methods that use the static _gameActivity it stores. isActive,
 * onStop and onResume together restart the ReYun heartbeat when the app returns from the
 * background.
 */
package com.game.platform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.UCLogLevel;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.alipay.sdk.app.PayTask;
import com.ninegame.ucgamesdk.UCSdkConfig;
import com.reyun.sdk.ReYunGame;
import com.reyun.sdk.ReYunTrack;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class PlatformUc {
	private static final String TAG = "JNI_GameSdk";
	/**
	 * These are the Message.what values mHandler switches on; within this class only payV2 posts
	 * messages, and it always uses SDK_PAY_FLAG.
	 */
	private final static int SDK_AUTH_FLAG = 2;
	private final static int SDK_PAY_FLAG = 1;

	/**
	 * Set by initPlatform and null until then; UI-thread posts, SDK calls and toasts all go
	 * through this activity.
	 */
	public static Activity _gameActivity = null;
	/**
	 * Handle of the Lua function still waiting for an answer; 0 means none is pending. It is read
	 * and written only inside the synchronized setLuaFunc and recallLua.
	 */
	private static int _luaFunc = 0;
	/**
	 * Cleared by onStop when the app has left the foreground and set again by onResume, which is
	 * what triggers the heartbeat restart.
	 */
	public static boolean isActive = true;

	/**
	 * Replaces the pending handle, releasing the old one only when it is positive and different,
	 * so the same handle is not freed while still in use. With 5 stored, setting 7 releases 5 and
	 * stores 7; setting 5 again releases nothing.
	 */
	public static synchronized void setLuaFunc(int luaFunc) {
		Log.e(TAG, "setLuaFunc calling...luaFunc=" + luaFunc);
		if (_luaFunc > 0 && _luaFunc != luaFunc) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(_luaFunc);
		}
		_luaFunc = luaFunc;
	}

	/**
	 * Runs the stored Lua callback once on the GL thread, since Lua can only be called from there.
	 * The handle is reset to 0 when the answer is queued and released after the call, so each login
	 * or pay request gets one answer. Nothing is sent when no handle is set.
	 */
	public static synchronized void recallLua(final String data) {
		Log.e(TAG, "recallLua calling...luaFunc=" + _luaFunc + ";data=" + data);
		// Handles of 0 or below count as "no callback", so an answer arriving with nothing pending
		// is logged and dropped.
		if (_luaFunc >= 1) {
			// The handle is taken when the answer arrives, so a later setLuaFunc neither frees it
			// nor receives this answer.
			final int luaFunc = _luaFunc;
			_luaFunc = 0;
			// queueEvent runs the Runnable later on the GL thread; data and the copied handle are
			// final captures, so later changes to _luaFunc cannot affect them.
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					try {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, data);
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
					} catch (Exception e) {
						e.printStackTrace();
						Log.e(TAG, e.getMessage(), e);
					}
				}
			});
		}
	}

	/**
	 * The activity is stored first because ucSdkInit and the ReYun init calls read _gameActivity.
	 * Each ReYun tracker is set up only when its PlatformConfig key is non-empty, and every later
	 * ReYun call in this class is guarded by the same check.
	 */
	public static void initPlatform(Activity gameActivity) {
		Log.e(TAG, "initPlatform calling...");
		_gameActivity = gameActivity;
		ucSdkInit();// uc初始化
		//===热云===
		if(!PlatformConfig.reyun_Track_Key.equals("")){
			Log.e(TAG, "热云track初始化："+PlatformConfig.reyun_Track_Key);
			ReYunTrack.initWithKeyAndChannelId(_gameActivity,PlatformConfig.reyun_Track_Key, PlatformConfig.channelId);
		}
		if(!PlatformConfig.reyun_Game_Id.equals("")){
			Log.e(TAG, "热云game初始化："+PlatformConfig.reyun_Game_Id);
			ReYunGame.initWithKeyAndChannelId(_gameActivity, PlatformConfig.reyun_Game_Id, PlatformConfig.channelId);
		}
		
		ShareToFriend.getInstance().registerToWx(_gameActivity);// 微信初始化
		
	}

	/**
	 * sdk
	 * ===================================================================================
	 **/
	static public void ucSdkInit() {
		try {
			// 设定SDK事件接收器
			UCGameSdk.defaultSdk().registeSDKEventReceiver(eventReceiver);

			/**
			 * 创建游戏业务参数实例。<br>
			 */
			GameParamInfo gpi = new GameParamInfo();
			// Ids come from the UCSdkConfig constants, so the server id is fixed at build time
			// rather than chosen per login.
			gpi.setCpId(UCSdkConfig.cpId);
			gpi.setGameId(UCSdkConfig.gameId);
			gpi.setServerId(UCSdkConfig.serverId);
			gpi.setEnablePayHistory(true); // 显示充值历史按钮
			gpi.setEnableUserChange(true); // 在sdk登录界面显示切换按钮
			gpi.setOrientation(UCOrientation.PORTRAIT);

			/**
			 * 创建SDK配置参数实例。<br>
			 */
			SDKParams sdkParams = new SDKParams();
			// The SDK reads these values by key; "gameParams" carries the GameParamInfo built
			// above.
			sdkParams.put("logLevel", UCLogLevel.DEBUG);
			sdkParams.put("debugMode", UCSdkConfig.debugMode);
			sdkParams.put("gameParams", gpi);

			// 调用SDK初始化接口
			try {
				Log.e(TAG, "开始初始化");
				UCGameSdk.defaultSdk().initSdk(_gameActivity, sdkParams);
			} catch (AliLackActivityException e1) {
				e1.printStackTrace();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	static private SDKEventReceiver eventReceiver = new SDKEventReceiver() {

		// 初始化成功
		@Subscribe(event = 1)
		private void onInitSucc() {
			Log.e(TAG, "初始化成功");
		}

		// 初始化失败
		@Subscribe(event = 2)
		private void onInitFailed(String msg) {
			Log.e(TAG, "初始化失败:" + msg);
		}

		// 登录成功
		@Subscribe(event = 4)
		private void onLoginSucc(String sid) {
			Log.e(TAG, "登录成功");
			// Lua receives the session id after a "|" separator, for example sid "abc" gives
			// "success|abc".
			recallLua("success|" + sid);
			// sid就是本次登录的session id
		}

		// 登录失败
		@Subscribe(event = 5)
		private void onLoginFailed(String msg) {
			Log.e(TAG, "登录失败");
			// msg显示的是登录返回的错误信息
			recallLua("fail");
		}

		// 注销成功
		@Subscribe(event = 13)
		private void onLogoutSucc() {
			Log.e(TAG, "退出账号成功");
		}

		// 注销失败
		@Subscribe(event = 14)
		private void onLogoutFailed() {
			Log.e(TAG, "退出账号失败");
		}

		// 创建订单成功
		@Subscribe(event = 7)
		private void onCreateOrderSucc(OrderInfo orderInfo) {
			// With a null orderInfo no answer is sent, so the Lua handle stays pending until the
			// next setLuaFunc replaces and releases it.
			if (orderInfo != null) {
				Log.e(TAG, "创建订单成功");

				StringBuilder sb = new StringBuilder();
				// The built string is used only for the log line below.
				sb.append(String.format("'orderId':'%s'", orderInfo.getOrderId())); // 获取订单号
				sb.append(String.format("'orderAmount':'%s'", orderInfo.getOrderAmount())); // 获取订单金额
				sb.append(String.format("'payWay':'%s'", orderInfo.getPayWay())); // 获取支付方式
				sb.append(String.format("'payWayName':'%s'", orderInfo.getPayWayName())); // 获取支付方式名称

				Log.e(TAG, "此处为订单生成回调，客户端无支付成功回调，订单是否成功以服务端回调为准: callback orderInfo = " + sb);
				String orderId = orderInfo.getOrderId();
				float orderAmount = orderInfo.getOrderAmount();
				int payWay = orderInfo.getPayWay();
				String payWayName = orderInfo.getPayWayName();
				System.out.print(orderId + "," + orderAmount + "," + payWay + "," + payWayName);

				// Here "success" means only that the order was created; Lua receives the order id,
				// not a payment result.
				recallLua("success|" + orderId);

			}
		}

		// 支付用户退出
		@Subscribe(event = 8)
		private void onPayUserExit(OrderInfo orderInfo) {
			// Closing the payment screen with an order answers "fail"; a null orderInfo leaves the
			// handle pending, as in onCreateOrderSucc.
			if (orderInfo != null) {
				// orderInfo为支付失败时SDK返回的订单信息
				Log.e(TAG, "创建订单失败");
				StringBuilder sb = new StringBuilder();
				sb.append(String.format("'orderId':'%s'", orderInfo.getOrderId())); // 获取订单号
				sb.append(String.format("'orderAmount':'%s'", orderInfo.getOrderAmount())); // 获取订单金额
				sb.append(String.format("'payWay':'%s'", orderInfo.getPayWay())); // 获取支付方式
				sb.append(String.format("'payWayName':'%s'", orderInfo.getPayWayName())); // 获取支付方式名称

				Log.e(TAG, "支付界面关闭: callback orderInfo = " + sb);
				recallLua("fail");
			}
		}

		// SDK退出成功
		@Subscribe(event = 15)
		private void onExitSucc() {
			Log.e(TAG, "SDK退出");
			// Ends the activity and then the whole process, so nothing after an accepted exit
			// runs.
			_gameActivity.finish();
			System.exit(0);
		}

		// 放弃退出
		@Subscribe(event = 16)
		private void onExitCanceled() {
			Log.e(TAG, "放弃退出，继续游戏");
		}

	};

	/**
	 * The callback is stored before posting so that onLoginSucc or onLoginFailed finds it.
	 * AliNotInitException answers "fail" at once, while AliLackActivityException is only printed
	 * and leaves the handle pending.
	 */
	static public void login(final int luaFunc) {
		Log.e(TAG, "login calling...");
		setLuaFunc(luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "login run calling...");
					try {
						UCGameSdk.defaultSdk().login(_gameActivity, null);// 调用登录，显示登录框
					} catch (AliLackActivityException e) {
						e.printStackTrace();
					} catch (AliNotInitException e) {
						e.printStackTrace();
						recallLua("fail");
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

	}

	/**
	 * The luaFunc argument is only logged and no handle is stored; the logout event handlers only
	 * log, so Lua gets no answer.
	 */
	static public void logout(final int luaFunc) {
		Log.e(TAG, "logout calling...luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "logout run calling...");
					try {
						UCGameSdk.defaultSdk().logout(_gameActivity, null);// 调用登出
					} catch (AliNotInitException e1) {
						e1.printStackTrace();
					} catch (AliLackActivityException e1) {
						e1.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

	}

	/**
	 * Builds the SDKParams on the UI thread. orderId is sent both as callbackInfo and as
	 * cpOrderId. The sign is computed by the caller and passed through unchanged, with signType
	 * declaring MD5.
	 */
	static public void pay(final int luaFunc, final String orderId, final int money, final String uid, final String uname, final String ulv, final String payurl,
			final String loginId, final String sign) {
		Log.e(TAG, "pay calling...");
		Log.e(TAG, "payurl=" + payurl);
		setLuaFunc(luaFunc);

		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "pay run calling...");

					SDKParams params = new SDKParams();

					params.put("callbackInfo", orderId);
					// Appending "" turns the config server id into a String for the params map.
					params.put("serverId", UCSdkConfig.serverId + "");

					params.put("roleId", uid);
					params.put("roleName", uname);
					params.put("grade", ulv);
		            params.put("notifyUrl", payurl);
					// The whole-unit amount gets a fixed two-decimal suffix, for example money 6
					// becomes "6.00".
					params.put("amount", money+".00");
					params.put("cpOrderId", orderId);
					params.put("accountId", loginId);

					params.put("signType", "MD5");
					params.put("sign", sign);


					try {
						Log.e(TAG, "UCGameSdk params=================" + params);
						UCGameSdk.defaultSdk().pay(_gameActivity, params);
					} catch (AliNotInitException e) {
						e.printStackTrace();
						// Only the not-initialized case answers Lua; bad parameters or a missing
						// activity are printed and leave the handle pending.
						recallLua("fail");
					} catch (IllegalArgumentException e) {
						// 支付过程中参数不可用
						e.printStackTrace();
					} catch (AliLackActivityException e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

	}

	/**
	 * Stores the handle, but the exit event handlers never call recallLua: an accepted exit ends
	 * the process, and a cancel only logs.
	 */
	static public void exitGame(final int luaFunc) {
		Log.e(TAG, "exitGame calling...");
		setLuaFunc(luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "exitGame run calling...");
					try {
						// 退出游戏接口
						UCGameSdk.defaultSdk().exit(_gameActivity, null);
					} catch (AliNotInitException e) {
						// SDK退出异常
						e.printStackTrace();
					} catch (AliLackActivityException e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

	}

	// =======================上报切换角色数据==========================
	static public void submitUserLoginInfo2016(String _action, final int uid, final String uname, final int ulv, final String serverIndex, final String serverName, final int ug, final int vip,
			final String clubName, final int roleCTime, final String roleLevelMTime) {

		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "submitUserLoginInfo calling...");
					Log.e(TAG, "uid="+uid + "uname="+uname + "ulv="+ ulv + "serverIndex="+serverIndex +"serverName="+serverName + "roleCTime=" +roleCTime + "roleLevelMTime=" +roleLevelMTime);
					
					SDKParams params = new SDKParams();

					params.put("roleId", uid);
					params.put("roleName", uname);
		            params.put("roleLevel",ulv);
		            params.put("roleCTime", roleCTime);
		            params.put("zoneId", serverIndex);
		            params.put("zoneName", serverName);
		            

		            
					try {
						UCGameSdk.defaultSdk().submitRoleData(_gameActivity, params);
					} catch (IllegalArgumentException e) {
						// 参数不可用
						e.printStackTrace();
					} catch (AliNotInitException e) {
						e.printStackTrace();
					} catch (AliLackActivityException e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

	}

	// =======================微信支付==========================
	static public void weixinPay(final int luaFunc, final String orderId, final int money, final int gameMoney, final String productName, final String payurl, final int biaoshi) {
		Log.e(TAG, "pay calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					setLuaFunc(luaFunc);
					// The query is built by plain concatenation, for example orderId "A1",
					// productName "gem", money 6, gameMoney 60 and biaoshi 2 give payurl +
					// "?orderid=A1&productname=gem&money=6&gamemoney=60&biaoshi=2".
					String url = payurl + "?orderid=" + orderId + "&productname=" + productName + "&money=" + money + "&gamemoney=" + gameMoney + "&biaoshi=" + biaoshi;

					Log.e(TAG, "=======orderid" + url);
					byte[] buf = Util.httpGet(url);

					if (buf != null && buf.length > 0) {
						String content = new String(buf);
						JSONObject back = new JSONObject(content);

						int errCode = back.getInt("errorCode");
						// errorCode 1 shows the server's error_msg; any other code passes the
						// whole JSON object to ShareToFriend.WeiXinPay.
						if (1 == errCode) {
							Toast.makeText(_gameActivity, back.getString("error_msg"), Toast.LENGTH_SHORT).show();
						} else {
							ShareToFriend.getInstance().WeiXinPay(_gameActivity, back);

						}

						
						//===热云===
				        if(!PlatformConfig.reyun_Track_Key.equals("")){
				        	Log.e(TAG, "===热云track开始支付");
							ReYunTrack.setPaymentStart(orderId, "alipay","RMB", money);  
				        }
				         if(!PlatformConfig.reyun_Game_Id.equals("")){
				        	 Log.e(TAG, "===热云game开始支付");
				        	 ReYunGame.setPaymentStart(orderId, "alipay", "CNY", money,money * 10,productName,1);
				         }
						
						
					} else {
						Toast.makeText(_gameActivity, "出错...", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

	}

	/***************************************************************************************************
	 * [Method:alipay]
	 * [Description: 支付宝支付]
	 * [Param: [luaFunc]//lua回调函数 [orderId]//订单ID [money]//充值的RMB
	 * [gameMoney]//游戏中的钻石 [productName]//商品名 [payurl]//支付服务器地址
	 * [biaoshi]//支付标识]
	 * [return: [void]]
	 ***************************************************************************************************/
	static public void alipay(final int luaFunc, final String orderId, final int money, final int gameMoney, final String productName, final String payurl, final int biaoshi) {
		Log.e(TAG, "payali calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					setLuaFunc(luaFunc);

					String url = payurl + "?orderid=" + orderId + "&productname=" + productName + "&money=" + money + "&gamemoney=" + gameMoney + "&biaoshi=" + biaoshi;

					byte[] buf = Util.httpGet(url);
					if (buf != null && buf.length > 0) {
						String content = new String(buf);
						JSONObject back = new JSONObject(content);

						int errCode = back.getInt("errorCode");
						if (1 == errCode) {
							Toast.makeText(_gameActivity, back.getString("error_msg"), Toast.LENGTH_SHORT).show();
						} else {
							payV2(back.getString("data"));
							
							//===热云===
					        if(!PlatformConfig.reyun_Track_Key.equals("")){
					        	Log.e(TAG, "===热云track开始支付");
								ReYunTrack.setPaymentStart(orderId, "alipay","RMB", money);  
					        }
					         if(!PlatformConfig.reyun_Game_Id.equals("")){
					        	 Log.e(TAG, "===热云game开始支付");
					        	 ReYunGame.setPaymentStart(orderId, "alipay", "CNY", money,money * 10,productName,1);
					         }
							
						}

					} else {
						Toast.makeText(_gameActivity, "出错...", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * PayTask.payV2 waits for the Alipay flow to finish, so it runs on a new thread. The result
	 * map is posted to mHandler with SDK_PAY_FLAG, and mHandler turns it into the Lua answer.
	 */
	static public void payV2(final String orderInfo) {
		Log.e(TAG, "=====orderInfo="+orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(_gameActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
	
	@SuppressLint("HandlerLeak")
	private static Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				String resultInfo = payResult.getResult();

				String resultStatus = payResult.getResultStatus();

				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(_gameActivity, "支付成功", Toast.LENGTH_SHORT).show();
					recallLua("success|" + resultStatus);
				} else {
					Toast.makeText(_gameActivity, "支付失败", Toast.LENGTH_SHORT).show();
					recallLua("fail|" + resultStatus);
				}
				break;
			}
			// The auth result is only shown in a toast; it never reaches Lua.
			case SDK_AUTH_FLAG: {
				@SuppressWarnings("unchecked")
				AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
				String resultStatus = authResult.getResultStatus();

				// 判断resultStatus 为“9000”且result_code
				// 为“200”则代表授权成功
				if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
					Toast.makeText(_gameActivity, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
				} else {
					// 其他状态值则为授权失败
					Toast.makeText(_gameActivity, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

				}
				break;
			}
			default:
				break;
			}
		};
	};

	// =======================分享到微信==========================
	static public void shareText(final String msg) {
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					ShareToFriend.getInstance().shareText(msg);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

	}

	// =======================分享链接到微信==========================
	static public void shareWebPage(final String msg) {
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					ShareToFriend.getInstance().shareWebPage(_gameActivity, msg);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

	}
	
	//=========热云track统计===========
	static public void adReyunFunc(String adType,String param1,String param2) {
		Log.e(TAG, "=adReyunFunc参数"+
				",reyun_key："+PlatformConfig.reyun_Track_Key+
				"===adType："+adType+
				",param1参数："+param1+
				",param2参数："+param2);
        if(!PlatformConfig.reyun_Track_Key.equals("")){
        	
        	if(adType.equals("createRole")){
        		Log.e(TAG, "===createRole:"+param1);
        		ReYunTrack.setRegisterWithAccountID(param1);
        	}else if(adType.equals("loginSuccess")){
        		Log.e(TAG, "===loginSuccess:"+param1);
        		ReYunTrack.setLoginSuccessBusiness(param1);
        	}else if(adType.equals("onChargeSuccess")){
        		Log.e(TAG, "===onChargeSuccess:"+param2);
        		ReYunTrack.setPayment(param1, "alipay", "RMB", Integer.valueOf(param2));
        	}
        }
 		
	}
	
	
	
	//==========热云游戏运营默认函数===========
	static public void gameReyunFunc(String gameType,String param1,String param2,String param3,String param4,String param5,String param6) {
		Log.e(TAG, "===gameReyunFunc参数"+
				",reyun_Game_Id："+PlatformConfig.reyun_Game_Id+
				"===gameType："+gameType+
				",param1参数："+param1+
				",param2参数："+param2+
				",param3参数："+param3+
				",param4参数："+param4+
				",param5参数："+param5+
				",param6参数："+param6);
		
        if(!PlatformConfig.reyun_Game_Id.equals("")){
        	
        	if(gameType.equals("createRole")){
        		// Gender code "1" maps to M and "2" to F; anything else, including empty, stays O.
        		ReYunGame.Gender gd =ReYunGame.Gender.O;
		        if(param2.equals("1")){
		        	gd = ReYunGame.Gender.M;
		        }else if(param2.equals("2")){
		        	gd = ReYunGame.Gender.F;
		        }
        		Log.e(TAG, "===createRole:"+param1+param5+gd+param3+param4+param6);
        		
        		ReYunGame.setRegisterWithAccountID(param1,param5, gd, param3,param4, param6);
        		
        	}else if(gameType.equals("loginSuccess")){
        		ReYunGame.Gender gd =ReYunGame.Gender.O;
		        if(param2.equals("1")){
		        	gd = ReYunGame.Gender.M;
		        }else if(param2.equals("2")){
		        	gd = ReYunGame.Gender.F;
		        }
        		Log.e(TAG, "===loginSuccess:"+param1+Integer.parseInt(param5)+param4+param6+gd+param3);
        		// param5 must be numeric and is parsed to int; the other values are passed as
        		// strings in this order.
        		ReYunGame.setLoginWithAccountID(param1, Integer.parseInt(param5), param4, param6,gd,param3);
        		
        	}else if(gameType.equals("onChargeSuccess")){
        		Log.e(TAG, "===onChargeSuccess:"+param1+"alipay"+"CNY"+Integer.parseInt(param2)+Integer.parseInt(param3)+param4+Integer.parseInt(param5));
        		// param2, param3 and param5 must be integer strings; the count argument is fixed
        		// at 1.
        		ReYunGame.setPayment(param1, "alipay", "CNY", Integer.parseInt(param2),  Integer.parseInt(param3), param4, 1,  Integer.parseInt(param5));
       		  
        	}else if(gameType.equals("economy")){
            	ReYunGame.setEconomy(param1, Integer.parseInt(param2), Integer.parseInt(param3));
                 
        	}else if(gameType.equals("quest")){
        		// A param2 that is not start, done or fail keeps QuestStatus.a, the same as start.
        		ReYunGame.QuestStatus qs =ReYunGame.QuestStatus.a;
		        if(param2.equals("start")){
		        	qs = ReYunGame.QuestStatus.a;
		        }else if(param2.equals("done")){
		        	qs = ReYunGame.QuestStatus.c;
		        }else if(param2.equals("fail")){
		        	qs = ReYunGame.QuestStatus.f;
		        }
                ReYunGame.setQuest(param1, qs, param3);
                 
        	}else if(gameType.equals("setEvent")){
            	
                // 自定义事件，事件名为param1，全部参数一并回传
                Map<String, String> extra = new HashMap<String, String>();
                extra.put("param1",param1);
                extra.put("param2",param2);
                extra.put("param3",param3);
                extra.put("param4",param4);
                extra.put("param5",param5);
                extra.put("param6",param6);
               
        		ReYunGame.setEvent(param1, extra);
        	}
        }
        
	}
	
	
	/**
	 * The heartbeat restarts only after onStop has cleared isActive, so repeated resumes without a
	 * background stop do not start it again.
	 */
	static public void onResume(){
		
        if(!PlatformConfig.reyun_Game_Id.equals("")){
            // 从后台回到前台时重新开启热云心跳
            if (!isActive) {
        	
                isActive = true;
                ReYunGame.startHeartBeat(_gameActivity);
                
            }
        	
        }
		
	}
	
	static public void onPause(){
		
	}
	
	 /**
	  * After this, SDK events no longer reach the receiver, so a pending Lua handle will not be
	  * answered by login or order events.
	  */
	 static public void onDestroy(){
		    // 退出SDK时调用
		 UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
	  }
	 
	 static public void onStop(){
		 // isActive is cleared only when ReYun reports the app is no longer in the foreground, so
		 // a stop while still in the foreground leaves it true and onResume skips the restart.
		 if(!PlatformConfig.reyun_Game_Id.equals("") && !ReYunGame.isAppOnForeground()){ 
			 isActive = false;
		 }
	 }
	 
	 
	 
}
