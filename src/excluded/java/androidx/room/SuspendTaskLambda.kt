/*
 * Holds suspend helpers for splash start-up routing, chat reactions and page loading, goal and
 * user caching, room and session refreshes, and life-challenge loading. Each helper takes its view
 * model or repository and reads fields off it directly. It casts interfaces to concrete classes
 * such as RealtimeManagerImpl, MixPanelRepositoryImpl and ChatRoomRepository, so any other
 * implementation fails with ClassCastException. Network work moves to Dispatchers.IO through
 * withContext, and trackReaction calls sendReaction after tracking analytics. Realtime
 * subscriptions are updated only after the server calls before them return, so an exception leaves
 * the subscription as it was.
 */
package androidx.room

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.community.ui.SuspendBlock
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.managers.server.user_journey.models.UserSelectedGoalsResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ChannelBasicInfo
import com.bralador.bralador.network.response.OnBoardingDataResponse
import pusher.RealtimeEventListener
import pusher.RealtimeManagerImpl
import gg.EventType
import app.dispatch2.FetchMessageBlock
import hg.DispatchTask
import app.continuations.JourneyStepsBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deeplink.DeepLinkResolverImpl
import app.chat2.AppSessionStore
import analytics.MixPanelRepositoryImpl
import parcel2.TypeformScreenType
import splash.NavigateToLogin
import splash.NavigateToPreTimeline
import splash.NavigateToTimeline
import splash.NavigateToTypeform
import splash.SplashBlock
import splash.SplashViewModel
import org.koin.core.component.get
import app.chat.query.PageDirection
import app.chat.query.PageRequest
import app.analytics.events.AddReactionEvent
import app.analytics.events.RemoveReactionEvent
import app.chat6.ChatRoomRepository
import app.chat6.GoalsRepository
import app.chat6.RoomExistsBlock
import app.chat6.RoomMembershipRepository
import app.chat6.UserWatchlistRepository
import app.chat7.ChatRoomViewModel
import util.date.DateUtils
import app.chat.tasks.GoalsBlock
import chat5.ChannelsBlock
import chat5.ChannelsRepositoryImpl
import ui.community.LifeChallengeLoaded
import ui.community.LifeChallengeViewModel
import app.livesession.SessionsManager
import app.communityfeed.GoalOption
import applink.model.LandingScreen

/**
 * Suspends on a single connection-manager call with a block built from all three arguments;
 * nothing else happens here.
 */
suspend fun runConnectionTask(database: n0_2, flag: Boolean, tableNames: Array<String>) {
    database.connectionManager.f.g0(false, l0_2(database, flag, tableNames, null, 0))
}

/**
 * Routes the splash screen at the first check that decides: an update prompt, a login redirect, or
 * a fast path when appState is already initialized. Otherwise it loads the user, wires realtime
 * and onboarding, and navigates. appState.initialized is set only on the path without onboarding,
 * so onboarding users repeat the full setup on later calls.
 */
