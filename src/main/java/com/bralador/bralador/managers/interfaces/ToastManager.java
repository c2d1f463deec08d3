package com.bralador.bralador.managers.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

public interface ToastManager
{
	/**
	 * Show toast message if it string format is not null and its length is not equals to 0
	 */
	void showToast(String message);


	/**
	 * Show toast message if it string format is not null and its length is not equals to 0
	 */
	void showToast(int resourceId);


	/**
	 * Show toast message for longer duration than showToast(). Its margin from bottom is set to slightly lift
	 * it up and suggest attention.
	 * Show toast message if it string format is not null and its length is not equals to 0.
	 */
	void showToast(String message, int duration);

	void showErrorSnackBar(@NonNull View bindingRoot, @NonNull String errorMessage);

	void showDebugToast(String message);
}
