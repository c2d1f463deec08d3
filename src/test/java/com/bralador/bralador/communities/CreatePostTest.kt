package com.bralador.bralador.communities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.feature.CommunityFlowLauncher
import app.ui.TrackingDialog
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.community.CommunityFlowActivity
import com.bralador.stubs.server.StubServer
import com.cloudinary.android.MediaManager
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog

/**
 * A member writes a post from the community feed's new-post button: the editor
 * (CreatePostMessageFragment) refuses an empty post, sends the text (and a picked photo, uploaded
 * through the Cloudinary stand-in) to the room on the stub server, closes, and the feed shows the
 * post; a post with a word of the user config's watch list asks first.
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
    fun aMemberPostsAPhotoTakenWithTheCamera() {
        System.setProperty(MediaManager.UPLOAD_PREFIX_PROPERTY, app.server().baseUrl())
        try {
            val me = StubServer.accountUserId(SignedInStart.EMAIL)
            val server = app.server()
            server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
            server.communities().join("room-dads", me)
            val feed = openFeed()
            click("Create post new post placeholder")

            // The camera icon asks for the camera permission first; once it is granted, it asks the
            // camera app for a photo into a cache file shared through the FileProvider.
            click("Content description post content image")
            val request = shadowOf(feed).lastRequestedPermission
            assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
            shadowOf(feed.application).grantPermissions(Manifest.permission.CAMERA)
            feed.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            SignedInStart.idle()
            val capture = shadowOf(feed).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
            val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            feed.contentResolver.openOutputStream(output)!!.use { it.write(png) }
            shadowOf(feed).receiveResult(capture.intent, Activity.RESULT_OK, null)
            SignedInStart.runUntil { output.lastPathSegment!! in texts() }

            type("At the park")
            click("Send")
            SignedInStart.runUntil { server.groupChat().messagesIn("room-dads").size == 1 }
            val sent = server.groupChat().messagesIn("room-dads").single()
            assertEquals("At the park", sent.get("message").asString)
            // The post carries the uploaded photo, which the server holds.
            val image = sent.getAsJsonObject("media").get("image").asString
            assertArrayEquals(png, URL(image).readBytes())
            // The feed shows the post with its photo.
            SignedInStart.runUntil { "At the park" in texts() && Uri.parse(image).lastPathSegment in texts() && "Send" !in texts() }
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

    @Test
    fun aFlaggedWordAsksBeforeThePostIsSent() {
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val server = app.server()
        server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
        server.communities().join("room-dads", me)
        server.groupChat().addMessage("room-dads", me, "Hello")
        // The user config's watch list, which the start loads.
        server.setUserConfig(me, JsonParser.parseString(WATCHLIST).asJsonObject)
        openFeed()
        SignedInStart.runUntil { "Hello" in texts() }

        click("Create post new post placeholder")
        type("I feel alone tonight")
        click("Send")
        SignedInStart.runUntil { ShadowDialog.getLatestDialog() is TrackingDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(1, server.groupChat().messagesIn("room-dads").size)

        // Send in the dialog posts it as written.
        dialog.findViewById<View>(R.id.dialog_button_positive).performClick()
        SignedInStart.runUntil { server.groupChat().messagesIn("room-dads").size == 2 }
        assertEquals("I feel alone tonight", server.groupChat().messagesIn("room-dads").last().get("message").asString)
        // The editor closes and the feed shows the post (a test that ends with a Compose frame
        // pending leaves Compose's main dispatcher waiting for it in the next test).
        SignedInStart.runUntil { "I feel alone tonight" in texts() && "Send" !in texts() }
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

    private companion object {
        /** A watch list of one word, with its prompt. */
        const val WATCHLIST = """{"flags":{},"ratingTags":{"positive":[],"negative":[]},"communityWatchlist":{"list":["alone"],
            "prompt":{"title":"Are you safe?","message":"Help is near","approveTitle":"Send","dismissTitle":"Edit"}}}"""
    }

    private fun openFeed(): CommunityFlowActivity {
        val main = app.start()
        CommunityFlowLauncher.launchCommunityFlow(main, "room-dads", null, null, null, null)
        return Robolectric.buildActivity(CommunityFlowActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }
}
