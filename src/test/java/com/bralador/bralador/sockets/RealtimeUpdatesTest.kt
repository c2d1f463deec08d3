package com.bralador.bralador.sockets

import android.view.View
import android.widget.TextView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The signed-in app's realtime client connects to the build's host (this machine), where the stub's
 * realtime service runs, and a server-side change reaches the open screen through it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class RealtimeUpdatesTest {

    @get:Rule
    val app = SignedInStart()

    @Test
    fun aNewNotificationOnTheServerShowsOnTheNotificationsBadgeLive() {
        val realtime = app.server().realtime()
        val main = app.start()
        val channel = "presence-me." + StubServer.accountUserId(SignedInStart.EMAIL)
        SignedInStart.runUntil { realtime.isSubscribed(channel) }
        assertTrue("the app's client joined the user's channel", realtime.isSubscribed(channel))
        val badge = main.findViewById<View>(R.id.notifications_fragment_dest).findViewById<TextView>(R.id.nbnbUnreadCountTv)
        assertEquals(View.GONE, badge.visibility)

        app.server().notifications().addProfileView(SignedInStart.EMAIL, "v-live", "viewer-ann", "2026-03-01T10:00:00Z")
        SignedInStart.runUntil { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())
    }

    @Test
    fun aNewMessageFromAnotherUserShowsOnTheConversationsBadgeLive() {
        val realtime = app.server().realtime()
        val main = app.start()
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        SignedInStart.runUntil { realtime.isSubscribed("presence-me.$me") }
        val badge = main.findViewById<View>(R.id.conversations_fragment_dest).findViewById<TextView>(R.id.nbnbUnreadCountTv)
        assertEquals(View.GONE, badge.visibility)

        val chats = app.server().conversations()
        chats.addUser("u-bob", "Bob")
        chats.addMessage(chats.addRoom(me, "u-bob"), "u-bob", "Hi there")
        SignedInStart.runUntil { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())
    }
}
