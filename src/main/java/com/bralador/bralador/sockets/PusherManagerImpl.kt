/*
 * Bridges one Pusher connection to the app's reactive streams. init stores the user id and
 * connects, and each time the connection reports CONNECTED it subscribes the user's presence
 * channel and the global channel. Events on the user's channel drive further subscriptions,
 * because JOINED_ROOM and LEFT_ROOM add or drop a conversation or community channel. Each channel
 * listener parses the event JSON with Gson and pushes the result into a relay, LiveData,
 * StateFlow, SharedFlow or Channel that the rest of the app observes. Every subscribe path first
 * asks canSubscribeToChannel, so a name the client already holds is not subscribed twice, and
 * clear disconnects.
 */
package com.bralador.bralador.sockets

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.jakewharton.rxrelay2.PublishRelay
import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.users.models.ConnectionRequestData
import com.bralador.bralador.managers.server.users.models.InvalidateConfigResponse
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.PrivateNotificationType
import com.bralador.bralador.managers.server.users.models.UserChallengeCompleteResponse
import com.bralador.bralador.managers.server.users.models.UserRoomParticipationResponse
import com.bralador.bralador.network.response.ChatMessageWrapped
import com.bralador.bralador.network.response.ConversationDelete
import com.bralador.bralador.network.response.InstantChatRequest
import com.bralador.bralador.network.response.PusherMentoredSession
import com.bralador.bralador.network.response.PusherMessagesUpdateResponse
import com.bralador.bralador.network.response.RateUsData
import com.bralador.bralador.network.response.ShowInAppNotificationData
import com.bralador.bralador.network.response.UnreadPersonalRoomsCountResponse
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * conversationsRepo is Lazy and is read through .value only when a PERSONAL JOINED_ROOM event
 * arrives, so the repository is not created at construction.
 */
