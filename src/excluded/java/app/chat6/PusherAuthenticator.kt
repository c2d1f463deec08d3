/*
 * Produces the JSON authorization payload for a Pusher channel and keeps one cache per socket id.
 * authorizeChannel resets the cache whenever the socket id changes and answers from it when it
 * can. Otherwise it asks the live-updates API and caches the reply. Every failure inside it is
 * rethrown as AuthorizationFailureException.
 */
package app.chat6

import com.google.gson.Gson
import com.pusher.client.AuthorizationFailureException
import chat5.ChatRepository
import app.network.api.LiveUpdatesApi
import com.bralador.bralador.network.request.PusherAuthBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogFacade
import java.util.LinkedHashMap

/**
 * Service responsible for authenticating for PRIVATE and PRESENCE channels
 */
class PusherAuthenticator(private val authService: LiveUpdatesApi, private val session: ChatRepository, logger: LogFacade, private val gson: Gson, private val config: AppConfig) {

    /**
     * Maps channel names to token maps for the current socket id; it is replaced through loadCache
     * on each socket change.
     */
    private var authCache: LinkedHashMap<String?, Map<String, Any?>>? = null
    /**
     * Holds the socket id that the cache belongs to, not a channel name; a null cache forces a
     * reload even when the ids match.
     */
    private var lastChannelName = ""

    @Throws(AuthorizationFailureException::class)
    suspend fun authorizeChannel(channelName: String?, socketId: String): String {
        try {
            // A new socket id (or no cache yet) reloads the cache before use
            if (socketId != lastChannelName || authCache == null) {
                lastChannelName = socketId
                withContext(Dispatchers.IO) {
                    authCache = loadCache()
                }
            }
            val cachedJson = authCache?.get(channelName)
            if (cachedJson != null) {
                val json =gson.toJson(cachedJson)
                return json
            }
            val result = authService.authenticatePusher(PusherAuthBody(listOf(channelName), socketId))
            // The reply is read as a map and its first value is taken as the token map; a reply
            // with no entries yields an empty map, which is still cached.
            val authToken = ((result as Map<*, *>).values.firstOrNull() as Map<String, Any?>?) ?: emptyMap()
            if (authCache == null) {
                authCache = linkedMapOf()
            }
            authCache?.put(channelName, authToken)
            val json =gson.toJson(authToken)
            return json
        } catch (e: Exception) {
            throw AuthorizationFailureException(e)
        }
    }


    private suspend fun loadCache(): LinkedHashMap<String?, Map<String, Any?>> {
       return LinkedHashMap()
    }

}
