/*
 * Builds a two-button alert dialog through a static factory; the private constructor makes that
 * the only way in.
 */
package com.belmedor.areabusassistant.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 通用提示对话框
 */
public class BaseDialog extends AlertDialog {

	private BaseDialog(Context context){
		super(context);
	}

	public static BaseDialog getDialog(Context context, String title, String message,
			String ok, DialogInterface.OnClickListener okListener,
			String cancel, DialogInterface.OnClickListener cancelListener){
		BaseDialog dialog=new BaseDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setButton(BUTTON_POSITIVE, ok, okListener);
		dialog.setButton(BUTTON_NEGATIVE, cancel, cancelListener);
		// Returned without being shown; the caller must call show().
		return dialog;
	}
}
