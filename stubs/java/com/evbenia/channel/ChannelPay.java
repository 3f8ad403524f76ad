package com.evbenia.channel;

import android.app.Activity;
import android.util.Log;

import com.evbenia.gamesdk.callback.HXOSPayCallBack;
import com.evbenia.gamesdk.face.IPay;
import com.evbenia.gamesdk.model.params.HXOSPayParams;

/**
 * Stand-in for the channel SDK's pay module (slot 3), a billing service not rebuilt here: every
 * order answers unpaid.
 */
public class ChannelPay implements IPay {

	@Override
	public void Pay(Activity activity, HXOSPayParams payParams, HXOSPayCallBack callBack) {
		Log.i("ChannelPay", "unpaid: " + payParams.getOrderid() + " " + payParams.getAmount() + " "
				+ payParams.getProductname() + " " + payParams.getRolenid() + " " + payParams.getRolename() + " "
				+ payParams.getGameServerId() + " " + payParams.getGameServerName());
		callBack.onPayFailed();
	}
}
