/*
 * Checks the communities repository end to end against a local HTTP server. The repository gets
 * real Retrofit services pointed at that server, plus dynamic-proxy collaborators that record
 * their calls and fail on any method the test does not expect. The test queues JSON responses,
 * triggers a load, then reads results through the unread-counter LiveData, polling it on the
 * Robolectric main looper. Chat messages reach the repository through a shared flow it collects.
 * Each queued response answers the next request, so requests have to happen in the order the
 * assertions check.
 */
package com.bralador.bralador.repositories

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.service.MyCommunitiesService
import com.bralador.bralador.sockets.PusherManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Loaded communities are subscribed and counted by unread; another user's message adds one unread
 * to its community, the user's own does not, and marking read posts markRead and lowers the count.
 */
@RunWith(RobolectricTestRunner::class)
class MyCommunitiesRepoImplTest {

    /**
     * Started eagerly so its URL exists when the Retrofit field below is built; Kotlin runs field
     * initializers top to bottom.
     */
    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Builds a JDK dynamic proxy for interface T and hands each call's method name and arguments
     * to answer; a call with no arguments passes an empty array instead of null.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    /**
     * Each subscription as the Boolean argument paired with the community id, in call order; the
     * list is locked because the test thread reads it.
     */
    private val subscribed = mutableListOf<Pair<Boolean, String>>()
    private val pusher = proxy<PusherManager> { name, args ->
        check(name == "subscribeToCommunityUpdates") { "unexpected $name" }
        synchronized(subscribed) { subscribed += args[0] as Boolean to args[1] as String }
        Unit
    }
    /**
     * It has no replay, so an emit with no collector is lost; that is why the test waits for a
     * subscriber before emitting.
     */
    private val messages = MutableSharedFlow<ChatMessage>()
    private val chatManager = proxy<ChatManager> { name, _ ->
        check(name == "getCommunityMessageArrivedFlow") { "unexpected $name" }
        messages
    }
    private val chatRepo = proxy<ChatRepo> { name, _ ->
        check(name == "getGroupChatLeft") { "unexpected $name" }
        emptyFlow<Nothing>()
    }
    /**
     * The signed-in user is "me"; a message carrying this user id must not raise an unread count.
     */
    private val me = MutableLiveData(User(id = "me"))
    private val myUserRepo = proxy<MyUserRepo> { name, _ ->
        check(name == "getMyUser") { "unexpected $name" }
        me
    }

    private val repo = MyCommunitiesRepoImpl(
        retrofit.create(MyCommunitiesService::class.java), QuietLogger, pusher,
        retrofit.create(ChatService::class.java), chatRepo, chatManager, myUserRepo
    )

    @After
    fun stop() = server.shutdown()

    /**
     * Observes forever and polls up to 500 times, idling the main looper and sleeping 10 ms each
     * time, so the wait ends after about 5 seconds; returns the first value that satisfies ready.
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

    private fun message(room: String, user: String) = ChatMessage().apply { roomId = room; userId = user }

    @Test
    fun unreadCounterFollowsLoadMessagesAndMarkRead() = runBlocking {
        // The first response answers the rooms listing: c1 is public and c2 is not.
        server.enqueue(MockResponse().setBody(
            """{"totalCount":2,"rooms":[{"id":"c1","title":"A","isPublic":true},{"id":"c2","title":"B","isPublic":false}]}"""))
        // The second response gives participation info in reverse order: c2 has 3 unread and c1
        // has 0.
        server.enqueue(MockResponse().setBody("""[{"id":"c2","unreadCount":3},{"id":"c1","unreadCount":0}]"""))

        repo.updateMyCommunitiesAsync(false)
        // The counter counts communities that have any unread messages, so c2 with 3 unread gives
        // 1, not 3.
        assertEquals(1, repo.getCommunityUnreadCounter().valueWhen { true })
        assertEquals("/api/chatRoom/me/group/v2?startIndex=0&count=100", server.takeRequest().path)
        // The roomIds[] brackets are recorded percent-encoded as %5B%5D.
        assertEquals("/api/chatRoom/participationInfo?roomIds%5B%5D=c1&roomIds%5B%5D=c2", server.takeRequest().path)
        assertEquals(listOf(true to "c1", false to "c2"), subscribed)
        // Rows follow the listing order, c1 then c2, even though the info arrived as c2 then c1,
        // so the two responses are matched by id.
        assertEquals(listOf("c1" to 0, "c2" to 3),
            repo.getMyCommunitiesWithParticipation().map { it.first.id to it.second.unreadCount })

        // Waits until the repository collects the flow; otherwise both emits would be dropped.
        while (messages.subscriptionCount.value == 0) Thread.sleep(10)
        messages.emit(message("c1", "me"))
        messages.emit(message("c1", "other"))
        // c1 goes from 0 to 1 unread while c2 still has 3, so two communities are now counted.
        assertEquals(2, repo.getCommunityUnreadCounter().valueWhen { it == 2 })
        assertEquals(1, repo.getMyCommunitiesWithParticipation().first { it.first.id == "c1" }.second.unreadCount)

        // An empty 200 response that answers the markRead POST.
        server.enqueue(MockResponse())
        repo.markCommunityRead("c2")
        // c2 leaves the count, so it drops from 2 to 1.
        assertEquals(1, repo.getCommunityUnreadCounter().valueWhen { it == 1 })
        val markRead = server.takeRequest()
        assertEquals("POST /api/chatRoom/c2/markRead", "${markRead.method} ${markRead.path}")
        // Three requests in all: the listing, the participation info and markRead; an arriving
        // message triggers no fetch.
        assertEquals(3, server.requestCount)
    }
}
