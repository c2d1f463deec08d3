package com.bralador.bralador.core.logger

import android.os.Bundle

/** A logger that drops everything, for the tests that hand one to the code they build. */
object QuietLogger : Logger {
    override fun v(tag: String, msg: String, vararg tr: Throwable) {}
    override fun d(tag: String, msg: String, vararg tr: Throwable) {}
    override fun i(tag: String, msg: String, vararg tr: Throwable) {}
    override fun w(tag: String, msg: String, vararg tr: Throwable) {}
    override fun w(tag: String, tr: Throwable?) {}
    override fun e(tag: String, msg: String?, vararg tr: Throwable) {}
    override fun action(message: String) {}
    override fun sendCustomException(message: Throwable) {}
    override fun setCustomProperties(properties: Bundle, userId: String) {}
}
