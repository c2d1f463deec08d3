package com.bralador.bralador.ui.aggregated_architecture.survey.web

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.catalog.AnalyticsEvents
import com.bralador.bralador.di.koin.modulesList
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.ui.aggregated_architecture.survey.WEB_SURVEY_CLOSE_DELAY_MS
import com.pusher.client.Pusher
import com.pusher.client.channel.PresenceChannel
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import survey.WebSurveyDisplayData
import java.time.Duration

/**
 * A web survey opened from the main screen ends when the server says it is complete: the event on
 * the user's own socket channel reaches the survey screen through the pusher manager, and the screen
 * closes after a short pause. Runs on the app's own container; only the socket connection is scripted.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class WebSurveyActivityTest {

    /** The socket client, connected at once; it keeps the listener of the user's own channel. */
    private class ScriptedPusher : Pusher("key") {
        var myChannel: PresenceChannelEventListener? = null

        override fun connect(listener: ConnectionEventListener, vararg states: ConnectionState) = 
            listener.onConnectionStateChange(ConnectionStateChange(ConnectionState.CONNECTING, ConnectionState.CONNECTED))

        override fun subscribePresence(name: String, listener: PresenceChannelEventListener, vararg events: String): PresenceChannel? {
            if (name == "presence-me.user-1") myChannel = listener
            return null
        }

        override fun subscribe(name: String, listener: com.pusher.client.channel.ChannelEventListener, vararg events: String) = null
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val pusher = ScriptedPusher()

    @Before
    fun start() {
        // The Application's modules, with the socket client replaced (its container has already
        // built the pusher manager).
        stopKoin()
        startKoin {
            androidContext(app)
            modules(AnalyticsEvents.allEvents as List<Module> + modulesList + module { factory<Pusher> { pusher } })
        }
        KoinPlatform.getKoin().get<PusherManager>().init("user-1") // as a logged-in session does
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theSurveyClosesShortlyAfterTheServerSaysItIsComplete() {
        val data = WebSurveyDisplayData(surveyId = "s1", url = "https://example.com/s1", isFromOnBoarding = false,
            isDismissible = false, title = "How are you?", deepLink = null)
        val activity = Robolectric.buildActivity(WebSurveyActivity::class.java, WebSurveyActivity.getIntent(app, data))
            .setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(10))
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("WebEvaluationSurveyFragment"))
        assertFalse(activity.isFinishing)

        pusher.myChannel!!.onEvent(PusherEvent("WEB_SURVEY_COMPLETED", "presence-me.user-1", null, "{}"))
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline && looper.isIdle) Thread.sleep(10) // the event hops threads
        looper.idleFor(Duration.ofMillis(WEB_SURVEY_CLOSE_DELAY_MS - 100))
        assertFalse(activity.isFinishing)
        looper.idleFor(Duration.ofMillis(200))
        assertTrue(activity.isFinishing)
    }
}
