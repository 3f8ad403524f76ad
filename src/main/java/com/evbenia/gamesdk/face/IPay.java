package com.evbenia.gamesdk.face;

import android.app.Activity;

import com.evbenia.gamesdk.callback.HXOSPayCallBack;
import com.evbenia.gamesdk.model.params.HXOSPayParams;

/**
 * Pay module of the channel (slot 3).
 */
public interface IPay {

	void Pay(Activity activity, HXOSPayParams payParams, HXOSPayCallBack callBack);
}