suspend fun CoroutineScope.runRefreshFlow(viewModel: SplashViewModel, skipUpdateCheck: Boolean) {
    val realtimeManager = viewModel.realtimeManager
    val mixPanelRepository = viewModel.mixPanelRepository
    val navigationTarget = viewModel.navigationTarget
    val pushNotificationPayload = viewModel.pushNotificationPayload
    val navigationEvents = viewModel.navigationEvents
    val appState = viewModel.appState
    val sessionManager = viewModel.sessionManager
    // The session restarts before any early return, so an update prompt or login redirect still
    // counts as a new session.
    sessionManager.logger.log("SessionManager", "sessionStart")
    sessionManager.startTime = 0L
    sessionManager.reset()
    // Only a force or soft update stops the flow. A null version, or one with neither flag,
    // continues to the token check, and the version object itself is what gets posted to
    // liveEvents.
    if (!skipUpdateCheck) {
        val version = viewModel.fetchUpdateVersion()
        if (version != null && (version.isForceUpdate || version.isSoftUpdate)) {
            viewModel.liveEvents.postValue(version)
            return
        }
    }
    val token = (viewModel.featureFlags as AppSessionStore).jwtTokenPref.get()
    // Null and empty tokens both lead to login; featureFlags must be an AppSessionStore or the
    // cast throws.
    if (token.isNullOrEmpty()) {
        navigationEvents.postValue(NavigateToLogin)
        return
    }
    // When setup already ran, only the SuspendBlock runs before navigation, skipping user loading,
    // listener registration and channel subscription.
    if (appState.initialized) {
        coroutineScope(SuspendBlock(viewModel, null, 19) as suspend CoroutineScope.() -> Any?)
        viewModel.navigateNext(pushNotificationPayload, navigationTarget)
        return
    }
    // coroutineScope waits for the block and any children it starts, so the user is fully loaded
    // before the lines below use it.
    val user = coroutineScope(SplashBlock(viewModel, null, 1) as suspend CoroutineScope.() -> User)
    val mixPanel = mixPanelRepository as MixPanelRepositoryImpl
    val currentUser = mixPanel.userProvider.value.getCurrentUser()
    // Identification uses the user provider's current user, not the user just loaded, and is
    // skipped when its id is null or empty.
    if (currentUser != null && !TextUtils.isEmpty(currentUser.id)) {
        mixPanel.identify(currentUser)
    }
    // The onboarding request starts now and is awaited only after realtime setup, so the two
    // overlap; the IO launch is a child of the receiver scope and is never awaited here.
    val onBoardingData = async(block = SplashBlock(viewModel, null, 3) as suspend CoroutineScope.() -> OnBoardingDataResponse)
    launch(Dispatchers.IO, block = SplashBlock(viewModel, null, 2) as suspend CoroutineScope.() -> Unit)
    val userId = user.id
    val realtime = realtimeManager as RealtimeManagerImpl
    // userId is set before the listener is built from the manager.
    realtime.userId = userId
    val eventClient = realtime.eventClient
    val listener = RealtimeEventListener(realtime, realtime.connectionConfig, realtime.clientId)
    // Registers the listener for all event types
    val eventTypes = arrayOf(EventType.ALL)
    val dispatcher = eventClient.dispatcher
    (dispatcher.listenersByType[eventTypes[0]] as MutableSet<Any>).add(listener)
    // After the listener is added, a DispatchTask is posted to the dispatcher's handler, so it
    // runs later on that handler rather than inline.
    dispatcher.handler.post(DispatchTask(dispatcher, 0))
    val memoryCache = viewModel.memoryCache
    // The flag makes startListenersTask run at most once per memoryCache, even if this flow is
    // entered again.
    if (!memoryCache.listenersStarted) {
        memoryCache.listenersStarted = true
        memoryCache.startListenersTask.run()
    }
    // If the onboarding request threw, the exception surfaces at this await.
    val response = onBoardingData.await()
    if (response.showOnBoarding) {
        // The landing screen is recorded only when the stored community id resolves to a non-empty
        // link, and a screen that LandingScreen.from cannot match is stored as the string "null".
        val communityId = viewModel.preferencesProvider.getPreferences("preferences_general_data")
            .getString("user_on_boarding_community_id", null)
        val link = (viewModel.deepLinkResolver as DeepLinkResolverImpl).resolve(communityId)
        val mixPanelImpl = mixPanelRepository as MixPanelRepositoryImpl
        if (!TextUtils.isEmpty(link)) {
            val superProperties = mixPanelImpl.superProperties
            val landingScreen = LandingScreen.from(com.bumptech.glide.c_2.u(Uri.parse(link)))
            superProperties["landing_screen"] = landingScreen?.name ?: "null"
        }
        val screen = response.preTimelineSelectionScreen
        val data = response.typeformScreenData
        // PRE_INTRO typeform data takes priority. Otherwise a non-null screen goes to pre-timeline
        // and a null one to the timeline, and both paths return before appState is marked
        // initialized.
        if (data?.type == TypeformScreenType.PRE_INTRO) {
            navigationEvents.postValue(NavigateToTypeform(screen, response.typeformScreenData))
            return
        }
        navigationEvents.postValue(if (screen != null) NavigateToPreTimeline(screen) else NavigateToTimeline)
        return
    }
    // Without onboarding, sessions refresh, then the channel ids from the IO block are subscribed;
    // for example, channels with ids a and b become subscribeToChannels(listOf("a", "b")).
    viewModel.get<SessionsManager>().refresh()
    val channelsRepository = viewModel.channelsRepository as ChannelsRepositoryImpl
    val channels = withContext(
        Dispatchers.IO,
        ChannelsBlock(channelsRepository, null, 2) as suspend CoroutineScope.() -> List<ChannelBasicInfo>
    )
    (realtimeManager as RealtimeManagerImpl).subscribeToChannels(channels.map { it.id })
    appState.initialized = true
    viewModel.navigateNext(pushNotificationPayload, navigationTarget)
}

/**
 * Toggles the heart reaction: true removes it, false adds it. The message the API returns is
 * converted with the user session and added to messageStore, so the local copy matches the
 * server's response.
 */
