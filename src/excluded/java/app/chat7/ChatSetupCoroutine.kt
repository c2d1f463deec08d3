/*
 * Sets up a direct chat screen by filling in fields on DirectChatViewModel. setupChat reloads the
 * other user from the watchlist only when their connection is not APPROVED, then reports them as
 * connected. setupChatRoom loads the room and the user and starts the initial data load in the
 * background. It then tracks an analytics event and runs the participant, message and
 * connection-status loads one after another. Finally it wires the message and user-status streams
 * into chatItems and clears the loading flag.
 */
package app.chat7

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.managers.server.users.models.ConnectionState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.events.DirectChatOpened
import app.chat6.MessagesRepositoryImpl
import app.chat6.UsersRepositoryImpl

suspend fun setupChat(viewModel: DirectChatViewModel) {
    // An already approved user causes no reload, no event and no status update.
    if (viewModel.otherUser.getConnectionStatusEnum() == ConnectionState.APPROVED) {
        return
    }

    // This requires usersRepository to be a UsersRepositoryImpl, otherwise the cast throws.
    val repository = viewModel.usersRepository as UsersRepositoryImpl
    val userId = viewModel.otherUser.id
    val response = withContext(Dispatchers.IO) { repository.loadWatchlistUser(userId) }
    
    // The user is replaced before UserConnected is posted, so observers and updateChatStatus see
    // the reloaded user.
    viewModel.otherUser = response.user
    viewModel.chatEvents.setValue(UserConnected)
    
    viewModel.updateChatStatus(false, viewModel.otherUser)
}

suspend fun setupChatRoom(viewModel: DirectChatViewModel) {
    viewModel.chatRoom = coroutineScope { viewModel.userRepositoryRoomLoader() }
    viewModel.otherUser = withContext(Dispatchers.IO) { viewModel.userRepositoryUserLoader() }
    
    viewModel.otherUserId = viewModel.otherUser.id
    viewModel.otherUserImageUrl = viewModel.otherUser.imageThumbnailUrl
    
    // The ids are captured now, so the launched load uses these values even if the fields change
    // later.
    val initialUserId = viewModel.otherUserId
    val initialRoomId = viewModel.roomId
    // This runs alongside the rest of setup without being awaited. Its failures go to handleError
    // instead of stopping setup.
    viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> viewModel.handleError(throwable) }) {
        viewModel.loadInitialData(initialUserId, initialRoomId)
    }
    
    val analyticsEvent = DirectChatOpened(viewModel.otherUserId, viewModel.otherUserImageUrl)
    viewModel.analytics.track(analyticsEvent)
    
    DirectChatViewModel.bindOtherUser(viewModel, viewModel.otherUser)

    // Each coroutineScope waits for its block and children, so these three loads finish strictly
    // in this order.
    coroutineScope { viewModel.loadParticipants() }
    coroutineScope { viewModel.loadMessages() }
    coroutineScope { viewModel.loadConnectionStatus() }

    val roomId = viewModel.roomId
    val repository = viewModel.messagesRepository as MessagesRepositoryImpl
    val textMessages = repository.textMessagesDao.getTextMessages(roomId)
    val headerMessages = repository.headerMessagesDao.getHeaderMessages(roomId)

    // Emits the latest text and header messages together whenever either source changes
    val messages = MediatorLiveData<Any?>()
    // Each source stores its latest value and re-emits the pair. Before the other source has
    // emitted, its side stays null; if headers arrive first, the pair is (null, headers).
    var latestText: Any? = null
    var latestHeaders: Any? = null
    messages.addSource(textMessages) { text ->
        latestText = text
        messages.value = latestText to latestHeaders
    }
    messages.addSource(headerMessages) { headers ->
        latestHeaders = headers
        messages.value = latestText to latestHeaders
    }
    viewModel.messagesLiveData = messages
    // chatItems is recomputed whenever either message source changes.
    viewModel.chatItems.addSource(messages) { viewModel.updateChatItems() }

    val userId = viewModel.otherUser.id
    // The lambdas pick the user whose id is userId from repository.users and read that user's
    // connection status. A missing user yields null.
    val userStatus = androidx.lifecycle.p1_2.n(
        com.bumptech.glide.e_2.J(repository.users) { users -> users.firstOrNull { user -> user.id == userId } }
    ) { user -> user?.getConnectionStatusEnum() }
    viewModel.userStatusLiveData = userStatus
    viewModel.chatItems.addSource(userStatus) { viewModel.updateConnectionStatus() }

    // This is reached only after every awaited step above has finished.
    viewModel.isLoading.value = false
}
