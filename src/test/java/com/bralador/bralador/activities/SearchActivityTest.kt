package com.bralador.bralador.activities

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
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

/**
 * A query typed in the search box finds people, group rooms and the messages of one's rooms on the
 * server; a room's row opens the room; clearing the query clears the results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchActivityTest {

    @get:Rule
    val app = SignedInStart()

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun texts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it).findViewById<View>(R.id.tvTitle) as? android.widget.TextView)?.text?.toString() }
    }

    @Test
    fun aQueryFindsPeopleRoomsAndMessagesAndARoomOpens() {
        val main = app.start()
        val server = app.server()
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
        val list = find(activity.window.decorView, RecyclerView::class.java)!!
        val searchView = find(activity.window.decorView, SearchView::class.java)
        assertNotNull("the search box", searchView)

        searchView!!.setQuery("hik", true)
        runUntil { list.adapter!!.itemCount > 0 }

        assertEquals(listOf("People", "Hikari Sato", "Groups", "Hiking fans", "Messages", "Hiking fans"), texts(list))

        // The group room's row opens the room.
        val room = (0 until list.childCount).map { list.getChildAt(it) }
            .first { findText(it, "Hiking fans") != null && it.findViewById<View>(R.id.ivGroup) != null }
        room.findViewById<View>(R.id.rootItem).performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GroupChatRoomActivity::class.java.name, opened.component!!.className)
        assertEquals("r-1", opened.getStringExtra("chatroomId"))

        searchView.setQuery("", false)
        runUntil { true }
        assertEquals(0, list.adapter!!.itemCount)
        assertNull(shadowOf(activity).nextStartedActivity)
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
        val list = find(activity.window.decorView, RecyclerView::class.java)!!
        val searchView = find(activity.window.decorView, SearchView::class.java)!!

        searchView.setQuery("hik", false)
        runUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("See results for format: hik", "Hikari Sato", "Hiking fans"), texts(list))

        // A chosen suggestion goes into the search box and is searched.
        (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, "Hiking fans") != null }
            .findViewById<View>(R.id.tvTitle).performClick()
        assertEquals("Hiking fans", searchView.query.toString())
        runUntil { texts(list).firstOrNull() == "Groups" }
        assertEquals(listOf("Groups", "Hiking fans"), texts(list))
    }
}
