/*
 * Shows a paged list of conversations read from the local DAO, either all of them or unread only.
 * Each listing pairs a paged list with its boundary callback's load state. filterState holds the
 * current listing, and both exposed streams are derived from it. Creating the view model publishes
 * the all-conversations listing, tracks the opening event and starts a sync.
 */
package app.chat7

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import logging.AnalyticsService
import conversations.ConversationsBoundaryCallback
import conversations.ConversationsListing
import app.feature.SingleLiveEvent
import kotlinx.coroutines.launch
import analytics.EventTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import app.analytics.events.ConversationsOpenedEvent
import app.chat6.ThreadActionsRepository
import chat5.ChatLocalDataSource
import chat5.ChatLocalDataSourceImpl

class ConversationsViewModel(
    val localDataSource: ChatLocalDataSource,
    val eventBus: EventTracker,
    val analyticsTracker: AnalyticsService,
    val sessionStore: ThreadActionsRepository
) : BaseViewModel(), KoinComponent {

    /**
     * This is reassigned on every createConversationListing call, so it always holds the latest
     * listing's callback.
     */
    lateinit var boundaryCallback: ConversationsBoundaryCallback

    val tag: String = ConversationsViewModel::class.java.simpleName
    
    val refreshEvents = SingleLiveEvent<Any>()
    val filterState = MutableLiveData<ConversationsListing>()

    init {
        // Init blocks and property initializers run in declaration order, so filterState already
        // has a value before the derived streams below are created.
        filterState.value = createConversationListing(false)
        eventBus.track(ConversationsOpenedEvent)
        viewModelScope.launch { sessionStore.syncConversations() }
    }

    val sourceListener = ConversationsSourceListener(this)
    
    val conversations = androidx.lifecycle.p1_2.q(filterState) { listing -> listing.pagedList }
    
    val unreadConversations = androidx.lifecycle.p1_2.q(filterState) { listing -> listing.loadState }
    
    /**
     * true picks the unread-only DAO source; false picks all conversations.
     */
    fun createConversationListing(isUnreadOnly: Boolean): ConversationsListing {
        val factory = if (isUnreadOnly) {
            (localDataSource as ChatLocalDataSourceImpl).conversationsDao.getUnreadConversations()
        } else {
            (localDataSource as ChatLocalDataSourceImpl).conversationsDao.getConversations()
        }

        // Koin supplies a fresh callback for each listing, with viewModelScope passed in as its
        // parameter.
        boundaryCallback = get<ConversationsBoundaryCallback> { parametersOf(viewModelScope) }

        // The paged list loads 60 items per page.
        val pagedList = LivePagedListBuilder(factory, 60)
            .setBoundaryCallback(boundaryCallback)
            .build()
        
        return ConversationsListing(pagedList, boundaryCallback.loadState)
    }
}
