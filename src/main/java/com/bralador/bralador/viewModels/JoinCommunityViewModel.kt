/*
 * Defines the contract for a join-community screen: category and community clicks come in, and a
 * category list and navigation targets are observed.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.ui.adapters.joincommunity.JoinCommunitiesAdapterImpl

interface JoinCommunityViewModel {
    fun onCategoryClick(position: Int, analyticsContext: String)

    fun onCommunityClick(communityId: String, communityName: String, analyticsContext: String)

    val categoriesUiList: LiveData<List<JoinCommunitiesAdapterImpl.JoinCommunityUi>>

    val navigation: LiveData<JoinCommunityViewModelImpl.JoiCommunityNavigationTarget>
}
