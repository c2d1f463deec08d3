package com.bralador.bralador.communities

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.feature.CommunityFlowLauncher
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.community.CommunityFlowActivity
import com.bralador.stubs.server.StubServer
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

/**
 * A member writes a post from the community feed's new-post button: the editor
 * (CreatePostMessageFragment) refuses an empty post, sends the text to the room on the stub server,
 * closes, and the feed shows the post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreatePostTest {

    @get:Rule
    val app = SignedInStart()

    @Test
    fun aMemberPostsTextAndTheFeedShowsIt() {
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val server = app.server()
        server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
        server.communities().join("room-dads", me)
        server.groupChat().addMessage("room-dads", me, "Hello")
        openFeed()
        SignedInStart.runUntil { "Hello" in texts() }

        click("Create post new post placeholder")
        SignedInStart.runUntil { "Send" in texts() }
        // An empty post can't be sent.
        assertTrue(isDisabled(node("Send")))
        type("  ")
        assertTrue(isDisabled(node("Send")))

        type("Night feeds, anyone?")
        SignedInStart.runUntil { !isDisabled(node("Send")) }
        click("Send")
        SignedInStart.runUntil { server.groupChat().messagesIn("room-dads").size == 2 }
        assertEquals("Night feeds, anyone?", server.groupChat().messagesIn("room-dads").last().get("message").asString)

        // The editor closes and the feed shows the post.
        SignedInStart.runUntil { "Night feeds, anyone?" in texts() && "Send" !in texts() }
        assertTrue(texts().toString(), "Night feeds, anyone?" in texts())
    }

    private fun node(label: String): SemanticsNode {
        var node: SemanticsNode? = nodes().first { label in labels(it) }
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        return node!!
    }

    private fun isDisabled(node: SemanticsNode) = node.config.contains(SemanticsProperties.Disabled)

    private fun type(text: String) {
        nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        SignedInStart.idle()
    }

    private fun openFeed() {
        val main = app.start()
        CommunityFlowLauncher.launchCommunityFlow(main, "room-dads", null, null, null, null)
        Robolectric.buildActivity(CommunityFlowActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }
}
