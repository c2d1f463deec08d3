package com.bralador.bralador.databinding

import events.NoOpLogger
import logging.LogFacade
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Views that resolve their own dependencies when inflated (the span text views' logger) find them
 * in the one container, as they do once the app has started it.
 */
object ViewDependencies {
    private var started = false

    @JvmStatic
    fun start() {
        if (GlobalContext.getOrNull() == null) {
            startKoin { modules(module { single<LogFacade> { NoOpLogger() } }) }
            started = true
        }
    }

    /** Stops the container only if [start] started it, so later tests can start their own. */
    @JvmStatic
    fun stop() {
        if (started) {
            stopKoin()
            started = false
        }
    }
}
