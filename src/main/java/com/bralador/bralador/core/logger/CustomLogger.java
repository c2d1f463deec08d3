/*
 * Logging contract: implementations print messages at a log level, record user actions and report
 * exceptions. The defaults here keep logging switched off and turn a throwable into stack-trace
 * text.
 */
package com.bralador.bralador.core.logger;

import android.os.Bundle;

import logging.LogLevel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public interface CustomLogger {
    /**
     * Returns false unless an implementation overrides it.
     */
    default boolean canLog() {
        return false;
    }
    void printLog(LogLevel logLevel, String tag, String message, Throwable... throwable);
    void action(String message);
    void sendCustomException(Throwable ex);

    default void setCustomProperties(Bundle properties, String userId) {}

    /**
     * Only the first throwable in the varargs is used, and none or null gives an empty string. The
     * whole cause chain is checked, so an exception caused by an UnknownHostException at any depth
     * also gives an empty string.
     */
    default String getStackTraceString(Throwable... tr) {
        Throwable throwable = tr.length == 0 ? null : tr[0];
        if (throwable == null) {
            return "";
        }

        Throwable cause = throwable;
        while (cause != null) {
            if (cause instanceof UnknownHostException) return ""; // no trace when the host could not be resolved
            cause = cause.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
