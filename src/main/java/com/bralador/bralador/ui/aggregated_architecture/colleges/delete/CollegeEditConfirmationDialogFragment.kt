/*
 * Shows a bottom sheet offering to edit or delete one of the user's colleges, which arrives in the
 * arguments under "info_key". The layout is inflated through its generated binding, and its two
 * buttons are relabelled for colleges and forward clicks to the view model. The view model reports
 * layout state, navigation and errors: while loading, the sheet cannot be cancelled, a navigation
 * event closes it, and errors appear as toasts.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.delete

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.bralador.bralador.databinding.EditProfileFieldConfirmationDialogLayoutBinding
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.CollegeSelectionActivity
import com.bralador.bralador.viewModels.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewutil.setOnClickAction

class CollegeEditConfirmationDialogFragment : BottomSheetDialogFragment() {

    /**
     * The college under "info_key" goes to the view model's factory.
     */
    val viewModel: CollegeEditConfirmationViewModel by viewModel<CollegeEditConfirmationViewModelImpl> {
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key yields null, which is still passed on to the factory.
        parametersOf(requireArguments().getParcelable<UserCollegeInfo>("info_key"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditProfileFieldConfirmationDialogLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = EditProfileFieldConfirmationDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.epfcEditBtn.apply {
            // The button text from the layout is replaced with college-specific strings for both
            // actions.
            text = getString(R.string.edit_college)
            setOnClickAction { viewModel.onEditClick() }
        }

        binding.epfcDeleteBtn.apply {
            text = getString(R.string.delete_college)
            setOnClickAction { viewModel.onDeleteClick() }
        }

        viewModel.apply {
            // Loading turns off dismissal by Back or by touching outside; any other state turns it
            // back on, so an edit or delete cannot be dropped halfway.
            layoutState.observe(viewLifecycleOwner) { state -> isCancelable = state !is BaseViewModel.LayoutState.Loading }
            // Both completions close the sheet; Edit goes on to the college choice, as the
            // profile's college row does without a college (a reading of Edit).
            navigation.observe(viewLifecycleOwner) { action ->
                if (action == CollegeEditConfirmationViewModel.NavigationAction.Edit) {
                    // Started before dismiss, while requireContext still has a context to return.
                    startActivity(Intent(requireContext(), CollegeSelectionActivity::class.java))
                }
                // Runs for every action, so Delete closes the sheet with no further screen.
                dismiss()
            }
            // Each error message is shown as a short toast and the sheet stays open.
            errorToast.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
