package com.bralador.bralador.ui.aggregated_architecture.location.delete

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.EditProfileFieldConfirmationDialogLayoutBinding
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.ui.aggregated_architecture.location.selection.CountrySelectionActivity
import viewutil.setOnClickAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet dialog offering to edit or to delete a location.
 */
class LocationEditConfirmationDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: EditProfileFieldConfirmationDialogLayoutBinding

    /**
     * The view model is built from this fragment's arguments, so it must be created with arguments
     * or requireArguments() throws.
     */
    private val viewModel: LocationEditConfirmationViewModel by viewModel<LocationEditConfirmationViewModelImpl> {
        parametersOf(requireArguments().getParcelable<LocationInfo>("loc_info_key"))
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
        binding = EditProfileFieldConfirmationDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.epfcEditBtn.text = getString(R.string.edit_location)
        binding.epfcEditBtn.setOnClickAction { viewModel.onEditLocationClick() }

        binding.epfcDeleteBtn.text = getString(R.string.delete_location)
        binding.epfcDeleteBtn.setOnClickAction { viewModel.onDeleteLocationClick() }

        // Every outcome (edit, delete or error) closes the sheet, so it never stays open after
        // the view model reports a result. Edit goes on to the country choice, as the profile's
        // location row does without a location (a reading of EditLocation).
        viewModel.apply {
            navigation.observe(viewLifecycleOwner) { action ->
                if (action == LocationEditConfirmationViewModel.NavigationAction.EditLocation) {
                    startActivity(Intent(requireContext(), CountrySelectionActivity::class.java))
                }
                dismiss()
            }
            errorToast.observe(viewLifecycleOwner) { dismiss() }
        }
    }
}
