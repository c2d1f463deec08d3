/*
 * Runs one bound UI callback, chosen by caseId, on a receiver cast to the type that case expects.
 * Three cases act on a community feed view model's tutorial and coaching state, one acts on a
 * trial notice dialog, and the fallback acts on an m0_2. The fallback returns the V0 call's
 * result; every other case returns Unit.
 */
package ui.community

import androidx.lifecycle.viewModelScope
import com.bralador.bralador.ui.aggregated_architecture.trial_dialog.TrialNoticeDialogFragment
import app.communityfeed.CommunityFeedTutorialStep
import app.analytics.events.AccessExpiredButton
import app.analytics.events.CloseTutorialButtonEvent
import app.analytics.events.ReadyTutorialCommsHome
import intents.openWebUrlOutActivity
import kotlinx.coroutines.launch
import u1.z_2
import z.m0_2

// Bound callbacks for the feed tutorial and trial notice; caseId selects the target.
class FeedNoticeAction(
    private val receiver: Any?,
    val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val receiver = receiver as CommunityFeedViewModel
                // The ready event is logged only when the tutorial is at GET_STARTED, but the step
                // is saved as OPEN either way.
                if (receiver.tutorialStep.value == CommunityFeedTutorialStep.GET_STARTED) {
                    receiver.sessionCache.logEvent(ReadyTutorialCommsHome)
                }
                // The save runs in a launched coroutine, so invoke returns before it finishes.
                receiver.viewModelScope.launch {
                    receiver.tutorialStepRepository save CommunityFeedTutorialStep.OPEN
                }
                return Unit
            }

            1 -> {
                val communityFeedViewModel = receiver as CommunityFeedViewModel
                with(communityFeedViewModel) {
                    communityFeedTutorialJob.cancel()
                    tutorialStep.value = CommunityFeedTutorialStep.NONE
                    sessionCache.logEvent(CloseTutorialButtonEvent)
                }
                return Unit
            }

            2 -> {
                (receiver as CommunityFeedViewModel).coachingMessage.value = null
                return Unit
            }
            3 -> {
                val receiver = receiver as TrialNoticeDialogFragment
                with (receiver) {
                    secondaryViewModel.logEvent(AccessExpiredButton)
                    // The URL is opened, and the click flag set, only when both the dialog data
                    // and its actionUrl are non-null; the analytics event is logged regardless.
                    expiredDialogData?.let {
                        val actionUrl = it.actionUrl
                        if (actionUrl != null) {
                            requireContext().openWebUrlOutActivity(actionUrl)
                            viewModel.isExtendedFrontDeskButtonClicked = true
                        }
                    }
                }
                return Unit
            }

            else -> {
                return z_2.V0((receiver as m0_2).H)
            }
        }
    }
}
