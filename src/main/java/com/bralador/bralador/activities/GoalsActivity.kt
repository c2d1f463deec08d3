/*
 * Hosts a goal-choice list driven by GoalsViewModel. The view model is built from the GoalsData
 * parcel in the intent. onCreate wires the Done button and a scroll listener, then observes each
 * of the view model's streams. The list data rebuilds the adapter, and the button state enables
 * Done. The remaining streams drive the no-more-goals view, the toolbar target, error toasts and
 * the result the screen finishes with.
 */
package com.bralador.bralador.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.callbacks4.GoalsScrollListener
import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.databinding.ActivityGoalsBinding
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.ui.adapters.GoalsAdapter
import com.bralador.bralador.viewModels.GoalsViewModel
import com.bralador.bralador.viewModels.GoalsViewModelImpl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Host of the goals choice (GoalsViewModel, GoalsAdapter): the goals of the life challenge in the
 * "INPUT_DATA_KEY" extra that the user has not chosen yet; Done saves the checked ones.
 */
class GoalsActivity : AppCompatActivity() {

    lateinit var binding: ActivityGoalsBinding

    val logger: Logger by inject()

    /**
     * The lambda runs on the first .value, which is in onCreate. The !! throws when the intent has
     * no INPUT_DATA_KEY parcel. isFromOnBoarding from the same parcel goes in as a second
     * parameter.
     */
    val viewModelLazy: Lazy<GoalsViewModel> = viewModel<GoalsViewModelImpl> {
        val goalsData = intent.getParcelableExtra<GoalsData>("INPUT_DATA_KEY")!!
        parametersOf(goalsData, goalsData.isFromOnBoarding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoalsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener gets both this activity and the list it watches.
        binding.agList.setOnScrollChangeListener(GoalsScrollListener(this, binding.agList))
        binding.agDoneBtn.setOnClickListener { viewModelLazy.value.onDoneClick() }

        // Inside with, this is the view model. That is why every observer names this@GoalsActivity
        // as its owner and why the bare this goes to GoalsAdapter.
        with(viewModelLazy.value) {
            toolbarTitle.observe(this@GoalsActivity) { binding.toolbarGoalTitle.text = it }
            listData.observe(this@GoalsActivity) { data ->
                // The adapter gets its own copy, so its check marks don't write into the posted list.
                binding.agList.adapter = GoalsAdapter(
                    data.maxGoalsToSelect, logger, this, onBoardingMaxSteps, data.data.toMutableList()
                )
            }
            // Only the Enabled state enables Done; any other state disables it.
            btnState.observe(this@GoalsActivity) { binding.agDoneBtn.isEnabled = it == GoalsViewModel.BtnState.Enabled }
            noMoreGoalsToChoose.observe(this@GoalsActivity) {
                binding.agNoMoreGoals.root.visibility = if (it) View.VISIBLE else View.GONE
            }
            toolbarTargetViewVisibility.observe(this@GoalsActivity) { binding.toolbarGoalTargetTv.root.visibility = it }
            toolbarTargetViewData.observe(this@GoalsActivity) { binding.toolbarGoalTargetTv.goalTargetTv.setTargetData(it) }
            // NotAllowedMoreItemsError carries the cap. For example, upTo 3 fills the placeholder
            // of the choose-up-to text.
            error.observe(this@GoalsActivity) { error ->
                val text = when (error) {
                    is GoalsViewModel.ErrorData.GeneralError -> error.text
                    is GoalsViewModel.ErrorData.NotAllowedMoreItemsError ->
                        getString(R.string.goals_title_choose_up_to_placeholder, error.upTo)
                }
                Toast.makeText(this@GoalsActivity, text, Toast.LENGTH_SHORT).show()
            }
            localNavigation.observe(this@GoalsActivity) { target ->
                if (target is GoalsViewModel.NavigationTarget.Finish) {
                    // The caller gets RESULT_OK only when the view model reports success, and
                    // RESULT_CANCELED otherwise.
                    setResult(if (target.success) RESULT_OK else RESULT_CANCELED)
                    finish()
                }
            }
        }
    }
}
