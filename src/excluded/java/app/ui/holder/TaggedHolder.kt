/*
 * Bundles many small, unrelated helpers into one class. The integer kind, fixed by the chosen
 * constructor, decides what the two untyped slots first and second hold and which methods make
 * sense. The helpers include a grouped linked map that keeps a list of values per recyclable key
 * in a circular list around a sentinel head, a string accumulator that holds one String until a
 * second piece forces a pooled StringBuilder, and a per-thread soft-referenced object pool. They
 * also include time-indexed lookups over sorted lists and network callbacks that turn transport
 * outcomes into adapter calls. Most methods cast the slots to the types their own constructor
 * stored, so a method called on a holder of another kind fails with ClassCastException.
 */
package app.ui.holder

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsAnimation
import auth.token.TokenRefreshInterceptor
import call.CallAdapter
import call.CallExecutorWrapper
import call.CallFactory
import call.CallRecord
import call.CallRecordBase
import call.FatalErrors
import call.ResultSink
import check.Checkable
import checks.ArgumentChecks
import chat.ChatSink
import collection.ArrayMapLike
import collection.PagingBuffer
import collection.StateHolder
import com.google.android.gms.tasks.OnFailureListener
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.splash.SplashScreenActivity
import coroutine.PendingContinuation
import event.EventEnqueuer
import extension.ExtensionLoader
import extractor.ExtractorResult
import app.util2.CountryFlags
import graphics.Bound
import inject.ValueProvider
import input.ContinuationUnit
import input.UnitIds
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.SoftReference
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Supplier
import match.Matcher
import net.CallWrapper
import observe.ObserverSlot
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import pool.LinkedBuffer
import pool.Recyclable
import record.EventRecord
import ref.ErrorSink
import splash.PreDrawListener
import splash.SplashHandle
import state.Applicable
import state.ErrorWrapper
import state.FragmentPresenter
import state.PagingSource
import state.ResultSource
import store.EventDatabase
import store.EventQueryConfig
import store.StepHolder
import strings.PoolSupplier
import strings.StringPool
import task.MultiTaskHandler
import app.threading2.ThreadMode
import timeline.IndexedSource
import chronology.SupportedTypeProvider
import util.ArrayChecks
import util.Results

