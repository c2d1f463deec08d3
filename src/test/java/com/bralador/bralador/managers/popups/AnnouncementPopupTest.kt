package com.bralador.bralador.managers.popups

import androidx.fragment.app.DialogFragment
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.SignedInStart.findText
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.network.response.ClientPopupType
import com.bralador.bralador.network.service.ClientPopupService
import com.bralador.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CompletableFuture
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The announcement that the server offers an account as the main screen's popup, from the signed-in
 * start: the announcement dialog shows it, and the app reports it viewed, which ends the offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class AnnouncementPopupTest {

    @get:Rule
    val app = SignedInStart()

    @Test
    fun theServersAnnouncementShowsAndIsMarkedViewed() {
        app.server().home().offerAnnouncement(SignedInStart.EMAIL, "a1", "New groups", "Come and see", "Open", null)
        val main = app.start()

        val fragments = main.supportFragmentManager
        val user = StubServer.accountUserId(SignedInStart.EMAIL)
        waitFor { fragments.findFragmentByTag("AnnouncementDialogFragment")?.view != null && "a1" in app.server().home().seenDialogs(user) }
        val dialog = fragments.findFragmentByTag("AnnouncementDialogFragment") as DialogFragment
        assertNotNull(findText(dialog.requireView(), "New groups"))
        assertNotNull(findText(dialog.requireView(), "Open"))
        assertEquals(setOf("a1"), app.server().home().seenDialogs(user))

        // Viewed, it is no longer the account's popup (the app's own client asks again, off the main thread).
        val service = KoinPlatform.getKoin().get<ClientPopupService>()
        val next = CompletableFuture.supplyAsync { runCatching { runBlocking { service.getPopup() } } }
        waitFor { next.isDone }
        assertTrue(next.isDone)
        assertNotEquals(ClientPopupType.ACTIONABLE_DIALOG, next.get().getOrNull()?.type)
    }

    /** Lets the app's work (network included) run until done, for at most 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) SignedInStart.idle()
    }
}
