/*
 * Lets the user write and save a description of a goal marked achieved, drawing each
 * GoalsCheckupAchievedViewModel state. The view model is built from the "selected_goal" extra.
 * Every text change is sent to it, and save sends the field's current text. The observed state
 * drives the progress bar, the save button's enabled flag and the switch from the edit form to the
 * success panel.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.bralador.bralador.databinding.ActivityAchievedGoalUpdateBinding
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The goal check-up's "achieved" screen (host of GoalsCheckupAchievedViewModel): the user's story
 * of the goal in the "selected_goal" extra, saved with the goal.
 */
class GoalAchievedUpdateActivity : AppCompatActivity() {

    lateinit var binding: ActivityAchievedGoalUpdateBinding

    /**
     * Lazy, so the extra is read at the first value access in onCreate, once the activity has its
     * intent. A missing extra passes null to the view model's parameters.
     */
    val viewModelLazy: Lazy<GoalsCheckupAchievedViewModel> = viewModel<GoalsCheckupAchievedViewModelImpl> {
        parametersOf(intent.getParcelableExtra<SelectedGoal>("selected_goal"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAchievedGoalUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewModel = viewModelLazy.value
        binding.aaguCloseBtn.setOnClickListener { finish() }
        binding.aaguDoneBtn.setOnClickListener { finish() }
        // Save reads the field directly instead of relying on the last text sent through
        // doAfterTextChanged.
        binding.aaguSaveTv.setOnClickListener { viewModel.onSaveClick(binding.aaguDescriptionEt.text.toString()) }
        binding.aaguDescriptionEt.doAfterTextChanged { viewModel.onAnswerTextChanged(it.toString()) }

        viewModel.uiState.observe(this) { state ->
            binding.aaguProgressBar.visibility = if (state == AchievedUiState.Saving) View.VISIBLE else View.GONE
            // Save is enabled only while typing or after an error, so a failed save can be
            // retried. Any other state, such as Saving or Saved, disables it.
            binding.aaguSaveTv.isEnabled = state == AchievedUiState.Typing || state == AchievedUiState.Error
            when (state) {
                is AchievedUiState.Init -> {
                    binding.aaguGoalName.text = state.goalName
                    // setText fires doAfterTextChanged, so the restored answer is also sent back
                    // through onAnswerTextChanged.
                    binding.aaguDescriptionEt.setText(state.answer)
                }
                AchievedUiState.Saved -> {
                    binding.aaguEditTextContainer.visibility = View.GONE
                    binding.aaguSuccessContainer.visibility = View.VISIBLE
                }
                else -> Unit
            }
        }
    }
}
