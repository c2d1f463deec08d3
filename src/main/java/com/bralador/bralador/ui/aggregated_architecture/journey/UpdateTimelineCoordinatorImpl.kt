/*
 * Runs the journey update flow as a chain. start shows the checkup dialog, and its action click
 * swaps it for the journey selection dialog. A chosen journey then opens CalvaTorActivity and ends
 * the flow. Both dialog fragments get this object as their callback, so the dialog callbacks below
 * are the only way to move between steps. Each step closes and forgets the previous dialog before
 * showing the next, and whenever no current activity is available the flow ends through clear().
 */
package com.bralador.bralador.ui.aggregated_architecture.journey

import android.app.Application

import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.coordinators.BaseCoordinator
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup.JourneyCheckupDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyDialogFragment
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.CalvaTorViewModel

class UpdateTimelineCoordinatorImpl(
    application: Application,
    private val logger: Logger
) : BaseCoordinator(application), UpdateTimelineCoordinator,
    JourneyCheckupDialogFragment.JourneyCheckupInterface,
    SelectJourneyDialogFragment.SelectJourneyInterface {

    private val logTag = "UpdateTimelineCoordinatorImpl"

    /**
     * Starts at Done; start moves it to JourneyCheckupDialog, and each forward callback advances
     * it one step.
     */
    private var state: UpdateJourneyState = UpdateJourneyState.Done

    /**
     * Held only while the checkup dialog is shown, so the coordinator can close it; it is reset on
     * action click or dismiss.
     */
    private var journeyCheckupDialog: JourneyCheckupDialogFragment? = null

    private var selectJourneyDialogFragment: SelectJourneyDialogFragment? = null

    override fun start(timelineDialogData: GenericDialogFragment.GenericDialogData) {
        state = UpdateJourneyState.JourneyCheckupDialog
        showJourneyCheckupDialog(timelineDialogData)
    }

    override fun clear() {
        logger.d(logTag, "clear UpdateTimelineCoordinatorImpl")
        super.clear()
    }

    /**
     * Closes the checkup dialog itself before opening the selection dialog, so the two are never
     * on screen together.
     */
    override fun onCheckupActionClick(deepLink: DeepLinkUtils.DeepLink?) {
        journeyCheckupDialog?.closeDialog()
        journeyCheckupDialog = null
        state = UpdateJourneyState.JourneySelectionDialog
        showSelectJourneyDialog()
    }

    /**
     * A dismissed dialog only drops its reference; state stays at JourneyCheckupDialog and no next
     * step is shown.
     */
    override fun onCheckupDialogDismiss() {
        journeyCheckupDialog = null
    }

    override fun onJourneySelected(
        lifeChallenge: LifeChallengeItem,
        userJourney: CalvaTorViewModel.UserJourneyItem
    ) {
        selectJourneyDialogFragment?.closeDialog()
        selectJourneyDialogFragment = null
        state = UpdateJourneyState.UpdateJourneyScreen

        showUpdateStepsActivity(lifeChallenge, userJourney)
    }

    /**
     * As with the checkup dialog, dismissal only drops the reference and leaves state at
     * JourneySelectionDialog.
     */
    override fun onJourneyDialogDismiss() {
        selectJourneyDialogFragment = null
    }

    private fun showJourneyCheckupDialog(timelineDialogData: GenericDialogFragment.GenericDialogData) {
        curActivity?.let { activity ->
            val fragment = JourneyCheckupDialogFragment.newInstance(timelineDialogData, this)
            fragment.show(
                activity.supportFragmentManager,
                "HumanaLandeNiaDialogFragment"
            )

            // The reference is stored only after show() has been called, so onCheckupActionClick
            // closes this exact fragment.
            journeyCheckupDialog = fragment
        } ?: run {
            // Activity unavailable, end the flow
            clear()
        }
    }

    private fun showSelectJourneyDialog() {
        curActivity?.let { activity ->
            val fragment = SelectJourneyDialogFragment.newInstance(this)
            fragment.show(
                activity.supportFragmentManager,
                "HumanaLandeNiaDialogFragment"
            )

            selectJourneyDialogFragment = fragment
        } ?: run {
            // Activity unavailable, end the flow
            clear()
        }
    }

    private fun showUpdateStepsActivity(
        lifeChallenge: LifeChallengeItem,
        userJourney: CalvaTorViewModel.UserJourneyItem
    ) {
        curActivity?.let {
            it.startActivity(
                CalvaTorActivity.getIntent(
                    it.applicationContext,
                    lifeChallenge,
                    "update_experience",
                    true,
                    userJourney
                )
            )
        }

        // Runs even when no activity was available to launch CalvaTorActivity, so reaching this
        // step always ends the flow.
        clear()
    }
}
