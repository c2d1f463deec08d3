/*
 * Observers that drive the zip code dialog from emitted values. Any message shows a generic error
 * toast, a save result closes the dialog, and each done button state sets whether the button is
 * enabled.
 */
package app.zipcode.ui

import androidx.lifecycle.Observer
import app.util.IntentHelper
import com.bumptech.glide.e_2
import com.bralador.bralador.R
import com.bralador.bralador.ui.zipcode.ZipCodeDialogFragment

class ZipCodeObserver(
    private val fragment: ZipCodeDialogFragment
) : Observer<String?> {
    /**
     * Shows the same error toast for any emitted value, including null; the message text itself is
     * not used.
     */
    override fun onChanged(dataMessage: String?) {
        IntentHelper.showToast(R.string.something_went_wrong, fragment.requireContext())
    }
}

/**
 * Closes the dialog once the zip code has been saved
 */
class ZipCodeSavedObserver(
    private val fragment: ZipCodeDialogFragment
) : Observer<ZipCodeSaved> {
    override fun onChanged(result: ZipCodeSaved) {
        // Allowing state loss keeps dismissal from throwing if the fragment's state has already
        // been saved.
        fragment.dismissAllowingStateLoss()
    }
}

/**
 * Enables, disables or shows progress on the done button
 */
class DoneButtonStateObserver(
    private val fragment: ZipCodeDialogFragment
) : Observer<DoneButtonState> {
    override fun onChanged(state: DoneButtonState) {
        when (state) {
            DoneButtonState.Enabled -> {
                val doneButton = fragment.binding.doneButton
                doneButton.isEnabled = true
                e_2.S(doneButton, R.string.action_done)
            }
            DoneButtonState.Loading -> {
                e_2.e0(fragment.binding.doneButton) { }
            }
            DoneButtonState.Disabled -> {
                val doneButton = fragment.binding.doneButton
                // Disabled shows the same done label as Enabled; only the enabled flag differs.
                doneButton.isEnabled = false
                e_2.S(doneButton, R.string.action_done)
            }
        }
    }
}
