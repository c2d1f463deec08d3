package com.bralador.bralador.communities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.feature.CommunityFlowLauncher
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.community.CommunityFlowActivity
import com.bralador.stubs.server.StubServer
import com.cloudinary.android.MediaManager
import java.io.File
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
 * (CreatePostMessageFragment) refuses an empty post, sends the text (and a picked photo, uploaded
 * through the Cloudinary stand-in) to the room on the stub server, closes, and the feed shows the
 * post.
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

    @Test
    fun aMemberPostsAPhotoWithItsCaption() {
        // The media manager stand-in's uploads go to the stub server.
        System.setProperty(MediaManager.UPLOAD_PREFIX_PROPERTY, app.server().baseUrl())
        try {
            val me = StubServer.accountUserId(SignedInStart.EMAIL)
            val server = app.server()
            server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
            server.communities().join("room-dads", me)
            val feed = openFeed()
            click("Create post new post placeholder")
            SignedInStart.runUntil { "Send" in texts() }

            // The photo button opens the system's photo picker; the photo picked shows in the post.
            click("Photo")
            val pick = shadowOf(feed).nextStartedActivityForResult
            val photo = File(feed.cacheDir, "route.png")
            photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(feed).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            SignedInStart.runUntil { "route.png" in texts() }
            // A photo alone may be sent.
            assertTrue(!isDisabled(node("Send")))

            type("Our route")
            click("Send")
            SignedInStart.runUntil { server.groupChat().messagesIn("room-dads").size == 1 }
            val sent = server.groupChat().messagesIn("room-dads").single()
            assertEquals("Our route", sent.get("message").asString)
            assertTrue(sent.getAsJsonObject("media").get("image").asString.isNotEmpty())
            SignedInStart.runUntil { "Our route" in texts() }
            assertTrue(texts().toString(), "Our route" in texts())
        } finally {
            System.clearProperty(MediaManager.UPLOAD_PREFIX_PROPERTY)
        }
    }

    @Test
    fun aPostTagsAMemberPickedInTagUsers() {
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val server = app.server()
        server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
        server.profiles().addUser("u-bob", "Bob")
        server.communities().join("room-dads", me)
        server.communities().join("room-dads", "u-bob")
        openFeed()
        click("Create post new post placeholder")

        // Tag users searches the room's members; the chosen one comes back to the post.
        click("Tag users title")
        SignedInStart.runUntil { "Action done" in texts() }
        type("Bo")
        click("Bob")
        click("Action done")
        SignedInStart.runUntil { "@Bob" in texts() }
        type("Thanks for the tips")
        click("Send")
        SignedInStart.runUntil { server.groupChat().messagesIn("room-dads").size == 1 }
        assertEquals("Thanks for the tips @Bob", server.groupChat().messagesIn("room-dads").single().get("message").asString)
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

    private fun openFeed(): CommunityFlowActivity {
        val main = app.start()
        CommunityFlowLauncher.launchCommunityFlow(main, "room-dads", null, null, null, null)
        return Robolectric.buildActivity(CommunityFlowActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }
}
