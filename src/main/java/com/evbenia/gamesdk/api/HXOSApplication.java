package com.evbenia.gamesdk.api;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.evbenia.gamesdk.core.CrashHandler;
import com.evbenia.gamesdk.delegate.AppLifeDelegate;
import com.evbenia.gamesdk.delegate.AuthDelegate;
import com.evbenia.gamesdk.delegate.LoginDelegate;
import com.evbenia.gamesdk.delegate.OtherDelegate;
import com.evbenia.gamesdk.delegate.PayDelegate;
import com.evbenia.gamesdk.manager.ModuleManager;

/**
 * The SDK's application: loads the channel modules named in the settings, hands them to the
 * delegates, sets up the crash handler and forwards the application lifecycle to the life module.
 */
public class HXOSApplication extends Application {

	private static Application application;

	public static Application getApplication() {
		return application;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		application = this;
		ModuleManager.getInstance().loadModules();
		AuthDelegate.getInstance().loadAuth();
		LoginDelegate.getInstance().loadLogin();
		PayDelegate.getInstance().loadPay();
		AppLifeDelegate.getInstance().loadAppLife();
		OtherDelegate.getInstance().loadOther();
		AppLifeDelegate.getInstance().appAttachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler.getInstance().init(this);
		AppLifeDelegate.getInstance().appOnCreate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		AppLifeDelegate.getInstance().onConfigurationChanged(this, newConfig);
	}
}
