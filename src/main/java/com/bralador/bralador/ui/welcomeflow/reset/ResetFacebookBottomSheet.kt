/*
 * Shows a bottom sheet with two actions. Back only dismisses the sheet. Reset asks the hosting
 * activity to start the reset screen for a result, then dismisses. The style is set in onCreate,
 * the binding is inflated in onCreateView, and onViewCreated wires the buttons, so the binding
 * must exist before initViews runs.
 */
package com.bralador.bralador.ui.welcomeflow.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentResetFacebookBinding

class ResetFacebookBottomSheet : BottomSheetDialogFragment() {

    companion object {
        val TAG: String? = ResetFacebookBottomSheet::class.simpleName

        @JvmStatic
        fun newInstance(): ResetFacebookBottomSheet {
            return ResetFacebookBottomSheet()
        }

    }


    private lateinit var binding: FragmentResetFacebookBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because a DialogFragment style only takes effect if it is set before
        // the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCornersFloating)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentResetFacebookBinding.inflate(inflater, container, false)
        val view : View? = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    fun initViews(){
        binding.rstBtBack.setOnClickListener{dismiss()}
        binding.rstBtReset.setOnClickListener{
            // 3452 is the request code the hosting activity expects for the reset result
            requireActivity().startActivityForResult( ResetScreenActivity.getIntent(requireContext()),
                3452)
            // The result is delivered to the activity rather than to this fragment, so dismissing
            // at once does not lose it.
            dismiss()
        }
    }
}
