package com.evbenia.channel;

import android.content.Context;

import com.evbenia.gamesdk.callback.HXOSInitCallBack;
import com.evbenia.gamesdk.face.IAuth;

/**
 * Stand-in for the channel SDK's auth module (slot 1), a sign-in service not rebuilt here:
 * auth succeeds.
 */
public class ChannelAuth implements IAuth {

	private boolean authed;

	@Override
	public void auth(Context context, HXOSInitCallBack callBack) {
		authed = true;
		callBack.onAuthSuccess();
	}

	@Override
	public boolean isAuthed() {
		return authed;
	}
}
