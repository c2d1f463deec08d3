package com.bralador.bralador.sockets

import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.pusher.client.Pusher
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The realtime client that the signed-in start connects goes to the build's host, this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class RealtimeHostTest {

    @get:Rule
    val app = SignedInStart()

    @Test
    fun signedInAppConnectsItsRealtimeClientToThisMachine() {
        app.start()
        val manager = GlobalContext.get().get<PusherManager>()
        val pusher = PusherManagerImpl::class.java.getDeclaredField("pusher").apply { isAccessible = true }.get(manager) as Pusher
        val connection = pusher.connection
        val uri = connection.javaClass.getDeclaredField("webSocketUri").apply { isAccessible = true }.get(connection) as URI
        assertEquals("127.0.0.1", uri.host)
    }
}
