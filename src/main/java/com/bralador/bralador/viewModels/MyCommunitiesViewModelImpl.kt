/*
 * Turns the repository's list of community and participation pairs into rows for a communities
 * list, and reports loading, success and error through the inherited layout state. The mediator
 * re-sorts and rebuilds the rows on each repository emission and sets the state to Success. An
 * error emission sets an Error state instead. Click handlers mark a community read and post
 * one-shot navigation targets. refreshData only asks the repository to update, so new rows arrive
 * through the same mediator.
 */
package com.bralador.bralador.viewModels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.network.NoConnectivityError
import com.bralador.bralador.network.response.Community
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.ui.adapters.MyCommunitiesAdapterImpl.MyCommunitiesHeader
import com.bralador.bralador.ui.adapters.MyCommunitiesAdapterImpl.MyCommunitiesUi
import com.bralador.bralador.ui.adapters.MyCommunitiesAdapterImpl.MyCommunitiesUiItem
import com.bralador.bralador.utils.SingleLiveEvent
import androidx.lifecycle.map

class MyCommunitiesViewModelImpl(private val myCommunitiesRepo: MyCommunitiesRepo, private val logger: Logger,
                                 private val isFromHome: Boolean, private val dateManager: DateManager) : MyCommunitiesViewModel, BaseViewModel() {

    /**
     * Property initializers and init blocks run in declaration order, so this runs before
     * myCommunitiesUi is built, and Loading stays the state until the first repository emission.
     */
    init {
        _layoutState.value = LayoutState.Loading
    }

    override val myCommunitiesUi = MediatorLiveData<List<MyCommunitiesUi>>().apply {
        addSource(myCommunitiesRepo.getMyCommunities()) { data ->
            value = aggregateUiData(data)
            _layoutState.value = LayoutState.Success
        }
        // A failure changes only the layout state, so rows from an earlier emission stay in
        // myCommunitiesUi.
        addSource(myCommunitiesRepo.getMyCommunitiesError()) { error ->
            if (error is NoConnectivityError){
                handleError(ErrorType.THROWABLE())
            }else {
                handleError(ErrorType.DATA())
            }
        }
    }

    override val localNavigation = SingleLiveEvent<MyCommunitiesViewModel.NavigationTarget?>()

    private val logTag = "MyCommunitiesViewModel"
    private fun aggregateUiData(communitiesData: List<Pair<Community, ParticipationInfo>>): List<MyCommunitiesUi> {
        // Sorting a copy leaves the repository's list untouched. Entries with no last message are
        // placed after those with one, and entries that both have one are ordered by
        // dateManager.compare on their creation times.
        val sortedList = communitiesData.toMutableList().apply {
            this.sortWith { communitiesSource1, communitiesSource2 ->
                if (communitiesSource1.second.lastMessage == null || communitiesSource2.second.lastMessage == null) return@sortWith (communitiesSource1.second.lastMessage == null).compareTo(communitiesSource2.second.lastMessage == null)
                dateManager.compare(communitiesSource1.second.lastMessage!!.createdAt,communitiesSource2.second.lastMessage!!.createdAt)
            }
        }
       val result =  sortedList.map { communitiesSource ->
            MyCommunitiesUiItem(id = communitiesSource.first.id,
                    title = communitiesSource.first.title,
                    summary = communitiesSource.first.description,
                    image = communitiesSource.first.image,
                    lastMessageFrom = communitiesSource.second.lastMessage?.user?.getDisplayName()?:"",
                    lastMessageContent = communitiesSource.second.lastMessage?.message,
                    lastMessageLinkData = communitiesSource.second.lastMessage?.linkData,
                    unreadCount = communitiesSource.second.unreadCount
            )
        }.toMutableList<MyCommunitiesUi>()

        val finalResult:MutableList<MyCommunitiesUi> = mutableListOf()
        // From home, only the first three sorted rows are kept. For example, five communities give
        // three rows plus the header, and seeAllBtnVisibility shows the button because five
        // exceeds three.
        if (isFromHome) {
            finalResult.addAll(result.take(3))
        } else {
            finalResult.addAll(result)
        }
        // The header is added after the items in both branches, so the list always holds at least
        // one element, even when the repository emits an empty list.
        finalResult.add(MyCommunitiesHeader)
        return finalResult
    }

    private fun handleError(data: ErrorType) {
        _layoutState.value = LayoutState.Error(data)
    }

    override fun refreshData(forceRefresh: Boolean) {
        myCommunitiesRepo.updateMyCommunitiesAsync(forceRefresh)
    }

    /**
     * The community is marked read in the repository before the navigation event is posted.
     */
    override fun onCommunityClick(communityId: String) {
        myCommunitiesRepo.markCommunityRead(communityId)
        localNavigation.value = MyCommunitiesViewModel.NavigationTarget.ChatScreen(communityId)
    }

    override fun onSeeAllClick() {
        localNavigation.value = MyCommunitiesViewModel.NavigationTarget.AllMyCommunityScreen
    }

    /**
     * This counts the repository's full list rather than the trimmed rows, and its threshold of
     * three matches the take(3) used when isFromHome is set.
     */
    override val seeAllBtnVisibility: LiveData<Int> = myCommunitiesRepo.getMyCommunities().map {
        if (it.size > 3) View.VISIBLE else View.GONE
    }
}
