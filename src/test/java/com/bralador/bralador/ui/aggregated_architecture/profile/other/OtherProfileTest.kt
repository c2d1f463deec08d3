package com.bralador.bralador.ui.aggregated_architecture.profile.other

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.stubs.server.StubServer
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
 * Message connects with the user; the menu blocks and then unblocks them on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class OtherProfileTest {

    @get:Rule
    val app = SignedInStart()

    private fun until(done: () -> Boolean): Boolean {
        repeat(10) { if (done()) return true; SignedInStart.idle() }
        return done()
    }

    @Test
    fun aSuggestedUsersProfileConnectsOnMessageReportsBlocksUnblocksAndGoesOnAndOffMyWatchList() {
        app.server().home().setHomeComponents("Home", "SOCIAL_FEED")
        app.server().profiles().addUser("bo-1", "Bo")
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val main = app.start()
        // I am made an admin; my profile tab loads me again, and the menu offers the watch list.
        app.server().profiles().user(me).addProperty("isAdmin", true)
        SignedInStart.click(main, R.id.my_profile_fragment_dest)
        SignedInStart.idle()
        SignedInStart.click(main, R.id.my_home_fragment_dest)
        assertTrue(until { main.findViewById<RecyclerView>(R.id.suggestedConnectionsList)?.getChildAt(0) != null })
        main.findViewById<RecyclerView>(R.id.suggestedConnectionsList).getChildAt(0).findViewById<View>(R.id.contentLayout).performClick()
        SignedInStart.idle()
        val profile = Robolectric.buildActivity(OtherProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(until { profile.profileUser?.id == "bo-1" })
        assertTrue(until { SignedInStart.findText(profile.window.decorView, "Bo") != null })

        profile.findViewById<View>(R.id.fopMessageUserLayout).performClick()
        assertTrue(until { app.server().conversations().isConnected(me, "bo-1") })

        shadowOf(profile).clickMenuItem(R.id.menu_report_user)
        assertTrue(until { app.server().conversations().userReports() == listOf("$me:bo-1") })

        shadowOf(profile).clickMenuItem(R.id.menu_block_user)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(until { app.server().conversations().isBlocked(me, "bo-1") })

        assertTrue(until { !profile.isActionInProgress })
        shadowOf(profile).clickMenuItem(R.id.menu_un_block_user)
        assertTrue(until { !app.server().conversations().isBlocked(me, "bo-1") })

        assertTrue(until { shadowOf(profile).optionsMenu?.findItem(R.id.menu_watchlist)?.isVisible == true })
        shadowOf(profile).clickMenuItem(R.id.menu_watchlist)
        assertTrue(until { app.server().profiles().isWatched("bo-1") && profile.profileUser?.isInWatchlist == true })
        shadowOf(profile).clickMenuItem(R.id.menu_watchlist)
        assertTrue(until { !app.server().profiles().isWatched("bo-1") })
    }
}
