/*
 * Builds and shows alert dialogs for an Activity, with button texts and click listeners passed in
 * by the caller.
 */
package com.bralador.bralador.managers.interfaces;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public interface DialogManager
{
	void showDialog(Activity activity, String title, String message,
	                String positiveButtonText, DialogInterface.OnClickListener positiveButtonListener,
	                String negativeButtonText, DialogInterface.OnClickListener negativeButtonListener);

	/**
	 * Same parameters as showDialog, kept separate for the leave-group case.
	 */
	void showLeaveGroupDialog(Activity activity, String title, String message,
	                          String positiveButtonText, DialogInterface.OnClickListener positiveButtonListener,
	                          String negativeButtonText, DialogInterface.OnClickListener negativeButtonListener);

	/**
	 * Returns the dialog instead of showing it, so the caller decides when to show or dismiss it.
	 */
	AlertDialog getNoInternetDialog(Activity activity);
}
