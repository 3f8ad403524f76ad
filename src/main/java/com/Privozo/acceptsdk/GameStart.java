/*
 * Connects a Unity game to the HXOSApi game SDK and to the PhoneClass and APKClass device helpers.
 * onCreate asks for storage permissions below Android Q, runs init (which reports device info),
 * starts SDK authentication and registers the screen receiver. Unity calls the SDKAPI methods to
 * log in, pay, submit role data or query the device. SDK results come back through callbacks,
 * which turn them into small JSON messages with "type" and "code" for one fixed Unity object. Each
 * lifecycle callback calls super and then forwards the same event to HXOSApi.
 */
package com.Privozo.acceptsdk;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import com.Privozo.PhoneInfo.APKClass;
import com.Privozo.PhoneInfo.PhoneClass;
import com.Privozo.PhoneInfo.SDKAPI;
import com.evbenia.gamesdk.api.HXOSApi;
import com.evbenia.gamesdk.callback.HXOSExitCallBack;
import com.evbenia.gamesdk.callback.HXOSInitCallBack;
import com.evbenia.gamesdk.callback.HXOSLoginCallBack;
import com.evbenia.gamesdk.callback.HXOSLogoutCallBack;
import com.evbenia.gamesdk.callback.HXOSPayCallBack;
import com.evbenia.gamesdk.model.params.HXOSPayParams;
import com.evbenia.gamesdk.model.params.HXOSUserInfo;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclassing Unity's player Activity lets Unity invoke the SDKAPI methods on this instance, which
 * also serves as the Context for every SDK and helper call.
 */