class TaggedHolder : Applicable, Checkable,
    CallAdapter, FragmentPresenter, OnFailureListener, IndexedSource, Matcher, CallFactory, Callback {

    /**
     * Set once by the constructor and read only by toString to choose a format; every other method
     * relies on the caller using the matching kind.
     */
    val kind: Int
    /**
     * Untyped slot whose content depends on the constructor, for example the sentinel head of the
     * grouped map, the single accumulated String, or the thread-local pool.
     */
    var first: Any? = null
    /**
     * Second untyped slot, paired with first; for instance the key-to-entry map, the pooled
     * StringBuilder, the fallback Supplier, or the list of times.
     */
    var second: Any? = null

    /**
     * Kind 21 gets two fresh Rects and kind 29 a sentinel LinkedBuffer plus the key map used by
     * putValue, moveToFront and removeLast; any other kind gets an ErrorSink over a 16-slot
     * reference array and a ReferenceQueue.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            21 -> {
                first = Rect()
                second = Rect()
            }
            29 -> {
                first = LinkedBuffer(null)
                second = HashMap<Any?, Any?>()
            }
            else -> {
                first = ErrorSink(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
        }
    }

    /**
     * Leaves both slots null.
     */
    constructor(i: Int, flag: Boolean) {
        kind = i
    }

    /**
     * Only the value and the view are kept; the owner argument is not stored.
     */
    constructor(owner: Any?, value: Any?, view: View?, i: Int) {
        kind = i
        first = value
        second = view
    }

    /**
     * Kind 11 pool: first holds the per-thread soft reference used by obtain and recycle, and
     * second is the Supplier that obtain falls back to when the pool is empty.
     */
    constructor(supplier: Supplier<*>?) {
        kind = 11
        second = supplier
        first = ThreadLocal.withInitial(PoolSupplier(0))
    }

    /**
     * Kind 6: first holds the provider array that removeAt copies from.
     */
    constructor(providers: Array<SupportedTypeProvider?>?) {
        kind = 6
        first = providers
        second = arrayOfNulls<ListRow>(16)
    }

    /**
     * Note the argument order, second before first, which is the reverse of the three-argument
     * constructor below.
     */
    constructor(i: Int, secondValue: Any?, firstValue: Any?, flag: Boolean) {
        kind = i
        second = secondValue
        first = firstValue
    }

    constructor(i: Int, firstValue: Any?, secondValue: Any?) {
        kind = i
        first = firstValue
        second = secondValue
    }

    constructor(sink: ChatSink?) {
        kind = 22
        first = ConcurrentHashMap<Any?, Any?>()
        second = sink
    }

    /**
     * Kind 4 splash helper; bindSplashView later replaces second with the splash handle.
     */
    constructor(activity: SplashScreenActivity?) {
        kind = 4
        first = activity
        second = com.google.gson.internal.c_2(24)
    }

    /**
     * Kind 28: the AtomicBoolean starts false and is set by createExtractor once the extension
     * class cannot be found, which disables later lookups.
     */
    constructor(loader: ExtensionLoader?) {
        kind = 28
        first = loader
        second = AtomicBoolean(false)
    }

    /**
     * Kind 10: stores both insets animation bounds as Bound values, printed by toString.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 10
        first = Bound.of(bounds.lowerBound)
        second = Bound.of(bounds.upperBound)
    }

    /**
     * Kind 3: the ArrayMapLike is the per-key counter cleared and refilled by each prune call.
     */
    constructor(enqueuer: EventEnqueuer?) {
        kind = 3
        first = enqueuer
        val empty = StateHolder.EMPTY
        second = ArrayMapLike()
    }


    /**
     * Ends the string accumulator. A builder of at most 8192 characters is emptied and handed back
     * to the pool, while a larger one is only dropped, so the pool never keeps big buffers. Both
     * slots end up null.
     */
    fun reset() {
        val builder = second as StringBuilder?
        if (builder != null) {
            val entries = StringPool.entries
            if (builder.length <= 8192) {
                builder.delete(0, builder.length)
                StringPool.pool.recycle(builder)
            }
            second = null
        }
        first = null
    }

    /**
     * Stores the record under the key the ChatSink derives from it; a later record with an equal
     * key replaces the earlier one.
     */
    fun register(e: EventRecord) {
        (first as ConcurrentHashMap<Any?, Any?>).put((second as ChatSink).keyOf(e), e)
    }

    override fun check(): Boolean = true

    /**
     * Finds or creates the entry for key, relinks it directly after the sentinel head so that
     * removeLast, which scans from the tail, reaches it last, and pops its most recent value. When
     * the key is already mapped, the stored entry keeps its original key and the passed duplicate
     * is recycled. Returns null when the entry has no values.
     */
    fun moveToFront(key: Recyclable): Any? {
        val entries = second as HashMap<Recyclable, LinkedBuffer>
        var entry = entries[key]
        if (entry == null) {
            entry = LinkedBuffer(key)
            entries[key] = entry
        } else {
            key.recycle()
        }

        // Unlinks the entry from its current place before inserting it after the head, keeping the
        // circular list consistent.
        val prev = entry.prev!!
        prev.next = entry.next
        entry.next!!.prev = prev
        entry.prev = first as LinkedBuffer
        entry.next = entry.prev!!.next
        entry.next!!.prev = entry
        entry.prev!!.next = entry

        val values = entry.values
        val size: Int = if (values != null) values.size else 0
        if (size > 0) {
            return entry.values!!.removeAt(size - 1)
        }
        return null
    }

    /**
     * Without an executor the call is returned unchanged; otherwise it is wrapped so that it runs
     * through that executor.
     */
    override fun adapt(call: CallRecordBase): Any {
        val executor = second as Executor?
        if (executor == null) {
            return call
        } else {
            return CallExecutorWrapper(executor, call)
        }
    }

    /**
     * Keeps at most seven elements per key. Walking the buffer from its head, each element's key
     * count is raised until it reaches 7, and every later element with that key is removed. For
     * example, the eighth and ninth elements keyed K are removed while the first seven stay.
     */
    override fun prune(source: PagingSource) {
        val counts = second as ArrayMapLike
        counts.clear()

        val buffer = source.buffer as PagingBuffer
        val elements = buffer.elements
        val links = buffer.links
        var index = buffer.head
        // Int.MAX_VALUE ends the chain; the 31-bit mask applied to the link can produce it.
        while (index != Int.MAX_VALUE) {
            // The next index is read before any removal, so taking the current element out of the
            // source does not break the walk.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (first as EventEnqueuer).keyOf(element)
            val found = counts.findIndex(key)
            val count: Int = if (found >= 0) counts.values[found] else 0
            if (count == 7) {
                source.remove(element)
            } else {
                counts.set(count + 1, key)
            }

            index = next
        }
    }

    /**
     * Turns a pending builder into a String cached in first and releases the builder to the pool,
     * so repeated calls return the cached text without rebuilding. Returns "" when nothing was
     * appended.
     */
    fun buildString(): String {
        val builder = second as StringBuilder?
        if (builder != null) {
            first = builder.toString()
            val current: StringBuilder = second as StringBuilder
            StringPool.release(current)
            second = null
            return first as String
        } else {
            val text = first as String?
            if (text != null) {
                return text
            }
            return ""
        }
    }

    /**
     * True once anything non-null was appended, either still as a single String or already in a
     * builder.
     */
    fun hasContent(): Boolean {
        return (second as StringBuilder?) != null || (first as String?) != null
    }

    /**
     * One piece stays a plain String. A second piece moves that String into a pooled builder and
     * clears first. For example, appendChar('a') sets first to "a", and appendChar('b') then gives
     * a builder holding "ab".
     */
    fun appendChar(ch: Char) {
        val current = second as StringBuilder?
        if (current != null) {
            current.append(ch)
            return
        }

        if (first as String? != null) {
            val builder = StringPool.obtain()
            second = builder
            builder.append(first as String)
            first = null
            (second as StringBuilder).append(ch)
        } else {
            first = ch.toString()
        }
    }

    /**
     * Same rule as appendChar for text. A null text with nothing stored leaves first null, so
     * hasContent stays false.
     */
    fun append2(text: String?) {
        val current = second as StringBuilder?
        if (current != null) {
            current.append(text)
            return
        }

        if ((first as String?) != null) {
            val builder = StringPool.obtain()
            second = builder
            builder.append(first as String)
            first = null
            (second as StringBuilder).append(text)
        } else {
            first = text
        }
    }

    /**
     * Returns item to this thread's pool. If the soft reference was cleared, a fresh deque is
     * installed first. At most 12 items are kept, and the thirteenth is simply not stored.
     */
    fun recycle(item: Any?) {
        val local = first as ThreadLocal<SoftReference<ArrayDeque<Any?>>>
        var deque = local.get()!!.get()
        if (deque == null) {
            deque = ArrayDeque()
            local.set(SoftReference(deque))
        }

        if (deque.size < 12) {
            deque.push(item)
        }
    }

    /**
     * Linear search for the first unit whose id matches l by UnitIds.equal. Returns that unit's
     * flag, or false when no unit matches or the list is empty.
     */
    fun hasFlag(l: Long): Boolean {
        val items = (second as ListRow).items as List<*>
        val size = items.size

        var i = 0
        var item: Any?
        while (true) {
            if (i >= size) {
                item = null
                break
            }
            item = items[i]
            if (UnitIds.equal((item as ContinuationUnit).id, l)) {
                break
            }
            i++
        }

        val unit = item as ContinuationUnit?
        if (unit != null) {
            return unit.flagged
        }
        return false
    }

    /**
     * Delegates to the ResultSource in first, passing whatever second holds.
     */
    override fun apply(): ErrorWrapper {
        return (first as ResultSource).resolve(second)
    }

    /**
     * Rejects indices outside 0 until size through ArrayChecks before reading the sorted time
     * list.
     */
    override fun timeAt(i: Int): Long {
        val times = second as ArrayList<Long>
        ArrayChecks.checkArgument(i >= 0)
        ArrayChecks.checkArgument(i < times.size)
        return times[i]
    }

    /**
     * A search result of -1 yields the shared empty list; any other index selects the matching
     * list from the parallel list in first.
     */
    override fun itemsAt(l: Long): List<*> {
        val index = Results.search(second as ArrayList<*>, l, false)
        if (index == -1) {
            return Collections.EMPTY_LIST
        } else {
            return (first as ArrayList<*>).get(index) as List<*>
        }
    }

    /**
     * Two items count as equivalent when the enqueuer maps them to equal keys, regardless of their
     * other fields.
     */
    override fun areEquivalent(left: Any?, right: Any?): Boolean {
        val enqueuer = first as EventEnqueuer
        if (enqueuer.keyOf(left) == enqueuer.keyOf(right)) return true
        else return false
    }

    override fun accepts(handler: MultiTaskHandler): Boolean {
        return true
    }

    override fun cancel() {}

    override fun responseType(): Type {
        return first as Type
    }

    /**
     * Returns the index of the first time strictly greater than l, or -1 when none is. With times
     * [10, 20, 20, 30]: l = 25 gives the insertion point 3; l = 20 is found and then moved past
     * both 20s to 3; l = 30 moves to 4, which equals size, so the result is -1.
     */
    override fun indexOfFrom(l: Long): Int {
        val times = second as ArrayList<Long>
        val boxed: Long = l
        val level = Results.level
        var binarySearch = Collections.binarySearch(times, boxed)
        if (binarySearch < 0) {
            binarySearch = binarySearch.inv()
        } else {
            val size = times.size
            while (++binarySearch < size && (times.get(binarySearch).compareTo(boxed) == 0)) {
                // increase until element not equal
            }
        }

        if (binarySearch < times.size) {
            return binarySearch
        } else {
            return -1
        }
    }

    /**
     * Counterpart of recycle: pops a pooled item for this thread, or creates one from the Supplier
     * when the deque is empty or its soft reference was cleared.
     */
    fun obtain(): Any? {
        val local = first as ThreadLocal<SoftReference<ArrayDeque<Any?>>>
        var deque = local.get()!!.get()
        if (deque == null) {
            deque = ArrayDeque()
            local.set(SoftReference(deque))
        }

        if (!deque.isEmpty()) {
            return deque.pop()
        } else {
            return (second as Supplier<*>).get()
        }
    }

    /**
     * Number of entries in the time list held in second.
     */
    override fun count(): Int {
        return (second as ArrayList<*>).size
    }

    /**
     * Each call builds a new EventDatabase from a fresh StepHolder taken from the first provider,
     * the second provider, two new observer slots and the default query config.
     */
    override fun get(): Any {
        val slotOne = ObserverSlot(1)
        val slotZero = ObserverSlot(0)
        val value = (first as ValueProvider).get()
        val provider = second as ValueProvider
        val holder = value as StepHolder
        val config = EventQueryConfig.DEFAULT
        return EventDatabase(slotOne, slotZero, config, holder, provider)
    }

    /**
     * Logs the finished request, then posts a task carrying the callback, call and error to the
     * dispatcher in UI mode, so the callback is not run on the calling thread.
     */
    override fun onError(call: CallRecord, e: Throwable) {
        val wrapper = second as CallWrapper
        val logger = wrapper.logger
        logger.log("a", "\n*\nfinish \n\t\tcall:" + call.request().toString())

        val callback = (first as CallAdapter)
        val task = androidx.fragment.app.d_2(callback, call, e, 14)
        wrapper.dispatcher.post(ThreadMode.UI, task)
    }

    /**
     * Same logging and UI-thread posting as onError, but the task carries the parsed response.
     */
    override fun onResult(call: CallRecord, response: ResultSink) {
        val wrapper = second as CallWrapper
        val logger = wrapper.logger
        logger.log("a", "\n*\nfinish \n\t\tcall:" + call.request().toString())

        val callback = first as CallAdapter
        val task = androidx.fragment.app.d_2(callback, call, response, 13)
        wrapper.dispatcher.post(ThreadMode.UI, task)
    }

    /**
     * Looks up the extension constructor under a lock on the flag, so that only one thread probes
     * at a time. A missing class sets the flag, and this and every later call return null; any
     * other lookup failure is rethrown wrapped. While the flag is clear, the lookup repeats on
     * every call.
     */
    fun createExtractor(vararg args: Any?): ExtractorResult? {
        val disabled = second as AtomicBoolean
        var constructor: Constructor<*>? = null
        synchronized(disabled) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    constructor = (first as ExtensionLoader).findConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }

        if (constructor == null) {
            return null
        }
        // Construction failures are logged as warnings and yield null rather than propagating.
        try {
            return constructor!!.newInstance(*args) as ExtractorResult
        } catch (e: Exception) {
            ArgumentChecks.warn("Unexpected error creating extractor", e)
        }
        return null
    }

    /**
     * Resolves the splash attributes from the activity's theme into one reused TypedValue. When
     * the animated icon resolves, its resource id is applied to the activity. When a post-splash
     * theme resolves to a non-zero resource id, the activity switches to it, because id 0 means no
     * resource.
     */
    fun applySplashTheme() {
        val value = TypedValue()
        val activity = first as SplashScreenActivity
        val theme: Resources.Theme = activity.theme

        theme.resolveAttribute(
            R.attr.windowSplashScreenBackground,
            value,
            true
        )

        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            CountryFlags.applyIcon(
                activity,
                value.resourceId
            )
        }

        theme.resolveAttribute(R.attr.splashScreenIconSize, value, true)
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            val resourceId = value.resourceId
            if (resourceId != 0) activity.setTheme(resourceId)
        }
    }

    /**
     * Evicts from the tail toward the head and returns the newest value of the first entry that
     * still has one. Entries found empty on the way are unlinked, dropped from the map and have
     * their key recycled. Returns null when every entry is empty.
     */
    fun removeLast(): Any? {
        val head = first as LinkedBuffer
        var entry = head.prev
        while (entry != head) {
            val key = entry!!.key
            val values = entry.values
            val size = if (values != null) values.size else 0
            val removed: Any? = if (size > 0) {
                entry.values!!.removeAt(size - 1)
            } else {
                null
            }

            if (removed != null) {
                return removed
            }
            val previous = entry.prev!!
            previous.next = entry.next
            entry.next!!.prev = previous
            (second as HashMap<*, *>).remove(key)
            (key as Recyclable).recycle()

            // The entry's own prev link is left untouched by the unlinking, so the walk continues
            // toward the head.
            entry = entry.prev
        }
        return null
    }

    /**
     * Replaces second with the splash handle and registers a pre-draw listener on the content
     * view, passing this holder to it.
     */
    fun bindSplashView(handle: SplashHandle?) {
        second = handle

        val view = (first as SplashScreenActivity).findViewById<View>(android.R.id.content)
        view.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this, view, 0))
    }

    /**
     * Returns a new kind-6 holder without the provider at i and leaves this one unchanged. For
     * example, [A, B, C] with i = 1 gives [A, C]. An index at or past the length throws
     * IndexOutOfBoundsException, as does i = 0 on an empty array.
     */
    fun removeAt(i: Int): TaggedHolder {
        val providers = first as Array<SupportedTypeProvider?>
        val length = providers.size
        if (i >= length) {
            throw IndexOutOfBoundsException()
        }

        val remaining = arrayOfNulls<SupportedTypeProvider>(length - 1)

        var target = 0
        for (source in 0 until length) {
            if (source != i) {
                remaining[target] = providers[source]
                target++
            }
        }

        return TaggedHolder(remaining)
    }

    /**
     * Transport failure is forwarded to the adapter's onError with the stored record. A throwable
     * raised by that callback is rethrown only when FatalErrors treats it as fatal; otherwise it
     * is printed.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            (first as CallAdapter).onError(second as CallRecordBase, e)
        } catch (e2: Throwable) {
            FatalErrors.rethrowIfFatal(e2)
            e2.printStackTrace()
        }
    }

    /**
     * Parses the response first. A parse failure goes to onError and returns, so onResult is never
     * called for that response. Throwables from either callback only escape when FatalErrors
     * treats them as fatal.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = first as CallAdapter
        val record = second as CallRecordBase

        var result: ResultSink
        try {
            result = record.parseResponse(response)
        } catch (e: Throwable) {
            FatalErrors.rethrowIfFatal(e)

            try {
                callback.onError(record, e)
            } catch (e2: Throwable) {
                FatalErrors.rethrowIfFatal(e2)
                e2.printStackTrace()
            }
            return
        }

        try {
            callback.onResult(record, result)
        } catch (e: Throwable) {
            FatalErrors.rethrowIfFatal(e)
            e.printStackTrace()
        }
    }

    /**
     * Reports the exception message, or a fixed fallback text when the message is null, then
     * resumes the pending continuation with null so the waiting caller continues without a value.
     */
    override fun onFailure(e: Exception) {
        val reporter = (first as TokenRefreshInterceptor).reporter
        val message = e.message
        reporter.report(if (message == null) "OnFailureListener: Failed to obtain Firebase ID token" else message)

        val continuation = second as PendingContinuation
        continuation.resumeWith(null)
    }

    /**
     * New keys get an entry linked just before the sentinel head, that is, at the tail where
     * removeLast starts. A key already mapped is recycled in favour of the stored one. The value
     * is added to the end of the entry's list, and moveToFront and removeLast take values from
     * that same end.
     */
    fun putValue(key: Recyclable, value: Any?) {
        val entries = second as HashMap<Recyclable, LinkedBuffer>
        var entry = entries[key]
        if (entry == null) {
            entry = LinkedBuffer(key)
            entry.prev = entry
            val head = first as LinkedBuffer
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev!!.next = entry

            entries[key] = entry
        } else {
            key.recycle()
        }

        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values!!.add(value)
    }

    /**
     * Kind 29 lists entries from the head as key and value count, for example "GroupedLinkedMap(
     * {A:2}, {B:0} )". Kind 10 prints both bounds. Kind 19 shows the accumulated text without
     * releasing the builder, unlike buildString.
     */
    override fun toString(): String {
        when (kind) {
            29 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = first as LinkedBuffer
                var current = head.next
                var i = 0
                while (current != head) {
                    i = 1
                    builder.append('{')
                    builder.append(current!!.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    current = current.next
                }
                // The trailing ", " is removed only when at least one entry was printed, so an
                // empty map prints "GroupedLinkedMap(  )".
                if (i != 0) {
                    builder.delete(builder.length - 2, builder.length)
                }
                builder.append(" )")
                return builder.toString()
            }
            10 -> return "Bounds{lower=" + (first as Bound?) + " upper=" + (second as Bound?) + "}"
            19 -> {
                var s: String?
                val builder = second as StringBuilder?
                if (builder != null) {
                    s = builder.toString()
                } else {
                    s = first as String?
                    if (s == null) {
                        s = ""
                    }
                }
                return s
            }
            else -> return super.toString()
        }
    }

}
