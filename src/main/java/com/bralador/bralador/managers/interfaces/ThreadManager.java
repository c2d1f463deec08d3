/*
 * Runs work on the background or UI thread, picked by Priority, now or after a delay.
 */
package com.bralador.bralador.managers.interfaces;

import android.content.Context;

public interface ThreadManager
{
	void post(Priority priority, Runnable runnable);

	void postDelayed(Priority priority, long delayMillis, Runnable runnable);

	Context getApplicationContext();

	/**
	 * Chooses which thread a posted Runnable runs on.
	 */
	enum Priority
	{
		BACKGROUND,
		UI
	}
}
