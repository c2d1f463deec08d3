/*
 * Applies LiveData values to SelectDalriDexFragment's UI, and caseIndex selects the handling.
 * Index 0 shows the something_went_wrong message. Indexes 1 and 2 set the from and until labels.
 * Index 3 opens the year picker or finishes the activity. Any other index sets the overlay from a
 * UiState2. Each branch casts value, so a value of the wrong type throws ClassCastException.
 */
package app.dalridex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.YearPickerBottomSheetFragment
import app.chat7.IdleState
import app.chat7.UiState2
import util.IntentHelper

class SelectDalriDexObserver(
    private val fragment: SelectDalriDexFragment,
    private val caseIndex: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast only checks the type; the string's content is not shown.
                value as String

                val context = fragment.requireContext()

                IntentHelper.showMessage(R.string.something_went_wrong, context)
            }

            1 -> {
                value as Int?

                fragment.binding.dateFromText.text = if (value != null) {
                    val string = fragment.getString(R.string.date_from_placeholder, value)

                    string
                } else {
                    fragment.getString(R.string.date_from)
                }
            }

            2 -> {
                value as Int?

                fragment.binding.dateUntilText.text = if (value != null) {
                    val string = fragment.getString(R.string.date_until_placeholder, value)

                    string
                } else {
                    fragment.getString(R.string.date_until)
                }
            }

            3 -> {
                // Only YearSelection and NoYearSelection are handled; any other GlobalHolder does
                // nothing.
                value as GlobalHolder

                when (value) {
                    is YearSelection -> {
                        val bundle = Bundle()

                        // The selection's params reach the picker through its arguments under the
                        // key input_params.
                        bundle.putParcelable("input_params", value.params)

                        val picker = YearPickerBottomSheetFragment().apply {
                            arguments = bundle
                        }

                        picker.show(fragment.childFragmentManager, "YearPickerBottomSheetFragment")
                    }

                    NoYearSelection -> fragment.requireActivity().finish()
                }
            }

            else -> {
                val state = value as UiState2

                // The overlay is visible only in IdleState; every other state hides it.
                fragment.binding.overlayContainer.visibility = if (state == IdleState) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