class PusherManagerImpl(
    private val pusher: Pusher,
    private val logger: Logger,
    private val gson: Gson,
    private val conversationsRepo: Lazy<ConversationsRepo>
) : PusherManager {

    /**
     * Set by init before connect, so the presence channel name built on CONNECTED contains the id;
     * before init it is null.
     */
    private var userId: String? = null

    /**
     * Filled with postValue from the Pusher callback thread; if several events arrive before the
     * main thread runs, observers see only the last one.
     */
    override val challengePracticeComplete: MutableLiveData<UserChallengeCompleteResponse> = MutableLiveData()
    /**
     * Hot relay with no replay: a subscriber sees only notifications that arrive after it
     * subscribes. The four streams below are built from the relay held at construction, so
     * reassigning this var would not reach them.
     */
    var privateNotifications: PublishRelay<PrivateNotification> = PublishRelay.create()
    /**
     * Keeps CONNECTION_REQUEST notifications and maps each to its requesting user and room; BUFFER
     * holds every item in an unbounded buffer while a slow downstream catches up.
     */
    override var incomingMessageRequests = privateNotifications
        .filter {
            PrivateNotificationType.from(it.type) == PrivateNotificationType.CONNECTION_REQUEST
        }
        .map {
            ConnectionRequestData(
                requestingUserId = it.payload!!.requestingUserId,
                roomId = it.payload.roomId
            )
        }.toFlowable(BackpressureStrategy.BUFFER)

    override val privateNotificationsConnectionAccepted =
        privateNotifications
            .filter {
                PrivateNotificationType.from(it.type) == PrivateNotificationType.CONNECTION_ACCEPTED
            }

    override val privateNotificationsReactedToMessage =
        privateNotifications
            .filter {
                PrivateNotificationType.from(it.type) == PrivateNotificationType.REACTED_TO_MESSAGE
            }

    /**
     * Unlike the type filters above, this passes any notification whose isOnSite flag is set,
     * whatever its type, so one notification can show up here and in a typed stream as well.
     */
    override val privateNotificationsOnSite =
        privateNotifications
            .filter {
                it.isOnSite
            }

    /**
     * Filled from NEW_CHAT_MESSAGE_V2 events on personal conversation channels; community messages
     * go to communityMessageArrivedChannel instead.
     */
    override val newConversationMessageArrived: PublishRelay<ChatMessageWrapped> =
        PublishRelay.create()
    override val chatMessageUpdates: PublishRelay<ChatMessage> = PublishRelay.create()
    override val liveSessionStateUpdate: MutableLiveData<PusherMentoredSession> = MutableLiveData()
    /**
     * Emits Unit for each INVALIDATE event before the body is examined, so it fires even when the
     * body is empty.
     */
    override val ownUserInvalidation: PublishRelay<Unit> = PublishRelay.create()
    override val unreadPersonalRoomsCount: MutableLiveData<Int> = MutableLiveData()

    /**
     * The user's own instant-chat request as the server changes it (INSTANT_CHAT_REQUEST_UPDATE on
     * the user's channel), e.g. MATCH once a helper takes it up.
     */
    private val myInstantChatRequestUpdates: PublishRelay<InstantChatRequest> = PublishRelay.create()

    /**
     * Exposes the private relay as an Observable, so callers can subscribe but cannot push values.
     */
    override fun getMyInstantChatRequestUiUpdates(): Observable<InstantChatRequest> = myInstantChatRequestUpdates

    /**
     * StateFlow starts at false and drops repeated equal values: two INVALIDATE events that both
     * carry true reach collectors once, until a false arrives.
     */
    private val _invalidateConfig = MutableStateFlow(false)
    override val invalidateConfig: StateFlow<Boolean> = _invalidateConfig

    /**
     * The id is stored before connecting because the CONNECTED handler reads it to name the
     * presence channel.
     */
    override fun init(userId: String) {
        this.userId = userId
        connect()
    }

    /**
     * Only disconnects; userId and the values held in the streams and LiveData stay as they are.
     */
    override fun clear() {
        disconnect()
    }

    /**
     * Called directly and from JOINED_ROOM. A public community with id 42 gets
     * chatParticipation.42 and chatUpdates.42, while a private one gets
     * private-chatParticipation.42.
     */
    override fun subscribeToCommunityUpdates(isPublic: Boolean, communityId: String) {
        logger.i(logTag, "subscribeToCommunityUpdates, public= $isPublic, communityId: $communityId")

        if (isPublic) {
            subscribeMyCommunityChannel(communityId)
        } else {
            subscribeMyCommunityPrivateChannel(communityId)
        }
    }

    override fun unsubscribeFromCommunityUpdates(isPublic: Boolean, communityId: String) {
        // Names must match those used when subscribing. A public community's chatUpdates channel
        // goes too.
        val channelName = if (isPublic) {
            "chatParticipation.$communityId"
        } else {
            "private-chatParticipation.$communityId"
        }
        pusher.unsubscribe(channelName)
        if (isPublic) pusher.unsubscribe("chatUpdates.$communityId")
    }

    /**
     * Builds a fresh listener for each id, then checks and subscribes under the lock shared with
     * subscribeMyCommunityPrivateChannel, because both use the private-chatParticipation prefix.
     */
    override fun subscribeToMyConversations(conversationIds: List<String>) {
        logger.i(logTag, "subscribeToMyConversations, conversationIds: $conversationIds")

        conversationIds.forEach { id ->
            val privateChannelListener = object :
                PrivateChannelEventListenerWrapper(logger, logTag) {
                override fun onEvent(event: PusherEvent?) {
                    super.onEvent(event)
                    if (event?.eventName == "MESSAGES_DELETED") {
                        // MESSAGES_DELETED goes out through the replayed delete flow and new
                        // messages go to the relay; any other event name reaches only
                        // super.onEvent.
                        val getDeleteMsg = gson.fromJson(
                            event.data,
                            ConversationDelete::class.java
                        )
                        emitDeleteOneOnOneMsg(getDeleteMsg)
                    } else if (event?.eventName == "NEW_CHAT_MESSAGE_V2") {
                        val parsed = gson.fromJson(event.data, ChatMessageWrapped::class.java)
                        // fromJson returns null when the data is empty, so that case is reported
                        // as an exception instead of being emitted.
                        if (parsed != null) {
                            newConversationMessageArrived.accept(parsed)
                        } else {
                            logger.sendCustomException(JsonParseException("Was not able to parse message from ${event.data}"))
                        }
                    }
                }
            }
            // Here this is the manager instance, not the listener, because the lambda sits outside
            // the object expression.
            synchronized(this) {
                val channelName = "private-chatParticipation.$id"
                if (!canSubscribeToChannel(ChannelTypes.PRIVATE, channelName)) {
                    // return@synchronized leaves only this id's block; forEach goes on with the
                    // next id.
                    return@synchronized
                }

                // Only the two listed event names are bound to the listener on this channel.
                pusher.subscribePrivate(
                    channelName,
                    privateChannelListener,
                    "NEW_CHAT_MESSAGE_V2",
                    "MESSAGES_DELETED"
                )
            }
        }
    }

    /**
     * Names must match those built in subscribeToMyConversations; the same prefix is used for
     * private communities.
     */
    override fun unSubscribeFromMyConversations(conversationIds: List<String>) {
        conversationIds.forEach { id ->
            pusher.unsubscribe("private-chatParticipation.$id")
        }
    }

    /**
     * ConnectionState.ALL routes every state change to the listener, but only CONNECTED acts. A
     * reconnect reaches CONNECTED again, and canSubscribeToChannel then skips channels the client
     * still holds.
     */
    private fun connect() {
        pusher.connect(object : ConnectionEventListenerWrapper(logger, logTag) {
            override fun onConnectionStateChange(change: ConnectionStateChange?) {
                super.onConnectionStateChange(change)
                if (change?.currentState == ConnectionState.CONNECTED) {
                    subscribeToMyChannelUpdates()
                    subscribeToGlobalChannelUpdates()
                }

            }
        }, ConnectionState.ALL)
    }

    /**
     * Only MENTORED_SESSION_UPDATE is bound, and the when ignores any other name.
     */
    private fun subscribeToGlobalChannelUpdates() {
        if (!canSubscribeToChannel(ChannelTypes.PUBLIC, "globalUpdates")) {
            return
        }

        val channelListener = object : ChannelEventListenerWrapper(logger, logTag) {
            override fun onEvent(event: PusherEvent?) {
                super.onEvent(event)

                when (event?.eventName) {
                    "MENTORED_SESSION_UPDATE" -> {
                        val session =
                            gson.fromJson(event.data, PusherMentoredSession::class.java)
                        // postValue lets this run on the Pusher thread; the parsed session is null
                        // when the data is empty.
                        liveSessionStateUpdate.postValue(session)
                    }
                }
            }
        }

        pusher.subscribe(
            "globalUpdates",
            channelListener,
            "MENTORED_SESSION_UPDATE"
        )
    }

    private fun disconnect() {
        pusher.disconnect()
    }

    @Synchronized
    private fun subscribeMyCommunityPrivateChannel(groupId: String) {
        val channelName = "private-chatParticipation.$groupId"
        if (!canSubscribeToChannel(ChannelTypes.PRIVATE, channelName)) {
            return
        }
        // Messages go through sendCommunityMessage and deletions through the community delete
        // flow, not through the personal-conversation outputs.
        val channelListener =
            object : PrivateChannelEventListenerWrapper(logger, logTag) {
                override fun onEvent(event: PusherEvent?) {
                    super.onEvent(event)
                    if (event?.eventName == "MESSAGES_DELETED") {
                        val getDeleteMsg = Gson().fromJson(
                            event.data,
                            ConversationDelete::class.java
                        )
                        emitDeleteCommunityConversation(getDeleteMsg)
                    } else if (event?.eventName == "NEW_CHAT_MESSAGE_V2") {
                        val getMessage: ChatMessageWrapped = Gson().fromJson(
                            event.data,
                            ChatMessageWrapped::class.java
                        )
                        sendCommunityMessage(getMessage)
                    }
                }
            }
        // Guarded by the lock used in subscribeToMyConversations (@Synchronized locks this), so
        // the check above and this subscribe run together.
        pusher.subscribePrivate(
            channelName,
            channelListener,
            "NEW_CHAT_MESSAGE_V2",
            "MESSAGES_DELETED"
        )
    }

    /**
     * Subscribes the message channel before the updates channel; an exception in the first skips
     * the second, and either one is only logged.
     */
    private fun subscribeMyCommunityChannel(groupId: String) {
        try {
            subscribeToNewChatMessages(groupId)
            subscribeToChatMessageUpdates(groupId)
        } catch (e: Exception) {
            logger.e(logTag, "Failed to subscribe to CommunityChannel, communityId = $groupId", e)
        }
    }

    /**
     * Handles the same two events with the same outputs as the private community channel, but on
     * the public name chatParticipation.<id>.
     */
    private fun subscribeToNewChatMessages(groupId: String) {
        val channelName = "chatParticipation.$groupId"
        if (!canSubscribeToChannel(ChannelTypes.PUBLIC, channelName)) {
            return
        }

        val channelListener = object : ChannelEventListenerWrapper(logger, logTag) {
            override fun onEvent(event: PusherEvent?) {
                super.onEvent(event)

                if (event?.eventName == "NEW_CHAT_MESSAGE_V2") {
                    val getMessage: ChatMessageWrapped = Gson().fromJson(
                        event.data,
                        ChatMessageWrapped::class.java
                    )
                    sendCommunityMessage(getMessage)
                } else if (event?.eventName == "MESSAGES_DELETED") {
                    val getDeleteMsg = Gson().fromJson(
                        event.data,
                        ConversationDelete::class.java
                    )
                    emitDeleteCommunityConversation(getDeleteMsg)
                }
            }
        }
        pusher.subscribe(
            channelName,
            channelListener,
            "NEW_CHAT_MESSAGE_V2",
            "MESSAGES_DELETED"
        )
    }

    /**
     * Each MESSAGES_UPDATED payload holds a list, and only messages[0] is pushed to
     * chatMessageUpdates.
     */
    private fun subscribeToChatMessageUpdates(groupId: String) {
        val channelName = "chatUpdates.$groupId"
        if (!canSubscribeToChannel(ChannelTypes.PUBLIC, channelName)) {
            return
        }

        val channelListener = object : ChannelEventListenerWrapper(logger, logTag) {
            override fun onEvent(event: PusherEvent?) {
                super.onEvent(event)
                when (event?.eventName) {
                    "MESSAGES_UPDATED" -> {
                        val updatedMessage = gson.fromJson(
                            event.data,
                            PusherMessagesUpdateResponse::class.java
                        )
                        chatMessageUpdates.accept(updatedMessage.messages[0])
                    }
                }
            }
        }
        pusher.subscribe(
            channelName,
            channelListener,
            "MESSAGES_UPDATED"
        )
    }

    /**
     * Presence channel for the signed-in user, for example presence-me.7 for id 7. It carries
     * every per-user event bound below, and the else branch logs any name outside the listed
     * cases.
     */
    private fun subscribeToMyChannelUpdates() {
        val channelName = "presence-me.$userId"
        if (!canSubscribeToChannel(ChannelTypes.PRESENCE, channelName)) {
            return
        }

        val channelListener = object : PresenceChannelEventListenerWrapper(logger, logTag) {
            override fun onEvent(event: PusherEvent?) {
                super.onEvent(event)
                when (event?.eventName) {
                    "NEW_NOTIFICATION" -> {
                        val notification =
                            gson.fromJson(
                                event.data,
                                PrivateNotification::class.java
                            )
                        privateNotifications.accept(notification)
                    }
                    "INVALIDATE" -> {
                        // The invalidation relay fires first; the config flag changes only when
                        // the body parsed to a non-null object.
                        val invalidationResponse =
                            gson.fromJson(
                                event.data,
                                InvalidateConfigResponse::class.java
                            )
                        ownUserInvalidation.accept(Unit)

                        invalidationResponse?.let { response ->
                            _invalidateConfig.value = response.invalidateConfig
                        }
                    }
                    "UNREAD_PERSONAL_ROOMS_COUNT" -> {
                        // Null data skips the handler; parse errors inside it are caught and
                        // logged.
                        event.data?.let { handleUnreadPersonalRoomsCountReceived(it) }
                    }
                    "JOINED_ROOM" -> {
                        // For PERSONAL rooms the repository learns of the other user before the
                        // conversation channel is subscribed. GROUP rooms go through the
                        // public/private split, and other room types are ignored.
                        val roomParticipationResponse =
                            gson.fromJson(event.data, UserRoomParticipationResponse::class.java)
                        when (roomParticipationResponse.roomType) {
                            "PERSONAL" -> {
                                conversationsRepo.value.onJoinConversationReceived(
                                    roomParticipationResponse.otherUserId
                                )
                                subscribeToMyConversations(listOf(roomParticipationResponse.roomId))
                            }
                            "GROUP" -> subscribeToCommunityUpdates(
                                roomParticipationResponse.isPublic,
                                roomParticipationResponse.roomId
                            )
                        }
                    }
                    "LEFT_ROOM" -> {
                        // Mirrors JOINED_ROOM: PERSONAL drops the conversation channel, and GROUP
                        // drops the community channels chosen by isPublic.
                        val roomParticipationResponse =
                            gson.fromJson(event.data, UserRoomParticipationResponse::class.java)
                        when (roomParticipationResponse.roomType) {
                            "PERSONAL" -> unSubscribeFromMyConversations(
                                listOf(roomParticipationResponse.roomId)
                            )
                            "GROUP" -> unsubscribeFromCommunityUpdates(
                                isPublic = roomParticipationResponse.isPublic,
                                communityId = roomParticipationResponse.roomId
                            )
                            else -> {}
                        }
                    }
                    "CHALLENGE_PRACTICE_COMPLETED" -> {
                        val data =
                            gson.fromJson(event.data, UserChallengeCompleteResponse::class.java)
                        challengePracticeComplete.postValue(data)
                    }
                    "REQUEST_RATE_APP" -> {
                        // A body that fails to parse still sends a rate-us event, with null data,
                        // so the prompt is not lost.
                        try {
                            val data = gson.fromJson(event.data, RateUsData::class.java)
                            sendRateUsEvent(data)
                        } catch (e: Exception) {
                            sendRateUsEvent(null)
                        }
                    }
                    "INSTANT_CHAT_REQUEST_UPDATE" -> {
                        // A null result from empty data emits nothing.
                        gson.fromJson(event.data, InstantChatRequest::class.java)
                            ?.let { myInstantChatRequestUpdates.accept(it) }
                    }
                    "WEB_SURVEY_COMPLETED" -> {
                        // The event's data is not read here; each of the next three cases just
                        // emits true into its replayed flow.
                        sendEvaluationWebSurveyCompleted(true)
                    }
                    "TYPEFORM_SCREEN_COMPLETED" -> {
                        sendWebScreenCompleted()
                    }
                    "INVALIDATE_RECOMMENDATIONS_BAR" -> {
                        sendRecommendationBarUpdate(true)
                    }
                    "SHOW_IN_APP_NOTIFICATION" -> {
                        sendInAppNotificationUpdate(
                            gson.fromJson(
                                event.data,
                                ShowInAppNotificationData::class.java
                            )
                        )
                    }
                    else -> {
                        logger.w(logTag, "Unrecognised event arrived on channel: $channelName, event ${event?.eventName}, date: ${event?.data}")
                    }
                }
            }
        }
        // These are the bound names, and the when above has a branch for each of them.
        pusher.subscribePresence(
            channelName,
            channelListener,
            "NEW_NOTIFICATION",
            "UNREAD_PERSONAL_ROOMS_COUNT",
            "INVALIDATE",
            "JOINED_ROOM",
            "LEFT_ROOM",
            "CHALLENGE_PRACTICE_COMPLETED",
            "REQUEST_RATE_APP",
            "INSTANT_CHAT_REQUEST_UPDATE",
            "WEB_SURVEY_COMPLETED",
            "TYPEFORM_SCREEN_COMPLETED",
            "INVALIDATE_RECOMMENDATIONS_BAR",
            "SHOW_IN_APP_NOTIFICATION"
        )
    }

    /**
     * Catches Throwable, so malformed JSON only logs, and unreadPersonalRoomsCount keeps its last
     * value.
     */
    private fun handleUnreadPersonalRoomsCountReceived(data: String) {
        try {
            val result = gson.fromJson(data, UnreadPersonalRoomsCountResponse::class.java)
            unreadPersonalRoomsCount.postValue(result.count)
        } catch (throwable: Throwable) {
            logger.e(logTag, "Failed to handle unread personal rooms count event", throwable)
        }
    }

    /**
     * Returns true only when the client has no channel of that name for the given kind. The kind
     * picks the lookup, so a private name is checked with getPrivateChannel.
     */
    private fun canSubscribeToChannel(type: ChannelTypes, channelName: String): Boolean {
        return when (type) {
            ChannelTypes.PUBLIC -> pusher.getChannel(channelName) == null
            ChannelTypes.PRIVATE -> pusher.getPrivateChannel(channelName) == null
            ChannelTypes.PRESENCE -> pusher.getPresenceChannel(channelName) == null
        }
    }

    /**
     * replay = 1 with the default overflow, so a new collector gets the last deletion at once,
     * while an emit can suspend behind a lagging collector.
     */
    private val _deleteConversationMessage = MutableSharedFlow<ConversationDelete>(
        replay = 1
    )
    override val deleteConversationMessage = _deleteConversationMessage.asSharedFlow()

    /**
     * Emits from a new IO coroutine so the Pusher callback does not wait on a slow collector.
     */
    private fun emitDeleteOneOnOneMsg(value: ConversationDelete) {
        CoroutineScope(Dispatchers.IO).launch {
            _deleteConversationMessage.emit(value)
        }
    }

    /**
     * With DROP_OLDEST an emit never suspends; a slow collector may miss older deletions but still
     * gets the newest one.
     */
    private val _deleteCommunityConversation = MutableSharedFlow<ConversationDelete>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val deleteCommunityConversation = _deleteCommunityConversation.asSharedFlow()

    private fun emitDeleteCommunityConversation(value: ConversationDelete) {
        CoroutineScope(Dispatchers.IO).launch {
            _deleteCommunityConversation.emit(value)
        }
    }

    /**
     * Rendezvous Channel: each send suspends in its coroutine until a receiver takes the value,
     * and each value goes to exactly one receiver, not to all of them.
     */
    override val rateUsChannel: Channel<RateUsData?> = Channel()
    /**
     * Replayed flow, so a screen that starts collecting after the survey event still sees true.
     */
    private val _webEvaluationSurveyCompleteChannel = MutableSharedFlow<Boolean>(
        replay = 1
    )
    override val webEvaluationSurveyCompleteChannel =
        _webEvaluationSurveyCompleteChannel.asSharedFlow()

    private val _recommendationBarChannel = MutableSharedFlow<Boolean>(
        replay = 1
    )
    override val recommendationBarChannel =
        _recommendationBarChannel.asSharedFlow()

    /**
     * Rendezvous channel like rateUsChannel; sendCommunityMessage keeps arrival order on it.
     */
    override val communityMessageArrivedChannel: Channel<ChatMessageWrapped> = Channel()

    override val inAppNotificationChannel: Channel<ShowInAppNotificationData> = Channel()

    private val _webScreenCompleteChannel = MutableSharedFlow<Boolean>(
        replay = 1
    )
    override val webScreenCompleteChannel =
        _webScreenCompleteChannel.asSharedFlow()

    /**
     * Each call launches its own IO coroutine, so several pending sends on this rendezvous channel
     * may be delivered in any order.
     */
    private fun sendRateUsEvent(response: RateUsData?) {
        CoroutineScope(Dispatchers.IO).launch {
            rateUsChannel.send(response)
        }
    }

    private fun sendEvaluationWebSurveyCompleted(response: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            _webEvaluationSurveyCompleteChannel.emit(response)
        }
    }

    private fun sendWebScreenCompleted() {
        CoroutineScope(Dispatchers.IO).launch {
            _webScreenCompleteChannel.emit(true)
        }
    }

    private fun sendRecommendationBarUpdate(response: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            _recommendationBarChannel.emit(response)
        }
    }

    private fun sendInAppNotificationUpdate(response: ShowInAppNotificationData) {
        CoroutineScope(Dispatchers.IO).launch {
            inAppNotificationChannel.send(response)
        }
    }

    private fun sendCommunityMessage(chatMessageWrapped: ChatMessageWrapped) {
        // Unconfined starts the send at once on the event's thread, so messages wait on the
        // channel in the order they arrived.
        CoroutineScope(Dispatchers.Unconfined).launch {
            communityMessageArrivedChannel.send(chatMessageWrapped)
        }
    }

    /**
     * Initialized during construction; the listeners that read it are created only by methods
     * called afterwards.
     */
    private val logTag = PusherManagerImpl::class.java.simpleName
}
