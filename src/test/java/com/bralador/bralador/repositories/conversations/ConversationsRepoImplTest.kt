/*
 * Runs the conversations repository over an in-memory Room database, with proxy collaborators that
 * fail on any unexpected method. Inserting rooms sends those that have another user to the
 * participation-info lookup and the user lookup, and writes the results as rows. The test reads
 * the rows back through the paged data-source factory. Participation info supplies unread counts,
 * joined times and last messages, and the user lookup supplies names. Once a room is written, the
 * cache check for it must not call the lookup again.
 */
package com.bralador.bralador.repositories.conversations

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.fragments.chat.conversations.LastMessage
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.MediaData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.sockets.PusherManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Personal rooms become conversation rows, newest activity first; a group room gets none, and a
 * cached room is not fetched again.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationsRepoImplTest {

    /**
     * allowMainThreadQueries lets the repository and rows() query Room from the test thread
     * without Room throwing.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BraladorDb::class.java)
        .allowMainThreadQueries().build()

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    /**
     * For collaborators the test must not touch: any call fails and names the method.
     */
    private inline fun <reified T> unused(): T = proxy { name, _ -> error("unexpected $name") }

    /**
     * A null otherUserId makes a group room, which gets no conversation row.
     */
    private fun room(id: String, otherUserId: String?) = ChatRoom().apply { this.id = id; this.otherUserId = otherUserId }

    private fun info(id: String, unread: Int, isNew: Boolean, last: ChatMessage?, joined: String) = ParticipationInfo().apply {
        this.id = id; unreadCount = unread; isNewRoom = isNew; lastMessage = last; joinedDate = joined
    }

    /**
     * Each list of room ids passed to the participation-info lookup, in call order, so the test
     * can count lookups.
     */
    private val infosAsked = mutableListOf<List<*>>()
    private val chatRepo = proxy<ChatRepo> { name, args ->
        check(name == "getParticipationInfosAsync") { "unexpected $name" }
        infosAsked += args[0] as List<*>
        // r1 is a new room with no last message; r2 has 3 unread and a last image message sent by
        // me.
        listOf(
            info("r1", 0, true, null, "2024-05-01T10:00:00.000Z"),
            info("r2", 3, false, ChatMessage().apply {
                userId = "me"; createdAt = "2024-05-02T10:00:00.000Z"; mediaData = MediaData(null, "img.png", null)
            }, "2024-04-01T10:00:00.000Z"))
    }

    private val usersRepo = proxy<UsersRepo> { name, _ ->
        check(name == "usersByIds") { "unexpected $name" }
        // Returns both users whatever ids are asked, so rows take their names from this map by id.
        mapOf("u1" to User(id = "u1", fullName = "Ann"), "u2" to User(id = "u2", fullName = "Bob"))
    }

    private val myUserRepo = proxy<MyUserRepo> { name, _ ->
        check(name == "getMyUser") { "unexpected $name" }
        MutableLiveData(User(id = "me", fullName = "Me"))
    }

    /**
     * Parses the date strings with Joda, so the rows' timestamps are real instants.
     */
    private val dates = proxy<DateManager> { name, args ->
        check(name == "inputToDateTime") { "unexpected $name" }
        DateTime(args[0] as String)
    }

    /**
     * The new-message observable never emits, so nothing changes the rows during the test, and
     * addChatRoom calls are accepted and ignored.
     */
    private val repo = ConversationsRepoImpl(
        myUserRepo, db.conversationsUiDatas(), QuietLogger, unused<ChatService>(), chatRepo, usersRepo,
        proxy<StoreManager> { name, _ -> check(name == "addChatRoom") { "unexpected $name" } }, dates,
        proxy<PusherManager> { name, _ -> check(name == "getNewConversationMessageArrived") { "unexpected $name" }; Observable.never<Any>() }
    )

    @After
    fun close() = db.close()

    /**
     * Requests the first page of up to 20 rows by calling loadInitial directly; this relies on the
     * result arriving before loadInitial returns, and both onResult overloads keep the data.
     */
    private fun rows(): List<ConversationUIData> {
        val source = repo.getConversationsDataSourceFactory().create() as PositionalDataSource<ConversationUIData>
        var page: List<ConversationUIData> = emptyList()
        source.loadInitial(PositionalDataSource.LoadInitialParams(0, 20, 20, false),
            object : PositionalDataSource.LoadInitialCallback<ConversationUIData>() {
                override fun onResult(data: List<ConversationUIData>, position: Int, totalCount: Int) { page = data }
                override fun onResult(data: List<ConversationUIData>, position: Int) { page = data }
            })
        return page
    }

    @Test
    fun personalRoomsBecomeRowsNewestFirst() = runBlocking {
        // g1 has no other user, so only r1 and r2 become rows.
        repo.insertConversations(listOf(room("r1", "u1"), room("g1", null), room("r2", "u2")))

        val rows = rows()
        // r2's last message is later than r1's joined time, so r2 sorts first.
        assertEquals(listOf("r2", "r1"), rows.map { it.chatRoomId })
        assertEquals(listOf("Bob", "Ann"), rows.map { it.otherUserFullName })
        assertEquals(LastMessage.Image("Me"), rows[0].lastMessage)
        assertEquals(3, rows[0].unreadMessagesCount)
        // r1 is new and has no last message, so it shows as a conversation start.
        assertEquals(LastMessage.StartConversation, rows[1].lastMessage)
        // r1 reports 0 unread but shows 1 because it is a new room.
        assertEquals(1, rows[1].unreadMessagesCount)
        // With no last message, r1's timestamp comes from its joined time.
        assertEquals(DateTime("2024-05-01T10:00:00.000Z").millis, rows[1].timestamp)
        // Both personal rooms went to the lookup in one call, and g1 was not included.
        assertEquals(listOf(listOf("r1", "r2")), infosAsked)

        // r2 is already in the database, so no lookup follows.
        repo.verifyConversationCached("r2")
        assertEquals(1, infosAsked.size)
    }
}
