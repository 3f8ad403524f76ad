package com.evbenia.gamesdk.face;

import android.content.Context;

import com.evbenia.gamesdk.callback.HXOSInitCallBack;

/**
 * Auth module of the channel (slot 1).
 */
public interface IAuth {

	void auth(Context context, HXOSInitCallBack callBack);

	boolean isAuthed();
}
