/*
 * Defines the view model contract for an ice-breaker screen. The view observes the LiveData
 * getters for texts, ice breakers, layout type, navigation and image URL, and reports clicks and
 * back presses through the action methods; several text getters may return null.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker

interface IceBreakersFragmentViewModel {
    fun getListTitleText(): LiveData<String>?

    fun getTitleTextData(): LiveData<String>?

    fun getSubTitleTextData(): LiveData<List<String>>?

    fun getIceBreakers(): LiveData<List<IceBreaker>>

    fun getNavigation(): LiveData<IceBreakersFragmentViewModelImpl.NavigationTarget>

    fun getMainLayoutType(): LiveData<IceBreakersFragmentViewModelImpl.MainLayoutType>

    fun getOtherUserImageUrl(): LiveData<String>?

    fun fetchData(silently: Boolean = false)

    fun onIceBreakerClick(iceBreaker: IceBreaker, index: Int)

    fun onGoToChatClick()

    fun onBackPressed()
}
