/*
 * Each test builds a fresh in-memory Room database and closes it afterwards, so every test starts
 * with no rows. Conversations are read back through the conversations DAO's paged data source,
 * using one synchronous first-page load. Text and header messages are read either through suspend
 * lookups or through LiveData queries, which a helper observes while it drains the main looper.
 * Each test inserts rows and changes them through DAO calls. It then checks ordering, replacement
 * by id, the fields that pass through converters, and row counts.
 */
package com.bralador.bralador.db.room

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PositionalDataSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatHeaderData
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.HeaderMessage
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.TextMessage
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.fragments.chat.conversations.LastMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Conversations, text and header messages go through the app's database class and its chat DAOs. */
@RunWith(RobolectricTestRunner::class)
class ChatDaosTest {

    /**
     * Built by open before each test and closed by close after it; no test touches any other
     * store.
     */
    private lateinit var db: BraladorDb

    @Before
    fun open() {
        // An in-memory database disappears on close, so rows never carry over between tests.
        // allowMainThreadQueries lets the blocking page load and the runBlocking DAO calls run on
        // the test thread without Room's main-thread check throwing.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BraladorDb::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * The row's fields are built from the id: "a" gives image "img/a", name "User a", user "u-a"
     * and last message "hi a". Only the timestamp and last message vary between calls; the other
     * positional values are fixed.
     */
    private fun conversation(id: String, timestamp: Long, last: LastMessage = LastMessage.RawText("hi $id")) =
        ConversationUIData(id, "personal", "img/$id", "User $id", "u-$id", last, 2, timestamp)

    /**
     * The factory's source is cast to a positional one and loaded once from position 0. Both
     * onResult overloads store the delivered list, so it does not matter which one the source
     * calls; if neither fires, the empty list is returned.
     */
    private fun firstPage(): List<ConversationUIData> {
        val source = db.conversationsUiDatas().conversations().create() as PositionalDataSource<ConversationUIData>
        var page: List<ConversationUIData> = emptyList()
        // The two size arguments are the requested load size and the page size, both
        // DATABASE_PAGE_SIZE; the final false turns placeholders off.
        source.loadInitial(PositionalDataSource.LoadInitialParams(0, DBConstants.DATABASE_PAGE_SIZE, DBConstants.DATABASE_PAGE_SIZE, false),
            object : PositionalDataSource.LoadInitialCallback<ConversationUIData>() {
                override fun onResult(data: List<ConversationUIData>, position: Int, totalCount: Int) { page = data }
                override fun onResult(data: List<ConversationUIData>, position: Int) { page = data }
            })
        return page
    }

    @Test
    fun conversationsPageNewestFirstAndKeepTheirConvertedFields() = runBlocking {
        val dao = db.conversationsUiDatas()
        // The timestamps are a=100, b=300, c=200.
        dao.insert(listOf(conversation("a", 100), conversation("b", 300, LastMessage.Image("Ann")), conversation("c", 200)))
        // This call reuses id "a", and the count of 3 checked below shows it replaces the old row
        // rather than adding one. With timestamp 400, the newest-first order becomes a(400),
        // b(300), c(200).
        dao.insertOne(conversation("a", 400, LastMessage.StartConversation).copy(badgeStyle = BadgeStyle.values().first(), onlineVisibility = 1, representingColor = "#00ff00"))

        val page = firstPage()
        assertEquals(listOf("a", "b", "c"), page.map { it.chatRoomId })
        // The sealed last-message subtype, badge style, visibility and colour come back equal to
        // what was stored, so their conversions round-trip.
        assertEquals(LastMessage.StartConversation, page[0].lastMessage)
        assertEquals(BadgeStyle.values().first(), page[0].badgeStyle)
        assertEquals(1, page[0].onlineVisibility)
        assertEquals("#00ff00", page[0].representingColor)
        assertEquals(LastMessage.Image("Ann"), page[1].lastMessage)
        assertEquals(3, dao.conversationsCount())
    }

    @Test
    fun conversationsAreMarkedReadLoadingAndPrunedByRoomId() = runBlocking {
        val dao = db.conversationsUiDatas()
        dao.insert(listOf(conversation("a", 1), conversation("b", 2), conversation("c", 3)))

        dao.markRead("b")
        dao.markLoading("b", true)
        // Marking an unknown id changes nothing and creates no row, as the null lookup below
        // confirms.
        dao.markLoading("missing", true)
        val b = dao.findConversationById("b")!!
        assertEquals(0, b.unreadMessagesCount)
        assertTrue(b.isLoading)
        assertNull(dao.findConversationById("missing"))

        // Only ids in the list survive, so "a" is removed; deleteById then removes "c", which
        // leaves just "b".
        dao.deleteAllUnmatched(listOf("b", "c"))
        dao.deleteById("c")
        assertEquals(listOf("b"), firstPage().map { it.chatRoomId })
        // An empty list matches no id, so every remaining row is deleted.
        dao.deleteAllUnmatched(emptyList())
        assertEquals(0, dao.conversationsCount())
    }

    /**
     * Only the id, room and text are set; every other ChatMessage field keeps its default.
     */
    private fun message(id: String, room: String, text: String) = ChatMessage().apply {
        this.id = id; roomId = room; message = text
    }

    /**
     * Registers a lasting observer, then polls up to 500 times, draining the main looper and
     * sleeping 10 ms between checks. That gives roughly a 5-second limit before it fails.
     */
    private fun <T> LiveData<T>.now(): T {
        var value: T? = null
        observeForever { value = it }
        // Room computes the value on its query executor and posts it to the main thread.
        repeat(500) {
            // Only a non-null value ends the wait, so a query that emits null keeps the loop
            // polling until it fails.
            value?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no value emitted")
    }

    @Test
    fun textMessagesReplaceByIdAndComeByRoom() = runBlocking {
        val dao = db.textMessagesDao()
        dao.saveTextMessages(listOf(
            TextMessage(message("m1", "r1", "one"), date = 1, isSelected = false, isHighlighted = false),
            TextMessage(message("m2", "r1", "two"), date = 2, isSelected = false, isHighlighted = false),
            TextMessage(message("m3", "r2", "three"), date = 3, isSelected = false, isHighlighted = false)))
        // Saving "m2" again with new text, date 5 and isSelected true replaces the stored row, so
        // room r1 still holds two messages.
        dao.saveTextMessage(TextMessage(message("m2", "r1", "two, edited"), date = 5, isSelected = true, isHighlighted = false))

        // The query's emission order is not relied on; sorting by date gives "one" (1) and then
        // the edited text (5). Message m3 belongs to r2 and is excluded.
        assertEquals(listOf("one", "two, edited"), db.textMessagesDao().textMessagesByRoomId("r1").now().sortedBy { it.date }.map { it.message.message })
        assertEquals(2, dao.textMessagesCountInRoom("r1"))
        assertTrue(dao.textMessageById("m2")!!.isSelected)

        // deleteMessage takes the message id; afterwards r1 keeps only m2.
        dao.deleteMessage("m1")
        assertNull(dao.textMessageById("m1"))
        assertEquals(1, dao.textMessagesCountInRoom("r1"))
    }

    @Test
    fun headerMessagesKeepTheirSubtypeAndAreFoundByRoomId() = runBlocking {
        val dao = db.headerMessagesDao()
        // The first header gets the explicit id "h1"; the second is left with the default id.
        dao.saveHeaderMessage(HeaderMessage(ChatHeaderData.ChatConnectionStatus.PendingOther("Ann"), chatRoomId = "r1", id = "h1"))
        dao.saveHeaderMessage(HeaderMessage(ChatHeaderData.TextHeader("Welcome"), chatRoomId = "r2"))

        assertEquals(ChatHeaderData.ChatConnectionStatus.PendingOther("Ann"), dao.headerMessageByRoomId("r1")!!.content)
        // This lookup is by room id, not message id, so passing the header's own id "h1" finds
        // nothing.
        assertNull(dao.headerMessageByRoomId("h1"))
        // Each header's sealed content subtype comes back as the same class and value that was
        // stored.
        assertEquals(listOf(ChatHeaderData.TextHeader("Welcome")), dao.headerMessagesByRoomId("r2").now().map { it.content })
        assertEquals(1, dao.headerMessagesCountInRoom("r1"))

        // Deleting by message id empties room r1's header count.
        dao.deleteMessage("h1")
        assertEquals(0, dao.headerMessagesCountInRoom("r1"))
    }
}
