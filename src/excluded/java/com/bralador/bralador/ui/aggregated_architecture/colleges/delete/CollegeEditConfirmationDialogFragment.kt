package com.bralador.bralador.ui.aggregated_architecture.colleges.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.b_2
import collegeedit.CollegeEditViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.setOnClickAction

class CollegeEditConfirmationDialogFragment : BottomSheetDialogFragment() {

    /**
     * parametersOf(this) hands this fragment to the view model's factory.
     */
    val viewModel: CollegeEditViewModel by viewModel { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the rounded-corner style to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    private lateinit var binding: b_2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = b_2.h(inflater, container)
        return binding.a as FrameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.d as TextView).apply {
            text = getString(R.string.edit_college)
            setOnClickAction { viewModel.editCollege() }
        }

        (binding.c as TextView).apply {
            text = getString(R.string.delete_college)
            setOnClickAction { viewModel.deleteCollege() }
        }

        viewModel.apply {
            // While a request is running, back presses and outside touches cannot close the sheet.
            titleState.observe(viewLifecycleOwner) { isLoading -> isCancelable = !isLoading }
            // Both completions close the sheet; the emitted values are ignored.
            uiState.observe(viewLifecycleOwner) { dismiss() }
            deleteState.observe(viewLifecycleOwner) { dismiss() }
            eventChannel.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
