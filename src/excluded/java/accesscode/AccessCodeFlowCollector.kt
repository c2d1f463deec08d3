/*
 * Applies values from the access code view model's flows to the fragment, with index naming the
 * flow. At index 0 each value is cast to AccessCodeUiState, which throws for any other type, so
 * the index must match the collected flow. Any other index dismisses the sheet only on
 * AccessCodeDismissed.
 */
package accesscode

import android.view.View
import com.bralador.bralador.R
import com.bralador.bralador.ui.preregistration.accesscode.AccessCodeBottomSheetFragment
import extensions.hideKeyboard
import kotlinx.coroutines.flow.FlowCollector

class AccessCodeFlowCollector(
    private val accessCodeBottomSheetFragment: AccessCodeBottomSheetFragment,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val fragment = accessCodeBottomSheetFragment
        when (index) {
            0 -> {
                val state = value as AccessCodeUiState
                val loading = state.isLoading
                val data = state.data
                val error = state.error

                // The branches are checked in order, so a state that is loading and also has an
                // error or data shows only loading. A state with none of the three changes
                // nothing.
                when {
                    loading -> {
                        hideKeyboard(fragment)
                        AccessCodeBottomSheetFragment.setLoading(fragment, true)
                    }

                    error != null -> {
                        AccessCodeBottomSheetFragment.setLoading(fragment, false)
                        fragment.hasError = true
                        val msg = error.message ?: fragment.resources.getString(R.string.something_went_wrong)
                        fragment.binding.errorMessage.text = msg
                        fragment.binding.errorMessage.visibility = View.VISIBLE
                        fragment.binding.errorView.visibility = View.VISIBLE
                        fragment.enteredCode?.let { fragment.binding.errorView.setEmail(it) }
                        fragment.setErrorState(true)
                    }

                    data != null -> {
                        val config = data.defaultRegistrationConfig
                        val flow = data.registrationFlow
                        AccessCodeBottomSheetFragment.setLoading(fragment, false)
                        // A null settings callback skips the hand-off, but the sheet is still
                        // dismissed.
                        fragment.settings?.invoke(config, flow)
                        fragment.dismiss()
                    }
                }
            }

            else -> {
                if (value is AccessCodeDismissed) {
                    fragment.dismiss()
                }
            }
        }
    }
}
