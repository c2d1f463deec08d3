/*
 * These tests drive NotificationDisplayManagerImpl against a MockWebServer-backed Retrofit
 * NotificationService and a real PreferencesManager. An Authenticator proxy answers isLoggedIn
 * from the loggedIn field, so a test can switch the sign-in state between calls. The token test
 * checks that a token is stored but not sent while signed out, and is posted once authentication
 * completes. The logout test posts one notification per PrivateNotificationType ordinal plus one
 * extra id. It then expects only the extra one to survive onLoggedOut.
 */
package com.bralador.bralador.managers.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactoryImpl
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.server.notifications.NotificationService
import com.bralador.bralador.managers.server.users.models.PrivateNotificationType
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The push token reaches the server only for a signed-in user; logging out clears the app's posted notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationDisplayManagerImplTest {

    private val server = MockWebServer()
    private val app: Application = RuntimeEnvironment.getApplication()
    private var loggedIn = false
    private lateinit var prefs: PreferencesManager
    private lateinit var manager: NotificationDisplayManagerImpl

    @Before
    fun setUp() {
        stopKoin() // the Application has started its own container
        // The fresh container binds only a Logger, as QuietLogger.
        startKoin { modules(module { single<Logger> { QuietLogger } }) }
        server.start()
        // Pointing the base URL at the mock server means every service call lands there and can be
        // inspected.
        val service = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(NotificationService::class.java)
        // isLoggedIn returns the loggedIn field as it is at call time. Other Authenticator methods
        // yield null.
        val authenticator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Authenticator::class.java)) { _, method, _ ->
            if (method.name == "isLoggedIn") loggedIn else null
        } as Authenticator
        prefs = PreferencesManager(SharedPreferencesFactoryImpl(), app, SharedPrefsUtils(app, QuietLogger), QuietLogger)
        manager = NotificationDisplayManagerImpl(app, prefs, service, QuietLogger, authenticator)
    }

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun tokenIsKeptWhileSignedOutAndReportedOnSignIn() {
        manager.onPushNotificationTokenUpdated("token-1")
        assertEquals("token-1", prefs.pushNotificationToken.get())
        // The test waits only 300 ms, so it shows no request arrived within that window.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

        loggedIn = true
        // The 200 response is queued before the trigger, so the mock has an answer for the report
        // call.
        server.enqueue(MockResponse().setResponseCode(200))
        manager.onUserAuthenticationCompleted(null)
        // This waits up to 5 s. The !! turns a timeout into a failing NullPointerException.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/notification/reportToken", request.path)
        // The body must be exactly the stored token as JSON, matching the value kept while signed
        // out.
        assertEquals("{\"token\":\"token-1\"}", request.body.readUtf8())
    }

    @Test
    fun logoutCancelsEveryPrivateNotificationOnly() {
        val system = app.getSystemService(NotificationManager::class.java)
        // This id is posted alongside the ordinals, and the final assertion expects it to be the
        // only one left.
        val other = 1001
        (PrivateNotificationType.values().map { it.ordinal } + other).forEach {
            system.notify(it, Notification.Builder(app, "BraladorChannelId").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        }

        manager.onLoggedOut()

        // The shadow exposes the notifications still posted after logout, so this proves every
        // ordinal id was cancelled and the extra one kept.
        assertEquals(listOf(other), shadowOf(system).activeNotifications.map { it.id })
        // The channel the notifications were posted on is expected to exist under the name
        // "Bralador".
        assertEquals("Bralador", system.getNotificationChannel("BraladorChannelId").name)
    }
}
