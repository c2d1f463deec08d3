/*
 * Builds a standalone container from the app's own definition functions after writing
 * MockWebServer's URL into the dev-settings preferences. The container's token store always
 * returns jwt-dev, and its Authenticator proxy reports logged in. The first test resolves
 * ConfigService, runs getUserConfigAsync on the IO dispatcher while the test thread idles the main
 * looper, then checks the path, bearer header, base URL and parsed fields. The second test sends
 * an upload to a server URL and checks that its 401 is not retried.
 */
package com.bralador.bralador.managers.server.base

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.core.json.JsonConverter
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.di.koin.modules.ApplicationManagerSingleton
import com.bralador.bralador.di.koin.modules.ConfigServiceFactory
import com.bralador.bralador.di.koin.modules.ConnectivityInterceptorFactory
import com.bralador.bralador.di.koin.modules.HeaderInterceptorSingle
import com.bralador.bralador.di.koin.modules.JsonConverterProvider
import com.bralador.bralador.di.koin.modules.LoginResponseInterceptorSingle
import com.bralador.bralador.di.koin.modules.ServerConfigSingle
import com.bralador.bralador.di.koin.modules.WCallAdapterFactoryProvider
import com.bralador.bralador.managers.interfaces.ThreadManager
import com.bralador.bralador.managers.ThreadManagerImpl
import com.bralador.bralador.managers.interfaces.ApplicationManager
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.network.NetworkManager
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.ConfigService
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dev setting's base URL (preferences_dev_settings / sp_custom_environment_url) reaches the
 * Retrofit client that the app's own definitions build: SharedPrefsUtils -> ServerConfigSingle ->
 * ServerConfigImpl -> the config service. The upload service, on its own client, goes to the
 * address it is given.
 */
@RunWith(RobolectricTestRunner::class)
class ServerConfigBaseUrlTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A device has an ANDROID_ID; the header interceptor sends it as x-device-id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        app.getSharedPreferences("preferences_dev_settings", Context.MODE_PRIVATE).edit()
            .putString("sp_custom_environment_url", server.url("/").toString()).commit()
        koin = koinApplication {
            androidContext(app)
            modules(module {
                single<Logger> { QuietLogger }
                single<ThreadManager> { ThreadManagerImpl(app) }
                single<NetworkManager> { NetworkManager {} }
                // Every token read yields jwt-dev, which the first test later expects in the
                // Authorization header.
                single<JWTTokenStore> { JWTTokenStore { "jwt-dev" } }
                // A signed-in user.
                single<Authenticator> {
                    // Only isLoggedIn answers true; every other method returns null.
                    Proxy.newProxyInstance(Authenticator::class.java.classLoader, arrayOf(Authenticator::class.java)) { _, method, _ ->
                        if (method.name == "isLoggedIn") true else null
                    } as Authenticator
                }
                single<ApplicationManager>(definition = ApplicationManagerSingleton)
                factory<JsonConverter> { JsonConverterProvider(this, it) }
                factory<Gson> { get<JsonConverter>().gson }
                single { WCallAdapterFactoryProvider(this, it) }
                single { HeaderInterceptorSingle(this, it) }
                single { LoginResponseInterceptorSingle(this, it) }
                factory { ConnectivityInterceptorFactory(this, it) }
                // Declaration order inside the module does not matter, because each definition is
                // built on its first get.
                single { SharedPrefsUtils(app, get()) }
                single<ServerConfig> { ServerConfigSingle(this, it) }
                // A factory builds a new service on each get, drawing on the container's single
                // ServerConfig.
                factory<ConfigService> { ConfigServiceFactory(this, it) }
            })
        }.koin
    }

    @After
    fun tearDown() {
        koin.close()
        server.shutdown()
    }

    @Test(timeout = 60_000)
    fun devSettingBaseUrlReachesTheBuiltClient() {
        server.enqueue(
            MockResponse().setBody(
                """{"flags":{"canUseAppSearch":true},"ratingTags":{"positive":["kind"],"negative":[]},
                   "tosUrl":"https://example.org/tos","defaultScreen":"app://home"}"""
            )
        )

        // The app's call adapter hands results to the main thread, so the call runs elsewhere
        // while this (main) thread lets the main looper run.
        val call = GlobalScope.async(Dispatchers.IO) { koin.get<ConfigService>().getUserConfigAsync() }
        // Polls until the IO coroutine finishes; idling the main looper on each pass runs the
        // result the adapter posts there, and without it the call would not complete.
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getCompleted is experimental, hence the opt-in; after isCompleted it returns the result
        // or rethrows the call's exception.
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        val config = call.getCompleted()

        // takeRequest waits up to 5 s and returns null if nothing arrived, which the next line
        // reports.
        val request = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull("the dev-setting server received no request", request)
        assertEquals("/api/clientConfig/userBasedConfig", request!!.path)
        assertEquals("Bearer jwt-dev", request.getHeader("Authorization"))
        // The built client's base URL equals the server's root exactly, trailing slash included.
        assertEquals(server.url("/").toString(), koin.get<ServerConfig>().serverConfig.baseUrl().toString())
        // These values come from the queued JSON, so they show the body was parsed into the config
        // model.
        assertTrue(config.flags.canUseAppSearch)
        assertEquals(listOf("kind"), config.ratingTags.positive)
        assertEquals("app://home", config.defaultScreen)
    }

    /** An upload goes to the storage host's own address; its 401 comes back as is, without the user's token. */
    @Test(timeout = 60_000)
    fun anUploadRejectedWith401IsNotSentAgainWithTheUsersToken() {
        // A second response is queued so that a retry would be served and would show up in
        // requestCount.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse())

        // uploadService takes the full URL on each call, so the request goes to that address and
        // not to the base URL.
        val upload = koin.get<ServerConfig>().uploadService
            .addRecord(server.url("/bucket/photo.jpg?signature=expired").toString(), 3, "abc".toRequestBody())

        assertEquals(401, upload.execute().code())
        // One request, with no retry, although the Authenticator reports logged in.
        assertEquals(1, server.requestCount)
    }
}
