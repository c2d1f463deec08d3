/*
 * Drives a web screen that shows a typeform. On creation it loads the on-boarding config, fills in
 * a missing typeform screen from that config, and publishes either a Success state or a navigation
 * decision. Screen state and navigation travel on two separate StateFlows that the UI observes.
 * Viewing the screen, a WebView load error and a completion event from the pusher channel each
 * send an analytics event tagged with the typeform url. Every exit path ends in
 * navigateToNextScreenOrFinish, which chooses finish, final animation, pre-timeline or on-boarding
 * from isFromOnBoarding and the onboarding phase.
 */
package com.bralador.bralador.ui.aggregated_architecture.typeform

import app.navigation.WebScreenDisplayData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeTypeformScreen
import com.bralador.bralador.network.response.OnBoardingDataResponse
import com.bralador.bralador.network.response.OnboardingPhase
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenViewModel.NavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenViewModel.WebScreenMainState
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WebScreenViewModelImpl(
    private val configRepo: ConfigRepo,
    val pusherManager: PusherManager,
    val deepLinkUtils: DeepLinkUtils,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    var displayData: WebScreenDisplayData?
) : ViewModel(), WebScreenViewModel {

    /**
     * Assigned only inside init after getOnBoardingData returns; if that call throws or
     * displayData is null it stays unset, so every reader checks isInitialized first.
     */
    private lateinit var onBoardingData: OnBoardingDataResponse

    private val logTag = this::class.java.simpleName

    private val _webScreenDataFlow: MutableStateFlow<WebScreenMainState> =
        MutableStateFlow(WebScreenMainState.Init)
    override val webScreenDataFlow: StateFlow<WebScreenMainState> = _webScreenDataFlow.asStateFlow()

    private val _webScreenNavigationFlow: MutableStateFlow<NavigationTarget> =
        MutableStateFlow(NavigationTarget.Init)
    override val webScreenNavigationFlow: StateFlow<NavigationTarget> =
        _webScreenNavigationFlow.asStateFlow()

    init {
        // Any exception thrown in this block, such as one from getOnBoardingData, is logged and
        // still moves the user on, so the screen is not left at Init.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "error when call getRecommendationsBar", throwable)
            navigateToNextScreenOrFinish()
        }) {
                val url = displayData?.typeformScreen?.url ?: "None"
                analyticsManager.sendAnalyticsEvent(EventTypeTypeformScreen.ViewTypeformScreen(url))
                // Started before the null check, so the completion listener runs in its own
                // coroutine even when the screen finishes at once.
                subscribeToCloseWebScreen()
                if (displayData == null){
                    emitNavigation(NavigationTarget.FinishActivityNavigate)
                    return@launch
                }

                onBoardingData = configRepo.getOnBoardingData()

                // Fall back to the typeform screen from the on-boarding data
                if (displayData!!.typeformScreen == null) {
                    // Writes into the shared displayData object, so later url and onboardingPhase
                    // reads in analytics and navigation also use the fallback.
                    displayData!!.typeformScreen = onBoardingData.typeformScreen
                }

                // With no url there is nothing to load, so the screen is skipped rather than shown
                // empty.
                if(displayData!!.typeformScreen?.url == null){
                    navigateToNextScreenOrFinish()
                }else{
                    emitState(WebScreenMainState.Success(
                        displayData =  displayData!!
                    ))
                }
            }

    }


    override fun onWebViewGotError() {
        val url = displayData?.typeformScreen?.url ?: "None"
        analyticsManager.sendAnalyticsEvent(EventTypeTypeformScreen.LoadingErrorOnTypeformScreen(url))
        navigateToNextScreenOrFinish()
    }


    /**
     * A null displayData and a null isDismissible both count as not dismissible.
     */
    override fun isDismissible(): Boolean {
        return displayData?.isDismissible == true
    }



    /**
     * tryEmit on a MutableStateFlow never fails; it replaces the value, and a value equal to the
     * current one is not delivered again to collectors.
     */
    private fun emitState(status: WebScreenMainState) {
        _webScreenDataFlow.tryEmit(status)
    }

    private fun emitNavigation(navigation: NavigationTarget) {
        _webScreenNavigationFlow.tryEmit(navigation)
    }

    private fun subscribeToCloseWebScreen(){

        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "error on pusher $exception")
        }) {
            pusherManager.webScreenCompleteChannel.collect {
                logger.i(
                    logTag,
                    "got pusher event $it to close the web-screen in on boarding}"
                )
                val url = displayData?.typeformScreen?.url ?: "None"
                analyticsManager.sendAnalyticsEvent(EventTypeTypeformScreen.OnCompleteTypeformScreen(url))

                // Navigation happens 2500 ms after the completion event, still inside the
                // collector, so a second event is handled only after this one has finished.
                delay(2500)
                navigateToNextScreenOrFinish()
            }
        }
    }

    private fun navigateToNextScreenOrFinish(){
        val isFromOnBoarding = displayData?.isFromOnBoarding == true
        val onBoardingPhase = displayData?.typeformScreen?.onboardingPhase

        logger.i(logTag, "navigateToNextScreenOrFinish, isFromOnBoarding =  $isFromOnBoarding, onBoardingPhase = $onBoardingPhase")

        // Outside on-boarding, every exit simply finishes the activity, whatever the phase.
        if(isFromOnBoarding.not()){
            emitNavigation(NavigationTarget.FinishActivityNavigate)
            return
        }

        when(displayData?.typeformScreen?.onboardingPhase){
            // A missing phase is handled the same as POST_SURVEY, emitting the final-animation
            // target with the landing deep link.
            null,OnboardingPhase.POST_SURVEY -> {
                val landingScreen = getDeepLink()
                logger.i(logTag, "start navigateToNextScreenOrFinish, deepLink =  $landingScreen")
                emitNavigation(NavigationTarget.FinalAnimationNavigate(redirectTo = landingScreen, true))
            }
            OnboardingPhase.PRE_INTRO -> {
                // If the on-boarding data never loaded or has no pre-timeline screen, this is null
                // and the plain on-boarding target is emitted instead.
                val preTimelineSelectionScreen =
                    if (::onBoardingData.isInitialized) onBoardingData.preTimelineSelectionScreen else null
                logger.d(logTag, "navigateToNextScreenOrFinish, preTimelineSelectionScreen =  $preTimelineSelectionScreen")
                preTimelineSelectionScreen?.let { preTimelineScreen->
                     emitNavigation(
                        NavigationTarget.PreTimelineNavigate(
                            preTimelineData = preTimelineScreen
                        )
                    )
                }?: emitNavigation(NavigationTarget.OnBoardingNavigate)

            }
        }

    }

    /**
     * Returns the HOME tab when landingScreen is null, does not parse, or parsing it throws.
     */
    private fun getDeepLink(): DeepLinkUtils.DeepLink {
        // An uninitialized onBoardingData is treated like a null landingScreen, so a failed init
        // still lands on HOME.
        val deepLinkUrl = if (::onBoardingData.isInitialized) onBoardingData.landingScreen else null
        return try {
            if (deepLinkUrl == null) DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME) else
                deepLinkUtils.from(deepLinkUrl) ?: DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME)
        } catch (e: java.lang.Exception) {
            DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME)
        }
    }

}