suspend fun sendReaction(chatRoomRepository: ChatRoomRepository, messageId: String, alreadyReacted: Boolean) {
    val body = ReactionBody(ReactionType.HEART)
    val message: ChatMessage = if (!alreadyReacted) {
        chatRoomRepository.chatApi.addReaction(messageId, body)
    } else {
        chatRoomRepository.chatApi.removeReaction(messageId, body)
    }
    val messageStore = chatRoomRepository.messageStore
    messageStore.add(com.bumptech.glide.f_2.A(message, chatRoomRepository.userSession))
}

/**
 * Returns the cached goals unless forceRefresh is set or the cache has no LiveData or no value;
 * otherwise it fetches and writes back. Writing back reuses an existing LiveData so its observers
 * see the new goals. Assigning LiveData.value requires the main thread.
 */
suspend fun fetchGoalsCached(goalsRepository: GoalsRepository, userId: String, forceRefresh: Boolean): List<*>? {
    val cache = goalsRepository.cache
    if (!forceRefresh) {
        val liveData = cache.get(userId) as MutableLiveData<Any?>?
        if (liveData != null) {
            val cached = liveData.value as List<*>?
            if (cached != null) {
                return cached
            }
        }
    }
    val response: UserSelectedGoalsResponse = goalsRepository.api.getSelectedGoals(userId)
    val liveData = cache.get(userId) as MutableLiveData<Any?>?
    if (liveData != null) {
        liveData.value = response.goals
    } else {
        cache.put(userId, MutableLiveData<Any?>(response.goals))
    }
    return response.goals
}

/**
 * The server refresh runs first; the rooms-changed flag and the subscription update, which passes
 * subscribed through, follow only if it returns.
 */
suspend fun refreshRoomMembership(repository: RoomMembershipRepository, roomId: String, subscribed: Boolean) {
    repository.chatApi.refreshRoom(roomId)
    repository.setRoomsChanged(true)
    (repository.realtimeManager as RealtimeManagerImpl).updateChannelSubscription(roomId, subscribed)
}

/**
 * Cache-first lookup. On forceRefresh or a miss it requests a one-element list and takes index 0,
 * so an empty response throws IndexOutOfBoundsException before anything is cached.
 */
suspend fun fetchUserById(userWatchlistRepository: UserWatchlistRepository, userId: String, forceRefresh: Boolean): User {
    val memoryCache = userWatchlistRepository.memoryCache
    if (!forceRefresh) {
        val cached = memoryCache.getUser(userId)
        if (cached != null) {
            return cached
        }
    }
    val usersApi = userWatchlistRepository.usersApi
    val user = usersApi.getUsers(listOf(userId))[0]
    memoryCache.putUser(user)
    return user
}

/**
 * Without an anchor, the first page is the 20 messages before now; with one, it is 10 messages
 * around the anchor's createdAt. A missing room only posts roomMissing, and loading still
 * proceeds.
 */
suspend fun loadChatMessageList(viewModel: ChatRoomViewModel) {
    val chatRepository = viewModel.chatRepository
    val roomId = viewModel.roomId
    val roomExists = withContext(
        Dispatchers.IO,
        RoomExistsBlock(chatRepository as ChatRoomRepository, roomId, null) as suspend CoroutineScope.() -> Boolean
    )
    if (!roomExists) {
        viewModel.roomMissing.postValue(true)
    }
    val anchorMessageId = viewModel.anchorMessageId
    val pageRequest: PageRequest
    if (anchorMessageId == null) {
        pageRequest = PageRequest(20, PageDirection.BEFORE, DateUtils.currentTimestamp())
    } else {
        val repository = chatRepository as ChatRoomRepository
        val memoryCache = repository.memoryCache
        val pendingMessageIds = memoryCache.pendingMessageIds
        // The anchor is marked pending only when it is neither cached nor already pending, which
        // avoids duplicates; a cache miss then fetches the message on IO.
        val cachedMessage = memoryCache.messagesById[anchorMessageId] as ChatMessage?
        if (cachedMessage == null && !pendingMessageIds.contains(anchorMessageId)) {
            pendingMessageIds.add(anchorMessageId)
        }
        val anchorMessage = cachedMessage ?: withContext(
            Dispatchers.IO,
            FetchMessageBlock(repository.chatApi, anchorMessageId, memoryCache, null, 2) as suspend CoroutineScope.() -> ChatMessage
        )
        pageRequest = PageRequest(10, PageDirection.BETWEEN, anchorMessage.createdAt)
    }
    viewModel.loadMessages(viewModel.roomId, pageRequest)
}

