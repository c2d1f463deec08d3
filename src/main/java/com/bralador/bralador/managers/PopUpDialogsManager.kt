/*
 * Fetches at most one client popup from the repository after launch and shows it over whichever
 * activity is in the foreground. After a fixed wait, the popup type chooses a handler that either
 * shows a dialog fragment on that activity's support fragment manager or starts another activity.
 * Survey popups can first show an intro dialog; its close callback then reads the stored
 * `popUpResponse` to start the survey screen. The repository is told the popup was shown once
 * dispatch returns, whatever the outcome.
 */
package com.bralador.bralador.managers

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.bralador.bralador.activities.loyalty.TraineeEnrollActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.foreground.ForegroundManager
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.network.response.AppQuestionnaireResponse
import com.bralador.bralador.network.response.ClientPopupResponse
import com.bralador.bralador.network.response.ClientPopupType
import com.bralador.bralador.network.response.DisplayData
import com.bralador.bralador.network.response.EvaluationSurveyInfo
import parcel2.SourceType
import com.bralador.bralador.network.response.GenericDialogResponse
import com.bralador.bralador.network.response.HelperEnrollAcknowledge
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.network.response.TraineeEnrollAcknowledge
import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.network.response.ZipCode
import com.bralador.bralador.repositories.ClientPopupsRepo
import com.bralador.bralador.ui.aggregated_architecture.announcement.dialog.AnnouncementDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.humana.HumanaLandeNiaDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.journey.UpdateTimelineCoordinator
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecameHelperActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.createSurveyBundle
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebSurveyActivity
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenActivity
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import com.bralador.bralador.ui.zipcode.ZipCodeDialogFragment
import app.landenia.LandeNiaDisplayOptions
import app.zipcode.ui.ZipCodeDisplayOptions
import survey.WebSurveyDisplayData
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireDialogFragment

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Holds no popup queue; each call to `manageForegroundDialogAfterAppLaunch` fetches again and
 * overwrites the stored response.
 */
