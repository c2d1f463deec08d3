/*
 * Defines the contract between an instant-chat screen and its view model. The view observes
 * LiveData streams for screen state, navigation, a lock flag, error text, a helper chats count and
 * header text, and reports user actions through the on… callbacks. How each callback changes those
 * streams is left to the implementation.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData

interface MainInstantChatViewModel {
    var isPromotedBuddy: Boolean
    var originalViewState: ViewState

    val viewState: LiveData<ViewState>
    val navigationTarget: LiveData<NavigationTarget>
    val lockState: LiveData<Boolean>
    fun errors(): LiveData<String>
    val helperChatsCount: LiveData<Int>
    /** The header text that replaces the searching title once a search has run for a while. */
    val observeSearchDelay: LiveData<String>

    fun onFirstTimeHelperClick()
    fun onSearchButtonClick()
    fun onSwapMenuClick()
    fun onCancelButtonClick()
    fun onHeaderClicked()
    fun onHelpSomeoneClick()
    fun onSwapMenuActionButtonClick()
    fun setIsInstantChatFragmentVisibility(isVisible: Boolean)
    fun onErrorShown()

    /**
     * Three states are singleton objects; HelperState and DefaultState are data classes carrying
     * isPromotedBuddy, so two such states compare equal only when both their type and that flag
     * match.
     */
    sealed class ViewState {
        object OffState : ViewState()
        object SearchingState : ViewState()
        object FirstTimeHelper : ViewState()
        data class HelperState(val isPromotedBuddy: Boolean) : ViewState()
        data class DefaultState(val isPromotedBuddy: Boolean) : ViewState()
    }

    sealed class NavigationTarget {
        /**
         * ChatRoom is the only navigation target that carries data: the room to open and the
         * accepting user's name.
         */
        data class ChatRoom(val chatRoomId: String, val acceptingUserName: String) : NavigationTarget()
        object ShowPayWall : NavigationTarget()
        object ShowHelper : NavigationTarget()
        object ShowBuddy : NavigationTarget()
        object ShowSwapToHelper : NavigationTarget()
        object ShowSwapToBuddy : NavigationTarget()
        object OpenHelperScreen : NavigationTarget()
    }
}
