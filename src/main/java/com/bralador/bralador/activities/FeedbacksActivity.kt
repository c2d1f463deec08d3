/*
 * Shows one user's reviews in a list under a toolbar title, both driven by
 * FeedbacksActivityViewModel. The view model is built from the user_id and reviews extras. The
 * adapter gets a click lambda that calls back into the view model, which then posts a navigation
 * target observed here. View state switches between the list and an error text, and navigation
 * opens the tapped writer's profile.
 */
package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityFeedbacksBinding
import com.bralador.bralador.network.response.Review
import com.bralador.bralador.ui.adapters.FeedbacksAdapter
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.viewModels.FeedbacksActivityViewModel
import com.bralador.bralador.viewModels.FeedbacksActivityViewModelImpl
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The reviews of one user (helper or user reviews): fetched for the user_id extra, or taken as
 * given from the reviews extra. Tapping a review opens its writer's profile.
 */
class FeedbacksActivity : BaseActivity() {

    /** Reviews already at hand, shown as they are instead of being fetched. */
    @Parcelize
    data class ReviewsInputData(val reviews: List<Review>) : Parcelable

    lateinit var binding: ActivityFeedbacksBinding

    /**
     * Both extras go to the view model as read, and either may be null; the view model decides
     * which one is used.
     */
    private val viewModel: FeedbacksActivityViewModel by viewModel<FeedbacksActivityViewModelImpl> {
        @Suppress("DEPRECATION")
        parametersOf(intent?.getStringExtra(USER_ID), intent?.getParcelableExtra<ReviewsInputData>(REVIEWS))
    }

    /**
     * The click lambda reads viewModel only when a review is tapped, so it does not force the view
     * model into being when the adapter is resolved.
     */
    private val adapter: FeedbacksAdapter by inject {
        parametersOf({ userId: String -> viewModel.onFeedbackClick(userId) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbacksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.containerToolbarSecondaryScreen.secondaryScreenToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.containerToolbarSecondaryScreen.secondaryScreenToolbar.setNavigationOnClickListener { finish() }
        // Setting the adapter here is what first resolves it through Koin.
        binding.feedbacksRecyclerView.adapter = adapter

        viewModel.title.observe(this) { title -> supportActionBar?.title = title }
        // Data shows the list and hides the error text, and Error does the reverse. On Error the
        // adapter keeps whatever rows it already had.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is FeedbacksActivityViewModel.ViewState.Data -> {
                    binding.feedbacksRecyclerView.visibility = View.VISIBLE
                    binding.afErrorText.visibility = View.GONE
                    adapter.notifyChanges(state.data)
                }
                is FeedbacksActivityViewModel.ViewState.Error -> {
                    binding.feedbacksRecyclerView.visibility = View.GONE
                    binding.afErrorText.visibility = View.VISIBLE
                }
                // A null value posted to viewState changes nothing on screen.
                null -> Unit
            }
        }
        viewModel.navigationAction.observe(this) { target ->
            when (target) {
                is FeedbacksActivityViewModel.NavigationTarget.OtherUserProfile ->
                    startActivity(OtherProfileActivity.getIntent(this, userId = target.userId))
                // A null target starts nothing.
                null -> Unit
            }
        }
    }

    companion object {
        const val USER_ID = "user_id"
        const val REVIEWS = "reviews"

        /**
         * Keeps the extra keys inside this class. userId may be null when the reviews are passed
         * instead.
         */
        fun getIntent(context: Context, userId: String?, reviews: ReviewsInputData? = null): Intent =
            Intent(context, FeedbacksActivity::class.java).apply {
                // user_id is always put, even when null.
                putExtra(USER_ID, userId)
                // Reviews travel as a Parcelable, which is why ReviewsInputData is @Parcelize.
                reviews?.let { putExtra(REVIEWS, it) }
            }
    }
}
