package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker

import actions.PickerClickAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import errors.Failures
import app.ui.holder.ComponentHolder
import util.AppUtils
import viewutils.ViewFinder

/**
 * Bottom sheet with a NumberPicker for a single year, configured entirely from the "input_params"
 * argument.
 */
class YearPickerBottomSheetFragment : BottomSheetDialogFragment() {

    enum class YearPickerType{
        COLLEGE_YEAR_START,
        COLLEGE_YEAR_END
    }

    /**
     * lateinit: reading binding before onCreateView succeeds throws.
     */
    private lateinit var binding: ComponentHolder
    private var callback: DatePickerMarker? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host activity, so when both qualify the
        // fragment wins. If neither qualifies, attaching fails with ClassCastException.
        callback = (parentFragment as? DatePickerMarker)
            ?: (context as? DatePickerMarker)
                    ?: throw ClassCastException(
                "Nor parent fragment or activity are instances of YearPickerBottomSheetFragment.InteractionInterface"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the rounded style is applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.year_picker_dialog_layout, container, false)
        var missingId = R.id.ypdDataLayout
        if ((ViewFinder.findChildViewById(root, R.id.ypdDataLayout) as LinearLayout?) != null) {
            missingId = R.id.ypdDatePicker
            val datePicker = ViewFinder.findChildViewById(root, R.id.ypdDatePicker) as NumberPicker?
            if (datePicker != null) {
                missingId = R.id.ypdSetDateBtn
                val setDateButton = ViewFinder.findChildViewById(root, R.id.ypdSetDateBtn) as TextView?
                if (setDateButton != null) {
                    missingId = R.id.ypdTitle
                    val title = ViewFinder.findChildViewById(root, R.id.ypdTitle) as TextView?
                    if (title != null) {
                        // The layout's root must be a FrameLayout, or this cast throws.
                        val layout = root as FrameLayout
                        binding = ComponentHolder(layout, datePicker, setDateButton, title)
                        return layout
                    }
                }
            }
        }
        Failures.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without "input_params" the sheet keeps its layout defaults and the button gets no click
        // action.
        val yearPickerOption = arguments?.getParcelable<InputParams>("input_params") ?: return
        // A null title hides the title view instead of leaving it empty.
        yearPickerOption.title?.let {
            (binding.tertiary as TextView).text = it
            (binding.tertiary as TextView).visibility = View.VISIBLE
        } ?: run { (binding.tertiary as TextView).visibility = View.GONE }
        (binding.primary as TextView).text = yearPickerOption.btnText
        yearPickerOption.minYear?.let { (binding.secondary as NumberPicker).minValue = it }
        yearPickerOption.maxYear?.let { (binding.secondary as NumberPicker).maxValue = it }
        // value is set after both bounds because NumberPicker keeps value within [min, max]. For
        // example, min 2000 and max 2030 let current 2024 stay 2024.
        yearPickerOption.current?.let { (binding.secondary as NumberPicker).value = it }
        AppUtils.setOnClickAction(binding.primary as TextView, PickerClickAction(2, this, yearPickerOption))
    }
}
