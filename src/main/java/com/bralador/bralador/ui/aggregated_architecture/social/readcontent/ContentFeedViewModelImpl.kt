/*
 * Loads a goal's content feed from the repository, turns it into adapter rows, and reports item
 * views and action clicks back to the repository and analytics. On construction it sends a
 * screen-view event and attaches the repository's feed LiveData to the inherited layout state.
 * Each status the repository emits then sets loading, error or success, and when data is present
 * it also fills the rows and title. Clicks are resolved into a navigation target published through
 * navigation. Failures to report views or clicks are logged and pushed to errorToast.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.readcontent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.network.response.ContentItem
import com.bralador.bralador.repositories.ContentFeedRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.Status
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * goalId selects which feed the repository loads, and it is read only once, in init.
 */
class ContentFeedViewModelImpl(
    private val contentRepo: ContentFeedRepo,
    private val analyticsManager: AnalyticsManager,
    private val goalId: String,
    private val logger: Logger,
    private val deepLinkUtils: DeepLinkUtils
) : BaseViewModel(), ContentFeedViewModel {

    private val logTag = "ReadContentViewModelImpl"
    override val feedUiItems =
        MutableLiveData<List<ContentFeedAdapter.ContentFeedUI>>()
    override val title = MutableLiveData<String>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so navigation and
     * errorToast, declared below, are still unset while this block runs; it only touches
     * properties declared above it.
     */
    init {
        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.GoalsCheckup.ViewContentFeedScreen)
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            logger.e(logTag, "Failed to init ReadContentViewModel", e)
        }) {
            _layoutState.addSource(contentRepo.getContentFeedByGoalIdLiveData(goalId)) {
                when (it.status) {
                    Status.SUCCESS -> {
                        _layoutState.value = BaseViewModel.LayoutState.Success
                        // Success is set even when data is null, and in that case the rows and
                        // title keep their earlier values.
                        it.data?.let { feedData ->
                            feedUiItems.value = convertToUiData(feedData)
                            title.value = feedData.title
                        }
                    }
                    Status.ERROR -> _layoutState.value =
                        BaseViewModel.LayoutState.Error(BaseViewModel.ErrorType.DATA())
                    Status.LOADING -> _layoutState.value =
                        BaseViewModel.LayoutState.Loading
                }
            }
        }
    }

    override val navigation = MutableLiveData<ContentFeedViewModel.NavigationTarget>()
    override val errorToast = SingleLiveEvent<Throwable>()

    /**
     * Puts one Title row first, followed by the content rows; content items that compare equal are
     * kept once, in first-seen order, so contents [a, b, a] give [Title, a, b].
     */
    private fun convertToUiData(response: ContentFeedResponse): List<ContentFeedAdapter.ContentFeedUI> {
        val subtitle = response.subtitle
        val contentItems = response.contentItems
        val header =
            ContentFeedAdapter.ContentFeedUI.Title(
                subtitle
            )

        val contentFeedItems =
            contentItems
                .map { ContentFeedAdapter.ContentFeedUI.Content(it, false) }
                .toSet()
        return setOf(header).plus(contentFeedItems).toList()
    }

    override fun onItemViewed(itemData: ContentFeedAdapter.ContentFeedUI.Content) {
        logger.d(logTag, "reporting content item viewed. content Id: ${itemData.content.id}")
        // A failed view report is logged and shown through errorToast, and it is not retried.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            logger.e(logTag, "Failed to make action", e)
            errorToast.value = e
        }) {
            contentRepo.reportViewed(itemData.content.id)
        }
    }

    override fun onActionClick(data: ContentItem, position: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            logger.e(logTag, "Failed to make action", e)
            errorToast.value = e
        }) {
            // A missing or unparsable deep link yields Exit and no click report. The click is reported before
            // navigation is assigned, so if reporting throws, navigation and analytics are both
            // skipped and the error goes to errorToast.
            navigation.value =
                data.action.deepLink?.let { url -> deepLinkUtils.from(url) }?.let { deepLink ->
                    ContentFeedViewModel.NavigationTarget.NavigateToDeepLink(deepLinkType = deepLink).also {
                        contentRepo.reportClicked(data.id)
                    }
                } ?: ContentFeedViewModel.NavigationTarget.Exit
            // This is sent after navigation is set, so it goes out for both deep-link and Exit
            // targets, but not when reporting the click threw.
            analyticsManager.sendAnalyticsEvent(
                AnalyticsEventType.GoalsCheckup.TapActionFromContentFeed(
                    data.id
                )
            )
        }
    }
}
