/*
 * Backs a reviews section: the constructor takes a title and reviews, and init publishes
 * visibility, the title, a see-all flag and at most three mapped items through LiveData. Clicks
 * emit one-shot navigation targets for a reviewer's profile or the full list. An empty list, or
 * any exception in the coroutine, hides the root view.
 */
package com.bralador.bralador.ui.aggregated_architecture.reviews

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.response.Review
import com.bralador.bralador.ui.views.uidata.FeedbackUiData
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class ReviewsViewModelImpl(
    private val logger: Logger,
    title: String,
    reviews: List<Review>
) : BaseViewModel(), ReviewsViewModel {

    companion object {
        private const val LOG_TAG = "ReviewsViewModelImpl"
    }

    override fun onReviewClick(userId: String?) {
        // A null reviewer id is ignored and nothing is emitted.
        userId?.let {
            navigationAction.value = ReviewsViewModel.NavigationTarget.OtherUserProfile(it)
        }
    }

    override fun onSeeAllClick() {
        // Passes the full list, not the three shown items.
        navigationAction.value = ReviewsViewModel.NavigationTarget.AllReviews(reviews)
    }

    override val reviewsLiveData: MutableLiveData<List<FeedbackUiData>> = MutableLiveData()
    override val titleLiveData: MutableLiveData<String> = MutableLiveData()
    override val showSeeAllButton: MutableLiveData<Boolean> = MutableLiveData()
    override val rootViewVisibility: MutableLiveData<Int> = MutableLiveData()

    override val navigationAction: SingleLiveEvent<ReviewsViewModel.NavigationTarget> = SingleLiveEvent()

    private val title: String = title
    private val reviews: List<Review> = reviews

    /**
     * The LiveData fields and the title and reviews copies are declared above this block, so they
     * are already set when getData reads them.
     */
    init {
        getData()
    }

    private fun getData() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(LOG_TAG, "failed initiate reviews screen", exception)
            rootViewVisibility.value = View.GONE
        }
        // viewModelScope runs on the main thread, so the .value writes are allowed. withContext
        // returns here before reviewsLiveData is set.
        viewModelScope.launch(exceptionHandler) {
            if (this@ReviewsViewModelImpl.reviews.isEmpty()) {
                rootViewVisibility.value = View.GONE
                return@launch
            }
            rootViewVisibility.value = View.VISIBLE
            initTitle()
            // Five reviews give true. Three give false, which matches the three-item cut in
            // aggregateUiData.
            initShowSeeAllButton(this@ReviewsViewModelImpl.reviews.size)
            val data = aggregateUiData(this@ReviewsViewModelImpl.reviews)
            reviewsLiveData.value = data
        }
    }

    private fun initTitle() {
        titleLiveData.value = title
    }

    // Maps reviews to UI data off the main thread, keeping at most the first three.
    private suspend fun aggregateUiData(listReviews: List<Review>): List<FeedbackUiData> = withContext(Dispatchers.Default) {
        listReviews.map {
            FeedbackUiData(
                it.userName,
                it.rating,
                it.createdAt?.let { createdAt -> DateTime(createdAt) },
                it.reviewerId,
                it.userImageUrl,
                it.review
            )
        }.let {
            // For example, five mapped reviews keep only the first three.
            if (it.size > 3) it.take(3) else it
        }
    }

    private fun initShowSeeAllButton(listSize: Int) {
        showSeeAllButton.value = listSize > 3
    }
}
