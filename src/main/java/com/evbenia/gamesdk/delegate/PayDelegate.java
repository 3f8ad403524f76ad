/*
 * Singleton that guards payment requests and dispatches them to the IPay module at slot 3. pay
 * rejects a call that arrives within two seconds of an unfinished one and validates parameters
 * with CheckUtil. It then sets a persisted "pay_interface_status" flag to true and hands the
 * request to the module, or cancels it on channels other than "EvbeNia". A wrapping callback
 * clears the flag and the throttle on every outcome before telling the caller.
 */
package com.evbenia.gamesdk.delegate;

import android.app.Activity;
import android.text.TextUtils;

import com.evbenia.gamesdk.api.HXOSApi;
import com.evbenia.gamesdk.callback.HXOSPayCallBack;
import com.evbenia.gamesdk.face.IPay;
import com.evbenia.gamesdk.manager.ModuleManager;
import com.evbenia.gamesdk.model.params.HXOSPayParams;
import com.evbenia.gamesdk.utils.CheckUtil;
import com.evbenia.gamesdk.utils.QPToastUtil;
import com.evbenia.gamesdk.utils.ResourceUtil;
import com.evbenia.gamesdk.utils.StatusHelper;

public class PayDelegate {

	private static PayDelegate instance;

	/**
	 * Static and shared by all calls; -1 means no payment is in flight. It is set when a call
	 * passes the throttle and reset to -1 by any result.
	 */
	private static long lastPayTime = -1;

	private IPay paymentService;

	public PayDelegate() {
	}

	public static PayDelegate getInstance() {
		if (instance == null) {
			instance = new PayDelegate();
		}
		return instance;
	}

	public void pay(final Activity activity, final HXOSPayParams payParams,
			final HXOSPayCallBack payCallBack) {
		// A null activity or missing module returns without calling the callback.
		if (paymentService == null || activity == null) {
			return;
		}
		// 防支付间隔接口调用过快.
		if (lastPayTime != -1
				&& System.currentTimeMillis() - lastPayTime < 2000) {
			QPToastUtil.showToast(
					ResourceUtil.getString(activity.getBaseContext(),
							"evbenia_jhjava_pay_time"), activity);
			if (payCallBack != null) {
				payCallBack.onPayCancel();
			}
			return;
		} else {
			// The time is stamped before validation, so a call with bad parameters still blocks a
			// retry for two seconds.
			lastPayTime = System.currentTimeMillis();
		}
		// 检查参数.
		String checkResult = CheckUtil.checkPayParamsVaild(
				activity.getBaseContext(), payParams);
		if (!TextUtils.isEmpty(checkResult)) {
			QPToastUtil.showToast(checkResult, activity);
			if (payCallBack != null) {
				payCallBack.onPayCancel();
			}
			return;
		}
		
		StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", true);
		
		// Each of the four outcomes clears the flag and the throttle, so a new payment can start
		// right after any result.
		HXOSPayCallBack callBack = new HXOSPayCallBack() {

			@Override
			public void onPaySuccess() {
				StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
				lastPayTime = -1;
				if (payCallBack != null) {
					payCallBack.onPaySuccess();
				}
			}

			@Override
			public void onPayFailed() {
				StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
				lastPayTime = -1;
				if (payCallBack != null) {
					payCallBack.onPayFailed();
				}
			}

			@Override
			public void onPayCancel() {
				StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
				lastPayTime = -1;
				if (payCallBack != null) {
					payCallBack.onPayCancel();
				}
			}

			@Override
			public void onPayChecking() {
				StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
				lastPayTime = -1;
				if (payCallBack != null) {
					payCallBack.onPayChecking();
				}
			}
		};
		if (HXOSApi.getNextChannel().equals("EvbeNia")) {
			paymentService.Pay(activity, payParams, callBack);
		} else {
			// Cancelling through the wrapper also clears the flag set above and resets the
			// throttle.
			callBack.onPayCancel();
		}

	}

	/**
	 * 加载支付组件
	 */
	public void loadPay() {
		paymentService = (IPay) ModuleManager.getInstance().getModule(3);
	}
}
