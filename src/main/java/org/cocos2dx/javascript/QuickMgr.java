/*
 * Bridges a Cocos2d-x JavaScript game to QuickSDK on Android. JS calls the static methods (login,
 * pay, setUserInfo, logout, exit), and the SDK results come back through notifiers that push
 * strings into JS with BridgeTools.CallJS. Startup runs initSDK, then requestPermissions, then
 * sdkInit, which registers the notifiers and calls Sdk.init. The last step runs directly, on the
 * UI thread, or from onRequestPermissionsResult. The static flags initOK, onLogin, loginErrorState
 * and hotCheckOK are shared between the JS-facing calls and the notifier callbacks, and the host
 * Activity forwards its lifecycle events here.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxLocalStorage;

public class QuickMgr {
	private static String TAG = "QuickMgr";
	private static QuickMgr mInstace;
	/**
	 * The static methods reach the activity and context only through these two fields, and only
	 * init() fills them, so init must run before login, pay, logout, exit or setUserInfo.
	 */
	private static Activity mActivity;
	private static Context mContext;

	private static String channelName = "100";
	private static Boolean changeAccount = false;
	private static Boolean sdkInitState = false;
	/**
	 * Set only by the init-success notifier. login() checks it to choose between restarting
	 * initialisation and starting an SDK login.
	 */
	private static boolean initOK = false;
	/**
	 * Set from JS through hotCheckEnd(). The init-success timer reads it once, 500 ms after init,
	 * to decide whether to send sdk_loginCall.
	 */
	private static boolean hotCheckOK = false;
	/**
	 * True while an SDK login is pending, so repeated login() calls are ignored. It is cleared by
	 * login cancel or failure, logout success, account switch, or changeOnLogin. A successful
	 * login leaves it set.
	 */
	private static boolean onLogin = false;
	/**
	 * While true, a successful logout does not report sdk_loginOut to JS. loginError() sets it,
	 * and the next login() clears it.
	 */
	private static boolean loginErrorState = false;
	/**
	 * When true, login() hands control to the JS visitorLogin function instead of the SDK.
	 */
	private static boolean visitorLogin = false;

	public static QuickMgr getInstance() {
		if (null == mInstace) {
			mInstace = new QuickMgr();
		}
		return mInstace;
	}

	private Context mainContext = null;
	private Activity mainActivity = null;

	/**
	 * Fills both the instance fields (used by the lifecycle forwarders and the permission code)
	 * and the statics (used by the static bridge methods).
	 */
	public void init(Context mContext, Activity mActivity) {
		this.mainContext = mContext;
		this.mainActivity = mActivity;
		this.mContext = mContext;
		this.mActivity = mActivity;
	}

	private String productCode = "YOUR_PRODUCT_CODE";
	private String productKey = "YOUR_PRODUCT_KEY";


	public void initSDK() {
		Log.d(TAG, "初始化开始");
		// Runs before the permission step, so portrait mode is already set by the time Sdk.init is
		// reached.
		QuickSDK.getInstance().setIsLandScape(false);

		this.requestPermissions();   // 手动申请权限
	}

	public void requestPermissions() {
		// The local-storage key javaCheck1 marks the first launch. Only when it is absent are
		// permissions checked or requested; on later launches sdkInit runs straight away. The key
		// is written before the request, so a denied request is not repeated on a later launch.
		Cocos2dxLocalStorage.init("jsb.sqlite","data");
		String checkStr = Cocos2dxLocalStorage.getItem("javaCheck1");
		Log.d(TAG, "checkStr ："+checkStr);
		if(checkStr == null) {
			Cocos2dxLocalStorage.setItem("javaCheck1","12345");
			try {
				// All three permissions must already be granted to initialise at once. Otherwise
				// the request with code 1 is answered in onRequestPermissionsResult, which then
				// calls sdkInit.
				if (ContextCompat.checkSelfPermission(this.mainContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

						&& ContextCompat.checkSelfPermission(this.mainContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(this.mainContext, Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "有 则执行初始化");
					this.sdkInit();

				} else {
					Log.d(TAG, "没有 ， 申请权限 权限数组");
					ActivityCompat.requestPermissions(this.mainActivity,
							new String[]{Manifest.permission.READ_PHONE_STATE
									, Manifest.permission.WRITE_EXTERNAL_STORAGE,
									Manifest.permission.SYSTEM_ALERT_WINDOW},
							1);
				}

			} catch (Exception ex) {
				// If a permission check throws, the code falls back to requesting all three
				// permissions.
				Log.d(TAG, "异常 继续申请");
				ActivityCompat.requestPermissions(this.mainActivity,
						new String[]{Manifest.permission.READ_PHONE_STATE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.SYSTEM_ALERT_WINDOW},
						1);
			}
			Log.d(TAG, "初始化结束");
		}else{
			Log.d(TAG, "jump requestPermissions !");
			// On this path sdkInit is posted to the UI thread rather than called on the current
			// thread.
			this.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					sdkInit();
				}
			});

		}
	}

	/**
	 * Idempotent. Both the permission callback and the skip path can reach this, and only the
	 * first call goes through, until an init failure lets it run again. Notifiers are registered
	 * before Sdk.init so the init result is not missed.
	 */
	public void sdkInit(){
		if(QuickMgr.sdkInitState){
			return ;
		}
		QuickMgr.sdkInitState = true;

		this.initQkNotifiers();
		Sdk.getInstance().init(this.mActivity, this.productCode, this.productKey);   // init
	}

	public Context getContext() {
		return this.mainContext;
	}

	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		Log.d(TAG, "申请权限的回调" + grantResults.length);
		// Only the first result is read, and requestCode is ignored. All three branches call
		// sdkInit, so the game starts even when permissions are denied.
		if (grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				sdkInit();
			} else {
				Log.d(TAG, "申请权限失败1,依然进入游戏");
				sdkInit();
			}

		} else {
			Log.d(TAG, "申请权限失败2,依然进入游戏");
			sdkInit();
		}

	}

	/**
	 * Until init has succeeded, calling this restarts initSDK instead of logging in; sdkInit's
	 * guard makes that a no-op while an init is in flight. After a successful init, JS is told
	 * through sdk_loginCall from the init-success timer.
	 */
	public static void login() {
		if(!QuickMgr.initOK){
			Log.d(TAG, "login initSDK");
			QuickMgr.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					QuickMgr.getInstance().initSDK();
				}
			});
		}else{

			if(QuickMgr.visitorLogin){
				Log.d(TAG, "login visitorLogin");
				BridgeTools.CallJS("window.sdkTools.visitorLogin", "");
			}else{
				if(QuickMgr.onLogin){
					return ;
				}
				Log.d(TAG, "login start");
				QuickMgr.mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						User.getInstance().login(mActivity);
					}
				});
				// Both flags are set on the calling thread right after posting. A second login()
				// made before the UI runnable runs therefore already sees onLogin as true.
				QuickMgr.onLogin = true;
				QuickMgr.loginErrorState = false;
			}

		}
	}

	/**
	 * Lets JS clear the pending-login flag. Apart from logout and account switch, this is the only
	 * way to clear it after a successful login.
	 */
	public static void changeOnLogin() {
		QuickMgr.onLogin = false;
	}

	public static void hotCheckEnd() {
		QuickMgr.hotCheckOK = true;
		Log.d(TAG, "hotCheckEnd ："+QuickMgr.hotCheckOK);
	}

	public static void logout() {
		Log.d(TAG, "logout");
		QuickMgr.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(mActivity);
			}
		});

	}

	public static void loginError() {
		// Set before the logout is posted, so the LogoutNotifier sees it and skips sdk_loginOut.
		QuickMgr.loginErrorState = true;

		QuickMgr.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(mActivity);
			}
		});

	}

	/**
	 * Builds the role and order from the JSON fields. The areaId value gives both the server ID
	 * and the server name; for example, areaId "3" gives the ID "3" and the name "3服". The amount
	 * is used as both the total and the unit price, and goodsName doubles as the description. Pay
	 * results are only logged by the PayNotifier and are never sent to JS.
	 */
	public static void pay(String payJson) {

		Log.d(TAG, "pay : " + payJson);

		JSONObject data = JSONObject.parseObject(payJson);

		String areaId = data.getString("areaId");

		GameRoleInfo role = new GameRoleInfo();
		role.setServerID(areaId);
		role.setServerName(areaId + "服");
		role.setGameRoleName(data.getString("name"));
		role.setGameRoleID(data.getString("uid"));
		role.setGameUserLevel(data.getString("level"));
		role.setVipLevel(data.getString("vip"));
		role.setGameBalance(data.getString("rmb"));
		role.setPartyName(data.getString("partyName"));
		role.setGameRolePower(data.getString("CE"));
		role.setRoleCreateTime(data.getString("roleCreateTime"));

		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(data.getString("orderID"));
		orderInfo.setGoodsName(data.getString("goodsName"));
		orderInfo.setCount(data.getInteger("count"));    // 购买个数
		orderInfo.setAmount(data.getDouble("amount")); // 金额
		orderInfo.setPrice(data.getDouble("amount")); // 单价
		orderInfo.setGoodsID(data.getString("goodsID"));
		orderInfo.setGoodsDesc(data.getString("goodsName"));

		Payment.getInstance().pay(QuickMgr.mActivity, orderInfo, role);

	}

	// 添加退出功能
	public static void exit() {
		Log.d(TAG, "exit !!!!!!! ");
		// When the SDK provides its own exit dialog it is called directly. Otherwise a local
		// confirm dialog asks first. Either way, an exit success reaches the ExitNotifier, which
		// calls finish().
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(mActivity);
		} else {
			new AlertDialog.Builder(mContext).setTitle("退出")
					.setMessage("是否退出游戏?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Sdk.getInstance().exit(mActivity);
						}
					}).setNegativeButton("取消", null).show();
		}
	}

	public void finish() {
		System.exit(0);
	}

	public static void gameEnd() {  // 退出操作
		System.exit(0);
	}

	/**
	 * Fills the same role fields as pay() and sets the party, gender, profession and friend-list
	 * fields to empty strings.
	 */
	public static void setUserInfo(String userJson) {  // 数据上传
		Log.d(TAG, "setUserInfo : " + userJson);

		JSONObject data = JSONObject.parseObject(userJson);

		GameRoleInfo role = new GameRoleInfo();
		String areaId = data.getString("areaId");
		String name = data.getString("name");
		String uid = data.getString("uid");
		String level = data.getString("level");
		String vip = data.getString("vip");
		String rmb = data.getString("rmb");

		role.setServerID(areaId);
		role.setServerName(areaId + "服");
		role.setGameRoleName(name);
		role.setGameRoleID(uid);
		role.setGameUserLevel(level);
		role.setGameRolePower(data.getString("CE"));
		role.setVipLevel(vip);
		role.setGameBalance(rmb);
		role.setPartyName(data.getString("partyName"));

		role.setRoleCreateTime(data.getString("roleCreateTime"));
		role.setPartyId("");
		role.setGameRoleGender("");
		role.setPartyRoleId("");
		role.setPartyRoleName("");
		role.setProfessionId("");
		role.setProfession("");
		role.setFriendlist("");


		String type = data.getString("type");   // 回调类型
		// Only the exact type "create" passes true to setGameRoleInfo; any other type passes
		// false.
		final boolean createState = type.equals("create");
		Log.d(TAG, "createState : " + createState);

		// 上传服务器信息 数据回调
		QuickMgr.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().setGameRoleInfo(mActivity, role, createState);
				Log.d(TAG, "主线程 run setGameRoleInfo 完成 ");
			}
		});

	}


	public void onBackPressed() {
		Log.d(TAG, "onBackPressed : 11111");
		// Routes the back button to the same confirmation path as a JS-requested exit.
		exit();
	}

	public void onStart() {
		// Each lifecycle forwarder passes mainActivity, so init() must have run before the
		// Activity's callbacks arrive.
		Sdk.getInstance().onStart(this.mainActivity);
	}

	public void onRestart() {
		Sdk.getInstance().onRestart(this.mainActivity);
	}

	public void onPause() {
		Sdk.getInstance().onPause(this.mainActivity);
	}

	public void onResume() {
		Sdk.getInstance().onResume(this.mainActivity);
	}

	public void onStop() {
		Sdk.getInstance().onStop(this.mainActivity);
	}

	public void onDestroy() {
		// The SDK is told first, and only then is the process killed.
		Sdk.getInstance().onDestroy(this.mainActivity);    // SDK 生命周期结束

		// 退出整个app
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	public void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(this.mainActivity, requestCode, resultCode, data);
	}


	public void initQkNotifiers() {   // 初始化方法
		// The channel ID read here is only logged.
		Integer channelID = AppConfig.getInstance().getChannelType();
		Log.d(TAG, "initQkNotifiers 11111111 channelID :" + channelID);
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				// SDK初始化成功回调
				Log.d(TAG, "初始化成功");

				// Setting this lets the next login() start an SDK login.
				QuickMgr.initOK = true;
				// 监听 hotcheckOK
				Timer timer = new Timer();
				TimerTask timerTask = new TimerTask() {
					@Override
					public void run() {
						Log.d(TAG, "hotCheckOK ："+QuickMgr.hotCheckOK);
						if (QuickMgr.hotCheckOK) {                  // 	运行一次后再结束
							BridgeTools.CallJS("window.sdkTools.sdk_loginCall", "");
						}
						timer.cancel();
					}
				};
				// Runs once after 500 ms. If hotCheckEnd() has not been called by then, nothing is
				// sent to JS and the check is not repeated. timer.cancel() ends the timer thread
				// after that single run.
				timer.schedule(timerTask, 500);
			}

			@Override
			public void onFailed(String error, String message) {
				// SDK初始化失败回调
				Log.d(TAG, "初始化失败:" + error);
				// Lets a later login() run sdkInit again.
				QuickMgr.sdkInitState = false;
			}
		}).setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo info) {
				// A null info sends nothing to JS and leaves onLogin set. Otherwise JS receives a
				// JSON object with token, uid, channel_code and device_id.
				if (info != null) {
					Integer channelType = AppConfig.getInstance().getChannelType();/// 当前渠道

					String token = info.getToken();
					String userID = info.getUID();
					String username = info.getUserName();
					Log.d(TAG, "登陆成功" + "\n\rUserID:  " + userID + "\n\rUserName:  " + username + "\n\rChannelType :" + channelType);

					JSONObject object = new JSONObject();
					object.put("token", token);
					object.put("uid", userID);
					object.put("channel_code", channelType);
					object.put("device_id", Extend.getInstance().getDeviceID(QuickMgr.mActivity));


					String infoStr = JSON.toJSONString(object);
					BridgeTools.CallJS("window.sdkTools.sdk_loginReturn", infoStr);

				}
			}

			@Override
			public void onCancel() {
				// 中途取消登录回调
				Log.d(TAG, "取消登陆");
				//  返回  登录界面
				BridgeTools.CallJS("window.sdkTools.sdk_loginFailed", "");
				// Both cancel and failure report sdk_loginFailed and clear the pending flag, so
				// login() can start a new attempt.
				QuickMgr.onLogin = false;

			}

			@Override
			public void onFailed(String error, String message) {
				// 登录失败回调
				Log.d(TAG, "登陆失败:" + error);
				BridgeTools.CallJS("window.sdkTools.sdk_loginFailed", "");
				QuickMgr.onLogin = false;

			}
		}).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				// 注销成功回调
				Log.d(TAG, "注销成功");
				// The flag is cleared whether or not JS is told.
				QuickMgr.onLogin = false;
				if (!QuickMgr.loginErrorState) {
					BridgeTools.CallJS("window.sdkTools.sdk_loginOut", "");
				}
			}

			@Override
			public void onFailed(String error, String message) {
				// 注销失败回调
				Log.d(TAG, "注销失败:" + error);
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo info) {
				// 切换账号成功回调
				QuickMgr.onLogin = false;
				if (info != null) {

					Integer channelType = AppConfig.getInstance().getChannelType();/// 当前渠道

					String token = info.getToken();
					String userID = info.getUID();
					String username = info.getUserName();
					Log.d(TAG, "切换账号成功" + "\n\rUserID:  " + userID + "\n\rUserName:  " + username + "\n\rChannelType :" + channelType);


					JSONObject object = new JSONObject();
					object.put("token", token);
					object.put("uid", userID);
					object.put("channel_code", channelType);

					String infoStr = JSON.toJSONString(object);

					BridgeTools.CallJS("window.sdkTools.sdk_changeAccount", infoStr);
				}
			}

			@Override
			public void onFailed(String error, String message) {
				// 切换账号失败回调
				Log.d(TAG, "切换账号失败:" + error);
			}

			@Override
			public void onCancel() {
				// 中途取消切换账号回调
				Log.d(TAG, "取消切换账号");
			}
		}).setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				// 支付成功回调
				Log.d(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				// 支付失败回调
				Log.d(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
			}

			@Override
			public void onCancel(String cpOrderID) {
				// 中途取消支付回调
				Log.d(TAG, "支付取消，cpOrderID:" + cpOrderID);
			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				// Reached after either exit path in exit(), and ends the process.
				finish();
			}

			@Override
			public void onFailed(String error, String message) {
				Log.d(TAG, "退出失败：" + error);
			}
		});
	}

	public static String getChannelName() {
		// The value is fixed at "100"; nothing in this class changes it.
		return QuickMgr.channelName;
	}

}
