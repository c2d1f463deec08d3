/*
 * Contract for a screen listing feedback: a title, a view state holding either the feedback rows
 * or the error, and navigation to another user's profile when a feedback is clicked.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.ui.views.uidata.FeedbackUiData

interface FeedbacksActivityViewModel {
    val title: LiveData<String>

    val viewState: LiveData<ViewState>

    val navigationAction: LiveData<NavigationTarget>

    fun onFeedbackClick(userId: String)

    sealed class ViewState {
        data class Data(val data: List<FeedbackUiData>) : ViewState()

        data class Error(val error: Throwable) : ViewState()
    }

    sealed class NavigationTarget {
        data class OtherUserProfile(val userId: String) : NavigationTarget()
    }
}
