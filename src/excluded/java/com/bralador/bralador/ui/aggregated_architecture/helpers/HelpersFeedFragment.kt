package com.bralador.bralador.ui.aggregated_architecture.helpers

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.callbacks4.MultiTaskFunction0
import app.decoration.SpacingItemDecoration
import app.dispatch4.SwitchLambda
import composeutils.setComposeContent
import app.helpers.feed.FeedObserverLambda
import app.helpers.feed.HelpersFeedAdapter
import app.helpers.feed.HelpersFeedProvider
import app.helpers.feed.HelpersFeedScrollListener
import app.helpers.feed.HelpersFeedViewModelImpl
import com.bralador.bralador.R
import com.bralador.bralador.databinding.HelpersFeedLayoutBinding
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.fragments.HomeFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Horizontal, one-card-at-a-time feed of helpers, hosted inside HomeFragment.
 */
class HelpersFeedFragment : BaseFragment() {

    /**
     * ownerProducer picks the ViewModelStoreOwner that holds the view model, so its lifetime
     * follows that owner rather than this fragment's view.
     */
    val viewModel by viewModel<HelpersFeedViewModelImpl>(ownerProducer = HelpersFeedProvider(this, 1))

    /**
     * Built on first access under a lock. The provider runs only once.
     */
    val sharedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, HelpersFeedProvider(this, 0))

    val adapter by inject<HelpersFeedAdapter>(parameters = MultiTaskFunction0(this, 20))

    var homeFragment: HomeFragment? = null

    var binding: HelpersFeedLayoutBinding? = null

    /**
     * Kept so onStart can read the first visible position. It stays null until onViewCreated has
     * run.
     */
    var layoutManager: LinearLayoutManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws unless the parent fragment is a HomeFragment.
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
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val justCancelledInstallationInSettings = viewModel.reactionPending

        // While a reaction is pending, move on from the first visible card unless it is the last one.
        layoutManager?.let { layoutManager ->
            val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition()

            // Positions are 0-based. With 5 items and card 3 first visible, the list scrolls to 4;
            // at card 4 it stays put. On an empty list, NO_POSITION (-1) < -1 is false, so nothing
            // scrolls.
            if (justCancelledInstallationInSettings && firstVisiblePosition < adapter.itemCount - 1) {
                // lifecycleScope runs on the main thread and is cancelled with the view. binding?.
                // covers a view that is already gone.
                viewLifecycleOwner.lifecycleScope.launch {
                    binding?.helpersFeedList?.smoothScrollToPosition(firstVisiblePosition + 1)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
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
            // would throw. The scroll listener reuses this instance.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(helpersFeedList)
            helpersFeedList.addOnScrollListener(
                HelpersFeedScrollListener(
                    snapHelper,
                    helpersFeedList,
                    this@HelpersFeedFragment
                )
            )

            // The indicator starts on the first card before any feed data arrives.
            setPagerIndicator(0)
        }
        with(viewModel) {
            actionsLiveData.observe(
                viewLifecycleOwner,
                Observer(FeedObserverLambda(this@HelpersFeedFragment, 0))
            )
            feedItems.observe(
                viewLifecycleOwner,
                Observer(FeedObserverLambda(this@HelpersFeedFragment, 1))
            )

            messageEvent.observe(
                viewLifecycleOwner,
                Observer(FeedObserverLambda(this@HelpersFeedFragment, 2))
            )
            helpedCount.observe(
                viewLifecycleOwner,
                Observer(FeedObserverLambda(this@HelpersFeedFragment, 3))
            )

            navigationEvent.observe(
                viewLifecycleOwner,
                Observer(FeedObserverLambda(this@HelpersFeedFragment, 4))
            )

            selectedPosition.observe(
                viewLifecycleOwner, Observer(
                    SwitchLambda(7, this@HelpersFeedFragment, this)
                )
            )
        }
    }

    /**
     * The swipe hint wins on card 0 when feedData has a feature description. If selectedPosition
     * has no value yet, that branch is skipped. Otherwise a positive position is formatted into
     * the text (3 gives the "helped" string with 3), and 0 or less falls back to the not-yet text
     * with a heart emoji.
     */
    fun updateHelpedText(position: Int) {
        val selectedPosition = viewModel.selectedPosition.value
        binding!!.helpersFeedHelpedTo.text = if (selectedPosition == 0 && viewModel.feedData?.featureDescription != null) {
            resources.getString(R.string.helpers_feed_swipe_to_start)
        } else if (position > 0) {
            // String.format uses the default locale for the number.
            String.format(resources.getString(R.string.helpers_feed_you_helped), position)
        } else {
            String.format(
                resources.getString(R.string.helpers_feed_no_helped_yet),
                resources.getString(R.string.heart_emoji)
            )
        }
    }

    /**
     * Each call replaces the Compose content, redrawing the indicator for the new position.
     */
    fun setPagerIndicator(currentPosition: Int) {
        with(binding!!) {
            pagerIndicatorCompose.setComposeContent {
                PagerIndicatorContent(viewModel, currentPosition)
            }
        }
    }

}
