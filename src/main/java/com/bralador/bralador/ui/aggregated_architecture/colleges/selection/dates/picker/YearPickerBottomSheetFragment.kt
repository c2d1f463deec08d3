/*
 * Shows a bottom sheet with a number wheel for choosing one year. In onAttach it finds its
 * receiver, which is either the parent fragment or the host activity. It builds its view only
 * after checking that every required child exists. It then sets the title, button text, range and
 * starting year from the InputParams under "input_params". Pressing the button sends the selection
 * type and the chosen year to the receiver and closes the sheet.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.YearPickerDialogLayoutBinding
import errors.Failures
import androidx.viewbinding.ViewBindings
import kotlinx.parcelize.Parcelize

class YearPickerBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Tells the receiver which of the two years the chosen value belongs to.
     */
    enum class YearPickerType{
        COLLEGE_YEAR_START,
        COLLEGE_YEAR_END
    }

    /**
     * Arguments of the sheet, passed under "input_params".
     */
    @Parcelize
    data class InputParams(
        val title: String?,
        val buttonText: String,
        val selectionType: YearPickerType,
        val minYear: Int?,
        val maxYear: Int?,
        val selectedYear: Int?
    ) : Parcelable

    private lateinit var binding: YearPickerDialogLayoutBinding
    private var callback: DatePickerMarker? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity; if neither implements DatePickerMarker,
        // attaching fails with ClassCastException.
        callback = (parentFragment as? DatePickerMarker)
            ?: (context as? DatePickerMarker)
                    ?: throw ClassCastException(
                "Nor parent fragment or activity are instances of YearPickerBottomSheetFragment.InteractionInterface"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.year_picker_dialog_layout, container, false)
        // missingId always holds the ID checked next, so on failure it names the first absent view
        // in the order data layout, picker, button, title.
        var missingId = R.id.ypdDataLayout
        if ((ViewBindings.findChildViewById(root, R.id.ypdDataLayout) as LinearLayout?) != null) {
            missingId = R.id.ypdDatePicker
            val datePicker = ViewBindings.findChildViewById(root, R.id.ypdDatePicker) as NumberPicker?
            if (datePicker != null) {
                missingId = R.id.ypdSetDateBtn
                val setDateButton = ViewBindings.findChildViewById(root, R.id.ypdSetDateBtn) as TextView?
                if (setDateButton != null) {
                    missingId = R.id.ypdTitle
                    val title = ViewBindings.findChildViewById(root, R.id.ypdTitle) as TextView?
                    if (title != null) {
                        val layout = root as FrameLayout
                        binding = YearPickerDialogLayoutBinding.bind(layout)
                        return layout
                    }
                }
            }
        }
        // Reached only when a required view is missing; the resource name of that ID is passed to
        // Failures.raise.
        Failures.raise("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the sheet stays unconfigured and its button does nothing.
        val yearPickerOption = arguments?.getParcelable<InputParams>("input_params") ?: return
        yearPickerOption.title?.let {
            binding.ypdTitle.text = it
            binding.ypdTitle.visibility = View.VISIBLE
        } ?: run { binding.ypdTitle.visibility = View.GONE }
        binding.ypdSetDateBtn.text = yearPickerOption.buttonText
        yearPickerOption.minYear?.let { binding.ypdDatePicker.minValue = it }
        yearPickerOption.maxYear?.let { binding.ypdDatePicker.maxValue = it }
        // Bounds are set before the value, so a starting year such as 2024 with a range of 2000 to
        // 2030 lands inside the new range.
        yearPickerOption.selectedYear?.let { binding.ypdDatePicker.value = it }
        // The picked year goes to the screen that opened the sheet, which then closes.
        binding.ypdSetDateBtn.setOnClickListener {
            callback?.onYearSelected(yearPickerOption.selectionType, binding.ypdDatePicker.value)
            dismiss()
        }
    }
}
