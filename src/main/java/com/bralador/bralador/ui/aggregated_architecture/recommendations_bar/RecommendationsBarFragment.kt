/*
 * Shows the view model's tiles in a horizontal list and carries out the view model's navigation
 * events. In onViewCreated the fragment takes its adapter from Koin, then observes two LiveData
 * streams. The first is uiData: each element is mapped to a typed holder and handed to the
 * adapter. The second is navigation: a target opens a deep link, starts the survey screen or shows
 * a toast. The binding and the adapter exist only between onCreateView and onDestroyView, and both
 * are cleared when the view goes.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar

import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.createSurveyBundle
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import parcel2.SourceType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.FragmentRecommendationsBarBinding
import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement
import com.bralador.bralador.repositories.recommendations_bar.TileType
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The home screen's recommendations bar: the server's tiles in a horizontal list, each shown by
 * the adapter's holder for its tile type; a tile's action goes to the view model, whose deep link
 * opens its screen.
 */
class RecommendationsBarFragment : BaseFragment() {

    /**
     * Koin ties the view model to the fragment rather than to its view, so it outlives a view
     * recreation and keeps its data.
     */
    private val viewModel: RecommendationsBarViewModelImpl by viewModel()
    private val deepLinkUtils: DeepLinkUtils by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions below rely on a
     * view being present.
     */
    var binding: FragmentRecommendationsBarBinding? = null
    /**
     * Held only so it can be released with the view; the uiData observer uses the local adapter
     * instead.
     */
    var adapter: RecommendationBarAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendationsBarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container's adapter (AdapterModule): the view model hears the tiles, the view's scope runs their work.
        val adapter: RecommendationBarAdapter = get { parametersOf(viewModel, viewLifecycleOwner.lifecycleScope) }
        this.adapter = adapter
        // The layout manager must be set before the list can lay out the adapter's tiles, which
        // scroll sideways.
        binding!!.frbRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.frbRv.adapter = adapter

        // An empty list sets the whole bar to GONE, so it takes no space on the home screen; any
        // tile brings the bar back.
        viewModel.uiData.observe(viewLifecycleOwner) { items ->
            binding?.root?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            // The whole list is mapped again on every emission; the adapter receives the complete
            // new list each time.
            adapter.notifyChanges(items.map { it.toUI() })
        }
        // A survey target is built into the survey bundle with no typeform screen and BRALADOR as
        // the source. A target type not handled here is only logged.
        viewModel.navigation.observe(viewLifecycleOwner) { target ->
            when (target) {
                is RecommendationsBarViewModel.NavigationTarget.DeepLinkNavigate ->
                    deepLinkUtils.navigate(target.deepLink, viewLifecycleOwner.lifecycleScope, requireActivity())
                is RecommendationsBarViewModel.NavigationTarget.SurveyScreenNavigate -> startActivity(
                    SurveyActivity.getIntent(
                        requireContext(),
                        createSurveyBundle(
                            target.displayOptions.isFromOnBoard,
                            null,
                            EvaluationSurveyDto(SourceType.BRALADOR, target.displayOptions.landeNia, target.displayOptions.survey)
                        )
                    )
                )
                is RecommendationsBarViewModel.NavigationTarget.ErrorToNavigate ->
                    Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                else -> logger.debug("RecommendationsBarFragment", "navigation not shown here: $target")
            }
        }
    }

    /** The adapter's holder for the tile's type; an unknown type is shown as a generic tile. */
    private fun RecommendationElement.toUI(): RecommendationBarUI = when (tile.type) {
        // Every holder wraps the whole element, so the diff callback can match a tile by
        // element.id whichever holder is chosen.
        TileType.SURVEY_REMINDER -> RecommendationBarUI.SurveyReminderUI(this)
        TileType.REACT_TO_POSTS -> RecommendationBarUI.ReactToPostsUI(this)
        TileType.MY_HELPER -> RecommendationBarUI.MyHelperUI(this)
        TileType.JOIN_COMMUNITY -> RecommendationBarUI.JoinCommunityUI(this)
        TileType.INTRODUCTION -> RecommendationBarUI.IntroductionUI(this)
        else -> RecommendationBarUI.GenericUI(this)
    }
}
