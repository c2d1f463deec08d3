/*
 * Builds the list for a screen of community categories to join, and marks the communities the user
 * already belongs to. The categoriesUiList builder loads the categories and asks for a membership
 * refresh. It then maps the membership LiveData through buildFeedCategories, so the list is
 * rebuilt whenever membership changes. Layout state goes from Loading to Success, or to Error
 * through handleError when the builder throws. The click handlers send analytics events and emit
 * navigation targets, and onCategoryClick reads rows from the list's current value.
 */
package com.bralador.bralador.viewModels

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.AnalyticsEventTypeGeneral
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.network.response.Community
import com.bralador.bralador.network.response.FeedCategory
import com.bralador.bralador.repositories.JoinCommunityRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.ui.adapters.joincommunity.JoinCommunitiesAdapter
import com.bralador.bralador.ui.adapters.joincommunity.JoinCommunitiesAdapterImpl
import com.bralador.bralador.ui.adapters.joincommunity.JoinCommunitiesAdapterImpl.JoinCommunityUi
import com.bralador.bralador.utils.getLogTag
import androidx.lifecycle.map

import kotlinx.coroutines.CoroutineExceptionHandler

class JoinCommunityViewModelImpl(private val joinCommunityRepo: JoinCommunityRepo,
                                 private val myCommunityRepo: MyCommunitiesRepo,
                                 private val analyticsManager: AnalyticsManager,
                                 internal val logger: Logger)
    : BaseViewModel(), JoinCommunityViewModel {

    /**
     * Holds the latest membership list. It is written each time the mapped LiveData recomputes,
     * and stays null until an observer receives the first emission.
     */
    var myCommunitiesList: List<Pair<Community, ParticipationInfo>>? = null

    //region Ui DATA

    // Errors from loading are logged and shown as an error layout state
    override var categoriesUiList: LiveData<List<JoinCommunityUi>> = liveData(context = CoroutineExceptionHandler { _, exception ->
        logger.e(getLogTag(this), exception.toString())
        // Any exception thrown inside the builder ends here and switches the layout to an error
        // state.
        handleError(ErrorType.THROWABLE())
    }) {
        // The builder runs only when the LiveData first gets an active observer, so Loading is set
        // at that moment.
        _layoutState.value = LayoutState.Loading

        generateUiList()
                .let {
                    logger.d(getLogTag(this), it.toString())
                    // Success is set as soon as the source is wired. The rows only appear when the
                    // mapped membership source emits.
                    _layoutState.value = LayoutState.Success
                    // emitSource keeps forwarding the mapped source, so each later membership
                    // change emits a rebuilt list.
                    emitSource(it)
                }
    }
    //endregion

    sealed class JoiCommunityNavigationTarget {
        data class ShowCommunity(val communityId: String) : JoiCommunityNavigationTarget()
        data class ShowCommunitiesByCategory(val position: Int, val categoryName: String) : JoiCommunityNavigationTarget()
    }

    override val navigation: MutableLiveData<JoiCommunityNavigationTarget> = MutableLiveData()

    //region EVENTS
    override fun onCommunityClick(communityId: String, communityName: String, analyticsContext: String) {
        // Loading is set before navigating, and nothing in this method sets it back.
        _layoutState.value = LayoutState.Loading
        analyticsManager.sendAnalyticsEvent(AnalyticsEventTypeGeneral.JoinCommunityScreen.TappedCommunity(communityName, communityId, analyticsContext))
        navigation.value = JoiCommunityNavigationTarget.ShowCommunity(communityId)
    }

    override fun onCategoryClick(position: Int, analyticsContext: String) {
        // The value is null before the first emission, which leaves name null and makes the tap do
        // nothing.
        val item = categoriesUiList.value?.get(position)
        var name: String? = null
        var slug: String? = null
        when (item?.type) {
            JoinCommunitiesAdapter.ItemType.CATEGORY -> {
                // If a CATEGORY row is not a CategoryUiItem, the safe cast yields null and the tap
                // is ignored.
                val castedItem = item as? JoinCommunitiesAdapterImpl.CategoryUiItem
                name = castedItem?.title
                slug = castedItem?.id
            }
            else -> {
            }
        }
        // Only category rows with a name navigate and send analytics.
        if (name != null) {
            navigation.value = JoiCommunityNavigationTarget.ShowCommunitiesByCategory(position, name)
            // A missing slug is sent as an empty string.
            analyticsManager.sendAnalyticsEvent(AnalyticsEventTypeGeneral.JoinCommunityScreen.TappedSeeAll(name, slug ?: "", analyticsContext))
        }
    }
    //endregion

    //region UI CONVERSION METHODS
    private suspend fun generateUiList(): LiveData<List<JoinCommunityUi>> {
        // Categories are fetched once per builder run, and every later membership emission reuses
        // this same list.
        val feedCategories = joinCommunityRepo.getFeedCategories()
        // The refresh is requested before the membership LiveData is mapped.
        this.myCommunityRepo.updateMyCommunitiesAsync(true)
        return myCommunityRepo.getMyCommunities().map {
            myCommunitiesList = it
            val uiList = ArrayList<JoinCommunityUi>()
            uiList.addAll(buildFeedCategories(feedCategories, it))
            uiList
        }
    }

    @VisibleForTesting
    internal fun buildFeedCategories(feedCategories: List<FeedCategory>?,
                                     myCommunitiesData: List<Pair<Community, ParticipationInfo>>?): List<JoinCommunityUi> {

        // Each feed category becomes one CategoryUiItem, kept in input order. Null categories give
        // an empty list.
        val uiList = ArrayList<JoinCommunityUi>()
        feedCategories?.forEach { feedItem ->
            uiList.add(JoinCommunitiesAdapterImpl.CategoryUiItem(feedItem.name, feedItem.id,
                    feedItem.items.map {
                        val membersCount = JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem
                                .calculateMembersCount(it.membersCount)

                        // Membership is matched by community id. A null membership list marks
                        // every community as not joined.
                        val commData = myCommunitiesData?.firstOrNull { commPair ->
                            it.id == commPair.first.id
                        }

                        // The label is the calculated count followed by " Members". The last
                        // argument is true only when a membership match was found.
                        JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem(it.id, it.image, it.title,
                                it.description, "$membersCount Members", commData != null)
                    })
            )
        }

        return uiList
    }

    @VisibleForTesting
    internal fun handleError(errorType: ErrorType) {
        _layoutState.value = LayoutState.Error(errorType)
    }
    //endregion
}
