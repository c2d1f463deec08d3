/*
 * Defines the contract for a community picker: a list of communities to show, a nullable
 * navigation event, and callbacks for closing or choosing a community by its id.
 */
package com.bralador.bralador.ui.communities.select

import androidx.lifecycle.LiveData

interface SelectCommunityViewModel {

    val communitiesLiveData: LiveData<List<SelectCommunityAdapter.SelectCommunityItem>>

    val navigation: LiveData<NavigationAction?>

    fun onCloseClick()

    fun onCommunitySelected(communityId: String)

    sealed class NavigationAction {
        object Exit : NavigationAction()

        data class CommunitySelected(val selectCommunityItem: SelectCommunityAdapter.SelectCommunityItem) : NavigationAction()
    }
}