/**
 * Analytics are tracked before the network call, so the event is recorded even if sendReaction
 * fails. Both branches use HEART and differ only in using RemoveReactionEvent or AddReactionEvent.
 */
suspend fun trackReaction(viewModel: ChatRoomViewModel, alreadyReacted: Boolean, messageId: String) {
    val mixPanelRepository = viewModel.mixPanelRepository
    if (alreadyReacted) {
        val reactionType = ReactionType.HEART
        val metadata = RemoveReactionEvent(
            reactionType.getAnalyticsName(reactionType), viewModel.roomAnalyticsId, viewModel.roomAnalyticsType
        )
        (mixPanelRepository as MixPanelRepositoryImpl).track(metadata)
    } else {
        val reactionType = ReactionType.HEART
        val metadata2 = AddReactionEvent(
            reactionType.getAnalyticsName(reactionType), viewModel.roomAnalyticsId, viewModel.roomAnalyticsType
        )
        (mixPanelRepository as MixPanelRepositoryImpl).track(metadata2)
    }
    val chatRoomRepository = viewModel.chatRepository as ChatRoomRepository
    withContext(Dispatchers.IO) {
        sendReaction(chatRoomRepository, messageId, alreadyReacted)
    }
}

/**
 * Sets the tutorial flag while working and clears it on each normal return. Admins, users whose
 * goal has no lifeChallengeId, and users whose journey steps already contain that id get the
 * default challenge; everyone else gets the challenge fetched and posted as LifeChallengeLoaded.
 */
suspend fun loadCommunityState(viewModel: LifeChallengeViewModel, user: User) {
    viewModel.setTutorialVisible(true)
    if (user.isAdmin) {
        viewModel.showDefaultChallenge()
        viewModel.setTutorialVisible(false)
        return
    }
    val journeyRepository = viewModel.journeyRepository
    val steps = withContext(
        Dispatchers.IO,
        JourneyStepsBlock(journeyRepository, null, 29) as suspend CoroutineScope.() -> Iterable<JourneyStepsResponse>
    )
    val stepIds = steps.map { it.id }
    val selectedGoal = viewModel.selectedGoal
    // For step ids [s1, s2] and a lifeChallengeId of s2, hasChallengeStep is true and the default
    // challenge is shown.
    val hasChallengeStep = stepIds.contains(selectedGoal.value?.lifeChallengeId)
    if (selectedGoal.value?.lifeChallengeId == null || hasChallengeStep) {
        viewModel.showDefaultChallenge()
        viewModel.setTutorialVisible(false)
        return
    }
    val goalsRepository = viewModel.goalsRepository
    // Reached only when lifeChallengeId was non-null at the check above.
    val lifeChallengeId = selectedGoal.value?.lifeChallengeId!!
    val item: LifeChallengeItem = goalsRepository.getLifeChallenge(lifeChallengeId)
    viewModel.lifeChallengeState.value = LifeChallengeLoaded(item)
    viewModel.setTutorialVisible(false)
}

/**
 * Stores the goal id on the view model first. It then runs GoalsBlock with variant 2 when selected
 * and 1 otherwise, and finally a block built from the goals service, user, goal and the negated
 * flag. Each step is awaited in order on IO.
 */
suspend fun joinCommunity(viewModel: LifeChallengeViewModel, selected: Boolean, goalOption: GoalOption) {
    val goalId = goalOption.id
    viewModel.selectedGoalId = goalId
    val userId = viewModel.userId
    val goalsService = viewModel.goalsService
    if (selected) {
        withContext(Dispatchers.IO, GoalsBlock(goalsService, userId, goalId, null, 2) as suspend CoroutineScope.() -> Any?)
    } else {
        withContext(Dispatchers.IO, GoalsBlock(goalsService, userId, goalId, null, 1) as suspend CoroutineScope.() -> Any?)
    }
    withContext(
        Dispatchers.IO,
        l0_2(viewModel.goalsService, viewModel.userId, goalOption.id, !selected, null) as suspend CoroutineScope.() -> Any?
    )
}

/**
 * Syncs the session on the server, refreshes the manager's own list, then updates the realtime
 * subscription with the given flag; a failure in either earlier call skips the subscription
 * update.
 */
suspend fun refreshSessions(sessionsManager: SessionsManager, subscribed: Boolean, sessionId: String) {
    sessionsManager.sessionsApi.syncSessions(sessionId)
    sessionsManager.refreshMySessions()
    (sessionsManager.realtimeManager as RealtimeManagerImpl).updateChannelSubscription(sessionId, subscribed)
}
