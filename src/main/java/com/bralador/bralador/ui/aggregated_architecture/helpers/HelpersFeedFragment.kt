/*
 * Runs the helpers feed as a snapping horizontal card list whose state comes from the view model.
 * layoutState and feedUi both show or hide the HELPER_FEED section in the parent HomeFragment, and
 * the last value emitted wins. Feed items go to the adapter, navigation opens deep links, and
 * youHelpedCounter with scrollingIndex drive the helped text. One flag, navigateToThread, is
 * shared with the view model: onStart reads and clears it and, if it was set, scrolls one card on.
 * The adapter is given the same view model, so card events come back here through the observed
 * streams.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.decoration.SpacingItemDecoration
import com.bralador.bralador.R
import com.bralador.bralador.databinding.HelpersFeedLayoutBinding
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.fragments.HomeFragment
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Horizontal, one-card-at-a-time feed of helpers, hosted inside HomeFragment, on the readable
 * HelpersFeedViewModelImpl and HelpersFeedAdapterImpl (their decompiled twins in app/helpers/feed
 * wait). The binding's pager indicator is the PageIndicator stand-in; the Compose indicator this
 * fragment once drew (PagerIndicatorContent) is not in the first commit.
 */
class HelpersFeedFragment : BaseFragment() {

    /**
     * Scoped to this fragment and typed as the interface; the adapter receives this same instance.
     */
    val viewModel: HelpersFeedViewModel by viewModel<HelpersFeedViewModelImpl>(ownerProducer = { this })

    /** Opens the deep links that the feed's cards lead to. */
    val deepLinkUtils: DeepLinkUtils by inject()

    /** The adapter reports its cards' clicks, views and scrolls to the view model. */
    val adapter by inject<HelpersFeedAdapterImpl> { parametersOf(viewModel, lifecycleScope) }

    /**
     * Set in onAttach and used with ?. by the section observers.
     */
    var homeFragment: HomeFragment? = null

    var binding: HelpersFeedLayoutBinding? = null

    /**
     * Kept so onStart can find the first visible card; null when no view exists, and then onStart
     * skips the scroll.
     */
    var layoutManager: LinearLayoutManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException at attach when not nested in HomeFragment.
        homeFragment = if (parentFragment is HomeFragment) {
            parentFragment as HomeFragment
        } else {
            throw ClassCastException(
                "Nor parent fragment or activity are instances of " +
                        "NotifySuccessLoadInterface.InteractionInterface"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HelpersFeedLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The layout manager belongs to the destroyed RecyclerView, so it is dropped with the
        // binding.
        layoutManager = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set when a card opened its thread: back on the feed, the next card is shown.
        val justCancelledInstallationInSettings = viewModel.navigateToThread
        // Clearing it right away means each set flag advances the feed once, not on every later
        // start.
        viewModel.navigateToThread = false

        // While a reaction is pending, move on from the first visible card unless it is the last one.
        layoutManager?.let { layoutManager ->
            val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition()

            // With 5 cards and first visible 3, 3 < 4, so it scrolls to 4; at 4 it stays.
            // findFirstVisibleItemPosition gives -1 before layout, which scrolls to 0 if any cards
            // exist.
            if (justCancelledInstallationInSettings && firstVisiblePosition < adapter.itemCount - 1) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // binding?. turns the scroll into a no-op if the view is already gone.
                    binding?.helpersFeedList?.smoothScrollToPosition(firstVisiblePosition + 1)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // Stored in the field as well as set on the list, for onStart.
            layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.HORIZONTAL, false
            )
            helpersFeedList.layoutManager = layoutManager

            helpersFeedList.adapter = adapter

            val itemMargin =
                helpersFeedList.resources.getDimension(R.dimen.suggested_connections_list_start_end_margin)
                    .toInt()
            val decoration = SpacingItemDecoration(itemMargin, 6, 0, false)
            helpersFeedList.addItemDecoration(decoration)

            (helpersFeedList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // A RecyclerView takes only one OnFlingListener, so attaching a second snap helper
            // would throw.
            val snapHelper = PagerSnapHelper()
            // Makes each fling settle on a single card.
            snapHelper.attachToRecyclerView(helpersFeedList)
        }
        with(viewModel) {
            // Any state other than Error shows the section.
            layoutState.observe(viewLifecycleOwner) { state ->
                if (state is BaseViewModel.LayoutState.Error) {
                    homeFragment?.hideSection(HomeComponentsTypes.HELPER_FEED)
                } else {
                    homeFragment?.showSection(HomeComponentsTypes.HELPER_FEED)
                }
            }
            feedUi.observe(viewLifecycleOwner) { items ->
                if (items.isEmpty()) {
                    homeFragment?.hideSection(HomeComponentsTypes.HELPER_FEED)
                } else {
                    homeFragment?.showSection(HomeComponentsTypes.HELPER_FEED)
                    adapter.notifyChanges(items)
                }
            }
            // A null target does nothing; deep links run on the fragment's lifecycleScope, not the
            // view's.
            navigation.observe(viewLifecycleOwner) { target ->
                when (target) {
                    is HelpersFeedViewModel.NavigationTarget.DeepLinkNavigate ->
                        deepLinkUtils.navigate(target.deepLink, lifecycleScope, requireActivity())
                    null -> Unit
                }
            }
            youHelpedCounter.observe(viewLifecycleOwner) { helpedCount -> updateHelpedText(helpedCount) }
            // The index value itself is ignored: a scroll only re-renders the text, since
            // isOnIntroCard may have changed, and a null counter counts as 0.
            scrollingIndex.observe(viewLifecycleOwner) { updateHelpedText(youHelpedCounter.value ?: 0) }
            interactionSnackBar.observe(viewLifecycleOwner) { state ->
                if (state == HelpersFeedViewModel.SnackBartInteractionState.ReactionToast) {
                    // The heart emoji string fills the format placeholder.
                    val message = String.format(getString(R.string.helpers_feed_reaction_snackbar_text), getString(R.string.heart_emoji))
                    Snackbar.make(binding!!.root, message, Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The position parameter is the helped count. The intro card wins first; after that, 3 gives
     * helpers_feed_you_helped with 3, while 0 or less gives the no-help text with a heart. It is
     * called only from view-bound observers, while the binding is set.
     */
    fun updateHelpedText(position: Int) {
        binding!!.helpersFeedHelpedTo.text = if (viewModel.isOnIntroCard) {
            resources.getString(R.string.helpers_feed_swipe_to_start)
        } else if (position > 0) {
            String.format(resources.getString(R.string.helpers_feed_you_helped), position)
        } else {
            String.format(
                resources.getString(R.string.helpers_feed_no_helped_yet),
                resources.getString(R.string.heart_emoji)
            )
        }
    }

}
