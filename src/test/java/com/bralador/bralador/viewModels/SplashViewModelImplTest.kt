/*
 * Runs SplashViewModelImpl's start-up against StubServer through a real Retrofit BraladorService
 * whose OkHttp client adds HeaderInterceptor headers. setUp starts the server and sets the device
 * id. It then replaces the Application's Koin container with real logger, token store,
 * pre-onboarding repo and session managers, plus null-answering proxies for everything else. The
 * view model is a Koin factory taking the deep link and push payload as parameters, and
 * startSplash resolves it from GlobalContext with both null. Each test sets the server's build
 * versions, lets runUntil pump the main looper until a LiveData holds a value, then checks the
 * update data and the navigation target. tearDown stops Koin before stopping the server.
 */
package com.bralador.bralador.viewModels

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactoryImpl
import com.bralador.bralador.managers.AppInitiationManager
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.diimpls.ApplicationManagerImpl
import com.bralador.bralador.managers.foreground.ForegroundManager
import com.bralador.bralador.managers.foreground.ForegroundStateService
import com.bralador.bralador.managers.notifications.PushNotificationPayload
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.managers.server.base.HeaderInterceptor
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.repositories.ClientPopupsRepo
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.PreOnBoardingRepoImpl
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.SessionManager
import app.deeplink.BaseParcelable
import app.deeplink.DeepLinkHandler
import com.bralador.bralador.viewModels.SplashViewModelImpl.NavigationTarget
import com.bralador.stubs.server.StubServer
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The splash's start: the update check against the server, then Welcome when no login token is
 * stored; a forced update stops at the update dialog's data instead.
 */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelImplTest {

    /** Parts of the logged-in path that a fresh start never reaches: each call answers nothing. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val server = StubServer()

    @Before
    fun setUp() {
        // Must come before Retrofit is built, since baseUrl() reads the running server's address.
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A device always has its id; the request headers carry it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val prefsUtils = SharedPrefsUtils(app, QuietLogger)
        // One PreferencesManager instance is both the interceptor's token source and the Koin
        // JWTTokenStore, so the headers and the view model see the same stored state.
        val tokens = PreferencesManager(SharedPreferencesFactoryImpl(), app, prefsUtils, QuietLogger)
        val http = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(ApplicationManagerImpl(app), tokens, QuietLogger))
            .build()
        val service = Retrofit.Builder().baseUrl(server.baseUrl()).client(http)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(BraladorService::class.java)
        stopKoin() // the Application has started its own container
        startKoin {
            modules(module {
                single<Logger> { QuietLogger }
                single<JWTTokenStore> { tokens }
                single<PreOnBoardingRepo> { PreOnBoardingRepoImpl(service, prefsUtils, get()) }
                single { AppInitiationManager() }
                single { ForegroundStateService(ForegroundManager(app, get())) }
                // Two dependencies come from the container; the eight repos and managers of the
                // logged-in path are proxies whose every call returns null.
                single {
                    SessionManager(
                        get(), get(), unused<LifeChallengeRepo>(), unused<UserJourneyRepo>(),
                        unused<ChatManager>(), unused<MentorsSessionsRepo>(), unused<MyCommunitiesRepo>(),
                        unused<SocialFeedRepo>(), unused<HelpersFeedRepo>(), unused<ClientPopupsRepo>()
                    )
                }
                // A factory rather than a single, so each startSplash call builds a new view
                // model. The two parameters are destructured in the order parametersOf passes
                // them, and the five get() calls are resolved by type from this module.
                factory { (deepLink: BaseParcelable?, payload: PushNotificationPayload?) ->
                    SplashViewModelImpl(
                        get(), unused<ConfigRepo>(), get(), unused<PusherManager>(), unused<StoreManager>(),
                        unused<ConversationsRepo>(), unused<MyUserRepo>(), get(), get(), get(),
                        deepLink, payload, unused<DeepLinkHandler>(), unused<AnalyticsManager>(),
                        unused<PushNotificationManager>()
                    )
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** Built as the splash builds it: no deep link and no push payload in the launch intent. */
    private fun startSplash(): SplashViewModelImpl =
        GlobalContext.get().get { parametersOf(null, null) }

    /**
     * Checks done after each looper drain and a 20 ms sleep, for at most 10 s. On timeout it
     * returns silently and leaves the failure to the assertions that follow.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun freshInstallGoesToWelcomeAfterTheUpdateCheck() {
        server.setBuildVersions(0, 0)
        val viewModel = startSplash()

        runUntil { viewModel.getNavigationAction().value != null }

        assertEquals(NavigationTarget.WelcomeScreenActivity, viewModel.getNavigationAction().value)
        // The loop waited only on navigation, so the update data must already be set by then; if
        // it were not, the !! here would throw.
        val update = viewModel.getUpdateVersion().value!!
        assertTrue(!update.forceUpdate && !update.recommendUpdate)
    }

    @Test
    fun forcedUpdateStopsAtTheUpdateDialog() {
        // The first build version is one above the installed version code: an app with code 5 gets
        // 6, which the test expects to force an update.
        server.setBuildVersions(ApplicationManagerImpl(ApplicationProvider.getApplicationContext()).applicationVersionCode + 1, 0)
        val viewModel = startSplash()

        runUntil { viewModel.getUpdateVersion().value != null }
        // runUntil stops as soon as the update data appears; this extra drain runs whatever the
        // view model queued after it, so the null navigation check is not just early.
        shadowOf(Looper.getMainLooper()).idle()

        val update = viewModel.getUpdateVersion().value!!
        assertTrue(update.forceUpdate)
        assertEquals("Update available", update.title)
        assertNull(viewModel.getNavigationAction().value)
    }
}
