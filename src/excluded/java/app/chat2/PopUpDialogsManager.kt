/*
 * Takes the pending client popup from scope and turns it into the matching dialog fragment or
 * activity on whichever screen is in front. getInitiatedPopup is the entry point: it reads the
 * popup off the main thread, waits, switches on its type, hands off to the show helpers or starts
 * an activity directly, and then sets scope.completed. Most branches first need a current activity
 * from activityState (journey updates use journeyHost's tracker) and show nothing without one. The
 * pre-survey dialog receives listener, a SurveyNavigator wrapping this manager.
 */
package app.chat2

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import analytics.EventSink
import app.analytics3.StartGoalsCheckupFlow
import app.chat6.ClientPopupState
import app.dialog.DialogData
import app.lifecycle2.AppLifecycleTracker
import app.navigation.WebScreenDisplayData
import app.landenia.LandeNiaDisplayOptions
import app.wiring.AppQuestionnaireTask
import app.zipcode.ui.ZipCodeDisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.network.response.ClientPopupResponse
import com.bralador.bralador.network.response.DisplayData
import com.bralador.bralador.network.response.EvaluationSurveyInfo
import com.bralador.bralador.network.response.GenericDialogResponse
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.ui.aggregated_architecture.announcement.dialog.AnnouncementDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.humana.HumanaLandeNiaDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup.JourneyCheckupDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.loyalty.certified_helper.MideZoProgressActivity
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecameHelperActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebSurveyActivity
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenActivity
import com.bralador.bralador.ui.zipcode.ZipCodeDialogFragment
import journey.JourneyHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogFacade
import parcel2.PopupType
import parcel2.SourceType
import survey.WebSurveyDisplayData
import survey.model.EvaluationSurveyDto
import xr.f0_2

/**
 * scope supplies the popup and records completion, activityState and journeyHost give the
 * foreground activity, and tracker records the goal-checkup event.
 */
