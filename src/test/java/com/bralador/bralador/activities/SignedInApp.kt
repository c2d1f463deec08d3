package com.bralador.bralador.activities

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.analytics.catalog.AnalyticsEvents
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.di.koin.modulesList
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.stubs.server.StubServer
import org.junit.Assert.assertNotNull
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.time.Duration

/**
 * The app's own container pointed at the stub server through the dev setting, as the Application
 * starts it, and a user signed in through the app's email sign-in; until the shared signed-in
 * start lands, the settings part's tests start here.
 */
object SignedInApp {

    @Suppress("UNCHECKED_CAST")
    fun start(server: StubServer, email: String = "ana@example.org"): Koin {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        SharedPrefsUtils(app, QuietLogger).setCustomBaseUrl(server.baseUrl() + "/")
        // The Application has started its own container: stopped, with the event buses' subscribers from it.
        (app as TestLifecycleApplication).afterTest(null)
        val koin = startKoin {
            androidContext(app)
            modules(AnalyticsEvents.allEvents as List<Module> + modulesList)
        }.koin
        koin.get<Authenticator>().loginWithEmail(null, email, "secret-1")
        runUntil { koin.get<JWTTokenStore>().jwtToken != null && koin.get<MyUserRepo>().myUser.value != null }
        assertNotNull("signed in", koin.get<JWTTokenStore>().jwtToken)
        return koin
    }

    fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
