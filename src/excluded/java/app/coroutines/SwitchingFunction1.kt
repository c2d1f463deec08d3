/*
 * Implements one Function1 whose behaviour is picked by caseIndex. Each branch of the when in
 * invoke casts first, second and usually the event argument to fixed types and runs one unrelated
 * task. The tasks are: queueing paging loads, forwarding list-item clicks to view models, turning
 * drag velocity into scroll or fling calls, recording composition writes and shutdown, resolving
 * and caching fonts, placing layout items at offsets, registering lazy-list items, and advancing a
 * registration flow. An instance works only when the caller pairs the index with values of the
 * types that branch casts to; otherwise the first cast throws ClassCastException.
 */
package app.coroutines

import analytics.AnalyticsManager
import analytics.AnalyticsManagerImpl
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y0_2
import app.analytics.events.RegistrationInsuranceSelectedClicked
import app.analytics.events.RegistrationStateSelectedClicked
import app.bringintoview.RequestQueue
import app.midezo.progress.ListItemGetter
import app.collections.ValueSet
import app.composable.ComposableLambda
import app.countries.CountryViewHolder
import app.country.ui.RegistrationStatesAdapter
import app.country.ui.StateViewHolder
import app.countryselect.CountrySelectAdapter
import app.countryselect.CountryViewModel
import app.countryselect.ErrorHandler
import app.tagusers.DispatchFunction1
import app.tagusers.ItemContentLambda
import app.focus.Check
import app.geometry.PackedVector
import app.items.ItemSource
import app.items.MissingItem
import app.layout.PlaceableItem
import app.layout.RendererHelper
import app.layoutnodes.AbsoluteOffsetNode
import app.layoutnodes.OffsetNode
import app.layoutnodes.OffsetProviderNode
import app.layoutnodes.ViewAttacher
import app.layoutnodes.ViewDetachResult
import app.lazylist.LazyItemsContent
import app.list.ClickableListAdapter
import app.list.ClickableViewHolder
import app.loyalty.progress.MilestoneIndexLambda
import app.mapping.MapFunction
import app.recommendations.bar.RecommendationsAdapter
import app.recommendations.bar.RecommendationsBarViewModel
import app.requests.RequestNode
import app.requests.RequestSession
import app.runtime.CompositionHost
import app.runtime.LazyItemProvider
import app.runtime.LoopState
import app.runtime.RecompositionLoop
import app.scroll.ScrollHost
import app.scroll.ScrollTarget
import app.synthesis.FontMatcher
import app.text.FontCacheKey
import app.text.FontCacheValue
import app.text.FontDispatcher
import app.text.FontEntry
import app.text.FontFileSource
import app.text.FontLoadHandle
import app.text.FontLoadTask
import app.text.FontRequest
import app.text.FontResolver
import app.text.FontResult
import app.text.FontSourceProvider
import app.text.FontState
import app.text.FontSystemSource
import app.text.FontWeight
import app.textcache.FontRequestCache
import app.unit.PackedOffset
import app.vectors.RequestList
import viewholders.HelperCardViewHolder
import viewholders.ImageCardViewHolder
import viewholders.JobCardViewHolder
import viewholders.SimpleCardViewHolder
import viewholders.TextCardViewHolder
import viewholders.UserBadgeViewHolder
import app.wiring.DragConfig
import app.wiring.DragEvent
import app.wiring.DraggableNode
import app.wiring.FlingDispatcher
import app.wiring.FlingState
import app.wiring.Orientation
import app.wiring.ScrollDefaults
import app.wiring.ScrollRequest
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarFragment
import insurance.InsuranceAdapter
import insurance.InsuranceViewHolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import registration.RegistrationErrorHandler
import registration.RegistrationViewModel
import java.util.concurrent.CancellationException

/**
 * A single Function1 implementation whose behaviour is selected by [caseIndex];
 * [first] and [second] are the values captured for the selected case.
 */
