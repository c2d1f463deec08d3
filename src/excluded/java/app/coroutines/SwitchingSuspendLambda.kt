/*
 * Runs one of nine unrelated suspend bodies through a single callable: the constructor's kind
 * picks the body, and first and second carry its inputs, cast to the types that body expects. The
 * bodies attach a paging presenter and collect its events, drain a queue of pending loads, and
 * emit a held value once. Others run a block on a database connection, show a floating text
 * toolbar until it closes, or publish a menu session while it is open. The rest submit a feed
 * interaction, read store state, or collect snapshot-driven scroll updates. Kinds 3, 6 and 7
 * return values from their calls, and the other bodies return Unit.
 */
package app.coroutines

import android.os.Looper
import android.view.ActionMode
import androidx.room.n0_2
import com.bralador.bralador.managers.server.feed.SocialFeedInteractionRequest
import community.CommunityCategories
import datastore.ReadFailure
import datastore.StoreCore
import datastore.StoreState
import flow.Collector
import flow.StateCell
import flowinternal.Markers
import presenter.PagePresenter
import roomdb.ConnectionBlock
import app.ui.holder.Scrollable
import selection.MenuHost
import selection.MenuRequest
import selection.MenuSession
import snapshot.SnapshotBlock
import snapshot.SnapshotFlows
import social.CategoryScrollBlock
import app.chat6.SocialFeedRepositoryImpl
import textmenu.ActionModeCallback
import textmenu.FloatingToolbar
import textmenu.ToolbarAction
import textmenu.ToolbarCallback
import textmenu.ToolbarSession

/**
 * Several suspend blocks sharing one class; [kind] selects the block that runs.
 */
class SwitchingSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : suspend () -> Any? {

