/*
 * Robolectric tests that start GameStart through UnityStart.launch and check what reaches Unity in
 * UnityPlayer.messages, the channel modules through their log tags, the manifest settings and
 * local HTTP servers on 127.0.0.1. Messages and the account property are reset before each test,
 * but SDK singletons persist across tests. setSetting must come before launch, and the pay
 * throttle set by one test is left to lapse for the next.
 */
package com.Privozo.acceptsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.evbenia.gamesdk.api.HXOSApi;
import com.evbenia.gamesdk.core.CrashHandler;
import com.evbenia.gamesdk.delegate.LoginDelegate;
import com.evbenia.gamesdk.delegate.OtherDelegate;
import com.evbenia.gamesdk.manager.ModuleManager;
import com.evbenia.gamesdk.utils.StatusHelper;
import com.unity3d.player.GameServer;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityStart;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * The calls that Unity makes through GameStart, launched as the Unity stand-in launches it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	/**
	 * The application Robolectric builds from the manifest; the startup test checks that it is
	 * MyApplication.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// The login module reports this as the account id; loginWithoutAccountSendsCode1 sets it
		// to "", so it is reset to player1 for each test.
		System.setProperty("channel.account", "player1");
		// The message list is static, so it is cleared to make index 0 the current test's first
		// message.
		UnityPlayer.messages.clear();
	}

	/** Runs the action and tells whether it tried to end the process, which is kept from ending. */
	public static boolean exits(Runnable action) {
		// Every permission passes except exit, which throws, so the JVM keeps running after a
		// System.exit.
		System.setSecurityManager(new SecurityManager() {
			// An empty check lets everything else through, including setSecurityManager(null) in
			// the finally block.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// The status goes only into the message; exits() reports just whether an exit was
				// tried.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			return false;
		} catch (SecurityException e) {
			// Any SecurityException counts, including one the action throws for another reason.
			return true;
		} finally {
			// Always removed, so later tests run without the manager.
			System.setSecurityManager(null);
		}
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	public static void setSetting(String key, String value) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getSetting reads this package info on each call, so later reads see the new value;
		// values read while the application was starting are already taken. metaData must already
		// exist, or this throws NullPointerException.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData.putString(key, value);
	}

	@Test
	public void startUpSetsUpTheSdkAndAuthsAgainstTheActionServer() throws Exception {
		// The action request is expected to land on this port; the server is stopped in finally
		// even when launch throws.
		GameServer server = new GameServer("127.0.0.1", 18080);
		try {
			UnityStart.launch();
		} finally {
			server.stop();
		}
		// Start-up installed the SDK's crash handler as the default handler.
		assertTrue(app instanceof MyApplication);
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		// These are ModuleManager's five slots; a class that failed to load would leave its slot
		// null.
		for (int slot : new int[] {1, 2, 3, 5, 6}) {
			assertTrue(ModuleManager.getInstance().getModule(slot) != null);
		}
		assertTrue(HXOSApi.isAuth());
		// The path and query built by ActionManager: appVersion from getAppVersion (1.0), then
		// deepChannel from HXOS_DEEP_CHANNEL (evbenia_official).
		assertEquals("/action?appVersion=1.0&deepChannel=evbenia_official", server.requests.get(0));
	}

	@Test
	public void otherChannelFailsAuthAndBackKeepsDefaultHandling() throws Exception {
		// Set before launch, so launch reads Other instead of the manifest's EvbeNia.
		setSetting("HXOS_CHANNEL", "Other");
		final GameStart game = UnityStart.launch();
		assertFalse(HXOSApi.isAuth());
		// With auth failed, back is not routed to the SDK exit: there is no exit attempt and no
		// message to Unity.
		assertFalse(exits(new Runnable() {
			@Override
			public void run() {
				game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
		}));
		assertTrue(UnityPlayer.messages.isEmpty());
	}

	@Test
	public void backAfterAuthExitsThroughTheSdk() throws Exception {
		final GameStart game = UnityStart.launch();
		// After auth, back runs the SDK exit, which tries to end the process; exits() catches that
		// attempt.
		assertTrue(exits(new Runnable() {
			@Override
			public void run() {
				game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
		}));
		assertTrue(game.isFinishing());
		// Before the exit attempt, Unity gets an exit message with code 0.
		assertEquals("{\"type\":\"exit\",\"code\":0}", UnityPlayer.messages.get(0));
	}

	@Test
	public void loginSendsTheAccountAndTokenToUnity() throws Exception {
		GameStart game = UnityStart.launch();
		game.sdkDoLogin();
		// The first message is the login result as JSON.
		JSONObject login = new JSONObject(UnityPlayer.messages.get(0));
		assertEquals("login", login.getString("type"));
		assertEquals(0, login.getInt("code"));
		// The id comes from the channel.account property set in setUp.
		assertEquals("player1", login.getString("id"));
		// sdkLoginParam repeats the token.
		assertEquals(login.getString("token"), login.getString("sdkLoginParam"));
		// The delegates' other calls answer from the loaded modules.
		assertTrue(LoginDelegate.getInstance().isLogin());
		// The other module returns the same token that login sent to Unity.
		assertEquals(login.getString("token"), OtherDelegate.getInstance().getToken());
		assertEquals("evbenia-game", OtherDelegate.getInstance().getGameId());
		assertEquals("1.0", OtherDelegate.getInstance().getSDKVersion());
		assertEquals("1.0", OtherDelegate.getInstance().getFixSDKVersion());
	}

	@Test
	public void loginWithoutAccountSendsCode1() throws Exception {
		System.setProperty("channel.account", "");
		UnityStart.launch().sdkDoLogin();
		// An empty account makes login report code 1, with no id or token fields.
		assertEquals("{\"type\":\"login\",\"code\":1}", UnityPlayer.messages.get(0));
	}

	@Test
	public void exitSDKLogsOutAndLogsInAgain() throws Exception {
		GameStart game = UnityStart.launch();
		game.sdkDoLogin();
		game.exitSDK();
		// The three messages are login, logout, then a second login whose code is 0.
		assertEquals(3, UnityPlayer.messages.size());
		assertEquals("{\"type\":\"logout\",\"code\":0}", UnityPlayer.messages.get(1));
		assertEquals(0, new JSONObject(UnityPlayer.messages.get(2)).getInt("code"));
	}

	@Test
	public void quitGameFinishesTheActivity() throws Exception {
		GameStart game = UnityStart.launch();
		game.QuitGame();
		assertTrue(game.isFinishing());
	}

	@Test
	public void roleDataReachesTheChannel() throws Exception {
		GameStart game = UnityStart.launch();
		game.sdkDoLogin();
		game.submitRoleData("1", "s1", "hero", "42", 10, 100, 1, 0, "party", 0, 0);
		// The log follows setUserGameRole's order: user player1, serverId 1, serverName s1, roleId
		// 42, roleName hero, level 10, so roleName and roleId swap places relative to
		// submitRoleData's arguments.
		assertEquals("role player1 1 s1 42 hero 10", logs("ChannelOther").get(0));
	}

	@Test
	public void rechargeEndsUnpaidWithThePayStatusCleared() throws Exception {
		GameStart game = UnityStart.launch();
		game.sdkDoLogin();
		// The arguments in SDKAPI's order: price, rate, key, product id, name and description, currency,
		// callback info, counts, server id and name, role id and name.
		assertFalse(game.recharge(1999, 1, "key", "gem01", "Gems", "100gems", "CNY", "extra1", 1, 100,
				"1", "s1", "42", "hero"));
		// The price of 1999 reaches the pay module as 19, followed by product name, role id and
		// name, then server id and name.
		assertTrue(logs("ChannelPay").get(0).endsWith(" 19 Gems 42 hero 1 s1"));
		// The read defaults to true, so false proves the flag was written as false.
		assertFalse(app.getSharedPreferences(StatusHelper.PREFS_NAME, 0)
				.getBoolean("pay_interface_status", true));
	}

	@Test
	public void payUnder100IsRefusedAndASecondPayIsThrottled() throws Exception {
		GameStart game = UnityStart.launch();
		game.sdkDoLogin();
		// An amount of 99 is refused with a toast before the pay module is reached.
		game.recharge(99, 1, "key", "gem01", "Gems", "100gems", "CNY", "extra1", 1, 100, "1", "s1", "42", "hero");
		assertEquals("支付金额必须大于0", ShadowToast.getTextOfLatestToast());
		// This valid pay is refused by the throttle that the first attempt set, and neither
		// attempt reaches ChannelPay.
		game.recharge(1999, 1, "key", "gem01", "Gems", "100gems", "CNY", "extra1", 1, 100, "1", "s1", "42", "hero");
		assertEquals("支付过于频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("ChannelPay").isEmpty());
		// The refused pay leaves the throttle set: let it lapse for the other pay tests.
		Thread.sleep(2000);
	}

	@Test
	public void lifecycleReachesTheLifeModule() throws Exception {
		UnityStart.onWifi();
		// Built directly rather than through launch, so each lifecycle step is driven by hand.
		ActivityController<GameStart> controller = Robolectric.buildActivity(GameStart.class).setup();
		GameStart game = controller.get();
		controller.pause().stop().restart().start().resume().newIntent(new Intent());
		game.onActivityResult(1, 2, null);
		game.onRequestPermissionsResult(100, new String[0], new int[0]);
		game.onBackPressed();
		controller.pause().stop().destroy();
		// An application-level event, forwarded by HXOSApplication rather than HXOSApi.
		app.onConfigurationChanged(new Configuration());
		List<String> events = logs("ChannelLife");
		for (String event : new String[] {"appAttachBaseContext", "appOnCreate", "onCreate", "onStart",
				"onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onActivityResult 1 2",
				"onRequestPermissionsResult 100", "onBackPressed", "onDestroy", "onConfigurationChanged"}) {
			// Only the presence of each event is checked, not its order; the event name serves as
			// the failure message.
			assertTrue(event, events.contains(event));
		}
	}

	@Test
	public void deviceQueriesAnswer() throws Exception {
		GameStart game = UnityStart.launch();
		String uuid = game.getUUID();
		// Two calls give the same id.
		assertEquals(uuid, game.getUUID());
		String info = game.getPhoneInfo();
		assertTrue(info, info.startsWith("uuid=" + uuid + "&"));
		assertTrue(info, info.matches(".*&memoryfree=\\d+&.*&networktype=WIFI&.*"));
		assertTrue(game.getAvailableInternalMemorySize() <= game.getTotalInternalMemorySize());
		// A genuine device on Android 8 or newer (a dialer, a light sensor, a carrier; no serial to read).
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345678910")),
				ShadowResolveInfo.newResolveInfo("Phone", "com.android.dialer", "com.android.dialer.Dial"));
		shadowOf((SensorManager) game.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("carrier");
		// With a dialer, a light sensor and a carrier name present, isEmulator answers false.
		assertFalse(game.isEmulator());
		// Below Android 10, with the phone state granted, a device without telephony has no device id.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is forced to 28, below Android 10, and restored in finally so later tests see
		// the real level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		try {
			// The imei key is present but empty.
			assertTrue(game.getPhoneInfo().contains("&imei=&"));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void reportReachesTheCollectorThatTheSettingNames() throws Exception {
		GameStart game = UnityStart.launch();
		// The port comes from the report.port system property, which the build must set.
		GameServer server = new GameServer("127.0.0.1", Integer.parseInt(System.getProperty("report.port")));
		try {
			game.report();
			// The report goes out on another thread, so this polls up to 100 times at 50 ms, about
			// 5 s in all, for the first request.
			for (int i = 0; i < 100 && server.requests.isEmpty(); i++) {
				Thread.sleep(50);
			}
		} finally {
			server.stop();
		}
		// The collector path carries the same uuid that getUUID returns.
		assertTrue(server.requests.get(0).startsWith("/collector/start?uuid=" + game.getUUID() + "&brand="));
	}

	@Test
	public void appHelpersReadTheManifestAndOpenUrls() throws Exception {
		GameStart game = UnityStart.launch();
		assertEquals("EvbeNia", game.getJavaManifestValue("HXOS_CHANNEL"));
		// A missing key gives "", not null.
		assertEquals("", game.getJavaManifestValue("NO_SUCH_KEY"));
		game.OpenUrl("https://example.com/news");
		// Robolectric records the VIEW intent instead of opening the address.
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse("https://example.com/news"), opened.getData());
		game.sendMessageToUnity("{\"type\":\"test\"}");
		assertEquals("{\"type\":\"test\"}", UnityPlayer.messages.get(0));
	}

	@Test
	public void screenOffReachesTheReceiver() throws Exception {
		UnityStart.launch();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// The receiver's log is read only after UnityStart.settle.
		UnityStart.settle();
		assertEquals("屏幕被关闭", logs("屏幕广播").get(0));
	}
}
