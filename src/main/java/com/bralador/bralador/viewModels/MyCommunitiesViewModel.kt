/*
 * Defines the contract for a my-communities list. It exposes list rows, layout state, see-all
 * button visibility and an optional navigation target, and user clicks lead to chat or
 * all-communities targets.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData

import com.bralador.bralador.ui.adapters.MyCommunitiesAdapterImpl

interface MyCommunitiesViewModel {
    val myCommunitiesUi: LiveData<List<MyCommunitiesAdapterImpl.MyCommunitiesUi>>
    val layoutState: LiveData<BaseViewModel.LayoutState>
    val seeAllBtnVisibility: LiveData<Int>
    val localNavigation: LiveData<NavigationTarget?>

    fun onCommunityClick(communityId: String)
    fun refreshData(forceRefresh: Boolean)
    fun onSeeAllClick()

    sealed class NavigationTarget{
        // Carries the chat room id passed to onCommunityClick's destination.
        data class ChatScreen(val chatRoomId: String): NavigationTarget()
        object AllMyCommunityScreen: NavigationTarget()
    }
}
