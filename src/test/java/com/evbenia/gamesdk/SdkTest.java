/*
 * Checks the SDK's error paths and rules under Robolectric: an unreachable action server, a module
 * slot whose class cannot load, the pay-parameter check, the crash handler's log and exit, and the
 * base dialog's window settings.
 */
package com.evbenia.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.WindowManager;

import com.Privozo.acceptsdk.GameStartTest;
import com.evbenia.gamesdk.callback.HXOSActionCallBack;
import com.evbenia.gamesdk.constants.HXOSConstants;
import com.evbenia.gamesdk.core.BaseNothingDialog;
import com.evbenia.gamesdk.manager.ActionManager;
import com.evbenia.gamesdk.manager.ModuleManager;
import com.evbenia.gamesdk.model.params.HXOSPayParams;
import com.evbenia.gamesdk.utils.CheckUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.ConnectException;
import java.nio.file.Files;

/**
 * The SDK's own rules and error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void actionServerUnreachableAnswersMinus1AndTheError() throws Exception {
		// Both slots stay null until the callback runs, which is what ends the wait loop below.
		final Object[] answer = new Object[2];
		ActionManager.getInstance().requestAction(app, new HXOSActionCallBack() {
			@Override
			public void onActionResult(int code, Object result) {
				answer[0] = code;
				answer[1] = result;
			}
		}, "1.0", "evbenia_official");
		// Waits up to 100 rounds of 50 ms, about 5 seconds, idling the main looper each round so a
		// callback posted there can run.
		for (int i = 0; i < 100 && answer[0] == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		// This test starts no server, so the refused connection is expected to come back as code
		// -1 with the exception itself as the result.
		assertEquals(-1, answer[0]);
		assertTrue(answer[1] instanceof ConnectException);
	}

	@Test
	public void moduleThatCantBeLoadedLeavesItsSlotEmpty() throws Exception {
		// Names a class that does not exist for slot 3; that failure must leave slot 3 null
		// without stopping slot 2 from loading.
		GameStartTest.setSetting("HXOS_MODULE_3", "com.evbenia.channel.Missing");
		ModuleManager.getInstance().loadModules();
		assertNull(ModuleManager.getInstance().getModule(3));
		assertNotNull(ModuleManager.getInstance().getModule(2));
	}

	@Test
	public void payCheckNamesTheFirstMissingField() {
		HXOSPayParams params = new HXOSPayParams();
		params.setUsername("player1");
		params.setAmount(19);
		params.setOrderid("extra1-1");
		params.setRolenid("7");
		params.setRolename("hero");
		params.setProductDesc("gem");
		params.setGameServerId("1");
		// Server name is missing too, but only the first missing field, product name, is reported.
		assertEquals("商品名称不能为空", CheckUtil.checkPayParamsVaild(app, params));
		params.setProductname("gem");
		assertEquals("服务器名称不能为空", CheckUtil.checkPayParamsVaild(app, params));
		params.setGameServerName("s1");
		params.setExtra("extra1");
		// An empty string, not null, means every checked field is present.
		assertEquals("", CheckUtil.checkPayParamsVaild(app, params));
	}

	@Test
	public void crashWritesTheLogAndEndsTheProcess() throws Exception {
		// Mounted storage gives the crash handler somewhere to write its log.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		assertTrue(GameStartTest.exits(new Runnable() {
			@Override
			public void run() {
				// Calls the default handler directly instead of letting an exception escape a
				// thread.
				handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
			}
		}));
		File[] logs = new File(Environment.getExternalStorageDirectory(), HXOSConstants.YD_FOLDER_PATH
				+ "/" + HXOSConstants.YD_CRASH_PATH + "/" + HXOSConstants.PACKAGE_NAME).listFiles();
		// One crash must give exactly one file, named with the crash_ prefix.
		assertEquals(1, logs.length);
		assertTrue(logs[0].getName().startsWith("crash_"));
		String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
		assertTrue(log, log.contains("java.lang.IllegalStateException: boom"));
		assertTrue(log, log.contains("VERSION.SDK_INT"));
	}

	@Test
	public void nothingDialogIsDimmedAndNotCancelableButRefusesTheApplication() {
		// A set-up Activity serves as the context, and the dialog is shown before its window
		// attributes are read.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BaseNothingDialog dialog = new BaseNothingDialog(activity) {
		};
		dialog.show();
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		assertEquals(0.5f, attributes.dimAmount, 0);
		assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
		assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());
		try {
			// An application context, not an Activity, must make the constructor throw; fail()
			// runs only if it does not.
			new BaseNothingDialog(app) {
			};
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
