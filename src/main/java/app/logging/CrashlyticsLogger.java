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
		FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
		this.crashlytics = instance;
	}

	@Override
	public final void logThrowable(Throwable key) {
		FirebaseCrashlytics e = this.crashlytics;
		// A null throwable throws NullPointerException here instead of being recorded.
		key.getClass();
		e.recordException(key);
	}

	@Override
	public final void logBundle(Bundle key, String prefixLast) {
		// A null user id is sent as "" rather than skipped.
		if (prefixLast == null) {
			prefixLast = "";
		}
		this.crashlytics.setUserId(prefixLast);
		FirebaseCrashlytics ee = crashlytics;
		for (String bundleKeys : key.keySet()) {
			// getString gives null for missing or non-String values, and those are stored as "" so
			// every key gets a value.
			String bundleValue = key.getString(bundleKeys);
			if (bundleValue == null) {
				bundleValue = "";
			}
			ee.setCustomKey(bundleKeys, bundleValue);
		}
	}

	@Override
	public final void logWithLevel(LogLevel key, String prefixLast, String maxLines, Throwable... mill) {
		key.getClass();
		prefixLast.getClass();
		// A null level or tag throws before this check, and messages below WARN or with
		// Crashlytics disabled are dropped.
		if (!ConfigLookup.findCurrent().isCrashlyticsEnabled() ||
			key.androidLogLevel < Log.WARN) return;
		String rel = Thread.currentThread().getName();
		String logKey = key.name();
		// Only the first letter of the level name is kept, so a level named ERROR yields
		// "E/tag/thread: message".
		String factor = logKey.substring(0, 1);
		String ret = factor.toUpperCase(Locale.getDefault());
		String toReturn = System.lineSeparator();
		String cantBeMS = LogSink.stackTraceToString(Arrays.copyOf(mill, mill.length));
		StringBuilder w = new StringBuilder("\n            ").append(ret).append("/").append(prefixLast).append("/");
		w.append(rel).append(": ").append(maxLines).append("\n            ");
		w.append(toReturn);
		w.append("\n            ");
		w.append(cantBeMS);
		w.append("\n            ");
		// trimIndent drops the blank first and last lines and the shared indent added by the
		// padding literals.
		crashlytics.log(StringsKt.trimIndent(w.toString()));
    }

	@Override
	public final void logMessage(String key) {
		key.getClass();
		if (!ConfigLookup.findCurrent().isCrashlyticsEnabled())
			return;
		String ret = Thread.currentThread().getName();
		// The thread name prefixes the text, e.g. "main:message".
		String toReturn = ret + ":" + key;
		crashlytics.log(toReturn);
	}

}
