/*
 * Bottom sheet that records the user's answer to a goal check-up. It is built from DisplayOptions
 * stored in the fragment arguments by newInstance. The lazy property reads them back, and the same
 * value feeds the view model's parameters, so both still see the options after the fragment is
 * re-created. Taps go to the view model, which exposes the title info, a state for each button and
 * a navigation action. Any navigation value dismisses the sheet, after first starting the matching
 * activity when there is one. A user cancel is reported to the view model as a close.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.GoalsCheckupDialogLayoutBinding
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption
import com.bralador.bralador.utils.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The goal checkup: asks about the user's goal from the display options it is made with. Option 1
 * answers "not yet" (NOT_THERE), option 2 answers ACHIEVED; the view model saves the answer.
 * The answer then opens its screen: achieved (GoalAchievedUpdateActivity) or not achieved
 * (GoalsCheckupNotAchievedActivity).
 */
class GoalsCheckupDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read from the arguments, not a field, so the options survive system re-creation. It is null
     * when the fragment was made without newInstance.
     */
    private val displayOptions: DisplayOptions? by lazy {
        arguments?.getParcelable<DisplayOptions>(ARG_DISPLAY_OPTIONS)
    }

    /**
     * The parameters are built on the view model's first access, from the same lazily read
     * options.
     */
    private val viewModel: GoalsCheckupViewModel by viewModel<GoalsCheckupViewModelImpl> {
        parametersOf(displayOptions)
    }

    private lateinit var binding: GoalsCheckupDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GoalsCheckupDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no options there is nothing to ask, so the sheet closes before any listener or
        // observer is attached. The state-loss variant also works after state has been saved.
        if (displayOptions == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.gcdlOption1.setText(R.string.goals_checkup_option_1)
        binding.gcdlOption2.setText(R.string.goals_checkup_option_2)
        binding.gcdlOption1.setSafeOnClickListener { viewModel.onOptionClick(GoalCheckupOption.NOT_THERE) }
        binding.gcdlOption2.setSafeOnClickListener { viewModel.onOptionClick(GoalCheckupOption.ACHIEVED) }

        viewModel.goalsCheckupInfoLiveData.observe(viewLifecycleOwner) {
            binding.gcdlTitle.text = it.title
            binding.gcdlGoalName.text = it.goalName
        }
        // Both buttons start Disabled (unchosen) and stay tappable; only the one being saved is locked.
        viewModel.option1StateLiveData.observe(viewLifecycleOwner) {
            binding.gcdlOption1.isEnabled = it != GoalsCheckupViewModel.BtnState.Loading
        }
        viewModel.option2StateLiveData.observe(viewLifecycleOwner) {
            binding.gcdlOption2.isEnabled = it != GoalsCheckupViewModel.BtnState.Loading
        }
        // The not-achieved screen gets the full options under ARG_DISPLAY_OPTIONS. That key holds
        // "goal_display_options", which is the same key GoalsCheckupNotAchievedActivity reads.
        viewModel.navigation.observe(viewLifecycleOwner) { action ->
            when (action) {
                is GoalsCheckupViewModel.NavigationAction.NotAchievedScreen -> startActivity(
                    Intent(requireContext(), GoalsCheckupNotAchievedActivity::class.java)
                        .putExtra(ARG_DISPLAY_OPTIONS, action.displayOptions)
                )
                // Only the user's goal is passed on, not the whole display options.
                is GoalsCheckupViewModel.NavigationAction.AchievedScreen -> startActivity(
                    Intent(requireContext(), GoalAchievedUpdateActivity::class.java)
                        .putExtra("selected_goal", action.displayOptions?.userGoal)
                )
                else -> Unit
            }
            // Runs for every emitted value, including ones with no screen to open, so any
            // navigation action closes the sheet.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Back press or an outside tap cancels the sheet, but dismissAllowingStateLoss does not call
     * onCancel. A close is therefore reported only when the user backs out, not after navigating
     * on.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCloseClick()
    }

    companion object {
        const val TAG = "GoalsCheckupDialogFragment"
        private const val ARG_DISPLAY_OPTIONS = "goal_display_options"

        /**
         * Without this factory the arguments stay null, and the sheet dismisses itself as soon as
         * its view is created.
         */
        fun newInstance(displayOptions: DisplayOptions) = GoalsCheckupDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_DISPLAY_OPTIONS, displayOptions) }
        }
    }
}
