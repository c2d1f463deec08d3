package com.bralador.bralador.ui.aggregated_architecture.onboarding.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.countryselect.ActionClickListener
import app.dialogs.DialogShowListener
import app.errors.Errors
import app.sheets.JourneyBottomSheetDialog
import app.ui.holder.ButtonBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R

class MyJourneyBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: ButtonBinding
    private var title: String? = null
    private var body: String? = null

    /**
     * Arguments are optional. A missing or null title or body stays null here and is replaced by
     * the string resources in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("arg_title")
            body = it.getString("arg_body")
        }
        // The style has to be set before onCreateDialog runs, because that method reads it back
        // through theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCornersFloating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return JourneyBottomSheetDialog(requireContext(), theme, 0).apply {
            setOnShowListener(DialogShowListener(5))
            // Tapping outside the sheet does not dismiss it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_journey_bottom_sheet, container, false)
        // missingId follows the lookup order (button, body, title), so the failure message names
        // the first required view that was not found.
        var missingId = R.id.bt_continue
        val continueButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.bt_continue)
        if (continueButton != null) {
            missingId = R.id.tv_body
            val bodyText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_body)
            if (bodyText != null) {
                missingId = R.id.tv_title
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                if (titleText != null) {
                    val layout = view as ConstraintLayout
                    // binding is assigned only when all three views exist, and onViewCreated reads
                    // it without a check.
                    binding = ButtonBinding(layout, continueButton, bodyText, titleText)
                    return layout
                }
            }
        }
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            button.setOnClickListener(ActionClickListener(this@MyJourneyBottomSheetFragment, 17))
            titleView.text = title ?: getString(R.string.on_boarding_bottom_sheet_journey_title)
            subtitleView.text = body ?: getString(R.string.on_boarding_bottom_sheet_journey_body)
        }
    }
}
