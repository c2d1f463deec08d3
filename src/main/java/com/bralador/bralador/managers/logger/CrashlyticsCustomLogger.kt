/*
 * Forwards app log lines, thread-tagged breadcrumbs, exceptions and user properties to Firebase
 * Crashlytics. printLog and action first check canLog, which reads the Crashlytics flag from the
 * current AppConfig on every call. sendCustomException and setCustomProperties do not check it.
 */
package com.bralador.bralador.managers.logger

import android.os.Bundle
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bralador.bralador.config.AppConfig
import com.bralador.bralador.core.logger.CustomLogger
import logging.LogLevel
import java.util.Locale

class CrashlyticsCustomLogger : CustomLogger {

    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun printLog(logLevel: LogLevel, tag: String, message: String?, vararg t: Throwable) {
        if (canLog()) {
            val currentThreadName = Thread.currentThread().name
            // Only levels whose Android priority is WARN or higher are sent. The line starts with
            // the upper-cased first letter of the level name, so a level named "warn" on thread
            // "main" with tag "Net" gives "W/Net/main: message", followed by the stack traces of
            // any throwables.
            if (logLevel.androidLogLevel >= Log.WARN) {
                crashlytics.log(
                    """
                ${logLevel.name.substring(0, 1).uppercase(Locale.getDefault())}/$tag/$currentThreadName: $message
                ${System.lineSeparator()}
                ${getStackTraceString(*t)}
            """.trimIndent()
                )
            }
        }
    }

    override fun action(message: String) {
        if (!canLog()) {
            return
        }
        val currentThreadName = Thread.currentThread().name
        crashlytics.log("$currentThreadName:$message")
    }

    override fun sendCustomException(message: Throwable) {
        crashlytics.recordException(message)
    }

    override fun canLog(): Boolean {
        return AppConfig.currentConfig().isCrashlyticsEnabled
    }

    /**
     * A null userId is sent as an empty string. Each bundle key is read with getString, so a
     * missing or non-string value is stored as an empty custom key.
     */
    override fun setCustomProperties(properties: Bundle?, userId: String?) {
        crashlytics.setUserId(userId ?: "")
        if (properties == null) {
            return
        }
        for (key in properties.keySet()) {
            crashlytics.setCustomKey(key, properties.getString(key) ?: "")
        }
    }
}
