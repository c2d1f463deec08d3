/*
 * Writes log output to Android logcat. Levelled and plain messages appear only while the current
 * API config enables debug display, but throwables are logged at error level regardless.
 */
package app.logging;

import android.util.Log;

import app.config.ApiEnvironment;

import logging.LogLevel;
import logging.LogSink;

public final class ConsoleLogger implements LogSink {

	@Override
	public final void logWithLevel(LogLevel level, String tag, String message, Throwable... errors) {
		if (!ApiEnvironment.currentConfig().getDisplayDebugBug()) return;
		// One logcat entry holds the message, a newline and the traces of the passed errors, at
		// the level's Android priority.
		Log.println(level.androidLogLevel, tag, message + "\n" + LogSink.stackTraceToString(errors));
	}

	@Override
	public final void logThrowable(Throwable throwable) {
		Log.e("Custom Exception", throwable.getLocalizedMessage(), throwable);
	}

	@Override
	public final void logMessage(String message) {
		if (!ApiEnvironment.currentConfig().getDisplayDebugBug()) return;
		Log.println(Log.VERBOSE, "ACTION", message);
	}

}
