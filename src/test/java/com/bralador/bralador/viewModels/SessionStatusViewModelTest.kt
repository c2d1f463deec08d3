/*
 * Builds SessionStatusViewModelImpl directly from SessionGroup fixtures timed relative to the
 * current clock, and reads its newest state from the replay cache of flowSessionState. Analytics
 * is a dynamic proxy of AnalyticsManager that records the first argument of each
 * sendAnalyticsEvent call and answers null to every call. The join test drains the main looper to
 * run the click, then advances the looper clock by 50 ms to see the state go back to Init.
 */
package com.bralador.bralador.viewModels

import android.os.Looper
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.GroupChat
import com.bralador.bralador.network.response.Mentor
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.utils.SessionTime
import com.bralador.bralador.viewModels.SessionStatusViewModel.SessionState
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** The session state follows the session's time window, only for its own room, and a join click passes through. */
@RunWith(RobolectricTestRunner::class)
class SessionStatusViewModelTest {

    private val events = mutableListOf<Any?>()
    private val analytics = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AnalyticsManager::class.java)
    ) { _, method, args ->
        if (method.name == "sendAnalyticsEvent") events.add(args[0])
        null
    } as AnalyticsManager

    /**
     * Sessions last 30 minutes by default: one started 5 minutes ago is inside its window, while
     * one started 3 hours ago ended 2.5 hours ago.
     */
    private fun session(roomId: String, start: DateTime, minutes: Int = 30) = SessionGroup(
        "s1", roomId, "img", "Budgeting", Mentor("m1", "Mentor"), "desc",
        start.toDate(), minutes, "https://meet.example/s1", null, 3, true
    )

    /**
     * last() throws on an empty list, so this needs the flow to have replayed at least one state.
     */
    private fun SessionStatusViewModel.state() = flowSessionState.replayCache.last()

    @Test
    fun stateFollowsTheSessionWindowOfItsOwnRoomOnly() {
        val vm = SessionStatusViewModelImpl(false, session("room-1", DateTime().minusMinutes(5)), true, analytics)
        assertEquals(SessionState.Now(true), vm.state())

        // An ended session of another room is ignored.
        vm.update(session("room-2", DateTime().minusHours(3)))
        assertEquals(SessionState.Now(true), vm.state())

        // The same room, now ended: not live, and a past session has no countdown.
        vm.update(session("room-1", DateTime().minusHours(3)))
        // Started 3 h ago with 30 minutes' length, the session is past, so the expected time is
        // SessionTime.DEFAULT with -1 in place of a countdown.
        assertEquals(SessionState.NotNow(Pair(SessionTime.DEFAULT, -1), true), vm.state())
    }

    @Test
    fun joinClickSendsGroupEventThenHandsTheUrlAndResets() {
        val vm = SessionStatusViewModelImpl(false, session("room-1", DateTime().minusMinutes(5)), false, analytics)

        vm.joinSessionClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SessionState.JoinSession("https://meet.example/s1"), vm.state())
        assertTrue(events.single() is GroupChat.GroupChatJoinSessionClicked)

        // idleFor moves the paused looper's clock forward and runs delayed posts that fall due
        // within 50 ms; the reset to Init must have happened by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(SessionState.Init, vm.state())
    }
}
