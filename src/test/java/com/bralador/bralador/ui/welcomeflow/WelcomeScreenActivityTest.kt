package com.bralador.bralador.ui.welcomeflow

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactoryImpl
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.bralador.ApproveAccessCodeRequest
import com.bralador.bralador.managers.server.bralador.ClientConfig
import com.bralador.bralador.managers.server.bralador.ClientConfigRegistrationData
import com.bralador.bralador.managers.server.bralador.DefaultRegistrationConfig
import com.bralador.bralador.managers.server.bralador.PreRegistrationDialog
import com.bralador.bralador.managers.server.bralador.RegisterAccessCode
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.ui.welcomeflow.pages.PromotionsFragment
import com.bralador.bralador.ui.welcomeflow.pages.WelcomeStepOneFragment
import events.NoOpLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import logging.LogFacade
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The welcome screen opens on the first tutorial page; the registration data that the login view
 * model receives reaches the pages (a promotion adds its page after the tutorial); with no data in
 * 4 s the stored campaign link is handed to the repository.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val appLogger = noOp(Logger::class.java)
    private val prefsUtils = SharedPrefsUtils(context, appLogger)
    private val preferencesManager = PreferencesManager(SharedPreferencesFactoryImpl(), context, prefsUtils, appLogger)
    private val repo = RegistrationRepo()

    @Before
    fun startKoinWithTheLoginViewModel() {
        // The Application starts the container in the app; here it holds what this screen takes.
        startKoin {
            modules(module {
                single<LogFacade> { NoOpLogger() }
                viewModel {
                    LoginViewModelImpl(noOp(ConfigRepo::class.java), repo, prefsUtils, preferencesManager, appLogger,
                        noOp(AnalyticsManager::class.java))
                }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun opensOnTheFirstTutorialPage() {
        val activity = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, activity.binding.viewPager.currentItem)
        assertEquals(4, activity.binding.viewPager.adapter!!.itemCount)
        val shown = activity.supportFragmentManager.fragments.filter { it.view?.isShown == true }
        assertEquals(listOf(WelcomeStepOneFragment::class.java), shown.map { it.javaClass })
    }

    @Test
    fun registrationDataWithAPromotionAddsItsPage() {
        val activity = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        val promotion = PreRegistrationDialog("Join today", "First line\nSecond line", null)
        repo.data.tryEmit(ClientConfigRegistrationData(config(show17PlusDialog = false, promotion = promotion), null, null))
        shadowOf(Looper.getMainLooper()).idle()

        val shared = ViewModelProvider(activity)[LoginShareViewModel::class.java].commonLoginData.value
        assertEquals("help@example.com", shared.supportEmail)
        assertEquals("https://example.com/terms", shared.termsAndCondition)
        val pager = activity.binding.viewPager
        assertEquals(5, pager.adapter!!.itemCount)
        pager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.fragments.single { it is PromotionsFragment }.requireView()
        assertTrue(page.isShown)
        assertEquals("Join today", page.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("First line\nSecond line", page.findViewById<TextView>(R.id.tv_sub_title)!!.text.toString())
    }

    @Test
    fun theAgeDialogFollowsTheLatestConfigUntilSeen() {
        val viewModel = LoginViewModelImpl(noOp(ConfigRepo::class.java), repo, prefsUtils, preferencesManager, appLogger,
            noOp(AnalyticsManager::class.java))
        viewModel.initConfigRegistrationData(config(show17PlusDialog = true))
        assertTrue(viewModel.isNeed17PlusDialog())
        preferencesManager.seenAgeRestriction.set(true)
        assertFalse(viewModel.isNeed17PlusDialog())
    }

    @Test
    fun withNoDataIn4SecondsTheStoredCampaignLinkIsRequested() {
        prefsUtils.setDynamicLinkCampaignUrl("https://example.com/campaign")
        Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900))
        assertNull(repo.requestedLink)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("https://example.com/campaign", repo.requestedLink)
    }

    private fun config(show17PlusDialog: Boolean, promotion: PreRegistrationDialog? = null) = DefaultRegistrationConfig(
        text = "Write to us", email = "help@example.com", emailSubject = null, techSupport = null,
        show17PlusDialog = show17PlusDialog, tosUrl = "https://example.com/terms", privacyUrl = null,
        userInvitationType = null, customAuthToken = null, preRegistrationDialog = promotion,
        termsChecked = false, privacyChecked = false, ageChecked = false, marketingChecked = false
    )

    /** The registration data source as the view model reads it: a replaying flow and the link request. */
    private class RegistrationRepo : PreOnBoardingRepo {
        val data = MutableSharedFlow<ClientConfigRegistrationData>(replay = 1)
        var requestedLink: String? = null

        override val registrationData: SharedFlow<ClientConfigRegistrationData> = data
        override fun onDynamicLinkCampaignUrlUpdated(dynamicLinkCampaignUrl: String?) {
            requestedLink = dynamicLinkCampaignUrl
        }
        override fun clearSharedFlow() = data.resetReplayCache()
        override fun getDefClientConfig(): DefaultRegistrationConfig? = TODO()
        override fun emitDefClientConfig(defaultRegistrationConfig: DefaultRegistrationConfig) = TODO()
        override fun getPerCollaboratorIfExist(): PerCollaborator? = TODO()
        override suspend fun getUpdateVersionAsync(): ClientConfig = TODO()
        override val clientConfigFlow: SharedFlow<ClientConfig> get() = TODO()
        override suspend fun approveAccessCode(body: ApproveAccessCodeRequest): RegisterAccessCode? = TODO()
    }

    companion object {
        /** An instance whose calls do nothing; the config repo answers true to every Boolean question. */
        @Suppress("UNCHECKED_CAST")
        fun <T> noOp(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as T
    }
}
