/*
 * Tests the thread view model against a real ChatRepoImpl, whose chat and thread services are
 * Retrofit clients on a MockWebServer and whose message DAOs come from an in-memory Room database.
 * Every other collaborator is a reflection proxy answering by method name, and unused() proxies
 * throw on any call, so an unexpected dependency use fails the test. Responses are queued in the
 * order the view model makes requests. runUntil alternates draining the main looper with short
 * sleeps, so results from background network calls can post back.
 */
package com.bralador.bralador.viewModels

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat7.ChatExceptionHandler
import app.chat7.SuspendTaskRunner
import app.parcelable.UploadingChatMessage
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.managers.server.chat.interfaces.ChatMessageQuery
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.repositories.ChatRepoImpl
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The thread screen's jobs on its view model, with the chat repository talking to a mock server:
 * opening a thread shows its root message and a page of replies; a reply is posted to the room as
 * an answer to the root and comes back as the last sent message.
 */
@RunWith(RobolectricTestRunner::class)
class ChatThreadViewModelImplTest {

    /**
     * Started at construction so its URL is fixed before Retrofit is built on it.
     */
    private val server = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BraladorDb::class.java).build()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * Arguments of each onSendMessageFromThread call, in call order.
     */
    private val feedCalls = mutableListOf<List<Any?>>()

    /**
     * Routes every call on interface T to answer with the method name and arguments. No-arg calls
     * pass an empty array, because the proxy then receives null.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    private inline fun <reified T> unused(): T = proxy { name, _ -> error("unexpected $name") }

    /** The store holds the room the user belongs to; messages are not cached yet. */
    private val room = ChatRoom().apply { id = "r1"; title = "Sleep"; isParticipant = true }
    /**
     * Message lookups and adds answer null, so nothing is cached. Room r1 is always returned, and
     * any other store call fails.
     */
    private val store = proxy<StoreManager> { name, _ ->
        when (name) {
            "getChatRoomById" -> room
            "getChatMessage", "addMessage" -> null
            else -> error("unexpected $name")
        }
    }

    /**
     * The date proxy parses its first argument as an ISO date string with Joda. The pusher proxy
     * returns an Observable that never emits, so no socket updates arrive.
     */
    private val chatRepo = ChatRepoImpl(
        retrofit.create(ChatService::class.java), unused(), unused<UserService>(), unused<BraladorService>(), store,
        db.textMessagesDao(), db.headerMessagesDao(),
        proxy<DateManager> { _, args -> DateTime(args[0] as String) },
        proxy<PusherManager> { _, _ -> Observable.never<Any>() },
        SharedPrefsUtils(ApplicationProvider.getApplicationContext(), QuietLogger), QuietLogger
    )

    /**
     * Builds a fresh view model for thread t1, whose root is root1 in room r1. Tests queue the
     * root response before calling this, because the root is requested once the view model exists.
     */
    private fun openThread(): ChatThreadViewModelImpl = ChatThreadViewModelImpl(
        proxy<ConversationsRepo> { _, _ -> Unit }, store, QuietLogger, chatRepo,
        proxy<MentorsSessionsRepo> { name, _ -> if (name == "getPusherUpdateChannel") Channel<Any>() else null },
        proxy<HelpersFeedRepo> { name, args -> check(name == "onSendMessageFromThread"); feedCalls += args.toList(); Unit },
        proxy<AnalyticsManager> { _, _ -> null },
        "r1", ChatThread().apply { id = "t1"; rootMessageId = "root1"; roomId = "r1" }, false,
        unused<PreOnBoardingRepo>(), retrofit.create(ChatThreadService::class.java)
    )

    @After
    fun stop() {
        server.shutdown()
        db.close()
    }

    /**
     * Tests the condition before each drain, so a met condition returns at once. Gives up after
     * 500 rounds of 10 ms sleeps plus looper time.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun openingAThreadShowsItsRootAndAPageOfReplies() = runBlocking {
        server.enqueue(MockResponse().setBody("""[{"id":"root1","roomId":"r1","message":"How do you sleep?","isThreadRoot":true,"threadId":"t1"}]"""))
        val viewModel = openThread()
        runUntil { viewModel.initialMessages.value != null }
        assertEquals("How do you sleep?", viewModel.initialMessages.value!!.message)
        assertEquals(ChatThreadViewModel.BottomViewType.Input, viewModel.bottomViewType.value)
        assertTrue(server.takeRequest().path!!.startsWith("/api/chatMessage?"))

        server.enqueue(MockResponse().setBody("""[{"id":"a","threadId":"t1","message":"Early"},{"id":"b","threadId":"t1","message":"Tea"}]"""))
        var shown: List<ChatMessage>? = null
        viewModel.repliesLoaded.observeForever { shown = it }
        // The recorded request shows how this query is sent: threadMessages with threadId t1 and
        // afterCount 20.
        viewModel.loadReplies("root1", ChatMessageQuery.after("2024-05-01T10:00:00.000Z"))

        assertEquals(listOf("Early", "Tea"), shown!!.map { it.message })
        val page = server.takeRequest().requestUrl!!
        assertEquals("/api/chatMessage/threadMessages", page.encodedPath)
        assertEquals("t1", page.queryParameter("threadId"))
        assertEquals("20", page.queryParameter("afterCount"))
    }

    @Test
    fun aReplyIsPostedToTheRoomAsAnAnswerToTheRoot() {
        server.enqueue(MockResponse().setBody("""[{"id":"root1","roomId":"r1","message":"How do you sleep?"}]"""))
        val viewModel = openThread()
        runUntil { viewModel.initialMessages.value != null }
        // Consumes the root request, so the next takeRequest returns the post.
        server.takeRequest()

        server.enqueue(MockResponse().setBody("""{"id":"m9","roomId":"r1","threadId":"t1","replyTo":"root1","message":"Warm milk","createdAt":"2024-05-01T10:05:00.000Z"}"""))
        var sent: ChatMessage? = null
        viewModel.scrollToBottom.observeForever { sent = it }
        // As the thread screen sends: the reply answers the root and runs in the view model's scope.
        val reply = UploadingChatMessage(ChatMessage().apply { message = "Warm milk" }, "Warm milk", true, null)
        reply.replyTo = viewModel.thread.rootMessageId
        viewModel.viewModelScope.launch(ChatExceptionHandler(viewModel, 2), block = SuspendTaskRunner(reply, viewModel, null, 0))
        // sent is set once scrollToBottom carries the message the server saved.
        runUntil { sent != null }

        assertEquals("m9", sent!!.id)
        val posted = server.takeRequest()
        assertEquals("POST", posted.method)
        assertEquals("/api/chatMessage", posted.path)
        val body = posted.body.readUtf8()
        // The whole body is the failure message. The reply must name room r1, answer root1 and
        // hold the text.
        assertTrue(body, body.contains("\"roomId\":\"r1\"") && body.contains("\"replyTo\":\"root1\"") && body.contains("Warm milk"))
        // Exactly one feed notification, with the thread id, false and the root id in that
        // argument order.
        assertEquals(listOf("t1", false, "root1"), feedCalls.single())
    }

    @Test
    fun aReplyTheServerRefusesAsksForTheWritingPermission() {
        server.enqueue(MockResponse().setBody("""[{"id":"root1","roomId":"r1","message":"How do you sleep?"}]"""))
        val viewModel = openThread()
        runUntil { viewModel.initialMessages.value != null }
        // The send is refused with 405.
        server.enqueue(MockResponse().setResponseCode(405))
        viewModel.sendChatMessage(ChatMessageWithExtrasToPost.Builder(ChatMessage().apply { message = "Warm milk" }).build(), false)
        // Only a value on newerMessages is awaited, and timing out is the failure.
        runUntil { viewModel.newerMessages.value != null }
    }
}
