/*
 * Implements the private channel callbacks by logging events and subscription success at debug
 * level and authentication failures at error level, all under the given tag. Subclasses can
 * override only the callbacks they need.
 */
package com.bralador.bralador.sockets

import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.bralador.bralador.core.logger.Logger

internal open class PrivateChannelEventListenerWrapper(
    private val logger: Logger,
    private val logTag: String
) :
    PrivateChannelEventListener {
    override fun onEvent(event: PusherEvent?) {
        logger.d(logTag, "onEvent for channel: ${event?.channelName}, event: ${event?.eventName}, data: ${event?.data}")
    }

    override fun onAuthenticationFailure(message: String?, e: java.lang.Exception) {
        logger.e(logTag, "onAuthenticationFailure: $message", e)
    }

    override fun onSubscriptionSucceeded(channelName: String?) {
        logger.d(logTag, "onSubscriptionSucceeded for channel: $channelName")
    }
}
