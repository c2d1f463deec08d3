/*
 * Logs each subscription success and each event on a channel at debug level under the given tag.
 * The class is open, so a subclass can override one callback and still keep logging for the rest.
 */
package com.bralador.bralador.sockets

import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.bralador.bralador.core.logger.Logger

internal open class ChannelEventListenerWrapper(private val logger: Logger, private val logTag: String) :
    ChannelEventListener {
    override fun onSubscriptionSucceeded(channelName: String?) {
        logger.d(logTag, "onSubscriptionSucceeded for channel: $channelName")
    }

    override fun onEvent(event: PusherEvent?) {
        logger.d(logTag, "onEvent for channel: ${event?.channelName}, event: ${event?.eventName}, data: ${event?.data}")
    }
}
