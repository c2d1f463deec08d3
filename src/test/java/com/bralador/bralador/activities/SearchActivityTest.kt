/*
 * Each test starts the signed-in main screen, seeds users, group rooms, messages or a personal
 * room on the server, and opens search through the main toolbar's search item. It then builds
 * SearchActivity from the intent that item started. Queries go into the SearchView found by
 * walking the view tree, and results are read with texts(), which lays the list out and collects
 * each row's title. Row taps are checked through the intents the activity starts. The thread test
 * builds the next screens from those intents to go further, and the stale-answer test synchronizes
 * on the server's settings object to order answers against queries.
 */
package com.bralador.bralador.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.SignedInStart.findText
import com.bralador.bralador.SignedInStart.runUntil
import com.bralador.bralador.repositories.MyUserRepo
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * A query typed in the search box finds people, group rooms and the messages of one's rooms on the
 * server; a room's row opens the room, a person's their profile, a message's its room at the message and
 * a conversation's the personal chat; clearing the query clears the results. Typing shows the
 * server's suggestions; a section with more than three matches opens its tab. A query or a tab that
 * finds nothing shows its empty state, whose button suggests a group chat on the query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchActivityTest {

    @get:Rule
    val app = SignedInStart()

    /**
     * Depth-first, checking a view before its children and the children in order; returns null if
     * no view of the type is found.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The results list, below the section tabs. */
    private fun results(activity: SearchActivity): RecyclerView = activity.findViewById(R.id.list)

    /**
     * Measures and lays out the list at a fixed 1080 by 2400 so it binds its rows. It then
     * collects each row's tvTitle text in display order, section headers included, and skips rows
     * without a TextView there.
     */
    private fun texts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it).findViewById<View>(R.id.tvTitle) as? android.widget.TextView)?.text?.toString() }
    }

    @Test
    fun aQueryFindsPeopleRoomsAndMessagesAndARoomOpens() {
        val main = app.start()
        val server = app.server()
        // The signed-in user's id from MyUserRepo via Koin, so r-1 has the searcher as a member
        // and r-2 does not.
        val me = KoinPlatform.getKoin().get<MyUserRepo>().myUser.value!!.id!!
        server.settings().addUser("u-hikari", "Hikari Sato")
        server.settings().addGroupRoom("r-1", "Hiking fans", listOf(me, "u-hikari"))
        server.settings().addGroupRoom("r-2", "Chess club", listOf("u-hikari"))
        server.settings().addMessage("r-1", "m-1", "u-hikari", "Hiking on Sunday?")
        server.settings().addMessage("r-2", "m-2", "u-hikari", "hiking is not chess")

        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, search).setup().get()
        runUntil { true }
        val list = results(activity)
        val searchView = find(activity.window.decorView, SearchView::class.java)
        assertNotNull("the search box", searchView)

        searchView!!.setQuery("hik", true)
        // Submitting with true searches at once; the wait ends with the first results.
        runUntil { list.adapter!!.itemCount > 0 }

        // Each section header comes before its rows. Only r-1's message shows, under its room
        // name, since the searcher is not in r-2. Chess club does not match hik, so My
        // conversations holds only Hiking fans.
        assertEquals(listOf("People", "Hikari Sato", "Messages", "Hiking fans", "My conversations", "Hiking fans"), texts(list))

        // The group room's row opens the room.
        val room = (0 until list.childCount).map { list.getChildAt(it) }
            .first { findText(it, "Hiking fans") != null && it.findViewById<View>(R.id.ivGroup) != null }
        // Two rows read Hiking fans; the one with ivGroup is the room row, and its rootItem takes
        // the click.
        room.findViewById<View>(R.id.rootItem).performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GroupChatRoomActivity::class.java.name, opened.component!!.className)
        assertEquals("r-1", opened.getStringExtra("chatroomId"))

        // An empty query that isn't submitted has to clear the list and start nothing.
        searchView.setQuery("", false)
        runUntil { true }
        assertEquals(0, list.adapter!!.itemCount)
        // The room intent was already consumed, so null means no further activity started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anAnswerToAnEarlierQueryDoesNotReplaceTheResultsOfANewerOne() {
        val main = app.start()
        app.server().settings().addUser("u-hikari", "Hikari Sato")
        app.server().settings().addUser("u-zed", "Zed One")
        shadowOf(main).clickMenuItem(R.id.action_search)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = results(activity)
        val searchView = find(activity.window.decorView, SearchView::class.java)!!
        // The main looper is driven by hand here: idleFor runs due tasks, and isIdle tells whether
        // any are waiting.
        val looper = shadowOf(Looper.getMainLooper())

        // The stub answers one search at a time: while the test holds it, a search's answer waits.
        synchronized(app.server().settings()) {
            searchView.setQuery("hik", true)
            // Fifty ms of looper time lets work delayed after the submit run while the answer is
            // still held.
            looper.idleFor(Duration.ofMillis(50))
        }
        // After the lock is released, waits up to 5 s of real time for the hik answer to reach the
        // main looper, seen as the looper no longer being idle.
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline && looper.isIdle) Thread.sleep(10) // the answer hops threads
        // The first query's answer comes once the second query was submitted.
        synchronized(app.server().settings()) {
            searchView.setQuery("zed", true)
            looper.idleFor(Duration.ofMillis(50))
            // The idle above ran the posted hik answer while zed's is still held, so an empty list
            // shows the older answer was not applied.
            assertEquals(emptyList<String>(), texts(list))
        }
        runUntil { list.adapter!!.itemCount > 0 }
        // Only the newer query's person appears, not u-hikari from the older one.
        assertEquals(listOf("People", "Zed One"), texts(list))
    }

    @Test
    fun aMemberOpensAThreadOfARoomFoundBySearchAndMayReply() {
        val main = app.start()
        val server = app.server()
        val me = KoinPlatform.getKoin().get<MyUserRepo>().myUser.value!!.id!!
        server.settings().addUser("u-hikari", "Hikari Sato")
        server.settings().addGroupRoom("r-1", "Hiking fans", listOf(me, "u-hikari"))
        server.groupChat().addMessage("r-1", "u-hikari", "Trail at noon?")

        shadowOf(main).clickMenuItem(R.id.action_search)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = results(activity)
        // hiking matches the room name; as in the first test, the row to open is the one with
        // ivGroup.
        find(activity.window.decorView, SearchView::class.java)!!.setQuery("hiking", true)
        runUntil { list.adapter!!.itemCount > 0 }
        // Called only for its layout, so the list's rows exist before they are searched.
        texts(list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { findText(it, "Hiking fans") != null && it.findViewById<View>(R.id.ivGroup) != null }
            .findViewById<View>(R.id.rootItem).performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val room = Robolectric.buildActivity(GroupChatRoomActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        // The message's reply button opens its thread, where the member gets the chat box.
        val messages = room.findViewById<RecyclerView>(R.id.list)
        // texts() also lays out the message list, which binds the message row before its text is
        // searched.
        runUntil { texts(messages); (0 until messages.childCount).any { findText(messages.getChildAt(it), "Trail at noon?") != null } }
        (0 until messages.childCount).map { messages.getChildAt(it) }.first { findText(it, "Trail at noon?") != null }
            .findViewById<View>(R.id.replyButton).performClick()
        runUntil { shadowOf(room).peekNextStartedActivity() != null }
        // The room may start other activities first, so intents are drained until
        // ChatThreadActivity's; first throws if none is queued.
        val opened = generateSequence { shadowOf(room).nextStartedActivity }.first { it.component?.className == ChatThreadActivity::class.java.name }
        val thread = Robolectric.buildActivity(ChatThreadActivity::class.java, opened).setup().get()
        // Waits until a ChatBoxFragment with a created view is attached to the thread.
        runUntil { thread.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        assertNotNull(thread.supportFragmentManager.fragments.firstOrNull { it is ChatBoxFragment && it.view != null })
        // takeIf turns a present but hidden join button into null, so only a shown one fails.
        assertNull(thread.findViewById<View?>(R.id.joinChat)?.takeIf { it.isShown })
    }

    @Test
    fun aPersonAMessageAndAConversationOpenTheirScreens() {
        val main = app.start()
        val server = app.server()
        val me = KoinPlatform.getKoin().get<MyUserRepo>().myUser.value!!.id!!
        server.settings().addUser("u-hikari", "Hikari Sato")
        server.settings().addGroupRoom("r-1", "Hiking fans", listOf(me, "u-hikari"))
        server.settings().addMessage("r-1", "m-1", "u-hikari", "Hiking on Sunday?")
        // addRoom returns the personal room id that the conversation row's intent must carry.
        val conversation = server.conversations().addRoom(me, "u-hikari")

        shadowOf(main).clickMenuItem(R.id.action_search)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = results(activity)
        find(activity.window.decorView, SearchView::class.java)!!.setQuery("hik", true)
        runUntil { list.adapter!!.itemCount > 0 }
        // Compared with the first test's results, the personal room adds u-hikari's name after
        // Hiking fans under My conversations.
        assertEquals(listOf("People", "Hikari Sato", "Messages", "Hiking fans", "My conversations", "Hiking fans", "Hikari Sato"), texts(list))
        // The row showing the text that has the view, after a new layout of the list.
        fun row(text: String, id: Int): View {
            texts(list)
            // A title can sit in several sections, so the id picks the row: u-hikari's name has
            // profileClickArea under People and ivGroup under My conversations.
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { findText(it, text) != null && it.findViewById<View>(id) != null }.findViewById(id)
        }
        fun opened(): android.content.Intent {
            // Waits for one intent and consumes it, so each tap is checked only against its own
            // intent.
            runUntil { shadowOf(activity).peekNextStartedActivity() != null }
            return shadowOf(activity).nextStartedActivity
        }

        // The person's row opens their profile.
        row("Hikari Sato", R.id.profileClickArea).performClick()
        val profile = opened()
        assertEquals(com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("u-hikari", profile.getStringExtra("USER_ID"))

        // The message's row opens its room at the message, fetched from the server.
        (row("Hiking fans", R.id.userOnlineIndicator).parent as View).performClick()
        val room = opened()
        assertEquals(GroupChatRoomActivity::class.java.name, room.component!!.className)
        assertEquals("r-1", room.getStringExtra("chatroomId"))
        // m-1 is the id the message was seeded with.
        assertEquals("m-1", room.getStringExtra("chatMessageId"))

        // The conversation's row opens the personal chat.
        (row("Hikari Sato", R.id.ivGroup).parent as View).performClick()
        val chat = opened()
        assertEquals(PersonalChatRoomActivity::class.java.name, chat.component!!.className)
        // The chat intent carries the personal room id, not the other user's id.
        assertEquals(conversation, chat.getStringExtra("chatroomId"))
    }

    @Test
    fun typingShowsTheServersSuggestionsAndAChosenOneIsSearched() {
        val main = app.start()
        val server = app.server()
        val me = KoinPlatform.getKoin().get<MyUserRepo>().myUser.value!!.id!!
        server.settings().addUser("u-hikari", "Hikari Sato")
        server.settings().addGroupRoom("r-1", "Hiking fans", listOf(me, "u-hikari"))
        server.settings().addGroupRoom("r-2", "Chess club", listOf("u-hikari"))

        shadowOf(main).clickMenuItem(R.id.action_search)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = results(activity)
        val searchView = find(activity.window.decorView, SearchView::class.java)!!

        // Without a submit, the typed query shows suggestions: a see-results row first, then
        // matching person and room names. Chess club does not match.
        searchView.setQuery("hik", false)
        runUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("See results for format: hik", "Hikari Sato", "Hiking fans"), texts(list))

        // A chosen suggestion goes into the search box and is searched.
        (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, "Hiking fans") != null }
            .findViewById<View>(R.id.tvTitle).performClick()
        // The tap puts the suggestion into the box at once, before any answer arrives.
        assertEquals("Hiking fans", searchView.query.toString())
        // The searched results begin with the My conversations header, which ends the wait.
        runUntil { texts(list).firstOrNull() == "My conversations" }
        // Hiking fans as a query matches only the room: no person's name contains it, and no
        // message was seeded.
        assertEquals(listOf("My conversations", "Hiking fans"), texts(list))
    }

    @Test
    fun aSectionWithMoreThanThreeMatchesOpensItsTabWithAllOfThem() {
        val main = app.start()
        val names = listOf("Zed One", "Zed Two", "Zed Three", "Zed Four")
        // Four users all match zed, one more than the three the section shows.
        names.forEachIndexed { i, name -> app.server().settings().addUser("u-zed-$i", name) }

        shadowOf(main).clickMenuItem(R.id.action_search)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = results(activity)

        find(activity.window.decorView, SearchView::class.java)!!.setQuery("zed", true)
        runUntil { list.adapter!!.itemCount > 0 }
        val top = texts(list)
        assertEquals("People", top.first())
        // Exactly three of the four names show, and All people closes the list as its last row.
        assertEquals(3, top.count { it in names })
        assertEquals("All people", top.last())

        (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, "All people") != null }
            .findViewById<View>(R.id.rootItem).performClick()
        // The People tab holds just the four people with no header, so the wait ends at four
        // items.
        runUntil { list.adapter!!.itemCount == 4 }
        // Compared as sets, because the tab's order isn't checked.
        assertEquals(names.toSet(), texts(list).toSet())
    }

    @Test
    fun aQueryThatFindsNothingOffersToSuggestAChatAndAnEmptyTabSaysSo() {
        val main = app.start()
        app.server().settings().addUser("u-zed", "Zed One")
        shadowOf(main).clickMenuItem(R.id.action_search)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val searchView = find(activity.window.decorView, SearchView::class.java)!!
        // noResultContainer is the search-wide empty state; tabsNoResultContainer, used later,
        // belongs to the tab.
        val empty = activity.findViewById<View>(R.id.noResultContainer)

        searchView.setQuery("knitting", true)
        runUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals("We could not find results for format: knitting",
            activity.findViewById<android.widget.TextView>(R.id.tvNoResultTitle).text.toString())
        val suggest = activity.findViewById<android.widget.Button>(R.id.suggestButton)
        assertEquals("Suggest format: knitting", suggest.text.toString())
        suggest.performClick()
        // The button sends a chat suggestion to the server, which is polled until it records one.
        runUntil { app.server().settings().suggestedChats().isNotEmpty() }
        // single() also checks that exactly one suggestion was recorded, titled with the query.
        assertEquals("knitting", app.server().settings().suggestedChats().single().get("title").asString)

        // A query with people but no groups: the Groups tab says so; the found people hide the empty state.
        searchView.setQuery("zed", true)
        val list = results(activity)
        runUntil { list.adapter!!.itemCount > 0 }
        assertEquals(View.GONE, empty.visibility)
        // The tab strip is found by position, as the second child of the content root's first
        // child.
        val tabs = (activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView
        // Laid out at 1080 by 200 so its tab rows are bound and can be clicked.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        tabs.layout(0, 0, 1080, 200)
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { findText(it, "Groups") != null }.findViewById<View>(R.id.tvTabName).performClick()
        val tabEmpty = activity.findViewById<View>(R.id.tabsNoResultContainer)
        runUntil { tabEmpty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, tabEmpty.visibility)
        // zed finds one person and no group, so the Groups tab shows its own empty text.
        assertEquals("No groups results for zed", activity.findViewById<android.widget.TextView>(R.id.tvTabsNoResults).text.toString())
    }
}
