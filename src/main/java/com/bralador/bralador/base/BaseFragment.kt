/*
 * Base for the older screens' fragments. It resolves an event sink and a logger from Koin on first
 * use, picks up the host as a StateChangeListener when attached, and logs lifecycle steps under
 * the subclass's simple name. Event-bus registration follows the view: it is added in onCreateView
 * and removed in onDestroyView, just before subclasses free their resources. The resumed flag
 * follows onResume and onPause.
 */
package com.bralador.bralador.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import analytics.EventSink
import app.callbacks4.StateChangeListener
import app.theme2.BaseActivity
import events.EventBus
import events.EventPoster
import logging.LogFacade
import org.koin.android.ext.android.get
import java.util.concurrent.atomic.AtomicBoolean

@Deprecated("Deprecated base fragment")
abstract class BaseFragment : Fragment(), EventPoster {
    open val noValue = -1
    var listener: StateChangeListener? = null
    /**
     * Set in onCreate and read by the onStart and onStop logs, which the fragment lifecycle runs
     * after it; any read before onCreate throws.
     */
    lateinit var className: String

    /**
     * Requires the host to be a BaseActivity, since the cast fails otherwise; onStop calls this so
     * a loader shown for the screen is hidden once it stops.
     */
    protected open fun notifyHostStopped() {
        if (activity != null) {
            (activity as BaseActivity).hideLoader()
        }
    }

    val component: EventSink by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<EventSink>()
    }

    private val logger: LogFacade by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LogFacade>()
    }

    val safeFragmentManager: FragmentManager?
        get() {
            // Returns null and logs instead of throwing while detached; this check lets the
            // requireActivity call below succeed.
            if (activity == null) {
                logger.logMessage("${javaClass.simpleName} Activity is null")
                return null
            }
            return requireActivity().supportFragmentManager
        }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves listener unchanged, so subclasses
        // must handle null.
        if (context is StateChangeListener) {
            listener = context
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        className = javaClass.simpleName
        logger.debug(TAG, "$className created: savedInstanceState = $savedInstanceState")
        logger.logMessage("Created fragment:$className")
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        EventBus.getInstance().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @CallSuper
    override fun onDestroyView() {
        EventBus.getInstance().unregister(this)
        // Unregistering first means no bus event reaches the fragment while subclasses release
        // resources, and calling this before super keeps the view alive while they do.
        releaseResources()
        super.onDestroyView()
    }

    val resumed = AtomicBoolean(false)

    override fun onResume() {
        super.onResume()
        resumed.set(true)
    }

    override fun onPause() {
        // Cleared before super, so the flag is never true while pausing is in progress.
        resumed.set(false)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        logger.debug(TAG, "$className onStart")
        logger.logMessage("${className}onStart")
    }

    override fun onStop() {
        super.onStop()
        notifyHostStopped()
        logger.debug(TAG, "$className onStop")
        logger.logMessage("$className onStop")
    }

    @CallSuper
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(hasMenu)
        logger.logMessage("${javaClass.simpleName} Setting has options menu:$hasMenu")
    }

    protected abstract fun releaseResources()

    companion object {
        private const val TAG = "BaseFragment"
    }
}
