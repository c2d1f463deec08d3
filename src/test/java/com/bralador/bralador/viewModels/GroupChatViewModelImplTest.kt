/*
 * Tests the group chat view model with a real ChatRepoImpl talking to a MockWebServer that answers
 * by path. Participation info marks room g1 as joined, posts to /api/chatMessage are recorded and
 * answered with a saved message, and any other path gets 404. Both tests wait until a bottom view
 * type is set and expect the chat input. The first then sends a message and checks the post body
 * and the returned id. The second backdates the reactions tooltip date so that a further room
 * request happens and fails.
 */
package com.bralador.bralador.viewModels

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.repositories.ChatRepoImpl
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.coroutines.channels.Channel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
 * The group chat room's send: once the room is loaded for the signed-in member, a message typed in
 * the chat box is posted to the room and comes back as the last sent message.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatViewModelImplTest {

    /**
     * Body of every chat message post, in arrival order.
     */
    private val posted = mutableListOf<String>()
    private val server = MockWebServer().apply {
        // A dispatcher answers each request by its path, whatever order or number the view model
        // sends. A queue would need the exact sequence.
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/api/chatRoom/participationInfo" -> MockResponse().setBody("""[{"id":"g1","isParticipant":true}]""")
                "/api/chatMessage" -> {
                    // Kept so the test can check the room id and text that were sent.
                    posted += request.body.readUtf8()
                    MockResponse().setBody("""{"id":"m1","roomId":"g1","message":"Hi all","createdAt":"2024-05-01T10:00:00.000Z"}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Started after the dispatcher is set, so every request goes through it.
        start()
    }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, BraladorDb::class.java).build()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * The repository and the view model get this same object, so the date the second test stores
     * is read through both.
     */
    private val prefs = SharedPrefsUtils(app, QuietLogger)

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    private inline fun <reified T> unused(): T = proxy { name, _ -> error("unexpected $name") }

    /** The store holds the group room as last cached; its participation is read from the server. */
    private val room = ChatRoom().apply { id = "g1"; title = "Runners" }
    /**
     * addChatRoom is accepted and ignored. Any other store call, such as a message lookup, fails
     * the test.
     */
    private val store = proxy<StoreManager> { name, _ ->
        when (name) {
            "getChatRoomById" -> room
            "addChatRoom" -> null
            else -> error("unexpected $name")
        }
    }

    /**
     * The thread service and the other unused() services throw on any call, so a group send that
     * touched them would fail.
     */
    private val chatRepo = ChatRepoImpl(
        retrofit.create(ChatService::class.java), unused<ChatThreadService>(), unused<UserService>(), unused<BraladorService>(),
        store, db.textMessagesDao(), db.headerMessagesDao(),
        proxy<DateManager> { _, args -> DateTime(args[0] as String) },
        proxy<PusherManager> { _, _ -> Observable.never<Any>() },
        prefs, QuietLogger
    )

    @After
    fun stop() {
        server.shutdown()
        db.close()
    }

    /**
     * Checks the condition before each drain, and gives up after 500 rounds of 10 ms sleeps.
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
    fun aMemberSendsAMessageToTheGroup() {
        // MyUserRepo answers only getMyUser, with LiveData holding a default User. Any other call
        // fails check.
        val viewModel = GroupChatViewModelImpl(
            proxy<ConversationsRepo> { _, _ -> Unit }, store,
            proxy<MentorsSessionsRepo> { name, _ -> if (name == "getPusherUpdateChannel") Channel<Any>() else null },
            chatRepo,
            proxy<MyUserRepo> { name, _ -> check(name == "getMyUser"); MutableLiveData(com.bralador.bralador.managers.server.users.models.User()) },
            proxy<AnalyticsManager> { _, _ -> null }, app, QuietLogger, "g1", unused<PreOnBoardingRepo>(), prefs
        )
        // The room screen observes these; the room loads once the signed-in user is known.
        viewModel.sessionViewState.observeForever {}
        runUntil { viewModel.bottomViewType.value != null }
        assertTrue(viewModel.bottomViewType.value is GroupChatViewModel.BottomViewType.Input)

        var sent: ChatMessage? = null
        viewModel.lastSentMessage.observeForever { sent = it }
        // As the chat box hands the typed text to the room screen.
        viewModel.onUserClickedSendMessage(ChatMessageWithExtrasToPost.Builder(ChatMessage().apply { message = "Hi all" }).build(), false)
        // Waits for lastSentMessage, which carries the message the server returned from the post.
        runUntil { sent != null }

        assertEquals("m1", sent!!.id)
        // Exactly one post. Its body must name room g1 and hold the text, and it is the failure
        // message.
        assertTrue(posted.single(), posted.single().contains("\"roomId\":\"g1\"") && posted.single().contains("Hi all"))
    }

    @Test
    fun aMemberGetsTheChatBoxWhenTheRoomContextFailsToLoad() {
        // The reactions tooltip was shown long ago, so the room context is asked of the server,
        // which answers 404.
        prefs.setReactionsTileShownDate(DateTime.now().minusDays(10))
        // Built the same way as in the first test. Only the stored tooltip date differs, and it
        // sends the room context request to the dispatcher's 404.
        val viewModel = GroupChatViewModelImpl(
            proxy<ConversationsRepo> { _, _ -> Unit }, store,
            proxy<MentorsSessionsRepo> { name, _ -> if (name == "getPusherUpdateChannel") Channel<Any>() else null },
            chatRepo,
            proxy<MyUserRepo> { name, _ -> check(name == "getMyUser"); MutableLiveData(com.bralador.bralador.managers.server.users.models.User()) },
            proxy<AnalyticsManager> { _, _ -> null }, app, QuietLogger, "g1", unused<PreOnBoardingRepo>(), prefs
        )
        viewModel.sessionViewState.observeForever {}
        runUntil { viewModel.bottomViewType.value != null }
        // The failed context request still leaves the member with the input.
        assertTrue(viewModel.bottomViewType.value is GroupChatViewModel.BottomViewType.Input)
    }
}
