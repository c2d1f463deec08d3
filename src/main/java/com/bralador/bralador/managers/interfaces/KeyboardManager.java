/*
 * Shows, hides and forces the soft keyboard for a given view or context, and reports whether it is
 * currently shown.
 */
package com.bralador.bralador.managers.interfaces;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public interface KeyboardManager
{
	boolean isKeyboardShown();

	void showSoftKeyboard(@NonNull final View view);

	void showSoftKeyboardNoDelay(@NonNull View ediText);

	@SuppressLint("AccessibilityFocus")
	void forceShowKeyboard(@NonNull Context context);

	void hideSoftKeyboard(@NonNull final View view);
}
