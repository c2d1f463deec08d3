package com.bralador.bralador.core.logger

import android.os.Bundle

interface Logger {
    fun v(tag: String, msg: String, vararg tr: Throwable)

    fun d(tag: String, msg: String, vararg tr: Throwable)

    fun i(tag: String, msg: String, vararg tr: Throwable)

    fun w(tag: String, msg: String, vararg tr: Throwable)

    /**
     * Overload with no message; the throwable may be null.
     */
    fun w(tag: String, tr: Throwable?)

    fun e(tag: String, msg: String?, vararg tr: Throwable)

    /**
     * Error with only a throwable: tagged with the throwable's class and its message as text.
     */
    fun e(tr: Throwable) = e(tr.javaClass.simpleName, tr.message, tr)

    fun action(message: String)

    /**
     * Reports a throwable to the logging backends without a log level.
     */
    fun sendCustomException(message: Throwable)

    fun setCustomProperties(properties: Bundle, userId: String)
}
