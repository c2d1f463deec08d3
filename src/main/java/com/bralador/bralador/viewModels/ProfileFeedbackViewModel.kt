/*
 * Declares what a profile feedback section exposes: LiveData for its display state, the feedback
 * items, their total count, whether to show a see-all button, and a nullable navigation target
 * that goes with onFeedbackClick.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.ui.views.uidata.FeedbackUiData

interface ProfileFeedbackViewModel {
	val viewState: LiveData<ViewState>
	val feedbacks: LiveData<List<FeedbackUiData>>
	val totalFeedbacksAmount: LiveData<Int>
	val showSeeAllButton: LiveData<Boolean>
	val navigationAction: LiveData<NavigationTarget?>

	fun onFeedbackClick(userId: String)

	sealed class ViewState {
		object Data : ViewState()
		object Gone : ViewState()
		// Carries the throwable, so the view can act on the actual failure.
		data class Error(val error: Throwable) : ViewState()
	}

	sealed class NavigationTarget {
		/**
		 * Holds the id that was passed to onFeedbackClick.
		 */
		data class OtherUserProfile(val userId: String) : NavigationTarget()
	}
}
