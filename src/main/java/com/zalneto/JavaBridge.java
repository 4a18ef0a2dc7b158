/*
 * Connects the game's script layer to QuickSDK: script calls the static jsCall methods, which
 * build SDK entity objects and post the SDK calls onto the Android UI thread through
 * AppActivity.instance. The first jsCallShowLogin starts the SDK lazily; autoInitSdk registers
 * every notifier and then initialises. The notifiers write results back into shared static fields.
 * Login data is not returned directly: it is stored as JSON in login_result for script to poll,
 * while logout and account switches are pushed to script by evaluating window.platform.onLogout.
 */
package com.zalneto;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.BaseCallBack;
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
import com.quarelix.bd.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class JavaBridge {

	private static final String TAG = "JavaBridge";
	/**
	 * Only the init notifier's success callback sets this, and nothing resets it; jsCallShowLogin
	 * returns 1 without logging in until it is true.
	 */
	public static volatile boolean sdk_init_success;
	/**
	 * Holds JSON from LoginJsonResult after a successful login, otherwise null; it is cleared by a
	 * new login request, by logout success and by exit success.
	 */
	static volatile String login_result;
	/**
	 * Holds the result of an account switch until the next jsCallShowLogin, which moves it into
	 * login_result instead of opening the login UI.
	 */
	static volatile String switch_account_login_result;
	
	static int appid;
	/**
	 * Set before any UI-thread post, so repeated calls from script start initialisation only once;
	 * a failed init clears it, so the next call tries again.
	 */
	static volatile boolean inited;

	/**
	 * Only parses the app_id string resource as an int, so a non-numeric value throws
	 * NumberFormatException; the SDK itself is initialised later, in autoInitSdk.
	 */
	public static void initSdk(Bundle savedInstanceState) {
		Log.d(TAG, "开始初始化sdk");
		appid = Integer.parseInt(AppActivity.instance.getString(R.string.app_id));
	}

	/**
	 * SDK init must run on the main thread. From any other thread this marks inited and reposts
	 * itself with isForce true, so the repost gets past the inited check that the caller has just
	 * set.
	 */
	private static void autoInitSdk(boolean isForce) {
		if (!isForce && inited) {
			return;
		}

		inited = true;

		if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
			Log.d(TAG, "autoInitSdk 1");
			AppActivity.instance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					autoInitSdk(true);
				}
			});
		} else {
			Log.d(TAG, "autoInitSdk 2");
			String productCode = AppActivity.instance.getString(R.string.productCode);
			String productKey = AppActivity.instance.getString(R.string.productKey);

			// Orientation and notifiers are set before Sdk.init, so the SDK starts in portrait and
			// its init callback already has a receiver.
			QuickSDK.getInstance().setIsLandScape(false);

			initQkNotifiers();
			Sdk.getInstance().init(AppActivity.instance, productCode, productKey);
		}
	}

	/**
	 * Returns 1 while the SDK is not initialised and 0 once a login has started or a switched
	 * account has been reused. On the first call autoInitSdk only starts init, so unless the init
	 * notifier has already fired, 1 comes back and script must call again.
	 */
	public static int jsCallShowLogin() {
		autoInitSdk(false);
		if (!sdk_init_success) return 1;

		Log.d(TAG, "弹出登录界面");
		// Cleared first, so jsCallGetLoginResult yields null until the login notifier stores the
		// new result.
		login_result = null;
		// The switch notifier has already supplied a user, so its stored JSON is handed over and
		// no login UI is shown.
		if (switch_account_login_result != null) {
			login_result = switch_account_login_result;
			switch_account_login_result = null;
			Log.d(TAG, "切換賬號自動登錄成功");
			return 0;
		}

		AppActivity.instance.runOnUiThread(
    			new Runnable() {
        			public void run() {
        				User.getInstance().login(AppActivity.instance);
        			}
    			 }
    	);

		return 0;
	}

	//提交用户信息
	public static void jsCallSubmitUserInfo(final int type, final int roleId, final String roleName, final int roleLevel, final int vipLevel, final int balance, final int createTime, final int serverId, final String serverName) {
		// Numeric arguments become strings through "" + value, so roleId 1001 turns into "1001".
		// Fields that script does not send are filled with "0".
		Log.d(TAG, "jsCallSubmitUserInfo" + String.format("type=%d roleId=%d roleName=%s roleLevel=%d vipLevel=%d balance=%d createTime=%d serverId=%d serverName=%s",
			type, roleId, roleName, roleLevel, vipLevel, balance, createTime, serverId, serverName));
		
		final GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID("" + serverId);					//区服ID
        roleInfo.setServerName(serverName);						//区服名称
        roleInfo.setGameRoleName(roleName);						//角色名
        roleInfo.setGameRoleID("" + roleId);					//角色ID
        roleInfo.setGameBalance("" + balance);					//角色余额（平台币）
        roleInfo.setVipLevel("" + vipLevel);					//vip等级
        roleInfo.setGameUserLevel("" + roleLevel);				//角色等级
        roleInfo.setPartyName("0");								//帮派或公会或家族
        roleInfo.setRoleCreateTime("" + createTime);			//创建角色时间
        roleInfo.setPartyId("0");								//帮派或公会或家族帮派
        roleInfo.setGameRoleGender("0");						//角色性别
        roleInfo.setGameRolePower("0");							//角色战力
        roleInfo.setPartyRoleId("0");							//角色在帮派或公会或家族中的Id
        roleInfo.setPartyRoleName("0");							//角色在帮派或公会或家族中的名称
        roleInfo.setProfessionId("0");							//职业Id
        roleInfo.setProfession("0");							//职业名称
        roleInfo.setFriendlist("0");							//好友关系列表
        
        AppActivity.instance.runOnUiThread(
    			new Runnable() {
        			public void run() {
        				// The flag is type == 1, so every other type value passes false.
        				User.getInstance().setGameRoleInfo(AppActivity.instance, roleInfo, type == 1);
        			}
    			 }
    	);
	}
	
	/**
	 * Builds role and order objects for a single-item purchase and hands them to Payment on the UI
	 * thread. The outcome only reaches the pay notifier, which logs it, so script gets nothing
	 * back.
	 */
	public static void jsCallPay(final String orderId, final String productId, final String productName,
			final float amount, final String serverId, final String serverName, final String roleId, final String roleName,
			final int roleLevel, final int vip, final String productDesc, final int balance, final int createTime) {

		Log.d(TAG, "jsCallPay" + String.format("orderId=%s productId=%s productName=%s amount=%f serverId=%s serverName=%s roleId=%s roleName=%s roleLevel=%d vip=%s productDesc=%s",
			orderId, productId, productName, amount, serverId, serverName, roleId, roleName, 
			roleLevel, vip, productDesc));

		//游戏角色信息
        final GameRoleInfo roleInfo = new GameRoleInfo();							
        roleInfo.setServerID(serverId);				//区服ID
        roleInfo.setServerName(serverName);					//区服名称
        roleInfo.setGameRoleName(roleName);					//角色名
        roleInfo.setGameRoleID(roleId);				//角色ID
        roleInfo.setGameUserLevel("" + roleLevel);				//角色等级
        roleInfo.setVipLevel("" + vip);						//vip等级
        roleInfo.setGameBalance("" + balance);						//角色余额（平台币）
        roleInfo.setPartyName("0");							//帮派或公会或家族
        roleInfo.setRoleCreateTime("" + createTime);					//角色创建时间

		//订单信息
        final OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(orderId);						//cp订单号
        orderInfo.setGoodsName(productName);						//商品名字
        // The count is fixed at 1 and the price equals amount, so an amount of 6.0 is both the
        // unit price and the total.
        orderInfo.setCount(1);									//商品数量
        orderInfo.setAmount(amount);						//支付总额
        orderInfo.setGoodsID(productId); 						//商品ID
        orderInfo.setGoodsDesc(productDesc);						//商品描述
        orderInfo.setPrice(amount); 						//商品单价
        orderInfo.setExtrasParams("");			//扩展字段
        
        AppActivity.instance.runOnUiThread(
    			new Runnable() {
        			public void run() {
        				Payment.getInstance().pay(AppActivity.instance, orderInfo, roleInfo);
        			}
    			 }
    	);
	}

	public static void jsCallEnterUserCenter() {
		Log.d(TAG, "jsCallEnterUserCenter");
	}

	public static void jsCallLogout() {
		Log.d(TAG, "jsCallLogout");
		AppActivity.instance.runOnUiThread(
    			new Runnable() {
        			public void run() {
        				User.getInstance().logout(AppActivity.instance);
        			}
    			 }
    	);
	}

	//退出游戏
	public static void jsCallRestartGame() {
		Log.d(TAG, "jsCallRestartGame");
		AppActivity.instance.runOnUiThread(
    			new Runnable() {
        			public void run() {
        				Sdk.getInstance().exit(AppActivity.instance);
        				// Ends the process only once the SDK exit call has run.
        				System.exit(0);
        			}
    			 }
    	);
	}

	//adjust事件追踪，仅记录日志
	public static void jsCallAdjustTrack(String key) {
		Log.d(TAG, "jsCallAdjustTrack：" + key);
	}
	
	/**
	 * Reads the resource on every call and returns it as text, while initSdk parses the same
	 * resource into appid.
	 */
	public static String jsCallGetAppid() {
		Log.d(TAG, "jsCallGetAppid：");
		return AppActivity.instance.getString(R.string.app_id);
	}

	/**
	 * Script polls this after jsCallShowLogin. It stays null until a login or switched-account
	 * result is stored, and returns to null after logout or exit.
	 */
	public static String jsCallGetLoginResult() {
		return login_result;
	}
	
	/**
	 * Registers one notifier per SDK event on the QuickSDK singleton through chained setters, and
	 * autoInitSdk calls it before Sdk init. Most callbacks only log; the rest write the shared
	 * static fields or call back into script.
	 */
	public static void initQkNotifiers() {
		QuickSDK.getInstance()
		// 初始化
		.setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				Log.d(TAG,"onSuccess: 初始化成功");
				sdk_init_success = true;
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG,"onFailed:" + message);
				inited = false;
			}
			
		})
		// 登录
		.setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userinfo) {
				// A null userinfo is ignored, so login_result stays null and script keeps polling.
				if (userinfo != null) {
					Log.d(TAG,"登陆成功\n\r" + "UserID:  "
							+ userinfo.getUID() + "\n\r" + "UserName:  "
							+ userinfo.getUserName());
					
					// 保存登录结果
					LoginJsonResult result = new LoginJsonResult();
					result.uid = userinfo.getUID();
					result.token = userinfo.getToken();
					// The channel type is turned into text, so every field in the JSON is a
					// string.
					result.channel = "" + Extend.getInstance().getChannelType();
					JavaBridge.login_result = new Gson().toJson(result);
				}
			}

			@Override
			public void onCancel() {
				Log.d(TAG, "取消登陆");
			}

			@Override
			public void onFailed(final String message, String trace) {
				Log.d(TAG, "登陆失败:" + message);
			}

		})
		// 注销
		.setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				Log.d(TAG, "注销成功");
				// Cleared before script is told, so a poll after onLogout finds no stale login.
				login_result = null;
				// runOnGLThread moves evalString off the SDK callback thread onto the engine's
				// thread. The script then waits 1000 ms before it calls window.platform.onLogout.
				AppActivity.instance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("setTimeout(() => { window.platform.onLogout(); }, 1000);");
					}
				});
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG,"注销失败:" + message);
			}
			
		})
		// 切换账号
		.setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userinfo) {
				if (userinfo != null) {
					Log.d(TAG, "切换账号成功\n\r" + "UserID:  "
							+ userinfo.getUID() + "\n\r" + "UserName:  "
							+ userinfo.getUserName());

					// 保存切换账号后的登录结果
					LoginJsonResult result = new LoginJsonResult();
					result.uid = userinfo.getUID();
					result.token = userinfo.getToken();
					result.channel = "" + Extend.getInstance().getChannelType();
					// Kept apart from login_result: script is sent down its logout path, and its
					// next jsCallShowLogin takes this value instead of showing the login UI.
					JavaBridge.switch_account_login_result = new Gson().toJson(result);
					
					AppActivity.instance.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Cocos2dxJavascriptJavaBridge.evalString("setTimeout(() => { window.platform.onLogout(); }, 1000);");
						}
					});
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG,"切换账号失败:" + message);
			}

			@Override
			public void onCancel() {
				Log.d(TAG, "取消切换账号");
			}
			
		})
		// 支付
		.setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				Log.d(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:"+ cpOrderID);
			}

			@Override
			public void onCancel(String cpOrderID) {
				Log.d(TAG, "支付取消，cpOrderID:" + cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				Log.d(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID
						+ ",message:" + message);
			}
			
		})
		// 退出游戏通知
		.setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				// A successful SDK exit drops the stored login, so a later poll returns null.
				login_result = null;
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "退出失败：" + message);
			}
			
		});
	}
	
	/**
	 * Only when isFunctionSupported(105) is true does this query the SDK on the UI thread. The
	 * success callback expects a JSONObject as its first value and reads uid, age, realName,
	 * resumeGame and other from it.
	 */
	private static void verifyRealName() {
		AppActivity.instance.runOnUiThread(
    			new Runnable() {
        			public void run() {
        				if(Extend.getInstance().isFunctionSupported(105)) {
        					// 如果返回true表示SDK支持防沉迷接口
				            Extend.getInstance().callFunctionWithParamsCallBack(AppActivity.instance,
				            		105, new BaseCallBack() {
								@Override
								public void onSuccess(Object... value) {
									if(value != null && value.length > 0) {
										JSONObject jsonObject = (JSONObject)value[0];
										Log.d("json", "==========" + jsonObject.toString());
										try {
											String uid = jsonObject.getString("uid");			//获取用户的UID
											int age = jsonObject.getInt("age");				//获取用户的年龄
											boolean isRealname = jsonObject.getBoolean("realName");				//获取用户是否实名
											boolean resumeGame = jsonObject.getBoolean("resumeGame");
											String extraString = jsonObject.getString("other");		//获取透传信息
										}catch (JSONException e) {
										}
									}
								}

								@Override
								public void onFailed(Object... value) {
									
								}
							});
        				}		
        			}
    			 }
    	);
		
		
	}

	/**
	 * Always returns the fixed suffix "_skin1" and consults no resource or SDK state.
	 */
	public static String jsCallGetSkin() {
		return "_skin1";
	}

}
