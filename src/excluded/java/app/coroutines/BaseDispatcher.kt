/*
 * Each constructor fixes kind and what extra and payload hold: kind 0 keeps a DataSourceHolder
 * with an InvalidationFlag, 1 a j.c0_2 delegate, 2 a list of count new Elements, 3 a Context, 4 a
 * reusable two-int array, and 5 a name with an empty map. The concrete methods cast extra or
 * payload to the type their kind stores, so calling one on another kind throws ClassCastException.
 * For kind 1, setup and cleanup pair up: extra holds the registered DispatcherReceiver, or null
 * when none is registered.
 */
package app.coroutines

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import app.elements.Element
import app.elements.ElementVisitor
import app.receivers.DispatcherReceiver
import java.io.File

/**
 * Shared base for several behaviours; [kind] tells which one an instance has and how
 * [extra] and [payload] are used.
 */
abstract class BaseDispatcher : ua.t_2 {
    var kind: Int = 0
    var payload: Any? = null
    var extra: Any? = null

    constructor(count: Int) {
        this.kind = 2
        val elements = ArrayList<Element>()
        this.payload = elements
        for (index in 0 until count) {
            elements.add(Element())
        }
    }

    constructor(context: Context) {
        this.kind = 3
        this.extra = context
    }

    constructor(name: String) : this(5, name, emptyMap<Any?, Any?>())

    constructor(kind: Int, extra: Any?, payload: Any?) {
        this.kind = kind
        this.extra = extra
        this.payload = payload
    }

    constructor() {
        this.kind = 4
        this.payload = IntArray(2)
    }

    constructor(source: DataSourceHolder) {
        this.kind = 0
        this.extra = source
        this.payload = InvalidationFlag(CallbackRunner(0), InvalidationCheck(this, 0))
    }

    constructor(delegate: j.c0_2) {
        this.kind = 1
        this.payload = delegate
    }

    abstract fun onChange()

    /**
     * Setting extra back to null keeps a second cleanup from unregistering again and lets setup
     * create a fresh receiver.
     */
    fun cleanup() {
        val receiver = extra as DispatcherReceiver?
        if (receiver != null) {
            try {
                (payload as j.c0_2).w.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered.
            }
            extra = null
        }
    }

    abstract fun createIntentFilter(): IntentFilter
    abstract fun following(offset: Int): IntArray
    abstract fun getApplyableNightMode(): Int
    abstract fun getRefreshKey(state: Any?): Any?

    open fun getMenuItemWrapper(item: MenuItem?): MenuItem? {
        if (item is d4.a_2) {
            if (payload == null) {
                payload = u.o0_2(0)
            }
            var menuItem: MenuItem? = (payload as u.o0_2).get(item) as MenuItem?
            if (menuItem == null) {
                menuItem = m.t_2(extra as Context, item)
                (payload as u.o0_2).put(item, menuItem)
            }
            return menuItem
        }
        return item
    }

    /**
     * The same array is filled and returned on each call, so a caller must copy it before the next
     * call. For example, getRange(3, 7) gives [3, 7], while getRange(5, 5) or a negative bound
     * gives null.
     */
    open fun getRange(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            val segment = payload as IntArray
            segment[0] = start
            segment[1] = end
            return segment
        }
        return null
    }

    fun getText(): String {
        return extra as String
    }

    abstract fun start()

    fun isInvalid(): Boolean {
        return (payload as InvalidationFlag).invalid
    }

    abstract fun load(request: LoadRequest, callback: LoadCallback): Any?
    abstract fun stop()
    abstract fun preceding(offset: Int): IntArray
    abstract fun accept(visitor: ElementVisitor)
    abstract fun pause()

    /**
     * Any previous receiver is unregistered first. A filter with no actions leaves nothing
     * registered, and an existing receiver is reused.
     */
    fun setup() {
        cleanup()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }
        if (extra == null) {
            extra = DispatcherReceiver(this, 3)
        }
        (payload as j.c0_2).w.registerReceiver(extra as DispatcherReceiver, filter)
    }

    abstract fun resume()
    abstract fun reset()

    /**
     * Needs extra to be a Context and payload a Class, which only the three-argument constructor
     * sets.
     */
    override fun c(factory: ua.y_2): ua.s_2 {
        val dataClass = payload as Class<*>
        return va.d_2(extra as Context, factory.b(File::class.java, dataClass), factory.b(Uri::class.java, dataClass), dataClass)
    }

    override fun toString(): String {
        // For example, BaseDispatcher("login") prints AnalyticsEventType(name='login',
        // parameters={}).
        return if (this.kind != 5) {
            super.toString()
        } else "AnalyticsEventType(name='" + (this.extra as String) + "', parameters=" + (this.payload as Map<*, *>) + ")"
    }

}
