/*
 * Minimal base fragment that lazily resolves an event sink and a logger from Koin. It keeps the
 * attached host as listener only when that host implements StateChangeListener, and logs creation
 * and options-menu changes under the subclass's simple name.
 */
package com.bralador.bralador.base.v3

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import analytics.EventSink
import app.callbacks4.StateChangeListener
import logging.LogFacade
import org.koin.android.ext.android.get

abstract class BaseFragment : Fragment() {
    /**
     * Sentinel for an absent value; open so subclasses may pick another.
     */
    open val noValue = -1
    var listener: StateChangeListener? = null

    val component: EventSink by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<EventSink>()
    }
    /**
     * Public here so subclasses can log through it; resolved on first access.
     */
    val logger: LogFacade by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LogFacade>()
    }


    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StateChangeListener) {
            listener = context
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.debug(javaClass.simpleName, "${javaClass.simpleName} created: savedInstanceState = $savedInstanceState")
        logger.logMessage("Created fragment:${javaClass.simpleName}")
    }

    @CallSuper
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(hasMenu)
        logger.logMessage("${javaClass.simpleName} Setting has options menu:$hasMenu")
    }
}