    /**
     * Leaves first null, so it suits only bodies that read second alone, which below are kinds 1
     * and 7.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    override suspend fun invoke(): Any? {
        // Any kind outside 0 to 7 falls to the else body, so an unexpected value runs the scroll
        // collection rather than failing.
        return when (kind) {
            0 -> {
                val stream = second as PageStream
                val presenter = first as PagePresenter
                val receiver = stream.receiver
                val previous = presenter.receiver
                // The new receiver is installed before the old one is checked, so the retry and
                // refresh replayed below reach the receiver the presenter now holds.
                presenter.receiver = receiver
                // Replay requests recorded before a real receiver was attached
                if (previous is RecordingReceiver) {
                    if (previous.retryPending) {
                        receiver.retry()
                    }
                    if (previous.refreshPending) {
                        receiver.refresh()
                    }
                }
                // Collection suspends until the stream's flow completes, so this body returns only
                // after that.
                stream.flow.collect(PageEventCollector(2, presenter, stream))
                Unit
            }
            1 -> {
                val runner = second as MediatorRunner
                // The loop ends only when poll yields null, meaning the queue is empty, and each
                // pass handles one pending load.
                while (true) {
                    val guard = runner.guard
                    // Polling and publishing the snapshot happen under one lock, so observers see
                    // the queue without the taken item, while the load itself runs outside the
                    // lock.
                    val pending = synchronized(guard.lock) {
                        val polled = (guard.queue as LoadQueue).poll()
                        (guard.state as StateCell).update(null, (guard.queue as LoadQueue).snapshot())
                        polled
                    } ?: break
                    val loadKind = pending.first
                    // Either outcome clears the pending entry for that load kind and publishes a
                    // fresh snapshot under the lock. Success can also mark the kind completed, and
                    // failure stores the error.
                    when (val outcome = runner.loader.load(loadKind)) {
                        is LoadSucceeded -> {
                            val lockedGuard = runner.guard
                            synchronized(lockedGuard.lock) {
                                val queue = lockedGuard.queue as LoadQueue
                                queue.clear(loadKind)
                                if (outcome.endReached) {
                                    queue.setStatus(loadKind, LoadStatus.COMPLETED)
                                }
                                (lockedGuard.state as StateCell).update(null, (lockedGuard.queue as LoadQueue).snapshot())
                            }
                        }
                        is LoadFailed -> {
                            val lockedGuard = runner.guard
                            synchronized(lockedGuard.lock) {
                                val queue = lockedGuard.queue as LoadQueue
                                queue.clear(loadKind)
                                queue.setError(loadKind, LoadError(outcome.error))
                                (lockedGuard.state as StateCell).update(null, (lockedGuard.queue as LoadQueue).snapshot())
                            }
                        }
                    }
                }
                Unit
            }
            2 -> {
                val ref = second as kotlin.jvm.internal.i0_2
                val collector = first as Collector
                val current = ref.a
                // The uninitialized marker is emitted as null, so the collector never receives the
                // marker itself.
                collector.emit(if (current === Markers.UNINITIALIZED) null else current)
                // Clearing the reference after the emit drops the held value.
                ref.a = null
                Unit
            }
            3 -> {
                val database = first as n0_2
                val block = second as Function1<*, *>
                // The value returned by useConnection becomes this body's result.
                database.useConnection(false, ConnectionBlock(database, null, block, 0))
            }
            4 -> {
                val toolbar = first as FloatingToolbar
                val hideListener = toolbar.hideListener
                val view = toolbar.view
                val session = ToolbarSession()
                val request = second as MenuRequest
                var callback = ToolbarCallback(session, ToolbarAction(toolbar, request, 0), ToolbarAction(toolbar, request, 1), view)
                val transform = toolbar.callbackTransform
                // An optional transform may replace the callback, and a null result keeps the one
                // built above.
                if (transform != null) {
                    val replaced = transform.invoke(callback)
                    if (replaced != null) {
                        callback = replaced
                    }
                }
                // The action mode has to be started on the view's own thread
                if (Looper.myLooper() !== view.handler?.looper) {
                    // Created for this call and kept on the toolbar, so the same runnable can be
                    // removed in the finally block.
                    val showTask = androidx.fragment.app.d_2(toolbar, callback, session, 17)
                    toolbar.showTask = showTask
                    view.post(showTask)
                } else {
                    // If no action mode starts, the body returns at once, before the try, so
                    // neither the await nor the cleanup below runs.
                    val mode = view.startActionMode(ActionModeCallback(callback), ActionMode.TYPE_FLOATING) ?: return Unit
                    toolbar.actionMode = mode
                }
                try {
                    // Suspends until the session's closed signal completes, and cancellation while
                    // waiting also goes through the finally block.
                    session.closed.await()
                } finally {
                    hideListener.onHide()
                    if (Looper.myLooper() !== view.handler?.looper) {
                        // The hide task is created once and then kept on the toolbar, so later
                        // calls post the same runnable.
                        var hideTask = toolbar.hideTask
                        if (hideTask == null) {
                            hideTask = TaskRunnable(toolbar, 25)
                            toolbar.hideTask = hideTask
                        }
                        view.post(hideTask)
                    } else {
                        toolbar.actionMode?.finish()
                    }
                    val showTask = toolbar.showTask
                    if (showTask != null) {
                        // Removing the show task covers the case where the body ends before the
                        // posted show has run.
                        view.removeCallbacks(showTask)
                    }
                    toolbar.actionMode = null
                }
                Unit
            }
            5 -> {
                val session = second as MenuSession
                val activeSession = (first as MenuHost).activeSession
                try {
                    // The session stays published for the whole wait, and the finally block resets
                    // it to null even on cancellation.
                    activeSession.setValue(session)
                    session.done.await()
                } finally {
                    activeSession.setValue(null)
                }
                Unit
            }
            6 -> {
                val api = (first as SocialFeedRepositoryImpl).api
                val request = second as SocialFeedInteractionRequest
                // Only the roomId of the response is returned.
                api.submitInteraction(request).roomId
            }
            7 -> {
                val store = second as StoreCore
                // A read that throws becomes a ReadFailure carrying the tracker's current version,
                // so the caller gets a state either way.
                val state: StoreState = try {
                    StoreCore.readState(store, true)
                } catch (e: Throwable) {
                    val version = store.versionTracker().currentVersion()
                    ReadFailure(version, e)
                }
                Pair(state, true)
            }
            else -> {
                val scrollable = first as Scrollable
                val block = SnapshotBlock(scrollable, 2)
                val action = CategoryScrollBlock(second as CommunityCategories, scrollable, null, 23)
                // Suspends while snapshot changes from the scrollable are fed through the category
                // block.
                SnapshotFlows.collect(block, action)
                Unit
            }
        }
    }
}
