/*
 * Drives the delete-birth-date bottom sheet from observed values, and the constructor's type
 * number picks how each value is handled: 0 swaps between the content and a progress view, 1 shows
 * a generic error message, and any other number closes the sheet on a RefreshEvent.
 */
package app.birthdate

import android.view.View
import androidx.lifecycle.Observer
import app.chat7.IdleState
import app.chat7.NoErrorResult
import cc.IntentHelper
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.birthdate.delete.DeleteBirthDateBottomSheetFragment
import z5.ErrorReporter

class DeleteBirthDateObserver(
    private val fragment: DeleteBirthDateBottomSheetFragment,
    private val type: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                // Under type 0, values other than NoErrorResult and IdleState are ignored.
                when (value) {
                    is NoErrorResult ->
                        with(fragment.binding) {
                            content.visibility = View.VISIBLE
                            progress.visibility = View.INVISIBLE
                        }
                    is IdleState ->
                        with(fragment.binding) {
                            content.visibility = View.INVISIBLE
                            progress.visibility = View.VISIBLE
                        }
                }
            }
            // The emitted value is never inspected here, so every emission shows the same message.
            1 -> IntentHelper.showMessage(R.string.something_went_wrong, fragment.requireContext())
            else -> when (value) {
                is RefreshEvent -> fragment.dismissAllowingStateLoss()
                else -> ErrorReporter.fail()
            }
        }
    }
}
