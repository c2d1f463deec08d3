/*
 * Starts the signed-in app against a StubServer through the SignedInStart rule, seeds users,
 * connections, notifications and home components on that server, and then drives real screens.
 * Each screen is built with Robolectric from the intent the previous screen started. Rows are
 * found by scrolling each adapter position into view and laying the list out at a fixed 1080 by
 * 1920 size. Outcomes are checked against the server's state, such as connections and reactions,
 * or against the next started activity. Work finishes asynchronously, so conditions are polled
 * with until, which idles the app between checks.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.activities.ConnectionsActivity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.activities.SuggestedConnectionsFullScreenActivity
import com.bralador.bralador.activities.ViewedYourProfileActivity
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Connections from the signed-in start: a user's connections, the viewers of my profile and the
 * suggested connections, each listed as the server holds them, with connect (and a reaction) from a row
 * and a suggestion's info sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class ConnectionsTest {

    /**
     * The rule supplies both the stub server and app.start() to each test.
     */
    @get:Rule
    val app = SignedInStart()

    /**
     * The signed-in account's id on the stub server, looked up by the rule's email.
     */
    private val me get() = StubServer.accountUserId(SignedInStart.EMAIL)

    /**
     * Checks up to eleven times with at most ten idles in between, and returns the last result so
     * the caller's assertTrue can fail on timeout.
     */
    private fun until(done: () -> Boolean): Boolean {
        repeat(10) { if (done()) return true; SignedInStart.idle() }
        return done()
    }

    /**
     * Collects the text of every TextView in the view tree, depth first and in child order.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    /** The first row that matches, scrolled into view and laid out (a row may fill the screen). */
    private fun RecyclerView.row(matches: (View) -> Boolean): View? = (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        scrollToPosition(position)
        // Measuring and laying out after scrollToPosition makes a holder for that position exist,
        // so the lookup below can find it.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // Yields null when the position has no holder or the row fails the match, and
        // firstNotNullOfOrNull then moves on to the next position.
        findViewHolderForAdapterPosition(position)?.itemView?.takeIf(matches)
    }

    /**
     * A row matches when any of its texts contains the given string as a substring.
     */
    private fun RecyclerView.rowWith(text: String): View? = row { row -> row.texts().any { text in it } }

    @Test
    fun aUsersConnectionsAreListedAndARowConnects() {
        app.server().profiles().addUser("bo-1", "Bo")
        app.server().profiles().addUser("cy-1", "Cy")
        app.server().profiles().connect("bo-1", "cy-1")
        // bo-1 is connected to me and to cy-1, but me is not yet connected to cy-1; the row click
        // is expected to create that connection.
        app.server().profiles().connect("bo-1", me)
        val main = app.start()

        // Nothing built opens a user's connections: the router's own method does.
        KoinPlatform.getKoin().get<Router>().showConnectionPage("bo-1", main)
        // Robolectric only records the intent the router started, so the screen is then built from
        // it by hand.
        val started = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(ConnectionsActivity::class.java, started).setup().get()
        val list = { screen.findViewById<RecyclerView>(R.id.list) }
        assertTrue(until { list().rowWith("Cy") != null })
        // A string no seeded user carries must match no row.
        assertEquals(null, list().rowWith("ana"))

        list().rowWith("Cy")!!.findViewById<View>(R.id.messageButton).performClick()
        assertTrue(until { app.server().profiles().isConnected(me, "cy-1") })
    }

    @Test
    fun theViewersOfMyProfileOpenFromTheirNotificationWithTheirConnection() {
        app.server().profiles().addUser("bo-1", "Bo")
        app.server().profiles().connect("bo-1", me)
        app.server().profiles().addUser("di-1", "Di")
        // Two views of one day fold into one row, which lists the viewers.
        app.server().notifications().addProfileView(SignedInStart.EMAIL, "v-1", "bo-1", "2026-02-01T10:00:00Z")
        app.server().notifications().addProfileView(SignedInStart.EMAIL, "v-2", "di-1", "2026-02-01T10:30:00Z")
        val main = app.start()

        SignedInStart.click(main, R.id.notifications_fragment_dest)
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        val tab: Fragment = host.childFragmentManager.primaryNavigationFragment!!
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.list)
        // The click targets the notification text of the folded row that names bo-1.
        rows.rowWith("Bo")!!.findViewById<View>(R.id.notification_string).performClick()
        SignedInStart.idle()
        // This intent is started from the application context, so it is read from the
        // application's shadow and not the activity's.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ViewedYourProfileActivity::class.java.name, started.component?.className)

        val screen = Robolectric.buildActivity(ViewedYourProfileActivity::class.java, started).setup().get()
        val button = { name: String -> screen.recyclerView.rowWith(name)?.findViewById<View>(R.id.messageButton) }
        // Refreshed from the server: Bo is connected, so his row offers a message instead of connect.
        assertTrue(until { button("Bo")?.isActivated == true })
        // Equality with false also fails if the row or its button is missing, since the lookup
        // would then be null.
        assertEquals(false, button("Di")?.isActivated)
    }

    @Test
    fun suggestionsLeaveOutMyConnectionsAndTakeAReactionAndAConnect() {
        app.server().profiles().addUser("bo-1", "Bo")
        app.server().profiles().addUser("cy-1", "Cy")
        // cy-1 is already my connection, so the suggestions must leave it out.
        app.server().profiles().connect(me, "cy-1")
        val main = app.start()

        // As the paywall opens it after a subscription.
        main.startActivity(SuggestedConnectionsFullScreenActivity.getIntent(main, SuggestionsServerModel.Type.POST_SUBSCRIPTION))
        // The activity only records the intent, and the suggestions screen is built from it.
        val started = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(SuggestedConnectionsFullScreenActivity::class.java, started).setup().get()
        val list = { screen.findViewById<RecyclerView>(R.id.scfsRecyclerView) }
        // The list redraws as suggestions are reported viewed: Bo's row as it shows now.
        fun bo() = list().row { it.findViewById<TextView>(R.id.userNameTv)?.text?.contains("Bo") == true }
        assertTrue(until { bo() != null })
        assertFalse(list().row { it.findViewById<TextView>(R.id.userNameTv)?.text?.contains("Cy") == true } != null)

        // Bo's row opens his info sheet.
        bo()!!.findViewById<View>(R.id.livscDataLayout).performClick()
        SignedInStart.idle()
        // The info sheet is found under this fragment tag and must be a DialogFragment.
        val sheet = screen.supportFragmentManager.findFragmentByTag("CollegeEditConfirmationDialogFragment") as DialogFragment
        assertEquals("Bo", sheet.requireView().findViewById<TextView>(R.id.suidlSubTitle).text.toString())
        sheet.dismiss()

        // The stub server records the reaction under my id as "HEART".
        bo()!!.findViewById<View>(R.id.livscSuggestionReactionHeart).performClick()
        assertTrue(until { app.server().profiles().reactionsTo("bo-1")[me] == "HEART" })
        // The list redraws after the reaction, so bo-1's row is waited for and looked up again
        // before its action button is clicked.
        assertTrue(until { bo() != null })
        bo()!!.findViewById<View>(R.id.livscSuggestionActionButton).performClick()
        assertTrue(until { app.server().profiles().isConnected(me, "bo-1") })

        // The next button must finish the screen.
        screen.findViewById<View>(R.id.scfsBtnNext).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun homesSuggestionConnectsFromItsCardAndOpensTheChat() {
        // Seeds the home components for the home tab; the test then expects a
        // suggestedConnectionsList there.
        app.server().home().setHomeComponents("Home", "SOCIAL_FEED")
        app.server().profiles().addUser("bo-1", "Bo")
        val main = app.start()
        SignedInStart.click(main, R.id.my_home_fragment_dest)
        // Reads the first attached child, not an adapter position, so it is null until the card
        // has been laid out.
        val card = { main.findViewById<RecyclerView>(R.id.suggestedConnectionsList)?.getChildAt(0) }
        assertTrue(until { card() != null })

        card()!!.findViewById<View>(R.id.suggestionActionButton).performClick()
        assertTrue(until { app.server().profiles().isConnected(me, "bo-1") })
        // The chat opens only after the connect, so the test waits without consuming the intent
        // and takes it on the next line.
        assertTrue(until { shadowOf(main).peekNextStartedActivity() != null })
        // The expected room id sorts both ids and joins them: ids x-2 and bo-1 give room-bo-1-x-2.
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(PersonalChatRoomActivity::class.java.name, chat.component?.className)
        // The one-to-one room the server names for the two.
        assertEquals(listOf(me, "bo-1").sorted().joinToString("-", "room-"), chat.getStringExtra("chatroomId"))
    }
}
