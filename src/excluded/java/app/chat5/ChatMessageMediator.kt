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
 * Fields hold different types depending on the constructor. The listener methods assume one of the
 * first two constructors, load and syncLatestMessage the last, and the casts fail otherwise.
 */
class ChatMessageMediator {
    var initialized: Boolean = false
    val requestContext: Any
    val chatId: Any
    val query: Any?
    val repository: Any
    val dispatchQueue: Any
    val pendingQueue: Any
    val timeSource: Any
    var hasMore: Boolean = false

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
     * Starts with an empty listener set and thread checking on.
     */
    constructor(looper: Looper, clock: m_2, listenerId: g_2) : this(CopyOnWriteArraySet<h_2>(), looper, clock, listenerId, true)

    constructor(
        chatId: String,
        facade: String?,
        context: FeedDao,
        spanExtractor: ScreenRepository,
        sendMessageResult: ChatMessageSender,
        handleException: UserPresenceUpdater,
        layoutProvider: DateFormatter
    ) {
        this.chatId = chatId
        this.query = facade
        this.requestContext = context
        this.repository = spanExtractor
        this.dispatchQueue = sendMessageResult
        this.pendingQueue = handleException
        this.timeSource = layoutProvider
        this.hasMore = true
    }

    fun addListener(listener: Any) {
        synchronized(this.timeSource) {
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
            // At most one message 0 is pending at a time, and it goes to the front of the handler
            // queue.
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
                    // The task is removed only after it runs, so a nested runPendingTasks call
                    // sees a non-empty queue and leaves draining to this loop.
                    flushingEvents.peekFirst().run()
                    flushingEvents.removeFirst()
                }
            }
        }
    }

    fun release() {
        assertThread()
        // This is set under the same lock addListener checks, so no listener is added once release
        // has begun.
        synchronized(this.timeSource) { this.hasMore = true }
        for (holder in (this.repository)as CopyOnWriteArraySet<h_2>) {
            val globalHolder = this.requestContext as g_2
            holder.d = true
            // c is cleared before g is called, so each holder triggers g at most once.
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

    suspend fun syncLatestMessage(): Boolean {
        val feed = this.requestContext as FeedDao
        val cursor = this.query as String?
        if (cursor == null) {
            return false
        }
        // If the message for this cursor is already stored, nothing is fetched and false is
        // returned.
        val existing = com.bumptech.glide.d_2.K(feed.db, FeedMessageQuery(cursor, feed, 2), true, false)
        if ((existing != null)) {
            return false
        }

        val fetched = f0_2.I(
            es.e_2.c,
            ChatFetchCoroutine((this.repository as ScreenRepository), cursor, null, 5)
        ) as ChatMessage?

        if (fetched == null) {
            return true
        }

        val chatId = this.chatId as String
        val emitter = this.dispatchQueue as ChatMessageSender
        val messages = listOf(fetched)

        val entities = f0_2.I(
            es.e_2.c,
            w0_2(messages, emitter, null, null, 12)
        ) as List<*>

        com.bumptech.glide.d_2.J(feed.db, RefreshFeedMessagesTask(feed, chatId, entities, null, 0))
        return true
    }

    suspend fun load(loadType: t1_2): Any {
        val hydrator = this.dispatchQueue as ChatMessageSender
        val dispatcher = this.repository as ScreenRepository
        val dateFormatter = this.timeSource as DateFormatter
        val job = this.chatId as String
        val feed = this.requestContext as FeedDao
        val cursor = this.query as String?

        if (syncLatestMessage() == true) {
            return w4_2(true)
        }

        try {
            val location = when (loadType) {
                t1_2.REFRESH -> dateFormatter.now()
                t1_2.PREPEND -> return w4_2(true)
                t1_2.APPEND -> {
                    // Appends only while hasMore is true and no cursor is set. The anchor is the
                    // stored message's createdAt, or now when none is stored.
                    if (this.hasMore && cursor == null) {
                        val entity = com.bumptech.glide.d_2.K(
                            feed.db,
                            FeedMessageQuery(job, feed, 1),
                            true,
                            false
                        ) as CommunityFeedMessageEntity?
                        entity?.message?.createdAt ?: dateFormatter.now()
                    } else {
                        return w4_2(true)
                    }
                }
            }

            // This runs once per instance. initialized is set only after the delete call and
            // insert succeed, so an HttpException or IOException here repeats this step on the
            // next load.
            if (!initialized) {
                val ids = listOf(job)

                val deleted = f0_2.I(
                    es.e_2.c,
                    DeleteFeedMessagesCoroutine(dispatcher, ids, null, 2)
                ) as List<ChatMessage>

                val firstId = deleted.firstOrNull()
                if (firstId != null) {
                    val stored = hydrator.sendMessage(firstId, firstId.id())
                    feed.insert(stored)
                }
                this.initialized = true
            }

            val fetched = f0_2.I(
                es.e_2.c,
                FetchChatMessagesCoroutine(dispatcher, job, location, null, 0)
            ) as List<ChatMessage>

            f0_2.l(BackgroundSuspendLambda(this, fetched, null, 23))

            val excludedId = com.bumptech.glide.d_2.K(feed.db, ExcludedMessageIdQuery(job, 11), true, false) as String?
            // Leaves out the message whose id matches the stored one.
            val remoteMatches = if (excludedId != null) {
                fetched.filterNot { it.id() == excludedId }
            } else {
                fetched
            }

            val entities = f0_2.I(
                es.e_2.c,
                w0_2(remoteMatches, hydrator, null, null, 12)
            ) as List<*>

            if (loadType == t1_2.REFRESH) {
                com.bumptech.glide.d_2.J(feed.db, RefreshFeedMessagesTask(feed, job, entities, null, 0))
            } else {
                com.bumptech.glide.d_2.K(feed.db, InsertFeedMessagesTask(12, feed, entities), false, true)
            }

            // A full page of 20 means more messages may follow.
            val fullPage = fetched.size >= 20
            this.hasMore = fullPage
            return w4_2(!fullPage)
        } catch (e: HttpException) {
            return v4(e)
        } catch (e: IOException) {
            return v4(e)
        }
    }

    fun enqueue(kind: Int, task: f_2) {
        assertThread()
        // The listener set is copied now, so listeners added after enqueue do not receive this
        // event.
        val listeners = CopyOnWriteArraySet(this.repository as CopyOnWriteArraySet<h_2>)

        ((this.pendingQueue) as ArrayDeque<Runnable>).add(ListenerEventTask(listeners, kind, task, 4))
    }
}
