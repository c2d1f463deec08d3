/*
 * Loads reviews for a feedback screen and publishes them as a title string and a view state
 * through LiveData. Loading starts as soon as the object is constructed. If reviewsData was passed
 * in, its reviews are used. Otherwise, if userId is set, reviews are fetched from usersRepo and
 * only the positive ones are kept. Otherwise an Error state is set. Mapping reviews to
 * FeedbackUiData runs on Dispatchers.Default, while LiveData writes happen in viewModelScope on
 * the main thread. Any throwable from loading or mapping is logged and published as an Error
 * state.
 */
package com.bralador.bralador.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.R
import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.response.Review
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.ui.views.uidata.FeedbackUiData
import com.bralador.bralador.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * reviewsData takes precedence over userId when both are supplied; userId is only read when
 * reviewsData is null.
 */
class FeedbacksActivityViewModelImpl(private val usersRepo: UsersRepo,
                                     private val logger: Logger,
                                     application: Application,
                                     private val userId: String?,
                                     private val reviewsData: FeedbacksActivity.ReviewsInputData? = null): AndroidViewModel(application),
                                                                                                            FeedbacksActivityViewModel {
    private val logTag = "ProfileFeedbackViewModelImpl"

    override val viewState = MutableLiveData<FeedbacksActivityViewModel.ViewState>()
    override val title = MutableLiveData<String>()

    override val navigationAction = SingleLiveEvent<FeedbacksActivityViewModel.NavigationTarget>()

    /**
     * Because getData runs from init, the load happens once per ViewModel instance, and observers
     * that attach later receive the last posted title and state.
     */
    init {
        getData()
    }

    override fun onFeedbackClick(userId: String) {
    }

    private fun getData() {
        viewModelScope.launch {
            try {
                if (reviewsData != null) {
                    // The title counts every passed-in review, since this branch applies no rating
                    // filter.
                    title.value = getTitleForMentoredSessionInfo(reviewsData.reviews.size)
                    viewState.value = FeedbacksActivityViewModel.ViewState.Data(aggregateUiData(reviewsData.reviews))
                }
                else if (userId != null) {
                    // This suspending call is the only network-dependent step, and any exception
                    // it throws lands in the catch below.
                    val feedbacks = usersRepo.userFeedbacks(userId)
                    val filteredFeedbacks = filterPositiveFeedbacks(feedbacks)
                    // The title counts reviews after filtering, for example ratings 5, 4, 3, 2 and
                    // 5 keep three reviews, so the title is formatted with 3.
                    title.value = getTitleForProfileFeedbacks(filteredFeedbacks.size)
                    viewState.value = FeedbacksActivityViewModel.ViewState.Data(aggregateUiData(filteredFeedbacks))
                } else {
                    // This branch is reached only when both reviewsData and userId are null, and
                    // it leaves title unset.
                    viewState.value = FeedbacksActivityViewModel.ViewState.Error(IllegalArgumentException("Wrong input data"))
                }
            }
            catch (e: Throwable) {
                logger.e(logTag, "error getting my feedbacks: $e", e)
                viewState.value = FeedbacksActivityViewModel.ViewState.Error(e)
            }
       }
    }

    private fun getTitleForProfileFeedbacks(amount: Int) : String {
        // A count of zero yields an empty title rather than a formatted "0".
        return if (amount > 0) getApplication<BraladorApplication>().getString(R.string.pff_menu_title_placeholder, amount) else ""
    }

    private fun getTitleForMentoredSessionInfo(amount: Int) : String {
        return if (amount > 0) getApplication<BraladorApplication>().getString(R.string.pff_menu_title_community_feedback_placeholder, amount) else ""
    }

    /**
     * A null createdAt gives a null date, and a null review text becomes an empty string, so the
     * resulting list has the same size and order as the input.
     */
    private suspend fun aggregateUiData(feedbacks: List<Review>): List<FeedbackUiData> = withContext(Dispatchers.Default) {
        feedbacks.map {
            FeedbackUiData(
                    name = it.userName,
                    rating = it.rating,
                    date = it.createdAt?.let { DateTime(it) },
                    userId = it.reviewerId,
                    pictureUrl = it.userImageUrl,
                    feedbackText = it.review ?: ""
            )
        }
    }

    // Only reviews rated 4 or higher are shown on the profile
    private suspend fun filterPositiveFeedbacks(all: List<Review>) : List<Review> = withContext(Dispatchers.Default) {
        all.filter { it.rating >= 4 }
    }
}
