package ui.community

import analytics.EventSink
import android.content.ClipboardManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.analytics.events.CommunityFeedScreenEvent
import app.chat.storage.FeedDao
import app.chat5.ChatMessageMediator
import app.communityfeed.CommunityFeedPostMessageUI
import app.communityfeed.CommunityFeedTutorialStep
import app.communityfeed.CommunityFeedUIModel
import app.communityfeed.EntityType
import app.communityfeed.ParsedText
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.JoinCommunityRepo
import com.bralador.bralador.repositories.MyUserRepo
import feeddb.FeedMessagesPagingSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogFacade
import preferences.GeneralPreferences

/**
 * Feed screen state for one group. groupId may be null and is passed as is to every repository
 * call. The first commit's other version took 23 collaborators, ten of them waiting or in no file;
 * here they are the readable ones that run: the signed-in user (MyUserRepo), the room and its
 * membership (ChatRepo), the messages' reactions (ChatService), the feed table (FeedDao) and the
 * server's communities with their descriptions (JoinCommunityRepo).
 */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
class CommunityFeedViewModel(
    @JvmField val groupId: String?,
    private val inviteCode: String?,
    private val userId: String?,
    @JvmField val userRepository: MyUserRepo,
    @JvmField val chatRepo: ChatRepo,
    @JvmField val messageMediator: ChatMessageMediator?,
    @JvmField val chatService: ChatService,
    @JvmField val feedDao: FeedDao,
    private val clipboardManager: ClipboardManager,
    private val generalPreferences: GeneralPreferences,
    @JvmField val eventSink: EventSink,
    private val errorReporter: LogFacade,
    private val joinCommunityRepo: JoinCommunityRepo
) : ViewModel(), NavigationEvent {
    private val tag = CommunityFeedViewModel::class.java.simpleName
    // Community data states
    @JvmField val communityState = MutableStateFlow<CommunityFeedUIModel?>(null)
    @JvmField val tutorialVisibleState = MutableStateFlow(false)
    @JvmField val errorState = MutableStateFlow<String?>(null)
    // The tutorial's step; NONE while it does not show.
    @JvmField val feedState = MutableStateFlow(CommunityFeedTutorialStep.NONE)
    // The pinned post, and the room's context for this user: no built screen sets them.
    @JvmField val pinnedMessage = MutableStateFlow<CommunityFeedPostMessageUI?>(null)
    @JvmField val messageState = MutableStateFlow<RoomContextResponse?>(null)
    // What the fragment opens next: the community's info.
    @JvmField val communityInfoToOpen = MutableStateFlow<CommunityFeedUIModel?>(null)
    // Whether the community screen tutorial was already shown
    @JvmField val tutorialState = MutableStateFlow(
        generalPreferences.getPreferences("preferences_general_data")
            .getBoolean("community_screen_tutorial", false),
    )
    @JvmField val threadToOpen = MutableStateFlow<ChatMessage?>(null)
    @JvmField val profileToOpen = MutableStateFlow<String?>(null)

    // Public StateFlow to observe
    @JvmField val uiState: StateFlow<User?> =
        userRepository.myUser.asFlow().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null,
        )

    fun getUiState(): StateFlow<User?> = uiState

    /**
     * The room's posts, newest first: the mediator stores the server's pages in the feed table,
     * which the paging source reads. The flow is cached in the view model's scope, so collectors
     * share the loaded pages.
     */
    @JvmField val pagedMessages: Flow<PagingData<CommunityFeedPostMessageUI>> =
        Pager(PagingConfig(pageSize = 20, prefetchDistance = 8, enablePlaceholders = false, initialLoadSize = 20), null, messageMediator) {
            FeedMessagesPagingSource(groupId.orEmpty(), feedDao, feedDao.db, arrayOf("community_feed_messages_table"))
        }.flow.map { page ->
            page.map { e ->
                CommunityFeedPostMessageUI(e.id, e.chatRoomId, e.message, null, e.date,
                    e.parsedTexts.mapTo(ArrayList()) { ParsedText(it.text, EntityType.valueOf(it.type), it.start, it.end, it.url) }, e.isPinned)
            }
        }.cachedIn(viewModelScope)

    /**
     * The screen event is logged before any loading starts. Each job below runs in its own
     * coroutine, so a slow or failing step does not hold back the others, and failures are logged
     * under tag.
     */
    init {
        eventSink.logEventWithProperties(CommunityFeedScreenEvent.INSTANCE)

        // Load community data
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Log.e(tag, throwable.message, throwable) }) {
            loadCommunity()
        }
        // Check if tutorial should be shown
        viewModelScope.launch {
            // tutorialState is read once from preferences at construction. The tutorial is visible
            // while the flag is false, so a missing key shows it.
            tutorialState.collect { shown ->
                setTutorialVisible(!shown)
            }
        }
    }

    /**
     * Loads the community (its room) and whether the user takes part in it.
     */
    private suspend fun loadCommunity() {
        val roomId = groupId ?: return
        val room = chatRepo.getChatRoomById(roomId)
        if (room == null) {
            communityState.value = null
            return
        }
        val isJoined = chatRepo.getParticipationInfoAsync(roomId, true)?.isParticipant == true
        communityState.value = CommunityFeedUIModel(
            createdAt = null,
            roomId = roomId,
            title = room.title.orEmpty(),
            description = joinCommunityRepo.getFeedCategories()?.flatMap { it.items }?.firstOrNull { it.id == roomId }?.description,
            image = room.image,
            isPublic = room.isPublic,
            membersCount = room.membersCount,
            isParticipant = isJoined,
        )
    }

    /**
     * Updates the tutorial visibility state
     */
    private fun setTutorialVisible(visible: Boolean) {
        tutorialVisibleState.value = visible
    }

    /** Starts the tutorial at the step last reached, unless it was shown before. */
    fun launchTutorialIfNeeded() {
        if (!tutorialState.value && feedState.value == CommunityFeedTutorialStep.NONE) {
            val saved = generalPreferences.getPreferences("preferences_general_data").getInt("community_screen_tutorial_step", 0)
            feedState.value = CommunityFeedTutorialStep.entries[minOf(saved, CommunityFeedTutorialStep.entries.size - 1)]
        }
    }

    /** The next step, saved so that the tutorial goes on there; after the last one it ends. */
    fun onTutorialNextClicked() {
        val next = CommunityFeedTutorialStep.entries.getOrNull(feedState.value.ordinal + 1)
        if (next == null || next == CommunityFeedTutorialStep.NONE) onTutorialCloseClicked() else {
            feedState.value = next
            generalPreferences.getPreferences("preferences_general_data").edit().putInt("community_screen_tutorial_step", next.ordinal).apply()
        }
    }

    /** Ends the tutorial and keeps it from showing again. */
    fun onTutorialCloseClicked() {
        feedState.value = CommunityFeedTutorialStep.NONE
        generalPreferences.getPreferences("preferences_general_data").edit().putBoolean("community_screen_tutorial", true).apply()
        tutorialState.value = true
    }

    fun onTutorialDismissClicked() = onTutorialCloseClicked()

    /**
     * Adds the user's reaction to the post, or takes it back when it is already theirs; the post
     * is stored again with the server's counts, so the feed shows them.
     */
    fun onUserReaction(type: ReactionType, post: CommunityFeedPostMessageUI) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorReporter.error(tag, "Failed to react", throwable) }) {
            val body = ReactionBody(type)
            val updated = if (post.message.myReactions.contains(type.reactionName)) {
                chatService.removeReactionAsync(post.postId, body)
            } else {
                chatService.reactToMessageAsync(post.postId, body)
            }
            withContext(Dispatchers.IO) {
                val stored = feedDao.byId(post.postId) ?: return@withContext
                feedDao.insert(listOf(stored.copy(message = updated)))
            }
        }
    }

    /** Joins the community on the server; the feed then offers writing a post. */
    fun onJoinCommunityClicked() {
        val roomId = groupId ?: return
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorReporter.error(tag, "Failed to join", throwable) }) {
            chatRepo.markParticipationAsync(roomId)
            loadCommunity()
        }
    }

    fun onCommunityInfoClicked() {
        communityInfoToOpen.value = communityState.value
    }

    fun onCopyClicked(post: CommunityFeedPostMessageUI) {
        clipboardManager.setPrimaryClip(post.message.toClipData())
    }

    fun onUserSlugClicked(userId: String) {
        profileToOpen.value = userId
    }

    /** Marks the room read on the server when the feed stops showing. */
    fun markRead() {
        val roomId = groupId ?: return
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorReporter.error(tag, "Failed to mark read", throwable) }) {
            chatService.markReadAsync(roomId)
        }
    }

    /**
     * Called when a new message is sent
     */
    fun onMessageSent() = onMessageSent(null)

    fun onMessageSent(response: ChatMessageResponse?) {
        // The error is cleared for every sent message, even one that is not tracked.
        errorState.value = null
        // A post sent from the editor goes into the feed table, so the feed shows it at once.
        val roomId = groupId ?: return
        val message = response?.message ?: return
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorReporter.error(tag, "Failed to store the post", throwable) }) {
            withContext(Dispatchers.IO) { feedDao.insert(listOf(messageMediator!!.entity(roomId, message))) }
        }
    }

    /** What the feed opens next: the post editor (NewPostScreen). */
    @JvmField val joinedState = MutableStateFlow<FeedBase?>(null)
}
