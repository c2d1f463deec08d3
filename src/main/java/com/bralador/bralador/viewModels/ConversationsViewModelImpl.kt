/*
 * Builds a paged conversation list and its loading state from the repository and a boundary
 * callback, and stores them together as one listing in repoResult. The conversations and
 * loadingState properties follow whichever listing is current through switchMap, so observers move
 * to the new data when the listing is replaced. Adapter callbacks mark a chat as read, post
 * navigation and send analytics. Hiding a chat runs in viewModelScope. Changing the unread filter
 * rebuilds the listing, and refresh goes to the boundary callback of the current listing.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.fragments.chat.conversations.ConversationsAdapter
import com.bralador.bralador.fragments.chat.conversations.ConversationsUiDataBoundaryCallback
import com.bralador.bralador.fragments.chat.conversations.ConversationsUiListing
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.ConversationTabScreen
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.utils.SingleLiveEvent

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ConversationsViewModelImpl(
    private val conversationsRepo: ConversationsRepo,
    private val analyticsManager: AnalyticsManager,
    private val logger: Logger,
    private val preOnBoardingRepo: PreOnBoardingRepo
) : BaseViewModel(), ConversationsViewModel, KoinComponent {

    /**
     * Reassigned on each conversationsListing call, so refresh always reaches the callback of the
     * newest listing; it is first set in init.
     */
    private lateinit var boundaryCallback: ConversationsUiDataBoundaryCallback

    internal val logTag = javaClass.simpleName

    override val navigation: SingleLiveEvent<NavigationTarget> =
        SingleLiveEvent()

    sealed class NavigationTarget {
        data class ChatRoom(val chatRoomId: String) : NavigationTarget()
    }

    /**
     * Each new value swaps the source of both conversations and loadingState at once.
     */
    private val repoResult = MutableLiveData<ConversationsUiListing>()

    /**
     * Runs before the property initializers declared below it, so it depends only on constructor
     * parameters and viewModelScope.
     */
    init {
        repoResult.value = conversationsListing()
        analyticsManager.sendAnalyticsEvent(ConversationTabScreen.ConversationTabScreenShown)
    }

    override val interactionInterface = object : ConversationsAdapter.InteractionInterface {
        override fun onConversationClick(chatRoomId: String) {
            conversationsRepo.markRead(chatRoomId)
            navigation.postValue(NavigationTarget.ChatRoom(chatRoomId))
            analyticsManager.sendAnalyticsEvent(ConversationTabScreen.ClickConversationFromTab)
        }

        override fun onHideConversationClick(chatRoomId: String) {
            // Failures from hideConversation are logged here instead of propagating out of the
            // coroutine.
            viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
                logger.e(logTag, "Failed to hide conversation ", exception)
            }) {
                conversationsRepo.hideConversation(chatRoomId)
            }
        }
    }

    /**
     * Observers stay attached to this LiveData while the underlying paged list changes with each
     * new listing.
     */
    override val conversations: LiveData<PagedList<ConversationUIData>> = repoResult.switchMap { listing ->
        listing.conversations
    }

    override val loadingState: LiveData<ConversationsUiDataBoundaryCallback.LoadingState> = repoResult.switchMap { listing ->
        listing.networkState
    }

    @OptIn(KoinInternalApi::class)
    private fun conversationsListing(unreadOnly: Boolean = false): ConversationsUiListing {
        val conversationsDataSourceFactory = conversationsRepo.getConversationsDataSourceFactory(unreadOnly)

        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope: Scope = if (this is KoinScopeComponent) {
            this.scope
        } else {
            getKoin().scopeRegistry.rootScope
        }

        // The callback is handed viewModelScope as its construction parameter.
        boundaryCallback = scope.get(ConversationsUiDataBoundaryCallback::class, null) { parametersOf(viewModelScope) }
        // Pages load 20 items at a time, and the boundary callback is told when the loaded data
        // reaches its ends.
        val data = LivePagedListBuilder(conversationsDataSourceFactory, 20)
            .setBoundaryCallback(boundaryCallback).build()

        return ConversationsUiListing(
            conversations = data,
            networkState = boundaryCallback.networkState
        )
    }

    override fun onRefreshConversationsCalled() {
        boundaryCallback.onRefresh()
    }

    override fun onUnreadFilterChanged(unreadOnly: Boolean) {
        // Only a real change rebuilds the list; for example, passing true while unreadOnly is
        // already true does nothing.
        if (unreadOnly != this.unreadOnly) {
            this.unreadOnly = unreadOnly
            repoResult.value = conversationsListing(unreadOnly)
        }
    }

    /**
     * Starts false, matching the default filter of the listing created in init.
     */
    private var unreadOnly = false

    /**
     * This getter queries the repository again on every access.
     */
    override val perCollaborator get() = preOnBoardingRepo.getPerCollaboratorIfExist()

}
