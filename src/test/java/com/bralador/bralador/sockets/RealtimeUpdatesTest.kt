/*
 * Runs the signed-in app under Robolectric against a stub server that has a realtime service, and
 * checks that server-side changes reach the screen or the system notification tray live. Each test
 * sets up server state, starts the app through the SignedInStart rule and uses runUntil to wait
 * for the client to subscribe to the channel that matters. Only then does it change the server and
 * wait for the effect, so the client is listening when the change is pushed. Two tests set the
 * chat notifier to background first, so the pushed event is posted as a system notification, and
 * then check its channel, text and tap intent.
 */
package com.bralador.bralador.sockets

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.bralador.bralador.R
import app.chat6.AppNotifier
import app.chat6.NotificationHandler
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.activities.GroupChatRoomActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.fragments.chat.conversations.ConversationsFragment
import com.bralador.bralador.config.BraladorApplication
import com.bralador.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        // The user's presence channel name is built from the account's user id.
        val channel = "presence-me." + StubServer.accountUserId(SignedInStart.EMAIL)
        SignedInStart.runUntil { realtime.isSubscribed(channel) }
        assertTrue("the app's client joined the user's channel", realtime.isSubscribed(channel))
        val badge = main.findViewById<View>(R.id.notifications_fragment_dest).findViewById<TextView>(R.id.nbnbUnreadCountTv)
        // No unread notifications yet, so the badge starts hidden.
        assertEquals(View.GONE, badge.visibility)

        // One new profile-view notification on the server should make the badge show 1.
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
        // The same badge view id, looked up under the conversations tab item.
        val badge = main.findViewById<View>(R.id.conversations_fragment_dest).findViewById<TextView>(R.id.nbnbUnreadCountTv)
        assertEquals(View.GONE, badge.visibility)

        val chats = app.server().conversations()
        chats.addUser("u-bob", "Bob")
        // Bob's message in a new room with me makes one unread conversation.
        chats.addMessage(chats.addRoom(me, "u-bob"), "u-bob", "Hi there")
        SignedInStart.runUntil { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())
    }

    @Test
    fun aNewConversationShowsOnTheOpenConversationsTabLive() {
        val realtime = app.server().realtime()
        val main = app.start()
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        SignedInStart.runUntil { realtime.isSubscribed("presence-me.$me") }
        // Opens the conversations tab so its list is on screen.
        SignedInStart.click(main, MainNavActivity.MainTab.CONVERSATIONS.destination())
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        // The tab's fragment is the nav host's primary navigation fragment.
        val list = (host.childFragmentManager.primaryNavigationFragment as ConversationsFragment).binding!!.cfRecyclerView

        val chats = app.server().conversations()
        chats.addUser("u-bob", "Bob")
        // A request from Bob, not a room, should still appear on the list as a row named Bob.
        chats.addRequest("u-bob", me, "Hi there")
        SignedInStart.runUntil { SignedInStart.findText(list, "Bob") != null }
        assertNotNull("the new conversation is not on the list", SignedInStart.findText(list, "Bob"))
    }

    @Test
    fun aNewMessageWhileTheUserIsAwayIsPostedOnThePersonalChatChannelAndItsTapOpensConversations() {
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val chats = app.server().conversations()
        chats.addUser("u-bob", "Bob")
        val room = chats.addRoom(me, "u-bob")
        app.server().home().addRoom(room, true, false, me, "u-bob") // among the rooms the launcher subscribes to
        val realtime = app.server().realtime()
        app.start()
        // Waits for the conversation's private channel, not the presence channel.
        SignedInStart.runUntil { realtime.isSubscribed("private-chatParticipation.$room") }
        assertTrue("the app's client joined the conversation's channel", realtime.isSubscribed("private-chatParticipation.$room"))
        // The user leaves the app: the last screen to stop marks the chat notifier as in the background (BaseActivity.onStop).
        KoinJavaComponent.get<NotificationHandler>(AppNotifier::class.java).isForeground = false

        // The message arrives while the notifier is in the background.
        chats.addMessage(room, "u-bob", "Hi there")
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        SignedInStart.runUntil { shadowOf(manager).allNotifications.isNotEmpty() }
        // single() fails if more than one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // A personal chat message goes to this notification channel.
        assertEquals("Personal Chat", notification.channelId)
        assertEquals("Hi there", shadowOf(notification).contentText.toString())
        // The tap intent opens the main screen and asks it to switch to the conversations tab.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainNavActivity::class.java.name, tap.component!!.className)
        assertEquals(MainNavActivity.MainTab.CONVERSATIONS, tap.getSerializableExtra("NAVIGATE_TO_TAB"))
    }

    @Test
    fun anInAppNotificationWhileTheUserIsAwayIsPostedOnPersonalUpdatesAndItsTapOpensItsGroupChat() {
        app.server().groupChat().addRoom("g1", "Runners")
        val realtime = app.server().realtime()
        app.start()
        SignedInStart.runUntil { realtime.isSubscribed("presence-me." + StubServer.accountUserId(SignedInStart.EMAIL)) }
        // Background, so the in-app notification goes to the system tray.
        KoinJavaComponent.get<NotificationHandler>(AppNotifier::class.java).isForeground = false

        // The last argument carries a redirect type, a room type and room id g1, which the tap
        // later resolves to that group chat.
        app.server().notifications().showInApp(SignedInStart.EMAIL, "GENERAL", "Runners meet today", "Say hello",
            "https://app.example.org/?redirectType=CHAT&roomType=GROUP&roomId=g1")
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        SignedInStart.runUntil { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Personal Updates", notification.channelId)
        assertEquals("Runners meet today", shadowOf(notification).contentTitle.toString())

        // The tap opens the main screen with the notification's deep link, which opens the group chat.
        val main = Robolectric.buildActivity(MainNavActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        // Holds the group chat start once it has been seen; runUntil keeps polling until it is
        // set.
        var opened: android.content.Intent? = null
        SignedInStart.runUntil {
            // Drains the activities started so far; nextStartedActivity returns null once none is
            // left, which ends the sequence.
            generateSequence { shadowOf(main).nextStartedActivity }
                .filter { it.component?.className == GroupChatRoomActivity::class.java.name }.forEach { opened = it }
            opened != null
        }
        // The group chat opens with the room id taken from the link.
        assertEquals("g1", opened!!.getStringExtra("chatroomId"))
    }
}
