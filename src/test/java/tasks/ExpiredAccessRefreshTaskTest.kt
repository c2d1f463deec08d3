/*
 * Drives ExpiredAccessManager through repeated ExpiredAccessRefreshTask runs, with ConfigRepo and
 * MyUserRepo as dynamic proxies that answer from the test's user and config fields. Every
 * dialogEvent emission is recorded. The user starts with the roles member and EXPIRED and later
 * loses EXPIRED; reassigning the field between runs is what the next refresh reads. Each refresh
 * runs the task to completion under runBlocking and then drains the main looper, so LiveData
 * values posted to it have arrived before the assertions.
 */
package tasks

import access.ExpiredAccessManager
import android.os.Looper
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.UserConfigResponse
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The server decides access: a user whose roles hold "expired" gets the expired-access dialog
 * (texts from the user config) once, until a refresh finds access back.
 */
@RunWith(RobolectricTestRunner::class)
class ExpiredAccessRefreshTaskTest {

    private val gson = Gson()
    private var user: User = gson.fromJson("""{"id":"u1","roles":["member","EXPIRED"]}""", User::class.java)
    private val config: UserConfigResponse = gson.fromJson(
        """{"texts":{"expiredAccessDialog":{"title":"Access ended","body":"b","buttonTitle":"Renew","url":"u"}}}""",
        UserConfigResponse::class.java,
    )

    /** Answers the repos' suspend reads (the user refresh, the user config) from the fields. */
    private inline fun <reified T> repo(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.name) {
            "refreshMyUserAsync" -> user
            "getUserConfig" -> config
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    private fun refresh(manager: ExpiredAccessManager) {
        // The task runs in a scope sharing runBlocking's job, so runBlocking returns only after
        // the task and any coroutine it launches in that scope have finished.
        runBlocking { ExpiredAccessRefreshTask(manager, null, 23).invoke(CoroutineScope(coroutineContext)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun expiredRoleShowsTheDialogOnceUntilAccessIsBack() {
        val manager = ExpiredAccessManager(CoroutineScope(kotlin.coroutines.EmptyCoroutineContext), repo<ConfigRepo>(), repo<MyUserRepo>())
        val events = mutableListOf<app.access.ExpiredAccessEvent>()
        manager.dialogEvent.observeForever { events.add(it) }

        refresh(manager)
        assertEquals(1, events.size)
        assertTrue(events[0].expired)
        // The same config object is expected, not an equal copy, so the dialog texts are handed on
        // from getUserConfig as they were read.
        assertSame(config.texts!!.expiredAccessDialog, events[0].dialog)

        refresh(manager)
        assertEquals("still expired: no second dialog", 1, events.size)

        // The next refreshMyUserAsync answers this user, whose roles no longer include EXPIRED.
        user = gson.fromJson("""{"id":"u1","roles":["member"]}""", User::class.java)
        refresh(manager)
        assertEquals(2, events.size)
        assertFalse(events[1].expired)
        assertFalse(manager.dialogShown)
    }
}
