package com.bralador.bralador.fragments.chat.conversations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.db.room.ConversationsUiDao
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A class that listens to paging requests for the [ConversationUIData] entities and handles the calls that should be made to the Chat API and to the Conversation DB.
 *
 * it's basically acting like an orchestrator, i.e.: requesting data from the API, storing/updating the received data and fetching more
 * data according to be able to correctly show the paged list.
 *
 */
class ConversationsUiDataBoundaryCallback(
    private val chatService: ChatService, private val dbConversations: ConversationsUiDao,
    private val usersRepo: UsersRepo,
    private val coroutineScope: CoroutineScope,
    private val chatRepo: ChatRepo,
    private val logger: Logger,
    private val dateManager: DateManager,
    private val conversationsRepo: ConversationsRepo
) : PagedList.BoundaryCallback<ConversationUIData>() {

    companion object {
        const private val NETWORK_PAGE_SIZE = 15
    }

    enum class LoadingState {
        INITIAL_LOADING,
        MORE_ITEMS_LOADING,
        LOAD_SUCCESS,
        LOAD_ERROR,
        NO_ITEMS
    }

    /**
     * Network state of the most recent request
     */
    private val _networkState = MutableLiveData<LoadingState>()
    val networkState: LiveData<LoadingState> get() = _networkState

    /**
     * Whether a request is currently in progress
     */
    private var isRequestInProgress = false


    /**
     * Log TAG
     */
    private val logTag = ConversationsUiDataBoundaryCallback::class.java.simpleName

    /**
     * Coroutine job in which the request is made
     */
    private var loadingJob: Job? = null


    /**
     * Executed when the list is empty.
     */
    override fun onZeroItemsLoaded() {
        requestAndSaveData(true)
    }

    /**
     * Executed when at the end of the already loaded list.
     */
    override fun onItemAtEndLoaded(itemAtEnd: ConversationUIData) {
        requestAndSaveData(false)
    }

    /**
     * Called when a refresh of the data set is requested.
     */
    fun onRefresh() {
        // A refresh supersedes any running load, so that load cannot write an older page after the
        // first page is reloaded.
        if (loadingJob?.isActive == true) {
            loadingJob?.cancel()
        }
        // Set before launching so boundary callbacks are ignored until the refresh completes.
        isRequestInProgress = true
        loadingJob = coroutineScope.launch {
            try {
                setState(LoadingState.INITIAL_LOADING)
                // Refresh always reloads from offset 0, one page only.
                val roomList = chatService.getMyPersonalChatRoomsAsync(0, NETWORK_PAGE_SIZE).rooms

                if (roomList.isNullOrEmpty()) {
                    setState(LoadingState.NO_ITEMS)

                    // An empty first page means the user has no rooms, so stored conversations are
                    // cleared rather than left stale.
                    conversationsRepo.deleteAllConversations()
                } else {
                    conversationsRepo.insertConversations(roomList)
                    setState(LoadingState.LOAD_SUCCESS)
                }
                isRequestInProgress = false
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                logger.e(logTag, "Failed to retrieve participation infos for rooms", e)
                isRequestInProgress = false
                setState(LoadingState.LOAD_ERROR)
            }
        }
    }

    /**
     * Requests data from the service and stores it into the conversation DB.
     *
     * @param isInitialRequest Used whether the request is the very first one. It will be true only if the list was completely emptied previously by the data source
     */
    private fun requestAndSaveData(isInitialRequest: Boolean) {

        // Paging can call the boundary callbacks repeatedly while a page is still loading; this
        // guard drops those calls so the same offset is not requested twice.
        if (isRequestInProgress) return

        isRequestInProgress = true
        loadingJob = coroutineScope.launch(Dispatchers.IO) {
            setState(if(isInitialRequest) LoadingState.INITIAL_LOADING else LoadingState.MORE_ITEMS_LOADING)
            // Offset is the number of rows already stored, so each page continues after the local
            // data; with 30 stored conversations the request asks for offset 30, 15 rooms.
            val conversationsCount = dbConversations.conversationsCount()
            try {
                val rooms = chatService.getMyPersonalChatRoomsAsync(
                    conversationsCount, NETWORK_PAGE_SIZE
                ).rooms



                if (rooms.isEmpty()) {
                    // An empty later page means the end was reached; that is reported as success,
                    // not an error.
                    setState(if(isInitialRequest) LoadingState.NO_ITEMS else LoadingState.LOAD_SUCCESS)

                } else {

                    conversationsRepo.insertConversations(rooms)

                    setState(LoadingState.LOAD_SUCCESS)
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                logger.e(logTag, "Failed to retrieve participation infos for rooms", e)
                setState(LoadingState.LOAD_ERROR)
            } finally {
                if (isActive) isRequestInProgress = false
            }
        }

    }

    private fun setState(state: LoadingState) {
        // postValue is used because this runs inside coroutines, including on the IO dispatcher,
        // not only on the main thread.
        _networkState.postValue(state)
    }
}
