/*
 * Base for coordinators: resolves a logger and the foreground manager lazily through Koin, and
 * exposes whichever activity that manager reports.
 */
package com.bralador.bralador.coordinators

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.foreground.ForegroundManager
import org.koin.java.KoinJavaComponent

open class BaseCoordinator(val application: Application) {

    private val logger: Logger by KoinJavaComponent.inject(Logger::class.java)
    private val foregroundManager: ForegroundManager by KoinJavaComponent.inject(ForegroundManager::class.java)

    /**
     * Uses the runtime class name, so each subclass logs under its own name.
     */
    private val logTag = javaClass.simpleName

    /**
     * Read again on every access, so it follows activity changes.
     */
    protected val curActivity: FragmentActivity
        get() = foregroundManager.currentActivity

    open fun clear() {
        logger.d(logTag, "call clear()")
    }

}
