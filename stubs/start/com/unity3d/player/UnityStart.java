package com.unity3d.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.Privozo.acceptsdk.GameStart;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the Unity engine as the host of GameStart: launches it under Robolectric with the
 * manifest's application, then calls GameStart's public methods by name as the game's scripts do,
 * one typed line each ("name arg arg ..."); the line "back" presses the Back key. It prints the
 * value returned and every message sent to Unity. The stand-in of the game's servers runs on the
 * action address of the SDK's settings, and the device report is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityStart {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(UnityStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Uri action = Uri.parse(app.getPackageManager().getApplicationInfo(app.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("HXOS_ACTION_URL"));
        GameServer server = new GameServer(action.getHost(), action.getPort());
        System.setProperty("report.host", action.getHost());
        System.setProperty("report.port", String.valueOf(action.getPort()));
        GameStart game = launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.println("> ready: type a method of GameStart and its arguments, or back");
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            try {
                Object returned = words[0].equals("back")
                        ? game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                        : call(game, words);
                System.out.println("> returned: " + returned);
            } catch (InvocationTargetException e) {
                System.out.println("> threw: " + e.getCause());
            } catch (Exception e) {
                System.out.println("> " + e);
            }
            settle();
        }
        server.stop();
    }

    /** Launches GameStart on a device that is on Wi-Fi, and lets its start-up answer. */
    public static GameStart launch() throws InterruptedException {
        onWifi();
        GameStart game = Robolectric.buildActivity(GameStart.class).setup().get();
        settle();
        return game;
    }

    public static void onWifi() {
        ShadowConnectivityManager connectivity = Shadows.shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static Object call(GameStart game, String[] words) throws Exception {
        for (Method method : GameStart.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(words[0]) || types.length != words.length - 1) {
                continue;
            }
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                values[i] = types[i] == int.class ? Integer.valueOf(word)
                        : types[i] == long.class ? Long.valueOf(word)
                        : types[i] == boolean.class ? Boolean.valueOf(word) : word;
            }
            return method.invoke(game, values);
        }
        throw new NoSuchMethodException(words[0] + " with " + (words.length - 1) + " arguments");
    }

    /** Runs the main looper until the calls that went off the main thread have answered. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (String message : UnityPlayer.messages) {
            System.out.println("> to Unity: " + message);
        }
        UnityPlayer.messages.clear();
    }
}
