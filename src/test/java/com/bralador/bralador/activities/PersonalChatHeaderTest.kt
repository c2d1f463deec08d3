/*
 * Seeds a personal room in which u-bob has written one message, starts the main screen, switches
 * to the conversations tab and taps the row titled with u-bob's name. The chat and then the
 * profile are each built from the intent the previous screen started, after a local runUntil polls
 * for it. The header title fills in asynchronously and is tapped once it shows the name.
 */
package com.bralador.bralador.activities

import android.os.Looper
import android.widget.TextView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.fragments.chat.conversations.ConversationsFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * A personal chat's header names the other user, and a tap on it opens their profile (the first
 * commit's PersonalChatRoomToolbarCustomView on the view model's toolbar data and profile click).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PersonalChatHeaderTest {

    @get:Rule
    val app = SignedInStart()

    /**
     * Polls done up to 400 times, advancing the main looper 20 ms and sleeping 10 ms of real time
     * per round. That is about 4 s of real waiting and 8 s of looper time before it throws, naming
     * what it waited for.
     */
    private fun runUntil(what: String, done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test(timeout = 120_000)
    fun theHeaderNamesTheOtherUserAndOpensTheirProfile() {
        val chats = app.server().conversations()
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        chats.addUser("u-bob", "Bob")
        chats.addMessage(chats.addRoom(me, "u-bob"), "u-bob", "Hi there")
        val main = app.start()

        SignedInStart.click(main, MainNavActivity.MainTab.CONVERSATIONS.destination())
        var row: android.view.View? = null
        runUntil("Bob's row") {
            val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
            // Safe casts turn a tab that isn't shown yet into null, so the poll just retries.
            val list = (host?.childFragmentManager?.primaryNavigationFragment as? ConversationsFragment)?.binding?.cfRecyclerView
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }
                ?.firstOrNull { it.findViewById<TextView?>(R.id.licTitle)?.text?.toString() == "Bob" }
            row != null
        }
        row!!.performClick()
        // peek leaves the intent queued for nextStartedActivity on the next line.
        runUntil("the chat to open") { shadowOf(main).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(PersonalChatRoomActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val title = chat.supportActionBar!!.customView.findViewById<TextView>(R.id.title)
        runUntil("the header") { title.text.toString() == "Bob" }
        title.performClick()
        runUntil("the profile to open") { shadowOf(chat).peekNextStartedActivity() != null }
        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(OtherProfileActivity::class.java.name, opened.component!!.className)
        assertEquals("u-bob", opened.getStringExtra("USER_ID"))
    }
}
