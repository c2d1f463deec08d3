/*
 * Declares what a reviews screen observes: a title, review rows, the root view's visibility, a
 * see-all flag and navigation targets. It also declares two click callbacks for the view to call.
 */
package com.bralador.bralador.ui.aggregated_architecture.reviews

import androidx.lifecycle.LiveData
import com.bralador.bralador.network.response.Review
import com.bralador.bralador.ui.views.uidata.FeedbackUiData

interface ReviewsViewModel {
    val titleLiveData: LiveData<String>
    val reviewsLiveData: LiveData<List<FeedbackUiData>>
    val rootViewVisibility: LiveData<Int>

    /**
     * Each navigation target carries its payload, either the review list or a user id.
     */
    sealed class NavigationTarget {
        data class AllReviews(val reviews: List<Review>) : NavigationTarget()
        data class OtherUserProfile(val userId: String) : NavigationTarget()
    }

    val navigationAction: LiveData<NavigationTarget>
    val showSeeAllButton: LiveData<Boolean>

    fun onSeeAllClick()
    fun onReviewClick(userId: String?)
}
