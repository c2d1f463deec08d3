/*
 * Declares the realtime update contract: callers pass the user id to init, subscribe to community
 * and conversation channels as screens need them, and call clear to tear everything down. Incoming
 * updates come through several stream types, so each consumer must use the matching API: Rx
 * Observables and a Flowable, coroutine Channels, SharedFlows, a StateFlow and LiveData.
 */
package com.bralador.bralador.sockets

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.users.models.ConnectionRequestData
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.UserChallengeCompleteResponse
import com.bralador.bralador.network.response.ChatMessageWrapped
import com.bralador.bralador.network.response.ConversationDelete
import com.bralador.bralador.network.response.InstantChatRequest
import com.bralador.bralador.network.response.PusherMentoredSession
import com.bralador.bralador.network.response.RateUsData
import com.bralador.bralador.network.response.ShowInAppNotificationData

import io.reactivex.Flowable
import io.reactivex.Observable

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PusherManager {

    /**
     * Groups the endpoint, cluster and API key as one value; because it is a data class, two
     * configs with equal fields compare equal.
     */
    data class Config(val endPoint: String, val cluster: String, val apiKey: String)

    fun init(userId: String)

    fun subscribeToCommunityUpdates(isPublic: Boolean, communityId: String)

    /**
     * Takes the same isPublic and communityId pair as the subscribe call, so keep both to undo a
     * subscription.
     */
    fun unsubscribeFromCommunityUpdates(isPublic: Boolean, communityId: String)

    fun subscribeToMyConversations(conversationIds: List<String>)

    fun unSubscribeFromMyConversations(conversationIds: List<String>)

    fun clear()

    /**
     * A Channel hands each element to a single receiver, unlike the SharedFlows below, which
     * deliver each value to every active collector.
     */
    val inAppNotificationChannel: Channel<ShowInAppNotificationData>

    val incomingMessageRequests: Flowable<ConnectionRequestData>

    val ownUserInvalidation: Observable<Unit>

    val privateNotificationsConnectionAccepted: Observable<PrivateNotification>

    val chatMessageUpdates: Observable<ChatMessage>

    val privateNotificationsReactedToMessage: Observable<PrivateNotification>

    val privateNotificationsOnSite: Observable<PrivateNotification>

    val communityMessageArrivedChannel: Channel<ChatMessageWrapped>

    val rateUsChannel: Channel<RateUsData?>

    val unreadPersonalRoomsCount: LiveData<Int>

    val challengePracticeComplete: LiveData<UserChallengeCompleteResponse>

    val liveSessionStateUpdate: LiveData<PusherMentoredSession>

    val newConversationMessageArrived: Observable<ChatMessageWrapped>

    val deleteConversationMessage: SharedFlow<ConversationDelete>

    val deleteCommunityConversation: SharedFlow<ConversationDelete>

    val webEvaluationSurveyCompleteChannel: SharedFlow<Boolean>

    val webScreenCompleteChannel: SharedFlow<Boolean>

    /**
     * As a StateFlow it always holds a current value, so a new collector gets the latest flag at
     * once.
     */
    val invalidateConfig: StateFlow<Boolean>

    val recommendationBarChannel: SharedFlow<Boolean>

    fun getMyInstantChatRequestUiUpdates(): Observable<InstantChatRequest>
}
