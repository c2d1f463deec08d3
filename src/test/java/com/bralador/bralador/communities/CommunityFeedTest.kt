/*
 * Tests a community's feed screen end to end under Robolectric. Each test seeds the stub server,
 * starts the app, and opens CommunityFlowActivity through openFeed. It then reads and clicks
 * Compose nodes with the texts() and click() helpers from the same package. The tests check that
 * posts show newest first, that a heart reaction reaches the server and its count shows, that the
 * title opens community info, that a visitor can join and then write, and that the tutorial
 * resumes at the step left and stops showing once closed.
 */
package com.bralador.bralador.communities

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.communityfeed.CommunityFeedUIModel
import app.feature.CommunityFlowLauncher
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.community.CommunityFlowActivity
import com.bralador.bralador.ui.aggregated_architecture.community.info.CommunityInfoActivity
import com.bralador.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A community's feed from the signed-in start. The screens that open it wait (the communities main
 * page, search, the join provider), so the test opens it through the app's own launcher,
 * `CommunityFlowLauncher`, over the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommunityFeedTest {

    /**
     * Gives the stub server before the start and the main screen from start().
     */
    @get:Rule
    val app = SignedInStart()

    @Test
    fun feedShowsThePostsAndAReactionReachesTheServer() {
        // The account id of the signed-in user, used to make that user a member on the server.
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val server = app.server()
        server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
        server.profiles().addUser("u-bob", "Bob")
        server.communities().join("room-dads", me)
        // Bob is added as a profile and a member, so his name can show as the author of his posts.
        server.communities().join("room-dads", "u-bob")
        server.groupChat().addMessage("room-dads", "u-bob", "Welcome dads")
        // addMessage returns the new message's id, which is used later to read that post's
        // reactions back from the server.
        val second = server.groupChat().addMessage("room-dads", "u-bob", "Who is up at night?")
        // get() gives the activity itself, which shadowOf needs later to read the intents it
        // starts.
        val feed = openFeed(app.start()).get()

        // Posts load asynchronously, so the test waits for the newer post before reading the
        // screen.
        SignedInStart.runUntil { "Who is up at night?" in texts() }
        val shown = texts()
        // Title, post text and author name all come from the server's seed data; on failure, the
        // message lists what was shown.
        assertTrue(shown.toString(), "Dads" in shown && "Welcome dads" in shown && "Bob" in shown)
        // Newest first: the first reaction row belongs to the newest post.
        assertTrue(shown.indexOf("Who is up at night?") < shown.indexOf("Welcome dads"))

        // click picks the first node labelled HEART in window and tree order; as the ordering
        // check above shows, that is the newest post's reaction.
        click("HEART")
        // The server's message is matched on its text form, where the heart count shows as
        // "HEART":1 once the reaction has been sent.
        SignedInStart.runUntil { server.groupChat().message(second).toString().contains("\"HEART\":1") }
        assertTrue(server.groupChat().message(second).toString(), server.groupChat().message(second).toString().contains("\"HEART\":1"))
        // The screen then shows the reaction's count, matched as the text " 1".
        SignedInStart.runUntil { " 1" in texts() }
        assertTrue(texts().toString(), " 1" in texts())

        // The community's title opens its info with the feed's community.
        click("Dads")
        // Robolectric records started activities instead of running them, so the info screen's
        // intent is read here.
        val info = shadowOf(feed).nextStartedActivity
        assertEquals(CommunityInfoActivity::class.java.name, info.component!!.className)
        // The info screen receives the whole feed model as a parcelable under this key;
        // CommunityInfoTest starts the screen the same way.
        val community = info.getParcelableExtra<CommunityFeedUIModel>("community_info_data")!!
        // Comparing pairs checks both fields in one assertion.
        assertEquals("room-dads" to "Fathers talk", community.roomId to community.description)
    }

    @Test
    fun aVisitorJoinsFromTheFeedAndMayThenWrite() {
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val server = app.server()
        server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
        server.profiles().addUser("u-bob", "Bob")
        // Only Bob joins, so the signed-in user opens the feed as a visitor.
        server.communities().join("room-dads", "u-bob")
        server.groupChat().addMessage("room-dads", "u-bob", "Welcome dads")
        openFeed(app.start())

        SignedInStart.runUntil { "Welcome dads" in texts() }
        // A visitor has no create-post placeholder.
        assertFalse("Create post new post placeholder" in texts())
        click("Join group title item")
        // Joining is a server call, so the test waits until the member list includes the user.
        SignedInStart.runUntil { me in server.communities().memberIds("room-dads") }
        assertTrue(me in server.communities().memberIds("room-dads"))
        // After the join the feed offers posting, and the join item goes away.
        SignedInStart.runUntil { "Create post new post placeholder" in texts() }
        assertFalse("Join group title item" in texts())
    }

    @Test
    fun tutorialGoesOnAtTheStepLeftAndShowsNoMoreOnceClosed() {
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val server = app.server()
        server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
        server.communities().join("room-dads", me)
        server.groupChat().addMessage("room-dads", me, "Hello")
        // The main screen is kept so the feed can be opened three times from it.
        val main = app.start()
        val first = openFeed(main)

        // On first opening, the tutorial starts at step 1.
        SignedInStart.runUntil { "Community feed tutorial step 1 title" in texts() }
        click("Next label")
        // Two presses go from step 1 to step 3.
        click("Next label")
        assertTrue(texts().toString(), "Community feed tutorial step 3 title" in texts())
        // texts() reads every window, so the first feed is torn down before the second one opens.
        first.pause().stop().destroy()

        // A new feed screen starts at step 3, not step 1, so the step reached is kept across
        // screens.
        val second = openFeed(main)
        SignedInStart.runUntil { "Community feed tutorial step 3 title" in texts() }
        assertFalse(texts().toString(), "Community feed tutorial step 1 title" in texts())
        // Three presses go from step 3 through 4 and 5 to step 6; the loop variable only counts.
        for (step in 3..5) click("Next label")
        assertTrue(texts().toString(), "Community feed tutorial step 6 title" in texts())
        // Closing at the last step ends the tutorial.
        click("Close label")
        assertFalse("Community feed tutorial step 6 title" in texts())
        second.pause().stop().destroy()

        // A third opening, after the tutorial was closed.
        openFeed(main)
        SignedInStart.runUntil { "Hello" in texts() }
        // An extra idle after the post appears gives a tutorial that appeared late the chance to
        // show before the check.
        SignedInStart.idle()
        assertFalse(texts().toString(), texts().any { it.startsWith("Community feed tutorial") })
    }

    /**
     * Starts the feed the way the app does and then builds the activity from the recorded intent,
     * because Robolectric does not start activities on its own.
     */
    private fun openFeed(main: android.app.Activity): ActivityController<CommunityFlowActivity> {
        // Only the room id is given; the other arguments are null.
        CommunityFlowLauncher.launchCommunityFlow(main, "room-dads", null, null, null, null)
        val intent = shadowOf(main).nextStartedActivity
        // Fails at once if the launcher started a different screen.
        assertEquals(CommunityFlowActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(CommunityFlowActivity::class.java, intent).setup()
    }
}
