package com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks4.MultiTaskFunction0
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.GoalEditDeleteBinding
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment
import goal.GoalEditConfirmationViewModel
import goal.GoalEditDeleteClickListener
import goal.GoalEditDeleteObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.setOnClickAction

/**
 * Bottom sheet with edit and delete actions for a goal. It can only be shown as a child of
 * ProfileGoalsFragment.
 */
class GoalEditDeleteDialogFragment : BottomSheetDialogFragment() {

    val viewModel by viewModel<GoalEditConfirmationViewModel>(parameters = MultiTaskFunction0(this, 12))

    lateinit var binding: GoalEditDeleteBinding

    var profileGoalsFragment: ProfileGoalsFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other parent throws here, so the sheet must be shown through ProfileGoalsFragment's
        // childFragmentManager. After attach, profileGoalsFragment is never null.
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
        // setStyle only takes effect before the dialog is created, so it has to run in onCreate
        // and not later.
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

        setOnClickAction(binding.editText, GoalEditDeleteClickListener(this, 0))

        setOnClickAction(binding.deleteText, GoalEditDeleteClickListener(this, 1))

        // Observers are bound to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed. Each stream gets its own GoalEditDeleteObserver index.
        with(viewModel) {
            actionsLiveData.observe(viewLifecycleOwner, GoalEditDeleteObserver(this@GoalEditDeleteDialogFragment, 0))
            deleteEvent.observe(viewLifecycleOwner, GoalEditDeleteObserver(this@GoalEditDeleteDialogFragment, 1))
            titleState.observe(viewLifecycleOwner, GoalEditDeleteObserver(this@GoalEditDeleteDialogFragment, 2))
            dismissEvent.observe(viewLifecycleOwner, GoalEditDeleteObserver(this@GoalEditDeleteDialogFragment, 3))
        }
    }
}
