/*
 * One callback class serves the set-birth-date bottom sheet, and index picks its job. Index 0
 * saves the date chosen on the picker. Index 1 renders picker state, index 2 handles an error
 * string by showing a toast and closing the sheet, and any other index closes the sheet on
 * BirthDateSaved. The save path sets DatePickerDismissed and later BirthDateSaved on the view
 * model, which the other handlers react to.
 */
package birthdate

import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.NumberPicker
import androidx.lifecycle.viewModelScope
import app.handlers.QuickScrollRunnable
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.birthdate.set.SetBirthDateBottomSheetFragment
import errorhandling.ViewModelExceptionHandler
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import utils.IntentHelper
import java.util.Date

class BirthDateCallback(
    val fragment: SetBirthDateBottomSheetFragment,
    val index: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                data as View
                val viewModel = fragment.viewModel
                val dayOfMonth = fragment.binding.datePicker.dayOfMonth
                // DatePicker months are zero-based while Joda months run from 1 to 12, so picker
                // month 0 becomes January (1).
                val month = fragment.binding.datePicker.month + 1
                val year = fragment.binding.datePicker.year
                viewModel.viewModelScope.launch(ViewModelExceptionHandler(viewModel)) {
                    // Setting the dismissed state before saving makes the state handler show the
                    // progress bar and hide the content during the update.
                    viewModel.uiState.value = DatePickerDismissed
                    // The date starts from the current instant, so the stored time of day is the
                    // current time and only year, month and day come from the picker.
                    val birthDate = DateTime()
                        .withYear(year)
                        .withMonthOfYear(month)
                        .withDayOfMonth(dayOfMonth)
                    viewModel.userRepository.updateBirthDate(Date(birthDate.millis))
                    // The saved event is emitted only after updateBirthDate returns; a thrown
                    // error goes to the exception handler passed to launch instead.
                    viewModel.events.value = BirthDateSaved
                }
            }
            1 -> {
                when (val state = data as DatePickerEvent) {
                    is InitWithDate -> {
                        fragment.binding.progressBar.visibility = View.INVISIBLE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        // The state's date becomes the latest date the picker allows.
                        fragment.binding.datePicker.maxDate = state.initialPickerDate.time
                        val datePicker = fragment.binding.datePicker
                        // Post quick scrolls of the day spinner
                        try {
                            // The day spinner is found by the platform resource name "day"; any
                            // failure here is caught and logged, and the picker still shows.
                            val picker: NumberPicker = datePicker.findViewById(
                                datePicker.resources.getIdentifier("day", "id", "android")
                            )
                            // Both runnables are posted to this thread's looper and run later, in
                            // the order posted.
                            Handler().post(QuickScrollRunnable(picker, false, 1))
                            Handler().post(QuickScrollRunnable(picker, true, 1))
                        } catch (e: Throwable) {
                            Log.e(datePicker.javaClass.simpleName, e.message ?: "Unknown quickScroll Error")
                        }
                    }
                    DatePickerDismissed -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.INVISIBLE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                // A payload that is not a String makes this cast throw ClassCastException.
                data as String
                val context = fragment.requireContext()
                IntentHelper.showToast(R.string.something_went_wrong, context)
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                // Any index above 2 expects a BirthDateSaved payload, and other payload types make
                // the cast throw.
                if (data as BirthDateSaved == BirthDateSaved) {
                    fragment.dismissAllowingStateLoss()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
