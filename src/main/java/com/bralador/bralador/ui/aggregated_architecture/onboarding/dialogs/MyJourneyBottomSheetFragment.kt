/*
 * Shows a rounded, floating bottom sheet with a title, a body and a continue button that closes
 * it. The title and body come from the arguments read in onCreate. When either is missing or null,
 * onViewCreated falls back to the matching string resource.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bralador.bralador.databinding.FragmentMyJourneyBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R

class MyJourneyBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentMyJourneyBottomSheetBinding
    private var title: String? = null
    private var body: String? = null

    /**
     * Reads the arguments before any view exists so that onViewCreated can use them. The style
     * must be set here, before the dialog is built, for the theme passed in onCreateDialog to
     * carry it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("arg_title")
            body = it.getString("arg_body")
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCornersFloating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Taps outside the sheet do not close it; the continue button dismisses it instead.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyJourneyBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btContinue.setOnClickListener { dismiss() }
            tvTitle.text = title ?: getString(R.string.on_boarding_bottom_sheet_journey_title)
            tvBody.text = body ?: getString(R.string.on_boarding_bottom_sheet_journey_body)
        }
    }
}
