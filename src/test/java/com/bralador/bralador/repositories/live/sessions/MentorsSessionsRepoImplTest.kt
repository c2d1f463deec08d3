/*
 * Tests how the sessions repository fetches and keeps sessions, against a local HTTP server. The
 * store is a proxy whose two-argument chat room lookup records the room id and calls its listener
 * back at once with an empty room, so room loading finishes inside the call. The realtime manager
 * and chat repository fail if they are touched. One test checks that repeat calls and the flow
 * serve the kept lists without new requests. The other checks that two initiate calls close
 * together send one request to the my-sessions path.
 */
package com.bralador.bralador.repositories.live.sessions

import android.os.Bundle
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.server.chat.events.ChatRoomFetchListener
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.service.ZenneNiaService
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.sockets.PusherManager
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * My sessions are fetched once, each session's chat room is loaded through the store, and the
 * list is kept; the all-sessions list is kept even when empty.
 */
@RunWith(RobolectricTestRunner::class)
class MentorsSessionsRepoImplTest {

    private val server = MockWebServer().apply { start() }
    private val roomsAsked = mutableListOf<String>()

    /** Only the two-argument chat room lookup is used; it answers at once. */
    private val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoreManager::class.java)) { _, method, args ->
        check(method.name == "getChatRoomById" && args.size == 2) { "unexpected ${method.name}" }
        // Room ids requested from the store, in order.
        roomsAsked += args[0] as String
        (args[1] as ChatRoomFetchListener).onChatRoomFetched(ChatRoom())
    } as StoreManager

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T

    private val repo = MentorsSessionsRepoImpl(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ZenneNiaService::class.java),
        unused<PusherManager>(),
        unused<ChatRepo>(),
        QuietLogger,
        store
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun sessionsFetchedOnceAndKept() = runBlocking {
        // The first queued response is my sessions and the second the all-sessions list, which is
        // empty.
        server.enqueue(MockResponse().setBody("""{"sessions":[{"id":"s1","roomId":"r1"},{"id":"s2","roomId":"r2"}]}"""))
        server.enqueue(MockResponse().setBody("""{"sessions":[]}"""))

        // The first call fetches the sessions and loads each session's room, r1 then r2.
        assertEquals(listOf("s1", "s2"), repo.getMyZenneNia(false)!!.map { it.id })
        assertEquals(listOf("r1", "r2"), roomsAsked)
        // The second call uses the kept list and sends no request.
        assertEquals(listOf("s1", "s2"), repo.getMyZenneNia(false)!!.map { it.id })
        // The flow's current value is the same kept list.
        assertEquals(listOf("s1", "s2"), repo.getMyZenneNia().first()!!.map { it.id })

        assertEquals(emptyList<Any>(), repo.getAllZenneNia(false))
        // An empty list is kept like any other result, so this second call sends no request,
        // leaving two requests in all.
        assertEquals(emptyList<Any>(), repo.getAllZenneNia(false))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun secondInitiateBeforeTheFirstLoadEndsLoadsOnce() {
        // Answers every request with an empty list, so no request waits on an empty queue.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"sessions":[]}""")
        }

        repo.initiate()
        // Runs before the first load ends; it must not start a second fetch.
        repo.initiate()

        // Collects request paths until none arrives within a second; paths other than my sessions
        // are not counted.
        val paths = generateSequence { server.takeRequest(1, TimeUnit.SECONDS)?.path }.toList()
        assertEquals(1, paths.count { it == "/api/zenneNia/me" })
    }
}
