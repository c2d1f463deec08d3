/*
 * Builds a ChatRepoImpl whose collaborators are reflection proxies and whose DAOs come from an
 * in-memory Room database. Reaction notifications are fed into it through a PublishSubject handed
 * out by the fake PusherManager; the repository is never called directly. Saves go to a fake
 * StoreManager that records message ids, and a fake DateManager returns a fixed now. This lets the
 * test tell a rewritten row (its date equals now) from an untouched one (its date is still 1).
 */
package com.bralador.bralador.repositories

import android.os.Bundle
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.users.models.NotificationPayload
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A reaction notification updates the local row with the message it carries, unless that row
 * holds a reaction of the user's own (myReaction), which is left untouched.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepoImplReactionTest {

    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BraladorDb::class.java).build()
    private val reactions = PublishSubject.create<PrivateNotification>()
    /**
     * Synchronized because saveChatMessageAsync may be called off the test thread while the test
     * reads the list.
     */
    private val stored = Collections.synchronizedList(mutableListOf<String>())
    private val now = DateTime("2024-06-01T12:00:00.000Z")

    /**
     * Turns any interface T into a proxy that passes the called method's name and arguments to
     * answer; Proxy passes null for a call with no arguments, so that case gets an empty array.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    /**
     * A proxy that fails on any call, for collaborators this path must not touch.
     */
    private inline fun <reified T> unused(): T = proxy { name, _ -> error("unexpected $name") }

    /**
     * Only the reacted-to-message stream emits; every other pusher stream the repository
     * subscribes to stays silent.
     */
    private val pusher = proxy<PusherManager> { name, _ ->
        if (name == "getPrivateNotificationsReactedToMessage") reactions else Observable.never<Any>()
    }

    /**
     * Each save records the message id and returns null; any other StoreManager call fails the
     * test.
     */
    private val store = proxy<StoreManager> { name, args ->
        check(name == "saveChatMessageAsync") { "unexpected $name" }
        stored.add((args[0] as ChatMessage).id)
        null
    }

    /**
     * Both accepted method names return the same fixed now, so the date of a rewritten row is
     * known in advance.
     */
    private val dates = proxy<DateManager> { name, _ ->
        check(name == "getNowDateTime" || name == "now") { "unexpected $name" }
        now
    }

    init {
        // Constructed only for its side effect: creating the repository subscribes it to the
        // pusher streams, which is how notify reaches it.
        ChatRepoImpl(
            unused<ChatService>(), unused<ChatThreadService>(), unused<UserService>(), unused<BraladorService>(), store,
            db.textMessagesDao(), db.headerMessagesDao(), dates, pusher,
            SharedPrefsUtils(ApplicationProvider.getApplicationContext(), QuietLogger), QuietLogger
        )
    }

    @After
    fun close() = db.close()

    /**
     * A message in room r1 with the given reaction list and, optionally, the user's own reaction.
     */
    private fun message(id: String, reactions: List<String>, mine: ReactionType? = null) = ChatMessage().apply {
        this.id = id; roomId = "r1"; message = "hi"; myReactions = reactions.toMutableList(); myReaction = mine
    }

    /**
     * Wraps the message in a notification from another user and emits it on the subject the
     * repository listens to.
     */
    private fun notify(message: ChatMessage) = reactions.onNext(PrivateNotification().apply {
        payload = NotificationPayload().apply { chatMessage = message; reactingUser = User(id = "u2") }
    })

    @Test
    fun rowWithOwnReactionIsKeptOtherRowTakesTheNewReactions() = runBlocking {
        val dao = db.textMessagesDao()
        // Both rows start with date 1; only the row "mine" holds the user's own reaction, HEART.
        dao.saveTextMessage(ChatMessageUI.TextMessage(message("mine", listOf("HEART"), ReactionType.HEART), 1L, isSelected = false, isHighlighted = false))
        dao.saveTextMessage(ChatMessageUI.TextMessage(message("other", emptyList()), 1L, isSelected = false, isHighlighted = false))

        // Both notifications carry LIGHT_BULB and no own reaction.
        notify(message("mine", listOf("LIGHT_BULB")))
        notify(message("other", listOf("LIGHT_BULB")))

        // Idles the main looper for 500 rounds, sleeping 10 ms in each round where the two saves
        // and the other row's new reactions have not yet both shown up.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (stored.size == 2 && dao.textMessageById("other")!!.message.myReactions == listOf("LIGHT_BULB")) return@repeat
            Thread.sleep(10)
        }
        // Both messages reach the store even though the row "mine" stays as it was; sorting
        // removes the order, which the asynchronous saves do not fix.
        assertEquals(listOf("mine", "other"), stored.sorted())
        val other = dao.textMessageById("other")!!
        assertEquals(listOf("LIGHT_BULB"), other.message.myReactions)
        // The other row's date is the fixed now from the date proxy, which shows the row was
        // rewritten.
        assertEquals(now.millis, other.date)
        val mine = dao.textMessageById("mine")!!
        // The row "mine" keeps HEART as both its reactions and its own reaction, and its date
        // stays 1, although its notification carried LIGHT_BULB.
        assertEquals(listOf("HEART"), mine.message.myReactions)
        assertEquals(ReactionType.HEART, mine.message.myReaction)
        assertEquals(1L, mine.date)
    }
}
