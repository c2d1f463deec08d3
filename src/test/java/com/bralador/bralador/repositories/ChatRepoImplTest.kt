/*
 * Runs ChatRepoImpl with a real ChatService over a MockWebServer and real text and header DAOs on
 * an in-memory Room database; every other collaborator is a reflection proxy that fails on
 * unexpected calls. The single test sends two messages, one of them pending approval. It then
 * updates the headers of two rooms and reads back room r1's rows through LiveData. valueWhen
 * drives the main looper until that LiveData holds a value passing the test's check, since Room
 * delivers query results asynchronously.
 */
package com.bralador.bralador.repositories

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatHeaderData
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A sent message is posted to the chat service and kept in the room's local list, before the
 * room's header; a message pending approval is posted but not kept.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepoImplTest {

    private val server = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BraladorDb::class.java).build()

    /**
     * Proxy for interface T that passes the method name and arguments to answer; calls with no
     * arguments get an empty array.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    /**
     * A proxy that fails on any call.
     */
    private inline fun <reified T> unused(): T = proxy { name, _ -> error("unexpected $name") }

    /** The repository subscribes to the pusher streams on creation; none emits here. */
    private val pusher = proxy<PusherManager> { name, _ ->
        check(name.startsWith("getPrivateNotifications") || name == "getNewConversationMessageArrived") { "unexpected $name" }
        Observable.never<Any>()
    }

    /**
     * Only inputToDateTime is allowed; it parses the given string, which is how a response's
     * createdAt becomes a row date.
     */
    private val dates = proxy<DateManager> { name, args ->
        check(name == "inputToDateTime") { "unexpected $name" }
        DateTime(args[0] as String)
    }

    /**
     * A real Retrofit ChatService on the mock server, so the request path and JSON body can be
     * checked.
     */
    private val repo = ChatRepoImpl(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ChatService::class.java),
        unused<ChatThreadService>(), unused<UserService>(), unused<BraladorService>(), unused<StoreManager>(),
        db.textMessagesDao(), db.headerMessagesDao(), dates, pusher,
        SharedPrefsUtils(ApplicationProvider.getApplicationContext(), QuietLogger), QuietLogger
    )

    @After
    fun stop() {
        server.shutdown()
        db.close()
    }

    /**
     * Observes forever, then for up to 500 rounds returns the first value that passes ready,
     * idling the main looper and sleeping 10 ms between checks. If no value passes, it throws with
     * the last value seen.
     */
    private fun <T> LiveData<T>.valueWhen(ready: (T) -> Boolean): T {
        var value: T? = null
        observeForever { value = it }
        repeat(500) {
            value?.takeIf(ready)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no ready value, last: $value")
    }

    @Test
    fun sentMessageIsKeptBeforeTheHeaderUnlessPendingApproval() = runBlocking {
        // Two responses serve the two sends; the header updates below must make no request, as the
        // final request count shows.
        server.enqueue(MockResponse().setBody("""{"id":"m1","roomId":"r1","message":"hello","createdAt":"2024-05-01T10:00:00.000Z"}"""))
        server.enqueue(MockResponse().setBody("""{"id":"m2","roomId":"r1","message":"held","createdAt":"2024-05-01T10:01:00.000Z"}"""))

        val icebreaker = ChatMessage().apply {
            roomId = "r1"; message = "hello"; icebreakerId = "ib1"; icebreakerMessage = "Say hello"; icebreakerUserType = "mentor"
        }
        // The response body has neither the icebreaker text nor the user type, so these come back
        // from the message that was sent.
        val sent = repo.sendChatMessage(ChatMessageWithExtrasToPost.Builder(icebreaker).build())
        assertEquals("Say hello", sent.icebreakerMessage)
        assertEquals("mentor", sent.icebreakerUserType)
        val posted = server.takeRequest()
        assertEquals("/api/chatMessage", posted.path)
        // The icebreaker id is serialized under the key iceBreakerId, spelled differently from the
        // field icebreakerId.
        assertTrue(posted.body.readUtf8().contains("\"iceBreakerId\":\"ib1\""))

        // The true flag marks this send as pending approval: it is posted, but m2 must not appear
        // in r1's rows.
        repo.sendChatMessage(ChatMessageWithExtrasToPost.Builder(ChatMessage().apply { roomId = "r1"; message = "held" }).build(), true)
        // A header update with false for r2 leaves r2 with no cached messages.
        assertFalse(repo.hasCachedMessages("r2"))
        repo.updateHeaderMessage(ChatMessageUI.HeaderMessage(ChatHeaderData.TextHeader("Welcome"), "r2"), false)
        assertFalse(repo.hasCachedMessages("r2"))
        repo.updateHeaderMessage(ChatMessageUI.HeaderMessage(ChatHeaderData.TextHeader("Welcome"), "r1"), true)

        // Waits for at least two rows, then expects exactly m1 followed by the header row, with m2
        // absent.
        val rows = repo.messagesByRoomId("r1").valueWhen { it.size >= 2 }
        assertEquals(listOf("m1", "123"), rows.map { it.id })
        // The date of m1's row is its createdAt, parsed by the date proxy.
        assertEquals(DateTime("2024-05-01T10:00:00.000Z").millis, rows[0].date)
        assertEquals(2, server.requestCount)
    }
}
