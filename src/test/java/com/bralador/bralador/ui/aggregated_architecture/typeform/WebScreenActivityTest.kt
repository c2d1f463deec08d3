package com.bralador.bralador.ui.aggregated_architecture.typeform

import android.app.Application
import android.webkit.WebView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.sockets.PusherManagerImpl
import com.bralador.stubs.server.StubServer
import com.pusher.client.Pusher
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PresenceChannel
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.net.HttpURLConnection
import java.net.URL

/**
 * A web screen that the server offers as the main screen's popup, from the signed-in start: it
 * opens the form page that the stub server serves, and once the form is submitted the server's
 * completion event (on the user's own realtime channel) closes it a moment later. The realtime
 * service is not rebuilt: the socket is scripted and carries what the server tells it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class WebScreenActivityTest {

    @get:Rule
    val app = SignedInStart()

    /** The socket client, connected at once; it keeps the listener of the user's own channel. */
    private class ScriptedPusher : Pusher("key") {
        var myChannel: PresenceChannelEventListener? = null

        override fun connect(listener: ConnectionEventListener, vararg states: ConnectionState) =
            listener.onConnectionStateChange(ConnectionStateChange(ConnectionState.CONNECTING, ConnectionState.CONNECTED))

        override fun subscribePresence(name: String, listener: PresenceChannelEventListener, vararg events: String): PresenceChannel? {
            if (name.startsWith("presence-me.")) myChannel = listener
            return null
        }

        override fun subscribe(name: String, listener: ChannelEventListener, vararg events: String) = null
    }

    @Test
    fun theServersFormOpensAndTheScreenClosesOnceItIsCompleted() {
        val surveys = app.server().surveys()
        surveys.offerWebScreen(SignedInStart.EMAIL, "f1", "Tell us more")
        app.start()
        val koin = KoinPlatform.getKoin()
        val userId = StubServer.accountUserId(SignedInStart.EMAIL)
        val pusher = ScriptedPusher()
        val realtime = PusherManagerImpl(pusher, koin.get(), koin.get(), lazy { koin.get() })
        koin.declare<PusherManager>(realtime, allowOverride = true)
        realtime.init(userId) // as the signed-in launch does
        surveys.onWebScreenCompleted { id ->
            if (id == userId) pusher.myChannel!!.onEvent(PusherEvent("TYPEFORM_SCREEN_COMPLETED", "presence-me.$id", null, "{}"))
        }

        // Once the launch is handled the main screen has the popup manager open the server's popup.
        val started = shadowOf(RuntimeEnvironment.getApplication() as Application)
        waitFor { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        assertEquals(WebScreenActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(WebScreenActivity::class.java, intent).setup().get()
        val webView = shadowOf(screen.findViewById<WebView>(R.id.webView))
        waitFor { webView.lastLoadedUrl != null }
        val url = webView.lastLoadedUrl
        assertTrue(url, url.startsWith(app.server().baseUrl() + "/forms/f1"))
        assertTrue(URL(url).readText().contains("<form"))

        // The page's submit completes the form on the server, which tells the user's channel.
        (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("answer=Fine".toByteArray()) }
            assertEquals(200, responseCode)
        }
        assertFalse(screen.isFinishing)
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    /** Lets the app's work (network and socket included) run until done, for at most 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) SignedInStart.idle()
    }
}
