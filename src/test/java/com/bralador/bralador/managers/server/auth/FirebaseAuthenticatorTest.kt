/*
 * Signs in through FirebaseAuthenticator against StubServer on loopback, reading the stored JWT
 * back afterwards. A standalone container holds only the network, preference and server-config
 * definitions. The authenticator is then built by hand, with null for several arguments, a proxy
 * user repository and a Router proxy that throws on every call. Each test starts a login, and
 * awaitOutcome pumps the main looper until Outcome, registered on EventBus, records a user or an
 * error. The server must be running and its URL stored in the dev setting before the container
 * builds the server config.
 */
package com.bralador.bralador.managers.server.auth

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.json.JsonConverter
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactoryImpl
import com.bralador.bralador.di.koin.modules.ApplicationManagerSingleton
import com.bralador.bralador.di.koin.modules.ConnectivityInterceptorFactory
import com.bralador.bralador.di.koin.modules.HeaderInterceptorSingle
import com.bralador.bralador.di.koin.modules.JsonConverterProvider
import com.bralador.bralador.di.koin.modules.LoginResponseInterceptorSingle
import com.bralador.bralador.di.koin.modules.ServerConfigSingle
import com.bralador.bralador.di.koin.modules.WCallAdapterFactoryProvider
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.ThreadManagerImpl
import com.bralador.bralador.managers.interfaces.ApplicationManager
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.ThreadManager
import com.bralador.bralador.managers.network.NetworkManager
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.managers.server.auth.social_authflows.GoogleAuthFlow
import com.bralador.bralador.managers.server.auth.interfaces.events.AuthActionResult
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.stubs.server.StubServer
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in through the app's own FirebaseAuthenticator against the stub backend on loopback (reached
 * through the dev setting): the JWT that /api/auth/authenticate returns lands in the app's token
 * store (PreferencesManager); a refused sign-in stores none.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseAuthenticatorTest {

    /** The screen's side of sign-in: what AuthActionResult reported. */
    private class Outcome : AuthActionResult {
        var user: User? = null
        var error: String? = null
        /**
         * A null message is kept as an empty string, so a failure without text still counts as an
         * outcome for awaitOutcome.
         */
        override fun onUserAuthenticationFailed(errorMessage: String?) { error = errorMessage ?: "" }
        override fun onUserAuthenticationCompleted(userDto: User?) { user = userDto }
    }

    private val server = StubServer()
    private lateinit var koin: Koin
    private lateinit var store: PreferencesManager
    private lateinit var authenticator: FirebaseAuthenticator
    /**
     * The last user the repository proxy received through updateUser.
     */
    private var repoUser: User? = null
    private val outcome = Outcome()

    @Before
    fun setUp() {
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A device has an ANDROID_ID; the header interceptor sends it as x-device-id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // commit writes synchronously, so the base URL is stored before any definition reads it.
        app.getSharedPreferences("preferences_dev_settings", Context.MODE_PRIVATE).edit()
            .putString("sp_custom_environment_url", server.baseUrl() + "/").commit()
        // koinApplication makes a container that is not installed globally, so koin.close() in
        // tearDown disposes of it alone.
        koin = koinApplication {
            androidContext(app)
            modules(module {
                single<Logger> { QuietLogger }
                single<ThreadManager> { ThreadManagerImpl(app) }
                // NetworkManager built from a lambda with an empty body.
                single<NetworkManager> { NetworkManager {} }
                single { SharedPrefsUtils(app, get()) }
                single { PreferencesManager(SharedPreferencesFactoryImpl(), app, get(), get()) }
                // The token store is the same PreferencesManager single that the tests read
                // through store.
                single<JWTTokenStore> { get<PreferencesManager>() }
                single<ApplicationManager>(definition = ApplicationManagerSingleton)
                factory<JsonConverter> { JsonConverterProvider(this, it) }
                factory<Gson> { get<JsonConverter>().gson }
                single { WCallAdapterFactoryProvider(this, it) }
                single { HeaderInterceptorSingle(this, it) }
                single { LoginResponseInterceptorSingle(this, it) }
                factory { ConnectivityInterceptorFactory(this, it) }
                single<ServerConfig> { ServerConfigSingle(this, it) }
                // Returns the lateinit field set further down; a definition asking for
                // Authenticator before that assignment would throw
                // UninitializedPropertyAccessException.
                single<Authenticator> { authenticator }
            })
        }.koin
        // Creates the PreferencesManager single, which is also the JWTTokenStore.
        store = koin.get()
        // Only updateUser is called on the user repository during sign-in.
        val userRepo = Proxy.newProxyInstance(MyUserRepo::class.java.classLoader, arrayOf(MyUserRepo::class.java)) { _, m, args ->
            if (m.name == "updateUser") repoUser = args[0] as User? else throw UnsupportedOperationException(m.name)
            // The proxy returns null for updateUser, which a Java proxy accepts only when the
            // method returns void or a reference type.
            null
        } as MyUserRepo
        // Arguments are positional, in the constructor's order. The ServerConfig is injected
        // lazily, so it is built on first use, after the dev setting is in place. The Router proxy
        // throws only if its lazy is read and then called.
        authenticator = FirebaseAuthenticator(
            null, koin.inject<ServerConfig>(), QuietLogger, lazy { unused(Router::class.java) }, lazy { GoogleAuthFlow(app, koin.get()) },
            null, userRepo, null, null, null, koin.get(), app
        )
        // Outcome must be registered before any login starts, since awaitOutcome watches only its
        // fields.
        EventBus.getInstance().register(outcome)
    }

    @After
    fun tearDown() {
        // EventBus.getInstance() is shared across tests, so all three objects are taken off it to
        // keep one test's objects out of the next.
        EventBus.getInstance().unregister(outcome, authenticator, store)
        // FirebaseAuth is also a process-wide instance; signing out keeps one test's session from
        // reaching the next.
        FirebaseAuth.getInstance().signOut()
        koin.close()
        server.stop()
    }

    /**
     * Builds a proxy of any interface on which every call throws an UnsupportedOperationException
     * naming the method.
     */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw UnsupportedOperationException(m.name) })

    private fun awaitOutcome() {
        // The 20 s cap sits under each test's 60 s timeout, so a missing outcome fails on the
        // assertions rather than on the timeout.
        val end = System.currentTimeMillis() + 20_000
        while (outcome.user == null && outcome.error == null && System.currentTimeMillis() < end) {
            // Idles the main looper on each pass so that callbacks posted there run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle after the loop runs whatever was posted along with the final outcome.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test(timeout = 60_000)
    fun emailSignInStoresTheServersJwt() {
        // Starts with no token, so a JWT found afterwards came from this sign-in.
        assertNull(store.getJWTToken())
        authenticator.loginWithEmail(null, "ana@example.org", "secret-1")
        awaitOutcome()

        assertNull(outcome.error)
        assertNotNull("the server's user reached the screen", outcome.user)
        // The same user reached both the screen and the repository.
        assertEquals(outcome.user, repoUser)
        val jwt = store.getJWTToken()
        assertNotNull("the server's JWT was stored", jwt)
        // A JWT has three dot-separated parts, header, payload and signature.
        assertEquals(3, jwt!!.split(".").size)
    }

    @Test(timeout = 60_000)
    fun customTokenLoginSignsInWithTheServersToken() {
        // Registers the account on the server, so the matching password below is accepted.
        server.addAccount("ben@example.org", "pw-ok")
        // get() returns the activity without running any lifecycle step.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        authenticator.loginWithCustomToken(activity, "pw-ok", "ben@example.org")
        awaitOutcome()

        assertNull(outcome.error)
        assertNotNull(outcome.user)
        assertNotNull("the server's JWT was stored", store.getJWTToken())
    }

    @Test(timeout = 60_000)
    fun refusedCustomTokenLoginStoresNoJwt() {
        server.addAccount("ben@example.org", "pw-ok")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // A wrong password for a registered account, so the server refuses.
        authenticator.loginWithCustomToken(activity, "wrong", "ben@example.org")
        awaitOutcome()

        assertNotNull("the refusal reached the screen", outcome.error)
        assertNull(outcome.user)
        assertNull(store.getJWTToken())
        // No Firebase session remains either.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test(timeout = 60_000)
    fun signOutDropsTheStoredJwt() {
        authenticator.loginWithEmail(null, "cy@example.org", "secret-2")
        awaitOutcome()
        assertNotNull(store.getJWTToken())

        authenticator.signOut(ApplicationProvider.getApplicationContext())
        // Runs anything signOut posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(store.getJWTToken())
        assertEquals(false, authenticator.isLoggedIn)
    }
}
