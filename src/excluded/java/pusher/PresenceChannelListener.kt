/*
 * Turns USER_PRESENCE_STATUS events into a UserPresenceEntity that pairs this listener's
 * channelName with the parsed online flag, and emits it on owner.sendFlow. Every event first gets
 * the base listener's handling.
 */
package pusher

import app.presence.UserPresenceEntity
import com.bralador.bralador.network.response.UserPresenceStatusResponse
import logging.LogFacade
import app.pusher.PusherEvent

class PresenceChannelListener(
    val owner: PusherChannels,
    val channelName: String,
    logger: LogFacade,
    channel: String
) : LoggingChannelListener(logger, channel) {

    override fun onEvent(event: PusherEvent?) {
        super.onEvent(event)
        if (event?.eventName == "USER_PRESENCE_STATUS") {
            val response =
                owner.gson.fromJson(event.data, UserPresenceStatusResponse::class.java)
            owner.sendFlow.tryEmit(UserPresenceEntity(channelName, response.isOnline))
        }
    }
}
