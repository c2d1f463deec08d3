/*
 * Drives the welcome screen with a Koin container that builds the login view model. The view model
 * gets real preferences, a Retrofit repository aimed at a MockWebServer, and an analytics proxy
 * that records every sent event as its name and parameters. The tests check the first pager state
 * and its screen events, then the delayed campaign fetch and the promotion page it adds. They also
 * check that a login sheet still answers taps after recreation, and that the 17+ dialog decision
 * follows the latest config and the seen flag.
 */
package com.bralador.bralador.ui.welcomeflow

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactoryImpl
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.managers.server.bralador.DefaultRegistrationConfig
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.PreOnBoardingRepoImpl
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.ui.welcomeflow.pages.PromotionsFragment
import com.bralador.bralador.ui.welcomeflow.pages.WelcomeStepOneFragment
import events.NoOpLogger
import logging.LogFacade
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The welcome screen opens on the first tutorial page; with no registration data in 4 s the login
 * view model has the repository fetch it for the stored campaign link, and the data reaches the
 * pages (a promotion adds its page after the tutorial).
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val appLogger = noOp(Logger::class.java)
    private val prefsUtils = SharedPrefsUtils(context, appLogger)
    private val preferencesManager = PreferencesManager(SharedPreferencesFactoryImpl(), context, prefsUtils, appLogger)
    private val server = MockWebServer()
    private val events = mutableListOf<String>()
    /**
     * Each sendAnalyticsEvent call becomes "name parameters" in events. Every other call is
     * ignored and answers null.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, method, args ->
        if (method.name == "sendAnalyticsEvent") events += (args[0] as AnalyticsEventType).let { "${it.name} ${it.parameters}" }
        null
    } as AnalyticsManager
    /**
     * Lazy, so Retrofit and the repository are built on the server's URL only when Koin first
     * creates the view model.
     */
    private val repo by lazy {
        val service = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(BraladorService::class.java)
        PreOnBoardingRepoImpl(service, prefsUtils, appLogger)
    }

    @Before
    fun startKoinWithTheLoginViewModel() {
        // The Application starts the container in the app; here it holds what this screen takes.
        stopKoin() // the Application has started its own container
        startKoin {
            modules(module {
                single<LogFacade> { NoOpLogger() }
                viewModel {
                    // Koin's viewModel factory gives each activity its own LoginViewModelImpl. All
                    // of them share this test's repository, preferences and recording analytics.
                    LoginViewModelImpl(noOp(ConfigRepo::class.java), repo, prefsUtils, preferencesManager, appLogger, analytics)
                }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        // JUnit makes a new test instance, and so a new server, for each test, so each server is
        // shut down after its test.
        server.shutdown()
    }

    @Test
    fun opensOnTheFirstTutorialPage() {
        val activity = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, activity.binding.viewPager.currentItem)
        // With no registration data there are four pages. The promotion test expects a fifth once
        // data arrives.
        assertEquals(4, activity.binding.viewPager.adapter!!.itemCount)
        // Counts only fragments whose views are really shown, so pages the pager keeps off screen
        // don't match.
        val shown = activity.supportFragmentManager.fragments.filter { it.view?.isShown == true }
        assertEquals(listOf(WelcomeStepOneFragment::class.java), shown.map { it.javaClass })

        // A jump without smooth scrolling still reports the page change. The expected order is the
        // screen event, the page 0 event from opening, then page 1.
        activity.binding.viewPager.setCurrentItem(1, false)
        assertEquals(listOf("scr_welcome {screen=welcome}", "scroll_to_page_scr_welcome {screen=welcome, page=0}",
            "scroll_to_page_scr_welcome {screen=welcome, page=1}"), events)
    }

    @Test
    fun theCampaignLinksRegistrationDataAddsThePromotionPage() {
        // Queued before the activity starts, so the first request the repository makes gets this
        // body.
        server.enqueue(MockResponse().setBody(REGISTRATION_DATA))
        prefsUtils.setDynamicLinkCampaignUrl("https://example.com/campaign")
        val activity = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        val shared = ViewModelProvider(activity)[LoginShareViewModel::class.java].commonLoginData
        // After 3.9 s of main-looper time the screen is still loading and nothing has been
        // requested. This pins the fetch to after that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900))
        assertTrue(shared.value.isLoading)
        assertEquals(0, server.requestCount)

        // With no registration data in 4 s, the stored campaign link is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Blocks the test thread for up to 5 s, because the call goes out off the main thread. The
        // !! fails the test if no request came.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("https://example.com/campaign", request.requestUrl!!.queryParameter("targetLink"))
        val pager = activity.binding.viewPager
        // Polls up to 100 times, about 2 s of real sleep at most. Each round drains the looper so
        // the parsed response can reach the main thread, and the loop stops once the fifth page
        // exists.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (pager.adapter!!.itemCount == 5) break
            Thread.sleep(20)
        }

        assertEquals("help@example.com", shared.value.supportEmail)
        assertTrue(shared.value.isHasPromoLink)
        assertFalse(shared.value.isLoading)
        assertEquals(5, pager.adapter!!.itemCount)
        // Index 4 is the fifth page, the promotion page after the four tutorial pages.
        pager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.single { it is PromotionsFragment }.requireView()
        assertTrue(page.isShown)
        assertEquals("Join today", page.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The raw string keeps \n as a JSON escape, which Gson turns into a real newline in the
        // body.
        assertEquals("First line\nSecond line", page.findViewById<TextView>(R.id.tv_sub_title)!!.text.toString())
    }

    @Test
    fun aLoginSheetRestoredWithTheScreenStillAnswersItsTaps() {
        val controller = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup()
        // The sheet is opened before recreate, so the test checks that the restored sheet's terms
        // tap still reaches analytics through the new activity.
        controller.get().onAbove18Tapped()
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("LoginBottomSheet")!!
        sheet.requireView().findViewById<View>(R.id.almTermsText)!!.performClick()
        // The last event is also the failure message, so a mismatch shows which event came
        // instead.
        assertTrue(events.last(), events.last().startsWith("btn_terms_scr_sign_in"))
    }

    @Test
    fun theAgeDialogFollowsTheLatestConfigUntilSeen() {
        // Built directly, outside Koin. Its analytics proxy drops every event.
        val viewModel = LoginViewModelImpl(noOp(ConfigRepo::class.java), repo, prefsUtils, preferencesManager, appLogger,
            noOp(AnalyticsManager::class.java))
        // The app's own setting (here true) gives way to the registration config.
        viewModel.initConfigRegistrationData(config(show17PlusDialog = false))
        assertFalse(viewModel.isNeed17PlusDialog())
        viewModel.initConfigRegistrationData(config(show17PlusDialog = true))
        assertTrue(viewModel.isNeed17PlusDialog())
        preferencesManager.seenAgeRestriction.set(true)
        assertFalse(viewModel.isNeed17PlusDialog())
    }

    /**
     * Only show17PlusDialog varies. Every nullable field is null and every checkbox flag is false.
     */
    private fun config(show17PlusDialog: Boolean) = DefaultRegistrationConfig(
        text = "Write to us", email = "help@example.com", emailSubject = null, techSupport = null,
        show17PlusDialog = show17PlusDialog, tosUrl = null, privacyUrl = null, userInvitationType = null,
        customAuthToken = null, preRegistrationDialog = null,
        termsChecked = false, privacyChecked = false, ageChecked = false, marketingChecked = false
    )

    companion object {
        // Registration config whose preRegistrationDialog title and body the promotion test
        // expects on the new page, and whose email it expects as supportEmail.
        const val REGISTRATION_DATA = """{"defaultRegistrationConfig": {"text": "Write to us", "email": "help@example.com",
            "show17PlusDialog": false, "preRegistrationDialog": {"title": "Join today", "body": "First line\nSecond line"}}}"""

        /** An instance whose calls do nothing; the config repo answers true to every Boolean question. */
        @Suppress("UNCHECKED_CAST")
        fun <T> noOp(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as T
    }
}
