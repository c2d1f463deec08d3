/*
 * Handles values from one of two select-journey streams, with the kind fixed at construction
 * deciding how each value is read. Kind 0 submits a list to the dialog's journey controller. Other
 * kinds read an action that either dismisses the dialog or opens the experience update screen. A
 * value of the wrong type for the kind fails its cast.
 */
package journey

import androidx.lifecycle.Observer
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyDialogFragment

/**
 * Observer for the select journey dialog: kind 0 receives the journey list,
 * any other kind receives the dialog's actions.
 */
class SelectJourneyObserver(
    private val fragment: SelectJourneyDialogFragment,
    private val kind: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // The element type is unchecked, so any List passes.
                val list = value as List<*>
                fragment.journeysController.items.submit(list)
            }
            else -> {
                when (val action = value as SelectJourneyAction) {
                    DismissSelectJourney -> fragment.dismissAllowingStateLoss()
                    is OpenExperienceUpdate -> {
                        val selectJourneyInterface = fragment.selectJourneyInterface
                        // Dismisses the stored dialog and drops its reference before navigating.
                        selectJourneyInterface.dialog?.dismissAllowingStateLoss()
                        selectJourneyInterface.dialog = null
                        val context = selectJourneyInterface.contextProvider.context
                        // With no context, no screen opens, but clear still runs.
                        if (context != null) {
                            val applicationContext = context.applicationContext
                            context.startActivity(
                                CalvaTorActivity.createIntent(
                                    applicationContext,
                                    action.lifeChallenge,
                                    "update_experience",
                                    action.mode
                                )
                            )
                        }
                        selectJourneyInterface.clear()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
