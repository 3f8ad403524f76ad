/*
 * Logs one message when the screen turns on and another when it turns off. GameStart registers it
 * at runtime for just these two actions, and any other action is ignored.
 */
package com.Privozo.acceptsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 用途：监听屏幕打开与关闭的广播
 */
public class BRReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_ON:
                Log.i("屏幕广播", "屏幕被打开");
                break;
            case Intent.ACTION_SCREEN_OFF:
                Log.i("屏幕广播", "屏幕被关闭");
                break;
        }
    }
}
