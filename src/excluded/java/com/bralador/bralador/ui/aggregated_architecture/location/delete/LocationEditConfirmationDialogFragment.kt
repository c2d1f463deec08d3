package com.bralador.bralador.ui.aggregated_architecture.location.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.b_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import extensions.setOnClickAction
import locationedit.LocationEditViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet dialog offering to edit or to delete a location.
 */
class LocationEditConfirmationDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: b_2

    /**
     * The view model is built from this fragment's arguments, so it must be created with arguments
     * or requireArguments() throws.
     */
    private val viewModel: LocationEditViewModel by viewModel {
        parametersOf(requireArguments())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // is in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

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

        (binding.d as TextView).text = getString(R.string.edit_location)
        (binding.d as TextView).setOnClickAction { viewModel.onEditLocationClick() }

        (binding.c as TextView).text = getString(R.string.delete_location)
        (binding.c as TextView).setOnClickAction { viewModel.onDeleteLocationClick() }

        // Every outcome (edit, delete, dismiss or error) closes the sheet, so it never stays open
        // after the view model reports a result.
        viewModel.apply {
            editEvents.observe(viewLifecycleOwner) { dismiss() }
            deleteEvents.observe(viewLifecycleOwner) { dismiss() }
            dismissEvents.observe(viewLifecycleOwner) { dismiss() }
            errorEvents.observe(viewLifecycleOwner) { dismiss() }
        }
    }
}
