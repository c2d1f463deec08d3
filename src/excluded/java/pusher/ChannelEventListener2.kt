/*
 * Dispatches events arriving on one pusher channel by event name to the owning PusherChannels.
 * Room join and leave events parse a UserRoomParticipationResponse with owner.gson, then subscribe
 * or unsubscribe conversation or community channels. Invalidation, survey and notification events
 * go to owner.resourceProvider on fresh IO coroutines, and the rest push parsed payloads into
 * owner's flows and live data. Subscription success and authorization failures are only logged.
 * Unknown names, and a null event, fall to a warning.
 */
package pusher

import chat5.ChatRepository2
import app.chat6.ErrorHandlerDispatcher
import app.pusher.AuthorizationFailureListener
import app.pusher.PusherEvent
import com.google.gson.reflect.TypeToken
import com.pusher.client.AuthorizationFailureException
import com.bralador.bralador.managers.server.users.models.InvalidateConfigResponse
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.UserChallengeCompleteResponse
import com.bralador.bralador.managers.server.users.models.UserRoomParticipationResponse
import com.bralador.bralador.network.response.RateUsData
import com.bralador.bralador.network.response.ShowInAppNotificationData
import com.bralador.bralador.network.response.UnreadPersonalRoomsCountResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogFacade

class ChannelEventListener2(
    val owner: PusherChannels,
    val channelName: String,
    val logger: LogFacade,
    val logTag: String,
) : AuthorizationFailureListener {
    override fun onSubscriptionSucceeded(channel: String) {
        logger.debug(logTag, "onSubscriptionSucceeded for channel: $channel")
    }

    override fun onAuthorizationFailed(channel: String, exception: AuthorizationFailureException) {
        logger.error(logTag, "onAuthenticationFailure: $channel", exception)
    }

    override fun onEvent(event: PusherEvent?) {
        logger.debug(
            logTag,
            "onEvent for channel: ${event?.eventName}, event: ${event?.channel}, data: ${event?.data}"
        )

        // A null event makes the subject null, which matches no name and reaches the else warning.
        when (event?.eventName) {
            "LEFT_ROOM" -> {
                val response =
                    owner.gson.fromJson(event.data, UserRoomParticipationResponse::class.java)

                // Room types other than PERSONAL and GROUP are ignored. A personal room is
                // unsubscribed as a one-element list, and a group passes its isPublic flag along.
                when (response.roomType) {
                    "PERSONAL" -> {
                        owner.unsubscribeConversations(listOf(response.roomId))
                    }
                    "GROUP" -> owner.unsubscribeCommunity(
                        response.roomId,
                        response.isPublic
                    )
                }
            }

            "JOINED_ROOM" -> {
                val response =
                    owner.gson.fromJson(event.data, UserRoomParticipationResponse::class.java)
                when (response.roomType) {
                    "PERSONAL" -> {
                        // owner.scope.value is cast to ChatRepository2, so any other value there
                        // throws ClassCastException.
                        val chatRepository = owner.scope.value as ChatRepository2
                        val otherUserId = response.otherUserId
                        if (otherUserId != null) {
                            // Conversation creation runs asynchronously in the repository's scope
                            // with ErrorHandlerDispatcher as context. The subscription below does
                            // not wait for it, and it happens even when otherUserId is null.
                            chatRepository.launch(ErrorHandlerDispatcher(chatRepository)) {
                                chatRepository.createNewConversation(otherUserId)
                            }
                        } else {
                            chatRepository.logger.error(
                                chatRepository.tag,
                                "can't create new conversation with null user"
                            )
                        }
                        owner.subscribeConversations(listOf(response.roomId))
                    }
                    "GROUP" -> owner.subscribeCommunity(
                        response.roomId,
                        response.isPublic
                    )
                }
            }
            "INVALIDATE_RECOMMENDATIONS_BAR" -> {
                // Each such event builds a new CoroutineScope on Dispatchers.IO that no lifecycle
                // cancels, and onEvent returns before invalidateStep finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    owner.resourceProvider.invalidateStep(StepType.RECOMMENDATIONS)
                }
            }
            "INVALIDATE_WELLNESS_PROFILE" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    owner.resourceProvider.invalidateStep(StepType.PROFILE)
                }
            }
            "INVALIDATE" -> {
                // Declared nullable because Gson returns null for a null or empty payload. In that
                // case subscriptionFlow still emits and connectedState keeps its old value.
                val response: InvalidateConfigResponse? =
                    owner.gson.fromJson(event.data, InvalidateConfigResponse::class.java)

                owner.subscriptionFlow.tryEmit(Unit)

                response?.let {
                    owner.connectedState.value = it.invalidateConfig
                }

            }

            "WEB_SURVEY_COMPLETED" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    owner.resourceProvider.invalidateStep(StepType.SURVEY)
                }
            }

            "CHALLENGE_PRACTICE_COMPLETED" -> {
                val response =
                    owner.gson.fromJson(event.data, UserChallengeCompleteResponse::class.java)
                // The parsed completion response is handed to owner.stateLiveData through its i
                // method.
                owner.stateLiveData.i(response)
            }

            "NEW_NOTIFICATION" -> {
                val notification = owner.gson.fromJson(event.data, PrivateNotification::class.java)
                owner.eventFlow.tryEmit(notification)
            }

            "UNREAD_PERSONAL_ROOMS_COUNT" -> {
                // Catches Throwable, so malformed JSON or a failure inside subscriptionLiveData.i
                // is logged through owner's logger and never leaves onEvent. A null payload skips
                // the branch.
                try {
                    event?.data?.let {
                        with(owner.gson) {
                            val response =
                                fromJson(it, TypeToken.get(UnreadPersonalRoomsCountResponse::class.java))
                            owner.subscriptionLiveData.i(response.count)
                        }
                    }
                } catch (e: Throwable) {
                    owner.logger.error(
                        owner.tag,
                        "Failed to handle unread personal rooms count event",
                        e
                    )
                }
            }

            "REQUEST_RATE_APP" -> {
                // Any Exception while parsing yields null, and showRateUs is still called with
                // that null, so a rate-app request goes out even without usable data.
                val requestRateData = try {
                    with(owner.gson) {
                        fromJson(event.data, TypeToken.get(RateUsData::class.java))
                    }
                } catch (e: Exception) {
                    null
                }
                CoroutineScope(Dispatchers.IO).launch {
                    owner.resourceProvider.showRateUs(requestRateData)
                }

            }
            "SHOW_IN_APP_NOTIFICATION" -> {
                // Parsed on the callback thread, so a JSON error here throws out of onEvent; only
                // showNotification moves to IO.
                val response =
                    owner.gson.fromJson(event.data, ShowInAppNotificationData::class.java)
                CoroutineScope(Dispatchers.IO).launch {
                    owner.resourceProvider.showNotification(response)
                }
            }

            "TYPEFORM_SCREEN_COMPLETED" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    owner.resourceProvider.invalidateStep(StepType.TYPEFORM)
                }
            }

            else -> {
                // Logs through owner's logger and tag rather than this listener's logTag, naming
                // channelName, the name given at construction.
                owner.logger.warn(
                    owner.tag,
                    "Unrecognised event arrived on channel: $channelName, event ${event?.eventName}, date: ${event?.data}"
                )
            }
        }
    }
}
