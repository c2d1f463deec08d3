package ui.community

import analytics.EventSink
import android.content.ClipboardManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import chat.ChatMessageSender
import chat5.ChatRepository
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.network.response.Community
import com.bralador.bralador.network.response.SessionGroup
import app.communityfeed.CommunityFeedTutorialStep
import app.communityfeed.CommunityFeedUIModel
import app.communityfeed.JaldaZaExtras
import app.dispatch4.DatabaseHolder
import app.deeplink.Marker
import app.analytics.events.CommunityFeedScreenEvent
import extensions.toCommunityFeedUIModel
import app.state2.IntroStateHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.livesession.LiveSessionRepo
import logging.LogFacade
import app.chat5.ChatMessageMediator
import user.access.UserPermissions
import preferences.GeneralPreferences
import app.chat6.ChatDependency
import app.chat6.Executor2
import app.chat6.GoalsRepository
import app.chat6.JourneyStepsCache
import app.chat6.MessageStore
import app.chat6.RegistrationRepository
import app.chat6.UserRepository
import app.chat.tasks.ScreenRepository
import app.upload.state.UploadStatus

/**
 * Feed screen state for one group. groupId may be null and is passed as is to every repository
 * call and to the SessionGroup id match.
 */
class CommunityFeedViewModel(
    private val groupId: String?,
    private val inviteCode: String?,
    private val userId: String?,
    private val repository: UserRepository,
    private val sessionManager: MessageStore,
    private val preferencesStore: ChatDependency,
    private val communityApi: LiveSessionRepo,
    private val groupApi: ScreenRepository,
    private val chatApi: ChatMessageMediator?,
    private val contactsRepository: ChatMessageSender,
    private val membersApi: IntroStateHolder,
    private val notificationsRepository: GoalsRepository,
    private val communityRepository: JourneyStepsCache,
    private val joinStateStore: RegistrationRepository,
    private val analyticsTracker: ChatRepository,
    private val registrationStore: Executor2,
    private val eventsTracker: UserPermissions,
    private val loggerRepository: DatabaseHolder,
    private val clipboardManager: ClipboardManager,
    private val stringsProvider: GeneralPreferences,
    private val dispatcherProvider: Marker,
    private val sessionCache: EventSink,
    private val errorReporter: LogFacade
) : ViewModel(), CommunityFeedActions {
    private val tag = CommunityFeedViewModel::class.java.simpleName
    // Community data states
    private val communityState = MutableStateFlow<CommunityFeedUIModel?>(null)
    private val pendingState = MutableStateFlow<Community?>(null)
    private val joinedState = MutableStateFlow<Boolean?>(null)
    private val tutorialVisibleState = MutableStateFlow(false)
    private val messageState = MutableStateFlow<Community?>(null)
    private val errorState = MutableStateFlow<Community?>(null)
    private val tutorialStep = MutableStateFlow(CommunityFeedTutorialStep.NONE)
    // Whether the community screen tutorial was already shown
    private val tutorialState = MutableStateFlow(
        stringsProvider.getPreferences("preferences_general_data")
            .getBoolean("community_screen_tutorial", false),
    )
    private var currentFilter: String? = null

    // Public StateFlow to observe
    val uiState
        get() =
            repository.userLiveData.asFlow().stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null,
            )

    /**
     * The screen event is logged and groupId marked active before any loading starts. Each job
     * below runs in its own coroutine, so a slow or failing step does not hold back the others,
     * and failures are logged under tag.
     */
    init {
        val event = CommunityFeedScreenEvent
        sessionCache.logEventWithProperties(event = event)
        preferencesStore.setActiveGroup(groupId)

        // Monitor network connectivity
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Log.e(tag, throwable.message, throwable) }) {
            // Reloads on every true emission, so a reconnect refreshes the feed; an initial true
            // runs alongside the explicit load below.
            sessionManager.isConnected.collect { connected ->
                if (connected) loadCommunity()
            }
        }

        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Log.e(tag, throwable.message, throwable) }) {
            // joinedState mirrors whatever the store emits, including null.
            joinStateStore.observeJoined(groupId).collect { joined ->
                joinedState.value = joined
            }
        }

        // Load community data
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Log.e(tag, throwable.message, throwable) }) {
            loadCommunity()
        }

        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Log.e(tag, throwable.message, throwable) }) {
            updateJoinState()
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Log.e(tag, throwable.message, throwable) }) {
            contactsRepository.finishMessagesUpload(groupId)
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Log.e(tag, throwable.message, throwable) }) {
            repository.observeAuthState()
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
     * Loads the session group and, if there is none, falls back to the community.
     * Updates the UI with the result.
     */
    private suspend fun loadCommunity() {
        // Session group data takes priority; the stored community is used only when this returns
        // null.
        val cached = communityApi.sessionApiFetch(groupId = groupId)

        if (cached == null) {
            val community = preferencesStore.getCommunity(groupId)
            // With both sources null the model is cleared to null.
            communityState.value = if (community != null) toCommunityFeedUIModel(community, false) else null
            return
        }
        // Get joined status
        val allGroups = communityApi.refresh(force = false)
        // Joined means groupId appears among the refreshed session groups; a null groupId matches
        // only a group whose id is null.
        val matched = allGroups.firstOrNull { sessionGroup: SessionGroup ->
            sessionGroup.id == this@CommunityFeedViewModel.groupId
        }

        val isJoined = matched != null
        // Create UI model from cached data
        val cachedModel =
            CommunityFeedUIModel(
                id = cached.id,
                totalMembers = cached.totalMembers,
                name = cached.name,
                communityPicture = cached.picture,
                privacyTerms = cached.privacyTerms,
                totalMediaCount = cached.mediaCount,
                isJoined = isJoined,
                jaldaZa =
                    JaldaZaExtras(
                        jaldaZaId = cached.jaldaZaId,
                        joiningTokenId = cached.joiningTokenId,
                        joinToken = cached.joinToken,
                        userId = cached.userId,
                        chatGroupId = cached.chatGroupId,
                        channelId = cached.channelId,
                        communityName = cached.name,
                    ),
            )
        communityState.value = cachedModel
    }

    /**
     * Updates the tutorial visibility state
     */
    private fun setTutorialVisible(visible: Boolean) {
        tutorialVisibleState.value = visible
    }

    /**
     * Updates the join State of group
     */
    private suspend fun updateJoinState() {
        // The fetched flag overwrites isJoined on the current model; if no model is loaded yet,
        // the state stays null.
        val isEnabled = registrationStore.fetch(groupId = this@CommunityFeedViewModel.groupId)

        communityState.update { communityState.value?.copy(isJoined = isEnabled) }
        // Only a true flag has side effects; false leaves the stored join state untouched.
        if (isEnabled) {
            val community = communityState.value

            // A model with jaldaZa triggers sessionJoin; otherwise a refresh is flagged
            // instead.
            if (community?.jaldaZa != null) {
                communityApi.sessionJoin()
            } else {
                preferencesStore.setNeedsRefresh(true)
            }
            preferencesStore.setGroupJoined(groupId = this@CommunityFeedViewModel.groupId, isJoined = isEnabled)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Remove lifecycle observer
        CoroutineScope(Dispatchers.IO).launch {
            repository.removeLifecycleObserver()
        }
    }

    /**
     * Called when a new message is sent
     */
    fun onMessageSent(message: ChatMessageResponse) {
        // The error is cleared for every sent message, even one that is not tracked.
        errorState.value = null
        // Only messages with an id and SENT status are tracked; pending or failed uploads are
        // skipped.
        if (message.id != null && message.status == UploadStatus.SENT) {
            // Track the outgoing message
            viewModelScope.launch { contactsRepository.trackOutgoingMessage(this@CommunityFeedViewModel.groupId, message) }
        }
    }
}
