/*
 * Handles a click on one of two access code sheet buttons, chosen by index: index 0 submits the
 * typed code through the fragment's view model, and any other index logs a skip event and sets the
 * navigation state to AccessCodeDismissed.
 */
package accesscode

import android.view.View
import com.bralador.bralador.ui.preregistration.accesscode.AccessCodeBottomSheetFragment
import app.analytics.events.SkipAccessCodeButtonEvent

class AccessCodeClickListener(
    private val accessCodeBottomSheetFragment: AccessCodeBottomSheetFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // When the input's text is null, nothing is submitted.
                accessCodeBottomSheetFragment.binding.accessCodeInput.text?.let { accessCode ->
                    accessCodeBottomSheetFragment.viewModel.submitAccessCode(accessCode.toString())
                }
            }

            else -> {
                val viewModel = accessCodeBottomSheetFragment.viewModel
                viewModel.eventSink.logEventWithProperties(SkipAccessCodeButtonEvent)
                viewModel.navigationState.value = AccessCodeDismissed
            }
        }
    }
}
