package com.bralador.bralador.sockets

import com.pusher.client.AuthorizationFailureException
import com.pusher.client.util.HttpAuthorizer
import com.bralador.bralador.repositories.PusherAuthRepo
import kotlinx.coroutines.runBlocking

class BraladorPusherAuthorizer(
    private val pusherAuthRepo: Lazy<PusherAuthRepo>, endPoint: String) : HttpAuthorizer(endPoint) {

    /**
     * Authorize a user with the given socketId to the given channel.
     *
     * @param channelName the unique channel name to connect to
     * @param socketId    the unique socket id for this subscription
     * @return the auth token returned by the repository for this channel
     * @throws AuthorizationFailureException thrown when fetching the token fails
     */
    @Throws(AuthorizationFailureException::class)
    override fun authorize(channelName: String, socketId: String): String? {
        // runBlocking holds the calling thread until the suspending repository call returns,
        // because authorize must hand back the token synchronously.
        return try {
            runBlocking {
                // The repository is only created on the first authorization, through Lazy.
                pusherAuthRepo.value.getPusherTokenForChannel(channelName, socketId)
            }
        } catch (ex: Exception) {
            // Any failure from the repository reaches the Pusher client as an
            // AuthorizationFailureException, with the cause kept.
            throw AuthorizationFailureException(ex)
        }
    }
}
