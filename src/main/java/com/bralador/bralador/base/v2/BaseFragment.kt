/*
 * Base for fragments whose layout resource is passed to the constructor, so the Fragment class
 * inflates it without an onCreateView override. It resolves an event sink and a logger from Koin
 * on first use. It keeps the attached host as listener when that host implements
 * StateChangeListener, and logs creation and options-menu changes.
 */
package com.bralador.bralador.base.v2

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import analytics.EventSink
import app.callbacks4.StateChangeListener
import logging.LogFacade
import org.koin.android.ext.android.get

@Deprecated("Deprecated base fragment")
abstract class BaseFragment(@LayoutRes id: Int) : Fragment(id) {
    open val noValue = -1
    var listener: StateChangeListener? = null

    val component: EventSink by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<EventSink>()
    }

    private val logger: LogFacade by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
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

    /** Tells the host whether the list has scrolled away from its top, as the hosts' hiding toolbars follow. */
    fun attachScrollListener(recyclerView: RecyclerView) {
        // The host is read once here, so call this after onAttach. A later change to listener does
        // not reach scroll listeners already added, and each call adds another one.
        val host = listener ?: return
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true whenever the list can still move back up, i.e.
                // it is not at its top.
                host.onStateChanged(list.canScrollVertically(-1))
            }
        })
    }

    @CallSuper
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(hasMenu)
        logger.logMessage("${javaClass.simpleName} Setting has options menu:$hasMenu")
    }
}
