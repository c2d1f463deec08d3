/*
 * Serves Pusher channel auth tokens as JSON strings and keeps them in a cache keyed by channel
 * name and tied to one socket id. When the socket id changes or the cache is null, the cache is
 * dropped. Tokens for every private conversation and community channel, taken from the two repos,
 * are then fetched in one service request. A channel not found after that gets its own one-channel
 * request, and its result is added to the cache. The fields socketId and tokensCache are read and
 * written by these methods on the IO and Default dispatchers.
 */
package com.bralador.bralador.repositories

import com.google.gson.Gson
import com.pusher.client.AuthorizationFailureException
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.request.PusherAuthBody
import com.bralador.bralador.network.response.ChannelBasicInfo
import com.bralador.bralador.network.service.PusherAuthService
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches Pusher channel auth tokens and caches them per socket id.
 */
class PusherAuthRepo(
    val pusherAuthService: PusherAuthService,
    private val conversationsRepo: ConversationsRepo,
    private val logger: Logger,
    private val gson: Gson,
    private val myCommunitiesRepo: MyCommunitiesRepo
) : BaseRepo {

    private val logTag = "PusherAuthRepo"

    /**
     * Maps channel name to token fields; null means not loaded or invalidated, which forces a full
     * refresh on the next lookup.
     */
    private var tokensCache: MutableMap<String, Map<String, String>>? =
        null

    /**
     * Socket id the cached tokens were issued for; getAuthTokens sends this field, not a
     * parameter.
     */
    var socketId: String = ""

    override fun onCleared() {
        logger.d(logTag, "PusherRepo - cleared")
    }

    suspend fun getPusherTokenForChannel(
        channelName: String,
        socketId: String
    ): String? {
        return try {
            if (needToRefreshAuthTokensCache(socketId)) {
                // Must be assigned before refreshTokensCache, because getAuthTokens reads this
                // field when building the request.
                this.socketId = socketId
                tokensCache = null
                refreshTokensCache()
            }
            // The return inside let leaves the function on a cache hit, so no network call is
            // made.
            tokensCache?.get(channelName)?.let {
                return gson.toJson(it)
            }
            // Channel not in the cache: request a token for it alone
            val authTokenResponse =
                pusherAuthService.getPusherAuthTokenAsync(
                    PusherAuthBody(
                        listOf(channelName),
                        socketId
                    )
                )

            // Only the first value of the response map is used and its key is ignored; an empty
            // response returns null and caches nothing.
            authTokenResponse.values.firstOrNull().also {
                storeTokenInCache(it, channelName)
            }?.let {
                gson.toJson(it)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so the generic catch below does not turn
            // coroutine cancellation into an auth failure.
            throw e
        } catch (e: Exception) {
            // Any other failure, including a network error, is rethrown as
            // AuthorizationFailureException.
            throw AuthorizationFailureException(e)
        }
    }

    private fun storeTokenInCache(
        fromServer: Map<String, String>?,
        channelName: String
    ) {
        // A null server value leaves the cache untouched; otherwise the entry is added, creating
        // the map if it is null.
        fromServer?.let {
            val cache = tokensCache
            if (cache != null) {
                cache.put(channelName, it)
            } else {
                tokensCache = mutableMapOf(channelName to it)
            }
        }
    }

    private suspend fun refreshTokensCache() = withContext(Dispatchers.IO) {
        val basicInfos = getAllConversationsBasicInfo()
        getAuthTokens(basicInfos).let {
            storeTokensInCache(it)
        }
    }

    private suspend fun storeTokensInCache(authTokens: Map<String, Map<String, String>>) =
        withContext(Dispatchers.Default) {
            // Replaces the whole cache with a mutable copy so storeTokenInCache can add single
            // channels later.
            tokensCache = authTokens.toMutableMap()
        }

    private suspend fun getAuthTokens(basicInfos: List<ChannelBasicInfo>):
            Map<String, Map<String, String>> =
        withContext(Dispatchers.IO) {
            // Every basic info becomes its channel key; with 3 conversations and 2 communities,
            // one request carries 5 channel names.
            val pusherAuthBody = basicInfos.map {
                it.buildChannelKey()
            }.let { channelNames ->
                PusherAuthBody(
                    channelNames,
                    socketId
                )
            }
            pusherAuthService.getPusherAuthTokenAsync(
                pusherAuthBody
            )
        }

    private suspend fun getAllConversationsBasicInfo(): List<ChannelBasicInfo> =
        withContext(Dispatchers.IO) {
            val allDirectConversationBasics =
                conversationsRepo.getAllPrivateConversationsBasicInfo()

            val allUserCommunitiesBasic =
                myCommunitiesRepo.getAllCommunitiesBasicInfo()

            // Direct conversations come first, then communities.
            mutableListOf<ChannelBasicInfo>().also {
                it.addAll(allDirectConversationBasics)
                it.addAll(allUserCommunitiesBasic)
            }
        }

    private fun needToRefreshAuthTokensCache(socketId: String)
            = socketId != this.socketId || tokensCache == null
}
