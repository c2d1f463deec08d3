/*
 * Implements every presence channel callback by logging it, so subclasses need to override only
 * the ones they care about. Membership changes, events and subscription success go to debug logs,
 * while authentication failures go to error logs along with their exception.
 */
package com.bralador.bralador.sockets

import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import com.bralador.bralador.core.logger.Logger

internal open class PresenceChannelEventListenerWrapper(
    private val logger: Logger,
    private val logTag: String
) :
    PresenceChannelEventListener {
    override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) {
        logger.d(logTag, "onUsersInformationReceived for channel: $channelName, users: $users")
    }

    override fun userUnsubscribed(channelName: String?, user: User?) {
        logger.d(logTag, "userUnsubscribed for channel: $channelName, user: $user")
    }

    override fun userSubscribed(channelName: String?, user: User?) {
        logger.d(logTag, "userSubscribed for channel: $channelName, user: $user")
    }

    override fun onEvent(event: PusherEvent?) {
        logger.d(logTag, "onEvent for channel: ${event?.channelName}, event: ${event?.eventName}, data: ${event?.data}")
    }

    /**
     * The exception is taken as non-null here, unlike the nullable parameters of the other
     * callbacks, so it is logged without a null check.
     */
    override fun onAuthenticationFailure(message: String?, e: java.lang.Exception) {
        logger.e(logTag, "onAuthenticationFailure: $message", e)
    }

    override fun onSubscriptionSucceeded(channelName: String?) {
        logger.d(logTag, "onSubscriptionSucceeded for channel: $channelName")
    }
}