class SwitchingFunction1(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes caseIndex to 25, so items and content are handed to the branch that registers them
     * with a LazyItemsContent.
     */
    constructor(
        items: List<*>,
        content: Function2<*, *, *>,
    ) : this(25, items, content)

    /**
     * The casts below are unchecked generic casts, so a mismatched element or argument type inside
     * a Function or List surfaces only later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?): Any? {
        // Most branches return Unit. The exceptions are branch 0 (a Boolean), 17 (an item or
        // MissingItem), 19 (a font result or null) and 24 (a ViewDetachResult).
        when (caseIndex) {
            // Decides whether a load request for a load type is queued on the AccessorState passed
            // as event. Returns true only when a new request was queued while that type is
            // unblocked (or is REFRESH) and has no recorded error. Example: APPEND while unblocked
            // with no error is queued and returns true; a second APPEND before it is drained only
            // updates the queued entry and returns false.
            0 -> {
                val type = first as LoadType
                val batch = second as PagingState
                val buffer = event as AccessorState
                val queue = buffer.pendingRequests
                // Looks for an already queued request of the same type, so repeated calls for one
                // type coalesce into one queued entry rather than adding duplicates.
                val existing = queue.firstOrNull { it.loadType == type }
                val deferred: Boolean
                // An existing entry just takes the newer paging state; nothing is added, so the
                // result is false.
                if (existing != null) {
                    existing.pagingState = batch
                    deferred = false
                } else {
                    val state = buffer.blockStates[type.ordinal]
                    // A non-refresh type that is waiting for a refresh is still queued, but the
                    // result is false because it cannot run yet.
                    if (state == BlockState.REQUIRES_REFRESH && type != LoadType.REFRESH) {
                        queue.addLast(PageEvent(type, batch))
                        deferred = false
                    } else if (state == BlockState.UNBLOCKED || type == LoadType.REFRESH) {
                        if (type == LoadType.REFRESH) {
                            buffer.setError(LoadType.REFRESH, null)
                        }
                        // A type with a recorded error is not queued and reports false, so failed
                        // appends or prepends stay stopped until their error is cleared.
                        if (buffer.errors[type.ordinal] == null) {
                            queue.addLast(PageEvent(type, batch))
                            deferred = true
                        } else {
                            deferred = false
                        }
                    } else {
                        deferred = false
                    }
                }
                return deferred
            }
            // Starts a refresh at most once per arming of refreshAllowed. The flag is cleared
            // before launching, so a second call does nothing until other code sets it again.
            1 -> {
                val owner = first as MediatorAccessor
                val callback = second as PagingState
                val receiver = event as AccessorState
                if (receiver.refreshAllowed) {
                    receiver.refreshAllowed = false
                    owner.launchRefresh(owner.scope, LoadType.REFRESH, callback)
                }
                return Unit
            }
            // Country row click. The adapter's listener must be a CountryViewModel, or the cast
            // throws.
            2 -> {
                val adapter = first as CountrySelectAdapter
                val holder = second as CountryViewHolder
                val store = adapter.listener
                val country = holder.countryInfo
                val vm = store as CountryViewModel
                // Loading runs in the view model's scope, so it is cancelled with the view model,
                // and failures go to ErrorHandler built with the view model and selector 1.
                vm.viewModelScope.launch(ErrorHandler(vm, 1)) {
                    vm.loadCountry(country)
                }
                return Unit
            }
            // Applies the mapping to the incoming value and hands the mapped value straight to k
            // on the captured object, with no filtering of null or repeated values.
            3 -> {
                val live = first as y0_2<Any?>
                val mapping = second as MapFunction<Any?, Any?>
                val source = event
                // The mapping runs on the calling thread, once per incoming value.
                live.k(mapping.apply(source))
                return Unit
            }
            // Branches 4 to 9 are the same click handler for the six recommendation card holder
            // types. Each forwards the holder's bound data to the RecommendationsBarViewModel
            // behind the adapter's listener.
            4 -> {
                val adapter = first as RecommendationsAdapter
                val holder = second as ImageCardViewHolder
                val imageLoader = adapter.listener
                val item = holder.data
                // The adapter position is read but its value is not used. Unlike branch 18, the
                // click is forwarded even when the holder has no position.
                holder.getBindingAdapterPosition()
                (imageLoader as RecommendationsBarViewModel).onItemClicked(item)
                return Unit
            }
            5 -> {
                val adapter = first as RecommendationsAdapter
                val holder = second as UserBadgeViewHolder
                val imageLoader = adapter.listener
                val item = holder.data
                holder.getBindingAdapterPosition()
                (imageLoader as RecommendationsBarViewModel).onItemClicked(item)
                return Unit
            }
            6 -> {
                val adapter = first as RecommendationsAdapter
                val holder = second as JobCardViewHolder
                val imageLoader = adapter.listener
                val item = holder.data
                holder.getBindingAdapterPosition()
                (imageLoader as RecommendationsBarViewModel).onItemClicked(item)
                return Unit
            }
            7 -> {
                val adapter = first as RecommendationsAdapter
                val holder = second as HelperCardViewHolder
                val imageLoader = adapter.listener
                val item = holder.data
                holder.getBindingAdapterPosition()
                (imageLoader as RecommendationsBarViewModel).onItemClicked(item)
                return Unit
            }
            8 -> {
                val adapter = first as RecommendationsAdapter
                val holder = second as TextCardViewHolder
                val imageLoader = adapter.listener
                val item = holder.data
                holder.getBindingAdapterPosition()
                (imageLoader as RecommendationsBarViewModel).onItemClicked(item)
                return Unit
            }
            9 -> {
                val adapter = first as RecommendationsAdapter
                val holder = second as SimpleCardViewHolder
                val imageLoader = adapter.listener
                val item = holder.data
                holder.getBindingAdapterPosition()
                (imageLoader as RecommendationsBarViewModel).onItemClicked(item)
                return Unit
            }
            // Tells the host screen that the recommendations bar component reported itself, but
            // only when the view model's empty flag currently holds true.
            10 -> {
                val adapter = first as RecommendationsBarViewModel
                val fragment = second as RecommendationsBarFragment
                val emptyState = adapter.isEmpty
                val value = emptyState.value
                // A null or false value of isEmpty leaves the host untouched.
                if (value == true) {
                    val homeFragment = fragment.interactionInterface
                    homeFragment.notifyComponent(HomeComponentsTypes.RECOMMENDATIONS_BAR)
                }
                return Unit
            }
            // Drops one scroll request from the queue's request list. The list must be a
            // RequestList or the cast throws.
            11 -> {
                val root = first as RequestQueue
                val camera = second as ScrollRequest
                (root.requests as RequestList).remove(camera)
                return Unit
            }
            // Converts a drag's end velocity into a scroll animation along the node's orientation.
            12 -> {
                val host = first as ScrollHost
                val widget = second as DraggableNode
                val dragEvent = event as DragEvent
                val velocity = dragEvent.velocity
                val angle = 1.0f
                val f = PackedVector.times(angle, velocity)
                val direction = widget.orientation
                val defaultMotion = ScrollDefaults.defaultScrollMotion
                // The packed value holds two floats, one in the high 32 bits and one in the low 32
                // bits. Vertical reads the low half and any other orientation reads the high half.
                // Example: packed bits 0x3F800000_40000000 give 2.0f for Vertical and 1.0f
                // otherwise.
                val calculatedV = if (direction == Orientation.Vertical) {
                    f and 0xFFFFFFFFL
                } else {
                    f shr 32
                }
                // Reinterprets the selected 32 bits as a Float bit pattern; a numeric conversion
                // would give a wrong velocity.
                val position = calculatedV.toInt().let { Float.fromBits(it) }
                val motion = host.motion
                // The chosen component is mapped through the host's motion before the target is
                // animated to it.
                ScrollTarget.animateTo(motion.target as ScrollTarget, motion.map(position))
                return Unit
            }
            // Emits a fling for a drag event. The velocity is negated when reverseDirection is set
            // and copied with one axis replaced according to the config's orientation before
            // dispatch.
            13 -> {
                val handle = first as FlingDispatcher
                val item = second as DragConfig
                val dragEvent = event as DragEvent
                // Example: reverseDirection with a velocity component of 800 dispatches -800 for
                // that component.
                val f = if (dragEvent.reverseDirection) -1.0f else 1.0f
                val velocity = dragEvent.velocity
                val v = if (item.orientation == Orientation.Horizontal) {
                    PackedVector.copy(0.0f, 1, velocity)
                } else {
                    PackedVector.copy(0.0f, 2, velocity)
                }
                // Scaling happens after the axis copy, so the zero written into the other axis
                // stays zero.
                handle.dispatch(1, PackedVector.times(f, v))
                return Unit
            }
            // Flushes the accumulated delta to the callback.
            14 -> {
                val state = first as FlingState
                val callback = second as Function1<Float, Any?>
                var velocityX = state.pendingDelta
                // The delta is reset before the callback runs, so any delta added during the
                // callback is kept for the next flush and is not wiped. Example: pendingDelta 12.5
                // calls back with 12.5 and leaves 0.0.
                state.pendingDelta = 0.0f
                callback.invoke(velocityX)
                return Unit
            }
            // Records a state write on the composition host and, when a trace set was captured,
            // also adds the written object to it. A null trace is allowed and skipped.
            15 -> {
                val flow = first as CompositionHost
                val trace = second as ValueSet?
                flow.recordWrite(event)
                // Recording on the host always happens; only the extra trace bookkeeping depends
                // on the set being present.
                if (trace != null) {
                    trace.add(event)
                }
                return Unit
            }
            // Finishes a shutdown. It merges the captured failure with the one passed as event,
            // stores the result as closeCause and moves the state flow to ShutDown.
            16 -> {
                val owner = first as RecompositionLoop
                var state = second as Throwable?
                var state2 = event as Throwable?
                val handle = owner.stateLock
                // Both fields are written under stateLock, so readers holding that lock never see
                // ShutDown paired with a stale cause.
                synchronized(handle) {
                    // A null captured failure makes the cause null whatever the event holds, so
                    // the event throwable alone never becomes the cause.
                    if (state != null) {
                        if (state2 != null) {
                            // Cancellation is not treated as a failure, so it is not attached as a
                            // suppressed exception. Any other event throwable is attached to the
                            // captured one.
                            if (state2 is CancellationException) {
                                state2 = null
                            }
                            if (state2 != null) {
                                state!!.addSuppressed(state2!!)
                            }
                        }
                    } else {
                        state = null
                    }
                    // Example: a captured IOException with a non-cancellation event exception
                    // stores the IOException with that exception suppressed; with a
                    // CancellationException event it stores the bare IOException.
                    owner.closeCause = state
                    owner.stateFlow.value = LoopState.ShutDown
                }
                return Unit
            }
            // Maps an index to content. The item at that index is passed to the captured function,
            // or a MissingItem carrying the index is returned when the slot holds null.
            17 -> {
                val adapter = first as Function1<Any?, Any?>
                val items = second as ItemSource
                val index = event as Int
                val item = items.items().get(index)
                // A null slot is reported as MissingItem rather than being passed on, so the
                // wrapped function only ever receives non-null items.
                if (item == null) {
                    return MissingItem(index)
                } else {
                    return adapter.invoke(item)
                }
            }
            // Clickable list row: looks up the clicked item from the differ's current list by the
            // holder's adapter position and passes it to onItemClick.
            18 -> {
                val host = first as ClickableListAdapter
                val item = second as ClickableViewHolder
                val listener = host.onItemClick
                val data = host.differ
                val idx = item.getBindingAdapterPosition()
                // RecyclerView reports -1 (NO_POSITION) for a holder that is not bound to a
                // position, such as during removal, so the click is ignored rather than indexing
                // the list with -1.
                if (idx == -1) return Unit
                val clicked = data.currentItems.get(idx)
                listener.invoke(clicked)
                return Unit
            }
            // Resolves a typeface for a FontRequest. For a family that provides font entries, it
            // picks entries by weight and style, loads the first one through a cache and applies
            // synthesis. Other families are created by the platform resolver; any family outside
            // these kinds fails through Check.fail.
            19 -> {
                val dispatcher = first as FontDispatcher
                val font = second as FontRequest
                val callback = event as Function1<Any?, Any?>
                val loader = dispatcher.listAdapter
                val platformLoader = dispatcher.platformLoader
                val fallbackTypeface = dispatcher.fallbackTypeface
                val fontFamily = font.fontFamily
                var data: Any?
                if (fontFamily !is FontSourceProvider) {
                    data = null
                } else {
                    var fonts: List<FontEntry> = fontFamily.fonts
                    val fontWeight = font.fontWeight
                    val fontStyle = font.fontStyle
                    var entries = ArrayList<FontEntry>(fonts.size)
                    // The first pass keeps only entries matching both the requested weight and
                    // style exactly. When any exist, the weight search below is skipped.
                    for (entry in fonts) {
                        // Exact candidates must have the requested weight and style.
                        if (entry.weight == fontWeight && entry.style == fontStyle) entries.add(entry)
                    }
                    // No exact match: pick the closest available weight
                    if (entries.isEmpty()) {
                        // Without an exact match, candidates are narrowed to entries with the
                        // requested style when at least one exists; otherwise every entry stays a
                        // candidate.
                        val styleOnly = ArrayList<FontEntry>(fonts.size)
                        for (entry in fonts) {
                            if (entry.style == fontStyle) styleOnly.add(entry)
                        }
                        if (!styleOnly.isEmpty()) fonts = styleOnly
                        val targetWeight = fontWeight.weight
                        // Every weight search scans for the closest weight below the target
                        // (lighter) and the closest above it (heavier). An entry with exactly the
                        // target weight sets both and stops the scan.
                        if (fontWeight.compareTo(FontWeight.NORMAL) < 0) {
                            var lighter: FontWeight? = null
                            var heavier: FontWeight? = null
                            for (entry in fonts) {
                                val ew = entry.weight
                                val w = ew.weight
                                if (w < targetWeight) {
                                    if (lighter == null || w > lighter.weight) {
                                        lighter = ew
                                    }
                                } else {
                                    // In this else branch w is at least the target, so w <=
                                    // targetWeight means w equals it.
                                    if (w <= targetWeight) {
                                        lighter = ew
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || w < heavier.weight) {
                                        heavier = ew
                                    }
                                }
                            }
                            // Below NORMAL the lighter neighbour is preferred, falling back to the
                            // heavier one.
                            val match = lighter ?: heavier
                            entries = ArrayList(fonts.size)
                            for (entry in fonts) {
                                if (entry.weight == match) entries.add(entry)
                            }
                        } else {
                            val medium = FontWeight.MEDIUM
                            if (fontWeight.compareTo(medium) > 0) {
                                var lighter: FontWeight? = null
                                var heavier: FontWeight? = null
                                for (entry in fonts) {
                                    val ew = entry.weight
                                    val w = ew.weight
                                    if (w < targetWeight) {
                                        if (lighter == null || w > lighter.weight) {
                                            lighter = ew
                                        }
                                    } else {
                                        if (w <= targetWeight) {
                                            lighter = ew
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || w < heavier.weight) {
                                            heavier = ew
                                        }
                                    }
                                }
                                // Example: requesting a weight above MEDIUM with candidates just
                                // below and just above it picks the one above.
                                val match = heavier ?: lighter
                                entries = ArrayList(fonts.size)
                                for (entry in fonts) {
                                    if (entry.weight == match) entries.add(entry)
                                }
                            } else {
                                // Between NORMAL and MEDIUM inclusive, only candidates no heavier
                                // than MEDIUM are searched first, preferring the closest at or
                                // above the target and then the closest below it.
                                var lighter: FontWeight? = null
                                var heavier: FontWeight? = null
                                for (entry in fonts) {
                                    val ew = entry.weight
                                    if (ew.weight <= medium.weight) {
                                        val w = ew.weight
                                        if (w < targetWeight) {
                                            if (lighter == null || w > lighter.weight) {
                                                lighter = ew
                                            }
                                        } else {
                                            if (w <= targetWeight) {
                                                lighter = ew
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || w < heavier.weight) {
                                                heavier = ew
                                            }
                                        }
                                    }
                                }
                                // With no candidate at or below MEDIUM, match stays null, no entry
                                // equals it and the list ends empty.
                                val match = heavier ?: lighter
                                entries = ArrayList(fonts.size)
                                for (entry in fonts) {
                                    if (entry.weight == match) entries.add(entry)
                                }
                                // The fallback searches candidates at or above MEDIUM with the
                                // same heavier-first preference.
                                if (entries.isEmpty()) {
                                    val lowerBound: FontWeight? = FontWeight.MEDIUM
                                    var fallbackLighter: FontWeight? = null
                                    var fallbackHeavier: FontWeight? = null
                                    for (entry in fonts) {
                                        val ew = entry.weight
                                        // lowerBound is always MEDIUM here, so the null test never
                                        // applies.
                                        if (lowerBound == null || ew.weight >= lowerBound.weight) {
                                            val w = ew.weight
                                            if (w < targetWeight) {
                                                if (fallbackLighter == null || w > fallbackLighter.weight) {
                                                    fallbackLighter = ew
                                                }
                                            } else {
                                                if (w <= targetWeight) {
                                                    fallbackLighter = ew
                                                    fallbackHeavier = fallbackLighter
                                                    break
                                                }
                                                if (fallbackHeavier == null || w < fallbackHeavier.weight) {
                                                    fallbackHeavier = ew
                                                }
                                            }
                                        }
                                    }
                                    val extremeMatch = fallbackHeavier ?: fallbackLighter
                                    entries = ArrayList(fonts.size)
                                    for (entry in fonts) {
                                        if (entry.weight == extremeMatch) entries.add(entry)
                                    }
                                }
                            }
                        }
                    }
                    // The first matching entry is used. Its cached result is looked up first in
                    // resultCache and then in permanentCache, under the cache lock.
                    val cache = loader.cache
                    val pair: Pair<List<Any?>?, Any?>
                    // An empty entries list means the family had no usable fonts, which leads to
                    // the fallback typeface.
                    if (entries.size > 0) {
                        val activeFamily = entries[0]
                        var loaded: Any?
                        val cached = synchronized(cache.lock) {
                            // Both lookups share one key and one lock acquisition, so a concurrent
                            // store cannot land between the two reads.
                            val key = FontCacheKey(activeFamily)
                            var value = cache.resultCache.get(key) as FontCacheValue?
                            if (value == null) {
                                value = cache.permanentCache.get(key) as FontCacheValue?
                            }
                            value
                        }
                        if (cached != null) {
                            loaded = cached.result
                        } else {
                            var failed = false
                            // loadBlocking runs on the calling thread, outside the lock, so other
                            // requests are not held up during the load.
                            try {
                                loaded = platformLoader.loadBlocking(activeFamily)
                            } catch (e: Exception) {
                                // A load that throws falls back to the fallback typeface; that
                                // result is not cached, so a later request tries the load again.
                                loaded = fallbackTypeface.invoke(font)
                                failed = true
                            }
                            val key = FontCacheKey(activeFamily)
                            // Only loads that returned without throwing are cached. A null result
                            // goes to permanentCache and a typeface to resultCache.
                            if (!failed) synchronized(cache.lock) {
                                if (loaded == null) {
                                    cache.permanentCache.set(key, FontCacheValue(null))
                                } else {
                                    cache.resultCache.put(key, FontCacheValue(loaded))
                                }
                            }
                        }
                        // Whatever the source, a null typeface is replaced by the fallback before
                        // synthesis, so synthesize always gets a typeface.
                        val typeface = loaded ?: fallbackTypeface.invoke(font)
                        // Synthesis receives the requested weight and style together with the
                        // chosen entry, so it can adjust a typeface whose entry differs from the
                        // request.
                        val synthesized = FontMatcher.synthesize(font.fontSynthesis, typeface, activeFamily, font.fontWeight, font.fontStyle)
                        pair = Pair(null, synthesized)
                    } else {
                        pair = Pair(null, fallbackTypeface.invoke(font))
                    }
                    val deferredFonts = pair.first
                    val resolved = pair.second
                    if (deferredFonts == null) {
                        data = FontResult(resolved, true)
                    } else {
                        val task = FontLoadTask(deferredFonts, resolved, font, loader.cache, callback, platformLoader)
                        loader.scope.launch(start = CoroutineStart.UNDISPATCHED) {
                            task.load()
                        }
                        data = FontLoadHandle(task)
                    }
                }
                // Reached when the family does not provide font entries. A null or system family
                // gets a default typeface for the weight and style; a file family gets a named
                // typeface.
                if (data == null) {
                    val resolver = dispatcher.platformAdapter.resolver as FontResolver
                    val family = font.fontFamily
                    val fontStyle = font.fontStyle
                    val fontWeight = font.fontWeight
                    val result: FontResult?
                    if (family == null || family is FontSystemSource) {
                        val typeface: Typeface = resolver.createDefault(fontWeight, fontStyle)
                        result = FontResult(typeface, true)
                    } else if (family is FontFileSource) {
                        val typeface: Typeface = resolver.createNamed(family, fontWeight, fontStyle)
                        result = FontResult(typeface, true)
                    } else {
                        result = null
                    }
                    // Any other family kind calls Check.fail with a message, and null is returned
                    // if that call returns.
                    if (result != null) {
                        data = result
                    } else {
                        Check.fail("Could not load font")
                        data = null
                    }
                }
                return data
            }
            // Updates the font request cache from a finished state under the cache lock. Cacheable
            // states are stored; any other state removes the entry, so an older result is not
            // kept.
            20 -> {
                val holder = first as FontRequestCache
                val placeholder = second as FontRequest
                val response = event as FontState
                val lock = holder.lock
                // Put and remove share the lock with other users of holder.lock, so a reader
                // holding it sees either the old entry or the new one.
                synchronized(lock) {
                    if (response.isCacheable()) holder.cache.put(placeholder, response)
                    else holder.cache.remove(placeholder)
                }
                return Unit
            }
            // Places an item at the node's fixed x and y, each rounded to whole pixels by the
            // renderer. rtlAware selects placeRelative instead of place.
            21 -> {
                val state = first as OffsetNode
                val holder = second as PlaceableItem
                val renderer = event as RendererHelper
                // The rounding happens at placement time, so it uses the renderer's current
                // density.
                if (state.rtlAware) {
                    RendererHelper.placeRelative(renderer, holder, renderer.roundToPx(state.x), renderer.roundToPx(state.y))
                } else {
                    RendererHelper.place(renderer, holder, renderer.roundToPx(state.x), renderer.roundToPx(state.y))
                }
                return Unit
            }
            // Places an item at an offset computed by the node's function at placement time, so
            // the offset can change without remeasuring.
            22 -> {
                val handler = first as OffsetProviderNode
                val holder = second as PlaceableItem
                val canvas = event as RendererHelper
                val calculatedXY = handler.offset
                // The function's result must be a PackedOffset or the cast throws.
                val currentSize = calculatedXY.invoke(canvas) as PackedOffset
                val savedSize = currentSize.packedValue
                // x is read from the high 32 bits and y from the low 32 bits as integers. Example:
                // packed 0x0000000A_00000014 places at x 10, y 20.
                if (handler.rtlAware) {
                    RendererHelper.placeRelativeWithLayer(canvas, holder, (savedSize shr 32).toInt(), (savedSize and 0xFFFFFFFFL).toInt())
                } else {
                    RendererHelper.placeWithLayer(canvas, holder, (savedSize shr 32).toInt(), (savedSize and 0xFFFFFFFFL).toInt(), null, 12)
                }
                return Unit
            }
            // Same placement as branch 21, reading x, y and rtlAware from an AbsoluteOffsetNode
            // instead of an OffsetNode.
            23 -> {
                val handler = first as AbsoluteOffsetNode
                val holder = second as PlaceableItem
                val canvas = event as RendererHelper
                if (handler.rtlAware) {
                    RendererHelper.placeRelative(canvas, holder, canvas.roundToPx(handler.x), canvas.roundToPx(handler.y))
                } else {
                    RendererHelper.place(canvas, holder, canvas.roundToPx(handler.x), canvas.roundToPx(handler.y))
                }
                return Unit
            }
            // Attaches the captured view to the attacher, then returns a ViewDetachResult built
            // with selector 0, the attacher and the view.
            24 -> {
                val scaffold = first as ViewAttacher
                val view = second as View
                scaffold.attach(view)
                // The result holds the same attacher and view that were just attached.
                return ViewDetachResult(0, scaffold, view)
            }
            // Registers a list with lazy content. It passes the item count, a key provider and an
            // item getter built over the same list, and the content function wrapped for
            // composition.
            25 -> {
                val items = first as List<Any?>
                val content = second as Function2<*, *, *>
                val lazyItemProvider = event as LazyItemsContent
                val keyFactory = DispatchFunction1(0)
                val size = items.size
                // The key provider and item getter both read from items, so keys and items stay
                // index-aligned while the list is unchanged.
                val key = LazyItemProvider(3, keyFactory, items)
                val itemProvider = ListItemGetter(2, items)
                val itemContentLambda = ItemContentLambda(items, content)
                val itemContentWrapper = ComposableLambda(itemContentLambda, true, 802480018)
                // The size is read once before registration, so the count covers the list's
                // contents at this call.
                lazyItemProvider.items(size, key, itemProvider, itemContentWrapper)
                return Unit
            }
            // Like branch 25 but for a one-argument content function. It registers no key provider
            // (null) and builds the item getter from the list with selector 0.
            26 -> {
                val items = first as ArrayList<Any?>
                val content = second as Function1<*, *>
                val owner = event as LazyItemsContent
                val size = items.size
                val itemProvider = MilestoneIndexLambda(0, items)
                val itemContentLambda = ItemContentLambda(items, content)
                val itemContentWrapper = ComposableLambda(itemContentLambda, true, 802480018)
                // The same wrapper constant as branch 25 is used for the content lambda.
                owner.items(size, null, itemProvider, itemContentWrapper)
                return Unit
            }
            // Insurance row click: logs the selected insurance id, stores it in the sign-up
            // parameters and moves the registration flow to its next step.
            27 -> {
                val adapter = first as InsuranceAdapter
                val holder = second as InsuranceViewHolder
                val listener = adapter.listener
                val uiData = holder.insuranceUiData
                // The same id is used for the analytics event and for setInsuranceId.
                val item = uiData.id
                val vm = listener as RegistrationViewModel
                val analytics = vm.analytics.value as AnalyticsManager
                (analytics as AnalyticsManagerImpl).logEvent(RegistrationInsuranceSelectedClicked(item))
                // The id is stored before moveToNextStep, so the next step can already read it
                // from signUpParams.
                vm.signUpParams.setInsuranceId(item)
                vm.moveToNextStep()
                return Unit
            }
            // State row click: stores the state code, logs it, then loads insurances for that
            // state in the view model's scope.
            28 -> {
                val adapter = first as RegistrationStatesAdapter
                val holder = second as StateViewHolder
                val renderer = adapter.listener
                val item = holder.countryInfo
                val vm = renderer as RegistrationViewModel
                val params = vm.signUpParams
                // getCode is read once for the parameter and again for the analytics event.
                val stateCode = item.getCode()
                params.setStateCode(stateCode)
                val analytics = vm.analytics.value as AnalyticsManager
                (analytics as AnalyticsManagerImpl).logEvent(RegistrationStateSelectedClicked(item.getCode()))
                // The code is read back from params after it is set, so the load uses whatever the
                // parameters now hold.
                val codeString = params.getStateCode()
                // Failures in loadInsurances go to RegistrationErrorHandler built with the view
                // model and selector 0.
                vm.viewModelScope.launch(RegistrationErrorHandler(vm, 0)) {
                    vm.loadInsurances(codeString)
                }
                return Unit
            }
            else -> {
                // Handles every caseIndex not listed, including negative values. It disposes the
                // node's registration and completes the session's pending completion with Unit.
                val handle = first as RequestNode
                val element = second as RequestSession
                val handler = handle.registration
                if (handler != null) {
                    handler.dispose()
                }
                // Both fields are cleared after use, so a repeated call finds nulls and neither
                // disposes nor completes a second time.
                handle.registration = null
                val handleItem = element.completion
                if (handleItem != null) {
                    handleItem.complete(Unit)
                }
                // The completion is completed before its field is cleared, so nothing waiting on
                // it is left pending.
                element.completion = null
                return Unit
            }
        }
    }
}
