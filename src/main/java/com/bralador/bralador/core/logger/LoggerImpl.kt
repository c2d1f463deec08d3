/*
 * Fans each logging call out to a set of custom loggers: an application logger created here and
 * the injected Crashlytics logger. Level methods map to a LogLevel and funnel through printLog,
 * which forwards to every registered logger. Action, exception and property calls are forwarded
 * the same way. The constructor also hands this instance to the EventBus singleton, and
 * connectivity callbacks become debug lines.
 */
package com.bralador.bralador.core.logger

import android.os.Bundle
import logging.LogLevel
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.events.OnConnectivityStatusChangeListener
import com.bralador.bralador.managers.logger.ApplicationCustomLogger
import com.bralador.bralador.managers.logger.CrashlyticsCustomLogger

class LoggerImpl(crashlyticsCustomLogger: CrashlyticsCustomLogger) : Logger, CustomLogger,
        OnConnectivityStatusChangeListener {

    /**
     * A HashSet, so a logger added twice is kept once, and the order in which loggers receive a
     * call is not defined.
     */
    private val customLoggers = HashSet<CustomLogger>()

    init {
        registerCustomLogger(ApplicationCustomLogger())
        registerCustomLogger(crashlyticsCustomLogger)
        // Runs after both registrations, so the set is already full when the EventBus singleton
        // gets this instance.
        EventBus.getInstance().setLogger(this)
    }

    private fun registerCustomLogger(logger: CustomLogger) {
        customLoggers.add(logger)
    }

    private fun unregisterCustomLogger(logger: CustomLogger) {
        customLoggers.remove(logger)
    }

    override fun v(tag: String, msg: String, vararg tr: Throwable) {
        printLog(LogLevel.VERBOSE, tag, msg, *tr)
    }

    override fun d(tag: String, msg: String, vararg tr: Throwable) {
        printLog(LogLevel.DEBUG, tag, msg, *tr)
    }

    override fun i(tag: String, msg: String, vararg tr: Throwable) {
        printLog(LogLevel.INFO, tag, msg, *tr)
    }

    override fun w(tag: String, msg: String, vararg tr: Throwable) {
        printLog(LogLevel.WARN, tag, msg, *tr)
    }

    override fun w(tag: String, tr: Throwable?) {
        // The single nullable throwable travels as the only vararg element, with no message.
        printLog(LogLevel.WARN, tag, null, tr)
    }

    override fun e(tag: String, msg: String?, vararg tr: Throwable) {
        printLog(LogLevel.ERROR, tag, msg, *tr)
    }

    override fun action(message: String) {
        for (logger in customLoggers) {
            logger.action(message)
        }
    }

    override fun sendCustomException(message: Throwable) {
        for (logger in customLoggers) {
            // Each logger first gets the throwable's message as an action, which may be null, and
            // then the throwable itself.
            logger.action(message.message)
            logger.sendCustomException(message)
        }
    }

    override fun setCustomProperties(properties: Bundle, userId: String) {
        for (logger in customLoggers) {
            logger.setCustomProperties(properties, userId)
        }
    }

    override fun printLog(logLevel: LogLevel, tag: String, message: String?, vararg t: Throwable?) {
        for (logger in customLoggers) {
            logger.printLog(logLevel, tag, message, *t)
        }
    }

    override fun onConnected() {
        printLog(LogLevel.DEBUG, "CONNECTIVITY", "------->CONNECTED TO THE INTERNET<-------")
    }

    override fun onDisconnected() {
        printLog(LogLevel.DEBUG, "CONNECTIVITY", "------->DISCONNECTED FROM THE INTERNET<-------")
    }
}
