// Stand-in for the UC game SDK, a sign-in and billing service: it answers each call at once, with no
// screens but the exit confirmation, delivering its events on the UI thread to the registered
// receiver's @Subscribe methods. As a billing stand-in it answers every valid payment unpaid (the
// player leaves the pay screen) unless a test calls setOrderCreated(true).
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.UUID;

public class UCGameSdk {
	private static final String TAG = "UCGameSdk";
	private static final UCGameSdk SDK = new UCGameSdk();
	private static final String[] PAY_PARAMS = { "callbackInfo", "serverId", "roleId", "roleName", "grade", "notifyUrl", "amount",
			"cpOrderId", "accountId", "signType", "sign" };

	private final Handler uiThread = new Handler(Looper.getMainLooper());
	private volatile SDKEventReceiver receiver;
	private boolean initialized;
	private boolean orderCreated;

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	public void registeSDKEventReceiver(SDKEventReceiver receiver) {
		this.receiver = receiver;
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		if (this.receiver == receiver) {
			this.receiver = null;
		}
	}

	/** For tests only: whether a valid payment answers order created (7) instead of unpaid (8). */
	public void setOrderCreated(boolean orderCreated) {
		this.orderCreated = orderCreated;
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		Log.i(TAG, "initSdk " + params);
		initialized = true;
		send(1);
	}

	public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		send(4, UUID.randomUUID().toString());
	}

	public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		Log.i(TAG, "logout");
		send(13);
	}

	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		for (String name : PAY_PARAMS) {
			if (params.get(name) == null || params.get(name).toString().isEmpty()) {
				throw new IllegalArgumentException("missing " + name);
			}
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(params.get("amount").toString());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("amount " + params.get("amount"));
		}
		if (amount.signum() <= 0 || amount.scale() > 2) {
			throw new IllegalArgumentException("amount " + amount);
		}
		OrderInfo order = new OrderInfo(params.get("cpOrderId").toString(), amount.floatValue(), 0, "");
		send(orderCreated ? 7 : 8, order);
	}

	public void submitRoleData(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		if (params.get("roleId") == null || params.get("roleName") == null) {
			throw new IllegalArgumentException("roleId and roleName are required");
		}
		Log.i(TAG, "submitRoleData " + params);
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						send(15);
					}
				}).setNegativeButton("Keep playing", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						send(16);
					}
				}).show();
	}

	private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		if (!initialized) {
			throw new AliNotInitException();
		}
	}

	/** Calls, on the UI thread, the receiver's method subscribed to event with the given arguments. */
	private void send(final int event, final Object... args) {
		uiThread.post(new Runnable() {
			@Override
			public void run() {
				SDKEventReceiver target = receiver;
				if (target == null) {
					return;
				}
				for (Method method : target.getClass().getDeclaredMethods()) {
					Subscribe subscribe = method.getAnnotation(Subscribe.class);
					if (subscribe != null && subscribe.event() == event) {
						try {
							method.setAccessible(true);
							method.invoke(target, args);
						} catch (Exception e) {
							Log.e(TAG, "event " + event, e);
						}
					}
				}
			}
		});
	}
}
