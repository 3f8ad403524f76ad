/*
 * Walks the order's fields in a fixed sequence and stops at the first failure. It then turns that
 * failure's string-resource name into text through ResourceUtil, using the given context.
 */
package com.evbenia.gamesdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evbenia.gamesdk.model.params.HXOSPayParams;

/**
 * Checks an order before it reaches the pay module.
 */
public class CheckUtil {

	/**
	 * Returns the message of the first missing or wrong field, or "" when all hold.
	 */
	public static String checkPayParamsVaild(Context context, HXOSPayParams payParams) {
		// Null means no failure yet, and the else-if chain sets it at most once.
		String name = null;
		// TextUtils.isEmpty treats null and "" alike, so a field never set fails here too.
		if (TextUtils.isEmpty(payParams.getUsername())) {
			name = "evbenia_jhjava_check_pay_username";
		} else if (payParams.getAmount() <= 0) {
			name = "evbenia_jhjava_check_pay_amount";
		} else if (TextUtils.isEmpty(payParams.getOrderid())) {
			name = "evbenia_jhjava_check_pay_orderid";
		} else if (TextUtils.isEmpty(payParams.getRolenid())) {
			name = "evbenia_jhjava_check_pay_playid";
		} else if (TextUtils.isEmpty(payParams.getRolename())) {
			name = "evbenia_jhjava_check_pay_playname";
		} else if (TextUtils.isEmpty(payParams.getProductname())) {
			name = "evbenia_jhjava_check_pay_productname";
		} else if (TextUtils.isEmpty(payParams.getProductDesc())) {
			name = "evbenia_jhjava_check_pay_productdes";
		} else if (TextUtils.isEmpty(payParams.getGameServerId())) {
			name = "evbenia_jhjava_check_pay_serverid";
		} else if (TextUtils.isEmpty(payParams.getGameServerName())) {
			name = "evbenia_jhjava_check_pay_servername";
		} else if (TextUtils.isEmpty(payParams.getExtra())) {
			name = "evbenia_jhjava_check_pay_extra";
		}
		// Resources are only touched on failure. A name missing from the app's strings gives id 0,
		// and getString then throws instead of returning "". A null payParams already throws at
		// the first check.
		return name == null ? "" : ResourceUtil.getString(context, name);
	}
}