public class GameStart extends UnityPlayerActivity implements SDKAPI {
	/**
	 * The fields ending in 1 hold the latest recharge arguments. recharge writes them on the
	 * calling thread and its UI-thread runnable reads them later, so a second recharge made before
	 * that runnable runs overwrites the first order's values.
	 */
	private int moneyAmount1;
	private String extraParam1;
	private String player_name1;
	private String title1;
	private String playerId1;
	private String zoneID1;
	private String zoneName1;
	private String iosID1;
	/**
	 * Set on login success and not cleared by UnityLogout.
	 */
	private HXOSUserInfo userInfo;
	private BRReceiver myReceiver;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		int model=Build.VERSION.SDK_INT;
		System.out.println("获取到的安卓版本号为："+model);
		// Below API 29 both storage permissions are requested with code 100. The results reach
		// onRequestPermissionsResult, which forwards them to the SDK.
		if (model < Build.VERSION_CODES.Q){
			ActivityCompat.requestPermissions(GameStart.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
			ActivityCompat.requestPermissions(GameStart.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
		}
		super.onCreate(savedInstanceState);
		init();
		SDKinit();
		// The receiver is registered here and unregistered in onDestroy. Screen on/off broadcasts
		// reach only receivers registered at runtime.
		myReceiver = new BRReceiver();
		IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(myReceiver, screenFilter);
	}

	/**
	 * Compares the main Looper with the current thread's Looper. myLooper is null on a thread
	 * without a Looper, which gives false.
	 */
	public boolean isMainThread(){
		return Looper.getMainLooper() == Looper.myLooper();
	}





	@Override
	public void sdkDoLogin(){
		// Only logs the calling thread. runOnUiThread runs the login at once on the UI thread, or
		// posts it there from any other thread.
		if (isMainThread()){
			System.out.println("返回值为true");
		}else {
			System.out.println("返回值为fales");
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HXOSApi.login(GameStart.this, new HXOSLoginCallBack() {
					@Override
					public void onLoginSuccess(HXOSUserInfo hxosUserInfo) {
						// Sends Unity {type:login, code:0, id, token, sdkLoginParam}, where id is
						// the user name and both token fields carry the same token.
						userInfo = hxosUserInfo;
						System.out.println("登录成功");
						String showText = "登陆成功\n\r" +
								"UserID:  " + userInfo.getUserName();
						System.out.println(showText);
						JSONObject object= new JSONObject();
						try {
							object.put("type","login");
							object.put("code",0);
							object.put("id",userInfo.getUserName());
							object.put("token",userInfo.getToken());
							object.put("sdkLoginParam",userInfo.getToken());
							System.out.println("登陆成功:" + userInfo.getUserName());
							sendMessageToUnity(object.toString());
						}catch (JSONException e){

						}
					}

					// Failure and cancel both send type login with code 1, so Unity receives the
					// same message for either.
					@Override
					public void onLoginFailed() {
						System.out.println("登录失败");
						UnityloginFail();
					}

					@Override
					public void onLoginCanceled() {
						System.out.println("退出登录");
						UnityloginFail();
					}
				});
			}
		});
	}

	/**
	 * Only finishes this Activity. Unlike the back-key path, it neither calls HXOSApi.exit nor
	 * kills the process.
	 */
	@Override
	public void QuitGame() {
		UnityExit();
	}

	/**
	 * When logout succeeds, the callback registered in SDKinit calls UnityLogout. That notifies
	 * Unity and starts a new login.
	 */
	@Override
	public void exitSDK() {
		System.out.println("检测到调用注销功能");
		HXOSApi.logoutAccount();
	}


	//上传角色数据
	@Override
	public void submitRoleData(String zoneID, String zoneName,
							   String characterName, String roleID,
							   long roleLevel, long roleScore, int vipLevel,
							   int unionID, String partyName, long create_time_seconds, int roleType) {
		// Only zone, role id, name and level are forwarded, with the level narrowed from long to
		// int. The user name comes from the SDK.
		HXOSApi.setUserGameRole(this, HXOSApi.getUserName(), zoneID, zoneName, roleID, characterName, (int) roleLevel);
	}

	// 用户充值
	@Override
	public boolean recharge(int price, long rate, String key,
							String productId, String productName, String productDes,
							String currency, String callBackInfo, int buyNum,
							int coinNum, String serverId, String serverName,
							String roleId, String roleName) {
		this.moneyAmount1 = price;
		this.extraParam1 = callBackInfo;
		this.player_name1 = roleName;
		this.playerId1 = roleId;
		this.title1 = productName;
		this.zoneID1 = serverId;
		this.zoneName1 = serverName;
		this.iosID1 = productId;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HXOSPayParams hxosPayParams = new HXOSPayParams();
				hxosPayParams.setUsername(HXOSApi.getUserName());
				// Integer division drops fractions: a price of 650 gives 6, and any price below
				// 100 gives 0.
				hxosPayParams.setAmount(moneyAmount1/100);
				// For callback info "abc", the id is "abc-" followed by the current milliseconds.
				// Repeated purchases with the same info therefore get distinct ids unless they
				// fall in the same millisecond.
				hxosPayParams.setOrderid(extraParam1+"-"+System.currentTimeMillis() );
				hxosPayParams.setRolename(player_name1);
				hxosPayParams.setRolenid(playerId1);
				hxosPayParams.setProductname(title1);
				hxosPayParams.setProductDesc(title1);
				hxosPayParams.setGearMark(iosID1);
				hxosPayParams.setGameServerId(zoneID1);
				hxosPayParams.setGameServerName(zoneName1);
				// The clock is read again here, so this value can differ from the millisecond
				// suffix in the order id.
				hxosPayParams.setOrderTime(String.valueOf(System.currentTimeMillis()));
				hxosPayParams.setExtra(extraParam1);
				// The payment outcomes are only printed; none of them is sent to Unity.
				HXOSApi.pay(GameStart.this, hxosPayParams, new HXOSPayCallBack() {
					@Override
					public void onPaySuccess() {
						System.out.println("支付成功");
					}

					@Override
					public void onPayFailed() {
						System.out.println("支付失败");
					}

					@Override
					public void onPayCancel() {
						System.out.println("退出支付");
					}

					@Override
					public void onPayChecking() {
						System.out.println("支付检查中");
					}
				});
			}
		});

		// Returns false at once, while the payment is still queued on the UI thread.
		return false;
	}

	/**
	 * 环境初始化
	 */
	private void SDKinit(){
		// The logout callback is registered only after auth succeeds. A logout before that point
		// never reaches UnityLogout.
		HXOSApi.auth(this, null, new HXOSInitCallBack() {
			@Override
			public void onAuthSuccess() {
				System.out.println("初始化成功");
				HXOSApi.registerLogoutCallBack(new HXOSLogoutCallBack() {
					@Override
					public void onLogoutSuccess() {
						UnityLogout();
					}

					@Override
					public void onLogoutFail() {

					}

					@Override
					public void onSwitch() {

					}
				});
			}

			@Override
			public void onAuthFailed() {
				System.out.println("初始化失败");

			}
		});
		// Runs right after auth starts, without waiting for its callback.
		HXOSApi.onCreate(this);
	}

	/**
	 * 退出游戏客户端
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before auth succeeds, the back key gets the default handling. After that, the SDK exit
		// flow takes over and returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!HXOSApi.isAuth()) {
				return super.onKeyDown(keyCode, event);
			}
			HXOSApi.exit(this, new HXOSExitCallBack() {
				@Override
				public void onExit() {
					System.out.println("游戏退出了");
					// Order: finish, send Unity type exit with code 0, then kill the process and
					// call System.exit.
					finish();
					System.out.println("退出游戏");
					JSONObject object= new JSONObject();
					try {
						object.put("type","exit");
						object.put("code",0);
						sendMessageToUnity(object.toString());
					}catch (Exception e){
						e.printStackTrace();
					}

					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
			});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void OpenUrl(String urlName) {
		// Skips the call when APKClass.getInstance returns null.
		if (APKClass.getInstance(this) != null) {
			APKClass.getInstance(this).OpenUrl(urlName);
		}
	}

	@Override
	public String getJavaManifestValue(String metaKey) {

		return APKClass.getInstance(this).getJavaManifestValue(metaKey);
	}

	@Override
	public long getTotalExternalMemorySize() {
		return PhoneClass.getInstance(this).getTotalExternalMemorySize();
	}

	@Override
	public long getAvailableExternalMemorySize() {
		return PhoneClass.getInstance(this).getAvailableExternalMemorySize();
	}

	@Override
	public long getTotalInternalMemorySize() {
		return PhoneClass.getInstance(this).getTotalInternalMemorySize();
	}

	@Override
	public long getAvailableInternalMemorySize() {
		return PhoneClass.getInstance(this).getAvailableInternalMemorySize();
	}

	@Override
	public boolean isEmulator() {
		// Returns false when PhoneClass.getInstance gives null.
		return PhoneClass.getInstance(this) == null ? false:PhoneClass.getInstance(this).isEmulator();
	}


	@Override
	public String getPhoneInfo() {
		return PhoneClass.getInstance(this).getPhoneInfo();
	}

	@Override
	public String getNetwork() {
		return PhoneClass.getInstance(this).getNetwork();
	}

	@Override
	public String getAvailMemory() {
		return PhoneClass.getInstance(this).getAvailMemory();
	}

	@Override
	public String getUUID() {
		return PhoneClass.getInstance(this).getUUID();
	}


	//信息上报
	@Override
	public void report() {
		PhoneClass.getInstance(this).report();
	}

	//向Unity发送回调消息
	@Override
	public void sendMessageToUnity(String s) {
		// Every Unity message goes through here: UnitySendMessage calls OnSdkCallback on the scene
		// object with this name, passing the JSON string.
		UnityPlayer.UnitySendMessage("IWillAlwaysLoveYou", "OnSdkCallback", s);
	}




	/**
	 * 项目初始化
	 */
	void init() {
		// Called only to create the PhoneClass instance before report uses it.
		PhoneClass.getInstance(this);
		APKClass.getInstance(this).initAndroidGCVoice();
		report();
	}



	@Override
	protected void onResume() {
		super.onResume();
		HXOSApi.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		HXOSApi.onPause(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HXOSApi.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		HXOSApi.onRestart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		HXOSApi.onStop(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		HXOSApi.onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		HXOSApi.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy and before HXOSApi.onDestroy, releasing the receiver
		// registered in onCreate.
		unregisterReceiver(myReceiver);
		HXOSApi.onDestroy(this);
	}

	@Override
	public void onBackPressed() {
		// Default back handling runs first, then the SDK is notified.
		super.onBackPressed();
		HXOSApi.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		HXOSApi.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	//注销成功回调
	private void UnityLogout(){
		System.out.println("注销成功");
		JSONObject object= new JSONObject();
		try {
			object.put("type","logout");
			object.put("code",0);
			sendMessageToUnity(object.toString());
		}catch (Exception e){
			e.printStackTrace();
		}
		// After a successful logout, sdkDoLogin opens the login flow again right away.
		sdkDoLogin();
	}

	//登陆成功回调
	private void UnityloginSucceed(){
		JSONObject object = new JSONObject();
		try {
			object.put("type" , "login");
			object.put("code" , 0);
			System.out.println("登陆成功:" + object.toString());
			sendMessageToUnity(object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//登陆失败回调
	private void UnityloginFail(){
		JSONObject object = new JSONObject();
		try {
			object.put("type" , "login");
			// Code 1 marks a failed or cancelled login, while 0 marks success.
			object.put("code" , 1);
			sendMessageToUnity(object.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void UnityExit(){
		finish();
	}
}
