/*
 * Sends the app's log calls to Android's Log, printing only while the current config's
 * debug-display flag is on. Custom exceptions are the exception: they are always logged at error
 * level, whatever that flag says.
 */
package com.bralador.bralador.managers.logger;

import android.util.Log;

import com.bralador.bralador.config.AppConfig;
import com.bralador.bralador.core.logger.CustomLogger;
import logging.LogLevel;

public class ApplicationCustomLogger implements CustomLogger {
    @Override
    public void printLog(LogLevel logLevel, String tag, String message, Throwable... t) {
        if (!canLog()) return;

        Log.println(logLevel.androidLogLevel, tag, message + "\n" + getStackTraceString(t));
    }

    @Override
    public void action(String message) {
        if (!canLog()) return;
        Log.println(Log.VERBOSE,"ACTION", message);
    }

    @Override
    public void sendCustomException(Throwable throwable) {
        Log.e("Custom Exception",throwable.getLocalizedMessage(),throwable);
    }


    @Override
    public boolean canLog() {
        return AppConfig.currentConfig().getDisplayDebugBug();
    }
}
