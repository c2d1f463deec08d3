package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals

import app.ui.journey.GoalsAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.GoalItemDto
import app.deeplink.MainScreen
import errors.Errors
import goals.GoalsLoaded
import goals.GoalsNavigate
import app.goals2.GoalsState
import goals.GoalsStateImpl
import goalsbinding.Binding
import kotlinx.coroutines.launch
import loader.ScreenLoaderBinding
import app.goals3.GoalsData
import onboarding.OnboardingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewutil.ViewLookup

/**
 * Onboarding goals step. Goal data comes in through the arguments and is pushed into the injected
 * GoalsState, which then drives the list and the button.
 */
class MyGoalsOnBoardingFragment : BaseFragment() {

    var binding: Binding? = null

    val goalsState: GoalsState by inject()

    private val onboardingViewModel: OnboardingViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // With no arguments the step only logs, so no state is emitted from here.
        if (args != null) {
            val parcelable = args.getParcelable<Parcelable>("_goals_key_")
            // A missing entry under "_goals_key_", or one that is not GoalsData, leads to
            // navigation to the home tab instead of an empty list.
            val goals = parcelable as? GoalsData
            // Requires the injected GoalsState to be a GoalsStateImpl; any other implementation
            // throws ClassCastException.
            val state = goalsState as GoalsStateImpl
            if (goals != null) {
                state.emitState(GoalsLoaded(goals))
                return
            }
            state.emitState(GoalsNavigate(MainScreen(MainNavActivity.MainTab.HOME)))
            return
        }
        logger.log("MyGoalsOnBoardingFragment", "bundle doesn't exists")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.my_goals_on_boarding_fragment, container, false)
        // missingId tracks the view being looked up, so the failure message names the first
        // missing one.
        var missingId = R.id.bt_next
        val btNext = ViewLookup.findChildViewById(view, R.id.bt_next) as AppCompatButton?
        if (btNext != null) {
            missingId = R.id.cv_bottom_container
            // cv_bottom_container is checked for presence only and is not kept in the binding.
            if (ViewLookup.findChildViewById(view, R.id.cv_bottom_container) as CardView? != null) {
                missingId = R.id.ll_container
                val llContainer = ViewLookup.findChildViewById(view, R.id.ll_container) as LinearLayout?
                if (llContainer != null) {
                    missingId = R.id.rv_goals
                    val rvGoals = ViewLookup.findChildViewById(view, R.id.rv_goals) as RecyclerView?
                    if (rvGoals != null) {
                        missingId = R.id.screen_loader
                        val screenLoaderView = ViewLookup.findChildViewById(view, R.id.screen_loader)
                        if (screenLoaderView != null) {
                            val screenLoader = ScreenLoaderBinding.bind(screenLoaderView)
                            missingId = R.id.tv_title_description
                            val tvTitleDescription =
                                ViewLookup.findChildViewById(view, R.id.tv_title_description) as TextView?
                            if (tvTitleDescription != null) {
                                missingId = R.id.view_border_line
                                val viewBorderLine = ViewLookup.findChildViewById(view, R.id.view_border_line)
                                if (viewBorderLine != null) {
                                    val root = view as ConstraintLayout
                                    binding = Binding(
                                        root,
                                        btNext,
                                        llContainer,
                                        rvGoals,
                                        screenLoader,
                                        tvTitleDescription,
                                        viewBorderLine
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rvGoals = binding!!.rvGoals as RecyclerView
        rvGoals.adapter = GoalsAdapter(::eventListener)
        rvGoals.layoutManager = LinearLayoutManager(rvGoals.context)
        (binding!!.btNext as AppCompatButton).setOnClickListener {
            goalsState.onContinueClick()
        }
        val tvTitleDescription = binding!!.tvTitleDescription as TextView
        // Uses the subtitle from the onboarding texts when one is present, otherwise the string
        // resource. It is read once, so later text changes are not shown.
        tvTitleDescription.text = onboardingViewModel.state.value.texts?.goals?.subTitle
            ?: getString(R.string.on_boarding_goals_sub_title)

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Every emission replaces the list and reveals the content, so the loader stays up
            // until the first uiState arrives.
            goalsState.uiState.collect { uiState ->
                val list = binding?.rvGoals as RecyclerView? ?: return@collect
                (list.adapter as GoalsAdapter).submitList(uiState.goals)
                // Runs on every emission, so the loader is hidden and the container shown again
                // each time.
                showContent(this@MyGoalsOnBoardingFragment)
            }
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            goalsState.buttonLoading.collect { isLoading ->
                setButtonLoading(this@MyGoalsOnBoardingFragment, isLoading)
            }
        }
    }

    /**
     * Handles a click on a goal item.
     */
    private fun eventListener(item: GoalItemDto) {
        goalsState.onGoalClick(item)
    }

    fun hideLoader() {
        ((binding!!.screenLoader as ScreenLoaderBinding).root as ConstraintLayout).visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun setButtonLoading(
            fragment: MyGoalsOnBoardingFragment,
            isLoading: Boolean
        ) {
            val binding = fragment.binding
            // While loading, the button is disabled so repeated taps cannot call onContinueClick
            // again. When loading ends, it is enabled with the continue text restored.
            if (isLoading) {
                (binding!!.btNext as AppCompatButton).isEnabled = false
                e_2.e0(fragment.binding!!.btNext as AppCompatButton) { }
                return
            }
            (binding!!.btNext as AppCompatButton).isEnabled = true
            e_2.S(fragment.binding!!.btNext as AppCompatButton, R.string.continueButtonText)
        }

        @JvmStatic
        fun showContent(fragment: MyGoalsOnBoardingFragment) {
            fragment.hideLoader()
            (fragment.binding!!.llContainer as LinearLayout).visibility = View.VISIBLE
        }
    }
}
