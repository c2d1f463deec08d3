/*
 * Shows suggested connections in a full-screen dialog. onCreateView looks up six required child
 * views one after another and builds the binding from them. onViewCreated sets up the toolbar or a
 * text view depending on the suggestion type, configures the recycler view, registers observers on
 * the view model and logs a view event. submitSelection rewrites the repository's suggestion feed,
 * logs a close event, then dismisses the dialog and finishes the host activity.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.fullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.b_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a1_2
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.w_2
import app.analytics3.ClickClose
import app.analytics3.ViewSuggestedUsersPostSubscription
import app.auth.flow.SwitchingCallback
import app.chat6.SocialFeedRepositoryImpl
import app.chat7.ScopedViewModel
import app.community.ui.ViewModelResolver
import app.countryselect.FragmentViewModelFactory
import app.decoration.SpacingItemDecoration
import app.startup.MultiTaskHandler
import app.state.ReactionState
import app.suggestions.SuggestedConnectionsArgsProvider
import app.suggestions.SuggestedConnectionsDependencyProvider
import app.suggestions.SuggestedConnectionsViewModel
import app.suggestions.SuggestionsAdapter
import app.suggestions.SuggestionsObserver
import app.upload.state.SuggestionFeed
import app.util2.AppUtils
import analytics.AnalyticsManager
import com.bralador.bralador.R
import com.bralador.bralador.fragments.base.BaseFullScreenDialogFragment
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel.Type
import com.bralador.bralador.ui.views.BraladorProgressBar
import kc.c0_2

class SuggestedConnectionsFullScreenFragment : BaseFullScreenDialogFragment() {
    private val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelFactory(
            this,
            SuggestedConnectionsDependencyProvider(this, 1),
            SuggestedConnectionsArgsProvider(this, 0), 9
        )
    )
    private val adapter = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelResolver(
            29,
            this,
            SuggestedConnectionsArgsProvider(this, 1)
        )
    )
    private val eventTracker = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SuggestedConnectionsDependencyProvider(this, 0)
    )
    /**
     * Assigned only when all six lookups succeed; later methods read it with no check, so a failed
     * lookup leaves it unset.
     */
    private lateinit var binding: b_2
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutInflater = inflater
        val viewRoot: View = layoutInflater.inflate(
            R.layout.suggested_connections_full_screen_layout,
            container,
            false
        )
        // Tracks the view being looked up so a failure reports the missing one
        var id: Int = R.id.scfsBtnNext
        val b2 = c0_2.A(viewRoot, R.id.scfsBtnNext) as TextView?
        if (b2 != null) {
            id = R.id.scfsErrorText
            val b3 = c0_2.A(viewRoot, R.id.scfsErrorText) as TextView?
            if (b3 != null) {
                id = R.id.scfsProgressBar
                val b4 = c0_2.A(viewRoot, R.id.scfsProgressBar) as BraladorProgressBar?
                if (b4 != null) {
                    id = R.id.scfsRecyclerView
                    val b5 = c0_2.A(viewRoot, R.id.scfsRecyclerView) as RecyclerView?
                    if (b5 != null) {
                        id = R.id.scfsToolbar
                        val b6 = c0_2.A(viewRoot, R.id.scfsToolbar) as Toolbar?
                        if (b6 != null) {
                            id = R.id.scfsToolbarTitleTv
                            val b7 = c0_2.A(viewRoot, R.id.scfsToolbarTitleTv) as TextView?
                            if (b7 != null) {
                                // The root is cast to ConstraintLayout only after every view is
                                // found, and the binding gets the root and the views in lookup
                                // order.
                                val viewRoot2 = viewRoot as ConstraintLayout
                                binding = b_2(
                                    viewRoot2,
                                    b2,
                                    b3,
                                    b4,
                                    b5,
                                    b6,
                                    b7
                                )
                                return viewRoot2
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the last stored ID into its
        // resource name, so a missing toolbar reports the name of R.id.scfsToolbar.
        MultiTaskHandler.throwNullPointer("Missing required view with ID: " + viewRoot.resources.getResourceName(
            id
        ))
        return null
    }

    /**
     * Returns "None" when there are no arguments. Otherwise a non-negative "type" indexes
     * Type.entries and a negative one falls back to POST_SUBSCRIPTION, so -1 gives
     * "POST_SUBSCRIPTION". Bundle.getInt returns 0 for a missing key, so a bundle without "type"
     * gives the first entry's name.
     */
    fun getSuggestionTypeName(): String {
        return if (arguments != null) (
                if (requireArguments().getInt(
                        "type"
                    ) >= 0
                ) Type.entries[requireArguments().getInt("type")] else Type.POST_SUBSCRIPTION)
            .name else "None"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same rule as getSuggestionTypeName but keeps the Type, with null when there are
        // no arguments; null takes the else branch below.
        val type: Type? = if (arguments != null) (
                if (requireArguments().getInt(
                        "type"
                    ) >= 0
                ) Type.entries[requireArguments().getInt("type")] else Type.POST_SUBSCRIPTION)
            else null
        // For GOALS_CHECKUP, the binding's toolbar becomes the activity's support action bar and
        // the text view is hidden; the whole branch is skipped when getActivity returns null.
        if (type == Type.GOALS_CHECKUP) {
            val activity = (getActivity() as j.k?)
            if (activity != null) {
                val activity2 = activity
                val b = binding
                activity2.setSupportActionBar(b.e as Toolbar)
                val supportActionBar = activity2.getSupportActionBar()
                if (supportActionBar != null) supportActionBar.s(true)
                val supportActionBar2 = activity2.getSupportActionBar()
                if (supportActionBar2 != null) supportActionBar2.u(false)
                val b2 = binding
                (b2.a as TextView).setVisibility(android.view.View.GONE)
            }
        } else {
            // Every other type, including null, shows the text view and gives it a
            // SwitchingCallback click handler.
            val b3 = binding
            (b3.a as TextView).setVisibility(android.view.View.VISIBLE)
            val b4 = binding
            AppUtils.setOnClick(
                b4.a as TextView,
                SwitchingCallback(this, 23)
            )
        }
        val b5 = binding
        (b5.d as RecyclerView).also {
            it.adapter = adapter.value as SuggestionsAdapter
            // toInt truncates the dimension to whole pixels, so 16.5 becomes 16.
            val i = it.resources.getDimension(R.dimen.default_margin).toInt()
            it.i(
                SpacingItemDecoration(
                    i,
                    12,
                    1,
                    true
                )
            )
            // The g flag is cleared only when the item animator is a p_2; any other animator is
            // left as it is.
            val itemAnimator: a1_2? = it.itemAnimator
            if (itemAnimator is p_2) {
                itemAnimator.g = false
            }
            it.j(
                w_2(this, 4)
            )
        }
        // The same view model is cast twice: once as ScopedViewModel for result, and once as
        // SuggestedConnectionsViewModel for three more sources, each paired with a
        // SuggestionsObserver indexed 0 to 3.
        val value = viewModel.value
        (value as ScopedViewModel).result.e(viewLifecycleOwner, SuggestionsObserver(this, 0))
        with(value as SuggestedConnectionsViewModel) {
            suggestionsLiveData.e(viewLifecycleOwner, SuggestionsObserver(this@SuggestedConnectionsFullScreenFragment, 1))
            connectionsLiveData.e(viewLifecycleOwner, SuggestionsObserver(this@SuggestedConnectionsFullScreenFragment, 2))
            uiEvents.e(viewLifecycleOwner, SuggestionsObserver(this@SuggestedConnectionsFullScreenFragment, 3))
        }
        (eventTracker.value as AnalyticsManager).logEventWithProperties(
            ViewSuggestedUsersPostSubscription(
                getSuggestionTypeName()
            )
        )
    }

    /**
     * Every outcome ends by logging ClickClose with the current type name, dismissing the dialog
     * and finishing the activity.
     */
    override fun submitSelection() {
        val value = viewModel.value as SuggestedConnectionsViewModel
        val suggestionsRepository =
            value.suggestionsRepository as SocialFeedRepositoryImpl
        val suggestionsLiveData = suggestionsRepository.suggestionsLiveData
        val data = suggestionsLiveData.d() as SuggestionFeed?
        if (data != null) {
            val suggestions = data.suggestions

            // Builds a new list where every element is copied, so [REACTED, INIT] becomes
            // [COMPLETED, INIT] as new objects.
            suggestionsLiveData.k(
                data.withSuggestions(
                    suggestions.map { suggestion ->
                        if (suggestion.interactionState == ReactionState.REACTED) {
                            suggestion.copy(interactionState = ReactionState.COMPLETED)
                        } else {
                            suggestion.copy()
                        }
                    }
                )
            )
        }
        val type: Type = value.suggestionType
        if (type == Type.GOALS_CHECKUP) {
            val sourceId = value.sourceId
            val suggestionsLiveData2 = suggestionsRepository.suggestionsLiveData
            // The feed is read again here. Its suggestions list is changed in place below, then
            // rewrapped with withSuggestions.
            val suggestionFeed = suggestionsLiveData2.d() as SuggestionFeed?
            if (suggestionFeed != null) {
                val suggestions = suggestionFeed.suggestions
                val liveData = suggestionsRepository.getFeedLiveData(type, sourceId)
                if (liveData != null) {
                    val suggestionFeed2 = liveData.d() as SuggestionFeed?
                    if (suggestionFeed2 != null) {
                        val suggestions2 = suggestionFeed2.suggestions
                        // Suggestions already handled in the checkup feed are marked completed in the main feed
                        val result = suggestions2.map { s ->
                            if (s.interactionState == ReactionState.INIT) return@map
                            // Matching is by suggestionId. An ID absent from the main feed gives
                            // -1, which takeIf drops. A non-INIT checkup suggestion whose ID sits
                            // at index 2 sets suggestions[2] to COMPLETED.
                            suggestions.indexOfFirst { it.suggestionId == s.suggestionId }
                                .takeIf { it >= 0 }
                                ?.let { suggestions[it].interactionState = ReactionState.COMPLETED }
                            Unit
                        }
                    }
                }
                // k gets the rewrapped feed even when no checkup feed was found, in which case the
                // list is unchanged.
                suggestionsLiveData2.k(suggestionFeed.withSuggestions(suggestions))
            }
        }
        (eventTracker.value as AnalyticsManager).logEventWithProperties(
            ClickClose(
                getSuggestionTypeName()
            )
        )
        // dismissAllowingStateLoss does not throw when the instance state is already saved;
        // finishing the activity afterwards closes the whole screen.
        dismissAllowingStateLoss()
        requireActivity().finish()
    }
}
