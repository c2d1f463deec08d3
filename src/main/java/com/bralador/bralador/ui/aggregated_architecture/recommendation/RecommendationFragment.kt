/*
 * Shows a list of survey recommendations that snaps one item at a time. Tapping a card's container
 * asks the view model for survey questions, and a successful answer opens the survey screen.
 * onAttach takes the parent fragment as the listener for load results. onViewCreated builds the
 * list, then starts collectors on the view model's two flows. The tapped position is kept in
 * currentLoadingPosition until the survey request ends, then handed to the adapter and reset to
 * -1.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.RecommendationFragmentBinding
import com.bralador.bralador.fragments.NotifySuccessLoadInterface
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.recommendation.adapters.RecommendationRecyclerAdapter
import com.bralador.bralador.ui.aggregated_architecture.recommendation.dto.SurveyDto
import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.createSurveyBundle
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.HumanaSurveyDisplayOptions
import kotlinx.coroutines.launch
import parcel2.SourceType
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendationFragment : BaseFragment(R.layout.recommendation_fragment) {

    // Variables.

    private var _binding: RecommendationFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!
    private val viewModel: RecommendationViewModel by viewModel<RecommendationViewModelImpl>()
    /**
     * -1 means no card is waiting on a survey request.
     */
    private var currentLoadingPosition: Int = -1
    /**
     * Assigned in onAttach, so it is set before any collector in initObservers can call it.
     */
    lateinit var interactionInterface: NotifySuccessLoadInterface

    companion object {
        val TAG: String = RecommendationFragment::class.java.simpleName
        fun newInstance() = RecommendationFragment()
    }

    // Default methods.

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = RecommendationFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        // Runs after initViews so the adapter already exists when updateLoadingState casts it.
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    // Custom methods.

    private fun initObservers() {
        // Scoped to the view lifecycle, so collection stops when the view is destroyed and never
        // touches the cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.surveyFlow.collect { state ->
                when (state) {
                    RecommendationViewModel.SurveyUiState.Init,
                    RecommendationViewModel.SurveyUiState.Loading -> {
                        // No op.
                    }
                    // Error!
                    is RecommendationViewModel.SurveyUiState.Error -> {
                        // The toast comes first, then the waiting card's loading state is cleared.
                        showToastMessage(resources.getString(R.string.something_went_wrong))
                        updateLoadingState()
                    }
                    // Success!
                    is RecommendationViewModel.SurveyUiState.Success -> {
                        // Clears the card's loading state before leaving for the survey screen.
                        updateLoadingState()
                        directTo(state.data)
                    }
                }
            }
        }

        // A separate coroutine is needed because collect on a StateFlow never returns, so a second
        // collect in the first launch would never run.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.recommendationFlow.collect { status ->
                when (status) {
                    RecommendationViewModel.RecommendationStatus.RecommendationInit -> {
                        // No op.
                    }
                    // Success!
                    RecommendationViewModel.RecommendationStatus.RecommendationSuccess -> {
                        // Tells the parent that the survey reminder component loaded.
                        interactionInterface.onCompleteSuccess(HomeComponentsTypes.SURVEY_REMINDER)
                    }
                    // Error!
                    RecommendationViewModel.RecommendationStatus.RecommendationError -> {
                        interactionInterface.onFailure(HomeComponentsTypes.SURVEY_REMINDER)
                    }
                }
            }
        }
    }

    /**
     * Passes the stored position to the adapter, then forgets it; a tap at position 2 gives
     * loadingFinished(2) and then -1. The cast throws if the adapter is not a
     * RecommendationRecyclerAdapter.
     */
    private fun updateLoadingState() {
        (binding.rvPoll.adapter as RecommendationRecyclerAdapter).loadingFinished(
            currentLoadingPosition
        )
        currentLoadingPosition = -1
    }

    private fun initViews() {
        with(binding) {
            rvPoll.run {
                adapter = RecommendationRecyclerAdapter(::onClick)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

                // Scrolling settles on a single item, like pages.
                PagerSnapHelper().attachToRecyclerView(this)
            }
        }
    }

    // Listeners.

    fun onClick(surveyDto: SurveyDto) {
        // Only taps reported for the card container start a request; clicks with any other resId
        // are ignored.
        if ((surveyDto.resId == R.id.cl_container)) {
            // Saved so the adapter can be told which card to stop loading once the request ends.
            currentLoadingPosition = surveyDto.position
            viewModel.surveyQuestionsRequest()
        }
    }

    // Another methods.

    private fun showToastMessage(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Launches SurveyActivity from the host activity, with the onboarding flag, a null second
     * argument and an EvaluationSurveyDto tagged with SourceType.BRALADOR.
     */
    private fun directTo(options: HumanaSurveyDisplayOptions) {
        requireActivity().startActivity(
            SurveyActivity.getIntent(
                requireContext(),
                createSurveyBundle(
                    options.isFromOnBoard,
                    null,
                    EvaluationSurveyDto(SourceType.BRALADOR, options.landeNia, options.survey)
                )
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment is checked; if it does not implement the interface, attaching
        // fails with ClassCastException.
        interactionInterface = when {
            parentFragment is NotifySuccessLoadInterface -> {
                parentFragment as NotifySuccessLoadInterface
            }

            else -> {
                throw ClassCastException("Nor parent fragment or activity are instances of NotifySuccessLoadInterface.InteractionInterface")
            }
        }
    }
}
