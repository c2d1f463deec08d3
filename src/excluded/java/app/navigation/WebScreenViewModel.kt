/*
 * Holds the web screen's display state and navigation events as two StateFlows, and decides where
 * to go when the web flow ends. On creation it publishes the given display data as SuccessState
 * for the screen to render. navigateToNextScreenOrFinish branches first on whether the screen came
 * from onboarding and then on its onboarding phase. The sign-up and post-timeline branches read
 * onBoardingData, which must be assigned before they run.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.EventSink
import app.chat6.ConfigDependency
import app.deeplink.MainScreen
import app.deeplink.Marker
import app.deeplink.ShareTarget
import app.typeform.OnboardingPhase.POST_TIMELINE_SURVEY
import app.typeform.OnboardingPhase.SIGN_UP_SURVEY
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.network.response.OnBoardingDataResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogFacade
import preferences.GeneralPreferences
import pusher.AnalyticsTracker

class WebScreenViewModel(
    val preferencesStore: ConfigDependency,
    val analyticsTracker: AnalyticsTracker,
    val deepLinkResolver: Marker,
    val logger: LogFacade,
    val tracker: EventSink,
    val displayData: WebScreenDisplayData?,
    val preferences: GeneralPreferences
) : ViewModel(), WebScreenInteractor {

    private val logTag: String = WebScreenViewModel::class.java.simpleName

    /**
     * Starts at TerminalNavigate.SECOND and keeps that value if init finds no display data.
     */
    private val displayState = MutableStateFlow<WebScreenState>(TerminalNavigate.SECOND)
    val displayStateFlow = displayState.asStateFlow()

    /**
     * Being a StateFlow, assigning a value equal to the current one emits nothing, so a repeated
     * event such as ClosedNavigate reaches collectors only once.
     */
    private val navigationEvents = MutableStateFlow<NavigationEvent>(SimpleNavigate.SECOND)
    val navigationEventsFlow = navigationEvents.asStateFlow()

    lateinit var onBoardingData: OnBoardingDataResponse

    init {
        // With displayData null, error() throws inside this coroutine and the handler only logs it
        // at info level, so the state stays at its initial value.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.info(logTag, throwable.toString(), throwable)
        }) {
            displayData?.also { data ->
                displayState.update {
                    SuccessState(data)
                }
            } ?: error("No data to display")
        }
    }

    override fun navigateToNextScreenOrFinish() {
        // A null displayData counts as not from onboarding and takes the SimpleNavigate.FIRST
        // path.
        val isFromOnBoarding = this@WebScreenViewModel.displayData?.isFromOnBoarding ?: false
        logger.info(logTag, "navigateToNextScreenOrFinish, isFromOnBoarding =  " + isFromOnBoarding + ", onBoardingPhase = " + displayData?.typeformScreen?.onboardingPhase)
        if (!isFromOnBoarding) {
            navigationEvents.value = SimpleNavigate.FIRST
        } else {
            // Any phase not listed below emits no navigation event.
            when (this@WebScreenViewModel.displayData?.typeformScreen?.onboardingPhase) {

                SIGN_UP_SURVEY, null -> {
                    // Fails when the onboarding data has not been loaded yet
                    onBoardingData

                    // Any exception while reading the stored community id, building the chat url
                    // or parsing it falls back to the communities tab; the id itself may be null
                    // when it was never stored.
                    val deepLink: ShareTarget = try {
                        val communityId = preferences.getPreferences("preferences_general_data")
                            .getString("user_on_boarding_community_id", null)
                        val url = deepLinkResolver.buildChatUrl(communityId)
                        deepLinkResolver.parseDeepLink(url)
                    } catch (ex: Exception) {
                        MainScreen(MainNavActivity.MainTab.COMMUNITIES)
                    }
                    logger.info(logTag, "start navigateToNextScreenOrFinish, deepLink =  " + deepLink)
                    navigationEvents.value = FinalAnimationNavigate(deepLink)
                }
                POST_TIMELINE_SURVEY -> {
                    logger.debug(logTag, "navigateToNextScreenOrFinish, preTimelineSelectionScreen =  " + onBoardingData.preTimelineSelectionScreen)
                    // With preTimelineSelectionScreen set, PreTimelineNavigate carries it; with it
                    // null, ClosedNavigate is emitted instead.
                    onBoardingData.preTimelineSelectionScreen?.also {
                        navigationEvents.value = PreTimelineNavigate(it)
                    } ?: run {
                        navigationEvents.value = ClosedNavigate
                    }
                }
            }
        }
    }
}
