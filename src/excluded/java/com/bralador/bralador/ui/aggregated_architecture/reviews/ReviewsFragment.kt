/*
 * Shows the reviews screen. onCreateView inflates a ReviewsBinding and keeps it in a nullable
 * field. onViewCreated gives the recycler view a FeedbackListAdapter and the submit-review view an
 * ActionClickListener, then registers one ReviewsObserver on each of five view model states. The
 * view model, the adapter and the shared state are all built on first read of their lazy value,
 * and releaseResources drops the binding.
 */
package com.bralador.bralador.ui.aggregated_architecture.reviews

import adapters.FeedbackListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.SwitchingCallback
import app.community.ui.ViewModelResolver
import app.countryselect.ActionClickListener
import app.countryselect.FragmentViewModelFactory
import app.reviews.model.ReviewsLazyValue
import app.reviews.model.ReviewsObserver
import app.reviews.model.ReviewsProvider
import app.reviews.model.ReviewsViewModel
import app.text.ReviewsBinding
import com.bralador.bralador.base.BaseFragment

class ReviewsFragment : BaseFragment() {
    private val sharedState = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ReviewsProvider(this, 0)
    )
    /**
     * Unlike the two synchronized lazies, this one has no locking; the shown code reads it only in
     * onViewCreated, which runs on the main thread.
     */
    private val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelFactory(
            this,
            ReviewsProvider(this, 1),
            ReviewsLazyValue(this, 0), 6
        )
    )
    private val adapter = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelResolver(15, this, ReviewsLazyValue(this, 1))
    )
    private val reviewCallback =
        SwitchingCallback(this, 11)
    /**
     * Non-null only from onCreateView until releaseResources; onViewCreated reads it with !!, so
     * it throws if it runs after the binding is released.
     */
    private var binding: ReviewsBinding? = null
    override fun releaseResources() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val b = ReviewsBinding.inflate(inflater, container)
        binding = b
        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        return b.root as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        with(b) {
            (fragmentReviewsRecyclerView as RecyclerView).adapter = adapter.value as FeedbackListAdapter
            (fragmentReviewsSubmitReview as TextView).setOnClickListener(
                ActionClickListener(
                    this@ReviewsFragment,
                    8
                )
            )
        }
        // The lazy value is cast to ReviewsViewModel, and each of its five state holders gets
        // viewLifecycleOwner and a ReviewsObserver with its own index from 0 to 4.
        with(viewModel.value as ReviewsViewModel) {
            loadingState.e(viewLifecycleOwner, ReviewsObserver(this@ReviewsFragment, 0))
            errorState.e(viewLifecycleOwner, ReviewsObserver(this@ReviewsFragment, 1))
            navigationState.e(viewLifecycleOwner, ReviewsObserver(this@ReviewsFragment, 2))
            eventQueue.e(viewLifecycleOwner, ReviewsObserver(this@ReviewsFragment, 3))
            reviewsState.e(viewLifecycleOwner, ReviewsObserver(this@ReviewsFragment, 4))
        }

    }
}
