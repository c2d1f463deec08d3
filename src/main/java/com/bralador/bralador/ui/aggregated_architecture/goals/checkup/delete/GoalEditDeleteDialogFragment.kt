/*
 * Offers a bottom sheet to edit or delete one goal, handing its title, user goal id and
 * cant-delete flag to a Koin-built view model that does the work. Taps are forwarded to the view
 * model, which answers through errorToast and navigation. An Edit action that carries display
 * options opens GoalsCheckupDialogFragment, and every value the navigation emits closes the sheet.
 * The sheet must be a child of ProfileGoalsFragment: onAttach throws otherwise, and the Edit path
 * needs that parent's fragment manager.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.GoalEditDeleteBinding
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete.GoalEditConfirmationViewModel.NavigationAction
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GoalEditDeleteDialogFragment : BottomSheetDialogFragment() {

    // The argument keys are the ones ProfileGoalsFragment's observer writes.
    val viewModel by viewModel<GoalEditConfirmationViewModelImpl> {
        // The delegate is lazy, so the arguments are first read in onViewCreated; requireArguments
        // throws if no bundle was set, a missing string arrives as null and a missing flag as
        // false.
        parametersOf(
            requireArguments().getString("goal_title"),
            requireArguments().getString("user_goal_id"),
            requireArguments().getBoolean("cant_delete_goal")
        )
    }

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException; onDestroyView
     * does not clear it.
     */
    lateinit var binding: GoalEditDeleteBinding

    var profileGoalsFragment: ProfileGoalsFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sheet shown from an activity's fragment manager has a null parentFragment and so fails
        // here at attach time.
        profileGoalsFragment = if (parentFragment is ProfileGoalsFragment) {
            parentFragment as ProfileGoalsFragment
        } else {
            throw ClassCastException(
                "Nor parent fragment or activity are instances of GoalEditDeleteDialogFragment.DialogInteractionInterface"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is built, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GoalEditDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deleteText.text = getString(R.string.goal_achieved_delete)
        binding.editText.text = getString(R.string.goal_achieved_edit)

        binding.editText.setOnClickListener { viewModel.onEditClick() }

        binding.deleteText.setOnClickListener { viewModel.onDeleteClick() }

        // Observers are bound to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed.
        with(viewModel) {
            errorToast.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            navigation.observe(viewLifecycleOwner) { action ->
                // Guess: editing a goal asks its check-up again with the goal's display options.
                if (action is NavigationAction.Edit) action.displayOptions?.let {
                    // It goes on the parent's child fragment manager because this sheet is
                    // dismissed right after, and a dialog shown on its own child manager would be
                    // destroyed with it.
                    GoalsCheckupDialogFragment.newInstance(it)
                        .show(profileGoalsFragment!!.childFragmentManager, GoalsCheckupDialogFragment.TAG)
                }
                // Deleted, and a goal that can't be deleted (no request made), close the sheet.
                dismissAllowingStateLoss()
            }
        }
    }
}
