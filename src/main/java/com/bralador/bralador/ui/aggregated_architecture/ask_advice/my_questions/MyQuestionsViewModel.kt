/*
 * Contract between the questions screen and its view model: exposes list data, an empty-state flag
 * and one-shot navigation events, and, by extending the adapter's interaction interface, receives
 * item interactions from the list.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions

import androidx.lifecycle.LiveData
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

interface MyQuestionsViewModel: MyQuestionsAdapter.InteractionInterface {
    val navigation: SingleLiveEvent<NavigationTarget>
    val uiData: LiveData<List<MyQuestionsAdapter.QuestionUiData>>
    val emptyState: LiveData<Boolean>

    fun onAskQuestionClick()

    sealed class NavigationTarget {
        data class DeepLinkNavigate(val deepLink: DeepLinkUtils.DeepLink) : NavigationTarget()

        object AskQuestionScreen : NavigationTarget()
    }
}