class PopUpDialogsManager(
    private val clientPopupsRepo: ClientPopupsRepo,
    private val updateTimelineCoordinator: UpdateTimelineCoordinator,
    private val foregroundManager: ForegroundManager,
    private val analyticsManager: AnalyticsManager,
    private val logger: Logger,
) {
    /**
     * Runs launched work on the main dispatcher, and the supervisor job keeps one failed launch
     * from cancelling the others; only `showQuestionnaireOnTopOfActivity` launches into it.
     */
    private val uiScope = MainScope() + SupervisorJob()
    /**
     * Kept after dispatch because humanaLandeNiaInterface reads it when a pre-survey closes; a
     * later fetch replaces it, so that callback then sees the newer response.
     */
    private var popUpResponse: ClientPopupResponse? = null
    private val logTag = "PopUpDialogsManager"

    /**
     * Read afresh from `foregroundManager` on every access, so two reads in one method can see
     * different activities; when it is null, each show method does nothing.
     */
    private val curActivity : FragmentActivity?
        get() {
            return foregroundManager.currentActivity
        }

    private fun getFragmentManagerOfCurrentActivity(activity: FragmentActivity): FragmentManager {
        return activity.supportFragmentManager
    }

    /**
     * Null before the first fetch, or when the repository returned no popup.
     */
    fun getPopupType(): ClientPopupType? = popUpResponse?.type

    /**
     * Suspends in the caller's coroutine for the fetch plus the 2000 ms wait, and dispatches the
     * handlers in that same context.
     */
    suspend fun manageForegroundDialogAfterAppLaunch() {
        getInitiatedPopup()
    }

    private suspend fun getInitiatedPopup() {
        logger.i(logTag, "PopUpDialogsManager in getInitiatedPopup, curActivity: $curActivity")
        // Stored before the wait so that `getPopupType` and the later intro-dialog close callback
        // can read it.
        popUpResponse = clientPopupsRepo.getPopUp()
        // The foreground activity is read only after this 2000 ms wait, so a screen opened during
        // the wait is the one that hosts the popup.
        delay(2000)
        // A null response or a type not listed below shows nothing, but still reaches
        // `markPopUpShown`.
        popUpResponse?.let { popUp ->
            when (popUp.type) {
                ClientPopupType.APP_QUESTIONNAIRE -> showQuestionnaireOnTopOfActivity(popUp.appQuestionnaire)
                ClientPopupType.UPDATE_JOURNEY -> showUpdateJourney(popUp.updateJourney)
                ClientPopupType.GOAL_CHECKUP -> showGoalsCheckup(popUp.goalCheckupTracker)
                ClientPopupType.EVALUATION_SURVEY -> showEvaluationLandeNiaScreen(popUp.evaluationSurveyInfo)
                ClientPopupType.HUMANA_SURVEY -> showHumanaLandeNiaScreen(popUp.humanaSurveyInfo)
                ClientPopupType.ZIPCODE -> showZipCodeDialog(popUp.zipCode)
                ClientPopupType.HELPER_ENROLL_ACKNOWLEDGE -> showHelperFlowCompleted(popUp.helperEnrollAcknowledge)
                ClientPopupType.HELPER_TRAINEE_ENROLL_ACKNOWLEDGE -> showHelpersEnrollTrainee(
                    popUp.traineeEnrollAcknowledge
                )
                ClientPopupType.ACTIONABLE_DIALOG -> showAnnouncementDialog(popUp.announcementDialog)
                ClientPopupType.TYPEFORM_SCREEN -> showTypeformScreen(popUp.typeformScreen)
                else -> {}
            }
        }
        // Called even when nothing was displayed, for example a null payload or no foreground
        // activity.
        clientPopupsRepo.markPopUpShown()
    }

    /**
     * With no foreground activity it returns silently; with an activity but a null `zipCode`, it
     * only logs. The elvis branch fires only for a null `zipCode`, because `run` otherwise yields
     * Unit.
     */
    private fun showZipCodeDialog(zipCode: ZipCode?) {
        curActivity?.let {
            zipCode?.run {
                val options =
                    ZipCodeDisplayOptions(title = title,
                        subtitle = subtitle)
                val dialog = ZipCodeDialogFragment.newInstance(options)
                dialog.show(getFragmentManagerOfCurrentActivity(it), "ZipCodeDialogFragment")
            } ?: logger.i(logTag,"No zip code to be shown..")
        }
    }

    /**
     * Returns at once because the work is launched in `uiScope`. For example, with
     * `delayBeforeShowing` = 500 it waits 500 ms and only then looks up the foreground activity. A
     * zero or negative delay skips the wait, and a null questionnaire launches nothing.
     */
    fun showQuestionnaireOnTopOfActivity(
        appQuestionnaire: AppQuestionnaireResponse?,
        delayBeforeShowing: Long = 0L
    ) {
        appQuestionnaire?.let { questionnaire ->
            uiScope.launch {
                if (delayBeforeShowing > 0) {
                    delay(delayBeforeShowing)
                }
                curActivity?.let {
                    val dialog = AppQuestionnaireDialogFragment.newInstance(questionnaire)
                    dialog.show(
                        getFragmentManagerOfCurrentActivity(it),
                        "AppQuestionnaireDialogFragment"
                    )
                }
            }
        }
    }

    /**
     * Needs no activity here; the coordinator receives the dialog data. `isDismissible` is always
     * true on this path, whatever the response holds.
     */
    private fun showUpdateJourney(updateJourneyDialogData: GenericDialogResponse?) {
        updateJourneyDialogData?.run {
            updateTimelineCoordinator.start(
                GenericDialogFragment.GenericDialogData(
                    id = id,
                    title = title,
                    body = body,
                    imageData = imageData,
                    action = action,
                    isDismissible = true,
                    analyticsContext = analyticsContext
                )
            )
        }
    }

    /**
     * Both the payload and a foreground activity must be present; the web screen opens without the
     * about section or snackbar.
     */
    private fun showTypeformScreen(
        typeformScreenData: TypeformScreenData?,
    ) {
        typeformScreenData?.let { webScreenUrl ->
            curActivity?.let {
                val data = WebScreenActivity.WebScreenArgs(
                    typeformScreen = webScreenUrl,
                    withAbout = false,
                    withSnackBar = false,
                )
                it.startActivity(
                    WebScreenActivity.createIntent(
                        context = it,
                        args = data,
                    )
                )
            }
        }
    }

    /**
     * Public so other callers can show it directly. A null `isDismissible` from the response
     * becomes true.
     */
    fun showAnnouncementDialog(
        announcementDialogData: GenericDialogResponse?,
    ) {
        announcementDialogData?.let {
            curActivity?.let { activity ->
                val data = GenericDialogFragment.GenericDialogData(
                    id = it.id,
                    title = it.title,
                    body = it.body,
                    imageData = it.imageData,
                    action = it.action,
                    isDismissible = it.isDismissible ?: true,
                    analyticsContext = it.analyticsContext
                )
                val dialog = AnnouncementDialogFragment.newInstance(data)
                dialog.show(
                    getFragmentManagerOfCurrentActivity(activity),
                    "AnnouncementDialogFragment"
                )
            }
        }
    }

    private fun showGoalsCheckup(displayOptions: DisplayOptions?) {
        // Sent before the null checks, so the event is recorded even when no dialog appears.
        analyticsManager.sendAnalyticsEvent((AnalyticsEventType.GoalsCheckup.StartGoalsCheckupFlow("checkup_tracker")))
        displayOptions?.let {
            curActivity?.let { activity ->
                val dialogFragment =
                    GoalsCheckupDialogFragment.newInstance(it)
                dialogFragment.show(
                    getFragmentManagerOfCurrentActivity(activity),
                    GoalsCheckupDialogFragment.TAG
                )
            }
        }
    }

    /**
     * Unlike the other handlers, the data is not checked for null; it goes as-is to
     * `BecameHelperActivity.getIntent`.
     */
    private fun showHelperFlowCompleted(helperEnrollData: HelperEnrollAcknowledge?) {
        curActivity?.let{
            it.startActivity(
                BecameHelperActivity.getIntent(
                    activity = it,
                    data = helperEnrollData)
            )
        }
    }

    /**
     * Starts the activity only when both the acknowledge data and a foreground activity exist.
     */
    private fun showHelpersEnrollTrainee(helperEnrollData: TraineeEnrollAcknowledge?) {
        helperEnrollData?.let { data ->
            curActivity?.let {
                it.startActivity(
                    TraineeEnrollActivity.createIntentFromAcknowledge(context = it, helperEnrollData = data))
            }
        }
    }

    /**
     * Shared by every intro dialog shown through `showLandeNia`. On close it reads the current
     * `popUpResponse`, not the one that opened the dialog, and starts a screen for each non-null
     * survey info in it. If both evaluation and humana infos are set, both activities are started.
     */
    private val humanaLandeNiaInterface = object : HumanaLandeNiaDialogFragment.HumanaSurveyInterface {
        // Does nothing when no activity is in the foreground at close time.
        override fun onLandeNiaClosed() {
            curActivity?.let { activity ->
                popUpResponse?.evaluationSurveyInfo?.let {
                    showEvaluationSurveyScreen(activity, it)
                }
                popUpResponse?.humanaSurveyInfo?.let {
                    showHumanaSurveyScreen(activity, it)
                }
            }
        }
    }

    /**
     * When `landeNia` is set, only the intro dialog is shown, tagged with the survey id and
     * BRALADOR source, and the survey starts from the close callback. Without it, the survey
     * screen starts at once.
     */
    private fun showHumanaLandeNiaScreen(humanaSurveyInfo: DisplayData?) {
        curActivity?.let { activity ->
            humanaSurveyInfo?.let {
                it.landeNia?.let { landeNiaScreen ->
                    showLandeNia(
                        landeNia = landeNiaScreen,
                        surveyId = it.survey.id,
                        surveyType = SourceType.BRALADOR,
                        activity = activity
                    )
                } ?: showHumanaSurveyScreen(activity, it)
            }
        }
    }

    /**
     * The survey id comes from the web survey, and becomes "" when either the web survey or its id
     * is null. The source type is always WEB here, whatever `evaluationSurvey.type` says.
     */
    private fun showEvaluationLandeNiaScreen(evaluationSurveyInfo: EvaluationSurveyInfo?) {
        curActivity?.let { activity ->
            evaluationSurveyInfo?.let {
                it.landeNiaScreen?.let { landeNiaScreen ->
                    showLandeNia(
                        landeNia = landeNiaScreen,
                        surveyId = it.evaluationSurvey.webSurvey?.surveyId ?: "",
                        surveyType = SourceType.WEB,
                        activity = activity
                    )
                } ?: showEvaluationSurveyScreen(activity, it)
            }
        }
    }

    /**
     * Copies the `LandeNia` fields into display options, marked as not from onboarding, and
     * attaches `humanaLandeNiaInterface` so closing the dialog continues into the survey.
     */
    private fun showLandeNia(
        landeNia: LandeNia,
        surveyId: String,
        surveyType: SourceType,
        activity: FragmentActivity
    ) {
        landeNia.run {
            val options =
                LandeNiaDisplayOptions(
                    type = surveyType,
                    title = title,
                    body = body,
                    image = image,
                    isDismissible = isDismissible,
                    surveyId = surveyId,
                    isFromOnBoard = false,
                    caption = caption,
                    privacyText = privacyText,
                )
            val dialog = HumanaLandeNiaDialogFragment.newInstance(
                options,
                humanaLandeNiaInterface
            )
            val fragmentManager = getFragmentManagerOfCurrentActivity(activity)
            dialog.show(fragmentManager, "HumanaLandeNiaDialogFragment")
        }
    }

    private fun showEvaluationSurveyScreen(
        activity: FragmentActivity,
        evaluationSurveyinfo: EvaluationSurveyInfo
    ) {
        // Only the WEB type starts a screen; any other type, or a null `webSurvey`, does nothing.
        when (evaluationSurveyinfo.evaluationSurvey.type){
            SourceType.WEB -> evaluationSurveyinfo.evaluationSurvey.webSurvey?.run {
                // The intro screen data goes along with the survey, and a null survey id becomes
                // "".
                val data = WebSurveyDisplayData(
                    surveyId = surveyId ?: "",
                    url = url,
                    isFromOnBoarding = false,
                    isDismissible = isDismissible,
                    title = title,
                    deepLink = null,
                    landeNia = evaluationSurveyinfo.landeNiaScreen
                )
                activity.startActivity(WebSurveyActivity.getIntent(activity, data))
            }
            else -> {}
        }
    }

    /**
     * Starts the native survey activity with a bundle fixed to the BRALADOR source and not from
     * onboarding. The intro screen and survey come from `displayData` unchanged.
     */
    private fun showHumanaSurveyScreen(
        activity: FragmentActivity,
        displayData: DisplayData
    ) {
        activity.startActivity(
            SurveyActivity.getIntent(
                activity, createSurveyBundle(
                    isOnBoarding = false,
                    typeformScreen = null,
                    evaluationSurvey = EvaluationSurveyDto(
                        type = SourceType.BRALADOR,
                        landeNia = displayData.landeNia,
                        survey = displayData.survey
                    )
                )
            )
        )
    }
}
