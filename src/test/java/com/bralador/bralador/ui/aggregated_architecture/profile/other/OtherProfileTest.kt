/*
 * Opens another user's profile through the signed-in app under Robolectric and checks each
 * action's effect on the stub server and on the screen. Most tests seed users on the server, start
 * the app, and reach the profile from Home's first suggested connection; one test goes from a chat
 * to search instead. Screens load asynchronously, so every check that depends on loading goes
 * through until, and each started activity is rebuilt from the intent Robolectric recorded. Admin
 * options depend on flags added to my user after start, which is why those tests open my profile
 * tab first so that my user is loaded again.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.activities.SearchActivity
import com.bralador.bralador.config.BraladorApplication
import com.bralador.stubs.server.StubServer
import com.bralador.bralador.managers.server.users.models.UserBadge
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * Another user's profile from the signed-in start, opened from Home's suggested connections:
 * Message connects with the user; the menu blocks and then unblocks them on the server; their
 * good reviews show, and all of them on their feedbacks screen; a helper rated in their chat
 * shows the rating among their reviews; a moderator flags, suspends, bans and unbans them and
 * makes them a helper on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class OtherProfileTest {

    /**
     * The rule starts the signed-in app and owns the stub server reached through app.server().
     */
    @get:Rule
    val app = SignedInStart()

    private fun until(done: () -> Boolean): Boolean {
        // Checks done, idling the app between attempts, for up to ten rounds plus one last check,
        // and returns the last result for the caller to assert.
        repeat(10) { if (done()) return true; SignedInStart.idle() }
        return done()
    }

    /** Opens the first suggested user's profile from Home's suggested connections. */
    private fun openSuggestedProfile(main: MainNavActivity): OtherProfileActivity {
        // The suggestions list may not be bound yet when Home shows, so the next line waits for
        // its first child.
        SignedInStart.click(main, R.id.my_home_fragment_dest)
        assertTrue(until { main.findViewById<RecyclerView>(R.id.suggestedConnectionsList)?.getChildAt(0) != null })
        // The click goes to the row's contentLayout, the part that opens the profile.
        main.findViewById<RecyclerView>(R.id.suggestedConnectionsList).getChildAt(0).findViewById<View>(R.id.contentLayout).performClick()
        SignedInStart.idle()
        // Main only records the started intent; the profile activity is built from it.
        return Robolectric.buildActivity(OtherProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The reviewers' names that the review list shows, each row laid out in turn. */
    private fun RecyclerView.reviewers(): List<String> = (0 until (adapter?.itemCount ?: 0)).mapNotNull { position ->
        scrollToPosition(position)
        // An exact size lets the list lay out rows without a window; positions whose row is not
        // bound are dropped by mapNotNull.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.ffliTitle)?.text?.toString()
    }

    @Test
    fun aSuggestedUsersProfileConnectsOnMessageReportsBlocksUnblocksAndGoesOnAndOffMyWatchList() {
        // Home's components are set before start so that Home has the suggested connections list
        // openSuggestedProfile reads.
        app.server().home().setHomeComponents("Home", "SOCIAL_FEED")
        // The first suggestion is expected to be Bo; the id check below confirms it.
        app.server().profiles().addUser("bo-1", "Bo")
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val main = app.start()
        // I am made an admin; my profile tab loads me again, and the menu offers the watch list.
        app.server().profiles().user(me).addProperty("isAdmin", true)
        SignedInStart.click(main, R.id.my_profile_fragment_dest)
        SignedInStart.idle()
        val profile = openSuggestedProfile(main)
        assertTrue(until { profile.profileUser?.id == "bo-1" })
        assertTrue(until { SignedInStart.findText(profile.window.decorView, "Bo") != null })

        profile.findViewById<View>(R.id.fopMessageUserLayout).performClick()
        // Message connects me with Bo on the server.
        assertTrue(until { app.server().conversations().isConnected(me, "bo-1") })

        shadowOf(profile).clickMenuItem(R.id.menu_report_user)
        // The server records each report as "reporter:reported".
        assertTrue(until { app.server().conversations().userReports() == listOf("$me:bo-1") })

        shadowOf(profile).clickMenuItem(R.id.menu_block_user)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(until { app.server().conversations().isBlocked(me, "bo-1") })

        // Waits for the block action to end before the unblock click.
        assertTrue(until { !profile.isActionInProgress })
        shadowOf(profile).clickMenuItem(R.id.menu_un_block_user)
        assertTrue(until { !app.server().conversations().isBlocked(me, "bo-1") })

        assertTrue(until { shadowOf(profile).optionsMenu?.findItem(R.id.menu_watchlist)?.isVisible == true })
        shadowOf(profile).clickMenuItem(R.id.menu_watchlist)
        // The watch list item toggles: this click adds Bo, the next one removes him.
        assertTrue(until { app.server().profiles().isWatched("bo-1") && profile.profileUser?.isInWatchlist == true })
        shadowOf(profile).clickMenuItem(R.id.menu_watchlist)
        assertTrue(until { !app.server().profiles().isWatched("bo-1") })
    }

    @Test
    fun aUsersGoodReviewsShowOnTheirProfileAndAllOfThemOnTheirFeedbacksScreen() {
        app.server().home().setHomeComponents("Home", "SOCIAL_FEED")
        app.server().profiles().addUser("bo-1", "Bo")
        // Four good reviews and a poor one: the profile shows three good ones and offers them all.
        for (n in 1..5) {
            app.server().profiles().addUser("user-$n", "User $n")
            // Users 1 to 4 give five stars and user 5 gives two, so four reviews are good.
            app.server().profiles().addReview("user-$n", "bo-1", if (n == 5) 2 else 5, false, JsonPrimitive("Review $n"))
        }
        val profile = openSuggestedProfile(app.start())
        val reviews = { profile.findViewById<RecyclerView>(R.id.ffRecyclerView) }
        // The profile section shows three of the four good reviews.
        assertTrue(until { reviews()?.reviewers()?.size == 3 })
        assertTrue(until { profile.findViewById<View>(R.id.ffSeeAll).visibility == View.VISIBLE })

        profile.findViewById<View>(R.id.ffSeeAll).performClick()
        SignedInStart.idle()
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(FeedbacksActivity::class.java.name, started.component?.className)
        val all = Robolectric.buildActivity(FeedbacksActivity::class.java, started).setup().get()
        val list = all.findViewById<RecyclerView>(R.id.feedbacksRecyclerView)
        assertTrue(until { list.reviewers().size == 4 })
        // Sorted because the list's order is not part of the check; User 5's poor review is
        // absent.
        assertEquals(listOf("User 1", "User 2", "User 3", "User 4"), list.reviewers().sorted())
    }

    @Test
    fun aHelperRatedInTheirChatShowsTheRatingAmongTheirReviews() {
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val chats = app.server().conversations()
        // Hal has the HELPER badge.
        chats.addUser("u-hal", "Hal", "HELPER")
        val room = chats.addRoom(me, "u-hal")
        (1..5).forEach { chats.addMessage(room, if (it % 2 == 0) me else "u-hal", "m$it") }
        val main = app.start()

        // The Conversations tab opens Hal's chat, which asks to rate him: four stars.
        SignedInStart.click(main, MainNavActivity.MainTab.CONVERSATIONS.destination())
        val list = { main.findViewById<RecyclerView>(R.id.cfRecyclerView) }
        // Finds Hal's row by title among the rows currently laid out.
        val row = { list()?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView?>(R.id.licTitle)?.text?.toString() == "Hal" } } }
        assertTrue(until { row() != null })
        row()!!.performClick()
        SignedInStart.idle()
        val chat = Robolectric.buildActivity(PersonalChatRoomActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(until { chat.binding.pcaRateContainer.visibility == View.VISIBLE })
        // Setting the rating is enough; the server then records Hal as rated or dismissed.
        chat.binding.pcaRatingBar.rating = 4f
        assertTrue(until { chats.ratedOrDismissed(me, "u-hal") })

        // Hal's profile, found through search, lists my review with its four stars.
        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Searches the view tree depth first and returns the first SearchView it finds.
        fun View.searchBox(): SearchView? = this as? SearchView
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).searchBox() } }
        // The query is submitted, which starts the search.
        search.window.decorView.searchBox()!!.setQuery("Hal", true)
        val results = search.findViewById<RecyclerView>(R.id.list)
        val person = {
            results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            results.layout(0, 0, 1080, 1920)
            results.findViewById<View>(R.id.profileClickArea)
        }
        // Each poll measures and lays out the results first, so the first result's
        // profileClickArea exists once results arrive.
        assertTrue(until { person() != null })
        person().performClick()
        SignedInStart.idle()
        val profile = Robolectric.buildActivity(OtherProfileActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val reviews = { profile.findViewById<RecyclerView>(R.id.ffRecyclerView) }
        // The only review listed is mine, under my nickname "ana".
        assertTrue(until { reviews()?.reviewers() == listOf("ana") })
        // The first row shows the four stars given in the chat.
        assertEquals(4f, reviews().getChildAt(0).findViewById<RatingBar>(R.id.ffliRating).rating)
    }

    @Test
    fun aModeratorFlagsSuspendsBansUnbansAndMakesAHelperOnTheServer() {
        app.server().home().setHomeComponents("Home", "SOCIAL_FEED")
        app.server().profiles().addUser("bo-1", "Bo")
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val main = app.start()
        // I am made an admin who may name helpers; my profile tab loads me again.
        app.server().profiles().user(me).addProperty("isAdmin", true)
        // isHelperEligible under permissions, together with isAdmin, lets the Make helper item
        // show.
        app.server().profiles().user(me).add("permissions", JsonObject().apply { addProperty("isHelperEligible", true) })
        SignedInStart.click(main, R.id.my_profile_fragment_dest)
        SignedInStart.idle()
        val profile = openSuggestedProfile(main)
        val item = { id: Int -> shadowOf(profile).optionsMenu?.findItem(id) }
        // Reads Bo's field from the server as a string, so JSON booleans compare as "true" or
        // "false".
        val bo = { field: String -> app.server().profiles().user("bo-1").get(field)?.asString }
        assertTrue(until { item(R.id.menu_flag_user)?.isVisible == true && item(R.id.menu_make_helper)?.isVisible == true })

        // Each menu item must set its own field on Bo's server record to true.
        for ((id, field) in listOf(R.id.menu_flag_user to "isFlagged", R.id.menu_suspend_user to "isSuspended", R.id.menu_ban_user to "isBanned")) {
            shadowOf(profile).clickMenuItem(id)
            assertTrue(until { bo(field) == "true" })
        }
        // The menu now offers to undo each: Ban has become Unban, and unbans.
        assertTrue(until { item(R.id.menu_ban_user)?.title?.toString() == "Unban" })
        shadowOf(profile).clickMenuItem(R.id.menu_ban_user)
        assertTrue(until { bo("isBanned") == "false" })

        shadowOf(profile).clickMenuItem(R.id.menu_make_helper)
        // Bo's server badge and the loaded profile user must both become HELPER.
        assertTrue(until { bo("badge") == "HELPER" && profile.profileUser?.badge == UserBadge.HELPER })
    }
}
