package com.bralador.bralador.di.koin

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.core.json.JsonConverter
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.db.room.CountriesDao
import com.bralador.bralador.repositories.model.Country
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.logger.LoggerImpl
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactory
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactoryImpl
import com.bralador.bralador.di.koin.modules.ApplicationManagerSingleton
import com.bralador.bralador.di.koin.modules.NetworkManagerDefinition
import com.bralador.bralador.di.koin.modules.PreferencesManagerDefinition
import com.bralador.bralador.di.koin.modules.dbModule
import com.bralador.bralador.di.koin.modules.networkingModule
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.ThreadManagerImpl
import com.bralador.bralador.managers.interfaces.HeaderProvider
import com.bralador.bralador.managers.interfaces.ThreadManager
import com.bralador.bralador.managers.logger.CrashlyticsCustomLogger
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.managers.server.base.HeaderInterceptor
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.ConfigService
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The app's networking and database modules, started in the container with an Android context: the
 * services it hands out are built from the one server config, which points at the dev setting's
 * URL, and their calls carry the headers and the token that the container's token store (the
 * preferences manager) holds; the DAOs it hands out all work on the one app database.
 */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        SharedPrefsUtils(app, LoggerImpl(CrashlyticsCustomLogger())).setCustomBaseUrl(server.url("/").toString())
        stopKoin() // the Application has started its own container
        startKoin {
            androidContext(app)
            modules(
                networkingModule,
                dbModule,
                // What the utilities and managers modules hand on while those modules wait out of
                // the build: the same classes and definitions.
                module {
                    single<Logger> { LoggerImpl(get<CrashlyticsCustomLogger>()) }
                    single { CrashlyticsCustomLogger() }
                    single { SharedPrefsUtils(context = app, logger = get()) }
                    single<SharedPreferencesFactory> { SharedPreferencesFactoryImpl() }
                    single<ThreadManager> { ThreadManagerImpl(app) }
                    factory<Gson> { get<JsonConverter>().getGson() }
                    single(definition = ApplicationManagerSingleton)
                    single(definition = NetworkManagerDefinition)
                    single<PreferencesManager>(definition = PreferencesManagerDefinition)
                }
            )
        }
    }

    @After
    fun stop() {
        KoinPlatform.getKoin().getOrNull<BraladorDb>()?.close()
        stopKoin()
        server.shutdown()
    }

    @Test
    fun servicesCallTheDevSettingsServerWithTheStoredTokenAndAppHeaders() {
        val koin = KoinPlatform.getKoin()
        koin.get<PreferencesManager>().onAuthTokenUpdated("token-1")
        assertSame(koin.get<PreferencesManager>(), koin.get<JWTTokenStore>())
        assertSame(koin.get<HeaderInterceptor>(), koin.get<HeaderProvider>())
        assertSame(koin.get<ServerConfig>().configService, koin.get<ConfigService>())

        server.enqueue(MockResponse().setBody("{}"))
        // The call adapter hands results back on the main thread; only the request is looked at.
        val call = CoroutineScope(Dispatchers.IO).launch { runCatching { koin.get<ConfigService>().getUserConfigAsync() } }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/clientConfig/userBasedConfig", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("Android", request.getHeader("x-platform"))
        assertEquals("device-1", request.getHeader("x-device-id"))
        call.cancel()
    }

    @Test
    fun everyDaoFromTheContainerWorksOnTheOneAppDatabase() = runBlocking {
        val koin = KoinPlatform.getKoin()
        koin.get<CountriesDao>().insertCountries(listOf(Country("FR", "fr", "France")))

        assertEquals(listOf("France"), koin.get<CountriesDao>().countriesByCountryCode(listOf("FR")).map { it.name })
        assertSame(koin.get<BraladorDb>(), koin.get<BraladorDb>())
    }
}
