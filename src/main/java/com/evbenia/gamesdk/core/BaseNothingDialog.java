/*
 * Base for SDK dialogs that have no title bar and a transparent window background, and that cannot
 * be dismissed by back or an outside touch. When shown, they dim what is behind them by half and
 * keep the soft keyboard available; subclasses supply the content.
 */
package com.evbenia.gamesdk.core;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

@SuppressLint("NewApi")
public abstract class BaseNothingDialog extends AlertDialog {

	protected Context mContext;

	/**
	 * An application context is refused with IllegalArgumentException, because a dialog window
	 * needs a context that can hold a window token.
	 */
	public BaseNothingDialog(Context context) {
		super(context);
		if(context.getClass().equals("Application") || context.equals(context.getApplicationContext())){
			throw new IllegalArgumentException("BaseNothingDialog of Context can't be ApplicationContext!!!");
		}
		this.mContext = context;
		// This must run before any content is set, since window features are fixed once the decor
		// view exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void show() {
		super.show();
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.alpha = 1;
		layoutParams.dimAmount = 0.50f;
		getWindow().setAttributes(layoutParams);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Clearing these flags lets views inside the dialog take focus and bring up the soft
		// keyboard, which the next call then asks to show.
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

}
