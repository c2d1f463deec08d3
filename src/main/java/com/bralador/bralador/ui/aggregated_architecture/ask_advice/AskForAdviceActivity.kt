/*
 * Hosts the ask-for-advice flow. It inflates its layout, then observes the view model's navigation
 * and loader LiveData and turns each navigation target into a UI action. Depending on the target,
 * the activity finishes, shows one of two bottom-sheet dialogs, or pushes a steps fragment into a
 * container with a slide-in animation. Choices made in the community picker come back through the
 * SelectCommunityInterface callback and go to the view model, which may then emit the next target.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.transition.Slide
import com.bralador.bralador.R
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityAskForAdviceBinding
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps.SelectsStepsFragment
import com.bralador.bralador.ui.communities.select.SelectCommunityAdapter
import com.bralador.bralador.ui.communities.select.SelectCommunityDialogFragment
import com.bralador.bralador.utils.exhaustive
import org.koin.androidx.viewmodel.ext.android.viewModel

class AskForAdviceActivity : BaseActivity(), SelectCommunityDialogFragment.SelectCommunityInterface {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, AskForAdviceActivity::class.java)
        }
    }

    private lateinit var binding: ActivityAskForAdviceBinding

    /**
     * Koin builds AskForAdviceViewModelImpl, but the activity sees only the interface type, which
     * limits it to the navigation and loader streams and the event methods.
     */
    private val viewModel: AskForAdviceViewModel by viewModel<AskForAdviceViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAskForAdviceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observers use the activity as lifecycle owner, so updates arrive only while it is at
        // least started and stop when it is destroyed.
        initObservers()
    }

    private fun initObservers() = with(viewModel) {
        navigation.observe(this@AskForAdviceActivity, onNavigationChanged())
        // true shows the progress bar. false uses GONE, so the bar also gives up its space in the
        // layout.
        showLoader.observe(this@AskForAdviceActivity) { show ->
            binding.afaaProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun onNavigationChanged() =
        Observer<AskForAdviceViewModel.NavigationTarget> {

            // Calling exhaustive on the result makes this when an expression, so every
            // NavigationTarget subtype must have a branch here.
            when (it) {
                AskForAdviceViewModel.NavigationTarget.Exit -> finish()
                // Raised when the entered title is too short. The sheet is shown under its TAG in
                // the activity's fragment manager.
                AskForAdviceViewModel.NavigationTarget.NotReachMinChars -> AskAdviceWarningDialogFragment
                    .newInstance()
                    .show(
                        supportFragmentManager,
                        AskAdviceWarningDialogFragment.TAG
                    )

                // Opens the community picker. The pick arrives later in onCommunitySelected rather
                // than as a return value.
                AskForAdviceViewModel.NavigationTarget.SelectCommunitiesScreen -> SelectCommunityDialogFragment
                    .newInstance()
                    .show(
                        supportFragmentManager,
                        SelectCommunityDialogFragment.TAG
                    )

                is AskForAdviceViewModel.NavigationTarget.SelectStepsScreen ->
                    showSelectStepsFragment(
                        SelectsStepsFragment.Companion.LifeChallengeStepsUiData(
                            it.stepsUiData.lifeChallengeId,
                            it.stepsUiData.communityName,
                            it.stepsUiData.communityId
                        )
                    )
            }.exhaustive
        }

    /**
     * Receives a LifeChallengeStepsUiData built field by field from the SelectStepsScreen target.
     */
    private fun showSelectStepsFragment(stepsData: SelectsStepsFragment.Companion.LifeChallengeStepsUiData) {
        val fragment = SelectsStepsFragment.newInstance(stepsData)
        // The steps screen slides in from the end edge over 200 ms.
        val slide = Slide(Gravity.END)
        slide.duration = 200
        fragment.enterTransition = slide

        // replace swaps out whatever fragment sits in afaaFragmentsContainer. addToBackStack makes
        // Back pop the steps screen instead of finishing the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.afaaFragmentsContainer,
                fragment,
                SelectsStepsFragment.TAG
            )
            .addToBackStack(SelectsStepsFragment.TAG)
            .commit()
    }

    /**
     * Forwards the picked community to the view model, which decides the next navigation target.
     */
    override fun onCommunitySelected(selectCommunityItem: SelectCommunityAdapter.SelectCommunityItem) {
        viewModel.onCommunitySelected(selectCommunityItem)
    }

    override fun onSelectedCommunityDismiss() {

    }
}
