/*
 * Backs the survey screen with the single PostModal given at construction. On creation it
 * publishes the modal to uiData, records the campaign as shown in shared preferences and sends a
 * view analytics event. Each click then sends its own analytics event, tagged with the same
 * context name, and emits a navigation target: a web page for the action button and Exit for
 * close.
 */
package com.bralador.bralador.ui.aggregated_architecture.duke.survey

import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.PostModal
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.viewModels.BaseViewModel

class SurveyViewModelImpl(
    private val logger: Logger,
    private val sharedPrefsUtils: SharedPrefsUtils,
    private val analyticsManager: AnalyticsManager,
    private val surveyData: PostModal,
) : BaseViewModel(), SurveyViewModel {

    override val uiData: MutableLiveData<PostModal> = MutableLiveData()
    override val generalNavigation = SingleLiveEvent<GeneralNavigationTarget>()
    override val localNavigation = SingleLiveEvent<SurveyViewModel.NavigationTarget>()

    /**
     * Declared above init because property initializers and init blocks run in declaration order.
     * markShownToUser reads this value, so moving it below init would leave it unset when the
     * event is sent.
     */
    private val analyticsContextScreen = surveyData.type.mapToAnalyticsContextText()

    /**
     * Runs once per view model instance, so a configuration change that keeps the view model does
     * not mark the survey or log the view again.
     */
    init {
        uiData.value = surveyData
        markShownToUser()
    }

    /**
     * The when has no else branch, so adding a Type constant will not compile until it is mapped
     * here; DUKE_INITIAL_SURVEY maps to "dukeDialog".
     */
    private fun PostModal.Type.mapToAnalyticsContextText(): String = when (this) {
        PostModal.Type.DUKE_INITIAL_SURVEY -> "dukeDialog"
    }

    private fun markShownToUser() {
        logger.d(getLogTag(), "Marking ${surveyData.type} survey shown to user")
        // The stored key is the enum constant's name, for example "DUKE_INITIAL_SURVEY".
        sharedPrefsUtils.markCampaignMessageShown(surveyData.type.name)
        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.Survey.SurveyViewScreen(analyticsContextScreen))
    }

    override fun onActionClick() {
        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.Survey.ClickStarSurveyBtn(analyticsContextScreen))
        // The fragment's general-navigation observer opens this URL in a custom tab.
        generalNavigation.value = GeneralNavigationTarget.WebPage(surveyData.url)
    }

    override fun onCloseClick() {
        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.Survey.ClickCloseBtn(analyticsContextScreen))
        localNavigation.value = SurveyViewModel.NavigationTarget.Exit
    }
}
