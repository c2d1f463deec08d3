/*
 * The library half of the R8-merged app/chat5/ChatMessageMediator (kept verbatim, not a class of its
 * own): media3's listener set (its constructors and listener methods, on the obfuscated u5.* names).
 * The served media3 library is used; the class in src/main keeps the feed's remote mediator half.
 */
package app.chat5

import app.coroutines.t1_2
import app.coroutines.v4
import app.coroutines.w0_2
import app.coroutines.w4_2
import android.os.Looper
import app.chat.cache.InsertFeedMessagesTask
import app.chat.feed.ExcludedMessageIdQuery
import app.chat.storage.FeedDao
import app.chat.storage.FeedMessageQuery
import app.chat.storage.RefreshFeedMessagesTask
import app.chat.tasks.ChatFetchCoroutine
import app.chat.tasks.DeleteFeedMessagesCoroutine
import app.chat.tasks.FetchChatMessagesCoroutine
import app.chat.tasks.ScreenRepository
import app.bralador.coroutine.BackgroundSuspendLambda
import app.sync.UserPresenceUpdater
import chat.ChatMessageSender
import chat.feed.CommunityFeedMessageEntity
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import events.ListenerEventTask
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArraySet
import retrofit2.HttpException
import u5.a_2
import u5.e_2
import u5.f_2
import u5.g_2
import u5.h_2
import u5.m_2
import u5.o_2
import util.date.DateFormatter
import xr.f0_2

/**
 * Queues listener events and runs them on a looper's thread, delivering each to a copy-on-write
 * set of listener holders. enqueue stores each task together with a snapshot of the listener set.
 * runPendingTasks then moves the pending tasks into the dispatch queue and runs them in order. A
 * separate lock object guards the released flag, so addListener and release do not race over it.
 * When built with dispatchNow true, every entry point passes the result of comparing the current
 * thread with the looper's thread to a_2.i.
 */
class ChatMessageMediatorLibraryBranches {
    /**
     * Stores the object built by clock.a in query and creates empty pending and dispatch queues.
     * It keeps dispatchNow in initialized, which decides whether assertThread checks anything.
     */
    constructor(
        eventListeners: CopyOnWriteArraySet<*>,
        looper: Looper,
        clock: m_2,
        listenerId: g_2,
        dispatchNow: Boolean
    ) {
        this.chatId = clock
        this.query = clock.a(looper, e_2(this))
        this.requestContext = listenerId
        this.repository = eventListeners
        this.timeSource = Any()
        this.dispatchQueue = ArrayDeque<Runnable>()
        this.pendingQueue = ArrayDeque<Runnable>()
        this.hasMore = false
        this.initialized = dispatchNow
    }

    /**
     * Starts with an empty listener set and dispatchNow true, so the thread check is active.
     */
    constructor(looper: Looper, clock: m_2, listenerId: g_2) : this(CopyOnWriteArraySet<h_2>(), looper, clock, listenerId, true)

    fun addListener(listener: Any) {
        synchronized(this.timeSource) {
            // release sets hasMore under this same lock, so a listener added after release is
            // dropped.
            if (!this.hasMore) {
                ((this.repository) as CopyOnWriteArraySet<Any>).add(h_2(listener))
            }
        }
    }

    fun runPendingTasks() {
        val handlerWrapper = this.query as o_2
        val flushingEvents = this.dispatchQueue as ArrayDeque<Runnable>
        assertThread()
        val queuedEvents = this.pendingQueue as ArrayDeque<Runnable>
        if (!queuedEvents.isEmpty()) {
            val handler = handlerWrapper.a
            // Message 0 is put at the front of the handler's queue only when none is already
            // pending, so repeated calls do not stack copies of it.
            if (!handler.hasMessages(0)) {
                val systemMessage = o_2.b()
                val message = handler.obtainMessage(0)
                systemMessage.a = message
                handler.sendMessageAtFrontOfQueue(message)
                systemMessage.a()
            }
            // Only the outermost call drains the queue; nested calls just add to it.
            val drainHere = flushingEvents.isEmpty()
            flushingEvents.addAll(queuedEvents)
            queuedEvents.clear()
            if (drainHere) {
                while (!flushingEvents.isEmpty()) {
                    // A task is removed only after it runs, so a runPendingTasks call nested
                    // inside it sees a non-empty dispatch queue and only appends. For example, if
                    // task A enqueues B and runs pending tasks, B is appended and runs after A
                    // returns.
                    flushingEvents.peekFirst().run()
                    flushingEvents.removeFirst()
                }
            }
        }
    }

    fun release() {
        assertThread()
        synchronized(this.timeSource) { this.hasMore = true }
        for (holder in (this.repository)as CopyOnWriteArraySet<h_2>) {
            val globalHolder = this.requestContext as g_2
            holder.d = true
            if (holder.c) {
                holder.c = false
                globalHolder.g(holder.a, holder.b.d())
            }
        }
        ((this.repository) as CopyOnWriteArraySet<Any>).clear()
    }

    fun enqueueAndRun(kind: Int, task: f_2) {
        enqueue(kind, task)
        runPendingTasks()
    }

    fun assertThread() {
        if (this.initialized) {
            a_2.i((this.query as o_2).a.looper.thread == Thread.currentThread())
        }
    }

    fun enqueue(kind: Int, task: f_2) {
        assertThread()
        // The set is copied at enqueue time, so a listener added before the task runs does not
        // receive it.
        val listeners = CopyOnWriteArraySet(this.repository as CopyOnWriteArraySet<h_2>)

        ((this.pendingQueue) as ArrayDeque<Runnable>).add(ListenerEventTask(listeners, kind, task, 4))
    }
}