class PopUpDialogsManager(
    val scope: ClientPopupState,
    val journeyHost: JourneyHost,
    val activityState: AppLifecycleTracker,
    val tracker: EventSink,
    val logger: LogFacade
) {

    /**
     * Used only by the APP_QUESTIONNAIRE branch, so the questionnaire task is launched without
     * suspending getInitiatedPopup.
     */
    val coroutineScope = f0_2.B(f0_2.d(), f0_2.e())

    /**
     * Overwritten, possibly with null, on every getInitiatedPopup call and read only by that
     * method's branches.
     */
    var initiatedPopup: ClientPopupResponse? = null

    val TAG = "PopUpDialogsManager"
    /**
     * Handed to each HumanaLandeNiaDialogFragment that showHumanaLandeNia shows, as its
     * surveyNavigator.
     */
    val listener: SurveyNavigator? = SurveyNavigator(this)

    /**
     * Must run in a coroutine whose dispatcher is the main thread, because the fetch returns there
     * and the fragment and activity calls below need it. scope.completed is set on every normal
     * path, including a null popup, an unhandled type or no activity; an exception from the fetch
     * skips it.
     */
    suspend fun getInitiatedPopup() {
        logger.info(TAG, "PopUpDialogsManager in getInitiatedPopup, curActivity: ${activityState.currentActivity}")
        initiatedPopup = withContext(Dispatchers.IO) {
            scope.invoke()
        }

        // Every branch reads currentActivity after this two-second pause, so it uses whatever
        // activity is in front at that point, not at the time of the fetch.
        delay(2000L)

        // A null response shows nothing and goes straight to marking completion.
        if (initiatedPopup != null) {
            val popupType = initiatedPopup?.type
            when (popupType) {

                // The task runs on coroutineScope, so this method does not wait for it; nothing
                // starts when the response has no questionnaire.
                PopupType.APP_QUESTIONNAIRE -> {
                    val appQuestionnaire = initiatedPopup?.appQuestionnaire
                    if (appQuestionnaire != null) {
                        coroutineScope.launch {
                            AppQuestionnaireTask(
                                questionaryResponse = appQuestionnaire,
                                popUpDialogsManager = this@PopUpDialogsManager,
                                launchReason = 0L
                            ).execute()
                        }
                    }
                }

                PopupType.GOAL_CHECKUP -> {
                    val goalCheckupTracker = initiatedPopup?.goalCheckupTracker
                    // The event is logged before the options and activity are checked, so it is
                    // recorded even when showGoalCheckupTracker then shows nothing.
                    val eventWCheckup  = StartGoalsCheckupFlow("checkup_tracker")
                    tracker.logEventWithProperties(eventWCheckup)
                    showGoalCheckupTracker(goalCheckupTracker, activityState.currentActivity)
                }

                // With a pre-survey screen that dialog is shown first, keyed by the survey id;
                // otherwise the native survey starts directly. No activity or no survey info shows
                // nothing.
                PopupType.BRALADOR_SURVEY -> {
                    val humanaSurveyInfo = initiatedPopup?.humanaSurveyInfo
                    val activity = activityState.currentActivity
                    if (activity != null) {
                        humanaSurveyInfo?.let {
                            val landeNiaScreen = it.landeNia
                            if (landeNiaScreen != null) {
                                val landeNiaId = humanaSurveyInfo.survey.id
                                showHumanaLandeNia(landeNiaScreen, landeNiaId, SourceType.BRALADOR, activity)
                            }
                            else {
                                showBraladorSurvey(activity, humanaSurveyInfo)
                            }
                        }

                    }
                }

                // Same split as BRALADOR_SURVEY, but for a web survey; a missing survey or id
                // gives an empty id string.
                PopupType.WEB_SURVEY -> {
                    val evaluationSurveyInfo = initiatedPopup?.evaluationSurveyInfo
                    val activity = activityState.currentActivity
                    if (activity != null && evaluationSurveyInfo != null) {
                        // `showHumanaLandeNia` returns Unit, which is non-null, so `run` executes
                        // only when there is no pre-survey screen.
                        evaluationSurveyInfo.landeNiaScreen?.let {
                            showHumanaLandeNia(it, evaluationSurveyInfo.evaluationSurvey.survey?.id ?: "", SourceType.WEB, activity)
                        }
                            ?: run {
                            showWebSurvey(activity, evaluationSurveyInfo)
                        }
                    }
                }

                // Uses journeyHost's own lifecycle tracker. Without an activity
                // journeyHost.reset() is called; otherwise the shown fragment is stored in
                // journeyHost.checkupDialog.
                PopupType.UPDATE_JOURNEY -> {
                    val updateJourney = initiatedPopup?.updateJourney

                    updateJourney?.let {
                        // The sixth argument is always true here, while showAnnouncement takes it
                        // from isDismissible.
                        val dialogData = DialogData(updateJourney.id, updateJourney.title, updateJourney.body, updateJourney.imageData, updateJourney.action, true, analyticsContext = updateJourney.analyticsContext)
                        val curActivity = journeyHost.lifecycleTracker.currentActivity
                        if (curActivity != null) {
                            val fragment = JourneyCheckupDialogFragment()
                            fragment.journeyHost = journeyHost
                            val bundle = Bundle()
                            bundle.putParcelable("UPDATE_TIMELINE_UI_DATA", dialogData)
                            fragment.arguments = bundle
                            fragment.show(curActivity.supportFragmentManager, "HumanaLandeNiaDialogFragment")
                            journeyHost.checkupDialog = fragment
                        } else {
                            journeyHost.reset()
                        }
                    }


                }

                PopupType.ANNOUNCEMENT -> {
                    showAnnouncement(initiatedPopup?.announcementDialog)
                }

                // A null zip code is only logged; with no activity nothing is logged.
                PopupType.ZIP_CODE -> {
                    val zipCode = initiatedPopup?.zipCode
                    val activity = activityState.currentActivity
                    if (activity != null) {
                        if (zipCode != null) {
                            val zipCodeDisplayOptions = ZipCodeDisplayOptions(zipCode.title, zipCode.subtitle)
                            showZipCodeDialog(zipCodeDisplayOptions, activity)
                        } else logger.info(TAG, "No zip code to be shown..")
                    }
                }

                // The acknowledgement is put as an extra without a null check; only the activity
                // must exist.
                PopupType.HELPER_ENROLL_CELEBRATION -> {
                    val helperEnrollAcknowledge = initiatedPopup?.helperEnrollAcknowledge
                    val activity = activityState.currentActivity
                    if (activity != null) {
                        val intent = Intent(activity, BecameHelperActivity::class.java)
                        intent.putExtra("_KEY_HELPER_ENROLL_ACKNOWLEDGE_", helperEnrollAcknowledge)
                        activity.startActivity(intent)
                    }
                }

                // The acknowledgement only gates the launch; none of its content is passed to
                // MideZoProgressActivity.
                PopupType.TRAINEE_ENROLL_CELEBRATION -> {
                    initiatedPopup?.traineeEnrollAcknowledge?.let {
                        activityState.currentActivity?.let {
                            it.startActivity(Intent(it, MideZoProgressActivity::class.java))
                        }
                    }
                }

                // Opens the typeform as a non-modal web screen not tied to onboarding; both the
                // screen data and an activity are required.
                PopupType.TYPEFORM -> {
                    val typeformScreen = initiatedPopup?.typeformScreen
                    if (typeformScreen != null) {
                        val activity = activityState.currentActivity
                        if (activity != null) {
                            val webScreenDisplayData = WebScreenDisplayData(typeformScreen = typeformScreen, isFromOnBoarding = false, modal = false)
                            val intent = Intent(activity, WebScreenActivity::class.java)
                            intent.putExtra("ARG_TYPEFORM_SCREEN_DISPLAY_DATA", webScreenDisplayData)
                            activity.startActivity(intent)
                        }
                    }
                }

                else -> {

                }
            }
        }
        scope.completed = true

    }

    /**
     * isCancelable is false, so back presses and outside taps do not dismiss the dialog; options
     * travel in the arguments Bundle.
     */
    fun showZipCodeDialog(zipCodeDisplayOptions: ZipCodeDisplayOptions, activity: FragmentActivity) {

        val zipCodeDialogFragment = ZipCodeDialogFragment().apply {
            isCancelable = false
            arguments = Bundle().apply {
                putParcelable("zip_code_display_options", zipCodeDisplayOptions)
            }
        }

        zipCodeDialogFragment.show(activity.supportFragmentManager, "ZipCodeDialogFragment")
    }


    /**
     * Null input or no current activity shows nothing; a null isDismissible defaults to true.
     */
    fun showAnnouncement(announcementDialog: GenericDialogResponse?) {
        val announcement = announcementDialog
        announcement?.let {
            val curActivity = activityState.currentActivity
            if (curActivity != null) {
                val dialogData = DialogData(announcement.id, announcement.title, announcement.body, announcement.imageData, announcement.action, announcement.isDismissible ?: true, analyticsContext = announcement.analyticsContext)
                AnnouncementDialogFragment().apply {
                    val bundle = Bundle()
                    bundle.putParcelable("UI_DATA", dialogData)
                    arguments = bundle
                }
                    .show(curActivity.supportFragmentManager, "AnnouncementDialogFragment")
            }
        }
    }

    /**
     * Shows nothing unless both the options and the activity are non-null.
     */
    private fun showGoalCheckupTracker(
        goalCheckupTracker: DisplayOptions?, activity: FragmentActivity?
    ) {
        goalCheckupTracker?.let {
            activity?.let { act ->
                val fragment = GoalsCheckupDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("goal_display_options", goalCheckupTracker)
                fragment.arguments = bundle
                fragment.show(act.supportFragmentManager, "GoalsCheckupDialogFragment")

            }
        }
    }

    /**
     * isCancelable is forced false whatever the screen's isDismissible says; that flag is only
     * passed along inside the display options together with the source type and survey id.
     */
    fun showHumanaLandeNia(landeNiaScreen: LandeNia, evaluationSurveyId: String, sourceType: SourceType, activity: FragmentActivity) {
        val landeNiaDisplayOptions = LandeNiaDisplayOptions(sourceType, landeNiaScreen.title, landeNiaScreen.body, landeNiaScreen.image, landeNiaScreen.isDismissible,
            evaluationSurveyId, false, landeNiaScreen.caption, landeNiaScreen.privacyText)
        val humanaLandeNiaDialogFragment = HumanaLandeNiaDialogFragment().apply {
            listener?.let { surveyNavigator = it }
            isCancelable = false
            arguments = Bundle().apply {
                putParcelable("pre_survey_display_options", landeNiaDisplayOptions)
            }
        }
        humanaLandeNiaDialogFragment.show(activity.supportFragmentManager, "HumanaLandeNiaDialogFragment")
    }

    /**
     * These launchers need no manager instance, only an activity and the survey data.
     */
    companion object {
        /**
         * Starts the native survey tagged BRALADOR, passing the pre-survey screen, possibly null,
         * with the survey.
         */
        fun showBraladorSurvey(activity: FragmentActivity, humanaSurveyInfo: DisplayData) {
            SurveyActivity.startFromWeb(
                activity,
                EvaluationSurveyDto(
                    type = SourceType.BRALADOR,
                    landeNia = humanaSurveyInfo.landeNia,
                    normalSurvey = humanaSurveyInfo.survey
                )
            )
        }

        /**
         * Only a WEB-type evaluation with a non-null survey starts WebSurveyActivity; other types
         * or a null survey do nothing. The pre-survey screen still goes into the display data.
         */
        fun showWebSurvey(activity: FragmentActivity, evaluationSurveyInfo: EvaluationSurveyInfo) {

            val evaluationSurvey = evaluationSurveyInfo.evaluationSurvey
            when (evaluationSurvey.type) {
                SourceType.WEB -> {
                    val survey = evaluationSurvey.survey
                    if (survey != null) {
                        val webSurveyDisplayData = WebSurveyDisplayData(
                            survey.id,
                            survey.url,
                            survey.isFromOnBoarding,
                            survey.isDismissible,
                            evaluationSurveyInfo.landeNiaScreen
                        )
                        WebSurveyActivity.start(activity, webSurveyDisplayData)
                    }

                }
            }
        }
    }


}
