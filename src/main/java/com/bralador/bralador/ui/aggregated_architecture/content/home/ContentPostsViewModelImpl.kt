/*
 * Starts loading the content feed when the view model is created and writes each list from the
 * repository flow into uiData. A loading failure is logged and sets error. A tap looks up the
 * post's title, sends an analytics event and then emits navigation.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.network.response.ContentPostLeanItem
import com.bralador.bralador.repositories.ContentPostRepo
import com.bralador.bralador.utils.SingleLiveEvent

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ContentPostsViewModelImpl(
        private val contentPostViewRepo: ContentPostRepo,
        private val logger: Logger,
        private val analyticsManager: AnalyticsManager,
) : ViewModel(), ContentPostsViewModel {
    private val logTag = ContentPostsViewModelImpl::class.java.simpleName
    override val uiData = MutableLiveData<List<ContentPostLeanItem>>()
    /**
     * Starts false and is set to true only by the loading exception handler. Nothing here resets
     * it.
     */
    override val error = MutableLiveData(false)
    override val navigation = SingleLiveEvent<ContentPostsViewModel.NavigationTarget>()

    init {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "error when call getLeanContentPosts", throwable)
            error.value = true
        }) {
            // Each emission replaces the whole list. Collection runs in viewModelScope, so it
            // stops when the view model is cleared.
            contentPostViewRepo.getLeanContentPosts().collect {
                uiData.value = it
            }
        }
    }

    override fun onPostClicked(postId: String) {
        // If no list has loaded yet, uiData.value is null and the title falls back to an empty
        // string.
        val title = uiData.value?.first { it.id == postId }?.title ?: ""
        analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedContentPostFromHomeScreen(postId, title))
        navigation.value = ContentPostsViewModel.NavigationTarget.ContentPost(postId, title)
    }
}
