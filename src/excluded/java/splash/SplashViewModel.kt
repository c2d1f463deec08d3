/*
 * Drives the splash screen. On creation it marks the notification handler active, logs the splash
 * analytics event and starts launchRefresh. A refresh runs the startup work, then either publishes
 * an update result on liveEvents or, through handlePushPayload, posts a
 * MainActivityNavigationTarget on navigationEvents. SplashCallback feeds the user's dialog choice
 * back through launchRefresh(true), which skips the version check. Only one refresh job runs at a
 * time, tracked in eventBus1.
 */
package splash

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.SplashScreenEvent
import app.community.ui.ErrorLogHandler
import app.chat2.ChatManager
import app.chat2.ToggleState
import chat5.ChatRepository
import app.chat6.ConfigDependency
import app.chat6.NotificationHandler
import app.chat6.RegistrationRepository
import app.chat6.Tagged
import app.chat6.UserRepository
import app.deeplink.BaseParcelable
import app.deeplink.DeepLinkNavigator
import app.deeplink.Marker
import app.feature.SingleLiveEvent
import app.feature.TrackGroupRequest
import analytics.AnalyticsManager
import analytics.EventSink
import applink.model.ProfileSection
import com.bralador.bralador.managers.notifications.PushNotificationPayload
import com.bralador.bralador.network.response.UserConfigResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogFacade
import org.koin.core.component.KoinComponent
import pusher.AnalyticsTracker
import preferences.GeneralPreferences
import reporting.ErrorReporter

class SplashViewModel(
    private val userRepository: RegistrationRepository,
    val configRepository: ConfigDependency,
    private val firebaseCrashlytics: ErrorReporter,
    private val analyticsTracker: AnalyticsTracker,
    private val deviceInformation: ChatManager,
    private val userPreferences: ChatRepository,
    val splashRepository: UserRepository,
    private val logger: LogFacade,
    private val remoteConfigRepository: ToggleState,
    private val applinkRepository: TrackGroupRequest,
    private val deeplinkParcelable: BaseParcelable?,
    private val pushNotificationPayload: PushNotificationPayload?,
    private val deeplinkManager: Marker,
    private val eventManager: EventSink,
    inAppMessageHolderDelegate: Tagged,
    private val unleashRepository: GeneralPreferences
) : ViewModel(), SplashContract, KoinComponent  {

    /**
     * Holds the current refresh job, so launchRefresh can tell whether one is still active.
     */
    private var eventBus1: Job? = null

    val TAG: String = SplashContract::class.java.simpleName
    val navigationEvents = SingleLiveEvent<NavigationTarget>()
    private val exceptionHandler = ErrorLogHandler(this)

    /**
     * Holds a QuestionType when an update is forced or recommended; SplashCallback resets it to
     * null.
     */
    val liveEvents = MutableLiveData<Any?>()

    private val mutableState = MutableStateFlow<Any?>(null)
    val state = mutableState.asStateFlow()

    /**
     * handlePushPayload reads this, so it must be assigned before navigation is built; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userConfig: UserConfigResponse

    init {
        (inAppMessageHolderDelegate as NotificationHandler).isActive = true
        (eventManager as AnalyticsManager).logEventWithProperties(SplashScreenEvent.splashScreen)
        // The first refresh passes false, so it includes the version check.
        launchRefresh(false)
    }

    /**
     * Loads the registration config on the IO dispatcher and copies its four update fields into a
     * new QuestionType. A null config gives null, which launchRefresh treats as no update needed.
     */
    private suspend fun fetchUpdateVersion(): QuestionType? {
        logger.info(TAG, "Call getUpdateVersion")
        val registrationConfig = withContext(Dispatchers.IO) { userRepository.getRegistrationConfig() }
        return registrationConfig?.let { config ->
            val updateTitle = config.updateTitle
            val updateBody = config.updateBody
            val forceUpdate = config.forceUpdate
            val recommendUpdate = config.recommendUpdate
            val updateVersion = QuestionType()
            updateVersion.title = updateTitle
            updateVersion.message = updateBody
            updateVersion.forceUpdate = forceUpdate
            updateVersion.recommendUpdate = recommendUpdate
            updateVersion
        }
    }

    private fun handlePushPayload(data: PushNotificationPayload?, deeplinkParcelable: BaseParcelable?) {
        val deeplinkUrl: String? = userConfig.defaultScreenUrl
        var defaultDeeplinkParcelable: BaseParcelable? = null
        // With no defaultScreenUrl, no default link is parsed and the default_screen property is
        // left unset.
        if (deeplinkUrl != null) {
            defaultDeeplinkParcelable = (deeplinkManager as DeepLinkNavigator).parseDeepLink(deeplinkUrl)

            (eventManager as AnalyticsManager).apply {
                // An empty URL is still parsed as a deep link but leaves default_screen unset.
                if (deeplinkUrl.isNotEmpty()) {
                    val defaultScreen = ProfileSection.from(com.bumptech.glide.c_2.u(Uri.parse(deeplinkUrl)))
                    // Stores the section name, or the text "null" when ProfileSection.from finds
                    // no match.
                    userProperties["default_screen"] = defaultScreen?.name ?: "null"
                }
            }
        }
        // An explicit deep link wins over the configured default screen
        navigationEvents.value = MainActivityNavigationTarget(data, deeplinkParcelable ?: defaultDeeplinkParcelable)
    }

    fun launchRefresh(isForceRefresh: Boolean) {
        // This unbraced if guards the whole assignment. A call made while a job is active is
        // ignored, together with its isForceRefresh value.
        if (eventBus1 == null || !eventBus1!!.isActive)
        eventBus1 = viewModelScope.launch(exceptionHandler) {
            // The startup step completes before the version check because run suspends until it
            // finishes.
            StartupCoroutine(1, this@SplashViewModel).run()
            // A forced refresh skips the fetch. After "continue" in the recommend dialog,
            // launchRefresh(true) puts null here, so the else branch navigates.
            val updateVersion = if (isForceRefresh) null else fetchUpdateVersion()
            // A null config, or one with both forceUpdate and recommendUpdate false, leads to
            // navigation instead of an update prompt.
            if (updateVersion != null && (updateVersion.forceUpdate || updateVersion.recommendUpdate)) {
                liveEvents.value = updateVersion
            } else {
                handlePushPayload(pushNotificationPayload, deeplinkParcelable)
            }
        }
    }

}
