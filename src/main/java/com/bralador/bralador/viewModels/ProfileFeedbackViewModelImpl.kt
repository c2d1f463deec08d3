/*
 * Loads one user's reviews when the view model is built, keeps only those rated 4 or higher, and
 * publishes at most three of them as FeedbackUiData through LiveData. It also publishes how many
 * reviews were kept and whether there are more than three. getData runs in a coroutine on uiScope,
 * and the filtering and mapping steps switch to Dispatchers.Default. The LiveData values are set
 * after each suspend call returns to that coroutine. Any throwable raised while fetching or
 * converting is logged and becomes an Error view state.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.response.Review
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.ui.views.uidata.FeedbackUiData
import com.bralador.bralador.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class ProfileFeedbackViewModelImpl(
        private val usersRepo: UsersRepo,
        private val logger: Logger,
        private val userId: String
): BaseViewModel(), ProfileFeedbackViewModel {
    private val logTag = ProfileFeedbackViewModelImpl::class.java.simpleName

    override val feedbacks: MutableLiveData<List<FeedbackUiData>> = MutableLiveData()
    override val showSeeAllButton: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the count of every kept review, not just the up to three that are shown.
     */
    override val totalFeedbacksAmount: MutableLiveData<Int> = MutableLiveData()
    override val viewState: MutableLiveData<ProfileFeedbackViewModel.ViewState> = MutableLiveData()
    override val navigationAction: SingleLiveEvent<ProfileFeedbackViewModel.NavigationTarget> = SingleLiveEvent()

    override fun onFeedbackClick(userId: String) {

    }

    /**
     * The load starts on construction and uses the constructor's userId, so observers see results
     * without calling anything.
     */
    init {
        getData()
    }

    private fun getData() {
        uiScope.launch {
            try {
                val unfilteredFeedbacks = usersRepo.userFeedbacks(userId)
                val filteredFeedbacks = filterFeedbacks(unfilteredFeedbacks)
                // Example: 5 reviews rated 5, 4, 4, 4 and 2 keep 4, so the total becomes 4, the
                // button shows and 3 are displayed.
                initShowSeeAllButton(filteredFeedbacks.size)
                totalFeedbacksAmount.value = filteredFeedbacks.size
                val feedbackData = aggregateUiData(filteredFeedbacks)
                feedbacks.value = feedbackData
                // Gone means no review reached rating 4; Data means at least one did.
                if (feedbackData.isNotEmpty()) {
                    viewState.value = ProfileFeedbackViewModel.ViewState.Data
                } else {
                    viewState.value = ProfileFeedbackViewModel.ViewState.Gone
                }
            } catch (err: Throwable) {
                logger.e(logTag, "error getting my feedbacks: $err", err)
                viewState.value = ProfileFeedbackViewModel.ViewState.Error(err)
            }
        }
    }

    private suspend fun aggregateUiData(feedbacks: List<Review>): List<FeedbackUiData> = withContext(Dispatchers.Default) {
        return@withContext feedbacks.map {
            FeedbackUiData(
                    it.userName,
                    it.rating,
                    if(it.createdAt != null) DateTime(it.createdAt) else null,
                    it.reviewerId,
                    it.userImageUrl,
                    it.review ?: ""
            )
        }.let {
            // Caps the list at three, matching the greater-than-3 check for the see-all button.
            if (it.size > 3) {
                it.take(3)
            } else {
                it
            }
        }
    }

    private fun initShowSeeAllButton(positiveFeedbacksAmount: Int) {
        showSeeAllButton.value = positiveFeedbacksAmount > 3
    }

    private suspend fun filterFeedbacks(feedbacks: List<Review>): List<Review> = withContext(Dispatchers.Default) {
        // The threshold is inclusive, so a rating of exactly 4 is kept.
        return@withContext feedbacks.filter { it.rating >= 4 }
    }

}
