/*
 * Forwards logs, exceptions and user context to Firebase Crashlytics. Exceptions and user
 * properties are sent with no config check. Levelled and plain messages are sent only while the
 * current config enables Crashlytics, and levelled ones only at warning level or above.
 */
package app.logging;

import android.os.Bundle;
import android.util.Log;


import app.config.ConfigLookup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.StringsKt;

import logging.LogLevel;
import logging.LogSink;

public final class CrashlyticsLogger implements LogSink {
	public final FirebaseCrashlytics crashlytics;

	public CrashlyticsLogger() {
		// The shared Crashlytics instance is fetched once, so Firebase must be initialised before
		// this logger is built.
		FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
		this.crashlytics = instance;
	}

	@Override
	public final void logThrowable(Throwable throwable) {
		FirebaseCrashlytics crashlytics = this.crashlytics;
		// A null throwable fails here with NullPointerException before anything is recorded.
		throwable.getClass();
		crashlytics.recordException(throwable);
	}

	@Override
	public final void logBundle(Bundle properties, String userId) {
		// A null user id is sent as an empty string. Properties that are missing or not strings
		// are likewise sent as empty custom keys.
		if (userId == null) {
			userId = "";
		}
		this.crashlytics.setUserId(userId);
		FirebaseCrashlytics instance = crashlytics;
		for (String key : properties.keySet()) {
			String value = properties.getString(key);
			if (value == null) {
				value = "";
			}
			instance.setCustomKey(key, value);
		}
	}

	@Override
	public final void logWithLevel(LogLevel level, String tag, String message, Throwable... throwables) {
		level.getClass();
		tag.getClass();
		// Android priorities run from VERBOSE (2) to ASSERT (7), so the comparison with WARN (5)
		// drops verbose, debug and info entries.
		if (!ConfigLookup.findCurrent().isCrashlyticsEnabled() ||
			level.androidLogLevel < Log.WARN) return;
		String threadName = Thread.currentThread().getName();
		String levelName = level.name();
		String initial = levelName.substring(0, 1);
		String levelLetter = initial.toUpperCase(Locale.getDefault());
		String lineSeparator = System.lineSeparator();
		String stackTrace = LogSink.stackTraceToString(Arrays.copyOf(throwables, throwables.length));
		// Example: level ERROR, tag Chat, thread main gives "E/Chat/main: message" followed by the
		// traces. trimIndent then strips the shared leading spaces and the blank first and last
		// lines.
		StringBuilder text = new StringBuilder("\n            ").append(levelLetter).append("/").append(tag).append("/");
		text.append(threadName).append(": ").append(message).append("\n            ");
		text.append(lineSeparator);
		text.append("\n            ");
		text.append(stackTrace);
		text.append("\n            ");
		crashlytics.log(StringsKt.trimIndent(text.toString()));
    }

	@Override
	public final void logMessage(String message) {
		message.getClass();
		if (!ConfigLookup.findCurrent().isCrashlyticsEnabled())
			return;
		String threadName = Thread.currentThread().getName();
		// Plain messages carry only the thread name and a colon as prefix, with no level or tag.
		String text = threadName + ":" + message;
		crashlytics.log(text);
	}

}
